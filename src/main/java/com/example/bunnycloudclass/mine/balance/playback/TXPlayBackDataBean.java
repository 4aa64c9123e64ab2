package com.example.bunnycloudclass.mine.balance.playback;

import java.util.List;

/**
 * Reply of ApiLiveRecordList: the user's recorded live streams.
 */
public class TXPlayBackDataBean {

    /**
     * status : 200
     * msg : [{"title":"直播标题","record_video_url":"http://.../record.m3u8"}]
     */

    private int status;
    private List<MsgBean> msg;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public List<MsgBean> getMsg() {
        return msg;
    }

    public void setMsg(List<MsgBean> msg) {
        this.msg = msg;
    }

    public static class MsgBean {
        /**
         * title : 直播标题
         * record_video_url : address of the recording, played by TCPlayBackActivity as HLS
         */

        private String title;
        private String record_video_url;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getRecord_video_url() {
            return record_video_url;
        }

        public void setRecord_video_url(String record_video_url) {
            this.record_video_url = record_video_url;
        }
    }
}
