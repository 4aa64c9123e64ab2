/*
 * Takes a live title from a form and turns it into a started broadcast through a chain of
 * asynchronous steps, each one started only by the success of the one before. A publish click
 * trims and checks the title, then onUserSig posts the stored new_key to the server for an IM
 * signature. login signs in to the IM SDK with that key and signature, and its success creates a
 * live chat group. onCreateRoom then posts key, title and group id to get a room, and a reply with
 * status 200 opens TCCameraAnchorActivity with the room's data and closes this form. mTvTitle and
 * the inherited mapParam are the state the steps share.
 */
package com.example.bunnycloudclass.mine.balance.sinatv;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.example.bunnycloudclass.R;
import com.example.bunnycloudclass.base.MyBaseRecedeActivity;
import com.example.bunnycloudclass.base.MyProgressBaseActivity;
import com.example.bunnycloudclass.base.SPUtil;
import com.example.bunnycloudclass.base.TCCustomSwitch;
import com.example.bunnycloudclass.base.ToastUtil;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMGroupManager;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMValueCallBack;

public class TXCloudVideoViewActivity extends MyBaseRecedeActivity implements View.OnClickListener {


    /**
     * These fields are filled by ButterKnife.bind in onCreate through
     * TXCloudVideoViewActivity_ViewBinding and are null before that call.
     */
    @BindView(R.id.anchor_btn_cancel)
    TextView anchorBtnCancel;
    @BindView(R.id.layout_title)
    RelativeLayout layoutTitle;
    @BindView(R.id.anchor_btn_cover)
    ImageView anchorBtnCover;
    @BindView(R.id.anchor_pic_tips)
    TextView anchorPicTips;
    @BindView(R.id.anchor_tv_title)
    EditText anchorTvTitle;
    @BindView(R.id.anchor_tv_location)
    TextView anchorTvLocation;
    @BindView(R.id.anchor_btn_location)
    TCCustomSwitch anchorBtnLocation;
    @BindView(R.id.anchor_rb_record_camera)
    RadioButton anchorRbRecordCamera;
    @BindView(R.id.anchor_rb_record_screen)
    RadioButton anchorRbRecordScreen;
    @BindView(R.id.anchor_rg_record_type)
    RadioGroup anchorRgRecordType;
    @BindView(R.id.anchor_btn_publish)
    TextView anchorBtnPublish;
    private int mRecordType = 991;
    /**
     * Trimmed title set on the publish click and read later by onCreateRoom when the room
     * request is built.
     */
    private String mTvTitle;

    @Override
    protected int getLayoutResId() {
        return R.layout.mine_txcloud_video;
    }

    @Override
    protected String getAppBarTitle() {
        return "我的直播";
    }

    @Override
    protected String getAppBarTitleRight() {
        return "";
    }

