/*
 * Data holder for the order-management reply. Unlike the other replies here, status arrives as a
 * string, so it must be compared as text. msg splits the orders into two lists, yunke_order_in and
 * yunke_order_pin. Their entries share list_pic, pay_time and group_id but differ in the rest: a
 * plain order names its buyer by nickname and phone, while a group-buy order carries an order name
 * instead.
 */
package com.example.bunnycloudclass.mine.found;

import java.util.List;

/**
 * 订单管理 (api.php?g=api&c=Yun&a=recommend_order): orders placed through the user's store.
 */
public class MineFoundRecommendBean {

    /**
     * Held as a String, so compare it with equals on a string literal rather than ==, which tests
     * identity, or against an int, which will not compile.
     */
    private String status;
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
     * yunke_order_in: all orders; yunke_order_pin: group-buy (拼团) orders. Null when left out.
     */
    public static class MsgBean {

        /**
         * The two lists use different entry types, so an adapter showing both must know which list
         * each row came from before reading its fields.
         */
        private List<YunkeOrderInBean> yunke_order_in;
        private List<YunkeOrderPinBean> yunke_order_pin;

        public List<YunkeOrderInBean> getYunke_order_in() {
            return yunke_order_in;
        }

        public void setYunke_order_in(List<YunkeOrderInBean> yunke_order_in) {
            this.yunke_order_in = yunke_order_in;
        }

        public List<YunkeOrderPinBean> getYunke_order_pin() {
            return yunke_order_pin;
        }

        public void setYunke_order_pin(List<YunkeOrderPinBean> yunke_order_pin) {
            this.yunke_order_pin = yunke_order_pin;
        }

        /**
         * One order: course picture, buyer nickname and phone, pay time (seconds), group id.
         */
        public static class YunkeOrderInBean {

            private String list_pic;
            private String nickname;
            /**
             * The buyer's phone number as sent, unmasked; only this entry type carries it.
             */
            private String phone;
            /**
             * Seconds since the epoch, as text. To build a Date, parse it to long and multiply by
             * 1000: "1582786123" becomes 1582786123000 ms.
             */
            private String pay_time;
            private String group_id;

            public String getList_pic() {
                return list_pic;
            }

            public void setList_pic(String list_pic) {
                this.list_pic = list_pic;
            }

            public String getNickname() {
                return nickname;
            }

            public void setNickname(String nickname) {
                this.nickname = nickname;
            }

            public String getPhone() {
                return phone;
            }

            public void setPhone(String phone) {
                this.phone = phone;
            }

            public String getPay_time() {
                return pay_time;
            }

            public void setPay_time(String pay_time) {
                this.pay_time = pay_time;
            }

            public String getGroup_id() {
                return group_id;
            }

            public void setGroup_id(String group_id) {
                this.group_id = group_id;
            }
        }

        /**
         * One group-buy order: course picture, order name, pay time (seconds), group id.
         */
        public static class YunkeOrderPinBean {

            private String list_pic;
            /**
             * Takes the place of the nickname and phone of a plain order; this type has no buyer
             * fields.
             */
            private String order_name;
            /**
             * The same seconds-as-text form as pay_time of YunkeOrderInBean, so it needs the same
             * multiply by 1000 before use as milliseconds.
             */
            private String pay_time;
            private String group_id;

            public String getList_pic() {
                return list_pic;
            }

            public void setList_pic(String list_pic) {
                this.list_pic = list_pic;
            }

            public String getOrder_name() {
                return order_name;
            }

            public void setOrder_name(String order_name) {
                this.order_name = order_name;
            }

            public String getPay_time() {
                return pay_time;
            }

            public void setPay_time(String pay_time) {
                this.pay_time = pay_time;
            }

            public String getGroup_id() {
                return group_id;
            }

            public void setGroup_id(String group_id) {
                this.group_id = group_id;
            }
        }
    }
}
