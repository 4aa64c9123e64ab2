/*
 * Base activity that gives subclasses a blocking loading dialog and helpers for form POST and GET
 * requests sent with OkGo to one fixed server base. Each helper checks its inputs, builds the
 * request, then relays OkGo's start, finish, error and success events to a caller-supplied
 * callback, showing the dialog at start and dismissing it at finish when isShowDialog is true. The
 * RequestCallback POST overload parses the body into a ResponseBean and passes three of its
 * fields; the other two helpers pass the raw body text. super.onCreate must run before any helper,
 * because it creates the dialog and the shared mapParam map.
 */
package com.example.bunnycloudclass.base;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.annotation.Nullable;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.example.bunnycloudclass.R;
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

public class MyProgressBaseActivity extends BaseActivity {
    protected static final String TAG = MyProgressBaseActivity.class.getSimpleName();
    /**
     * Null until onCreate replaces it with an empty HashMap, so a subclass can fill it only after
     * calling super.onCreate; nothing in this class clears it between requests.
     */
    protected  Map<String,Object> mapParam = null;

    /**
     * Built once in onCreate and reused for every request; it is not cancelable, so Back does not
     * close it while a request runs.
     */
    private AlertDialog loadingDialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mapParam = new HashMap<>();
        Log.e(TAG,"map size=="+mapParam.size());


