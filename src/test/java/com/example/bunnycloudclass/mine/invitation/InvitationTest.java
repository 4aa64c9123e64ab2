/*
 * Drives the poster page reached from the mine tab and the experience-card page behind it, using
 * Robolectric and the AppTestBase helpers against a local server whose state the tests read back.
 * Each test first logs in as a seeded user, and that user's phone, store flag and distribution id
 * decide which fields the claim form shows. openPosters and openCardPage follow the user's click
 * path and build each following activity from the intent that next returns. popup reads the
 * PopupWindow the app showed last, so it has to be called right after the click that opens one.
 * Toasts, stored preferences and whether the card page finishes are the outcomes the tests check.
 */
package com.example.bunnycloudclass.mine.invitation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.example.bunnycloudclass.AppTestBase;
import com.example.bunnycloudclass.R;
import com.example.bunnycloudclass.base.SPUtil;
import com.example.bunnycloudclass.mine.giftbag.MinePartnerActivity;
import com.example.bunnycloudclass.mine.store.MineStoreActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/** Issue 12, jobs 1-2: mine page → 推广海报, and the experience card page behind it. */
public class InvitationTest extends AppTestBase {

    /** Home → mine tab → 推广海报. */
    private WebInvitationActivity openPosters() {
        // get() hands back the live activity from the controller that mineEntry returns for the
        // poster entry.
        return mineEntry(R.id.tv_mine_poster, WebInvitationActivity.class).get();
    }

    /**
     * Returns only once the card page's title text is non-empty, which shows the page has applied
     * its first reply. Callers can then read its views without waiting again.
     */
    private WebWebInterActivity openCardPage() {
        WebInvitationActivity posters = openPosters();
        posters.findViewById(R.id.ll_web_inter).performClick();
        // The click only records a start request. The activity is built here from that request's
        // intent, and setup takes it through create, start and resume.
        WebWebInterActivity card = Robolectric.buildActivity(WebWebInterActivity.class,
                next(posters, WebWebInterActivity.class)).setup().get();
        TextView title = card.findViewById(R.id.tv_title);
        waitFor(() -> title.getText().length() > 0);
        return card;
    }

    private View popup() {
        // The latest popup is tracked app-wide, which is why the Application cast is needed. The
        // isShowing check rejects a popup that was already dismissed.
        PopupWindow popup = shadowOf((Application) app).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        return popup.getContentView();
    }

