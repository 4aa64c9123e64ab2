/*
 * Holds the course category reply as a list of MsgBean entries, each pairing cat_name with
 * cat_url.
 */
package com.example.bunnycloudclass.home.special.specialall;

import java.util.List;

/**
 * 课程分类 apiCourseCat（fastjson）
 */
public class SpecialAllXinDataBean {

    private List<MsgBean> msg;

    public List<MsgBean> getMsg() {
        return msg;
    }

    public void setMsg(List<MsgBean> msg) {
        this.msg = msg;
    }

    public static class MsgBean {
        /**
         * This bean keeps no status, so a caller only sees whether msg is null or empty.
         */
        private String cat_name;
        /**
         * 作为 apiCourseGroupList 的 cat_url 参数
         */
        private String cat_url;

        public String getCat_name() {
            return cat_name;
        }

        public void setCat_name(String cat_name) {
            this.cat_name = cat_name;
        }

        public String getCat_url() {
            return cat_url;
        }

        public void setCat_url(String cat_url) {
            this.cat_url = cat_url;
        }
    }
}
