/*
 * Builds a poster screen for one course. initView reads the "groupId" extra and the stored store
 * name, then onPosterData posts the course-detail request and fills the price, cover and QR code
 * from the reply. The poster area rlSs is what gets saved: tapping share_daysign draws it into a
 * bitmap and passes that to WebInvitationActivity.saveImageToGallery. The base class binds the
 * views before initView runs.
 */
package com.example.bunnycloudclass.base;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.example.bunnycloudclass.R;
import com.example.bunnycloudclass.mine.invitation.WebInvitationActivity;
import com.example.bunnycloudclass.play.PlayAllDataBean;

import java.util.List;

/**
 * 伴读海报: the course's poster (cover, course name, price, store name and the store's WeChat QR
 * code), built from the course detail of extra "groupId"; share_daysign saves it to the album.
 */
public class WebViewVideoActivity extends MyBaseRecedeActivity implements View.OnClickListener {
    @BindView(R.id.img_daysign)
    ImageView imgDaysign;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_s_name)
    TextView tvSName;
    @BindView(R.id.tv_jg_s)
    TextView tvJgS;
    @BindView(R.id.tv_jg_xu)
    TextView tvJgXu;
    @BindView(R.id.iv_er_wei)
    ImageView ivErWei;
    @BindView(R.id.ll_poster_c)
    LinearLayout llPosterC;
    @BindView(R.id.tv_poster)
    TextView tvPoster;
    @BindView(R.id.rela1)
    RelativeLayout rela1;
    @BindView(R.id.rl_ss)
    RelativeLayout rlSs;
    @BindView(R.id.share_daysign)
    LinearLayout shareDaysign;
    /**
     * Set in initView before onPosterData, which needs it for the request.
     */
    private String groupId;

    @Override
    protected int getLayoutResId() {
        return R.layout.web_view_video_activity;
    }

    @Override
    protected String getAppBarTitle() {
        return "伴读";
    }

    @Override
    protected String getAppBarTitleRight() {
        return "";
    }

    @Override
    protected void initView() {
        groupId = getIntent().getStringExtra("groupId");
        shareDaysign.setOnClickListener(this);
        //云店名称
        String nameYunke = (String) SPUtil.getData(mContext, "name_yun", "");
        // The "" default keeps this comparison from meeting null; with no stored name the default
        // platform label is shown.
        if (nameYunke.equals("")) {
            tvName.setText("云课学习平台");
        } else {
            tvName.setText(nameYunke);
        }
        onPosterData();
    }

    /**
     * 海报数据（课程详情）
     */
    private void onPosterData() {
        String newKey = (String) SPUtil.getData(mContext, "new_key", "");
        // The key and course id go out as form fields; the id is also sent in the query string.
        mapParam.put("new_key", newKey);
        mapParam.put("group_id", groupId);
        requestPost("api.php?g=api&c=Yun&a=groupCourseDetail&group_id=" + groupId, mapParam, true, new MyProgressBaseActivity.RequestCallbackData() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(String result) {
                // An empty reply is ignored without any message.
                if (!TextUtils.isEmpty(result)) {
                    PlayAllDataBean dataBean = JSON.parseObject(result, PlayAllDataBean.class);
                    // Only status 200 fills the poster; any other status shows the server's error
                    // text.
                    if (dataBean.getStatus() == 200) {
                        PlayAllDataBean.MsgBean msgBean = dataBean.getMsg();
                        tvSName.setText(msgBean.getS_name());
                        // For example price 99 shows as "¥99元"; the old price below it is struck
                        // through.
                        tvJgS.setText("¥" + msgBean.getPrice() + "元");
                        tvJgXu.setText(msgBean.getOld_price());
                        tvJgXu.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);//删除线
                        List<PlayAllDataBean.MsgBean.VideolistNewBean> videolistNew = msgBean.getVideolist_new();
                        // The cover is the first entry of videolist_new; an empty or missing list
                        // leaves the image unset.
                        if (videolistNew != null && videolistNew.size() > 0) {
                            Glide.with(mContext).load(videolistNew.get(0).getCover()).into(imgDaysign);
                        }
                        //云店微信二维码
                        if (msgBean.getStore_list() != null) {
                            Glide.with(mContext).load(msgBean.getStore_list().getWeixin_image()).into(ivErWei);
                        }
                    } else {
                        ToastUtil.showToast(mContext, dataBean.getErrorMsg());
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
    public void onClick(View v) {
        if (v.getId() == R.id.share_daysign) {
            //保存海报到相册
            Bitmap bitmap = Bitmap.createBitmap(rlSs.getWidth(), rlSs.getHeight(), Bitmap.Config.ARGB_8888);
            rlSs.draw(new Canvas(bitmap));
            WebInvitationActivity.saveImageToGallery(mContext, bitmap);
        }
    }
}
