/*
 * Shows one course: it loads the course detail, follow state and purchase state from the server
 * and switches the price, purchase and audio views to match the login and shop flags kept in
 * SPUtil. The lesson list goes to MyService's static videolistNew, which the mini player reads
 * again in onRestart. The activity binds MyService and drives its binder for the free preview and
 * the mini player; the binder only arrives later through conn. Sharing sends a course web page to
 * WeChat chat or timeline. onDestroy stops the service's player and resets its shared static
 * fields for the next course screen.
 */
package com.example.bunnycloudclass.play;

import android.app.Dialog;
import android.app.Notification;
import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.IBinder;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.RemoteViews;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.jzvd.JZVideoPlayer;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.example.bunnycloudclass.R;
import com.example.bunnycloudclass.base.BaseMapActivity;
import com.example.bunnycloudclass.base.Bus;
import com.example.bunnycloudclass.base.MyProgressBaseActivity;
import com.example.bunnycloudclass.base.SPUtil;
import com.example.bunnycloudclass.base.ToastUtil;
import com.example.bunnycloudclass.login.LoginActivity;
import com.example.bunnycloudclass.login.MineAmendPhoneActivity;
import com.example.bunnycloudclass.music.CustomActivity;
import com.example.bunnycloudclass.music.GifView;
import com.example.bunnycloudclass.service.MyService;
import com.example.bunnycloudclass.wxapi.WXHelper;
import com.example.bunnycloudclass.wxapi.WXParam;
import com.makeramen.roundedimageview.RoundedImageView;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;

/**
 * 课程界面
 */

public class PlayAllActivity extends BaseMapActivity implements View.OnClickListener {


