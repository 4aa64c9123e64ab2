/*
 * Data holder for the withdrawal-history reply. The top level carries the status code and a list
 * of MsgBean, one per withdrawal. Each entry keeps its time and amount as the strings the server
 * sent.
 */
package com.example.bunnycloudclass.mine.balance;

import java.util.List;

/**
 * Reply of apiWithdrawDetail: one entry per withdrawal of the user.
 */
public class BalanceDetailDataBean {

    /**
     * status : 200
     * msg : [{"add_time":"1582786123","cash_money":"12.50"}]
     */

    private int status;
    private List<MsgBean> msg;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * Returns the list as deserialized, or null if nothing set it; nothing here replaces null with
     * an empty list.
     */
    public List<MsgBean> getMsg() {
        return msg;
    }

    public void setMsg(List<MsgBean> msg) {
        this.msg = msg;
    }

    public static class MsgBean {
        /**
         * add_time : 1582786123  (seconds, shown through DateUtil.stampToTime)
         * cash_money : 12.50
         */

        private String add_time;
        /**
         * Kept as text such as "12.50", so it can be shown without float rounding; parse it, for
         * example with BigDecimal, before doing any arithmetic.
         */
        private String cash_money;

        public String getAdd_time() {
            return add_time;
        }

        public void setAdd_time(String add_time) {
            this.add_time = add_time;
        }

        public String getCash_money() {
            return cash_money;
        }

        public void setCash_money(String cash_money) {
            this.cash_money = cash_money;
        }
    }
}
