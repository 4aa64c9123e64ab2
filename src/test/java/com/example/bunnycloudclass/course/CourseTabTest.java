/*
 * Drives HomeActivity's course tab against the test server, storing a session with loginAs before
 * the activity is built so the tab loads that user's data. Each list is reached through its radio
 * button, and shownList polls until the visible child of the course container shows an expected
 * title, because replies are bound later on the main thread. The tests check row contents, the
 * empty panel with its recommended courses, and the group id of the course page a tapped row
 * opens. controller.pause().resume() simulates coming back to the screen, after which the lists
 * reload for whoever is stored as logged in.
 */
package com.example.bunnycloudclass.course;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.recyclerview.widget.RecyclerView;

import com.example.bunnycloudclass.AppTestBase;
import com.example.bunnycloudclass.HomeActivity;
import com.example.bunnycloudclass.R;
import com.example.bunnycloudclass.base.DateUtil;
import com.example.bunnycloudclass.home.special.specialall.SpecialAllActivity;
import com.example.bunnycloudclass.login.LoginActivity;
import com.example.bunnycloudclass.mine.MineFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

/** The course tab (CourseFragment) with its three lists: my courses, subscriptions, group-buy. */
public class CourseTabTest extends AppTestBase {

    /**
     * Built directly rather than through open, so the base class teardown does not destroy it;
     * tests keep it in order to pause and resume the same activity.
     */
    private ActivityController<HomeActivity> controller;
    private HomeActivity home;

    /** Leaving login sets these app-wide flags; each test starts (and leaves) them unset. */
    @Before
    @After
    public void freshLoginFlags() {
        // These are static, so without a reset, a back-out from login in one test would carry over
        // into later tests run in the same JVM.
        CourseFragment.loginDismissed = false;
        MineFragment.loginDismissed = false;
    }

    private void openCourseTab() {
        controller = Robolectric.buildActivity(HomeActivity.class).setup();
        home = controller.get();
        // The tab's lists load asynchronously after this click, so callers wait through shownList
        // before reading rows.
        home.findViewById(R.id.rb_course).performClick();
    }

    /** The list screen now shown in the course tab, once it shows text. */
    private View shownList(String text) {
        // Layout runs inside the poll because RecyclerView rows are bound only during a measure
        // and layout pass; layout alone without the wait could run before the reply arrives.
        waitFor(() -> {
            layout(home);
            View list = shown();
            return list != null && find(list, text) != null;
        });
        return shown();
    }

    private View shown() {
        // The container holds one child per list, and only the current one is visible, so the
        // first visible child is the list on screen; null means no list has been added yet.
        ViewGroup container = home.findViewById(R.id.fl_course);
        for (int i = 0; i < container.getChildCount(); i++) {
            if (container.getChildAt(i).getVisibility() == View.VISIBLE) {
                return container.getChildAt(i);
            }
        }
        return null;
    }

    /** The "none" panel is shown with recommendations (every course) that open courses. */
    private void assertNonePanelWithRecommendations(String panelText) {
        // Waits for a recommended course title so the recommendation list has loaded before its
        // item count is checked.
        View list = shownList("数字游戏");
        assertEquals(View.VISIBLE, list.findViewById(R.id.ll_none_data).getVisibility());
        assertNotNull(find(list, panelText));
        RecyclerView recommended = list.findViewById(R.id.rv_course_all);
        // The recommendations hold every course, six in the server data, so any other count means
        // the list was filtered or cut short.
        assertEquals(6, recommended.getAdapter().getItemCount());
        tap(recommended, "如何陪伴孩子阅读");
        // The course page is identified by the groupId extra of the next started activity, not by
        // the tapped row's text.
        assertEquals("1003", openedCourse(home));
    }

    @Test
    public void loggedOutTabOpensLoginAndAfterBackingOutSwitchesToHome() {
        openCourseTab();
        // A logged-out course tab starts login at once and also shows the not-logged-in panel, so
        // two LoginActivity starts are expected: the automatic one and the one from the go-login
        // button.
        waitFor(() -> home.findViewById(R.id.ll_not_already) != null);
        Intent login = next(home, LoginActivity.class);
        assertEquals(View.VISIBLE, home.findViewById(R.id.ll_not_already).getVisibility());
        home.findViewById(R.id.tv_go_login).performClick();
        next(home, LoginActivity.class);

        // the user backs out of login without logging in and comes back to the course tab
        LoginActivity loginActivity = Robolectric.buildActivity(LoginActivity.class, login).setup().get();
        // Back on login without a session finishes that screen without logging in.
        loginActivity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(loginActivity.isFinishing());
        // Pausing and resuming home simulates returning from login; the app is expected to switch
        // to the home tab rather than start login again, which the next three assertions check.
        controller.pause().resume();
        shadowOf(getMainLooper()).idle();
        assertTrue(((RadioButton) home.findViewById(R.id.rb_home)).isChecked());
        assertTrue(home.findViewById(R.id.tv_mine_name).isShown());
        // Null means no third login start followed the return.
        assertEquals(null, shadowOf(home).getNextStartedActivity());
    }

