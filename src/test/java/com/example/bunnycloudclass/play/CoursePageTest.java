/*
 * Drives PlayAllActivity under Robolectric the way a user reaches it: each test but the last opens
 * a course through openCourse, waits for the page to fill in, then checks the header, the tabs,
 * the lesson list and the JZ video player. Login is set with loginAs before the page opens, and
 * one test changes server.state() first to reach an edge case. The fullscreen test also drives
 * JZMediaManager's shared texture view and JZMediaSystem's media player by hand, playing the
 * host's part so the player reaches its playing state.
 */
package com.example.bunnycloudclass.play;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Paint;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.bunnycloudclass.R;
import com.example.bunnycloudclass.login.LoginActivity;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import cn.jzvd.JZMediaManager;
import cn.jzvd.JZMediaSystem;
import cn.jzvd.JZVideoPlayer;
import cn.jzvd.JZVideoPlayerManager;
import cn.jzvd.JZVideoPlayerStandard;

/** Issue 7, job 1: the course page, opened from a course card of the home page. */
public class CoursePageTest extends PlayTestBase {
    /**
     * Lesson 0 of 小兔子的一天; the fullscreen test registers media info for this exact data source, so
     * the string must match what the player is given.
     */
    private static final String VIDEO_101 = "https://media.cloudcourse.example/video/101.mp4";

    @Test
    public void coursePageShowsTheCourseAndPlaysItsFreeLesson() {
        // Opened logged out, so only free lessons may reach the player.
        PlayAllActivity page = openCourse("小兔子的一天").get();
        // The name and price arrive after the page is built, so the test polls instead of
        // asserting at once.
        waitFor(() -> text(page, R.id.tv_head_s_name).equals("小兔子的一天")
                && text(page, R.id.tv_play_price).equals("¥99.00元"));
        TextView oldPrice = row(page, R.id.tv_play_old_price);
        assertEquals("199.00", oldPrice.getText().toString());
        // The old price is shown struck through; the flag is a bit in the paint's flags, so it is
        // tested with a mask rather than equality.
        assertTrue((oldPrice.getPaint().getFlags() & Paint.STRIKE_THRU_TEXT_FLAG) != 0);
        assertEquals("1286人已学习", text(page, R.id.tv_virtual_num));
        assertTrue(text(page, R.id.tv_head_intro).contains("适合:3-6岁"));
        assertEquals(1, ((RecyclerView) row(page, R.id.rv_section_two)).getAdapter().getItemCount());
        WebView intro = row(page, R.id.web_view);
        // The intro is loaded as HTML data, which the WebView shadow records as its last
        // loadDataWithBaseURL call.
        assertTrue(shadowOf(intro).getLastLoadDataWithBaseURL().data.contains("逐页精读绘本"));
        // lesson 0 is free: it is set up in the video player
        assertEquals("https://media.cloudcourse.example/video/101.mp4", player(page).getCurrentUrl());

        // Switching tabs loads the notice into its own WebView, web_xuzhi.
        click(page, R.id.rb_course_notice);
        assertTrue(shadowOf((WebView) row(page, R.id.web_xuzhi)).getLastLoadDataWithBaseURL().data.contains("xuzhis01.jpg"));
        click(page, R.id.rb_course_list);
        // Items 1 and 2 of the order list are the paid lessons; item 1 is the one tapped below.
        assertEquals("第二课 小兔子去上学", ((TextView) item(page, R.id.rv_play_order, 1).findViewById(R.id.tv_line_title)).getText());
        assertEquals("第三课 晚安，小兔子", ((TextView) item(page, R.id.rv_play_order, 2).findViewById(R.id.tv_line_title)).getText());

        // a paid lesson asks a logged-out user to log in
        item(page, R.id.rv_play_order, 1).findViewById(R.id.ll_line_two_adapter).performClick();
        row(page, R.id.rv_play_order);
        next(page, LoginActivity.class);
        assertEquals("请先登录APP", ShadowToast.getTextOfLatestToast());
        // the back key leaves the page
        page.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(page.isFinishing());
    }

    @Test
    public void paidLessonsPlayOnlyWhatTheServerAllows() {
        // Logs in as user 10001 with a phone number, the user the server counts as owning course
        // 1003.
        loginAs("key10001", "10001", "13800138001", "N", "");
        // course 1003 is bought: its paid lesson 0 and lesson 1 play
        PlayAllActivity page = openCourse("如何陪伴孩子阅读").get();
        waitFor(() -> "https://media.cloudcourse.example/video/301.mp4".equals(player(page).getCurrentUrl()));
        // Two items here against one for the logged-out free case above.
        assertEquals(2, ((RecyclerView) row(page, R.id.rv_section_two)).getAdapter().getItemCount());
        click(page, R.id.rb_course_list);
        item(page, R.id.rv_play_order, 1).findViewById(R.id.ll_line_two_adapter).performClick();
        row(page, R.id.rv_play_order);
        waitFor(() -> "https://media.cloudcourse.example/video/302.mp4".equals(player(page).getCurrentUrl()));

        // course 1006 is not bought by user 30003: its paid lesson shows the server's errorMsg
        loginAs("key30003", "30003", "", "N", "");
        PlayAllActivity other = openCourse("好习惯养成21天").get();
        click(other, R.id.rb_course_list);
        item(other, R.id.rv_play_order, 1).findViewById(R.id.ll_line_two_adapter).performClick();
        row(other, R.id.rv_play_order);
        waitFor(() -> "购买课程后才能收看".equals(ShadowToast.getTextOfLatestToast()));
        // A refused lesson leaves the player on lesson 0.
        assertEquals("https://media.cloudcourse.example/video/601.mp4", player(other).getCurrentUrl());
    }

