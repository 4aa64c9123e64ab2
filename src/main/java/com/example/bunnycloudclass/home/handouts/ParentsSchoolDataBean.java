/*
 * Holds the home info reply down to one nested UserBaseInfoBean with an avatar and a name, reached
 * as getMsg().getUser_base_info().
 */
package com.example.bunnycloudclass.home.handouts;

/**
 * 云课首页信息 Yun&a=index（fastjson）：店铺头像和名字
 */
public class ParentsSchoolDataBean {

    private MsgBean msg;

    public MsgBean getMsg() {
        return msg;
    }

    public void setMsg(MsgBean msg) {
        this.msg = msg;
    }

    public static class MsgBean {
        /**
         * Both msg and user_base_info may be null when the reply omits them, so reading the name
         * needs a null check at each of the two levels.
         */
        private UserBaseInfoBean user_base_info;

        public UserBaseInfoBean getUser_base_info() {
            return user_base_info;
        }

        public void setUser_base_info(UserBaseInfoBean user_base_info) {
            this.user_base_info = user_base_info;
        }

        public static class UserBaseInfoBean {
            private String avatar;
            private String name;

            public String getAvatar() {
                return avatar;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }
        }
    }
}
