/*
 * Plain data holder for a poster response: a status code, an error message and one MsgBean
 * carrying a poster image, title image, QR code and three origin strings, each reached through
 * getters and setters.
 */
package com.example.bunnycloudclass.mine.invitation;

public class MinePosterBean {


    /**
     * errorMsg :
     * status : 1
     */

    private MsgBean msg;
    private String errorMsg;
    /**
     * Kept as an int, so if nothing sets it the value stays 0.
     */
    private int status;

    public MsgBean getMsg() {
        return msg;
    }

    public void setMsg(MsgBean msg) {
        this.msg = msg;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * Static, so a parser or caller can build it without an outer MinePosterBean instance.
     */
    public static class MsgBean {
        /**
         * origin_one : 一级推广赚10%
         * origin_two : 二级推广赚5%
         * origin_three : 三级推广赚1%
         */

        private String img_poster;
        private String title_img;
        private String origin_one;
        private String origin_two;
        private String origin_three;
        /**
         * QR code image source, stored as text like the other image fields.
         */
        private String qr_code;

        public String getImg_poster() {
            return img_poster;
        }

        public void setImg_poster(String img_poster) {
            this.img_poster = img_poster;
        }

        public String getTitle_img() {
            return title_img;
        }

        public void setTitle_img(String title_img) {
            this.title_img = title_img;
        }

        public String getOrigin_one() {
            return origin_one;
        }

        public void setOrigin_one(String origin_one) {
            this.origin_one = origin_one;
        }

        public String getOrigin_two() {
            return origin_two;
        }

        public void setOrigin_two(String origin_two) {
            this.origin_two = origin_two;
        }

        public String getOrigin_three() {
            return origin_three;
        }

        public void setOrigin_three(String origin_three) {
            this.origin_three = origin_three;
        }

        public String getQr_code() {
            return qr_code;
        }

        public void setQr_code(String qr_code) {
            this.qr_code = qr_code;
        }
    }
}