    private static final String NotificationDemo_Action = "com.andyidea.notification.NotificationDemo_Action";
    @BindView(R.id.iv_play_exit)
    ImageView ivPlayExit;
    @BindView(R.id.tv_play_share)
    ImageView tvPlayShare;
    @BindView(R.id.rv_play_all)
    RecyclerView recyclerView;
    @BindView(R.id.tv_details)
    TextView tvDetails;
    @BindView(R.id.tv_play_price)
    TextView tvPlayPrice;
    @BindView(R.id.tv_play_old_price)
    TextView tvPlayOldPrice;
    @BindView(R.id.rv_music_tx)
    RoundedImageView rvMusicTx;
    @BindView(R.id.tv_play_attention)
    TextView tvPlayAttention;
    @BindView(R.id.ll_play_purchase)
    LinearLayout llPlayPurchase;
    @BindView(R.id.rv_music_bf)
    RelativeLayout rvMusicBf;
    @BindView(R.id.tv_music_title)
    TextView tvMusicTitle;
    @BindView(R.id.ll_play_music)
    LinearLayout llPlayMusic;
    @BindView(R.id.ll_play_attention)
    LinearLayout llPlayAttention;
    @BindView(R.id.ll_music_zt)
    LinearLayout llMusicZt;
    @BindView(R.id.ll_gif_view)
    LinearLayout llGifView;
    /**
     * True means the next tap on ll_music_mf starts or resumes playback; false means it pauses.
     * Only that click handler changes it.
     */
    private boolean isPlay = true;
    @BindView(R.id.ll_music_mf)
    LinearLayout llMusicMf;
    @BindView(R.id.ghost_view)
    GifView ghostView;
    @BindView(R.id.ghost_view_b)
    GifView ghostViewB;
    @BindView(R.id.ll_play_yg)
    LinearLayout llPlayYg;
    @BindView(R.id.ll_play_exit)
    LinearLayout llPlayExit;
    /**
     * Comes from the launching intent and goes into every request and share link. When it is
     * empty, no request is sent at all.
     */
    private String groupId;
    /**
     * An empty new_key means logged out, and tapping share, follow or buy then opens
     * LoginActivity. new_key is read only in onCreate. The father_distribution value goes with the
     * follow and purchase-state requests, while distribution_id goes into the share link. s_name
     * and price stay null until the course detail arrives, and the purchase screen receives them
     * as they are at tap time.
     */
    private String new_key, shareDistributionId, distributionId, phone, s_name, price;
    private RemoteViews contentView;
    public Notification notification;
    /**
     * Set only when the first lesson has a non-empty audio URL. While it is null, ll_play_music
     * shows a toast instead of opening the player.
     */
    private String audiourl;
    private String cover;
    /**
     * Static, and assigned only in onServiceConnected, so it is still null until the binding made
     * at the end of onCreate completes.
     */
    public static MyService.MyBinder myBinder;
    private boolean isBound;
    /**
     * Keeps the binder and the bound flag. A null binder from the service is ignored, so myBinder
     * keeps its earlier value.
     */
    private ServiceConnection conn = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            if (service != null) {
                myBinder = (MyService.MyBinder) service;
                isBound = true;
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            isBound = false;
        }
    };
    /**
     * intro is filled by the course detail and used as the share description. err_ok holds the
     * first element of the latest list published on the "err_ok" bus channel.
     */
    private String intro, err_ok;
    private Bus busInstance;
    /**
     * Replaced on every onResume. onDestroy unregisters only the instance held at that point.
     */
    private Bus.ISubscriberArrayList iSubscriberArrayList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.play_details_all_activity);
        // Binding must come before the listener calls below, because the annotated view fields are
        // null until bound.
        ButterKnife.bind(this);
        ivPlayExit.setOnClickListener(this);
        llPlayAttention.setOnClickListener(this);
        llPlayPurchase.setOnClickListener(this);
        tvPlayShare.setOnClickListener(this);
        llPlayMusic.setOnClickListener(this);
        tvDetails.setOnClickListener(this);
        rvMusicBf.setOnClickListener(this);
        llMusicMf.setOnClickListener(this);
        ghostViewB.setMovieResource(R.raw.icon_raido);

        // The preferences are read before the groupId branch below, because it picks the requests
        // by whether new_key is empty.
        new_key = (String) SPUtil.getData(mContext, "new_key", "");//  先判断是否登录
        shareDistributionId = (String) SPUtil.getData(mContext, "father_distribution", "");//分享的ID
        distributionId = (String) SPUtil.getData(mContext, "distribution_id", "");
        busInstance = Bus.getInstance();
        // Expects the launching intent to carry extras holding "groupId".
        groupId = getIntent().getExtras().getString("groupId");
        Log.i("groupId", "groupId:" + groupId);
        // A logged-out user gets the visible buy-after-login button. A logged-in user gets the
        // follow and purchase-state queries, whose replies set the views. The detail request and
        // the lesson list run in both cases.
        if (!TextUtils.isEmpty(groupId)) {
            if (TextUtils.isEmpty(new_key)) {
                tvDetails.setVisibility(View.VISIBLE);
            } else {
                onIfusercollect();

                onApiUserIfGroup();
            }
            initView();
            PlayAllRecyclerView playAllRecyclerView = new PlayAllRecyclerView(mContext, groupId, recyclerView);
            // A one-column grid, so the lessons show as a single vertical list.
            recyclerView.setLayoutManager(new GridLayoutManager(mContext, 1));
            recyclerView.setAdapter(playAllRecyclerView);
        } else {
            // With no groupId only a toast appears. No request is sent and audiourl stays null.
            ToastUtil.showToast(mContext, "此课程暂未上架，详情请联系客服");
        }
         // Runs whether or not groupId is set. BIND_AUTO_CREATE starts the service if needed, and
         // myBinder is set only once onServiceConnected is called.
         bindService(new Intent(mContext, MyService.class), conn, BIND_AUTO_CREATE);
    }


    /**
     * Rebuilds the mini player from MyService's static flags. It reads videolistNew at
     * playingPosition as initView filled it; with no lessons there (no course, a failed detail or
     * an empty list) the cover and title stay as they are.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        if (MyService.paused) {
            llMusicZt.setVisibility(View.VISIBLE);
            llGifView.setVisibility(View.GONE);
        } else {
            llMusicZt.setVisibility(View.GONE);
            llGifView.setVisibility(View.VISIBLE);
        }

        if (MyService.videolistNew != null && !MyService.videolistNew.isEmpty()) {
            // The index comes from the service's shared playingPosition, so it must lie inside the
            // list that initView stored.
            cover = MyService.videolistNew.get(MyService.playingPosition).getCover();
            Glide.with(mContext).load(cover).into(rvMusicTx);
            tvMusicTitle.setText(MyService.videolistNew.get(MyService.playingPosition).getTitle());
        }

    }


    @Override
    public void onPause() {
        super.onPause();
        // Releases any JZVideoPlayer instances when the screen leaves the foreground.
        JZVideoPlayer.releaseAllVideos();
    }

    @Override
    public void onBackPressed() {
        // backPress returns true when the video player used the key itself, for example to leave
        // fullscreen. The activity then stays open.
        if (JZVideoPlayer.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void onClick(View view) {
        // Purchase and the not-yet-bought details button share one branch. Audio preview and the
        // mini player each switch their own state.
        switch (view.getId()) {
            case R.id.iv_play_exit:
                finish();
                break;
            case R.id.tv_play_share://分享
                // Sharing needs a login and a distribution id. Without the id only a toast
                // appears, and with it the bottom share dialog opens.
                if (TextUtils.isEmpty(new_key)) {
                    enterActivity(LoginActivity.class);
                } else {
                    if (TextUtils.isEmpty(distributionId)) {
                        ToastUtil.showToast(mContext, "您没有分享权限");
                    } else {
                        wxBindShare();
                    }

                }
                break;
            case R.id.ll_play_attention://关注
                if (TextUtils.isEmpty(new_key)) {
                    enterActivity(LoginActivity.class);
                } else {
                    onAttention();
                }
                break;
            case R.id.ll_play_music://音乐播放
                // The full player opens only after initView has found an audio URL on the first
                // lesson. CustomActivity receives just the groupId.
                if (audiourl != null && !audiourl.equals("")) {
                    Bundle bundle = new Bundle();
                    bundle.putString("groupId", groupId);
                    enterActivity(bundle, CustomActivity.class);

                } else {
                    ToastUtil.showToast(mContext, "此课程暂未上架，详情请联系客服");
                }
                break;

            case R.id.ll_play_purchase://购买
            case R.id.tv_details://未开店购买
                if (TextUtils.isEmpty(new_key)) {
                    enterActivity(LoginActivity.class);
                } else {
                    // The phone is read again on each tap, so a number saved on
                    // MineAmendPhoneActivity counts on the next tap. The price is passed under the
                    // key "commission".
                    phone = (String) SPUtil.getData(mContext, "phone", "");
                    if (phone.equals("")) {
                        enterActivity(MineAmendPhoneActivity.class);
                    } else {
                        Bundle bundle = new Bundle();
                        bundle.putString("groupId", groupId);
                        bundle.putString("s_name", s_name);
                        bundle.putString("commission", price);
                        bundle.putString("phone", phone);
                        enterActivity(bundle, PlayPurchaseActivity.class);
                    }
                }
                break;
            // isPlay starts true. The first tap starts playback, resuming audiourl if
            // MyService.firstPlay is set; the next tap stops it. The two states then keep
            // alternating.
            case R.id.ll_music_mf://点击免费试听
                if (isPlay) {
                    // On first play, callPlayFirst starts the service on audiourl. Later taps only
                    // resume what the service already loaded.
                    if (MyService.firstPlay) {
                        myBinder.callPlayFirst(audiourl);
                    } else {
                        myBinder.callResume();
                    }
                    isPlay=false;


                } else {
                    myBinder.callPause();
                    isPlay=true;
                }
                break;
            // Same visibility rule as onRestart. When paused is true, the GIF is shown and
            // playback starts; otherwise the pause layout returns and playback stops.
            case R.id.rv_music_bf:
                if (MyService.paused) {
                    llMusicZt.setVisibility(View.GONE);
                    llGifView.setVisibility(View.VISIBLE);
                    if (MyService.firstPlay) {
                        myBinder.callPlayFirst(audiourl);
                    } else {
                        myBinder.callResume();
                    }
                } else {
                    llMusicZt.setVisibility(View.VISIBLE);
                    llGifView.setVisibility(View.GONE);
                    myBinder.callPause();
                }

                break;

        }
    }

    /**
     * 关注
     */
    private void onAttention() {
        // mapParam comes from the base activity and is shared by all requests here. Entries put by
        // an earlier call stay in it.
        mapParam.put("new_key", new_key);
        mapParam.put("group_id", groupId);
        requestPost("api.php?g=api&c=Yun&a=collect" + "&share_distribution_id=" + shareDistributionId, mapParam, false, new MyProgressBaseActivity.RequestCallbackData() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(String msg) {
                // On status 200 the follow state is queried again, so the label shows the server's
                // new state. The server's info text is shown in a toast either way.
                if (!TextUtils.isEmpty(msg)) {
                    CollectBean collectBean = JSON.parseObject(msg, CollectBean.class);
                    if (collectBean.getStatus() == 200) {
                        onIfusercollect();
                        ToastUtil.showToast(mContext, collectBean.getInfo());

                    } else {
                        ToastUtil.showToast(mContext, collectBean.getInfo());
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

    private void initView() {
        Log.i("oiuytr", "groupId:" + groupId);
        // The group_id goes in the URL. mapParam is sent too, with whatever keys earlier calls
        // left in it.
        requestPost("api.php?g=api&c=Yun&a=groupCourseDetail" + "&group_id=" + groupId, mapParam, false, new MyProgressBaseActivity.RequestCallbackData() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(String msg) {
                PlayAllDataBean dataBean = JSON.parseObject(msg, PlayAllDataBean.class);
                // Any status other than 200 leaves every view and MyService.videolistNew
                // unchanged.
                if (dataBean.getStatus() == 200) {
                    s_name = dataBean.getMsg().getS_name();
                    intro = dataBean.getMsg().getIntro();
                    price = dataBean.getMsg().getPrice();
                    // The button text depends only on whether new_key was set when onCreate ran.
                    if (TextUtils.isEmpty(new_key)) {
                        tvDetails.setText("登录后观看:  ¥" + price + "元");
                    } else {
                        tvDetails.setText("立即购买:  ¥" + price + "元");
                    }
                    tvPlayPrice.setText("¥" + price + "元");
                    tvPlayOldPrice.setText(dataBean.getMsg().getOld_price());
                    // The flag is set on the view's own Paint, so the old price is drawn struck
                    // through.
                    tvPlayOldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);//删除线
                    // Replaces the service's shared lesson list, which onRestart and the service's
                    // callers read from.
                    MyService.videolistNew = dataBean.getMsg().getVideolist_new();
                    if (MyService.videolistNew != null && !MyService.videolistNew.isEmpty()) {
                        // Only the first lesson's audio feeds the preview. If it is empty,
                        // audiourl keeps its old value.
                        String firstAudiourl = MyService.videolistNew.get(0).getAudiourl();
                        if (firstAudiourl != null && !firstAudiourl.equals("")) {
                            audiourl = firstAudiourl;
                            // The free-preview button is shown here only for logged-out users. For
                            // logged-in users, onApiUserIfGroup decides.
                            if (TextUtils.isEmpty(new_key)) {
                                llMusicMf.setVisibility(View.VISIBLE);
                            }
                        }
                        // Cover and title come from the lesson at the shared playingPosition. That
                        // is 0 on a fresh screen, because onDestroy resets it, so lesson 0 is
                        // shown.
                        cover = dataBean.getMsg().getVideolist_new().get(MyService.playingPosition).getCover();
                        Glide.with(mContext).load(cover).into(rvMusicTx);
                        tvMusicTitle.setText(MyService.videolistNew.get(MyService.playingPosition).getTitle());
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
     * 是否关注
     */
    private void onIfusercollect() {
        mapParam.put("new_key", new_key);
        mapParam.put("group_id", groupId);
        requestPost("api.php?g=api&c=Yun&a=apiIfUserCollect", mapParam, false, new MyProgressBaseActivity.RequestCallbackData() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(String msg) {
                CollectBean collectBean = JSON.parseObject(msg, CollectBean.class);
                // Status 0 sets the "follow" label, and any other value sets the "unfollow" label.
                int status = collectBean.getStatus();//0未关注，1已关注
                if (status == 0) {
                    tvPlayAttention.setText("关注该课程");
                } else {
                    tvPlayAttention.setText("取消关注");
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
     * 是否购买
     */
    private void onApiUserIfGroup() {
        // The key, group and share distribution id go in the URL. mapParam is posted alongside.
        requestPost("api.php?g=api&c=Yun&a=apiUserIfGroup" + "&new_key=" + new_key + "&group_id=" + groupId + "&share_distribution_id=" + shareDistributionId, mapParam, false, new MyProgressBaseActivity.RequestCallbackData() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(String msg) {
                PlayUserIfGroupDataBean dataBean = JSON.parseObject(msg, PlayUserIfGroupDataBean.class);
                PlayUserIfGroupDataBean.MsgBean msgBean = dataBean.getMsg();
                if (dataBean.getStatus() == 200) {
                    String res = msgBean.getRes();///0未购买，1已购买
                    // A stored open_shop of "Y" is checked before res. With open_shop "Y" and res
                    // "0", the purchased layout is still shown.
                    String open_shop = (String) SPUtil.getData(mContext, "open_shop", "");
                    if (open_shop.equals("Y")) {
                        llPlayMusic.setVisibility(View.VISIBLE);
                        llMusicMf.setVisibility(View.GONE);
                        tvDetails.setVisibility(View.GONE);
                        llPlayYg.setVisibility(View.VISIBLE);
                        llPlayPurchase.setVisibility(View.GONE);
                    } else if (res.equals("0")) {
                        llPlayMusic.setVisibility(View.GONE);
                        llMusicMf.setVisibility(View.VISIBLE);
                        tvDetails.setVisibility(View.VISIBLE);
                        llPlayYg.setVisibility(View.GONE);
                        llPlayPurchase.setVisibility(View.VISIBLE);
                    } else {
                        llPlayMusic.setVisibility(View.VISIBLE);
                        llMusicMf.setVisibility(View.GONE);
                        tvDetails.setVisibility(View.GONE);
                        llPlayYg.setVisibility(View.VISIBLE);
                        llPlayPurchase.setVisibility(View.GONE);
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

    @Override
    protected void onResume() {
        super.onResume();
        //一、注册消息
        iSubscriberArrayList = new Bus.ISubscriberArrayList() {
            @Override
            public void onSubscribeArrayList(ArrayList<String> obj) {
                if (obj != null) {
                    err_ok = obj.get(0);
                }
            }
        };
        busInstance.registerArrayList("err_ok", iSubscriberArrayList);
        // Follow and purchase state are requested again on every resume, so coming back from the
        // purchase screen refreshes the views. Both requests also run right after onCreate,
        // because onResume follows it.
        if (!TextUtils.isEmpty(new_key)) {
            onIfusercollect();
            onApiUserIfGroup();
        }
    }

    /**
     * 分享
     */
    private void wxBindShare() {
        // The inflated view gets layout params only once it is set on the dialog. Its width is
        // then set to the full screen width, and the dialog sits at the bottom.
        final Dialog bottomDialog = new Dialog(this, R.style.BottomDialog);
        View contentView = LayoutInflater.from(this).inflate(R.layout.item_play_wx_share, null);
        TextView tvShareHy = contentView.findViewById(R.id.tv_share_hy);//分享到微信好友
        TextView tvSharePyq = contentView.findViewById(R.id.tv_share_pyq);//分享到朋友圈
        LinearLayout llShareOff = contentView.findViewById(R.id.ll_share_off);//分享取消
        bottomDialog.setContentView(contentView);
        ViewGroup.LayoutParams layoutParams = contentView.getLayoutParams();
        layoutParams.width = getResources().getDisplayMetrics().widthPixels;
        contentView.setLayoutParams(layoutParams);
        bottomDialog.getWindow().setGravity(Gravity.BOTTOM);
        bottomDialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);
        bottomDialog.show();
        // Each option dismisses the dialog first. The two share options then send the same page to
        // different WeChat scenes.
        llShareOff.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bottomDialog.dismiss();
            }
        });
        tvShareHy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bottomDialog.dismiss();
                wxBindShareFriend();
            }
        });
        tvSharePyq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bottomDialog.dismiss();
                wxBindShareCircle();
            }
        });
    }

    /**
     * 分享到微信好友
     */
    private void wxBindShareFriend() {
        IWXAPI mIWXApi;//微信api
        // The WeChat API is created and registered on every share. If WXHelper finds no WeChat
        // app, only a toast appears.
        mIWXApi = WXAPIFactory.createWXAPI(this, WXParam.APP_ID, true);
        mIWXApi.registerApp(WXParam.APP_ID);
        if (WXHelper.isWxAppInstalled(mContext, mIWXApi)) {
            WXWebpageObject webpage = new WXWebpageObject();
            // The link carries the course's group_id and the user's own distributionId, not the
            // father_distribution id.
            webpage.webpageUrl = "http://www.course-share.example/wap.php?g=Wap&c=Yunke&a=groupdetail" + "&group_id=" + groupId + "&share_distribution_id=" + distributionId;
            WXMediaMessage msg = new WXMediaMessage(webpage);
            msg.title = s_name;
            msg.description = intro;
            SendMessageToWX.Req req = new SendMessageToWX.Req();
            req.transaction = "webpage";
            req.message = msg;
            // WXSceneSession sends the page to a chat, while the timeline variant below uses
            // WXSceneTimeline.
            req.scene = SendMessageToWX.Req.WXSceneSession;
            mIWXApi.sendReq(req);
        } else {
            ToastUtil.showToast(mContext, "您还没有安装微信客户端");
        }
    }

    /**
     * 分享到朋友圈
     */
    private void wxBindShareCircle() {

        IWXAPI mIWXApi;//微信api
        // Same steps as wxBindShareFriend, including the link and message fields. Only the scene
        // differs.
        mIWXApi = WXAPIFactory.createWXAPI(this, WXParam.APP_ID, true);
        mIWXApi.registerApp(WXParam.APP_ID);
        if (WXHelper.isWxAppInstalled(mContext, mIWXApi)) {
            WXWebpageObject webpage = new WXWebpageObject();
            webpage.webpageUrl = "http://www.course-share.example/wap.php?g=Wap&c=Yunke&a=groupdetail" + "&group_id=" + groupId + "&share_distribution_id=" + distributionId;
            WXMediaMessage msg = new WXMediaMessage(webpage);
            msg.title = s_name;
            msg.description = intro;
            SendMessageToWX.Req req = new SendMessageToWX.Req();
            req.transaction = "webpage";
            req.message = msg;
            // WXSceneTimeline posts the page to the user's timeline instead of a chat.
            req.scene = SendMessageToWX.Req.WXSceneTimeline;
            mIWXApi.sendReq(req);
        } else {
            ToastUtil.showToast(mContext, "您还没有安装微信客户端");
        }
    }


    @Override
    protected void onDestroy() {
        // Releases the service's static player, then resets the shared playback state to its
        // starting values (track 0, selectedPosition -1, both flags true), so the next course
        // screen starts from the first track. Stopping and unbinding the service come after the release.
        busInstance.unregisterArrayList("err_ok", iSubscriberArrayList);
        // The player is stopped and then released, so the later stopService finds it already
        // released.
        MyService.mediaPlayer.stop();
        MyService.mediaPlayer.release();
        MyService.playingPosition = 0;
        MyService.selectedPosition = -1;
        MyService.firstPlay = true;
        MyService.paused = true;
        // The service is stopped before it is unbound, and both happen after the static fields are
        // reset above.
        stopService(new Intent(mContext, MyService.class));
        unbindService(conn);
        // The notification with id 111123 is cancelled only while notificationHidden is false, and
        // the flag is set back to true afterwards.
        if (!MyService.notificationHidden) {
            MyService.notificationManager.cancel(111123);
            MyService.notificationHidden = true;
        }
        super.onDestroy();
    }

    //监听返回键
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key goes through onBackPressed, which leaves a fullscreen player first, and is
        // reported handled.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            onBackPressed();
            return true;
        }
        // Every key other than back goes to the default handling.
        return super.onKeyDown(keyCode, event);
    }

}
