/*
 * Holds the commission reply that the income section of the mine page parses: a String status, an
 * errorMsg and one MsgBean with two income lists. MineAllRecyclerView treats the reply as usable
 * only when status equals "200" and msg is non-null. It then hands order_all and yunke_vip_order
 * to their adapters and swaps any null list for an empty one. The two item types share most fields
 * but are separate classes, so adapter code for one cannot take the other.
 */
package com.example.bunnycloudclass.mine;

import java.util.List;

/**
 * 我的界面收益数据(api.php?g=api&c=User&a=apiMyCommission，我的分销)。
 * status is read as a String, so 200 and "200" both give "200".
 */
public class MineAllRecyclerBean {

    private String status;
    /**
     * errorMsg is not read by the income view; a failed status there just leaves both lists empty.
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
     * order_all feeds MineBoughtAllAdapter, yunke_vip_order feeds MineVipRebateAdapter.
     * Both lists are null when the reply leaves them out.
     */
    public static class MsgBean {

        /**
         * The income view reads the size of whichever list the current tab shows, to choose
         * between the list and the empty-state text.
         */
        private List<OrderAllBean> order_all;
        private List<YunkeVipOrderBean> yunke_vip_order;

        /**
         * Returns null when the reply lacks order_all; the income view does its own null-to-empty
         * swap instead of relying on this getter.
         */
        public List<OrderAllBean> getOrder_all() {
            return order_all;
        }

        public void setOrder_all(List<OrderAllBean> order_all) {
            this.order_all = order_all;
        }

        public List<YunkeVipOrderBean> getYunke_vip_order() {
            return yunke_vip_order;
        }

        public void setYunke_vip_order(List<YunkeVipOrderBean> yunke_vip_order) {
            this.yunke_vip_order = yunke_vip_order;
        }

        /**
         * 一条购课收入: buyer, the store it was bought in, pay time (seconds), order name and income.
         */
        public static class OrderAllBean {

            /**
             * All six fields are Strings; distribution_money and pay_time must be parsed before
             * any sum or date formatting, and each is null if the reply omits it.
             */
            private String nickname;
            private String avatar;
            private String xia_store;
            private String pay_time;
            private String order_name;
            private String distribution_money;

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

            public String getXia_store() {
                return xia_store;
            }

            public void setXia_store(String xia_store) {
                this.xia_store = xia_store;
            }

            public String getPay_time() {
                return pay_time;
            }

            public void setPay_time(String pay_time) {
                this.pay_time = pay_time;
            }

            public String getOrder_name() {
                return order_name;
            }

            public void setOrder_name(String order_name) {
                this.order_name = order_name;
            }

            public String getDistribution_money() {
                return distribution_money;
            }

            public void setDistribution_money(String distribution_money) {
                this.distribution_money = distribution_money;
            }
        }

        /**
         * 一条VIP返利: xia_store_name is "" when the buyer came through no store.
         */
        public static class YunkeVipOrderBean {

            /**
             * Unlike OrderAllBean this type has xia_store_name and xia_store_type in place of
             * xia_store, so a change to one item layout has to be copied by hand to the other.
             */
            private String nickname;
            private String avatar;
            /**
             * A null check alone misses the empty case named in the class comment; test for both
             * null and empty before showing it.
             */
            private String xia_store_name;
            /**
             * Passed through unparsed; nothing here limits its values.
             */
            private String xia_store_type;
            private String pay_time;
            private String order_name;
            private String distribution_money;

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

            public String getXia_store_name() {
                return xia_store_name;
            }

            public void setXia_store_name(String xia_store_name) {
                this.xia_store_name = xia_store_name;
            }

            public String getXia_store_type() {
                return xia_store_type;
            }

            public void setXia_store_type(String xia_store_type) {
                this.xia_store_type = xia_store_type;
            }

            public String getPay_time() {
                return pay_time;
            }

            public void setPay_time(String pay_time) {
                this.pay_time = pay_time;
            }

            public String getOrder_name() {
                return order_name;
            }

            public void setOrder_name(String order_name) {
                this.order_name = order_name;
            }

            public String getDistribution_money() {
                return distribution_money;
            }

            public void setDistribution_money(String distribution_money) {
                this.distribution_money = distribution_money;
            }
        }
    }
}
