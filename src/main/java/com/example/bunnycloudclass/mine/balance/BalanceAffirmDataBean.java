package com.example.bunnycloudclass.mine.balance;

/**
 * Reply of aipBankAdd (status, errorMsg) and of aipBankCardList, where only msg being null or not
 * is looked at.
 */
public class BalanceAffirmDataBean {

    /**
     * status : 200
     * errorMsg : 添加成功
     */

    private int status;
    private String errorMsg;
    /**
     * Kept as a plain Object: aipBankCardList sends the card list (a JSON array) here, or null
     * when the user has no card yet.
     */
    private Object msg;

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

    public Object getMsg() {
        return msg;
    }

    public void setMsg(Object msg) {
        this.msg = msg;
    }
}
