/*
 * Robolectric tests cover the gift bag, the partner screen and the partner form, all paid through
 * WeChat. partnerFromBanner reaches the partner screen from the home banner, and partnerScreen
 * waits for the tier list and lays it out so that tier rows can be read and tapped. A store owner
 * pays for the selected tier straight from the partner screen. A user without a store first goes
 * to MineStorePartnerActivity, whose field checks, SMS code and superior lookup the tests drive.
 * Orders are checked in the test server's state, and the PayReq handed to WeChat must carry the
 * order's prepay id.
 */
package com.example.bunnycloudclass.mine.giftbag;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.example.bunnycloudclass.AppTestBase;
import com.example.bunnycloudclass.HomeActivity;
import com.example.bunnycloudclass.R;
import com.example.bunnycloudclass.base.SPUtil;
import com.example.bunnycloudclass.mine.store.MineStoreActivity;
import com.example.bunnycloudclass.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** Issue 12, jobs 3-5: 礼包, 成为合伙人 and the partner form, from the start. */
public class PartnerTest extends AppTestBase {

    /** Home banner "加入我们成为合伙人" (any logged-in user) → MinePartnerActivity. */
    private MinePartnerActivity partnerFromBanner() {
        // A fresh HomeActivity is built here rather than taken from the mine tab.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ArrayList<View> found = new ArrayList<>();
        waitFor(() -> {
            // Collects views whose text or content description matches the banner text; the wait
            // ends as soon as one is found, and the first match is tapped.
            home.getWindow().getDecorView().findViewsWithText(found, "加入我们成为合伙人",
                    View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
            return !found.isEmpty();
        });
        found.get(0).performClick();
        return partnerScreen(Robolectric.buildActivity(MinePartnerActivity.class,
                next(home, MinePartnerActivity.class)).setup().get());
    }

    private MinePartnerActivity partnerScreen(MinePartnerActivity partner) {
        RecyclerView tiers = partner.findViewById(R.id.rv_mine_partner);
        // The tier adapter is set once the tiers arrive. Measuring and laying out in a 720×4000
        // area then creates the row views.
        waitFor(() -> tiers.getAdapter() != null);
        tiers.measure(0, 0);
        tiers.layout(0, 0, 720, 4000);
        return partner;
    }

    /** The next activity started by from, once the reply that starts it has come. */
    private Intent startedBy(Activity from) {
        // A one-element array lets the lambda store the intent it polled, because locals captured
        // by a lambda must be effectively final.
        Intent[] started = new Intent[1];
        // getNextStartedActivity takes the intent off the queue, so the intent must be kept from
        // the same call that found it.
        waitFor(() -> (started[0] = shadowOf(from).getNextStartedActivity()) != null);
        return started[0];
    }

    @Test
    public void giftBagOpensTheStoreForm() {
        loginAs("key10001", "10001", "13800138001", "N", "");
        MineGiftBagActivity gift = mineEntry(R.id.tv_mine_gift, MineGiftBagActivity.class).get();
        // Opening a store from the gift bag starts the store form and closes the gift screen.
        gift.findViewById(R.id.tv_gift_dredge).performClick();
        next(gift, MineStoreActivity.class);
        assertTrue(gift.isFinishing());
    }

    @Test
    public void storeOwnerPaysForTheSelectedTierThroughWeChat() {
        loginAs("key20002", "20002", "13900139002", "Y", "D20002");
        MinePartnerActivity partner = partnerScreen(mineEntry(R.id.tv_mine_store, MinePartnerActivity.class).get());
        assertEquals("充值成为合伙人，推广课程即可获得收益", text(partner, R.id.tv_vip_profit));
        RecyclerView tiers = partner.findViewById(R.id.rv_mine_partner);
        // Three tiers are shown, and the first starts out selected, so the buy button shows its
        // price of 2980.
        assertEquals(3, tiers.getChildCount());
        assertTrue(texts(tiers).containsAll(List.of("¥2980元", "¥9800元", "¥49800元", "高级合伙人")));
        assertTrue(texts(partner.findViewById(R.id.rv_partner_introduce)).contains("团队奖励"));
        assertEquals("立即充值¥2980    >", text(partner, R.id.tv_pay_buy));
        // Tapping the second tier changes the selection. The list is laid out again before the buy
        // label is read, which now shows 9800.
        tiers.getChildAt(1).findViewById(R.id.ll_pay).performClick();
        tiers.measure(0, 0);
        tiers.layout(0, 0, 720, 4000);
        assertEquals("立即充值¥9800    >", text(partner, R.id.tv_pay_buy));

        // a store owner goes straight to the pay sheet; no WeChat app → the toast
        partner.findViewById(R.id.tv_pay_buy).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        // goPay confirms payment in the sheet that just opened.
        goPay();
        assertEquals("您还没有安装微信客户端", ShadowToast.getTextOfLatestToast());
        // Without WeChat installed, no order is created on the server.
        assertEquals(null, server.state().lastOrderId());

        // With WeChat installed, the same tap opens the sheet again, and paying creates an order
        // of type 2 for the selected 9800 tier.
        installWeChat();
        partner.findViewById(R.id.tv_pay_buy).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog().isShowing());
        goPay();
        waitFor(() -> shadowOf(partner).peekNextStartedActivity() != null);
        JSONObject order = server.state().order(server.state().lastOrderId());
        assertEquals("2", order.getString("type_n"));
        assertEquals("9800.00", order.getString("total_money"));
        // the PayReq made from the answer went to WeChat; the app registered there under its own id
        assertEquals(order.getString("prepayid"), payReqSentToWeChat(partner).prepayId);

        // WeChat's answer reaches the pay entry activity, which hands it on and closes
        WXPayEntryActivity entry = Robolectric.buildActivity(WXPayEntryActivity.class).setup().get();
        PayResp resp = new PayResp();
        // errCode 0 is WeChat's success code; after handling it, the entry activity finishes.
        resp.errCode = 0;
        entry.onResp(resp);
        assertTrue(entry.isFinishing());
    }

