// Stand-in for Tencent IM's TIMManager in this project: the IM service cannot be reached here, so
// login is decided locally (a non-empty identifier and signature log in) and the result is posted
// to the main thread as the SDK does.
package com.tencent.imsdk;

import android.os.Handler;
import android.os.Looper;

public class TIMManager {

    /** The SDK's code for a call with missing or invalid parameters. */
    static final int ERR_INVALID_PARAMETERS = 6017;

    private static final TIMManager INSTANCE = new TIMManager();

    private volatile String loginUser;

    public static TIMManager getInstance() {
        return INSTANCE;
    }

    public void login(final String identifier, final String userSig, final TIMCallBack callBack) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (identifier == null || identifier.isEmpty()) {
                    callBack.onError(ERR_INVALID_PARAMETERS, "identifier is empty");
                } else if (userSig == null || userSig.isEmpty()) {
                    callBack.onError(ERR_INVALID_PARAMETERS, "userSig is empty");
                } else {
                    loginUser = identifier;
                    callBack.onSuccess();
                }
            }
        });
    }

    /** The identifier of the logged-in user, or null before a successful login. */
    String loginUser() {
        return loginUser;
    }
}
