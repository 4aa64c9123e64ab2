/*
 * Mirrors the JSON reply of the experience-card detail request, which the activity parses with
 * fastjson's JSON.parseObject into these classes through their getters and setters. The activity
 * reads only status and, on a 200 reply, msg's title, origin_three, is_superior and is_phone. The
 * field names keep the reply's snake_case keys so that each key meets its setter.
 */
package com.example.bunnycloudclass.mine.invitation;

import java.util.List;

public class WebWebInterBean {

    /**
     * The activity treats 200 as success. An absent status stays 0, which the activity handles
     * like any other non-200 reply.
     */
    private int status;
    private String errorMsg;
    /**
     * Stays null when the reply has no msg key. The activity reads it only after the status check
     * passes.
     */
    private MsgBean msg;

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
     * Holds the reply's payload. Poster images are numbered 01 to 07, the origins one to three,
     * and group is a list of entries.
     */
    public static class MsgBean {

        private String img_poster_01;
        private String img_poster_02;
        private String img_poster_03;
        private String origin_one;
        private String origin_two;
        private String img_poster_04;
        private String img_poster_05;
        private String img_poster_06;
        private String img_poster_07;
        private String title;
        private String origin_three;
        /**
         * Both flags default to false when their keys are absent, which the activity reads as
         * nothing bound yet.
         */
        private boolean is_superior;
        private boolean is_phone;
        /**
         * Stays null when the reply omits the group key.
         */
        private List<GroupBean> group;

        public String getImg_poster_01() {
            return img_poster_01;
        }

        public void setImg_poster_01(String img_poster_01) {
            this.img_poster_01 = img_poster_01;
        }

        public String getImg_poster_02() {
            return img_poster_02;
        }

        public void setImg_poster_02(String img_poster_02) {
            this.img_poster_02 = img_poster_02;
        }

        public String getImg_poster_03() {
            return img_poster_03;
        }

        public void setImg_poster_03(String img_poster_03) {
            this.img_poster_03 = img_poster_03;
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

        public String getImg_poster_04() {
            return img_poster_04;
        }

        public void setImg_poster_04(String img_poster_04) {
            this.img_poster_04 = img_poster_04;
        }

        public String getImg_poster_05() {
            return img_poster_05;
        }

        public void setImg_poster_05(String img_poster_05) {
            this.img_poster_05 = img_poster_05;
        }

        public String getImg_poster_06() {
            return img_poster_06;
        }

        public void setImg_poster_06(String img_poster_06) {
            this.img_poster_06 = img_poster_06;
        }

        public String getImg_poster_07() {
            return img_poster_07;
        }

        public void setImg_poster_07(String img_poster_07) {
            this.img_poster_07 = img_poster_07;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getOrigin_three() {
            return origin_three;
        }

        public void setOrigin_three(String origin_three) {
            this.origin_three = origin_three;
        }

        public boolean isIs_superior() {
            return is_superior;
        }

        public void setIs_superior(boolean is_superior) {
            this.is_superior = is_superior;
        }

        public boolean isIs_phone() {
            return is_phone;
        }

        public void setIs_phone(boolean is_phone) {
            this.is_phone = is_phone;
        }

        public List<GroupBean> getGroup() {
            return group;
        }

        public void setGroup(List<GroupBean> group) {
            this.group = group;
        }

        /**
         * One group entry, with its id and image kept as strings exactly as the reply gives them.
         */
        public static class GroupBean {

            private String group_id;
            private String img;

            public String getGroup_id() {
                return group_id;
            }

            public void setGroup_id(String group_id) {
                this.group_id = group_id;
            }

            public String getImg() {
                return img;
            }

            public void setImg(String img) {
                this.img = img;
            }
        }
    }
}
