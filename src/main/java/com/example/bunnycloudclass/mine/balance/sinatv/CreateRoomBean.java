/*
 * Data holder for the room-creation reply. Status and errorMsg sit at the top; msg holds the new
 * room's title, cover picture, IM group id and two addresses. push_url is where the anchor pushes
 * and play_url_rtmp is what viewers play; these reach TCCameraAnchorActivity as the extras pushUrl
 * and playUrlRtmp.
 */
package com.example.bunnycloudclass.mine.balance.sinatv;

/**
 * Reply of create_room: the new live room with its push and play addresses.
 */
public class CreateRoomBean {

    /**
     * status : 200
     * errorMsg :
     * msg : {"title":"直播标题","push_url":"rtmp://...","play_url_rtmp":"rtmp://...","pic":"http://...","group_id":"@TGS#..."}
     */

    private int status;
    /**
     * Empty in the sample reply above, where status is 200.
     */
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

        private String title;
        /**
         * TCCameraAnchorActivity hands this to startPusher, and the push runs only if that call
         * returns 0.
         */
        private String push_url;
        private String play_url_rtmp;
        private String pic;
        /**
         * Reaches the anchor screen as the extra groupId1.
         */
        private String group_id;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getPush_url() {
            return push_url;
        }

        public void setPush_url(String push_url) {
            this.push_url = push_url;
        }

        public String getPlay_url_rtmp() {
            return play_url_rtmp;
        }

        public void setPlay_url_rtmp(String play_url_rtmp) {
            this.play_url_rtmp = play_url_rtmp;
        }

        public String getPic() {
            return pic;
        }

        public void setPic(String pic) {
            this.pic = pic;
        }

        public String getGroup_id() {
            return group_id;
        }

        public void setGroup_id(String group_id) {
            this.group_id = group_id;
        }
    }
}
