package com.example.bunnycloudclass.play;

/**
 * 关注 (apiIfUserCollect: status 0 未关注 / 1 已关注; collect: status 200 = ok, info = message).
 */
public class CollectBean {

    private int status;
    private String info;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }
}
