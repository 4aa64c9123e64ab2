/*
 * Carries a purchase check reply: status gives the call outcome and msg.res gives the answer,
 * which is read only once status is 200.
 */
package com.example.bunnycloudclass.play;

/**
 * 是否购买 (apiUserIfGroup): status 200 = answered.
 */
public class PlayUserIfGroupDataBean {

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

    /**
     * res "0" 未购买, "1" 已购买.
     */
    public static class MsgBean {
        /**
         * A String, so compare with equals("1"); null when msg lacks the key.
         */
        private String res;

        public String getRes() {
            return res;
        }

        public void setRes(String res) {
            this.res = res;
        }
    }
}
