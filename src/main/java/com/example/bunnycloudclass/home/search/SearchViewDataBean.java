/*
 * Holds the hot keyword reply: an int status and a list of MsgBean entries that each carry only a
 * name string.
 */
package com.example.bunnycloudclass.home.search;

import java.util.List;

/**
 * 热门搜索 getKeywords（fastjson）
 */
public class SearchViewDataBean {

    private int status;
    /**
     * Null rather than empty when the reply has no msg key.
     */
    private List<MsgBean> msg;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public List<MsgBean> getMsg() {
        return msg;
    }

    public void setMsg(List<MsgBean> msg) {
        this.msg = msg;
    }

    public static class MsgBean {
        private String name;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
