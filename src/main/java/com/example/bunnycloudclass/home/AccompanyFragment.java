/*
 * Home-tab fragment that builds a one-column list, shows the signed-in user's avatar and name or a
 * default title, and routes taps to search, login, store application or a web page. initView binds
 * the views and wires the listeners. It loads the profile only when a "new_key" value is stored,
 * asks the server whether an update is needed, and schedules the terms popup while "Statement" is
 * empty. onHiddenChanged repeats the profile step each time the fragment becomes visible. Stored
 * preferences are the shared state: the key gates the profile request, "open_shop" picks the store
 * route, and accepting the terms stores "Statement".
 */
package com.example.bunnycloudclass.home;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.example.bunnycloudclass.R;
import com.example.bunnycloudclass.base.SPUtil;
import com.example.bunnycloudclass.base.WebViewBlendActivity;
import com.example.bunnycloudclass.base.fragment.MyProgressBaseFragment;
import com.example.bunnycloudclass.home.handouts.ParentsSchoolDataBean;
import com.example.bunnycloudclass.home.search.SearchViewActivity;
import com.example.bunnycloudclass.login.LoginActivity;
import com.example.bunnycloudclass.mine.store.MineStoreActivity;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Serves as the click listener for tvAccompanyBack and tvAccompany; onClick dispatches on the view
 * id.
 */
public class AccompanyFragment extends MyProgressBaseFragment implements  View.OnClickListener{

