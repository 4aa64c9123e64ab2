/*
 * Tests HomeActivity's home tab: the header, the banner and the four course sections of the home
 * list, pull-to-refresh, the version-check dialog, the first-run privacy popup and the shop
 * button. Each test builds a fresh activity through startHome, in some cases after storing a
 * session or changing server state. It then polls with section or the banner helper until replies
 * are bound. Opened courses are identified by the group id in the course page intent, and other
 * screens by the class of the next started activity.
 */
package com.example.bunnycloudclass.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.example.bunnycloudclass.AppTestBase;
import com.example.bunnycloudclass.HomeActivity;
import com.example.bunnycloudclass.R;
import com.example.bunnycloudclass.base.SPUtil;
import com.example.bunnycloudclass.base.WebViewBlendActivity;
import com.example.bunnycloudclass.login.LoginActivity;
import com.example.bunnycloudclass.mine.giftbag.MinePartnerActivity;
import com.example.bunnycloudclass.mine.store.MineStoreActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.time.Duration;

/** Home tab (AccompanyFragment + AccompanyAllRecyclerView): header, sections, version check, privacy, shop. */
public class HomePageTest extends AppTestBase {

    /**
     * Set by startHome; the section and banner helpers read this activity.
     */
    private HomeActivity home;

    private HomeActivity startHome() {
        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        return home;
    }

    /** Row i of the home list (0 banner, 1..4 course sections), once its data is on screen. */
    private View section(int i, String shown) {
        RecyclerView list = home.findViewById(R.id.rv_accompany_recycler);
        // findViewHolderForAdapterPosition is null until the row is bound by a layout, and the
        // text check keeps a row bound before its section data arrives from passing.
        waitFor(() -> {
            layout(home);
            RecyclerView.ViewHolder h = list.findViewHolderForAdapterPosition(i);
            return h != null && find(h.itemView, shown) != null;
        });
        return list.findViewHolderForAdapterPosition(i).itemView;
    }

    /**
     * Overloads the base tapBanner: it first waits for the banner view and its page adapter, then
     * hands over to the base helper.
     */
    private void tapBanner(String title) {
        waitFor(() -> {
            layout(home);
            ViewGroup banner = home.findViewById(R.id.banner_home);
            return banner != null && ((ViewPager) banner.getChildAt(0)).getAdapter() != null;
        });
        tapBanner(home, home.findViewById(R.id.banner_home), title);
    }

    @Test
    public void loggedOutHomeShowsTitleBannerAndFourListsWhoseCardsOpenCourses() {
        startHome();
        // Logged out, the header shows the app's default title and the built-in avatar resource.
        assertEquals("云课学习平台", ((TextView) home.findViewById(R.id.tv_mine_name)).getText().toString());
        ImageView avatar = home.findViewById(R.id.iv_mine_circle);
        assertEquals(R.drawable.lin_txx, shadowOf(avatar.getDrawable()).getCreatedFromResId());

        View notices = section(1, "英语儿歌启蒙");
        assertEquals("通知公告", ((TextView) notices.findViewById(R.id.tv_home_section_title)).getText().toString());
        assertNotNull(find(notices, "小兔子的一天"));
        tap(notices, "英语儿歌启蒙");
        assertEquals("1002", openedCourse(home));

        View parents = section(2, "如何陪伴孩子阅读");
        assertNotNull(find(parents, "好习惯养成21天"));
        tap(parents, "好习惯养成21天");
        assertEquals("1006", openedCourse(home));

        View zha = section(3, "睡前故事精选");
        tap(zha, "小兔子的一天");
        assertEquals("1001", openedCourse(home));

        View think = section(4, "数字游戏");
        assertNotNull(find(think, "睡前故事精选"));
        tap(think, "数字游戏");
        assertEquals("1004", openedCourse(home));

        tapBanner("家长学校开课啦");
        assertEquals("1003", openedCourse(home));
        // the partner banner ("0") asks a logged-out user to log in
        tapBanner("加入我们成为合伙人");
        next(home, LoginActivity.class);
    }

    @Test
    public void loggedInHeaderShowsStoreAvatarAndNameAndPartnerBannerOpensPartnerPage() {
        loginAs("key20002", "20002", "13900139002", "Y", "D20002");
        startHome();
        TextView name = home.findViewById(R.id.tv_mine_name);
        // The store name comes with a server reply, so the header is polled rather than read once.
        waitFor(() -> "芳芳云课小店".equals(name.getText().toString()));
        // The store avatar URL is saved under headimg, which the assertion reads back from
        // preferences.
        assertEquals("https://img.cloudcourse.example/store/20002.jpg", SPUtil.getData(app, "headimg", ""));

        tapBanner("加入我们成为合伙人");
        next(home, MinePartnerActivity.class);
    }