    @Test
    public void myCoursesListBoughtCoursesWithBuyTimeThatOpenCourses() {
        // Marked paid before the tab is opened, so the server's reply already includes this
        // payment.
        markPaid("YK202405100005");
        loginAs("key10001", "10001", "13800138001", "N", "");
        openCourseTab();
        View list = shownList("绘本精读：小兔子的一天");
        assertTrue(((RadioButton) home.findViewById(R.id.rb_course_course)).isChecked());
        assertNotNull(find(list, "幼儿英语启蒙：英语儿歌天天唱"));
        // The label is built with the app's own DateUtil from the stored seconds value, so the
        // assertion follows whatever format the app produces.
        assertNotNull(find(list, "购买时间:" + DateUtil.stampToTime("1714550100")));
        // GONE here, against VISIBLE for the empty user, shows the empty panel hides once there
        // are rows.
        assertEquals(View.GONE, list.findViewById(R.id.ll_none_data).getVisibility());
        tap(list, "幼儿英语启蒙：英语儿歌天天唱");
        assertEquals("1002", openedCourse(home));

        // coming back rebuilds the lists and the old ones go
        controller.pause().resume();
        shownList("绘本精读：小兔子的一天");
        // One child after resume means the rebuilt list replaced the old one instead of being
        // stacked beside it.
        assertEquals(1, ((ViewGroup) home.findViewById(R.id.fl_course)).getChildCount());
    }

    @Test
    public void myCoursesOfAUserWithNoneShowsPanelRecommendationsAndCourseSelection() {
        // User 30003 is the account this file uses for every empty-panel case.
        loginAs("key30003", "30003", "", "N", "");
        openCourseTab();
        assertNonePanelWithRecommendations("暂无订单");
        // The course-selection link on the empty panel opens the categories screen.
        shown().findViewById(R.id.tv_course_select).performClick();
        next(home, SpecialAllActivity.class);
    }

    @Test
    public void subscriptionsListFollowedCoursesOrPanelAndRecommendations() {
        loginAs("key20002", "20002", "13900139002", "Y", "D20002");
        openCourseTab();
        // Waits for the default my-courses list first, so the tab has finished its first load
        // before another list is chosen.
        shownList("已购课程");
        home.findViewById(R.id.rb_subscribe_for).performClick();
        View list = shownList("小兔子的一天");
        assertNotNull(find(list, "如何陪伴孩子阅读"));
        tap(list, "如何陪伴孩子阅读");
        assertEquals("1003", openedCourse(home));

        // Storing another session and resuming makes the tab reload for that user, whose
        // subscriptions list is empty.
        loginAs("key30003", "30003", "", "N", "");
        controller.pause().resume();
        home.findViewById(R.id.rb_subscribe_for).performClick();
        assertNonePanelWithRecommendations("暂无订阅");
    }

    @Test
    public void groupBuyListsOrdersWithLeaderMarkOrPanelAndRecommendations() {
        loginAs("key10001", "10001", "13800138001", "N", "");
        openCourseTab();
        shownList("已购课程");
        home.findViewById(R.id.rb_course_spell).performClick();
        // After the full-height layout both of this user's group-buy orders are bound as children
        // of the list.
        RecyclerView orders = shownList("家长学校：好习惯养成21天").findViewById(R.id.rl_have_data);
        assertEquals(2, orders.getChildCount());
        View led = orders.getChildAt(0);
        View joined = orders.getChildAt(1);
        // Row order is not asserted, so the two rows are swapped when needed to make led the row
        // showing the reading course.
        if (find(led, "家长学校：如何陪伴孩子阅读") == null) {
            View t = led;
            led = joined;
            joined = t;
        }
        List<String> ledTexts = texts(led);
        // The expected text keeps the app's trailing spaces, because contains needs each string to
        // match exactly.
        assertTrue(ledTexts.toString(), ledTexts.contains("3人团:¥29.00元  "));
        assertTrue(ledTexts.toString(), ledTexts.contains("单买价:¥49.0"));
        assertEquals(View.VISIBLE, led.findViewById(R.id.iv_tuan_zhang).getVisibility());
        assertEquals(View.GONE, joined.findViewById(R.id.iv_tuan_zhang).getVisibility());
        tap(joined, "家长学校：好习惯养成21天");
        assertEquals("1006", openedCourse(home));

        loginAs("key30003", "30003", "", "N", "");
        controller.pause().resume();
        home.findViewById(R.id.rb_course_spell).performClick();
        assertNonePanelWithRecommendations("暂无订单");
    }
}
