/*
 * Holds the keyword search reply: an int status and a list of matched course entries, each with
 * id, name, picture, price and sale count as strings.
 */
package com.example.bunnycloudclass.home.search;

import java.util.List;

/**
 * 关键词搜索结果 apiSearchKeywords（fastjson）
 */
public class SearchViewKeyWordsDataBean {

    private int status;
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

    /**
     * group_name keeps the <em></em> markers from the reply, so setting it as plain text shows the
     * tags too; it has to be rendered as HTML or stripped first.
     */
    public static class MsgBean {
        private String group_id;
        /**
         * 命中的关键词带 <em></em>
         */
        private String group_name;
        private String list_pic;
        private String price;
        /**
         * sale_count and price stay strings, so sorting or summing needs parsing, and either one
         * is null when missing.
         */
        private String sale_count;

        public String getGroup_id() {
            return group_id;
        }

        public void setGroup_id(String group_id) {
            this.group_id = group_id;
        }

        public String getGroup_name() {
            return group_name;
        }

        public void setGroup_name(String group_name) {
            this.group_name = group_name;
        }

        public String getList_pic() {
            return list_pic;
        }

        public void setList_pic(String list_pic) {
            this.list_pic = list_pic;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getSale_count() {
            return sale_count;
        }

        public void setSale_count(String sale_count) {
            this.sale_count = sale_count;
        }
    }
}
