/*
 * A five-row course playback page: one adapter supplies a video player header, a course summary, a
 * tabbed outline, a presenter strip and a notice row. Each row's holder fetches the same
 * groupCourseDetail record for groupId on its own and fills its views from the parsed
 * PlayAllDataBean. All rows share one JZVideoPlayerStandard held by the outer adapter. The header
 * row and the outline's episode list both start playback through onPlayAllVideoUrl, which reloads
 * that player. Paid episodes first need the stored "new_key" login value and a second request that
 * returns the real video URL.
 */
package com.example.bunnycloudclass.play;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.hardware.SensorManager;
import android.media.MediaMetadataRetriever;
import android.media.ThumbnailUtils;
import android.os.Build;
import android.provider.MediaStore;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.jzvd.JZVideoPlayer;
import cn.jzvd.JZVideoPlayerStandard;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.example.bunnycloudclass.HomeActivity;
import com.example.bunnycloudclass.R;
import com.example.bunnycloudclass.base.SPUtil;
import com.example.bunnycloudclass.base.ToastUtil;
import com.example.bunnycloudclass.base.WebViewVideoActivity;
import com.example.bunnycloudclass.base.fragment.MyProgressRecyclerView;
import com.example.bunnycloudclass.base.fragment.RecyclerViewHolderBase;
import com.example.bunnycloudclass.login.LoginActivity;
import com.example.bunnycloudclass.mine.giftbag.MinePartnerActivity;
import com.example.bunnycloudclass.mine.store.MineStoreActivity;
import com.example.bunnycloudclass.music.CustomActivity;
import com.example.bunnycloudclass.play.head.HeadViewAdapter;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.makeramen.roundedimageview.RoundedImageView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Row types are fixed by position, not by data. getItemCount always reports 5, and getItemViewType
 * maps positions 0 to 4 onto RV_VIDEO_PLAY through RV_NOTICE.
 */
public class PlayAllRecyclerView extends RecyclerView.Adapter {

    /**
     * Guards the first-episode setup inside the header row's response handler so it runs once per
     * adapter. It is cleared only when the episode list came back non-empty, so an empty list
     * leaves it true for a later response.
     */
    private boolean autoPlay = true;
    private LayoutInflater inflater;
    private Context context;
    /**
     * Course id sent with every request: the course detail query, the paid single-video query, the
     * history record and the extras passed to the audio and accompany screens.
     */
    private String groupId;
    /**
     * The outer list that hosts these rows; the episode list scrolls it back to position 0 so the
     * player row is on screen when an episode starts.
     */
    private RecyclerView rvPlayAll;
    /**
     * Assigned when the video row's holder is constructed. onPlayAllVideoUrl and the header row
     * both write to it, so the video holder must exist before any episode is played.
     */
    public JZVideoPlayerStandard jzPlayerStandard;
    /**
     * Type constants double as row positions: position 0 yields type 0, and so on up to position 4
     * yielding type 4.
     */
    public static final int RV_VIDEO_PLAY = 0;
    public static final int RV_HEAD = 1;
    public static final int RV_OUTLINE = 2;
    public static final int RV_INTRODUCE = 3;
    public static final int RV_NOTICE = 4;

    /**
     * Scratch value rewritten on every getItemViewType call; nothing else reads it.
     */
    private int currentType = RV_VIDEO_PLAY;
    /**
     *视频区首次绑定后置为"1"
     */
    private String bindState = "0";

