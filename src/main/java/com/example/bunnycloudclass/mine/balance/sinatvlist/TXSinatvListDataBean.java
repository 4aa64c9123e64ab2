/*
 * Data holder for the online-stream list. Status sits at the top, and the streams lie three levels
 * down, in msg.response.onlineInfo. Each stream has a title, an anchor picture, a play address and
 * an IM group id. Nothing here fills in a missing level, so readers should check msg, response and
 * onlineInfo for null in turn.
 */
package com.example.bunnycloudclass.mine.balance.sinatvlist;

import java.util.List;

/**
 * Reply of apiObtainOnlineList: the streams online now, under msg.response.onlineInfo.
 */
public class TXSinatvListDataBean {

    /**
     * status : 200
     * msg : {"response":{"onlineInfo":[{"title":"直播标题","avatar":"http://...","play_url_rtmp":"rtmp://...","group_id":"@TGS#..."}]}}
     */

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
     * A wrapper whose only content is response; it mirrors the nesting of the JSON and adds no
     * data of its own.
     */
    public static class MsgBean {

        private ResponseBean response;

        public ResponseBean getResponse() {
            return response;
        }

        public void setResponse(ResponseBean response) {
            this.response = response;
        }

        /**
         * Holds onlineInfo, one entry per stream online at the time of the reply.
         */
        public static class ResponseBean {

            private List<OnlineInfoBean> onlineInfo;

            public List<OnlineInfoBean> getOnlineInfo() {
                return onlineInfo;
            }

            public void setOnlineInfo(List<OnlineInfoBean> onlineInfo) {
                this.onlineInfo = onlineInfo;
            }

            public static class OnlineInfoBean {
                /**
                 * title : 直播标题
                 * avatar : anchor picture, loaded with Glide
                 * play_url_rtmp : address the viewer plays
                 * group_id : IM chat room of the stream
                 */

                private String title;
                private String avatar;
                /**
                 * Passed to TCAudienceActivity as the extra playUrlRtmp. There, an address
                 * containing .flv is played as FLV and any other as RTMP.
                 */
                private String play_url_rtmp;
                /**
                 * Reaches TCAudienceActivity as the extra groupId.
                 */
                private String group_id;

                public String getTitle() {
                    return title;
                }

                public void setTitle(String title) {
                    this.title = title;
                }

                public String getAvatar() {
                    return avatar;
                }

                public void setAvatar(String avatar) {
                    this.avatar = avatar;
                }

                public String getPlay_url_rtmp() {
                    return play_url_rtmp;
                }

                public void setPlay_url_rtmp(String play_url_rtmp) {
                    this.play_url_rtmp = play_url_rtmp;
                }

                public String getGroup_id() {
                    return group_id;
                }

                public void setGroup_id(String group_id) {
                    this.group_id = group_id;
                }
            }
        }
    }
}
