/*
 * Shows the user's promotion posters as a swipeable card pager and lets them save one to the
 * gallery. initView wires the two entry rows and posts a poster request. On success, the JSON
 * reply becomes MineInvitationBean entries that feed ViewPagerCardAdapter, with CardTransformer
 * scaling the cards. Tapping a card's main image opens a full-screen popup with the same content,
 * and its share row renders that layout to a bitmap and writes it through saveImageToGallery. The
 * open_shop preference decides where the VIP row leads.
 */
package com.example.bunnycloudclass.mine.invitation;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.example.bunnycloudclass.R;
import com.example.bunnycloudclass.base.MyBaseRecedeActivity;
import com.example.bunnycloudclass.base.MyProgressBaseActivity;
import com.example.bunnycloudclass.base.SPUtil;
import com.example.bunnycloudclass.base.ToastUtil;
import com.example.bunnycloudclass.mine.giftbag.MinePartnerActivity;
import com.example.bunnycloudclass.mine.store.MineStoreActivity;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

/**
 * 我的推广页
 */
public class WebInvitationActivity extends MyBaseRecedeActivity implements View.OnClickListener {
    /**
     * Filled by ButterKnife.bind in onCreate through the generated binding; null before that.
     */
    @BindView(R.id.vp_card)
    ViewPager mViewCard;
    @BindView(R.id.ll_vip_inter)
    LinearLayout llVipInter;
    @BindView(R.id.ll_web_inter)
    LinearLayout llWebInter;
    /**
     * Replaced on every poster tap; the share click dismisses whichever popup was shown last.
     */
    private PopupWindow popupWindow;
    /**
     * 保存到相册
     */
    private Bitmap shareBitmap;


    @Override
    protected int getLayoutResId() {
        return R.layout.web_invitation;
    }

    @Override
    protected String getAppBarTitle() {
        return "我的推广";
    }

    @Override
    protected String getAppBarTitleRight() {
        return "";
    }

    @Override
    protected void initView() {
        llVipInter.setOnClickListener(this);
        llWebInter.setOnClickListener(this);
        onRequestPost();
    }

