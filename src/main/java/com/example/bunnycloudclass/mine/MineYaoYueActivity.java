/*
 * Shows the invitation screen: the stored uid as the invitation code text and a QR image that
 * Glide loads from a URL built from the stored distribution_id. Tapping the image writes its
 * current bitmap as a JPEG into a folder on external storage. The file is then inserted into the
 * system gallery through MediaStore and a media-scan broadcast is sent for it. onShare loads the
 * same URL into a second ImageView and sets the same code text.
 */
package com.example.bunnycloudclass.mine;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.example.bunnycloudclass.R;
import com.example.bunnycloudclass.base.MyBaseRecedeActivity;
import com.example.bunnycloudclass.base.SPUtil;
import com.example.bunnycloudclass.base.ToastUtil;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class MineYaoYueActivity extends MyBaseRecedeActivity {

    @BindView(R.id.iv_yao_yue)
    ImageView ivYaoYue;
    @BindView(R.id.iv_home_play)
    ImageView ivHomePlay;
    @BindView(R.id.tv_invitation_code)
    TextView tvInvitationCode;
    @BindView(R.id.iv_invitation_code)
    ImageView ivInvitationCode;
    @BindView(R.id.ll_yao_view)
    LinearLayout llYaoView;
    @BindView(R.id.tv_home_shut)
    ImageView tvHomeShut;

    final String items[] = {"保存图片"};
    final Bitmap bitmap[] = new Bitmap[1];


    @Override
    protected int getLayoutResId() {
        return R.layout.mine_yao_activity;
    }

    @Override
    protected String getAppBarTitle() {
        return "邀约码";
    }

    @Override
    protected String getAppBarTitleRight() {
        return "";
    }

    @Override
    protected void initView() {

        // SPUtil returns the default "" when nothing is stored under these keys.
        String distributionId = (String) SPUtil.getData(mContext, "distribution_id", "");
        String uid = (String) SPUtil.getData(mContext, "uid", "");
        tvInvitationCode.setText("邀约码:" + uid);
        Glide.with(mContext).load("http://www.cloudclass.example/api.php?g=Api&c=YunkeTwo&a=qrpng&shareid=" + distributionId).into(ivYaoYue);


        ivYaoYue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The bitmap is taken from the view at click time, so a tap saves only once Glide
                // has put a BitmapDrawable there.
                if (ivYaoYue.getDrawable() instanceof BitmapDrawable) {
                    saveImageToGallery(mContext, ((BitmapDrawable) ivYaoYue.getDrawable()).getBitmap());
                }

            }
        });
    }

    /**
     * The three steps run in order: write the file, insert it into MediaStore, then broadcast a
     * scan. Only a failed write ends early; a failed insert skips just the toast.
     */
    public static void saveImageToGallery(Context context, Bitmap bmp) {
        // 首先保存图片
        File appDir = new File(Environment.getExternalStorageDirectory(), "Boohee");
        // mkdir creates only the last directory level, and its result is not checked. If the
        // folder is still missing, the stream below throws and the method returns.
        if (!appDir.exists()) {
            appDir.mkdir();
        }
        // The file is named after the current epoch milliseconds plus ".jpg", so each save
        // normally makes a new file.
        String fileName = System.currentTimeMillis() + ".jpg";
        File file = new File(appDir, fileName);
        // A failed write is logged and ends the save: nothing is inserted or broadcast.
        try (FileOutputStream fos = new FileOutputStream(file)) {
            // Quality 100 is the highest JPEG setting. try-with-resources closes the stream even
            // when compress or flush throws.
            bmp.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return;
        } catch (IOException e) {
            e.printStackTrace();
            return;
        }

        // 其次把文件插入到系统图库
        try {
            // insertImage reads the saved file by path and uses the file name as the image title.
            MediaStore.Images.Media.insertImage(context.getContentResolver(), file.getAbsolutePath(), fileName, null);
            ToastUtil.showToast(context,"图片已保存到相册");

        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }

        // 最后通知图库更新
        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
    }


    private void onShare() {

        // The same keys and URL as initView are used, but the image goes into ivInvitationCode.
        String distributionId = (String) SPUtil.getData(mContext, "distribution_id", "");
        String uid = (String) SPUtil.getData(mContext, "uid", "");
        tvInvitationCode.setText("邀约码:" + uid);
        Glide.with(mContext).load("http://www.cloudclass.example/api.php?g=Api&c=YunkeTwo&a=qrpng&shareid=" + distributionId).into(ivInvitationCode);


    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
}
