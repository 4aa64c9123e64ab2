/*
 * Holds a login reply: a String status, an errorMsg text and a MsgBean with the user's fields, all
 * of them kept as strings.
 */
package com.example.bunnycloudclass.login;

/**
 * 登录返回数据 (apiTestVersion, weixinLogin, phoneLogin): status "200" = ok.
 */
public class WeiXinLoginDataBean {

    /**
     * Because status is a String, compare it as "200".equals(getStatus()), so a missing status
     * gives false instead of a NullPointerException; == would test identity, not content.
     */
    private String status;
    /**
     * Nothing in the bean links errorMsg to status; a caller decides when to show it, and it is
     * null when absent.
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
     * 用户信息. is_store "0" = 未开通云店.
     */
    public static class MsgBean {
        private String tel;
        private String new_key;
        /**
         * is_store is a String, so the "0" case in the class comment is a string compare; a
         * missing key gives null, which matches neither "0" nor any other value.
         */
        private String is_store;
        private String father_code;
        /**
         * uid and the other ids are kept as strings, so leading zeros or long values pass through
         * with no numeric conversion.
         */
        private String uid;
        private String distribution_id;
        private String father_distribution;
        private String nickname;
        private String avatar;

        public String getTel() {
            return tel;
        }

        public void setTel(String tel) {
            this.tel = tel;
        }

        public String getNew_key() {
            return new_key;
        }

        public void setNew_key(String new_key) {
            this.new_key = new_key;
        }

        public String getIs_store() {
            return is_store;
        }

        public void setIs_store(String is_store) {
            this.is_store = is_store;
        }

        public String getFather_code() {
            return father_code;
        }

        public void setFather_code(String father_code) {
            this.father_code = father_code;
        }

        public String getUid() {
            return uid;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public String getDistribution_id() {
            return distribution_id;
        }

        public void setDistribution_id(String distribution_id) {
            this.distribution_id = distribution_id;
        }

        public String getFather_distribution() {
            return father_distribution;
        }

        public void setFather_distribution(String father_distribution) {
            this.father_distribution = father_distribution;
        }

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
    }
}
