/*
 * Runs the audio player screen for one course group. It fetches the course's lesson list, stores
 * it in MyService.videolistNew and hands it to a CustomMediaAdapter in a list panel that can be
 * shown or hidden, while play, pause, previous and next go through PlayAllActivity.myBinder. The
 * current lesson lives in MyService fields (playingPosition, selectedPosition, paused, firstPlay,
 * mediaPlayer), which this screen and the adapter both read and write. A spinning cover and a
 * thread that polls the player every 100 ms reflect playback. The list, the previous/next bounds
 * and the first-lesson URL are usable only after the course request in onCreate has answered.
 */
package com.example.bunnycloudclass.music;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.animation.LinearInterpolator;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.example.bunnycloudclass.R;
import com.example.bunnycloudclass.base.BaseMapActivity;
import com.example.bunnycloudclass.base.MyProgressBaseActivity;
import com.example.bunnycloudclass.base.SPUtil;
import com.example.bunnycloudclass.base.ToastUtil;
import com.example.bunnycloudclass.play.PlayAllActivity;
import com.example.bunnycloudclass.play.PlayAllDataBean;
import com.example.bunnycloudclass.play.PlayVideoLiveDataBean;
import com.example.bunnycloudclass.service.MyService;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import de.hdodenhof.circleimageview.CircleImageView;

public class CustomActivity extends BaseMapActivity implements View.OnClickListener {
    @BindView(R.id.ib_pre)
    ImageButton ibPre;
    @BindView(R.id.ib_next)
    ImageButton ibNext;
    @BindView(R.id.iv_music_list)
    ImageView ivMusicList;
    @BindView(R.id.tv_ke_list)
    TextView tvKeList;
    @BindView(R.id.rv_item_custom)
    RecyclerView recyclerView;
    @BindView(R.id.ll_list_music)
    LinearLayout llListMusic;
    @BindView(R.id.cv_image_view)
    CircleImageView cvImageView;
    @BindView(R.id.tv_seek_bar_one)
    TextView tvSeekBarOne;
    @BindView(R.id.seek_bar)
    SeekBar seekBar;
    @BindView(R.id.tv_seek_bar_two)
    TextView tvSeekBarTwo;
    @BindView(R.id.tv_music_finish)
    TextView tvMusicFinish;
    /**
     * Course group id from the launching intent, sent with the course detail request and with
     * every per-lesson URL request.
     */
    private String groupId;
    private PlayAllDataBean dataBean;
    /**
     * The static views are set in onCreate with findViewById, so each new instance of this screen
     * replaces the references held here.
     */
    public static TextView tvMusicPlayTitle;
    public static ImageButton ibPlay;
    /**
     * URL of lesson 0 from the course detail, null until the detail arrives; onPlayStart passes it
     * only while MyService.firstPlay is true.
     */
    private String audiourl;
    private String shareDistributionId;
    /**
     * Highest valid lesson index, list size minus one; it stays 0 until the course detail arrives,
     * so before that onIbNext at position 0 shows the last-lesson toast.
     */
    private int lastIndex;
    private CustomMediaAdapter mediaAdapter;
    // （添加图片动画属性）
    public static ObjectAnimator mAnimator;
    /**
     * ivMusicOne is shown in the paused state and ivMusicTwo while playing; every branch that
     * changes playback flips both together.
     */
    public static ImageView ivMusicOne;
    public static ImageView ivMusicTwo;
    private Thread thread;
    /**
     * Set in onDestroy; SeekBarThread checks it on each pass, so polling ends within about 100 ms
     * of the screen being destroyed.
     */
    private boolean isStop = false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // requestWindowFeature has to come before content is set, so it precedes setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_custom_music);
        // Binding needs the layout in place, so it follows setContentView.
        ButterKnife.bind(this);

        Bundle bundle = getIntent().getExtras();
        // getExtras is read directly, so the launching intent must carry extras with a "groupId"
        // entry.
        groupId = bundle.getString("groupId");

        // These four views are not bound by ButterKnife, so they are found by id here, after the
        // layout is set.
        tvMusicPlayTitle = findViewById(R.id.tv_music_play_title);
        ibPlay = findViewById(R.id.ib_play);
        ivMusicOne = findViewById(R.id.iv_music_one);
        ivMusicTwo = findViewById(R.id.iv_music_two);

        // All six click targets share onClick, which dispatches on the view id.
        ibPlay.setOnClickListener(this);
        ivMusicList.setOnClickListener(this);
        ibPre.setOnClickListener(this);
        ibNext.setOnClickListener(this);
        tvKeList.setOnClickListener(this);
        tvMusicFinish.setOnClickListener(this);

