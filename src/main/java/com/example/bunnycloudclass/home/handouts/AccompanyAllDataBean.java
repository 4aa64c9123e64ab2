/*
 * Holds the home page's grouped course reply: an int status and one MsgBean whose four lists each
 * feed one section. Three item types, ListNewBean, ParentsGroupBean and LearnGroupBean, carry the
 * same five string fields. NewGroupListsBean drops price and adds fit_age and count_video. The
 * types share no base class, so code that treats the sections alike must handle each type on its
 * own, and a change to one item shape does not carry over to the others.
 */
package com.example.bunnycloudclass.home.handouts;

import java.util.List;

/**
 * 首页成团课程列表 homeGroupCourseList（fastjson）：首页各栏目的课程包
 */
public class AccompanyAllDataBean {

    /**
     * Stays 0 when the reply has no status key, because an int field cannot be null.
     */
    private int status;
    private MsgBean msg;

    /**
     * Returns the raw int; the bean does no check of its own, so callers decide which values count
     * as success.
     */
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
     * Each of the four lists is null, not empty, when the reply leaves its key out, so callers
     * should check before reading size or iterating.
     */
    public static class MsgBean {
        /**
         * 通知公告
         */
        private List<ListNewBean> list_new;
        /**
         * 家长学校
         */
        private List<ParentsGroupBean> parents_group;
        /**
         * 扎专区
         */
        private List<LearnGroupBean> learn_group;
        /**
         * 思维陪练
         */
        private List<NewGroupListsBean> new_group_lists;

        public List<ListNewBean> getList_new() {
            return list_new;
        }

        public void setList_new(List<ListNewBean> list_new) {
            this.list_new = list_new;
        }

        public List<ParentsGroupBean> getParents_group() {
            return parents_group;
        }

        public void setParents_group(List<ParentsGroupBean> parents_group) {
            this.parents_group = parents_group;
        }

        public List<LearnGroupBean> getLearn_group() {
            return learn_group;
        }

        public void setLearn_group(List<LearnGroupBean> learn_group) {
            this.learn_group = learn_group;
        }

        /**
         * Returns the list object itself, so a change a caller makes to it is seen by anything
         * else holding this MsgBean.
         */
        public List<NewGroupListsBean> getNew_group_lists() {
            return new_group_lists;
        }

        public void setNew_group_lists(List<NewGroupListsBean> new_group_lists) {
            this.new_group_lists = new_group_lists;
        }

        /**
         * All five fields are Strings, so numeric-looking values such as price and virtual_num
         * must be parsed by callers, and each one is null when the reply omits it.
         */
        public static class ListNewBean {
            private String group_id;
            private String s_name;
            private String list_pic;
            private String price;
            private String virtual_num;

            public String getGroup_id() {
                return group_id;
            }

            public void setGroup_id(String group_id) {
                this.group_id = group_id;
            }

            public String getS_name() {
                return s_name;
            }

            public void setS_name(String s_name) {
                this.s_name = s_name;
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

            public String getVirtual_num() {
                return virtual_num;
            }

            public void setVirtual_num(String virtual_num) {
                this.virtual_num = virtual_num;
            }
        }

        /**
         * Same five fields as ListNewBean but a separate type, so a List<ParentsGroupBean> cannot
         * be passed where a List<ListNewBean> is expected without copying.
         */
        public static class ParentsGroupBean {
            private String group_id;
            private String s_name;
            private String list_pic;
            private String price;
            private String virtual_num;

            public String getGroup_id() {
                return group_id;
            }

            public void setGroup_id(String group_id) {
                this.group_id = group_id;
            }

            public String getS_name() {
                return s_name;
            }

            public void setS_name(String s_name) {
                this.s_name = s_name;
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

            public String getVirtual_num() {
                return virtual_num;
            }

            public void setVirtual_num(String virtual_num) {
                this.virtual_num = virtual_num;
            }
        }

        /**
         * Again the five-field shape; because it is its own class, a field added here does not
         * appear in the other three item types.
         */
        public static class LearnGroupBean {
            private String group_id;
            private String s_name;
            private String list_pic;
            private String price;
            private String virtual_num;

            public String getGroup_id() {
                return group_id;
            }

            public void setGroup_id(String group_id) {
                this.group_id = group_id;
            }

            public String getS_name() {
                return s_name;
            }

            public void setS_name(String s_name) {
                this.s_name = s_name;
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

            public String getVirtual_num() {
                return virtual_num;
            }

            public void setVirtual_num(String virtual_num) {
                this.virtual_num = virtual_num;
            }
        }

        /**
         * Unlike the other three item types this one has no price; it carries fit_age and
         * count_video instead, both as strings, so code that shows price for the other sections
         * has no price to read here.
         */
        public static class NewGroupListsBean {
            private String group_id;
            private String s_name;
            private String list_pic;
            private String fit_age;
            private String virtual_num;
            private String count_video;

            public String getGroup_id() {
                return group_id;
            }

            public void setGroup_id(String group_id) {
                this.group_id = group_id;
            }

            public String getS_name() {
                return s_name;
            }

            public void setS_name(String s_name) {
                this.s_name = s_name;
            }

            public String getList_pic() {
                return list_pic;
            }

            public void setList_pic(String list_pic) {
                this.list_pic = list_pic;
            }

            /**
             * fit_age is passed through exactly as the reply gives it; nothing here checks its
             * format.
             */
            public String getFit_age() {
                return fit_age;
            }

            public void setFit_age(String fit_age) {
                this.fit_age = fit_age;
            }

            public String getVirtual_num() {
                return virtual_num;
            }

            public void setVirtual_num(String virtual_num) {
                this.virtual_num = virtual_num;
            }

            public String getCount_video() {
                return count_video;
            }

            public void setCount_video(String count_video) {
                this.count_video = count_video;
            }
        }
    }
}
