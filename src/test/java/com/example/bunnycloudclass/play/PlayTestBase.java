package com.example.bunnycloudclass.play;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import androidx.recyclerview.widget.RecyclerView;

import com.example.bunnycloudclass.AppTestBase;
import com.example.bunnycloudclass.HomeActivity;
import com.example.bunnycloudclass.service.MyService;

import org.junit.After;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Opens a course page the way a user does: a course card on HomeActivity's home page. */
public abstract class PlayTestBase extends AppTestBase {

    /** Taps the home page's course card showing name and builds the course page it starts. */
    protected ActivityController<PlayAllActivity> openCourse(String name) {
        bindMusicService();
        Activity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        waitFor(() -> row(home, android.R.id.content) != null && find(home.getWindow().getDecorView(), name) != null);
        View card = find(home.getWindow().getDecorView(), name);
        while (!card.hasOnClickListeners()) {
            card = (View) card.getParent();
        }
        card.performClick();
        ActivityController<PlayAllActivity> page = open(PlayAllActivity.class, next(home, PlayAllActivity.class));
        waitFor(() -> row(page.get(), com.example.bunnycloudclass.R.id.rb_course_list).hasOnClickListeners()
                && row(page.get(), com.example.bunnycloudclass.R.id.rl_accompany).hasOnClickListeners()
                && text(page.get(), com.example.bunnycloudclass.R.id.tv_play_price).startsWith("¥"));
        return page;
    }

    /** WeChat installed on the device, signed as the WeChat SDK checks it. */
    protected void installSignedWeChat() {
        android.content.pm.PackageInfo info = new android.content.pm.PackageInfo();
        info.packageName = "com.tencent.mm";
        info.signatures = new android.content.pm.Signature[] {new android.content.pm.Signature(WECHAT_SIGNATURE)};
        info.applicationInfo = new android.content.pm.ApplicationInfo();
        info.applicationInfo.packageName = "com.tencent.mm";
        info.applicationInfo.metaData = new android.os.Bundle();
        // where WeChat takes pay requests (read by the SDK from WeChat's manifest)
        info.applicationInfo.metaData.putString("com.tencent.mm.BuildInfo.OPEN_SDK_PAY_ENTRY_CLASSNAME",
                "com.tencent.mm.plugin.base.stub.WXPayEntryActivity");
        shadowOf(app.getPackageManager()).installPackage(info);
    }

    /** What the WeChat SDK handed to the WeChat app (an activity start). */
    protected static Intent sentToWeChat(Activity a) {
        Intent intent = shadowOf(a).getNextStartedActivity();
        assertEquals("com.tencent.mm", intent.getComponent().getPackageName());
        return intent;
    }

    private static final String WECHAT_SIGNATURE = "308202eb30820254a00302010202044d36f7a4300d06092a864886f70d01010505003081b9310b300906035504061302383631123010060355040813094775616e67646f6e673111300f060355040713085368656e7a68656e31353033060355040a132c54656e63656e7420546563686e6f6c6f6779285368656e7a68656e2920436f6d70616e79204c696d69746564313a3038060355040b133154656e63656e74204775616e677a686f7520526573656172636820616e6420446576656c6f706d656e742043656e7465723110300e0603550403130754656e63656e74301e170d3131303131393134333933325a170d3431303131313134333933325a3081b9310b300906035504061302383631123010060355040813094775616e67646f6e673111300f060355040713085368656e7a68656e31353033060355040a132c54656e63656e7420546563686e6f6c6f6779285368656e7a68656e2920436f6d70616e79204c696d69746564313a3038060355040b133154656e63656e74204775616e677a686f7520526573656172636820616e6420446576656c6f706d656e742043656e7465723110300e0603550403130754656e63656e7430819f300d06092a864886f70d010101050003818d0030818902818100c05f34b231b083fb1323670bfbe7bdab40c0c0a6efc87ef2072a1ff0d60cc67c8edb0d0847f210bea6cbfaa241be70c86daf56be08b723c859e52428a064555d80db448cdcacc1aea2501eba06f8bad12a4fa49d85cacd7abeb68945a5cb5e061629b52e3254c373550ee4e40cb7c8ae6f7a8151ccd8df582d446f39ae0c5e930203010001300d06092a864886f70d0101050500038181009c8d9d7f2f908c42081b4c764c377109a8b2c70582422125ce545842d5f520aea69550b6bd8bfd94e987b75a3077eb04ad341f481aac266e89d3864456e69fba13df018acdc168b9a19dfd7ad9d9cc6f6ace57c746515f71234df3a053e33ba93ece5cd0fc15f3e389a3f365588a9fcb439e069d3629cd7732a13fff7b891499";

    /** Builds the screen intent starts; it is left (destroyed) after the test if still open. */
    protected <T extends Activity> ActivityController<T> open(Class<T> cls, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(cls, intent).setup();
        opened.add(0, c);
        return c;
    }

    private final List<ActivityController<? extends Activity>> opened = new ArrayList<>();

    /** Leaving the screens resets the music service's shared state, as the app does. */
    @After
    public void leaveScreens() {
        for (ActivityController<? extends Activity> c : opened) {
            if (!c.get().isDestroyed()) {
                c.pause().stop().destroy();
            }
        }
    }

    /** The music service as Android would create and bind it. */
    protected void bindMusicService() {
        MyService service = Robolectric.buildService(MyService.class).create().get();
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName(app, MyService.class), service.onBind(new Intent(app, MyService.class)));
    }

    /** The next activity a started, checked to be cls. */
    protected static Intent next(Activity a, Class<?> cls) {
        Intent intent = shadowOf(a).getNextStartedActivity();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** Lays the screen out and finds a view by id (RecyclerView rows included). */
    protected static <T extends View> T row(Activity a, int id) {
        View decor = a.getWindow().getDecorView();
        decor.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 720, 4000);
        return decor.findViewById(id);
    }

    /** Item position of list, after a layout. */
    protected static View item(Activity a, int listId, int position) {
        RecyclerView list = row(a, listId);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    protected static View find(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = find(((ViewGroup) v).getChildAt(i), text);
                if (f != null) {
                    return f;
                }
            }
        }
        return null;
    }

    protected static String text(Activity a, int id) {
        TextView v = row(a, id);
        return v.getText().toString();
    }

    protected static void click(Activity a, int id) {
        View v = row(a, id);
        v.performClick();
    }
}
