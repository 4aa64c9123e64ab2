package com.example.bunnycloudclass.mine.giftbag;

/**
 * fastjson target for the is_yun_store reply. msg.status 0 means the user has no yun store yet
 * (partner form), 1 means the user has one (pay at once).
 */
public class MinePartnerBean {

    private int status;
    private String errorMsg;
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

    public static class MsgBean {
        private int status;

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }
    }
}
