/*
 * Data holder for the bank-card list reply. Status and errorMsg sit at the top level. msg is a
 * list of MsgBean, one per saved card, each with an id, a bank name and a card number, all kept as
 * strings.
 */
package com.example.bunnycloudclass.mine.balance;

import java.util.List;

/**
 * Reply of aipBankCardList (the saved bank cards); apiWithdrawTest is read with it too, for status
 * and errorMsg only.
 */
public class BalanceSelectDataBean {

    /**
     * status : 200
     * errorMsg :
     * msg : [{"id":"1","bank_account":"工商银行","bank_number":"6222020000000000000"}]
     */

    private int status;
    /**
     * Empty in the sample reply above, where status is 200; it is read together with status by the
     * callers that use this class.
     */
    private String errorMsg;
    private List<MsgBean> msg;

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

    public List<MsgBean> getMsg() {
        return msg;
    }

    public void setMsg(List<MsgBean> msg) {
        this.msg = msg;
    }

    /**
     * One saved card. Even id is text, like "1", so compare ids with equals rather than as
     * numbers.
     */
    public static class MsgBean {
        /**
         * id : 1
         * bank_account : 工商银行  (bank name)
         * bank_number : 6222020000000000000  (card number)
         */

        private String id;
        private String bank_account;
        /**
         * The full card number exactly as sent, 19 digits in the sample. Nothing in this class
         * masks or shortens it, so any masking for display is up to the caller.
         */
        private String bank_number;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getBank_account() {
            return bank_account;
        }

        public void setBank_account(String bank_account) {
            this.bank_account = bank_account;
        }

        public String getBank_number() {
            return bank_number;
        }

        public void setBank_number(String bank_number) {
            this.bank_number = bank_number;
        }
    }
}
