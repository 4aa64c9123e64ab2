package com.example.bunnycloudclass;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSONObject;
import com.example.bunnycloudclass.base.SPUtil;
import com.example.bunnycloudclass.play.PlayAllActivity;
import com.example.bunnycloudclass.wxapi.WXParam;
import com.tencent.mm.opensdk.modelpay.PayReq;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import server.AppServer;

/**
 * Runs each test against a fresh server replacement on an ephemeral port; the OkGo setting sends
 * every request of the app there, and Java's HTTP proxy setting every plain-HTTP load (Glide's).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public abstract class AppTestBase {
    protected AppServer server;
    protected Context app;
    private final List<ActivityController<? extends Activity>> opened = new ArrayList<>();

    @Before
    public void startServer() {
        server = AppServer.start(0);
        System.setProperty("okgo.baseUrl", "http://127.0.0.1:" + server.getPort() + "/");
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.getPort()));
        app = RuntimeEnvironment.getApplication();
        SPUtil.saveData(app, "Statement", "YES");
    }

    /**
     * Leaves the screens built with open (newest first) before the server goes: destroyed screens
     * leave the Bus and reset the music service's shared state, as the app does.
     */
    @After
    public void stopServer() {
        for (ActivityController<? extends Activity> c : opened) {
            if (!c.get().isDestroyed()) {
                c.pause().stop().destroy();
            }
        }
        server.stop();
    }

    /** Runs the main looper until cond holds (replies arrive on other threads), at most 5 s. */
    protected void waitFor(BooleanSupplier cond) {
        long deadline = System.currentTimeMillis() + 5000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (cond.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > deadline) {
                throw new AssertionError("condition not met in 5 s");
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Lets posted and delayed main-thread work run, with a little time for replies. */
    protected void settle(long millis) {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /**
     * Marks an order paid as WeChat's payment notice would; billing is a stand-in that never does,
     * so only tests mark orders paid.
     */
    protected void markPaid(String orderId) {
        JSONObject order = server.state().order(orderId);
        assertFalse(order.getBooleanValue("paid"));
        order.put("paid", true);
        order.put("pay_time", String.valueOf(System.currentTimeMillis() / 1000));
    }

    /** Stores a session as the login screens do. */
    protected void loginAs(String newKey, String uid, String phone, String openShop, String distributionId) {
        SPUtil.saveData(app, "new_key", newKey);
        SPUtil.saveData(app, "uid", uid);
        SPUtil.saveData(app, "phone", phone);
        SPUtil.saveData(app, "open_shop", openShop);
        SPUtil.saveData(app, "distribution_id", distributionId);
    }

    /**
     * The WeChat app on the device is the host's part: installed as the WeChat SDK checks it, signed
     * with WeChat's certificate (the SDK's own constant) and naming its pay entry (read by the SDK
     * from WeChat's manifest).
     */
    protected void installWeChat() {
        PackageInfo info = new PackageInfo();
        info.packageName = "com.tencent.mm";
        try {
            Field cert = Class.forName("com.tencent.mm.opensdk.openapi.WXApiImplComm").getDeclaredField("WX_APP_SIGNATURE");
            cert.setAccessible(true);
            info.signatures = new Signature[]{new Signature((String) cert.get(null))};
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = "com.tencent.mm";
        info.applicationInfo.metaData = new Bundle();
        info.applicationInfo.metaData.putString("com.tencent.mm.BuildInfo.OPEN_SDK_PAY_ENTRY_CLASSNAME",
                "com.tencent.mm.plugin.base.stub.WXPayEntryActivity");
        shadowOf(app.getPackageManager()).installPackage(info);
    }

    /** What the WeChat SDK handed to the WeChat app (an activity start, once the app sent it). */
    protected Intent sentToWeChat(Activity a) {
        waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
        Intent intent = shadowOf(a).getNextStartedActivity();
        assertEquals("com.tencent.mm", intent.getComponent().getPackageName());
        return intent;
    }

    /**
     * The PayReq handed to WeChat (its fields come from the server's answer), sent after the app
     * registered with WeChat, under its own id (WXParam.APP_ID) only.
     */
    protected PayReq payReqSentToWeChat(Activity a) {
        PayReq pay = new PayReq();
        pay.fromBundle(sentToWeChat(a).getExtras());
        assertEquals(WXParam.APP_ID, pay.appId);
        List<String> registered = new ArrayList<>();
        for (Intent b : shadowOf((Application) app).getBroadcastIntents()) {
            if ("com.tencent.mm.plugin.openapi.Intent.ACTION_HANDLE_APP_REGISTER".equals(b.getAction())) {
                registered.add(b.getStringExtra("_mmessage_content"));
            }
        }
        assertFalse(registered.isEmpty());
        for (String r : registered) {
            assertEquals("weixin://registerapp?appid=" + WXParam.APP_ID, r);
        }
        return pay;
    }

    /** "去支付" on the pay sheet. */
    protected static void goPay() {
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet.isShowing());
        sheet.findViewById(R.id.tv_go_pay).performClick();
    }

    /** The next activity from started, checked to be cls. */
    protected static Intent next(Activity from, Class<?> cls) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started " + cls.getSimpleName(), intent);
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** The group id of the course page from started next. */
    protected static String openedCourse(Activity from) {
        return next(from, PlayAllActivity.class).getStringExtra("groupId");
    }

    /** Builds the screen intent starts; it is left (destroyed) after the test if still open. */
    protected <T extends Activity> ActivityController<T> open(Class<T> cls, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(cls, intent).setup();
        opened.add(0, c);
        return c;
    }

    /** HomeActivity with its mine tab (tab 4) tapped. */
    protected ActivityController<HomeActivity> openMine() {
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class).setup();
        home.get().findViewById(R.id.rb_mine).performClick();
        settle(100);
        return home;
    }

    /** Mine tab → entry (a row of the mine page): the screen it starts, checked to be cls. */
    protected <T extends Activity> ActivityController<T> mineEntry(int entry, Class<T> cls) {
        HomeActivity home = openMine().get();
        waitFor(() -> {
            RecyclerView mine = home.findViewById(R.id.rv_mine);
            return mine != null && laidOut(mine).findViewById(entry) != null;
        });
        home.findViewById(entry).performClick();
        return Robolectric.buildActivity(cls, next(home, cls)).setup();
    }

    /** Lays the whole screen out tall enough that every list row is bound. */
    protected static void layout(Activity activity) {
        View decor = activity.getWindow().getDecorView();
        decor.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(12000, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 720, 12000);
    }

    /** Lays the screen out and finds a view by id (RecyclerView rows included). */
    protected static <T extends View> T row(Activity a, int id) {
        layout(a);
        return a.getWindow().getDecorView().findViewById(id);
    }

    /** Item position of list, after a layout. */
    protected static View item(Activity a, int listId, int position) {
        RecyclerView list = row(a, listId);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    protected static String text(Activity a, int id) {
        TextView v = row(a, id);
        return v.getText().toString();
    }

    protected static void type(Activity a, int id, String s) {
        ((TextView) a.findViewById(id)).setText(s);
    }

    /** Lays the list out in full (all rows, nested lists included) and returns it. */
    protected static RecyclerView laidOut(RecyclerView rv) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        rv.layout(0, 0, rv.getMeasuredWidth(), rv.getMeasuredHeight());
        return rv;
    }

    /** The rows of the list's adapter; 0 while it has none. */
    protected static int rows(RecyclerView rv) {
        return rv.getAdapter() == null ? 0 : rv.getAdapter().getItemCount();
    }

    /** The shown TextView under root whose text is text, or null. */
    protected static TextView find(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) root;
            for (int i = 0; i < g.getChildCount(); i++) {
                TextView found = find(g.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps the row (nearest ancestor with a click listener) that shows text. */
    protected static void tap(View root, String text) {
        View v = find(root, text);
        if (v == null) {
            throw new AssertionError("not on screen: " + text);
        }
        while (!v.hasOnClickListeners()) {
            v = (View) v.getParent();
        }
        v.performClick();
    }

    /** Swipes a banner (youth banner: a ViewPager of titled pages) to the page titled title and taps it. */
    protected static void tapBanner(Activity activity, ViewGroup banner, String title) {
        ViewPager pager = (ViewPager) banner.getChildAt(0);
        for (int i = 0; i < pager.getAdapter().getCount(); i++) {
            pager.setCurrentItem(i, false);
            layout(activity);
            for (int c = 0; c < pager.getChildCount(); c++) {
                View page = pager.getChildAt(c);
                if (title.contentEquals(page.getContentDescription())) {
                    page.performClick();
                    return;
                }
            }
        }
        throw new AssertionError("no banner page " + title);
    }

    /** Every text shown under root, in layout order. */
    protected static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            out.add(((TextView) v).getText().toString());
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                collect(g.getChildAt(i), out);
            }
        }
    }
}