        // The request is asynchronous, so initAnimator runs before the cover, lesson list and
        // lastIndex are filled in.
        loadCourseDetail();
        initAnimator();
    }

    /**
     * Builds the cover spin, one full turn every 3000 ms at constant speed, then starts it and
     * pauses it at once, because pause and resume act only on a started animator; later resume
     * calls continue from that point. It also starts the seek-bar poller and sets the play button,
     * cover icons and drag listener to match MyService.paused.
     */
    private void initAnimator() {
        // 初始化动画（旋转）
        mAnimator = ObjectAnimator.ofFloat(cvImageView, "rotation", 0.0f, 360.0f);
        // 动画的持续时间，执行多久
        mAnimator.setDuration(3000);
        // 无限循环
        mAnimator.setRepeatCount(ValueAnimator.INFINITE);
        // 不断重复
        mAnimator.setRepeatMode(ValueAnimator.RESTART);
        // 匀速线性插
        mAnimator.setInterpolator(new LinearInterpolator());
        // 开始动画
        mAnimator.start();
        // 暂停
        mAnimator.pause();
        // The seek-bar polling runs as long as the screen, so the bar follows whichever lesson
        // plays, however it was started.
        thread = new Thread(new SeekBarThread());
        // The loop condition reads MyService.mediaPlayer on each pass, so the thread exits at once
        // if no player exists.
        thread.start();

        // When MyService.paused is true the screen opens in the stopped look. Otherwise it
        // treats audio as playing and resumes the spin.
        if (MyService.paused) {
            ibPlay.setImageDrawable(getResources().getDrawable(R.drawable.icon_lv_start));
            ivMusicOne.setVisibility(View.VISIBLE);
            ivMusicTwo.setVisibility(View.GONE);
        } else {
            ivMusicOne.setVisibility(View.GONE);
            ivMusicTwo.setVisibility(View.VISIBLE);
            //初始化缓冲条的状态
            ibPlay.setImageDrawable(getResources().getDrawable(R.drawable.icon_lv_zt));
            mAnimator.resume();
            // The max is the track length in milliseconds, the same unit as getCurrentPosition, so
            // progress maps directly; the polling thread also refreshes it while audio plays.
            seekBar.setMax(MyService.mediaPlayer.getDuration());
        }
        //拖动缓冲条
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // setProgress from the polling thread also triggers this callback, with fromUser
                // false; checking the flag keeps those updates from seeking the player.
                if (fromUser) {
                    // Progress is in milliseconds, so dragging to 60000 on a bar with max 180000
                    // seeks one minute into a three-minute track.
                    MyService.mediaPlayer.seekTo(seekBar.getProgress());
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
    }

    /**
     * Polls the shared player ten times a second and copies its position, and while playing its
     * duration, into the seek bar.
     */
    private class SeekBarThread implements Runnable {
        @Override
        public void run() {
            while (MyService.mediaPlayer != null && !isStop) {
                // The duration is known only once the track plays; it changes with the lesson.
                if (MyService.mediaPlayer.isPlaying()) {
                    seekBar.setMax(MyService.mediaPlayer.getDuration());
                }
                //将SeekBar位置设置到当前播放位置
                seekBar.setProgress(MyService.mediaPlayer.getCurrentPosition());
                try {
                    //每100毫秒更新一次位置
                    Thread.sleep(100);
                } catch (InterruptedException e) {
                    // An interrupt only prints the trace; the loop goes on until isStop is set or
                    // the player is null.
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the polling loop at its next check; onDestroy does not touch the player or the
        // service.
        isStop = true;
        // The static animator is cancelled so it stops driving this screen's cover view.
        mAnimator.cancel();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ib_pre:
                onIbPre();
                break;
            case R.id.ib_next:
                onIbNext();
                break;
            case R.id.tv_ke_list:
                // tv_ke_list closes the lesson panel and iv_music_list opens it; closing also
                // rebinds the rows so their colours match the current lesson.
                llListMusic.setVisibility(View.GONE);
                // The adapter exists only once the course detail has arrived.
                if (mediaAdapter != null) {
                    mediaAdapter.notifyDataSetChanged();
                }
                break;
            case R.id.iv_music_list:
                llListMusic.setVisibility(View.VISIBLE);
                break;
            case R.id.tv_music_finish:
                finish();
                break;
            case R.id.ib_play:
                // MyService.paused picks the direction: when paused, playback starts or resumes
                // and the cover spins; otherwise the cover stops and the service is asked to
                // pause.
                if (MyService.paused) {
                    onPlayStart();
                    ivMusicOne.setVisibility(View.GONE);
                    ivMusicTwo.setVisibility(View.VISIBLE);
                    mAnimator.resume();
                } else {
                    ivMusicOne.setVisibility(View.VISIBLE);
                    ivMusicTwo.setVisibility(View.GONE);
                    mAnimator.pause();
                    onPlayStop();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Asks the service to play. If MyService.firstPlay is false
     * (the adapter clears it after a row is picked), callResume runs. Otherwise
     * callPlayFirst gets audiourl, which is the first lesson's URL from the course detail.
     */
    public void onPlayStart() {
        ibPlay.setImageDrawable(getResources().getDrawable(R.drawable.icon_lv_zt));
        if (!MyService.firstPlay) {
            PlayAllActivity.myBinder.callResume();
        } else {
            PlayAllActivity.myBinder.callPlayFirst(audiourl);
        }
    }

    /**
     * Shows the start icon and calls callPause; it does not change MyService.paused itself.
     */
    private void onPlayStop() {
        ibPlay.setImageDrawable(getResources().getDrawable(R.drawable.icon_lv_start));
        PlayAllActivity.myBinder.callPause();
    }

    /**
     * Posts the course detail request for groupId, which is put both in mapParam and in the query
     * string; the success callback fills MyService.videolistNew and builds the list adapter.
     */
    private void loadCourseDetail() {
        mapParam.put("group_id", groupId);
        requestPost("api.php?g=api&c=Yun&a=groupCourseDetail&group_id=" + groupId, mapParam, false,
                new MyProgressBaseActivity.RequestCallbackData() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSuccess(String data) {
                        // An empty body leaves the list, adapter and lastIndex unset.
                        if (!TextUtils.isEmpty(data)) {
                            // The whole reply is parsed into PlayAllDataBean; the lesson list sits
                            // under its msg part.
                            dataBean = JSON.parseObject(data, PlayAllDataBean.class);
                            PlayAllDataBean.MsgBean dataBeanMsg = dataBean.getMsg();
                            // Replaces the list shared through MyService; the adapter and the
                            // previous/next handlers all index into it.
                            MyService.videolistNew = dataBeanMsg.getVideolist_new();
                            // Cover and audiourl come from lesson 0, while title and duration text
                            // come from MyService.playingPosition, so opening the screen while
                            // lesson 2 plays shows lesson 2's title with lesson 0's cover.
                            Glide.with(mContext).load(MyService.videolistNew.get(0).getCover()).into(cvImageView);
                            audiourl = MyService.videolistNew.get(0).getAudiourl();
                            tvMusicPlayTitle.setText(MyService.videolistNew.get(MyService.playingPosition).getTitle());
                            tvSeekBarTwo.setText(MyService.videolistNew.get(MyService.playingPosition).getShichang());

                            // With 6 lessons this is 5, the last index onIbNext will step to.
                            lastIndex = MyService.videolistNew.size() - 1;

                            // The adapter gets this screen's title, cover and play button views,
                            // so a row tap can update them directly.
                            mediaAdapter = new CustomMediaAdapter(MyService.videolistNew, mContext, tvMusicPlayTitle, cvImageView,
                                    MyService.mediaPlayer, ibPlay, groupId);
                            recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
                            recyclerView.setAdapter(mediaAdapter);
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
     * Moves to the previous lesson. The index changes only after a 200 reply, so the request uses
     * playingPosition - 1 and the decrement happens in the callback.
     */
    private void onIbPre() {
        // At index 0 there is no previous lesson, so only the first-lesson toast appears and no
        // request is sent.
        if (MyService.playingPosition != 0) {
            String id = MyService.videolistNew.get(MyService.playingPosition - 1).getId();
            // When open_shop is "Y" the distribution id is sent empty; otherwise the stored
            // father_distribution value is sent.
            String openShop = (String) SPUtil.getData(mContext, "open_shop", "");
            if (openShop.equals("Y")) {
                shareDistributionId = "";
            } else {
                shareDistributionId = (String) SPUtil.getData(mContext, "father_distribution", "");
            }
            String newkey = (String) SPUtil.getData(mContext, "new_key", "");
            // A GET with group id, lesson id, new_key and distribution id returns that single
            // lesson's audio URL, title and getShichang text.
            OkGo.<String>get("https://api.example/api.php?g=api&c=Yun&a=videoUrlPlaySingle" + "&group_id=" + groupId + "&vid=" + id + "&new_key=" + newkey + "&share_distribution_id=" + shareDistributionId
            ).execute(new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    String data = response.body();
                    PlayVideoLiveDataBean playVideoDataBean = JSON.parseObject(data, PlayVideoLiveDataBean.class);
                    // An empty body does nothing; a status other than 200 shows the server's error
                    // message and leaves the index unchanged.
                    if (!TextUtils.isEmpty(data)) {
                        if (playVideoDataBean.getStatus() == 200) {
                            PlayVideoLiveDataBean.MsgBean msgBean = playVideoDataBean.getMsg();
                            String audiourl = msgBean.getAudiourl();
                            // The toast only warns; the screen update and callPlayPrevious still
                            // run with that value.
                            if (audiourl == null || audiourl.equals("")) {
                                ToastUtil.showToast(mContext, "暂无此音频课程");
                            }
                            ivMusicOne.setVisibility(View.GONE);
                            ivMusicTwo.setVisibility(View.VISIBLE);
                            mAnimator.resume();
                            tvMusicPlayTitle.setText(msgBean.getTitle());
                            ibPlay.setImageDrawable(mContext.getResources().getDrawable(R.drawable.icon_lv_zt));
                            tvSeekBarTwo.setText(msgBean.getShichang());
                            PlayAllActivity.myBinder.callPlayPrevious(audiourl);
                            // selectedPosition follows so that the adapter highlights the same row.
                            MyService.playingPosition--;
                            MyService.selectedPosition=MyService.playingPosition;
                        } else {
                            ToastUtil.showToast(mContext, playVideoDataBean.getErrorMsg());
                        }
                    }
                }
            });
        } else {
            ToastUtil.showToast(mContext, "这是第一节课");
        }
    }

    /**
     * Same flow as onIbPre in the other direction; the lastIndex check here plays the role of
     * the index-0 check there. With 4 lessons lastIndex is 3, so at index 3 only the last-lesson
     * toast appears.
     */
    private void onIbNext() {
        // If playingPosition is above lastIndex, neither branch runs and the tap does nothing.
        if (MyService.playingPosition < lastIndex) {
            String id = MyService.videolistNew.get(MyService.playingPosition + 1).getId();
            String openShop = (String) SPUtil.getData(mContext, "open_shop", "");

            // Same distribution-id rule as in onIbPre.
            if (openShop.equals("Y")) {
                shareDistributionId = "";
            } else {
                shareDistributionId = (String) SPUtil.getData(mContext, "father_distribution", "");
            }
            String newkey = (String) SPUtil.getData(mContext, "new_key", "");
            OkGo.<String>get("https://api.example/api.php?g=api&c=Yun&a=videoUrlPlaySingle" + "&group_id=" + groupId + "&vid=" + id + "&new_key=" + newkey + "&share_distribution_id=" + shareDistributionId
            ).execute(new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    String data = response.body();
                    PlayVideoLiveDataBean playVideoDataBean = JSON.parseObject(data, PlayVideoLiveDataBean.class);
                    // An empty body or a non-200 status leaves playingPosition as it was, as in
                    // onIbPre.
                    if (!TextUtils.isEmpty(data)) {
                        if (playVideoDataBean.getStatus() == 200) {
                            PlayVideoLiveDataBean.MsgBean msgBean = playVideoDataBean.getMsg();
                            String audiourl = msgBean.getAudiourl();
                            if (audiourl == null || audiourl.equals("")) {
                                ToastUtil.showToast(mContext, "暂无此音频课程");
                            }
                            tvSeekBarTwo.setText(msgBean.getShichang());
                            ivMusicOne.setVisibility(View.GONE);
                            ivMusicTwo.setVisibility(View.VISIBLE);
                            mAnimator.resume();
                            tvMusicPlayTitle.setText(msgBean.getTitle());
                            ibPlay.setImageDrawable(mContext.getResources().getDrawable(R.drawable.icon_lv_zt));
                            PlayAllActivity.myBinder.callPlayNext(audiourl);
                            // selectedPosition is kept equal to the new position.
                            MyService.playingPosition++;
                            MyService.selectedPosition=MyService.playingPosition;
                        } else {
                            ToastUtil.showToast(mContext, playVideoDataBean.getErrorMsg());
                        }
                    }
                }
            });
        } else if (MyService.playingPosition == lastIndex) {
            ToastUtil.showToast(mContext, "这是最后一节课");
        }
    }
}
