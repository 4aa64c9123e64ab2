/*
 * Robolectric tests drive the home screen's mine tab against the test server. They cover the login
 * redirect when nobody is logged in, the header and income list for a logged-in user, the screen
 * each entry row opens, the account screen's logout dialog and the invitation QR code. Each test
 * logs in through the base class helpers where it needs a user, opens the tab, and waits until the
 * asynchronous server replies are on screen before it asserts. The static loginDismissed flags on
 * MineFragment and CourseFragment outlive a single test, so resetBackedOut clears them after each
 * one.
 */
package com.example.bunnycloudclass.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;
import android.widget.RadioButton;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.example.bunnycloudclass.AppTestBase;
import com.example.bunnycloudclass.HomeActivity;
import com.example.bunnycloudclass.R;
import com.example.bunnycloudclass.base.SPUtil;
import com.example.bunnycloudclass.base.WebViewHtmlActivity;
import com.example.bunnycloudclass.course.CourseFragment;
import com.example.bunnycloudclass.login.LoginActivity;
import com.example.bunnycloudclass.mine.account.MineAccountActivity;
import com.example.bunnycloudclass.mine.balance.MineBalanceActivity;
import com.example.bunnycloudclass.mine.balance.MineSinatvActivity;
import com.example.bunnycloudclass.mine.found.MineFoundRecommendActivity;
import com.example.bunnycloudclass.mine.giftbag.MineGiftBagActivity;
import com.example.bunnycloudclass.mine.giftbag.MinePartnerActivity;
import com.example.bunnycloudclass.mine.invitation.WebInvitationActivity;
import com.example.bunnycloudclass.mine.privilege.MineVipPrivilegeActivity;
import com.example.bunnycloudclass.mine.store.MineStoreActivity;
import com.example.bunnycloudclass.mine.team.MineTeamActivity;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.List;

