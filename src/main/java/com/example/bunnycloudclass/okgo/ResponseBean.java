package com.example.bunnycloudclass.okgo;

/**
 * Common reply {"status":…,"errorMsg":…,"msg":…}; msg keeps its JSON text when it is an object.
 */
public class ResponseBean {
    private String status;
    private String errorMsg;
    private String msg;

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

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