    @Test
    public void fullscreenButtonOpensTheFullscreenPlayerAndBackLeavesIt() {
        // ShadowMediaPlayer needs media info for each data source it is given; this one gives the
        // video 60000 ms of length and no preparation delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(VIDEO_101, null), new ShadowMediaPlayer.MediaInfo(60000, 0));
        loginAs("key10001", "10001", "13800138001", "N", "");
        PlayAllActivity page = openCourse("小兔子的一天").get();
        waitFor(() -> VIDEO_101.equals(player(page).getCurrentUrl()));
        settle(500); // the lesson replies are in: they set the player up again
        player(page).startButton.performClick();
        // on a mobile network the player asks first
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the work posted to the main looper by the dialog's confirm, so the player starts
        // preparing before the surface is handed over.
        shadowOf(Looper.getMainLooper()).idle();
        // the host's part: the video's surface is ready, then its first frame is drawn
        JZMediaManager.textureView.getSurfaceTextureListener().onSurfaceTextureAvailable(new SurfaceTexture(0), 720, 405);
        JZMediaSystem media = (JZMediaSystem) JZMediaManager.instance().jzMediaInterface;
        // Polls until the shadow player has been prepared and started on the texture's surface.
        waitFor(() -> media.mediaPlayer != null && media.mediaPlayer.isPlaying());
        // Fires the first-frame info event through the shadow; the player moves to its playing
        // state only on this event.
        shadowOf(media.mediaPlayer).invokeInfoListener(MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START, 0);
        waitFor(() -> player(page).currentState == JZVideoPlayer.CURRENT_STATE_PLAYING);
        // a tap on the playing video shows its controls
        for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            // obtain takes down time, event time, action, x, y and meta state; a down then an up
            // at (10, 10) makes a tap inside the video area.
            player(page).textureViewContainer.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 10, 10, 0));
        }
        // isShown also needs every ancestor visible, so this proves the controls are on screen,
        // not only set visible.
        assertTrue(player(page).fullscreenButton.isShown());

        player(page).fullscreenButton.performClick();
        // The fullscreen copy is held as the manager's second floor; the page's own player stays
        // the first floor.
        JZVideoPlayer fullscreen = JZVideoPlayerManager.getSecondFloor();
        assertEquals(JZVideoPlayer.SCREEN_WINDOW_FULLSCREEN, fullscreen.currentScreen);
        assertEquals(VIDEO_101, fullscreen.getCurrentUrl());
        assertTrue(fullscreen.isAttachedToWindow());
        // a moment later (the player ignores back in its first 300 ms), back leaves fullscreen, not the page
        settle(400);
        page.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        // Back cleared the second floor, so fullscreen has closed while the page stays open.
        assertEquals(null, JZVideoPlayerManager.getSecondFloor());
        assertFalse(page.isFinishing());
    }

    @Test
    public void aCourseWhoseLessonsAreNotUpYetOpensAndComesBack() {
        // Empties the server's lesson list for course 1001 before the page asks for it, so the
        // page must cope with zero lessons.
        server.state().lessons("1001").clear();
        ActivityController<PlayAllActivity> c = openCourse("小兔子的一天");
        waitFor(() -> text(c.get(), R.id.tv_head_s_name).equals("小兔子的一天"));
        // the user leaves the app and returns
        c.pause().stop().restart().start().resume();
        // After the full stop and restart cycle the header still shows the price the server sent.
        assertEquals("¥99.00元", text(c.get(), R.id.tv_play_price));
    }

    @Test
    public void emptyGroupIdShowsNotOnSale() {
        // openCourse is not used here, so the music service is bound by hand before the page is
        // built.
        bindMusicService();
        // Builds the page straight from an intent whose groupId is empty, skipping the home page.
        org.robolectric.Robolectric.buildActivity(PlayAllActivity.class,
                new android.content.Intent(app, PlayAllActivity.class).putExtra("groupId", "")).setup();
        assertEquals("此课程暂未上架，详情请联系客服", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Every player check goes through this lookup, so a test always reads the player that is
     * inflated in the page at that moment.
     */
    private static JZVideoPlayerStandard player(PlayAllActivity page) {
        return row(page, R.id.jz_player_standard);
    }
}