    private void onRequestPost() {
        // The stored new_key, or an empty string if none was saved, goes into the inherited
        // mapParam before posting.
        String newKey = (String) SPUtil.getData(mContext, "new_key", "");
        mapParam.put("new_key", newKey);
        requestPost("api.php?g=api&c=Yun&a=ApiTogetherShareMultiplePoster", mapParam, false, new MyProgressBaseActivity.RequestCallbackData() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(String result) {
                // fastjson maps the reply onto MineInvitationBean, and its msg list becomes the
                // card data for the pager.
                MineInvitationBean invitationBean = JSON.parseObject(result, MineInvitationBean.class);
                List<MineInvitationBean.MsgBean> posters = invitationBean.getMsg();
                mViewCard.setAdapter(new ViewPagerCardAdapter(posters));
                //设置缓存view个数
                mViewCard.setOffscreenPageLimit(3);
                // Cards get a 30 px gap, and with clipping off the scaled cards, up to 1.2 times
                // their size, can draw past their page slots.
                mViewCard.setPageMargin(30);
                mViewCard.setClipChildren(false);
                // Passing true draws pages from last to first, as the ViewPager API defines for
                // transformers that need reversed order.
                mViewCard.setPageTransformer(true, new CardTransformer());

            }

            // Errors are ignored, leaving the pager without cards and showing no message.
            @Override
            public void onError() {

            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * Builds each card view on demand from the poster list; the pager keeps up to three pages on
     * each side alive and removes the rest through destroyItem.
     */
    private class ViewPagerCardAdapter extends PagerAdapter {

        private List<MineInvitationBean.MsgBean> posters;

        public ViewPagerCardAdapter(List<MineInvitationBean.MsgBean> posters) {
            this.posters = posters;
        }


        @Override
        public int getCount() {
            return posters.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // The key returned by instantiateItem is the view itself, so an identity comparison
            // matches a page to its view.
            return view == object;
        }


        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.invitation_adapter, null);
            ImageView iv_invitation, iv_invitation_yk, iv_invitation_rwm;
            TextView tv_title, tv_detail;


            iv_invitation = (ImageView) view.findViewById(R.id.iv_invitation);
            iv_invitation_yk = (ImageView) view.findViewById(R.id.iv_invitation_yk);
            tv_title = (TextView) view.findViewById(R.id.tv_title);
            tv_detail = (TextView) view.findViewById(R.id.tv_detail);
            iv_invitation_rwm = (ImageView) view.findViewById(R.id.iv_invitation_rwm);


            // Values are read once into locals so the click listener captures this card's data
            // rather than reading the list later.
            String imgPoster = posters.get(position).getImg_poster();
            String imgMin = posters.get(position).getImg_min();
            String title = posters.get(position).getTitle();
            String detail = posters.get(position).getDetail();
            String qrCode = posters.get(position).getQr_code();

            Glide.with(mContext).load(imgPoster)
                    .into(iv_invitation);
            Glide.with(mContext).load(imgMin).into(iv_invitation_yk);
            tv_title.setText(title);
            tv_detail.setText(detail);
            Glide.with(mContext).load(qrCode).into(iv_invitation_rwm);

            iv_invitation.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showPosterPopup(imgPoster, imgMin, title, detail, qrCode);

                }
            });
            // The page must be added to the container here, and the same view is returned as its
            // key.
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields against this activity's decor view via
        // WebInvitationActivity_ViewBinding.
        ButterKnife.bind(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The open-shop state is read from preferences on each tap; only the exact value Y
            // leads to MinePartnerActivity, and a missing value falls back to the empty default
            // and MineStoreActivity.
            case R.id.ll_vip_inter:
                String openShop = (String) SPUtil.getData(mContext, "open_shop", "");
                if (openShop.equals("Y")) {
                    ToastUtil.showToast(mContext,"您已经开通云店，加入我们成为合伙人");
                    //已开通云店
                    Intent intent = new Intent(mContext, MinePartnerActivity.class);
                    startActivity(intent);
                } else {
                    //未开通云店
                    Intent intent = new Intent(mContext, MineStoreActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.ll_web_inter:
                enterActivity(WebWebInterActivity.class);
                break;
        }
    }

    /**
     * 综合海报弹窗
     */
    private void showPosterPopup(String imgPoster,
                              String imgMin,
                              String title,
                              String detail,
                              String qrCode) {
        // 利用layoutInflater获得View
        LayoutInflater inflater = LayoutInflater.from(mContext);
        // Inflated with no parent; the popup's MATCH_PARENT size is applied to the popup window
        // instead.
        View popupView = inflater.inflate(R.layout.item_invititation_blend, null);

        popupWindow = new PopupWindow(popupView,
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT);

        // 设置弹窗可点击
        popupWindow.setTouchable(true);
        // Focusable lets the popup take input focus, including the back key.
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);

        popupWindow.setBackgroundDrawable(null);
        // 居中显示
        popupWindow.showAtLocation(popupView,
                Gravity.CENTER, 0, 0);


        // Views are filled after the popup is shown; Glide sets the images once they load, so they
        // may appear blank briefly.
        LinearLayout share_daysign = popupView.findViewById(R.id.share_daysign);
        ImageView iv_invitation = popupView.findViewById(R.id.iv_invitation);
        ImageView iv_invitation_yk = popupView.findViewById(R.id.iv_invitation_yk);
        TextView tv_title = popupView.findViewById(R.id.tv_title);

        TextView tv_detail = popupView.findViewById(R.id.tv_detail);
        ImageView iv_invitation_rwm = popupView.findViewById(R.id.iv_invitation_rwm);
        Glide.with(mContext).load(imgPoster).into(iv_invitation);
        Glide.with(mContext).load(imgMin).into(iv_invitation_yk);

        tv_title.setText(title);
        tv_detail.setText(detail);
        Glide.with(mContext).load(qrCode).into(iv_invitation_rwm);
        LinearLayout rl_ss = popupView.findViewById(R.id.rl_ss);
        share_daysign.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup is closed first, then rl_ss is measured with no size limits and laid
                // out at that natural size before its drawing cache is read.
                popupWindow.dismiss();

                rl_ss.setDrawingCacheEnabled(true);
                rl_ss.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                        View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
                rl_ss.layout(0, 0, rl_ss.getMeasuredWidth(), rl_ss.getMeasuredHeight());
                // The bitmap is taken before the cache is turned off, since turning it off
                // discards the cached image; it is also kept in shareBitmap.
                shareBitmap = Bitmap.createBitmap(rl_ss.getDrawingCache());
                rl_ss.setDrawingCacheEnabled(false);
                saveImageToGallery(mContext, shareBitmap);
            }
        });

    }

    /**
     * 保存到相册方法
     *
     * @param context context
     * @param bmp     图片
     */

    public static void saveImageToGallery(Context context, Bitmap bmp) {
        // 首先保存图片
        File appDir = new File(Environment.getExternalStorageDirectory(),
                "Boohee");
        // Only this single folder level is created; if it cannot be made, opening the file below
        // throws FileNotFoundException and the save stops.
        if (!appDir.exists()) {
            appDir.mkdir();
        }
        String fileName = System.currentTimeMillis() + ".jpg";
        File file = new File(appDir, fileName);
        // Quality 100 keeps maximum JPEG quality, and try-with-resources closes the stream on
        // every path, including the early returns.
        try (FileOutputStream fos = new FileOutputStream(file)) {
            bmp.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
        } catch (FileNotFoundException e) {
            // A write error is logged and ends the save; nothing is inserted or broadcast.
            e.printStackTrace();
            return;
        } catch (IOException e) {
            e.printStackTrace();
            return;
        }
        // The stored file is inserted into the media store with the file name as its title; a
        // failure here is only logged, and the scan broadcast below still runs.
        try {
            MediaStore.Images.Media.insertImage(context.getContentResolver(),
                    file.getAbsolutePath(), fileName, null);
            ToastUtil.showToast(context, "图片已保存到相册");
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        // 最后通知图库更新
        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
    }
}