    /**
     * User 10001 logs in with N in the fourth field. The store branch at the end is switched by
     * storing open_shop as Y, with no second login.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the poster is drawn, saved as JPEG and decoded by MediaStore
    public void posterCardsSaveAndLinks() {
        loginAs("key10001", "10001", "13800138001", "N", "");
        WebInvitationActivity posters = openPosters();
        ViewPager pager = posters.findViewById(R.id.vp_card);
        // The pager's adapter is set only after the poster list arrives, so the count check has to
        // wait for it.
        waitFor(() -> pager.getAdapter() != null);
        // Only pages the ViewPager has built are its children, so texts(pager) sees just those.
        // Both titles must be on built pages.
        assertEquals(3, pager.getAdapter().getCount());
        assertTrue(texts(pager).contains("邀请好友一起学"));
        assertTrue(texts(pager).contains("英语启蒙从儿歌开始"));

        // tapping a card opens its poster; save writes it to the gallery
        View card = null;
        // Searching by text avoids depending on the order of the pager's children. If nothing
        // matches, card stays null and the click below throws a NullPointerException.
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (texts(pager.getChildAt(i)).contains("英语启蒙从儿歌开始")) {
                card = pager.getChildAt(i);
            }
        }
        card.findViewById(R.id.iv_invitation).performClick();
        // The poster opens in a popup, not in a new activity.
        View poster = popup();
        assertEquals("英语启蒙从儿歌开始", ((TextView) poster.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("扫码免费试听第一课", ((TextView) poster.findViewById(R.id.tv_detail)).getText().toString());
        poster.findViewById(R.id.share_daysign).performClick();
        assertEquals("图片已保存到相册", ShadowToast.getTextOfLatestToast());

        // ll_vip_inter: no store → open a store; store owner → become a partner
        posters.findViewById(R.id.ll_vip_inter).performClick();
        // With no store yet, the tap must start the store form.
        next(posters, MineStoreActivity.class);
        // Changing only the local flag is enough: the second tap gives a different toast, so the
        // handler reads open_shop at click time.
        SPUtil.saveData(app, "open_shop", "Y");
        posters.findViewById(R.id.ll_vip_inter).performClick();
        assertEquals("您已经开通云店，加入我们成为合伙人", ShadowToast.getTextOfLatestToast());
        next(posters, MinePartnerActivity.class);
    }

    @Test
    public void cardWithPhoneAndInviterIsClaimedAtOnce() {
        loginAs("key10001", "10001", "13800138001", "N", "");
        WebWebInterActivity card = openCardPage();
        assertEquals("免费领取7天体验卡", ((TextView) card.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("领取后请在“我的课程”中查看", ((TextView) card.findViewById(R.id.tv_origin_three)).getText().toString());
        RecyclerView page = card.findViewById(R.id.rv_web_web);
        // The page holds one row, and the course list nested in it gets its adapter only later.
        // Both conditions are therefore polled together.
        waitFor(() -> page.getChildCount() == 1
                && ((RecyclerView) page.findViewById(R.id.rv_group)).getAdapter() != null);
        assertEquals("体验卡有效期内可收听全部精选课程", ((TextView) page.findViewById(R.id.tv_origin_one)).getText().toString());
        RecyclerView courses = page.findViewById(R.id.rv_group);
        assertEquals(3, courses.getAdapter().getItemCount());
        // findViewHolderForAdapterPosition returns null for positions without a laid-out holder.
        // The explicit measure and a 720 by 4000 layout make the list bind its rows.
        courses.measure(0, 0);
        courses.layout(0, 0, 720, 4000);
        // Adapter position 1 is the second course, so openedCourse must report id 1002.
        courses.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.iv_record_ball).performClick();
        assertEquals("1002", openedCourse(card));

        // A successful claim finishes the card page and raises the success toast.
        card.findViewById(R.id.tv_recommend_bm).performClick();
        waitFor(card::isFinishing);
        assertEquals("领取成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void cardAsksForPhoneCodeAndInviteWhenBothMissing() {
        // User 30003 logs in with an empty phone, so the form shows all three inputs: phone, SMS
        // code and invite code.
        loginAs("key30003", "30003", "", "N", "");
        WebWebInterActivity card = openCardPage();
        card.findViewById(R.id.tv_recommend_bm).performClick();
        View form = popup();
        assertEquals("亲，请先绑定信息", ((TextView) form.findViewById(R.id.tv_title)).getText().toString());
        assertEquals(View.VISIBLE, form.findViewById(R.id.et_store_phone).getVisibility());
        assertEquals(View.VISIBLE, form.findViewById(R.id.rl_store_code).getVisibility());
        assertEquals(View.VISIBLE, form.findViewById(R.id.et_invitation_code).getVisibility());

        ((EditText) form.findViewById(R.id.et_store_phone)).setText("13700137003");
        TextView codeButton = form.findViewById(R.id.tv_pay_verify);
        codeButton.performClick();
        // Polled because the code request is asynchronous. The label then counts down from 60, and
        // 59 is accepted in case one tick has already passed.
        waitFor(() -> "发送成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(codeButton.getText().toString(), codeButton.getText().toString().matches("重新发送(60|59)s"));
        // The button stays disabled during the countdown, which blocks a second send.
        assertFalse(codeButton.isEnabled());

        // the invite code left empty: asked for, nothing sent
        ((EditText) form.findViewById(R.id.et_store_code)).setText(server.state().smsCode("13700137003"));
        form.findViewById(R.id.tv_payment).performClick();
        // A fixed settle is used rather than waitFor, because the expected outcome is that nothing
        // is sent.
        settle(300);
        assertEquals("请正确填写邀约码", ShadowToast.getTextOfLatestToast());

        ((EditText) form.findViewById(R.id.et_invitation_code)).setText("20002");
        ((EditText) form.findViewById(R.id.et_store_code)).setText("000000");
        form.findViewById(R.id.tv_payment).performClick();
        waitFor(() -> "验证码错误或已过期".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(card.isFinishing());

        ((EditText) form.findViewById(R.id.et_store_code)).setText(server.state().smsCode("13700137003"));
        form.findViewById(R.id.tv_payment).performClick();
        waitFor(card::isFinishing);
        assertEquals("领取成功", ShadowToast.getTextOfLatestToast());
        // After a successful claim, the invite code entered in the form is stored locally under
        // father_code.
        assertEquals("20002", SPUtil.getData(app, "father_code", ""));
    }

    @Test
    public void cardAsksOnlyForTheMissingInviteCode() {
        // User 20002 already has a phone and a store, so only the invite field is shown.
        loginAs("key20002", "20002", "13900139002", "Y", "D20002");
        WebWebInterActivity card = openCardPage();
        card.findViewById(R.id.tv_recommend_bm).performClick();
        View form = popup();
        assertEquals("亲，请先绑定邀约码", ((TextView) form.findViewById(R.id.tv_title)).getText().toString());
        assertEquals(View.VISIBLE, form.findViewById(R.id.et_invitation_code).getVisibility());
        assertEquals(View.GONE, form.findViewById(R.id.et_store_phone).getVisibility());
        assertEquals(View.GONE, form.findViewById(R.id.rl_store_code).getVisibility());

        // only the shown field is checked: the code alone claims the card
        ((EditText) form.findViewById(R.id.et_invitation_code)).setText("30003");
        // Comparing toast counts before and after the click shows that the hidden phone and code
        // fields raised no validation toast.
        int toasts = ShadowToast.shownToastCount();
        form.findViewById(R.id.tv_payment).performClick();
        assertEquals(toasts, ShadowToast.shownToastCount());
        waitFor(card::isFinishing);
        assertEquals("领取成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void cardPageOfAnEndedSessionStaysEmpty() {
        loginAs("key10001", "10001", "13800138001", "N", "");
        WebInvitationActivity posters = openPosters();
        // the session ended meanwhile (the server no longer knows the key): its replies carry no msg
        SPUtil.saveData(app, "new_key", "key-ended");
        posters.findViewById(R.id.ll_web_inter).performClick();
        WebWebInterActivity card = Robolectric.buildActivity(WebWebInterActivity.class,
                next(posters, WebWebInterActivity.class)).setup().get();
        // Layout runs both before and after the wait, so anything the late replies had filled in
        // would be laid out. The title and list must still be empty.
        layout(card);
        settle(500);
        layout(card);
        assertEquals("", ((TextView) card.findViewById(R.id.tv_title)).getText().toString());
        // A null adapter on rv_group means the course list reply was never applied.
        assertEquals(null, ((RecyclerView) card.findViewById(R.id.rv_group)).getAdapter());
    }
}
