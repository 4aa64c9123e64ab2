/*
 * Holds the parsed reply of the course-group list request. fastjson fills errorMsg, status and msg
 * through the setters named after the reply keys, and each MsgBean in msg becomes one grid cell in
 * SpecialViewDetailsFragment. Keys absent from the reply leave fields at null, or 0 for the int
 * fields. A reply without msg therefore gives a null getMsg, which the fragment checks before
 * building its grid.
 */
package com.example.bunnycloudclass.home.special.specialall;

import java.util.List;

public class SpecialViewDetailsDataBean {

    private String errorMsg;
    private int status;
    /**
     * Null when the reply has no msg key; the fragment returns early in that case.
     */
    private List<MsgBean> msg;

    public String getErrorMsg() {
        return errorMsg;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }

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
     * One course group: the grid shows list_pic, virtual_num, s_name, group_name and fit_age, and
     * a tap opens the player with group_id.
     */
    public static class MsgBean {

        private String group_id;
        private String s_name;
        private String group_name;
        /**
         * Stays 0 when missing; the grid prints it before a fixed suffix.
         */
        private int virtual_num;
        private String index_tui;
        private String list_pic;
        private String fit_age;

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

        public String getGroup_name() {
            return group_name;
        }

        public void setGroup_name(String group_name) {
            this.group_name = group_name;
        }

        public int getVirtual_num() {
            return virtual_num;
        }

        public void setVirtual_num(int virtual_num) {
            this.virtual_num = virtual_num;
        }

        public String getIndex_tui() {
            return index_tui;
        }

        public void setIndex_tui(String index_tui) {
            this.index_tui = index_tui;
        }

        public String getList_pic() {
            return list_pic;
        }

        public void setList_pic(String list_pic) {
            this.list_pic = list_pic;
        }

        public String getFit_age() {
            return fit_age;
        }

        public void setFit_age(String fit_age) {
            this.fit_age = fit_age;
        }
    }
}