/**
 * Issue 9, jobs 1–3: the mine tab, the account screen and the invitation code. Native graphics:
 * saving the QR decodes the written file with ImageDecoder.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MineTest extends AppTestBase {

    /**
     * Kept in a field so a test can pause and resume the home screen later and so make the tab run
     * its resume refresh.
     */
    private ActivityController<HomeActivity> home;

    @After
    public void resetBackedOut() {
        // Static flags keep their value across tests in the same JVM, so clearing both after each
        // test makes every test start as if login had never been dismissed.
        MineFragment.loginDismissed = false;
        CourseFragment.loginDismissed = false;
    }

    private static int incomeRows(Activity activity) {
        // The mine list is laid out first so that the nested income RecyclerView exists and is
        // bound before it is looked up.
        laidOut(activity.findViewById(R.id.rv_mine));
        // Counts the rows the adapter holds, not the rows drawn, so rows off screen still count.
        return ((RecyclerView) activity.findViewById(R.id.rv_mine_income)).getAdapter().getItemCount();
    }

    private void loginWangFang() {
        // The fourth argument is Y here, so the mine tab treats this user as a store owner; the
        // nickname and avatar URL saved next are what the header reads.
        loginAs("key20002", "20002", "13900139002", "Y", "D20002");
        SPUtil.saveData(app, "nickname", "王芳");
        SPUtil.saveData(app, "headimgurl", "https://img.cloudcourse.example/avatar/20002.jpg");
    }

    @Test
    public void loggedOutMineOpensLoginThenHomeOnceBackedOut() {
        // With nobody logged in, opening the mine tab starts the login screen at once.
        home = openMine();
        HomeActivity activity = home.get();
        Intent login = next(activity, LoginActivity.class);

        // the user backs out of login with its close button
        LoginActivity loginActivity = Robolectric.buildActivity(LoginActivity.class, login).setup().get();
        loginActivity.findViewById(R.id.iv_person_exit).performClick();
        assertTrue(loginActivity.isFinishing());
        // Pausing and resuming home runs the tab's resume path again. With login dismissed, that
        // path must fall back to the home tab rather than start login a second time.
        home.pause().resume();
        settle(100);
        assertTrue(((RadioButton) activity.findViewById(R.id.rb_home)).isChecked());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void loggedInMineShowsHeaderAndIncomeRefreshedOnResume() {
        loginWangFang();
        home = openMine();
        HomeActivity activity = home.get();
        // The header and the income list load from the server asynchronously, so the test waits
        // for the income total text before it reads anything else.
        waitFor(() -> texts(laidOut(activity.findViewById(R.id.rv_mine))).contains("收入：¥29.70"));
        List<String> shown = texts(laidOut(activity.findViewById(R.id.rv_mine)));
        assertTrue(shown.toString(), shown.contains("王芳"));
        assertTrue(shown.contains("赵小花  在") && shown.contains("芳芳云课小店"));
        // The income list starts with four rows, before any order is marked paid below.
        assertEquals(4, incomeRows(activity));
        assertNull(shadowOf(activity).getNextStartedActivity());

        // VIP rebates: the buyer's store name and kind
        activity.findViewById(R.id.tv_income_vip).performClick();
        shown = texts(laidOut(activity.findViewById(R.id.rv_mine)));
        assertTrue(shown.toString(), shown.contains("刘洋通过") && shown.contains("刘洋的绘本馆"));
        assertTrue(shown.contains("孙悦通过") && shown.contains("悦悦亲子书屋"));

        // an order paid meanwhile shows after the page comes back
        activity.findViewById(R.id.tv_income_bought).performClick();
        // The order is marked paid on the server while the page is showing, and it only shows up
        // once resume reloads the data, raising the row count to five.
        markPaid("YK202405100005");
        home.pause().resume();
        waitFor(() -> incomeRows(activity) == 5);
    }

    @Test
    public void everyEntryOpensItsScreen() {
        loginWangFang();
        home = openMine();
        HomeActivity activity = home.get();
        laidOut(activity.findViewById(R.id.rv_mine));
        // ids and screens are parallel arrays: tapping ids[i] must open screens[i]. Both the
        // header and the account row lead to MineAccountActivity.
        int[] ids = {R.id.ll_mine_head, R.id.tv_mine_account, R.id.tv_mine_yao_yue, R.id.tv_mine_balance,
                R.id.tv_mine_sinatv, R.id.tv_mine_order, R.id.tv_mine_user, R.id.tv_mine_team,
                R.id.tv_mine_poster, R.id.tv_mine_gift};
        Class<?>[] screens = {MineAccountActivity.class, MineAccountActivity.class, MineYaoYueActivity.class,
                MineBalanceActivity.class, MineSinatvActivity.class, MineFoundRecommendActivity.class,
                MineVipPrivilegeActivity.class, MineTeamActivity.class, WebInvitationActivity.class,
                MineGiftBagActivity.class};
        // Rows are tapped one at a time, and each started screen is checked before the next tap,
        // so a row that opens nothing fails at its own index.
        for (int i = 0; i < ids.length; i++) {
            activity.findViewById(ids[i]).performClick();
            next(activity, screens[i]);
        }

        // store rule: an owner is offered the partner screen, others the store screen
        activity.findViewById(R.id.tv_mine_store).performClick();
        // An owner first gets this toast and is then sent to the partner screen.
        assertEquals("您已经开通云店，加入我们成为合伙人", ShadowToast.getTextOfLatestToast());
        next(activity, MinePartnerActivity.class);
        // Clearing the store flag and resuming rebuilds the list, so the same row now leads to the
        // store form instead of the partner screen.
        SPUtil.saveData(app, "open_shop", "N");
        home.pause().resume();
        settle(100);
        // The list is laid out again so that the rebuilt row views exist before the store row is
        // looked up.
        laidOut(activity.findViewById(R.id.rv_mine));
        activity.findViewById(R.id.tv_mine_store).performClick();
        next(activity, MineStoreActivity.class);
    }

    @Test
    public void accountLogoutAsksFirstAndTermsOpen() {
        loginWangFang();
        // Opens the account screen through its row on the mine tab.
        MineAccountActivity account = mineEntry(R.id.tv_mine_account, MineAccountActivity.class).get();

        account.findViewById(R.id.rl_feedback).performClick();
        // The terms row opens the HTML viewer and passes the title and the URL as extras.
        Intent terms = next(account, WebViewHtmlActivity.class);
        assertEquals("服务条款", terms.getStringExtra("title"));
        assertEquals("http://www.service.example/xieyi/ayinsi.html", terms.getStringExtra("urlAddress"));

        account.findViewById(R.id.tv_mine_tui).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("确认要离开示例课堂吗？", shadowOf(dialog).getMessage().toString());
        // Cancelling must close the dialog and change nothing: the login key stays stored and the
        // account screen stays open.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        settle(50);
        assertFalse(dialog.isShowing());
        assertEquals("key20002", SPUtil.getData(app, "new_key", ""));
        assertFalse(account.isFinishing());

        account.findViewById(R.id.tv_mine_tui).performClick();
        // Confirming empties each saved key checked below, starts login and finishes the account
        // screen.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle(50);
        for (String key : new String[]{"new_key", "uid", "nickname", "distribution_id", "open_shop", "phone"}) {
            assertEquals(key, "", SPUtil.getData(app, key, ""));
        }
        next(account, LoginActivity.class);
        assertTrue(account.isFinishing());
    }

    @Test
    public void invitationCodeShowsQrAndSavesIt() {
        // A user without a store (flag N), whose uid 10001 then shows as the invitation code.
        loginAs("key10001", "10001", "13800138001", "N", "");
        HomeActivity home = openMine().get();
        // The entry row only exists once the mine list has been bound, so the test waits for it
        // before tapping.
        waitFor(() -> laidOut(home.findViewById(R.id.rv_mine)).findViewById(R.id.tv_mine_yao_yue) != null);
        home.findViewById(R.id.tv_mine_yao_yue).performClick();
        // a tap as the screen opens, the QR still on its way (none kept from other screens), saves nothing
        Glide.get(app).clearMemory();
        // Only create runs here, so the tap happens before the screen starts, resumes or becomes
        // visible.
        ActivityController<MineYaoYueActivity> screen = Robolectric.buildActivity(MineYaoYueActivity.class,
                next(home, MineYaoYueActivity.class)).create();
        ImageView qr = screen.get().findViewById(R.id.iv_yao_yue);
        // Comparing toast counts before and after the tap shows that the early tap produced no
        // save message.
        int toasts = ShadowToast.shownToastCount();
        qr.performClick();
        assertEquals(toasts, ShadowToast.shownToastCount());

        // The screen now runs the rest of its lifecycle, which shows the code and loads the QR
        // into the ImageView.
        MineYaoYueActivity yaoYue = screen.start().resume().visible().get();
        assertTrue(texts(yaoYue.findViewById(R.id.tv_invitation_code)).contains("邀约码:10001"));
        // A BitmapDrawable means the loaded QR is in place, and only then does a tap save it.
        waitFor(() -> qr.getDrawable() instanceof BitmapDrawable);
        qr.performClick();
        assertEquals("图片已保存到相册", ShadowToast.getTextOfLatestToast());
        // The last broadcast must be the media scan request for the saved image, and its path must
        // point to a file with content.
        List<Intent> sent = shadowOf((Application) app).getBroadcastIntents();
        Intent scan = sent.get(sent.size() - 1);
        assertEquals(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, scan.getAction());
        assertTrue(new File(scan.getData().getPath()).length() > 0);
    }
}