    /**
     * Only the publish button gets this activity as its click listener, so onClick only has that
     * id to handle.
     */
    @Override
    protected void initView() {
        anchorBtnPublish.setOnClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();

    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.anchor_btn_publish:

                // Whitespace-only input such as "   " trims to an empty string and is rejected
                // with a toast before any request is made. The trimmed value is kept in mTvTitle
                // for onCreateRoom.
                mTvTitle = anchorTvTitle.getText().toString().trim();
                if (TextUtils.isEmpty(mTvTitle)) {
                    ToastUtil.showToast(mContext, "请正确填写直播标题");
                    return;
                }

                onUserSig();

                break;
        }
    }

    /*
     *获取该用户的云通讯签名，成功后登录TIM
     * */
    private void onUserSig() {

        // The same key is sent in this request and, once the signature arrives, passed to login as
        // the IM identifier.
        String newkey = (String) SPUtil.getData(mContext, "new_key", "");
        // mapParam is inherited, and onCreateRoom puts new_key into it again along with title and
        // group_id.
        mapParam.put("new_key", newkey);
        /*
         * 请求服务器获得用户云信通讯密匙*/
        requestPost("api.php?g=api&c=Zhibo&a=ApiImUserSig", mapParam, false,
                new MyProgressBaseActivity.RequestCallbackData() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onSuccess(String data) {

                        // Only a non-empty body with status 200 and a non-empty signature leads to
                        // login; any other reply ends the chain without a message.
                        if (!TextUtils.isEmpty(data)) {
                            ApiImUserSigDataBean userSigBean = JSON.parseObject(data, ApiImUserSigDataBean.class);
                            if (userSigBean.getStatus() == 200) {
                                ApiImUserSigDataBean.MsgBean dataBeanMsg = userSigBean.getMsg();
                                if (dataBeanMsg.getTim_usersig() != null &&
                                        !dataBeanMsg.getTim_usersig().equals("")) {

                                    login(newkey, dataBeanMsg.getTim_usersig());

                                }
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

    /*
     *登录TIM，成功后创建直播群
     * */
    public void login(@NonNull String identifier, @NonNull String userSig) {
        TIMManager.getInstance().login(
                identifier,
                userSig,
                new TIMCallBack() {
                    // A failed login stops the chain with its reason shown, and no group or room is
                    // created.
                    @Override
                    public void onError(int code, String desc) {
                        ToastUtil.showToast(mContext, desc);
                    }

                    // Group type AVChatRoom and name test_group are fixed, so each successful
                    // login creates a new group with that same name. The room request uses the id
                    // the SDK returns, not the name.
                    @Override
                    public void onSuccess() {

                        TIMGroupManager.CreateGroupParam param = new TIMGroupManager.CreateGroupParam("AVChatRoom", "test_group");           //"AVChatRoom"表示要创建的群组是直播群，第二个参数表示创建的群组名。
                        param.setIntroduction("hello world");                                                       //设置创建群组的相关参数
                        param.setNotification("welcome to our group");
                        TIMGroupManager.getInstance().createGroup(param, new TIMValueCallBack<String>() {
                            @Override
                            public void onError(int code, String desc) {
                                ToastUtil.showToast(mContext, desc);
                            }

                            @Override
                            public void onSuccess(String groupId) {
                                // A null or empty id ends the chain here without a message.
                                if (groupId!=null&&!groupId.equals("")){
                                    onCreateRoom(groupId);
                                }
                            }
                        });

                    }
                });

    }

    /*
     *请求云直播传入房间信息
     * */
    private void onCreateRoom(String groupId) {

        String newkey = (String) SPUtil.getData(mContext, "new_key", "");
        mapParam.put("new_key", newkey);
        // mTvTitle was set by the publish click that began this chain.
        mapParam.put("title", mTvTitle);
        mapParam.put("group_id", groupId);
        /*
         * 请求服务器创建直播房间，获得推流和播放地址*/
        requestPost("api.php?g=api&c=Zhibo&a=create_room", mapParam, false,
                new MyProgressBaseActivity.RequestCallbackData() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onSuccess(String data) {
                        CreateRoomBean createRoomBean = JSON.parseObject(data, CreateRoomBean.class);
                        // Status 200 is the only success. Any other status shows the server's
                        // error text and leaves this form open.
                        if (createRoomBean.getStatus() == 200) {
                            CreateRoomBean.MsgBean createRoomBeanMsg = createRoomBean.getMsg();


                            // The extras below are keyed title, pushUrl, playUrlRtmp, pic and
                            // groupId1. Code that reads them from this intent has to use these
                            // same keys.
                            Intent cameraIntent = new Intent(mContext, TCCameraAnchorActivity.class);
                            String title = createRoomBeanMsg.getTitle();
                            String pushUrl = createRoomBeanMsg.getPush_url();
                            String playUrlRtmp = createRoomBeanMsg.getPlay_url_rtmp();
                            String pic = createRoomBeanMsg.getPic();
                            // This group id comes from the server's reply, not from the groupId
                            // argument.
                            String roomGroupId = createRoomBeanMsg.getGroup_id();
                            cameraIntent.putExtra("title", title);
                            cameraIntent.putExtra("pushUrl", pushUrl);
                            cameraIntent.putExtra("playUrlRtmp", playUrlRtmp);
                            cameraIntent.putExtra("pic", pic);
                            cameraIntent.putExtra("groupId1", roomGroupId);
                            startActivity(cameraIntent);
                            // Finishing removes this form from the back stack, so leaving the
                            // anchor screen does not return to it.
                            finish();

                        } else {
                            ToastUtil.showToast(mContext, createRoomBean.getErrorMsg());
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
    protected void onCreate(Bundle savedInstanceState) {
        // Binding comes after super.onCreate. ButterKnife.bind searches the activity's decor view
        // through the generated binding class.
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
}
