/*
 * Checks the course page's follow, share and study-companion actions. Before any loginAs each
 * action starts LoginActivity. After login, follow flips a label once the server confirms. Share
 * needs a distribution id and an installed WeChat, and the test rebuilds the SendMessageToWX
 * request from the sent intent's extras. The companion opens WebViewVideoActivity, which shows the
 * course price and the user's store. model reads Glide's request by reflection to get the QR code
 * URL it was asked to load.
 */
package com.example.bunnycloudclass.play;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Paint;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.request.Request;
import com.example.bunnycloudclass.R;
import com.example.bunnycloudclass.base.WebViewVideoActivity;
import com.example.bunnycloudclass.login.LoginActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;

/** Issue 7, jobs 2 (follow), 3 (share) and 7 (study companion) on the course page. */
public class CourseActionsTest extends PlayTestBase {

    @Test
    public void loggedOutUserIsSentToLoginByFollowShareAndCompanion() {
        PlayAllActivity page = openCourse("小兔子的一天").get();
        click(page, R.id.ll_play_attention);
        next(page, LoginActivity.class);
        click(page, R.id.tv_play_share);
        next(page, LoginActivity.class);
        click(page, R.id.rl_accompany);
        next(page, LoginActivity.class);
    }

    @Test
    public void followTogglesAndTheLabelFollowsTheServer() {
        loginAs("key10001", "10001", "13800138001", "N", "");
        PlayAllActivity page = openCourse("小兔子的一天").get();
        // The label first settles on the not-followed text. Each tap then waits for the server's
        // reply before the label flips.
        waitFor(() -> text(page, R.id.tv_play_attention).equals("关注该课程"));
        click(page, R.id.ll_play_attention);
        waitFor(() -> text(page, R.id.tv_play_attention).equals("取消关注"));
        assertEquals("关注成功", ShadowToast.getTextOfLatestToast());
        click(page, R.id.ll_play_attention);
        waitFor(() -> text(page, R.id.tv_play_attention).equals("关注该课程"));
        assertEquals("已取消关注", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void shareNeedsADistributionIdAndWeChat() {
        loginAs("key10001", "10001", "13800138001", "N", "");
        PlayAllActivity page = openCourse("小兔子的一天").get();
        click(page, R.id.tv_play_share);
        // User 10001 has no distribution id, so share is refused before any sheet opens.
        assertEquals("您没有分享权限", ShadowToast.getTextOfLatestToast());
        // The first page is finished so that the second login's page is checked on its own.
        page.finish();

        loginAs("key20002", "20002", "13900139002", "Y", "D20002");
        PlayAllActivity owner = openCourse("小兔子的一天").get();
        click(owner, R.id.tv_play_share);
        Dialog sheet = ShadowDialog.getLatestDialog();
        sheet.findViewById(R.id.tv_share_hy).performClick();
        // Without WeChat installed, the share sheet stops at a toast.
        assertEquals("您还没有安装微信客户端", ShadowToast.getTextOfLatestToast());

        installWeChat();
        click(owner, R.id.tv_play_share);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_share_hy).performClick();
        // The intent sent to WeChat carries the request in its extras, and the Bundle constructor
        // reads it back.
        SendMessageToWX.Req friend = new SendMessageToWX.Req(sentToWeChat(owner).getExtras());
        assertEquals(SendMessageToWX.Req.WXSceneSession, friend.scene);
        assertEquals("小兔子的一天", friend.message.title);
        // The shared link carries course id 1001 and the sharer's distribution id D20002.
        assertEquals("http://www.course-share.example/wap.php?g=Wap&c=Yunke&a=groupdetail&group_id=1001&share_distribution_id=D20002",
                ((WXWebpageObject) friend.message.mediaObject).webpageUrl);
        click(owner, R.id.tv_play_share);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_share_pyq).performClick();
        // tv_share_pyq sends to the timeline scene rather than to a chat.
        assertEquals(SendMessageToWX.Req.WXSceneTimeline, new SendMessageToWX.Req(sentToWeChat(owner).getExtras()).scene);
    }

    @Test
    public void companionShowsTheCoursePoster() {
        loginAs("key10001", "10001", "13800138001", "N", "");
        PlayAllActivity page = openCourse("英语儿歌启蒙").get();
        click(page, R.id.rl_accompany);
        Intent intent = next(page, WebViewVideoActivity.class);
        // The course id reaches the poster page as the groupId extra.
        assertEquals("1002", intent.getStringExtra("groupId"));
        WebViewVideoActivity poster = Robolectric.buildActivity(WebViewVideoActivity.class, intent).setup().get();
        waitFor(() -> text(poster, R.id.tv_s_name).equals("英语儿歌启蒙"));
        assertEquals("¥59.00元", text(poster, R.id.tv_jg_s));
        TextView old = row(poster, R.id.tv_jg_xu);
        assertEquals("129.00", old.getText().toString());
        // The old price is struck through by a paint flag, checked with a bit mask.
        assertTrue((old.getPaint().getFlags() & Paint.STRIKE_THRU_TEXT_FLAG) != 0);
        // the user's store: its name and its WeChat QR code (handed to Glide)
        assertEquals("芳芳云课小店", text(poster, R.id.tv_name));
        ImageView qr = row(poster, R.id.iv_er_wei);
        // Glide stores its Request as the view tag under glide_custom_view_target_tag.
        Request request = (Request) qr.getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag);
        assertEquals("https://img.cloudcourse.example/store/20002-weixin.jpg", model(request));
    }

    private static Object model(Request request) {
        try {
            // model is a private field of the request class, so it is read by reflection. A
            // missing field or denied access fails the test with an AssertionError wrapping the
            // cause.
            java.lang.reflect.Field f = request.getClass().getDeclaredField("model");
            f.setAccessible(true);
            return f.get(request);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
