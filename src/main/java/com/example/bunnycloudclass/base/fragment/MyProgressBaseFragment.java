/*
 * Fragment base that adds a modal loading dialog and OkGo helpers for POST and GET calls to paths
 * under one fixed API base. Each helper returns silently on bad arguments and sends the request
 * asynchronously. On start it shows the dialog if asked and calls the caller's onStart. On finish
 * it hides the dialog and calls onFinish, and on error it calls onError. requestPostAll is the
 * helper whose success path hands the response body to its callback. mapParam is a per-fragment
 * map, created in onCreate, that subclasses fill before posting.
 */
package com.example.bunnycloudclass.base.fragment;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.annotation.Nullable;

import com.alibaba.fastjson.JSON;
import com.example.bunnycloudclass.R;
import com.example.bunnycloudclass.okgo.MyProgressBaseDataBean;
import com.example.bunnycloudclass.okgo.ResponseBean;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;
import com.lzy.okgo.request.base.Request;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class MyProgressBaseFragment extends BaseFragment {
    protected static final String TAG = MyProgressBaseFragment.class.getSimpleName();

    /**
     * One dialog per fragment, shared by all requests. showDialog skips if it is already up, and
     * any request's finish hides it.
     */
    private AlertDialog loadingDialog;

    /**
     * Replaced with a fresh empty map on each onCreate, so values put in before then are lost.
     */
    protected Map<String, Object> mapParam = null;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mapParam = new HashMap<>();
        Log.e(TAG, "map size==" + mapParam.size());
        // Must follow super.onCreate, which sets the context the dialog builder uses.
        View view = getLayoutInflater().inflate(R.layout.dialog_progress, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.ProgressDialog);
        // Not cancelable, so back presses and outside taps cannot close it while a request runs.
        loadingDialog = builder.setView(view).setCancelable(false).create();
        loadingDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // When this listener runs the dialog is no longer showing, so the isShowing check
                // in dismissDialog makes this call do nothing more.
                dismissDialog();
            }
        });
    }

    @Override
    public View initView() {
        // A null view means the fragment shows nothing unless a subclass overrides this.
        return null;
    }
    /**
     * 显示Dialog
     */
    public void showDialog() {
        // The null check covers calls before onCreate; the isShowing check stops a second show
        // while a request is already running.
        if (loadingDialog != null && !loadingDialog.isShowing()) {
            loadingDialog.setCancelable(false);
            loadingDialog.show();
        }
    }

    /**
     * 关闭Dialog
     */
    public void dismissDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    //post
    protected void requestPost(String url, Map<String, Object> map, final boolean isShowDialog, final RequestCallback callback) {
        // An empty url, a null map or a null callback returns without sending anything and without
        // calling any callback method.
        if (TextUtils.isEmpty(url)) {
            return;
        }

        if (map == null) {
            return;
        }

        if (callback == null) {
            return;
        }

        Log.e(TAG, "post map size==" + map.size());

        // url is appended to the base as is; the base ends in a slash, so a path with a leading
        // slash gives a double slash.
        PostRequest<String> post = OkGo.<String>post("https://api.sample-school.example/" + url);

        // Only File and String values are sent: files as file parts, strings as form fields. Other
        // types are skipped silently, so {"id": 5} sends no id, while {"id": "5"} sends id=5.
        for (Map.Entry<String, Object> entry : map.entrySet()) {
            String key = entry.getKey();
            if (entry.getValue() instanceof File) {
                File value = (File) entry.getValue();
                post.params(key, value);
                Log.e(TAG, "请求参数：\t" + "key=" + key + "\t" + "value=" + value.getPath());
            } else if (entry.getValue() instanceof String) {
                String value = (String) entry.getValue();
                post.params(key, value);
                Log.e(TAG, "请求参数：\t" + "key=" + key + "\t" + "value=" + value);
            }
        }

        // execute returns at once; OkGo later delivers these callbacks on the main thread, which
        // lets them touch the dialog.
        post.execute(new StringCallback() {
            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                Log.e(TAG, "onStart");
                if (isShowDialog) {
                    showDialog();
                }
                if (callback != null) {
                    callback.onStart();
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                Log.e(TAG, "onFinish:");
                // OkGo calls onFinish after onSuccess or onError, so the dialog closes on both
                // outcomes.
                if (isShowDialog) {
                    dismissDialog();
                }
                if (callback != null) {
                    callback.onFinish();
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                Log.e(TAG, "onError:" + "\n" + response.body());
                if (callback != null) {
                    callback.onError();
                }
            }

            @Override
            public void onSuccess(Response<String> response) {
                Log.e(TAG, "onSuccess:" + "\n" + response.body());
                // An empty body ends the success path with no further action.
                if (TextUtils.isEmpty(response.body())) {
                    return;
                }
                // The parsed bean stays local; this path does not call callback.onSuccess.
                ResponseBean responseBean = JSON.parseObject(response.body(), ResponseBean.class);
            }
        });
    }
    /**
     * Same validation, parameter handling and dialog flow as requestPost, but a
     * RequestCallbackNoData receives the body on success.
     */
    protected void requestPostAll(String url, Map<String, Object> map, final boolean isShowDialog, final RequestCallbackNoData callbackNoData) {
        if (TextUtils.isEmpty(url)) {
            return;
        }

        if (map == null) {
            return;
        }

        if (callbackNoData == null) {
            return;
        }

        Log.e(TAG, "post map size==" + map.size());

        PostRequest<String> post = OkGo.<String>post("https://api.sample-school.example/" + url);

        for (Map.Entry<String, Object> entry : map.entrySet()) {
            String key = entry.getKey();
            if (entry.getValue() instanceof File) {
                File value = (File) entry.getValue();
                post.params(key, value);
                Log.e(TAG, "请求参数：\t" + "key=" + key + "\t" + "value=" + value.getPath());
            } else if (entry.getValue() instanceof String) {
                String value = (String) entry.getValue();
                post.params(key, value);
                Log.e(TAG, "请求参数：\t" + "key=" + key + "\t" + "value=" + value);
            }
        }

        post.execute(new StringCallback() {
            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                Log.e(TAG, "onStart");
                if (isShowDialog) {
                    showDialog();
                }
                if (callbackNoData != null) {
                    callbackNoData.onStart();
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                Log.e(TAG, "onFinish:");
                if (isShowDialog) {
                    dismissDialog();
                }
                if (callbackNoData != null) {
                    callbackNoData.onFinish();
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                Log.e(TAG, "onError:" + "\n" + response.body());
                if (callbackNoData != null) {
                    callbackNoData.onError();
                }
            }

            @Override
            public void onSuccess(Response<String> response) {
                Log.e(TAG, "onSuccess:" + "\n" + response.body());
                if (TextUtils.isEmpty(response.body())) {
                    return;
                }
                MyProgressBaseDataBean baseDataBean = JSON.parseObject(response.body(), MyProgressBaseDataBean.class);
                baseDataBean.getStatus();
                // The raw body string, not the parsed bean, is what the caller receives, so it
                // must parse it again.
                callbackNoData.onSuccess(response.body());
            }
        });
    }

    //get
    protected void requestGet(String url, final boolean isShowDialog, final RequestCallback callback) {
        if (TextUtils.isEmpty(url)) {
            return;
        }

        if (callback == null) {
            return;
        }

        // No parameters are attached, so any query must already be part of url.
        GetRequest<String> get = OkGo.<String>get("https://api.sample-school.example/" + url);

        get.execute(new StringCallback() {
            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                Log.e(TAG, "onStart");
                if (isShowDialog) {
                    showDialog();
                }
                if (callback != null) {
                    callback.onStart();
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                Log.e(TAG, "onFinish:");
                if (isShowDialog) {
                    dismissDialog();
                }
                if (callback != null) {
                    callback.onFinish();
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                Log.e(TAG, "onError:" + "\n" + response.body());
                if (callback != null) {
                    callback.onError();
                }
            }

            @Override
            public void onSuccess(Response<String> response) {
                Log.e(TAG, "onSuccess:" + "\n" + response.body());
                // Only the parse runs here, without the empty-body check used by the POST helpers;
                // callback.onSuccess is not invoked on this path.
                ResponseBean responseBean = JSON.parseObject(response.body(), ResponseBean.class);
                if (responseBean != null) {
                    if (callback != null) {
                    }
                }
            }
        });
    }
    /**
     * 接口回调
     */
    public interface RequestCallback {

        public void onSuccess(String ret, String msg, String data);

        /**
         * For a request that passes validation, onStart comes first and onFinish last; on failure,
         * onError arrives before onFinish.
         */
        public void onStart();

        public void onFinish();

        public void onError();
    }
    public interface RequestCallbackNoData {

        /**
         * Receives the non-empty raw response body.
         */
        public void onSuccess(String data);

        public void onStart();

        public void onFinish();

        public void onError();
    }public interface RequestCallbackFailure {

        /**
         * Has the same four methods and signatures as RequestCallback.
         */
        public void onSuccess(String ret, String msg, String data);

        public void onStart();

        public void onFinish();

        public void onError();
    }
}
