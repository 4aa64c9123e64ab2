/*
 * Holds the top carousel reply as a list of MsgBean items, each with a picture, a name and a url
 * string; this bean keeps no status, so only msg is read.
 */
package com.example.bunnycloudclass.home.banner;

import java.util.List;

/**
 * 顶部轮播图 homeTopBanner / CourseTopBanner（fastjson）
 */
public class HomeTopBannerDataBean {

    private List<MsgBean> msg;

    public List<MsgBean> getMsg() {
        return msg;
    }

    public void setMsg(List<MsgBean> msg) {
        this.msg = msg;
    }

    /**
     * url is a String, so the "0" case in its comment has to be tested as a string, and each field
     * is null when its key is absent.
     */
    public static class MsgBean {
        private String pic;
        private String name;
        /**
         * 课程包 group_id；"0" 表示开通合伙人
         */
        private String url;

        public String getPic() {
            return pic;
        }

        public void setPic(String pic) {
            this.pic = pic;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
