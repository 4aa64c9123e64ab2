/*
 * Models the store's buyer list reply: a text status, an error message and a msg object whose
 * user_list holds one entry per buyer with nickname, avatar, phone and purchase time. The code
 * does no checking; callers compare status with "200" before reading msg.
 */
package com.example.bunnycloudclass.mine.privilege;

import java.util.List;

/**
 * 用户管理 (api.php?g=api&c=Yun&a=order_user_list): users who bought through the user's store.
 */
public class MineVipPrivilegeBean {

    /**
     * A String, not an int, so compare with equals("200"); a missing key leaves null.
     */
    private String status;
    /**
     * Meant for display when status is not "200".
     */
    private String errorMsg;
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
     * user_list is read when status is "200".
     */
    public static class MsgBean {

        /**
         * Null when the key is absent, which is a different case from an empty list.
         */
        private List<UserListBean> user_list;

        public List<UserListBean> getUser_list() {
            return user_list;
        }

        public void setUser_list(List<UserListBean> user_list) {
            this.user_list = user_list;
        }

        /**
         * phone is "" when the user hides it; is_time is a time stamp in seconds.
         */
        public static class UserListBean {

            private String nickname;
            private String avatar;
            private String phone;
            /**
             * Seconds, so multiply by 1000 for Java millisecond time: "1600000000" becomes
             * 1600000000000L.
             */
            private String is_time;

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

            public String getPhone() {
                return phone;
            }

            public void setPhone(String phone) {
                this.phone = phone;
            }

            public String getIs_time() {
                return is_time;
            }

            public void setIs_time(String is_time) {
                this.is_time = is_time;
            }
        }
    }
}
