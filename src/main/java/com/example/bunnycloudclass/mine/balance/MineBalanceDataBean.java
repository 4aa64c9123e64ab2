package com.example.bunnycloudclass.mine.balance;

/**
 * Reply of apiUserwithDrawIndex: status and the distributable amount of the user.
 */
public class MineBalanceDataBean {

    /**
     * status : 200
     * msg : {"distribute_money":"12.50"}
     */

    private int status;
    /**
     * May be absent even on 200; MineBalanceActivity then keeps the amount shown before.
     */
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
         * distribute_money : 12.50
         */

        private String distribute_money;

        public String getDistribute_money() {
            return distribute_money;
        }

        public void setDistribute_money(String distribute_money) {
            this.distribute_money = distribute_money;
        }
    }
}
