/*
 * Holds the partner recharge page data in three levels: the reply status and error text, a msg
 * object with the earnings note, and two lists, one of recharge tiers and one of two-column intro
 * rows. Nothing here checks or converts values. A reader checks status for 200 before touching
 * msg, then walks select_card and description, and each of these is null when its key is absent.
 */
package com.example.bunnycloudclass.mine.giftbag;

import java.util.List;

/**
 * fastjson target for the partner recharge data (ApiPartnerRechargeDataArray). Field names match
 * the JSON keys exactly, underscores included.
 */
public class PartnerBean {

    /**
     * 200 means msg holds the data; otherwise errorMsg says why.
     */
    private int status;
    /**
     * Read only when status is not 200; null if the reply omits it.
     */
    private String errorMsg;
    /**
     * Null when the reply carries no msg key; test it before reading the lists inside.
     */
    private MsgBean msg;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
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
     * Groups the payload; each member can be null on its own when its key is missing, while the
     * others are filled.
     */
    public static class MsgBean {
        /**
         * 收益说明
         */
        private String remind;
        /**
         * 充值档位
         */
        private List<SelectCardBean> select_card;
        /**
         * 合伙人介绍，每行左右两段文字
         */
        private List<DescriptionBean> description;

        public String getRemind() {
            return remind;
        }

        public void setRemind(String remind) {
            this.remind = remind;
        }

        public List<SelectCardBean> getSelect_card() {
            return select_card;
        }

        public void setSelect_card(List<SelectCardBean> select_card) {
            this.select_card = select_card;
        }

        public List<DescriptionBean> getDescription() {
            return description;
        }

        public void setDescription(List<DescriptionBean> description) {
            this.description = description;
        }

        /**
         * One recharge tier. type_n is the tier id sent back when paying.
         */
        public static class SelectCardBean {
            /**
             * The amount is kept as the reply's text; parse it before any arithmetic, since a
             * String field takes the value exactly as sent.
             */
            private String money;
            private String type_n;
            /**
             * Three free-text detail lines of the tier, stored apart so a caller can show or skip
             * each one; any of them can be null.
             */
            private String info_details_1;
            private String info_details_2;
            private String info_details_3;

            public String getMoney() {
                return money;
            }

            public void setMoney(String money) {
                this.money = money;
            }

            public String getType_n() {
                return type_n;
            }

            public void setType_n(String type_n) {
                this.type_n = type_n;
            }

            public String getInfo_details_1() {
                return info_details_1;
            }

            public void setInfo_details_1(String info_details_1) {
                this.info_details_1 = info_details_1;
            }

            public String getInfo_details_2() {
                return info_details_2;
            }

            public void setInfo_details_2(String info_details_2) {
                this.info_details_2 = info_details_2;
            }

            public String getInfo_details_3() {
                return info_details_3;
            }

            public void setInfo_details_3(String info_details_3) {
                this.info_details_3 = info_details_3;
            }
        }

        public static class DescriptionBean {
            /**
             * Text for one side of an intro row; left and right are filled separately, so a row
             * can have one side null.
             */
            private String left;
            private String right;

            public String getLeft() {
                return left;
            }

            public void setLeft(String left) {
                this.left = left;
            }

            public String getRight() {
                return right;
            }

            public void setRight(String right) {
                this.right = right;
            }
        }
    }
}
