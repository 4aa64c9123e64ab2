/*
 * Holds the parsed version-update reply: an outer int status plus one MsgBean that carries the
 * update decision, an info text, a list of strings and the download address.
 */
package com.example.bunnycloudclass.home;

import java.util.List;

/**
 * 版本更新 apiUpdateVersion（fastjson）
 */
public class ApiUpdateVersion {

    private int status;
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

    /**
     * The inner status is also an int, so a reply that leaves it out reads as 0, which is the same
     * value its comment gives for an update being needed.
     */
    public static class MsgBean {
        /**
         * 0 需要更新
         */
        private int status;
        private String info;
        private List<String> data;
        /**
         * 新版本下载地址
         */
        private String url;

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

        public List<String> getData() {
            return data;
        }

        public void setData(List<String> data) {
            this.data = data;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