    private Unbinder unbinder;
    @BindView(R.id.tv_accompany_back)
    TextView tvAccompanyBack;
    @BindView(R.id.im_accompany_news)
    ImageView imAccompanyNews;
    @BindView(R.id.rv_accompany_recycler)
    RecyclerView recyclerView;
    @BindView(R.id.srl_accompany)
    SwipeRefreshLayout srlAccompany;
    @BindView(R.id.iv_mine_circle)
    CircleImageView ivMineCircle;
    @BindView(R.id.ll_mine_circle)
    LinearLayout llMineCircle;
    @BindView(R.id.ll_page_generalize)
    LinearLayout llPageGeneralize;
    @BindView(R.id.tv_accompany)
    TextView tvAccompany;
    @BindView(R.id.view_frame_main)
    RelativeLayout viewFrameMain;
    @BindView(R.id.tv_mine_name)
    TextView tvMineName;
    /**
     * Created in onStatement and kept as a field so the consent click handler can dismiss it.
     */
    private PopupWindow popupWindow;
    @Override
    public View initView() {

        View view = View.inflate(context, R.layout.fragment_accompany, null);
        // Binding must come before the setOnClickListener calls below, which would otherwise hit
        // null fields.
        unbinder = ButterKnife.bind(this, view);

        tvAccompanyBack.setOnClickListener(this);
        tvAccompany.setOnClickListener(this);

        setStatusBarColor("colorFF");//统一状态栏的颜色

        /*避免嵌套引起滑动卡顿*/
        AccompanyAllRecyclerView adapter = new AccompanyAllRecyclerView(getContext());
        recyclerView.setHasFixedSize(true);//true, 子项都是同样大小，子项不需要单独计算大小。
        recyclerView.setNestedScrollingEnabled(false);//设置嵌套滑动的组件
        recyclerView.setItemViewCacheSize(600);//设置缓存大小
        //优化内存的使用
        RecyclerView.RecycledViewPool recycledViewPool = new RecyclerView.RecycledViewPool();
        // A fresh pool, so this list shares no recycled item views with any other RecyclerView.
        recyclerView.setRecycledViewPool(recycledViewPool);
        //GridLayoutManager参数：第二个参数，几列
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(),1);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);

        // An empty key means no signed-in user: the default avatar and title are shown and no
        // profile request is sent.
        String newKey = (String) SPUtil.getData(context, "new_key", "");
        if (TextUtils.isEmpty(newKey)){
            ivMineCircle.setImageResource(R.drawable.lin_txx);
            tvMineName.setText("云课学习平台");
        }else {
            onShopName();
        }

        srlAccompany.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Only rebinds the adapter's existing items; no request is made, so the spinner is
                // stopped at once.
                adapter.notifyDataSetChanged();
                srlAccompany.setRefreshing(false);
            }
        });

        //检查版本更新
        onApiUpdateVersion();

        //第一次登陆时 设置隐私条款
        String statement = (String) SPUtil.getData(context, "Statement", "");
        // Statement is written only by the consent button, so until the user accepts, every
        // initView schedules the popup again one second later.
        if (statement.equals("")){
            callback = new Handler.Callback() {
                @Override
                public boolean handleMessage(Message msg) {
                    onStatement();
                    // Returning false lets the Handler's own handleMessage run as well.
                    return false;
                }
            };
            handler = new Handler(callback);
            handler.sendEmptyMessageDelayed(0,1000);
        }

        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Runs only when the fragment becomes visible, so a login or logout done while it was
        // hidden is reflected here.
        if (!hidden){
            setStatusBarColor("colorFF");
            String newKey = (String) SPUtil.getData(context, "new_key", "");
            if (TextUtils.isEmpty(newKey)){
                ivMineCircle.setImageResource(R.drawable.lin_txx);
                tvMineName.setText("云课学习平台");
            }else {
                onShopName();
            }
        }
    }

    /**
     * Both are created in initView only while Statement is empty; otherwise they stay null.
     */
    private Handler.Callback callback;
    private Handler handler;
    @Override
    public void onClick(View v) {

        switch (v.getId()){
            case R.id.tv_accompany_back:
                //页面跳转至 搜索界面 SearchViewActivity.class
                Intent intent = new Intent(context,SearchViewActivity.class);
                startActivity(intent);

                break;

            case R.id.tv_accompany:
                // Three routes: no key opens login; a key with open_shop "Y" opens the web view; a
                // key with any other open_shop value, including empty, opens the store application
                // screen.
                String newKey = (String) SPUtil.getData(context, "new_key", "");
                if (TextUtils.isEmpty(newKey)){
                    Intent intent2 = new Intent(context, LoginActivity.class);
                    context.startActivity(intent2);
                }else {
                    String openShop = (String) SPUtil.getData(context, "open_shop", "");
                    // Exact, case-sensitive match: "y" or "YES" would take the store application
                    // route.
                    if (openShop.equals("Y")){
                        onIntenWebView();
                    }else {
                        //没有开通店铺 点击事件 跳转店铺申请
                        Intent intent1 = new Intent(context, MineStoreActivity.class);
                        context.startActivity(intent1);
                }
                }

                break;
        }
    }

    private void onIntenWebView() {
        Intent intent = new Intent(context, WebViewBlendActivity.class);
        context.startActivity(intent);
    }

    /**
     * Fetches the profile for the stored key, sending the key in the query string and mapParam as
     * the body. On success the avatar and name are shown and saved under "headimg" and "name_yun".
     * mapParam is shared with onApiUpdateVersion, so calls made after that method has run send its
     * version and device entries as well.
     */
    private void onShopName(){
        String newKey = (String) SPUtil.getData(context, "new_key", "");
        String url = "api.php?g=api&c=Yun&a=index&new_key="+newKey;
        requestPostAll(url, mapParam, false, new RequestCallbackNoData() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(String result) {
                ParentsSchoolDataBean parentsSchoolDataBean = JSON.parseObject(result, ParentsSchoolDataBean.class);
                // getMsg() must be non-null here. When userBaseInfo is null, only the name is
                // reset, so an avatar loaded earlier stays on screen.
                ParentsSchoolDataBean.MsgBean msgBean = parentsSchoolDataBean.getMsg();
                ParentsSchoolDataBean.MsgBean.UserBaseInfoBean userBaseInfo = msgBean.getUser_base_info();
                if (userBaseInfo!=null){

                    String headimg = userBaseInfo.getAvatar();
                    // Glide loads the avatar URL into the circle view asynchronously; the URL is
                    // saved right away, whether or not the image loads.
                    Glide.with(AccompanyFragment.this.context).load(headimg).into(ivMineCircle);
                    SPUtil.saveData(AccompanyFragment.this.context,"headimg",headimg);

                    String name = userBaseInfo.getName();
                    SPUtil.saveData(AccompanyFragment.this.context,"name_yun",name);
                    tvMineName.setText(name);
                }else {
                    tvMineName.setText("云课学习平台");
                }

            }

            @Override
            public void onError() {

            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * Posts version "1.0.1" and device "Android". A dialog appears only when the response status
     * is 200 and msg.status is 0; status 200 with msg.status 1, or any other status, shows
     * nothing. The dialog needs msg.data to hold at least one entry.
     */
    private void onApiUpdateVersion() {
        //检查是否需要更新
        mapParam.put("version","1.0.1");
        mapParam.put("device","Android");
        String url = "api.php?g=api&c=Yun&a=apiUpdateVersion";
        requestPostAll(url, mapParam, false, new RequestCallbackNoData() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(String result) {
                ApiUpdateVersion apiUpdateVersion = JSON.parseObject(result, ApiUpdateVersion.class);
                if (apiUpdateVersion.getStatus() == 200){
                    int updateStatus = apiUpdateVersion.getMsg().getStatus();
                    if (updateStatus == 0){//说明需要版本更新
                        // Title comes from msg.info and message from the first msg.data entry;
                        // confirming clears the session and opens msg.url, cancelling ends the
                        // process.
                        new AlertDialog.Builder(AccompanyFragment.this.context)
                                        .setTitle(apiUpdateVersion.getMsg().getInfo())
                                        .setMessage(apiUpdateVersion.getMsg().getData().get(0))
                                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {

                                                // Blanks ten stored keys, including new_key and
                                                // open_shop, so afterwards the fragment treats the
                                                // user as signed out.
                                                SPUtil.saveData(AccompanyFragment.this.context,"nickname","");
                                                SPUtil.saveData(AccompanyFragment.this.context,"headimgurl","");
                                                SPUtil.saveData(AccompanyFragment.this.context,"new_key","");
                                                SPUtil.saveData(AccompanyFragment.this.context,"open_shop","");
                                                SPUtil.saveData(AccompanyFragment.this.context,"phone","");
                                                SPUtil.saveData(AccompanyFragment.this.context,"father_code","");
                                                SPUtil.saveData(AccompanyFragment.this.context,"uid","");
                                                SPUtil.saveData(AccompanyFragment.this.context,"father_distribution","");
                                                SPUtil.saveData(AccompanyFragment.this.context,"unionid","");
                                                SPUtil.saveData(AccompanyFragment.this.context,"distribution_id","");

                                                // Opens msg.url with ACTION_VIEW 500 ms after the
                                                // click; any exception from parsing the URL or
                                                // starting the viewer is caught and printed.
                                                new Handler().postDelayed(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        try {
                                                            Uri uri = Uri.parse(apiUpdateVersion.getMsg().getUrl());
                                                            Intent intent = new Intent(Intent.ACTION_VIEW,
                                                                    uri);
                                                            startActivity(intent);
                                                        } catch (Exception e) {
                                                            e.printStackTrace();
                                                        }

                                                    }
                                                }, 500);
                                            }
                                        }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // System.exit(0) ends the whole process, not just this screen.
                                System.exit(0);
                            }
                        }).show();

                    }
                }

            }

            @Override
            public void onError() {

            }

            @Override
            public void onFinish() {

            }
        });

    }

    /**
     * Builds a full-screen, focusable popup holding the terms page in a WebView plus two buttons.
     * Consent dismisses the popup and stores Statement as "YES"; refusal ends the process. The
     * WebChromeClient drives the fragment's loading dialog from the page's progress.
     */
    private void onStatement() {
        View popupView = LayoutInflater.from(this.context).inflate(R.layout.item_accompany_view, null);
        popupWindow = new PopupWindow(popupView,
                ViewGroup.LayoutParams.MATCH_PARENT ,
                ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(null);
        // Shown once the anchor is in a window: at once while the screen is up, never after it closed.
        viewFrameMain.post(new Runnable() {
            @Override
            public void run() {
                popupWindow.showAtLocation(viewFrameMain, Gravity.CENTER, 0, 0);
            }
        });

        TextView tvAccompanyConsent = popupView.findViewById(R.id.tv_accompany_consent);
        TextView tvAccompanyOppose = popupView.findViewById(R.id.tv_accompany_oppose);

        final WebView webView = popupView.findViewById(R.id.web_accompany);

        webView.loadUrl("http://app-host.example/xieyi/ayinsi.html");
        webView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
        WebSettings settings = webView.getSettings();
        //支持缩放(适配到当前屏幕)
        settings.setSupportZoom(true);
        // 将图片调整到适合WebView的大小
        settings.setLoadWithOverviewMode(true);
        //设置内置的缩放控件 若为false,则 该webView不可缩放
        settings.setBuiltInZoomControls(false);

        //支持页面的viewport设置
        settings.setUseWideViewPort(true);

        //获取屏幕属性
        DisplayMetrics metrics = this.context.getResources().getDisplayMetrics();
        // 屏幕密度dpi
        int density = metrics.densityDpi;
        // Only exact low, medium and high dpi values pick a zoom; a 480 dpi screen matches none
        // and keeps the WebView default.
        if (density == DisplayMetrics.DENSITY_LOW) {
            settings.setDefaultZoom(WebSettings.ZoomDensity.CLOSE);
        } else if (density == DisplayMetrics.DENSITY_MEDIUM) {
            settings.setDefaultZoom(WebSettings.ZoomDensity.MEDIUM);
        } else if (density == DisplayMetrics.DENSITY_HIGH) {
            settings.setDefaultZoom(WebSettings.ZoomDensity.FAR);
        }

        //调用js代码
        settings.setJavaScriptEnabled(true);
        //不使用缓存
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        // KITKAT is API 19; below it the view renders in software and images are not loaded
        // automatically.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // chromium, enable hardware acceleration
            webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
            //自动加载图片
            settings.setLoadsImagesAutomatically(true);
        } else {
            // older android version, disable hardware acceleration
            webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
            settings.setLoadsImagesAutomatically(false);
        }

        //Return:第二个参数(0~100）
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // For every progress value below 100 showDialog is called again, so it may run
                // many times during one load; at 100 the dialog is closed.
                if (newProgress == 100) {
                    //关闭加载框
                    dismissDialog();
                } else {
                    showDialog();
                }
            }
        });

        webView.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning true in every case means the WebView never navigates on its own: a
                // link containing "from=app", e.g. "page.html?from=app", is loaded in place, and
                // any other link is dropped.
                if (url.contains("from=app")) {
                    view.loadUrl(url);
                }
                return true;
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // 证书无效时不继续加载
                handler.cancel();
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }
        });

        //同意条款
        tvAccompanyConsent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Dismissing first closes the popup before the acceptance is stored, so a later
                // initView skips scheduling it.
                popupWindow.dismiss();

                //Statement 是否同意云课学习平台服务及隐私条款
                SPUtil.saveData(AccompanyFragment.this.context,"Statement","YES");

            }
        });

        //拒绝条款
        tvAccompanyOppose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Refusing ends the process, so the app cannot be used until the terms are
                // accepted.
                System.exit(0);
            }
        });

    }
}
