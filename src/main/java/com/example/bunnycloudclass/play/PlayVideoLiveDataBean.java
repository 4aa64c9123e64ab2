/*
 * Carries one lesson's playback reply: status and error text at the top, and a msg object with the
 * video and audio addresses, cover, title and length. A caller checks status for 200, then
 * null-checks msg before reading any address.
 */
package com.example.bunnycloudclass.play;

/**
 * 单节课播放地址 (videoUrlPlaySingle): status 200 with msg = allowed; msg is absent otherwise.
 */
public class PlayVideoLiveDataBean {

    private int status;
    /**
     * Null when the reply omits it.
     */
    private String errorMsg;
    private MsgBean msg;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    public MsgBean getMsg() {
        return msg;
    }

    public void setMsg(MsgBean msg) {
        this.msg = msg;
    }

    /**
     * 播放地址, 封面, 音频地址, 标题, 时长.
     */
    public static class MsgBean {
        /**
         * Video and audio addresses are separate fields, so either can be null or empty on its
         * own; check the one about to be played.
         */
        private String videourl;
        private String cover;
        private String audiourl;
        private String title;
        /**
         * The length is kept as the reply's text; parse it before using it as a number.
         */
        private String shichang;

        public String getVideourl() {
            return videourl;
        }

        public void setVideourl(String videourl) {
            this.videourl = videourl;
        }

        public String getCover() {
            return cover;
        }

        public void setCover(String cover) {
            this.cover = cover;
        }

        public String getAudiourl() {
            return audiourl;
        }

        public void setAudiourl(String audiourl) {
            this.audiourl = audiourl;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getShichang() {
            return shichang;
        }

        public void setShichang(String shichang) {
            this.shichang = shichang;
        }
    }
}
