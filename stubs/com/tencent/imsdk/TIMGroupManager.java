// Stand-in for Tencent IM's TIMGroupManager in this project: groups are made locally; each
// createGroup by a logged-in user yields a new id built from a counter and the group name, posted
// to the main thread as the SDK does.
package com.tencent.imsdk;

import android.os.Handler;
import android.os.Looper;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

public class TIMGroupManager {

    /** The SDK's code for a call made before login. */
    private static final int ERR_NOT_LOGGED_IN = 6014;
    private static final List<String> GROUP_TYPES =
            Arrays.asList("Public", "Private", "ChatRoom", "AVChatRoom", "BChatRoom");

    private static final TIMGroupManager INSTANCE = new TIMGroupManager();

    private final AtomicInteger counter = new AtomicInteger();

    public static TIMGroupManager getInstance() {
        return INSTANCE;
    }

    public void createGroup(final CreateGroupParam param, final TIMValueCallBack<String> callBack) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (TIMManager.getInstance().loginUser() == null) {
                    callBack.onError(ERR_NOT_LOGGED_IN, "not logged in");
                } else if (!GROUP_TYPES.contains(param.type)) {
                    callBack.onError(TIMManager.ERR_INVALID_PARAMETERS, "unknown group type " + param.type);
                } else if (param.name == null || param.name.isEmpty()) {
                    callBack.onError(TIMManager.ERR_INVALID_PARAMETERS, "group name is empty");
                } else {
                    callBack.onSuccess("@TGS#" + counter.incrementAndGet() + "_" + param.name);
                }
            }
        });
    }

    /** Settings of a group to create: its type (e.g. "AVChatRoom"), name, introduction and notice. */
    public static class CreateGroupParam {
        private final String type;
        private final String name;
        private String introduction;
        private String notification;

        public CreateGroupParam(String type, String name) {
            this.type = type;
            this.name = name;
        }

        public void setIntroduction(String introduction) {
            this.introduction = introduction;
        }

        public void setNotification(String notification) {
            this.notification = notification;
        }
    }
}
