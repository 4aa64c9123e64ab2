package com.example.bunnycloudclass.mine.invitation;

import java.util.List;

/**
 * fastjson target for the poster list reply (ApiTogetherShareMultiplePoster). Field names match
 * the JSON keys exactly, underscores included.
 */
public class MineInvitationBean {

    /**
     * One entry per poster card. A missing msg key leaves this null.
     */
    private List<MsgBean> msg;

    public List<MsgBean> getMsg() {
        return msg;
    }

    public void setMsg(List<MsgBean> msg) {
        this.msg = msg;
    }

    /**
     * One poster card: poster image, small image, title, detail text and QR code image.
     */
    public static class MsgBean {

        private String img_poster;
        private String img_min;
        private String title;
        private String detail;
        private String qr_code;

        public String getImg_poster() {
            return img_poster;
        }

        public void setImg_poster(String img_poster) {
            this.img_poster = img_poster;
        }

        public String getImg_min() {
            return img_min;
        }

        public void setImg_min(String img_min) {
            this.img_min = img_min;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getDetail() {
            return detail;
        }

        public void setDetail(String detail) {
            this.detail = detail;
        }

        public String getQr_code() {
            return qr_code;
        }

        public void setQr_code(String qr_code) {
            this.qr_code = qr_code;
        }
    }
}