        // The parent is null because the AlertDialog provides the container for this view.
        View view = getLayoutInflater().inflate(R.layout.dialog_progress, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.ProgressDialog);
        loadingDialog = builder.setView(view).setCancelable(false).create();
        // Every dismissal, however caused, passes through dismissDialog, which only acts while the
        // dialog reports it is showing.
        loadingDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                dismissDialog();//销毁dialog
            }
        });
    }


    /**
     * 显示dialog
     */
    public void showDialog() {
        // Overlapping requests share one dialog: a second show is skipped, and the first request
        // to finish dismisses it for all of them.
        if (null != loadingDialog && !loadingDialog.isShowing()) {
            loadingDialog.setCancelable(false);
            loadingDialog.show();
        }
    }

    /**
     * 销毁dialog
     */
    public void dismissDialog() {
        // Because of this guard, the repeated dismiss from both onSuccess and onFinish does
        // nothing the second time.
        if (null != loadingDialog && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }


    /**
     * 网络请求回调
     */
    public interface RequestCallback {

        void onStart();//网络请求开始回调

        void onFinish();//网络请求结束回调

        /**
         * Called only by the RequestCallback requestPost overload, with status, errorMsg and msg
         * from the parsed ResponseBean, in that order.
         */
        void onSuccess(String status,String errorMsg,String msg);//网络请求成功回调

        void onError();//网络请求异常回调
    }

    /**
     * 网络请求回调
     */
    public interface RequestCallbackNoData {

        void onStart();//网络请求开始回调

        void onFinish();//网络请求结束回调

        void onSuccess(String msg,String errorMsg);//网络请求成功回调

        void onError();//网络请求异常回调
    }

    /**
     * 网络请求回调
     */
    public interface RequestCallbackFailure {

        void onStart();//网络请求开始回调

        void onFinish();//网络请求结束回调

        void onSuccess(String msg,String errorMsg,String data);//网络请求成功回调

        void onError();//网络请求异常回调
    }
    /**
     * 网络请求回调
     */
    public interface RequestCallbackData {

        void onStart();//网络请求开始回调

        void onFinish();//网络请求结束回调

        /**
         * Receives the unparsed response text from the RequestCallbackData requestPost overload
         * and from requestGet.
         */
        void onSuccess(String data);//网络请求成功回调

        void onError();//网络请求异常回调
    }


    /**
     * Returns without sending anything and without any callback if url is empty, map is null or
     * callback is null. Otherwise it posts the map as form fields and reports the result through
     * callback.
     */
    protected  void requestPost(String url, Map<String,Object>map, boolean isShowDialog, final RequestCallback callback){
        if(TextUtils.isEmpty(url)){
            return;
        }

        if(map == null){
            return;
        }

        if(callback == null){
            return;
        }
        Log.e(TAG,"post map size=="+map.size());

        // url is a path appended to the fixed base, so "course/list" is posted to that base
        // followed by course/list; a leading slash in url would give a double slash.
        PostRequest<String> postRequest = OkGo.post("https://www.server.example/"+url);
        //遍历map中的键
        for (Map.Entry<String, Object> entry : map.entrySet()) {
//获取键
            String key = entry.getKey();

            // Only File and String values are sent, a File as a file part. Other types are
            // skipped: {uid:"7", pic:file, page:1} sends uid and pic but not page.
            if(entry.getValue() instanceof File){
                File f= (File)entry.getValue();
                postRequest.params(key, f);
                Log.e(TAG,"请求参数：\t"+"key="+key+"\t"+"value="+f.getPath());
            }else if(entry.getValue() instanceof String){
                String value=(String)entry.getValue();
                postRequest.params(key, value);
                Log.e(TAG,"请求参数：\t"+"key="+key+"\t"+"value="+value);
            }
        }


        postRequest
                .execute(new StringCallback() {


                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                        Log.e(TAG, "onStart");
                        // isShowDialog is captured from the outer call; the dialog appears on
                        // OkGo's start event, before the caller's onStart.
                        if (isShowDialog)
                            showDialog();

                        if (callback != null)
                            callback.onStart();
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        Log.e(TAG, "onFinish:");
                        // This dismissal also covers the error, empty-body and parse-failure
                        // paths, which never reach the dismiss in onSuccess.
                        if (isShowDialog)
                            dismissDialog();
                        if (callback != null)
                            callback.onFinish();
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // The caller receives no details; the error body is only logged.
                        Log.e(TAG, "onError:\n" + response.body());
                        if (callback != null)
                            callback.onError();

                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        Log.e(TAG, "onSuccess:\n" + response.body());
                        // An empty body ends here: the caller gets neither onSuccess nor onError,
                        // only onStart and onFinish.
                        if (TextUtils.isEmpty(response.body())) {
                            return;
                        }
                        // Only a non-null parse result is passed on to the caller; a body that is
                        // not JSON reaches it as an error.
                        ResponseBean responseBean;
                        try {
                            responseBean = JSON.parseObject(response.body(),ResponseBean.class);
                        } catch (JSONException e) {
                            callback.onError();
                            return;
                        }
                        if(responseBean!=null){
                            Log.e(TAG, "onSuccess:\n"+"数据正常");
                            // Field order matches the RequestCallback.onSuccess parameters:
                            // status, errorMsg, then msg.
                            if (callback != null)
                                callback.onSuccess(responseBean.getStatus(),responseBean.getErrorMsg(),responseBean.getMsg());
                        }
                        // onFinish will call dismissDialog again, which the isShowing guard turns
                        // into a no-op.
                        if (isShowDialog)
                            dismissDialog();
                    }

                });
    }


    /**
     * Uses the same input checks and File/String parameter rules as the RequestCallback overload,
     * but never parses the response.
     */
    protected  void requestPost(String url,Map<String,Object>map, boolean isShowDialog, final RequestCallbackData callback){

        if(TextUtils.isEmpty(url)){
            return;
        }

        if(map == null){
            return;
        }

        if(callback == null){
            return;
        }
        Log.e(TAG,"post map size=="+map.size());

        PostRequest<String> postRequest = OkGo.post("https://www.server.example/"+url);

        //遍历map中的键
        for (Map.Entry<String, Object> entry : map.entrySet()) {
//获取键
            String key = entry.getKey();

            if(entry.getValue() instanceof File){
                File f= (File)entry.getValue();
                postRequest.params(key, f);
                Log.e(TAG,"请求参数：\t"+"key="+key+"\t"+"value="+f.getPath());
            }else if(entry.getValue() instanceof String){
                String value=(String)entry.getValue();
                postRequest.params(key, value);
                Log.e(TAG,"请求参数：\t"+"key="+key+"\t"+"value="+value);
            }
        }


        postRequest.execute(new StringCallback() {
            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                Log.e(TAG, "onStart");
                if (isShowDialog)
                    showDialog();

                if (callback != null)
                    callback.onStart();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                Log.e(TAG, "onFinish:");
                if (isShowDialog)
                    dismissDialog();
                if (callback != null)
                    callback.onFinish();
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                Log.e(TAG, "onError:\n" + response.body());
                if (callback != null)
                    callback.onError();

            }

            @Override
            public void onSuccess(Response<String> response) {
                Log.e(TAG, "onSuccess:\n" + response.body());
                if (TextUtils.isEmpty(response.body())) {
                    return;
                }

                // Any non-empty body, whatever its format, counts as success; the caller must
                // parse it.
                callback.onSuccess(response.body());
                if (isShowDialog)
                    dismissDialog();
            }
        });
    }


    /**
     * Has no parameter map, so any query must already be part of url, which is appended to the
     * same fixed base. An empty url or a null callback returns without sending a request.
     */
    protected  void requestGet(String url, boolean isShowDialog, final RequestCallbackData callback){
        if(TextUtils.isEmpty(url)){
            return;
        }

        if(callback == null){
            return;
        }

        GetRequest<String> getRequest = OkGo.get("https://www.server.example/"+url);




        getRequest.execute(new StringCallback() {
            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                Log.e(TAG, "onStart");
                if (isShowDialog)
                    showDialog();

                if (callback != null)
                    callback.onStart();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                Log.e(TAG, "onFinish:");
                if (isShowDialog)
                    dismissDialog();
                if (callback != null)
                    callback.onFinish();
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                Log.e(TAG, "onError:\n" + response.body());
                if (callback != null)
                    callback.onError();

            }

            @Override
            public void onSuccess(Response<String> response) {
                Log.e(TAG, "onSuccess:\n" + response.body());
                if (TextUtils.isEmpty(response.body())) {
                    return;
                }

                // As in the POST overload, the caller gets the raw text; an empty body triggers
                // only onStart and onFinish.
                callback.onSuccess(response.body());
                if (isShowDialog)
                    dismissDialog();
            }
        });
    }

}
