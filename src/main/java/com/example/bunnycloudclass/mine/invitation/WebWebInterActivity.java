/*
 * Shows the promotion screen and lets the user bind a phone number and an invitation code. On
 * setup it posts a detail request, and a 200 reply fills the title and origin text and sets two
 * flags: whether the user already has a superior and whether a phone is already bound. Tapping the
 * recommend button uses those flags either to submit at once or to open a popup that shows only
 * the missing fields. In the popup, the send-code button posts the phone and starts a 60-second
 * countdown on tvPayVerify, and the confirm button checks the visible fields before submitting.
 * Because both flags start false, a tap before the detail reply arrives opens the state "1" popup.
 */
package com.example.bunnycloudclass.mine.invitation;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.example.bunnycloudclass.R;
import com.example.bunnycloudclass.base.MyBaseRecedeActivity;
import com.example.bunnycloudclass.base.SPUtil;
import com.example.bunnycloudclass.base.ToastUtil;
import com.example.bunnycloudclass.base.ValidatorUtils;
import com.example.bunnycloudclass.mine.invitation.webweb.WebWebRecyclerView;

public class WebWebInterActivity extends MyBaseRecedeActivity implements View.OnClickListener {
    @BindView(R.id.rv_web_web)
    RecyclerView recyclerView;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_origin_three)
    TextView tvOriginThree;
    @BindView(R.id.tv_recommend_bm)
    TextView tvRecommendBm;
    @BindView(R.id.ll_recommend)
    LinearLayout llRecommend;
    /**
     * Both stay null until the first showBindPopup call. After that they point at the newest popup
     * and its send-code button, which the countdown and codeFail write to.
     */
    private PopupWindow popupWindow;
    private TextView tvPayVerify;
    private Bitmap bb;
    /**
     * Set only from a 200 detail reply. Until then both are false.
     */
    private boolean hasSuperior;
    private boolean hasPhone;

    @Override
    protected int getLayoutResId() {
        return R.layout.web_web_inter;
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
        tvRecommendBm.setOnClickListener(this);
        // The adapter is built from the context alone and gets no data here.
        WebWebRecyclerView webWebRecyclerView = new WebWebRecyclerView(mContext);
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setItemViewCacheSize(600);
        RecyclerView.RecycledViewPool recycledViewPool = new RecyclerView.RecycledViewPool();
        recyclerView.setRecycledViewPool(recycledViewPool);
        // A span count of 1 lays the items out as a single column.
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 1));
        recyclerView.setAdapter(webWebRecyclerView);
        onRequestPost();
    }

    private void onRequestPost() {
        // The stored key defaults to an empty string when nothing was saved under "new_key".
        String newKey = (String) SPUtil.getData(mContext, "new_key", "");
        mapParam.put("new_key", newKey);
        //赠送体验卡详情
        requestPost("api.php?g=api&c=Yun&a=apiReceiveExperienceCardDetailsData", mapParam, false, new RequestCallbackData() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(String data) {
                // Only a 200 reply carries the msg object; any other leaves the page as it is.
                WebWebInterBean webWebInterBean = JSON.parseObject(data, WebWebInterBean.class);
                if (webWebInterBean.getStatus() != 200) {
                    return;
                }
                WebWebInterBean.MsgBean webInterBeanMsg = webWebInterBean.getMsg();
                // Both texts come straight from the reply's msg object.
                tvOriginThree.setText(webInterBeanMsg.getOrigin_three());
                tvTitle.setText(webInterBeanMsg.getTitle());
                hasSuperior = webInterBeanMsg.isIs_superior();
                hasPhone = webInterBeanMsg.isIs_phone();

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
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //绑定注解
        ButterKnife.bind(this);


    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_recommend_bm:
                // Flag mapping: both true submits with three empty strings, neither opens state
                // "1", superior only opens "3" (phone missing), and phone only opens "2" (invite code missing).
                if (hasSuperior && hasPhone) {
                    // Nothing to bind, so the submit posts three empty strings. On a 200 reply the
                    // empty invitation code is not saved, and popupWindow may still be null, which
                    // is why submitBindInfo checks it before dismissing.
                    submitBindInfo("", "", "");
                } else if (!hasSuperior && !hasPhone) {

                    showBindPopup("1");

                } else if (hasSuperior && !hasPhone) {
                    showBindPopup("3");

                } else if (!hasSuperior && hasPhone) {
                    showBindPopup("2");

                }
                break;
        }

    }

    /**
     * state should be "1", "2" or "3". Any other value leaves the title and field visibility as
     * the layout inflates them. Each call builds a new popup and replaces popupWindow and
     * tvPayVerify, and the countdown writes to the newest tvPayVerify.
     */
    private void showBindPopup(String state) {
        View popupView = LayoutInflater.from(mContext).inflate(R.layout.item_web_web, null);
        // MATCH_PARENT in both directions makes the popup cover the window. Making it focusable
        // lets its EditTexts take keyboard input.
        popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(null);
        // The anchor view only supplies the window token; Gravity.CENTER with zero offsets centres
        // the popup in that window.
        popupWindow.showAtLocation(tvRecommendBm, Gravity.CENTER, 0, 0); //设置layout在PopupWindow中显示的位置
        EditText etStorePhone = popupView.findViewById(R.id.et_store_phone);
        EditText etStoreCode = popupView.findViewById(R.id.et_store_code);
        tvPayVerify = popupView.findViewById(R.id.tv_pay_verify);
        EditText etInvitationCode = popupView.findViewById(R.id.et_invitation_code);
        TextView tvTitle = popupView.findViewById(R.id.tv_title);
        RelativeLayout rlStoreCode = popupView.findViewById(R.id.rl_store_code);
        // For example, state "3" shows the phone field and the code row and leaves the invitation
        // field as the layout inflates it, so the confirm check skips the invitation field unless
        // the layout makes it visible.
        if (state.equals("1")) {
            tvTitle.setText("亲，请先绑定信息");
            etStorePhone.setVisibility(View.VISIBLE);
            rlStoreCode.setVisibility(View.VISIBLE);
            etInvitationCode.setVisibility(View.VISIBLE);
        } else if (state.equals("2")) {
            tvTitle.setText("亲，请先绑定邀约码");
            etInvitationCode.setVisibility(View.VISIBLE);
        } else if (state.equals("3")) {
            tvTitle.setText("亲，请先绑定手机号");
            etStorePhone.setVisibility(View.VISIBLE);
            rlStoreCode.setVisibility(View.VISIBLE);
        }

        tvPayVerify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String storePhone = etStorePhone.getText().toString().trim();
                // A send-code request is posted only when the trimmed phone is non-empty and
                // passes ValidatorUtils.isMobile. Otherwise it only shows a toast.
                if (!TextUtils.isEmpty(storePhone) && ValidatorUtils.isMobile(storePhone)) {
                    //发送验证码
                    sendCode(storePhone);
                } else {
                    ToastUtil.showToast(mContext, "请正确填写手机号");
                }


            }
        });
        TextView tvPayment = popupView.findViewById(R.id.tv_payment);
        tvPayment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String storePhone = etStorePhone.getText().toString().trim();
                String storeCode = etStoreCode.getText().toString().trim();
                String invitationCode = etInvitationCode.getText().toString().trim();
                // Only the fields the state shows are checked; the first bad one stops the submit.
                if (etStorePhone.getVisibility() == View.VISIBLE && (TextUtils.isEmpty(storePhone) || !ValidatorUtils.isMobile(storePhone))) {
                    ToastUtil.showToast(mContext, "请正确填写手机号");
                    return;
                }
                if (rlStoreCode.getVisibility() == View.VISIBLE && TextUtils.isEmpty(storeCode)) {
                    ToastUtil.showToast(mContext, "请正确填写验证码");
                    return;
                }
                if (etInvitationCode.getVisibility() == View.VISIBLE && TextUtils.isEmpty(invitationCode)) {
                    ToastUtil.showToast(mContext, "请正确填写邀约码");
                    return;
                }

                // Values from hidden fields are passed as they were read, which is usually an
                // empty string.
                submitBindInfo(storePhone, storeCode, invitationCode);
            }
        });
    }

    private void sendCode(String phone) {
        String new_key = (String) SPUtil.getData(mContext, "new_key", "");
        mapParam.put("new_key", new_key);
        // The phone goes into the same mapParam that submitBindInfo later fills, under the same
        // "phone" key.
        mapParam.put("phone", phone);
        //发送验证码
        requestPost("api.php?g=api&c=Index&a=apiSendNewKeyPhone", mapParam, false, new RequestCallback() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(String code, String msg, String data) {
                // The countdown starts before the code is checked. On a non-200 code, codeFail
                // then cancels it at once and puts the "获取验证码" text back.
                startTimer();
                if (code.equals("200")) {
                    ToastUtil.showToast(mContext, "发送成功");

                } else {
                    ToastUtil.showToast(mContext, msg);
                    codeFail();
                }

            }

            @Override
            public void onError() {
                // On a network error the timer has not been started here; codeFail still resets
                // the button so the user can tap it again.
                codeFail();
            }

            @Override
            public void onFinish() {

            }
        });
    }

    private void submitBindInfo(String storePhone, String storeCode, String invitationCode) {
        String new_key = (String) SPUtil.getData(mContext, "new_key", "");
        mapParam.put("new_key", new_key);
        // The server expects the verification code under "yanzheng" and the invitation code under
        // "distribution_id_s".
        mapParam.put("phone", storePhone);
        mapParam.put("yanzheng", storeCode);
        mapParam.put("distribution_id_s", invitationCode);
        //提交绑定信息并领取体验卡
        requestPost("api.php?g=api&c=Yun&a=apiSendUserExperienceCard", mapParam, false, new RequestCallback() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(String code, String msg, String data) {
                if (code.equals("200")) {
                    // Only a non-empty code is stored as "father_code", so the direct submit with
                    // three empty strings leaves any stored value in place.
                    if (!invitationCode.equals("")){
                        SPUtil.saveData(mContext, "father_code", invitationCode);
                    }
                    ToastUtil.showToast(mContext, msg);
                    // The screen closes only after a 200 reply, its popup first. On other codes the
                    // popup stays open for another try.
                    if (popupWindow != null) {
                        popupWindow.dismiss();
                    }
                    finish();
                } else {
                    ToastUtil.showToast(mContext, msg);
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

    //验证码倒计时
    private CountDownTimer downTimer = new CountDownTimer(60000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {

            // Ticks arrive every 1000 ms over 60000 ms. At 59400 ms left the button shows
            // "重新发送59s". Below 1000 ms the integer quotient is 0, so the button is reset through
            // onFinish instead of showing "0s".
            if (millisUntilFinished / 1000 == 0) {
                downTimer.onFinish();
            } else {
                tvPayVerify.setText("重新发送" + millisUntilFinished / 1000 + "s");
                // Keeping the button disabled during the countdown blocks a second send-code
                // request until it finishes or is cancelled.
                tvPayVerify.setEnabled(false);
            }
        }

        @Override
        public void onFinish() {
            tvPayVerify.setText("获取验证码");
            tvPayVerify.setEnabled(true);
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling here stops ticks from writing to tvPayVerify after the activity is gone.
        cancelTimer();
    }

    public void startTimer() {
        if (downTimer != null) {
            downTimer.start();
        }
    }

    public void cancelTimer() {
        if (downTimer != null) {
            downTimer.cancel();
        }
    }

    /**
     * Called only from sendCode's failure paths, after a popup has set tvPayVerify. It stops the
     * countdown and makes the button tappable again.
     */
    public void codeFail() {
        cancelTimer();
        tvPayVerify.setText("获取验证码");
        tvPayVerify.setEnabled(true);
    }
}
