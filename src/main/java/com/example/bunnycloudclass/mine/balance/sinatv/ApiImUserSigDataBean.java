/*
 * Data holder for the IM signature reply: a status, and msg wrapping the single tim_usersig string
 * that the TIM login needs.
 */
package com.example.bunnycloudclass.mine.balance.sinatv;

/**
 * Reply of ApiImUserSig: the IM user signature used for the TIM login.
 */
public class ApiImUserSigDataBean {

    /**
     * status : 200
     * msg : {"tim_usersig":"..."}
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

        /**
         * An opaque string from the server; pass it to the login as it is, without trimming or
         * parsing.
         */
        private String tim_usersig;

        public String getTim_usersig() {
            return tim_usersig;
        }

        public void setTim_usersig(String tim_usersig) {
            this.tim_usersig = tim_usersig;
        }
    }
}