    @Test
    public void userWithoutStoreFillsThePartnerFormAndPays() {
        loginAs("key10001", "10001", "13800138001", "N", "");
        installWeChat();
        MinePartnerActivity partner = partnerFromBanner();
        partner.findViewById(R.id.tv_pay_buy).performClick();
        // A user without a store is sent to the partner form, with type_n "1" in the extras,
        // instead of the pay sheet.
        Intent intent = startedBy(partner);
        assertEquals(MineStorePartnerActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("1", intent.getExtras().getString("type_n"));

        MineStorePartnerActivity form = Robolectric.buildActivity(MineStorePartnerActivity.class, intent).setup().get();
        // The form's pay button shows the price of the first tier, 2980.
        assertEquals("充值2980元立即成为合伙人", text(form, R.id.tv_payment));
        // the superior (uid 20002) is stored and shown; no invite field
        waitFor(() -> "20002".equals(SPUtil.getData(app, "father_code", "")));
        assertEquals(View.GONE, form.findViewById(R.id.et_invitation_code).getVisibility());
        assertTrue(texts(form.findViewById(R.id.tv_invitation_code)).contains("20002"));

        form.findViewById(R.id.tv_payment).performClick();
        // Checks run in a fixed order: phone, then store name, then verification code, and each
        // one stops submission with its own toast.
        assertEquals("请正确填写手机号", ShadowToast.getTextOfLatestToast());
        type(form, R.id.et_store_phone, "13800138001");
        form.findViewById(R.id.tv_payment).performClick();
        assertEquals("请正确填写店名", ShadowToast.getTextOfLatestToast());
        type(form, R.id.et_store_name, "李明的绘本小店");
        form.findViewById(R.id.tv_payment).performClick();
        assertEquals("请正确填写验证码", ShadowToast.getTextOfLatestToast());

        TextView codeButton = form.findViewById(R.id.tv_pay_verify);
        // Requesting a code starts a 60-second countdown and disables the button. The label may
        // already read 59 by the time it is checked.
        codeButton.performClick();
        waitFor(() -> "发送成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(codeButton.getText().toString(), codeButton.getText().toString().matches("重新发送(60|59)s"));
        assertFalse(codeButton.isEnabled());

        // The code that the test server generated for this phone is typed back in.
        type(form, R.id.et_store_code, server.state().smsCode("13800138001"));
        form.findViewById(R.id.tv_payment).performClick();
        goPay();
        waitFor(() -> shadowOf(form).peekNextStartedActivity() != null);
        // The order records type 1, the 2980 tier, the store name, and the superior as invite_uid.
        JSONObject order = server.state().order(server.state().lastOrderId());
        assertEquals(order.getString("prepayid"), payReqSentToWeChat(form).prepayId);
        assertEquals("1", order.getString("type_n"));
        assertEquals("2980.00", order.getString("total_money"));
        assertEquals("李明的绘本小店", order.getString("name"));
        assertEquals("20002", order.getString("invite_uid"));
    }

    @Test
    public void partnerFormWithoutSuperiorAsksForTheInviteCode() {
        // This user has no superior, so the form shows the invite-code field. Leaving that field
        // empty stops submission with a toast explaining where to get a code.
        loginAs("key30003", "30003", "", "N", "");
        MinePartnerActivity partner = partnerFromBanner();
        partner.findViewById(R.id.tv_pay_buy).performClick();
        Intent intent = startedBy(partner);
        MineStorePartnerActivity form = Robolectric.buildActivity(MineStorePartnerActivity.class, intent).setup().get();
        waitFor(() -> form.findViewById(R.id.et_invitation_code).getVisibility() == View.VISIBLE);
        type(form, R.id.et_store_phone, "13700137003");
        type(form, R.id.et_store_name, "小兔妈妈的店");
        type(form, R.id.et_store_code, "123456");
        form.findViewById(R.id.tv_payment).performClick();
        assertEquals("可以到“示例课堂”公众号，发送“邀约码”即可获取", ShadowToast.getTextOfLatestToast());
    }
}
