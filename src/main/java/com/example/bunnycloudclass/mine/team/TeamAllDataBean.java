/*
 * Models the team reply: a text status and error message plus a msg object carrying two member
 * lists, one for every team member and one for VIP members. Both list types have nickname, avatar,
 * yunke_money and xia_user_num, but only UserListBean adds yunke_vip_type, so the two tabs read
 * the shared fields through separate classes. No value is converted; counts and money stay as the
 * reply's text.
 */
package com.example.bunnycloudclass.mine.team;

import java.util.List;

/**
 * 我的团队 (api.php?g=api&c=Yun&a=subordinate_user_list): user_list for the all-team tab,
 * one_list for the VIP tab.
 */
public class TeamAllDataBean {

    /**
     * Text status; compare with equals("200") rather than as a number, and expect null when the
     * key is missing.
     */
    private String status;
    private String errorMsg;
    /**
     * Null when the reply has no msg key; check it before reading either list.
     */
    private MsgBean msg;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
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
     * Either list is null when the reply leaves it out.
     */
    public static class MsgBean {

        /**
         * Feeds the all-team tab; null and empty both mean nothing to show, but only null needs a
         * guard before iterating.
         */
        private List<UserListBean> user_list;
        /**
         * Feeds the VIP tab and is filled independently of user_list, so one can be present while
         * the other is null.
         */
        private List<OneListBean> one_list;

        public List<UserListBean> getUser_list() {
            return user_list;
        }

        public void setUser_list(List<UserListBean> user_list) {
            this.user_list = user_list;
        }

        public List<OneListBean> getOne_list() {
            return one_list;
        }

        public void setOne_list(List<OneListBean> one_list) {
            this.one_list = one_list;
        }

        /**
         * yunke_vip_type "2" marks a VIP member.
         */
        public static class UserListBean {

            private String nickname;
            private String avatar;
            /**
             * Money and count are Strings; parse them before sorting or summing, since string
             * order puts "10" before "9".
             */
            private String yunke_money;
            private String xia_user_num;
            /**
             * Compare with equals("2"); as a String, a missing key gives null rather than a
             * default number.
             */
            private String yunke_vip_type;

            public String getNickname() {
                return nickname;
            }

            public void setNickname(String nickname) {
                this.nickname = nickname;
            }

            public String getAvatar() {
                return avatar;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }

            public String getYunke_money() {
                return yunke_money;
            }

            public void setYunke_money(String yunke_money) {
                this.yunke_money = yunke_money;
            }

            public String getXia_user_num() {
                return xia_user_num;
            }

            public void setXia_user_num(String xia_user_num) {
                this.xia_user_num = xia_user_num;
            }

            public String getYunke_vip_type() {
                return yunke_vip_type;
            }

            public void setYunke_vip_type(String yunke_vip_type) {
                this.yunke_vip_type = yunke_vip_type;
            }
        }

        /**
         * A VIP team member: earnings (元) and number of deals.
         */
        public static class OneListBean {

            /**
             * Same four fields as UserListBean but in a separate class, so a change to one is not
             * carried over to the other.
             */
            private String nickname;
            private String avatar;
            private String yunke_money;
            private String xia_user_num;

            public String getNickname() {
                return nickname;
            }

            public void setNickname(String nickname) {
                this.nickname = nickname;
            }

            public String getAvatar() {
                return avatar;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }

            public String getYunke_money() {
                return yunke_money;
            }

            public void setYunke_money(String yunke_money) {
                this.yunke_money = yunke_money;
            }

            public String getXia_user_num() {
                return xia_user_num;
            }

            public void setXia_user_num(String xia_user_num) {
                this.xia_user_num = xia_user_num;
            }
        }
    }
}
