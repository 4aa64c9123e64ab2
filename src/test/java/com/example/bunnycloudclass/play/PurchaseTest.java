/*
 * Checks buying a course from PlayAllActivity through PlayPurchaseActivity to WeChat Pay and back,
 * against the test server read through server.state(). The main test opens the order page from the
 * intent the course page starts, sees the toast for a missing WeChat app, installs it, orders with
 * a changed phone and matches the order the server records against the PayReq sent to WeChat. It
 * then feeds a success PayResp to WXPayEntryActivity, listens on the Bus, and shows that the
 * course page unlocks only once the server marks the order paid. The other two tests cover the
 * login and phone prompts and a login that sees the course already unlocked.
 */
package com.example.bunnycloudclass.play;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.example.bunnycloudclass.R;
import com.example.bunnycloudclass.base.Bus;
import com.example.bunnycloudclass.login.LoginActivity;
import com.example.bunnycloudclass.login.MineAmendPhoneActivity;
import com.example.bunnycloudclass.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** Issue 7, job 4: buying a course from its page. */
public class PurchaseTest extends PlayTestBase {

    @Test
    public void buyingSendsAPayRequestToWeChatAndTheOrderStaysUnpaid() {
        loginAs("key10001", "10001", "13800138001", "N", "");
        ActivityController<PlayAllActivity> c = openCourse("英语儿歌启蒙");
        PlayAllActivity page = c.get();
        // A visible purchase bar and a hidden ll_play_yg mean the course is not yet owned; the end
        // of this test expects the reverse.
        waitFor(() -> row(page, R.id.ll_play_purchase).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, row(page, R.id.ll_play_yg).getVisibility());
        click(page, R.id.ll_play_purchase);
        Intent intent = next(page, PlayPurchaseActivity.class);
        // Stops the course page as Android would when the order page covers it, so the restart
        // below follows a real lifecycle.
        c.pause().stop();
        // Builds the order page from the intent the course page started, so its extras are the
        // ones PlayAllActivity put in.
        PlayPurchaseActivity purchase = Robolectric.buildActivity(PlayPurchaseActivity.class, intent).setup().get();
        assertEquals("英语儿歌启蒙", text(purchase, R.id.tv_play_name));
        assertEquals("59.00元", text(purchase, R.id.tv_play_purchase));
        assertEquals("59.00元", text(purchase, R.id.tv_play_purchase_zong));
        // The phone number is filled in from the login.
        assertEquals("13800138001", text(purchase, R.id.tv_play_phone));

        click(purchase, R.id.tv_purchase_pay);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_go_pay).performClick();
        // With no WeChat app installed, the order page only shows a toast.
        assertEquals("您还没有安装微信客户端", ShadowToast.getTextOfLatestToast());

        installWeChat();
        // Remembers the newest order id, so the wait below needs a new order and an earlier one
        // cannot pass it.
        String before = server.state().lastOrderId();
        // the buyer gives another number for this order
        type(purchase, R.id.tv_play_phone, "13700137000");
        click(purchase, R.id.tv_purchase_pay);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_go_pay).performClick();
        waitFor(() -> server.state().lastOrderId() != null && !server.state().lastOrderId().equals(before));
        JSONObject order = server.state().order(server.state().lastOrderId());
        assertEquals("1002", order.getString("group_id"));
        assertEquals("59.00", order.getString("total_money"));
        assertEquals("13700137000", order.getString("phone"));
        PayReq pay = new PayReq();
        // fromBundle reads the PayReq back out of the extras sent to WeChat, so each field can be
        // matched against the server's order.
        pay.fromBundle(sentToWeChat(purchase).getExtras());
        assertEquals(order.getString("prepayid"), pay.prepayId);
        assertEquals("1900000109", pay.partnerId);
        assertEquals("Sign=WXPay", pay.packageValue);

        // WeChat's answer reaches WXPayEntryActivity, which publishes it on "err_ok"
        List<String> published = new ArrayList<>();
        Bus.getInstance().registerArrayList("err_ok", published::addAll);
        WXPayEntryActivity entry = Robolectric.buildActivity(WXPayEntryActivity.class).setup().get();
        PayResp resp = new PayResp();
        // Code 0 is WeChat's success code.
        resp.errCode = 0;
        entry.onResp(resp);
        // The Bus delivers the published value as a string, here "0" for success.
        waitFor(() -> published.contains("0"));

        // billing answers unpaid: back on the course page it is still for sale
        purchase.finish();
        c.restart().start().resume();
        settle(300);
        // The payment reply alone did not mark the order paid on the server.
        assertFalse(order.getBooleanValue("paid"));
        assertEquals(View.VISIBLE, row(page, R.id.ll_play_purchase).getVisibility());
        // once the server counts it paid, apiUserIfGroup unlocks the page
        markPaid(order.getString("order_id"));
        // Pausing and resuming makes the page ask the server again, which now sees the order paid.
        c.pause().resume();
        waitFor(() -> row(page, R.id.ll_play_yg).getVisibility() == View.VISIBLE
                && row(page, R.id.ll_play_purchase).getVisibility() == View.GONE);
    }

    @Test
    public void buyAsksForLoginThenForAPhone() {
        PlayAllActivity page = openCourse("英语儿歌启蒙").get();
        // Logged out, the details line offers a login together with the price.
        waitFor(() -> text(page, R.id.tv_details).equals("登录后观看:  ¥59.00元"));
        click(page, R.id.tv_details);
        next(page, LoginActivity.class);

        // User 30003 has no phone number, so buying must ask for one first.
        loginAs("key30003", "30003", "", "N", "");
        PlayAllActivity noPhone = openCourse("英语儿歌启蒙").get();
        waitFor(() -> row(noPhone, R.id.ll_play_purchase).getVisibility() == View.VISIBLE);
        click(noPhone, R.id.ll_play_purchase);
        // Without a phone the purchase bar opens MineAmendPhoneActivity instead of the order page.
        next(noPhone, MineAmendPhoneActivity.class);
    }

    @Test
    public void storeOwnerSeesTheCourseUnlocked() {
        // This login carries a "Y" flag and a store id, which the server answers with the course
        // unlocked.
        loginAs("key20002", "20002", "13900139002", "Y", "D20002");
        PlayAllActivity page = openCourse("英语儿歌启蒙").get();
        waitFor(() -> row(page, R.id.ll_play_yg).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, row(page, R.id.ll_play_purchase).getVisibility());
        assertEquals(View.GONE, row(page, R.id.tv_details).getVisibility());
        // ll_play_music is shown only on the unlocked page.
        assertEquals(View.VISIBLE, row(page, R.id.ll_play_music).getVisibility());
    }
}