    public PlayAllRecyclerView(Context context, String groupId, RecyclerView rvPlayAll) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.groupId = groupId;
        this.rvPlayAll = rvPlayAll;
    }


    /**
     * Inflates a different layout per type with a null parent, so layout params are not taken from
     * the outer list. The trailing null is reachable only for a type outside 0 to 4, which
     * getItemViewType never returns.
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == RV_VIDEO_PLAY) {
            return new VideoPlayHolder(context, inflater.inflate(R.layout.video_head_view, null));
        } else if (viewType == RV_HEAD) {
            return new HeadViewHolder(context, inflater.inflate(R.layout.video_section_two_view, null));
        } else if (viewType == RV_OUTLINE) {
            return new OutlineHolder(context, inflater.inflate(R.layout.video_view_outline, null));
        } else if (viewType == RV_INTRODUCE) {
            return new InTroduceHolder(context, inflater.inflate(R.layout.video_view_introduce, null));
        } else if (viewType == RV_NOTICE) {
            return new NoticeHolder(context, inflater.inflate(R.layout.video_view_notice, null));
        }
        return null;
    }

    /**
     * Dispatches on the type of the position rather than on the holder class. For example,
     * position 2 gives RV_OUTLINE, so the holder is cast to OutlineHolder and its setData runs.
     * Every rebind of rows 1 to 4 issues a fresh network request.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) == RV_VIDEO_PLAY) {
            VideoPlayHolder videoPlayHolder = (VideoPlayHolder) holder;
            // The video row is filled only on its first bind. Rebinding after recycling or a data
            // change then does not reset the player or repeat the course request.
            if (bindState.equals("0")) {
                videoPlayHolder.setData();
                bindState = "1";
            }
        } else if (getItemViewType(position) == RV_HEAD) {
            HeadViewHolder headViewHolder = (HeadViewHolder) holder;
            headViewHolder.setData();
        } else if (getItemViewType(position) == RV_OUTLINE) {
            OutlineHolder outlineHolder = (OutlineHolder) holder;
            outlineHolder.setData();
        } else if (getItemViewType(position) == RV_INTRODUCE) {
            InTroduceHolder inTroduceHolder = (InTroduceHolder) holder;
            inTroduceHolder.setData();
        } else if (getItemViewType(position) == RV_NOTICE) {
            NoticeHolder noticeHolder = (NoticeHolder) holder;
            noticeHolder.setData();
        }
    }

    /**
     * Header row: the player, the presenter name and avatar, an audio panel that replaces the
     * player when the first episode has no video URL, and an accompany entry.
     */
    class VideoPlayHolder extends RecyclerViewHolderBase {
        private ImageView ivBjLv;
        private CircleImageView iv_mine_circle;
        private TextView tv_mine_name;
        private RelativeLayout rlAccompany;
        private Context context;
        SensorManager sensorManager;
        JZVideoPlayer.JZAutoFullscreenListener jzAutoFullscreenListener;
        private RelativeLayout rvYinPin;

        /**
         * Captures the player view into the adapter's shared field, which makes it the target of
         * every later onPlayAllVideoUrl call.
         */
        public VideoPlayHolder(Context context, View ItemView) {
            super(ItemView);
            this.context = context;
            jzPlayerStandard = itemView.findViewById(R.id.jz_player_standard);
            tv_mine_name = itemView.findViewById(R.id.tv_mine_name);
            iv_mine_circle = itemView.findViewById(R.id.iv_mine_circle);
            rlAccompany = itemView.findViewById(R.id.rl_accompany);
            rvYinPin =  itemView.findViewById(R.id.rv_yin_pin);
            ivBjLv =  itemView.findViewById(R.id.iv_bj_lv);
        }

        /**
         * Resets the player to an empty URL with a background image right away, then loads the
         * course detail. After a 200 response it sets up the first episode, records history and
         * wires the accompany button.
         */
        public void setData() {
            //设置背景颜色
            Glide.with(context).load(R.drawable.tu_play_bj).into(jzPlayerStandard.thumbImageView);
            // An empty URL puts the player in list-window mode showing only its thumbnail until a
            // real episode URL is supplied.
            jzPlayerStandard.setUp("", JZVideoPlayer.SCREEN_WINDOW_LIST, "");
            // The stored display name decides the header text. When it is empty, the platform's
            // default title is shown and the avatar is left untouched; otherwise the stored avatar
            // URL is loaded too.
            String nameYunke = (String) SPUtil.getData(context, "name_yun", "");
            if (nameYunke.equals("")) {
                tv_mine_name.setText("云课学习平台");
            } else {
                String headImgUrl = (String) SPUtil.getData(context, "headimg", "");
                Glide.with(context).load(headImgUrl).into(iv_mine_circle);
                tv_mine_name.setText(nameYunke);
            }
            // Relative path handed to requestPostAll, unlike the absolute URLs passed straight to
            // OkGo further down.
            String httpUrl = "api.php?g=api&c=Yun&a=groupCourseDetail&group_id=" + groupId;
            requestPostAll(httpUrl, mapParam, false, new MyProgressRecyclerView.RequestCallbackNoData() {
                @Override
                public void onStart() {

                }

                @Override
                public void onSuccess(String response) {
                    if (!TextUtils.isEmpty(response)) {
                        // Any status other than 200 leaves the row as the initial placeholder: no
                        // player setup, no history, and no accompany click handler.
                        PlayAllDataBean headDataBean = JSON.parseObject(response, PlayAllDataBean.class);
                        if (headDataBean.getStatus() == 200) {
                            PlayAllDataBean.MsgBean msgBean = headDataBean.getMsg();
                            // These player settings are static on the player classes, so landscape
                            // fullscreen and the hidden toolbar apply to every player in the
                            // process, not only this row.
                            sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
                            jzAutoFullscreenListener = new JZVideoPlayer.JZAutoFullscreenListener();
                            JZVideoPlayer.FULLSCREEN_ORIENTATION = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
                            jzPlayerStandard.thumbImageView.setScaleType(ImageView.ScaleType.FIT_XY);
                            JZVideoPlayerStandard.TOOL_BAR_EXIST = false;
                            List<PlayAllDataBean.MsgBean.VideolistNewBean> videolistNew = msgBean.getVideolist_new();
                            // Only the first episode (index 0) drives the header. Later episodes
                            // are started from the outline list.
                            if (videolistNew != null && !videolistNew.isEmpty()) {
                                if (autoPlay) {
                                    //音频状态
                                    if (videolistNew.get(0).getVideourl().equals("")) {
                                        //显示音频
                                        ivBjLv.setVisibility(View.VISIBLE);
                                        // Audio mode, chosen when episode 0 has an empty video
                                        // URL: the cover fills the background, the audio panel
                                        // appears and the player is hidden. Any non-empty URL
                                        // reverses all three visibilities.
                                        Glide.with(context).load(videolistNew.get(0).getCover()).into(ivBjLv);
                                        rvYinPin.setVisibility(View.VISIBLE);
                                        jzPlayerStandard.setVisibility(View.GONE);
                                    } else {
                                        //隐藏音频
                                        ivBjLv.setVisibility(View.GONE);
                                        rvYinPin.setVisibility(View.GONE);
                                        jzPlayerStandard.setVisibility(View.VISIBLE);
                                    }
                                    // The audio panel opens the separate audio screen for the same
                                    // course. The listener is set in both modes, but the panel is
                                    // visible only in audio mode.
                                    rvYinPin.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            Intent intent = new Intent(context, CustomActivity.class);
                                            intent.putExtra("groupId", groupId);
                                            context.startActivity(intent);
                                        }
                                    });
                                    //视频状态处理
                                    if (videolistNew.get(0).getIsfree().equals("1")) {
                                        //免费视频
                                        onPlayAllVideoUrl(videolistNew.get(0).getVideourl(), videolistNew.get(0).getCover());

                                    } else {
                                        // Paid branch, taken when isfree is anything other than
                                        // "1". Without a stored login key only a toast appears; no
                                        // request is made and no login screen opens.
                                        final String new_key = (String) SPUtil.getData(context, "new_key", "");
                                        if (TextUtils.isEmpty(new_key)) {
                                            Toast.makeText(context, "请先登录APP", Toast.LENGTH_SHORT).show();
                                        } else {
                                            //付费视频
                                            String vid = videolistNew.get(0).getId();
                                            // The paid URL is requested per episode with the login
                                            // key in the query string. The response carries the
                                            // playable URL and cover for that vid only.
                                            String singleUrl = "https://www.cloudcourse.example/api.php?g=api&c=Yun&a=videoUrlPlaySingle&group_id=" + groupId + "&vid=" + vid + "&new_key=" + new_key;
                                            // The callback runs after the request completes, so
                                            // the null-URL call just below has already shown the
                                            // list cover by then.
                                            OkGo.<String>get(singleUrl).execute(new StringCallback() {
                                                @Override
                                                public void onSuccess(Response<String> response) {
                                                    String body = response.body();
                                                    // Parsed as PlayVideoLiveDataBean. A missing msg
                                                    // means the server refused, and its error message is
                                                    // shown as a toast instead of playing.
                                                    PlayVideoLiveDataBean playVideoDataBean = JSON.parseObject(body, PlayVideoLiveDataBean.class);
                                                    if (!TextUtils.isEmpty(body)) {
                                                        try {
                                                            PlayVideoLiveDataBean.MsgBean msgBean = playVideoDataBean.getMsg();
                                                            JSONObject jsonObject = new JSONObject(body);
                                                            if (msgBean != null) {
                                                                String videoUrl = msgBean.getVideourl();
                                                                // Stops any running player before handing it the new
                                                                // URL, so two sources never play together.
                                                                JZVideoPlayer.releaseAllVideos();
                                                                String cover = msgBean.getCover();
                                                                onPlayAllVideoUrl(videoUrl, cover);
                                                            } else {
                                                                ToastUtil.showToast(context, playVideoDataBean.getErrorMsg());
                                                            }
                                                        } catch (JSONException e) {
                                                            e.printStackTrace();
                                                        }
                                                    }
                                                }
                                            });
                                        }
                                        // Runs right after the paid request is queued, logged in
                                        // or not. A null URL makes onPlayAllVideoUrl skip setUp
                                        // and only swap the thumbnail to episode 0's cover.
                                        String videoUrl = null;
                                        String cover = videolistNew.get(0).getCover();
                                        onPlayAllVideoUrl(videoUrl, cover);
                                    }
                                    //学习记录
                                    String newKey = (String) SPUtil.getData(context, "new_key", "");
                                    // A study-history record is posted only for logged-in users.
                                    // Its result is ignored in every callback.
                                    if (!TextUtils.isEmpty(newKey)) {
                                        String distributionId = (String) SPUtil.getData(context, "distribution_id", "");
                                        // The login key, course id and stored distribution id are
                                        // put into mapParam and posted to history_recording.
                                        mapParam.put("new_key", newKey);
                                        mapParam.put("group_id", groupId);
                                        mapParam.put("distribution_id", distributionId);
                                        String historyUrl = "api.php?g=api&c=Yun&a=history_recording";
                                        requestPostAll(historyUrl, mapParam, false, new MyProgressRecyclerView.RequestCallbackNoData() {
                                            @Override
                                            public void onStart() {

                                            }

                                            @Override
                                            public void onSuccess(String response) {

                                            }

                                            @Override
                                            public void onError() {

                                            }

                                            @Override
                                            public void onFinish() {

                                            }
                                        });
                                    }
                                    // Cleared after the first episode has been handled, so a later
                                    // response in this holder does not restart playback.
                                    autoPlay = false;
                                }
                            }
                            //伴读
                            rlAccompany.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // The login key is read at click time, not bind time, so
                                    // logging in elsewhere takes effect without rebinding. Without
                                    // a key the login screen opens; with one the accompany web
                                    // view opens for this course.
                                    String new_key = (String) SPUtil.getData(context, "new_key", "");
                                    if (TextUtils.isEmpty(new_key)) {
                                        Intent intent = new Intent(context, LoginActivity.class);
                                        context.startActivity(intent);
                                    } else {
                                        Intent intent = new Intent(context, WebViewVideoActivity.class);
                                        intent.putExtra("groupId", groupId);
                                        context.startActivity(intent);
                                    }
                                }
                            });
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

    }

    /**
     * Summary row: course name, introduction with a red suitable-age suffix, learner count, a
     * horizontal list of buyers and a membership button.
     */
    class HeadViewHolder extends RecyclerViewHolderBase {
        private TextView tvHeadSName;
        private TextView tvIntro;
        private TextView tvVirtualNum;
        private RecyclerView recyclerView;
        private RelativeLayout rlVipPlay;
        private LinearLayoutManager linearLayoutManager;
        private Context context;

        public HeadViewHolder(Context context, View ItemView) {
            super(ItemView);
            this.context = context;
            tvHeadSName = itemView.findViewById(R.id.tv_head_s_name);
            tvIntro = itemView.findViewById(R.id.tv_head_intro);
            recyclerView = itemView.findViewById(R.id.rv_section_two);
            tvVirtualNum = itemView.findViewById(R.id.tv_virtual_num);
            rlVipPlay = itemView.findViewById(R.id.rl_vip_play);
        }

        /**
         * The membership button branches on login and on the stored "open_shop" flag. Only the
         * exact value "Y" counts as an opened shop: it shows a toast and opens the partner screen.
         * Any other value, including empty, opens the store screen.
         */
        public void setData() {
            rlVipPlay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String newKeyTopic = (String) SPUtil.getData(context, "new_key", "");
                    if (TextUtils.isEmpty(newKeyTopic)) {
                        Intent intent = new Intent(context, LoginActivity.class);
                        context.startActivity(intent);
                    } else {
                        //open_shop判断是否开通云店
                        String shopOpen = (String) SPUtil.getData(context, "open_shop", "");
                        if (shopOpen.equals("Y")) {
                            ToastUtil.showToast(context, "您已经开通云店，加入我们成为合伙人");
                            Intent intent = new Intent(context, MinePartnerActivity.class);
                            context.startActivity(intent);
                        } else {
                            Intent intent = new Intent(context, MineStoreActivity.class);
                            context.startActivity(intent);
                        }
                    }
                }
            });

            // The same course detail the video row requests, fetched again for this row.
            String httpUrl = "api.php?g=api&c=Yun&a=groupCourseDetail&group_id=" + groupId;
            requestPostAll(httpUrl, mapParam, false, new MyProgressRecyclerView.RequestCallbackNoData() {
                @Override
                public void onStart() {

                }

                @Override
                public void onSuccess(String response) {
                    if (!TextUtils.isEmpty(response)) {
                        PlayAllDataBean headDataBean = JSON.parseObject(response, PlayAllDataBean.class);
                        if (headDataBean.getStatus() == 200) {
                            PlayAllDataBean.MsgBean msgBean = headDataBean.getMsg();
                            tvHeadSName.setText(msgBean.getS_name());
                            // The age text is wrapped in a font tag and the whole string goes
                            // through Html.fromHtml, so markup inside the server's intro is
                            // rendered too. For example, intro "Reading" with fit_age "3-6"
                            // displays "Reading" followed by "适合:3-6" in red.
                            String introFitAge = msgBean.getIntro() + "<font color='#FF0000'>适合:" + msgBean.getFit_age() + "</font>";
                            tvIntro.setText(Html.fromHtml(introFitAge));
                            tvVirtualNum.setText(msgBean.getVirtual_num() + "人已学习");
                            // A new horizontal layout manager and HeadViewAdapter are built on
                            // each successful response, replacing whatever the inner list showed
                            // before.
                            List<PlayAllDataBean.MsgBean.UserBuyListBean> userBuyList = msgBean.getUser_buy_list();
                            linearLayoutManager = new LinearLayoutManager(context);
                            linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                            HeadViewAdapter adapter = new HeadViewAdapter(userBuyList, context);
                            recyclerView.setLayoutManager(linearLayoutManager);
                            recyclerView.setAdapter(adapter);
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
    }

    /**
     * Outline row with three tabs (introduction, episode list, notice). Each tab highlights its
     * own label in colorFD5169, greys the others with color333 and shows only its own panel.
     */
    class OutlineHolder extends RecyclerViewHolderBase {
        private TextView rbCourseIntroduce;
        private TextView rbCourseList;
        private TextView rbCourseNotice;
        //课程介绍
        private final WebView webView;
        private LinearLayout viewCourseIntroduce;
        //课程公告
        private final WebView webViewXu;
        private LinearLayout viewCourseNotice;
        //课程列表
        private LinearLayout viewCourseList;
        private RecyclerView recyclerView;
        private Context context;

        public OutlineHolder(Context context, View ItemView) {
            super(ItemView);
            this.context = context;
            rbCourseIntroduce = itemView.findViewById(R.id.rb_course_introduce);
            rbCourseList = itemView.findViewById(R.id.rb_course_list);
            rbCourseNotice = itemView.findViewById(R.id.rb_course_notice);
            webView = itemView.findViewById(R.id.web_view);
            viewCourseIntroduce = itemView.findViewById(R.id.view_course_introduce);
            viewCourseNotice = itemView.findViewById(R.id.view_course_notice);
            viewCourseList = itemView.findViewById(R.id.view_course_list);
            recyclerView = itemView.findViewById(R.id.rv_play_order);
            webViewXu = itemView.findViewById(R.id.web_xuzhi);
        }

        /**
         * Tab listeners are attached only after a 200 response because they capture the parsed
         * msgBean. Before that, tapping a tab does nothing.
         */
        public void setData() {
            String httpUrl = "api.php?g=api&c=Yun&a=groupCourseDetail&group_id=" + groupId;
            requestPostAll(httpUrl, mapParam, false, new MyProgressRecyclerView.RequestCallbackNoData() {
                @Override
                public void onStart() {

                }

                @Override
                public void onSuccess(String response) {
                    if (!TextUtils.isEmpty(response)) {
                        PlayAllDataBean headDataBean = JSON.parseObject(response, PlayAllDataBean.class);
                        if (headDataBean.getStatus() == 200) {
                            final PlayAllDataBean.MsgBean msgBean = headDataBean.getMsg();
                            // Nested scrolling is turned off on the episode list so the outer list
                            // handles all scrolling of the page.
                            recyclerView.setNestedScrollingEnabled(false);
                            //课程介绍富文本处理
                            onCourseOrder(webView, msgBean);
                            // Reloads the introduction HTML on every tap of this tab, even though
                            // it was already loaded when the data first arrived.
                            rbCourseIntroduce.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    rbCourseIntroduce.setTextColor(rbCourseIntroduce.getResources().getColor(R.color.colorFD5169));
                                    rbCourseList.setTextColor(rbCourseList.getResources().getColor(R.color.color333));
                                    rbCourseNotice.setTextColor(rbCourseList.getResources().getColor(R.color.color333));
                                    viewCourseIntroduce.setVisibility(View.VISIBLE);
                                    viewCourseList.setVisibility(View.GONE);
                                    viewCourseNotice.setVisibility(View.GONE);
                                    //课程介绍富文本功能
                                    onCourseOrder(webView, msgBean);
                                }
                            });
                            rbCourseList.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    rbCourseIntroduce.setTextColor(rbCourseIntroduce.getResources().getColor(R.color.color333));
                                    rbCourseList.setTextColor(rbCourseList.getResources().getColor(R.color.colorFD5169));
                                    rbCourseNotice.setTextColor(rbCourseList.getResources().getColor(R.color.color333));
                                    viewCourseIntroduce.setVisibility(View.GONE);
                                    viewCourseList.setVisibility(View.VISIBLE);
                                    viewCourseNotice.setVisibility(View.GONE);
                                    //课程列表，展示视频课程列表
                                    OutLineAdapterA outLineAdapter = new OutLineAdapterA(msgBean, context);
                                    // Each tap of the list tab builds a new OutLineAdapterA, so
                                    // its click state resets. The first episode is then marked as
                                    // playing again until another episode is tapped.
                                    recyclerView.setLayoutManager(new LinearLayoutManager(context));
                                    recyclerView.setAdapter(outLineAdapter);
                                }
                            });
                            // The notice tab is not data-driven. It loads a fixed block of eight
                            // images from the course site into the second WebView.
                            rbCourseNotice.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    rbCourseIntroduce.setTextColor(rbCourseIntroduce.getResources().getColor(R.color.color333));
                                    rbCourseList.setTextColor(rbCourseList.getResources().getColor(R.color.color333));
                                    rbCourseNotice.setTextColor(rbCourseList.getResources().getColor(R.color.colorFD5169));
                                    viewCourseIntroduce.setVisibility(View.GONE);
                                    viewCourseList.setVisibility(View.GONE);
                                    viewCourseNotice.setVisibility(View.VISIBLE);
                                    //课程公告数据
                                    String courseNotice = "<img src=\"http://www.cloudcourse.example/tpl/Wap/pure/static/images/xuzhis03.jpg\" alt=\"\">\n" +
                                            "        <img src=\"http://www.cloudcourse.example/tpl/Wap/pure/static/images/xuzhis04.jpg\" alt=\"\">\n" +
                                            "        <img src=\"http://www.cloudcourse.example/tpl/Wap/pure/static/images/xuzhis05.jpg\" alt=\"\">\n" +
                                            "        <img src=\"http://www.cloudcourse.example/tpl/Wap/pure/static/images/xuzhis06.jpg\" alt=\"\">\n" +
                                            "        <img src=\"http://www.cloudcourse.example/tpl/Wap/pure/static/images/xuzhis07.jpg\" alt=\"\">\n" +
                                            "        <img src=\"http://www.cloudcourse.example/tpl/Wap/pure/static/images/xuzhis08.jpg\" alt=\"\">\n" +
                                            "        <img src=\"http://www.cloudcourse.example/tpl/Wap/pure/static/images/xuzhis01.jpg\" alt=\"\">\n" +
                                            "        <img src=\"http://www.cloudcourse.example/tpl/Wap/pure/static/images/xuzhis02.jpg\" alt=\"\">";
                                    onCourseOrderXu(webViewXu, courseNotice);
                                }
                            });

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
    }

    /**
     * Presenter row: avatar and name from local storage, a view count from the server, and a
     * button that opens the home screen.
     */
    class InTroduceHolder extends RecyclerViewHolderBase {
        private TextView tvIntroduceTitle;
        private TextView tvIntroduceCountVideo;
        private TextView tvIntroduceMerchan;
        private TextView tvAccompany;
        private CircleImageView circleImageView;
        private Context context;

        public InTroduceHolder(Context context, View ItemView) {
            super(ItemView);
            this.context = context;
            circleImageView = itemView.findViewById(R.id.civ_head_introduce);
            tvIntroduceTitle = itemView.findViewById(R.id.tv_introduce_title);
            tvIntroduceCountVideo = itemView.findViewById(R.id.tv_introduce_count_video);
            tvIntroduceMerchan = itemView.findViewById(R.id.tv_introduce_merchan);
            tvAccompany = itemView.findViewById(R.id.tv_accompany);
        }

        public void setData() {
            // Name and avatar are filled only when a login key exists. Logged out, the layout's
            // default title and image stay, unlike the video row, which falls back to the platform
            // title.
            String newKey = (String) SPUtil.getData(context, "new_key", "");
            if (!TextUtils.isEmpty(newKey)) {
                String nameYunke = (String) SPUtil.getData(context, "name_yun", "");
                if (nameYunke.equals("")) {
                    tvIntroduceTitle.setText("云课学习平台");
                } else {
                    String headImgUrl = (String) SPUtil.getData(context, "headimg", "");
                    Glide.with(context).load(headImgUrl).into(circleImageView);
                    tvIntroduceTitle.setText(nameYunke);
                }
            }

            // Opens the home screen as a new activity on top, with no extras and no flags.
            tvAccompany.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, HomeActivity.class);
                    context.startActivity(intent);
                }
            });

            String httpUrl = "api.php?g=api&c=Yun&a=groupCourseDetail&group_id=" + groupId;
            requestPostAll(httpUrl, mapParam, false, new MyProgressRecyclerView.RequestCallbackNoData() {
                @Override
                public void onStart() {

                }

                @Override
                public void onSuccess(String response) {
                    if (!TextUtils.isEmpty(response)) {
                        PlayAllDataBean headDataBean = JSON.parseObject(response, PlayAllDataBean.class);
                        if (headDataBean.getStatus() == 200) {
                            final PlayAllDataBean.MsgBean msgBean = headDataBean.getMsg();
                            // The count is appended with "次学习" as returned. A null value from the
                            // server would print as the text "null".
                            tvIntroduceCountVideo.setText(msgBean.getMerchantviewcount() + "次学习");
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
    }

    /**
     * Placeholder row: the constructor finds no views and binding changes nothing, so the notice
     * layout shows exactly as inflated.
     */
    class NoticeHolder extends RecyclerViewHolderBase {
        private TextView tvNoticeKey;
        private TextView tvNoticeValue;
        private Context context;

        public NoticeHolder(Context context, View ItemView) {
            super(ItemView);
            this.context = context;
        }

        public void setData() {

        }
    }

    /**
     * Episode list for the outline tab. It keeps which row was tapped and rebinds every row so the
     * tapped row can start playback from inside onBindViewHolder.
     */
    private class OutLineAdapterA extends RecyclerView.Adapter<OutLineAdapterA.MyViewHolder> {
        private PlayAllDataBean.MsgBean msgBean;
        private Context context;
        /**
         * Adapter position of the last tapped row; -1 until the first tap.
         */
        private int clickedPosition = -1;
        /**
         * False until the first tap. While false, row 0 is shown as the one playing, matching what
         * the header row set up.
         */
        private boolean playRequested = false;
        /**
         * Recomputed on each bind from the stored shop flag and appended to the paid-video URL at
         * bind time. Shop owners send an empty id; others send the stored "father_distribution"
         * value.
         */
        private String shareDistributionId;

        public OutLineAdapterA(PlayAllDataBean.MsgBean msgBean, Context context) {
            this.msgBean = msgBean;
            this.context = context;
        }

        @NonNull
        @Override
        public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // The click listener is attached once per holder. It reads getAdapterPosition at click
            // time, so it stays correct when the holder is reused for another row.
            final MyViewHolder holder = new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.out_line_two_adapter, parent, false));

            holder.llLineTwoAdapter.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    playRequested = true;
                    clickedPosition = holder.getAdapterPosition();
                    holder.llLineTwoAdapter.setVisibility(View.VISIBLE);
                    // A full rebind makes every visible row update its highlight. The tapped row's
                    // bind is what actually starts playback.
                    notifyDataSetChanged();
                }
            });
            return holder;
        }


        @Override
        public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
            // The list comes from the msgBean captured when the tab was tapped, so it reflects
            // that response even if a later one arrives.
            List<PlayAllDataBean.MsgBean.VideolistNewBean> videolistNew = msgBean.getVideolist_new();

            //share_distribution_id分享判断
            String openShop = (String) SPUtil.getData(context, "open_shop", "");
            // Only the exact value "Y" counts as an opened shop. It both empties the share id and
            // changes the paid rows' label to "立即播放" instead of the episode's shichang text.
            if (openShop.equals("Y")) {
                shareDistributionId = "";
            } else {
                shareDistributionId = (String) SPUtil.getData(context, "father_distribution", "");
            }


            if (videolistNew != null) {
                holder.tvLineTitle.setText(videolistNew.get(position).getTitle());
                Glide.with(context).load(videolistNew.get(position).getCover()).into(holder.ivLine);
                String isfree = videolistNew.get(position).getIsfree();
                // Free and paid rows both get the icon_v icon. Paid rows additionally get their
                // label text and colorFD4815.
                if (isfree.equals("1")) {
                    holder.ivPlayDesc.setImageResource(R.drawable.icon_v);
                } else {
                    if (openShop.equals("Y")) {
                        holder.tvLineDesc.setText("立即播放");
                    } else {
                        holder.tvLineDesc.setText(videolistNew.get(position).getShichang());
                    }

                    holder.ivPlayDesc.setImageResource(R.drawable.icon_v);
                    holder.tvLineDesc.setTextColor(holder.tvLineDesc.getResources().getColor(R.color.colorFD4815));
                }
                // Initial state: before any tap, row 0 gets the orange background and "正在播放"
                // label, overriding the text set just above.
                if (!playRequested && position == 0) {
                    holder.llLineTwoAdapter.setBackgroundResource(R.drawable.shape_bg_juse);
                    holder.tvLineDesc.setText("正在播放");
                    holder.tvLineDesc.setTextColor(holder.tvLineDesc.getResources().getColor(R.color.colorFD4815));
                }
                // After a tap, the clicked row plays and every other row is redrawn as not
                // playing. Because playback starts inside binding, any rebind of the clicked row
                // while this flag is set runs the play path again.
                if (playRequested) {

                    // For example, tapping the third row sets clickedPosition to 2. After
                    // notifyDataSetChanged, the bind for position 2 takes this branch and the
                    // binds for all other positions take the else branch.
                    if (position == clickedPosition) {
                        if (isfree.equals("1")) {
                            holder.llLineTwoAdapter.setBackgroundResource(R.drawable.shape_bg_juse);
                            // Scrolls the outer list to the player row before replacing the
                            // source, so the episode starts in view.
                            rvPlayAll.scrollToPosition(0);
                            JZVideoPlayer.releaseAllVideos();
                            holder.tvLineDesc.setText("正在播放");
                            holder.tvLineDesc.setTextColor(holder.tvLineDesc.getResources().getColor(R.color.colorFD4815));
                            String videoUrl = videolistNew.get(position).getVideourl();
                            String cover = videolistNew.get(position).getCover();
                            onPlayAllVideoUrl(videoUrl, cover);
                        } else {
                            // Paid episode without a login key: the login screen opens and a toast
                            // is shown. The row is not highlighted.
                            String new_key = (String) SPUtil.getData(context, "new_key", "");
                            String phone = (String) SPUtil.getData(context, "phone", "");
                            if (TextUtils.isEmpty(new_key)) {
                                Intent intent = new Intent(context, LoginActivity.class);
                                context.startActivity(intent);
                                Toast.makeText(context, "请先登录APP", Toast.LENGTH_SHORT).show();
                            } else {
                                //付费视频，调取云直播视频接口
                                String vid = videolistNew.get(position).getId();
                                // Same single-video endpoint as the header row, plus the share
                                // distribution id. The row is highlighted only inside the
                                // callback, after the server returns a URL.
                                String singleUrl = "https://www.cloudcourse.example/api.php?g=api&c=Yun&a=videoUrlPlaySingle&group_id=" + groupId + "&vid=" + vid + "&new_key=" + new_key + "&share_distribution_id=" + shareDistributionId;
                                OkGo.<String>get(singleUrl).execute(new StringCallback() {
                                    @Override
                                    public void onSuccess(Response<String> response) {
                                        String body = response.body();

                                        PlayVideoLiveDataBean playVideoDataBean = JSON.parseObject(body, PlayVideoLiveDataBean.class);
                                        if (!TextUtils.isEmpty(body)) {
                                            try {
                                                final PlayVideoLiveDataBean.MsgBean msgBean = playVideoDataBean.getMsg();
                                                JSONObject jsonObject = new JSONObject(body);
                                                // A null msg means no playback rights or another
                                                // refusal. The server's errorMsg is shown and the
                                                // row keeps its unhighlighted look.
                                                if (msgBean != null) {
                                                    String videoUrl = msgBean.getVideourl();
                                                    holder.llLineTwoAdapter.setBackgroundResource(R.drawable.shape_bg_juse);
                                                    rvPlayAll.scrollToPosition(0);
                                                    JZVideoPlayer.releaseAllVideos();
                                                    holder.tvLineDesc.setText("正在播放");
                                                    holder.tvLineDesc.setTextColor(holder.tvLineDesc.getResources().getColor(R.color.colorFD4815));
                                                    String cover = msgBean.getCover();
                                                    onPlayAllVideoUrl(videoUrl, cover);
                                                } else {
                                                    ToastUtil.showToast(context, playVideoDataBean.getErrorMsg());
                                                }
                                            } catch (JSONException e) {
                                                e.printStackTrace();
                                            }
                                        }
                                    }
                                });
                            }
                        }
                    } else {
                        // Rows that were not tapped: free ones get the grey background and "免费视频";
                        // paid ones show "立即播放" for shop owners, otherwise their shichang value.
                        if (isfree.equals("1")) {
                            holder.llLineTwoAdapter.setBackgroundResource(R.drawable.shape_bg_huise);
                            holder.tvLineDesc.setText("免费视频");
                            holder.tvLineDesc.setTextColor(holder.tvLineDesc.getResources().getColor(R.color.colorFD4815));
                        } else {
                            if (openShop.equals("Y")) {
                                holder.tvLineDesc.setText("立即播放");
                            } else {
                                holder.tvLineDesc.setText(videolistNew.get(position).getShichang());
                            }

                            holder.ivPlayDesc.setImageResource(R.drawable.icon_v);
                            holder.tvLineDesc.setTextColor(holder.tvLineDesc.getResources().getColor(R.color.colorFD4815));
                        }
                    }
                }
            }
        }

        /**
         * A missing episode list gives zero rows rather than a failure.
         */
        @Override
        public int getItemCount() {
            if (msgBean.getVideolist_new() != null) {
                return msgBean.getVideolist_new().size();
            } else {
                return 0;
            }
        }

        /**
         * Holds the row container, which also receives the click, plus the title, status label,
         * cover and play icon views.
         */
        public class MyViewHolder extends RecyclerView.ViewHolder {
            private LinearLayout llLineTwoAdapter;
            private TextView tvLineTitle;
            private TextView tvLineDesc;
            private RoundedImageView ivLine;
            private ImageView ivPlayDesc;

            public MyViewHolder(@NonNull View itemView) {
                super(itemView);
                llLineTwoAdapter = itemView.findViewById(R.id.ll_line_two_adapter);
                tvLineTitle = itemView.findViewById(R.id.tv_line_title);
                tvLineDesc = itemView.findViewById(R.id.tv_line_desc);
                ivLine = itemView.findViewById(R.id.iv_line);
                ivPlayDesc = itemView.findViewById(R.id.iv_play_desc);
            }

        }
    }

    /**
     * The single entry point for changing what the shared player shows. It is used by the header
     * row and by the episode list, including after paid URL lookups.
     */
    private void onPlayAllVideoUrl(String videoUrl, String cover) {

        // A static setting for all JZ players: playback position is not saved, so each setUp
        // starts from the beginning.
        JZVideoPlayerStandard.SAVE_PROGRESS = false;
        // A null URL leaves the current source untouched and only refreshes the thumbnail, which
        // lets callers show a cover while the real URL is still being fetched.
        if (videoUrl != null) {
            jzPlayerStandard.setUp(videoUrl, JZVideoPlayer.SCREEN_WINDOW_LIST, "");
        }
        Glide.with(context).load(cover).into(jzPlayerStandard.thumbImageView);
    }

    /**
     * Reads one frame from a remote or local video and returns it, or null when the source cannot
     * be opened or decoded.
     */
    private Bitmap createVideoThumbnail(String url, int width, int
            height) {
        Bitmap bitmap = null;
        MediaMetadataRetriever retriever =
                new MediaMetadataRetriever();
        // kind is fixed to MINI_KIND, so the MICRO_KIND resize at the end never runs and the frame
        // is returned at its decoded size.
        int kind = MediaStore.Images.Thumbnails.MINI_KIND;
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
                // On API 14 and newer, the overload that takes a header map is used, here with an
                // empty map, which allows network URLs.
                retriever.setDataSource(url, new HashMap());
            } else {
                retriever.setDataSource(url);
            }
            // With no time argument, the retriever picks a representative frame on its own.
            bitmap = retriever.getFrameAtTime();
        } catch (
                IllegalArgumentException ex) {
            // Assume this is a corrupt video file
        } catch (
                RuntimeException ex) {
            // Assume this is a corrupt video file.
        } finally
        {
            try {
                // The retriever is released on every path, including after a decode exception.
                retriever.release();
            } catch (Exception ex) {
                // Ignore failures while cleaning up.
            }
        }
        // Only the micro-thumbnail kind would be scaled to width by height, with the original
        // bitmap recycled.
        if (kind == MediaStore.Images.Thumbnails.MICRO_KIND && bitmap != null) {
            bitmap = ThumbnailUtils.extractThumbnail(bitmap, width,
                    height, ThumbnailUtils.OPTIONS_RECYCLE_INPUT);
        }
        return bitmap;
    }

    /**
     * Shows the course's own HTML (msgBean content) in the introduction WebView with images shrunk
     * to fit the view width.
     */
    private void onCourseOrder(WebView webView, PlayAllDataBean.MsgBean msgBean) {
        WebSettings settings = webView.getSettings();
        settings.setDefaultTextEncodingName("UTF-8");
        //不支持缩放
        settings.setSupportZoom(false);
        // With the wide viewport off and overview mode on, the page lays out at device width
        // instead of a desktop-width canvas.
        settings.setUseWideViewPort(false);
        settings.setLoadWithOverviewMode(true);
        webView.getSettings().setJavaScriptEnabled(true);
        // The style block is prepended so every img is at most 100% of the view width with
        // proportional height, which keeps large server images from overflowing sideways.
        String head = "<style>\n" + "  \n" + "img{\n" + " max-width:100%;\n" + " height:auto;\n" + "}\n" + "  \n" + "</style>";
        // A null base URL loads the content with no origin, so only absolute links and image URLs
        // inside the HTML resolve.
        webView.loadDataWithBaseURL(null, head + msgBean.getContent(), "text/html; charset=UTF-8", null, null);
    }

    /**
     * Same WebView setup and image-fitting style as onCourseOrder, but it takes the HTML string
     * directly. It is used for the fixed notice images.
     */
    private void onCourseOrderXu(WebView webView, String courseNotice) {
        WebSettings settings = webView.getSettings();
        settings.setDefaultTextEncodingName("UTF-8");
        //不支持缩放
        settings.setSupportZoom(false);
        settings.setUseWideViewPort(false);
        settings.setLoadWithOverviewMode(true);
        webView.getSettings().setJavaScriptEnabled(true);
        String head = "<style>\n" + "  \n" + "img{\n" + " max-width:100%;\n" + " height:auto;\n" + "}\n" + "  \n" + "</style>";
        webView.loadDataWithBaseURL(null, head + courseNotice, "text/html; charset=UTF-8", null, null);
    }

    /**
     * Always five rows, one per type constant, whatever the server returns.
     */
    @Override
    public int getItemCount() {
        return 5;
    }

    @Override
    public int getItemViewType(int position) {
        // Position equals type for 0 to 4. For example, position 3 yields RV_INTRODUCE, and
        // onCreateViewHolder builds an InTroduceHolder for it.
        switch (position) {
            case 0:
                currentType = RV_VIDEO_PLAY;
                break;
            case 1:
                currentType = RV_HEAD;
                break;
            case 2:
                currentType = RV_OUTLINE;
                break;
            case 3:
                currentType = RV_INTRODUCE;
                break;
            case 4:
                currentType = RV_NOTICE;
                break;
            // Positions past 4 fall back to the notice type. With getItemCount fixed at 5, this is
            // never reached.
            default:
                currentType = RV_NOTICE;
                break;
        }
        return currentType;
    }
}
