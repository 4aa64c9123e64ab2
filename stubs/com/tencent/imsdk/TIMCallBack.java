// Stand-in for Tencent IM's TIMCallBack in this project: result of a call with no value.
package com.tencent.imsdk;

public interface TIMCallBack {
    void onError(int code, String desc);

    void onSuccess();
}
