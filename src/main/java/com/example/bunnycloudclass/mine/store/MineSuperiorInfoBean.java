package com.example.bunnycloudclass.mine.store;

/**
 * fastjson target for the user's superior info (apiUserSuperiorInfo). Field names match the JSON
 * keys exactly, underscores included.
 */
public class MineSuperiorInfoBean {

    /**
     * Only 200 is read; a missing key leaves 0.
     */
    private int status;
    private MsgBean msg;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public MsgBean getMsg() {
        return msg;
    }

    public void setMsg(MsgBean msg) {
        this.msg = msg;
    }

    public static class MsgBean {
        private String distribution_id_s;
        /**
         * The superior's id; null or empty when the user has none.
         */
        private String distribution_user_id;

        public String getDistribution_id_s() {
            return distribution_id_s;
        }

        public void setDistribution_id_s(String distribution_id_s) {
            this.distribution_id_s = distribution_id_s;
        }

        public String getDistribution_user_id() {
            return distribution_user_id;
        }

        public void setDistribution_user_id(String distribution_user_id) {
            this.distribution_user_id = distribution_user_id;
        }
    }
}