    @Test
    public void pullToRefreshReloadsTheSections() throws Exception {
        startHome();
        View notices = section(1, "英语儿歌启蒙");
        // The section's adapter is remembered so the refresh can be detected by a new adapter
        // instance, since the texts stay the same.
        RecyclerView.Adapter<?> before = ((RecyclerView) notices.findViewById(R.id.rv_home_section)).getAdapter();

        SwipeRefreshLayout srl = home.findViewById(R.id.srl_accompany);
        // Every event shares one timestamp; dragging from y 50 to 900 in 100-pixel steps pulls far
        // enough that the layout reports refreshing.
        long t = SystemClock.uptimeMillis();
        srl.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 300, 50, 0));
        for (int y = 100; y <= 900; y += 100) {
            srl.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 300, y, 0));
        }
        srl.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 300, 900, 0));
        assertTrue(srl.isRefreshing());
        endSpinnerAnimation(srl);

        waitFor(() -> {
            layout(home);
            View row = ((RecyclerView) home.findViewById(R.id.rv_accompany_recycler))
                    .findViewHolderForAdapterPosition(1).itemView;
            RecyclerView.Adapter<?> now = ((RecyclerView) row.findViewById(R.id.rv_home_section)).getAdapter();
            // A new adapter that differs from the old one, together with the spinner stopped,
            // shows the reload reply was bound.
            return now != null && now != before && !srl.isRefreshing();
        });
        assertNotNull(find(section(1, "英语儿歌启蒙"), "小兔子的一天"));
    }

    /**
     * On a device the spinner's view animation ends while the screen is drawn, and its end hands
     * over to the refresh listener; Robolectric runs view animations without that end call, so the
     * host part makes it here.
     */
    private static void endSpinnerAnimation(SwipeRefreshLayout srl) throws Exception {
        // The spinner is found by its class's simple name, its private mListener is read by
        // reflection, and its end callback is called with the child's current animation.
        for (int i = 0; i < srl.getChildCount(); i++) {
            View child = srl.getChildAt(i);
            if (child.getClass().getSimpleName().equals("CircleImageView")) {
                Field f = child.getClass().getDeclaredField("mListener");
                f.setAccessible(true);
                ((Animation.AnimationListener) f.get(child)).onAnimationEnd(child.getAnimation());
            }
        }
    }

    @Test
    public void newerServerVersionShowsUpdateDialogAndConfirmLogsOutAndOpensDownload() {
        // Raising the server's release version makes the startup version check report a newer
        // version.
        server.state().releaseVersion("1.0.2");
        loginAs("key10001", "10001", "13800138001", "N", "");
        startHome();
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("发现新版本", shadowOf(dialog).getTitle().toString());
        assertEquals("修复了已知问题，请更新到最新版本后继续使用", shadowOf(dialog).getMessage().toString());

        // The defaults of x prove that confirming stored the session keys as empty strings rather
        // than leaving them unset.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("", SPUtil.getData(app, "new_key", "x"));
        assertEquals("", SPUtil.getData(app, "uid", "x"));
        // The download intent is read only after 600 ms of main-looper time is advanced, within
        // which the delayed start is expected.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        Intent view = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("http://www.cloudcourse.example/download/bunnycloudclass.apk", view.getDataString());
    }

    @Test
    public void sameVersionShowsNoDialog() {
        startHome();
        section(1, "英语儿歌启蒙");
        // Settling after the sections load gives the version reply time to arrive, so no dialog
        // means none was shown rather than one not shown yet.
        settle(200);
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void firstRunShowsPrivacyTermsOnceUntilConsent() {
        // An empty Statement marks the terms as not yet accepted; the base class sets YES for
        // every other test.
        SPUtil.saveData(app, "Statement", "");
        // left within the second: the popup is not added to the closed screen's window
        Robolectric.buildActivity(HomeActivity.class).setup().pause().stop().destroy();
        // Advancing 1.1 s runs the delayed popup work after the screen is gone, and no popup may
        // be recorded.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow());

        startHome();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertNotNull(popup);
        assertTrue(popup.isShowing());
        WebView web = popup.getContentView().findViewById(R.id.web_accompany);
        // The popup's WebView loads the privacy terms page from the app host.
        assertEquals("http://app-host.example/xieyi/ayinsi.html", shadowOf(web).getLastLoadedUrl());

        popup.getContentView().findViewById(R.id.tv_accompany_consent).performClick();
        assertFalse(popup.isShowing());
        // Consent stores YES, which the next start reads to skip the popup.
        assertEquals("YES", SPUtil.getData(app, "Statement", ""));

        startHome();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        // assertSame shows no new popup was recorded on the next start: the latest is still the
        // earlier one.
        assertSame(popup, shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow());
    }

    @Test
    public void shopButtonOpensLoginStoreWebOrStoreApplication() {
        startHome();
        View shop = home.findViewById(R.id.tv_accompany);
        shop.performClick();
        next(home, LoginActivity.class);

        // With a session the same button routes by open_shop: Y, as for user 20002, opens the web
        // store, and N, as for user 10001, opens the store application screen.
        loginAs("key20002", "20002", "13900139002", "Y", "D20002");
        shop.performClick();
        next(home, WebViewBlendActivity.class);

        loginAs("key10001", "10001", "13800138001", "N", "");
        shop.performClick();
        next(home, MineStoreActivity.class);
    }
}
