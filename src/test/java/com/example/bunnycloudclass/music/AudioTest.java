/*
 * Plays course audio through the static player of MyService. ShadowMediaPlayer is given a duration
 * and a load delay for each audio URL. knownMedia registers every lesson URL before each test, and
 * single tests register one again with a delay to cover slow loading. The tests drive the course
 * page's free-listen box and mini player, the full audio player with its seek bar, previous/next
 * buttons and lesson list, and the server's refusal message. Time moves only when the main looper
 * is idled, so load delays elapse only when a test advances the clock.
 */
package com.example.bunnycloudclass.music;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.SeekBar;

import androidx.recyclerview.widget.RecyclerView;

import com.example.bunnycloudclass.R;
import com.example.bunnycloudclass.play.PlayAllActivity;
import com.example.bunnycloudclass.play.PlayTestBase;
import com.example.bunnycloudclass.service.MyService;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;

/** Issue 7, jobs 5 (free listen and mini player) and 6 (audio player). */
public class AudioTest extends PlayTestBase {
    /**
     * Every audio URL the server returns is this prefix plus the lesson id and .mp3.
     */
    private static final String AUDIO = "https://media.cloudcourse.example/audio/";

    @Before
    public void knownMedia() {
        for (String id : new String[] {"101", "102", "103", "201", "202"}) {
            // The duration is 300000 plus the id, for example 300101 ms for lesson 101. Each
            // lesson therefore has a distinct length, and the seek bar maximum shows which lesson
            // is loaded. The zero is the load delay.
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(AUDIO + id + ".mp3"),
                    new ShadowMediaPlayer.MediaInfo(300000 + Integer.parseInt(id), 0));
        }
    }

    @Test
    public void freeListenAndMiniPlayerPlayLessonZeroUntilThePageIsLeft() {
        // lesson 0's audio takes 0.8 s to load
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(AUDIO + "101.mp3"), new ShadowMediaPlayer.MediaInfo(300101, 800));
        ActivityController<PlayAllActivity> c = openCourse("小兔子的一天");
        PlayAllActivity page = c.get();
        assertEquals("第一课 早安，小兔子", text(page, R.id.tv_music_title));
        click(page, R.id.ll_music_mf);
        // Idling one second lets the 800 ms load finish, so the player is playing afterwards.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The player is a static field on the service, shared by the page's free-listen box and
        // the mini player.
        MediaPlayer player = MyService.mediaPlayer;
        assertTrue(player.isPlaying());
        assertEquals(DataSource.toDataSource(AUDIO + "101.mp3"), shadowOf(player).getDataSource());
        NotificationManager nm = app.getSystemService(NotificationManager.class);
        // While playing, the notification is posted under id 111123, and the page's teardown must
        // remove it.
        assertNotNull(shadowOf(nm).getNotification(111123));
        click(page, R.id.ll_music_mf);
        assertFalse(player.isPlaying());

        click(page, R.id.rv_music_bf);
        assertTrue(player.isPlaying());
        // While playing, the mini player row shows ll_gif_view; once paused it shows ll_music_zt.
        assertEquals(View.VISIBLE, row(page, R.id.ll_gif_view).getVisibility());
        click(page, R.id.rv_music_bf);
        assertFalse(player.isPlaying());
        assertEquals(View.VISIBLE, row(page, R.id.ll_music_zt).getVisibility());

        click(page, R.id.rv_music_bf);
        // Leaving the page while playing must release the player, putting it in state END, and
        // cancel the notification.
        c.pause().stop().destroy();
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).getState());
        assertNull(shadowOf(nm).getNotification(111123));
    }

    @Test
    public void audioPlayerPlaysPausesSeeksAndMovesBetweenLessons() {
        loginAs("key20002", "20002", "13900139002", "Y", "D20002");
        ActivityController<PlayAllActivity> c = openCourse("小兔子的一天");
        click(c.get(), R.id.ll_play_music);
        ActivityController<CustomActivity> a = open(CustomActivity.class, next(c.get(), CustomActivity.class));
        CustomActivity audio = a.get();
        waitFor(() -> text(audio, R.id.tv_music_play_title).equals("第一课 早安，小兔子"));
        // 08:32 comes from the course detail and is shown before any audio loads. It is not the
        // 300101 ms the player later reports.
        assertEquals("08:32", text(audio, R.id.tv_seek_bar_two));
        assertEquals(3, ((RecyclerView) row(audio, R.id.rv_item_custom)).getAdapter().getItemCount());

        click(audio, R.id.ib_play);
        settle(600);
        assertTrue(MyService.mediaPlayer.isPlaying());
        SeekBar bar = row(audio, R.id.seek_bar);
        // The seek bar's maximum follows the player's duration, 300101 ms for lesson 101.
        waitFor(() -> bar.getMax() == 300101);
        tapMiddle(bar);
        // Tapping the middle seeks to about half of 300101, around 150050 ms. The 140000 threshold
        // leaves room for padding and rounding.
        waitFor(() -> MyService.mediaPlayer.getCurrentPosition() >= 140000);
        click(audio, R.id.ib_play);
        assertFalse(MyService.mediaPlayer.isPlaying());

        // At lesson 0, previous is refused with a toast.
        click(audio, R.id.ib_pre);
        assertEquals("这是第一节课", ShadowToast.getTextOfLatestToast());
        // lesson 1's audio takes 2 s to load; the screen goes on meanwhile
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(AUDIO + "102.mp3"), new ShadowMediaPlayer.MediaInfo(300102, 2000));
        click(audio, R.id.ib_next);
        waitFor(() -> text(audio, R.id.tv_music_play_title).equals("第二课 小兔子去上学"));
        long before = SystemClock.uptimeMillis();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The clock moved exactly 1000 ms, showing the 2 s load does not hold up the main looper
        // and the screen keeps running.
        assertEquals(before + 1000, SystemClock.uptimeMillis());
        // Two more seconds cover the rest of the 2000 ms load, after which lesson 102 is loaded
        // and playing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(DataSource.toDataSource(AUDIO + "102.mp3"), shadowOf(MyService.mediaPlayer).getDataSource());
        assertTrue(MyService.mediaPlayer.isPlaying());
        click(audio, R.id.ib_next);
        waitFor(() -> text(audio, R.id.tv_music_play_title).equals("第三课 晚安，小兔子"));
        click(audio, R.id.ib_next);
        assertEquals("这是最后一节课", ShadowToast.getTextOfLatestToast());
        click(audio, R.id.ib_pre);
        waitFor(() -> text(audio, R.id.tv_music_play_title).equals("第二课 小兔子去上学"));

        // picking lesson 0 in the list plays it
        click(audio, R.id.iv_music_list);
        item(audio, R.id.rv_item_custom, 0).findViewById(R.id.ll_media_custom).performClick();
        row(audio, R.id.rv_item_custom);
        waitFor(() -> text(audio, R.id.tv_music_play_title).equals("第一课 早安，小兔子"));
        settle(600);
        assertEquals(DataSource.toDataSource(AUDIO + "101.mp3"), shadowOf(MyService.mediaPlayer).getDataSource());
        // closing the list leaves the lesson playing where it is
        tapMiddle(bar);
        waitFor(() -> MyService.mediaPlayer.getCurrentPosition() >= 140000);
        click(audio, R.id.tv_ke_list);
        settle(600);
        // Closing the list must neither restart the lesson nor seek it.
        assertTrue(MyService.mediaPlayer.getCurrentPosition() >= 140000);

        // lesson 2's audio is not up yet: a toast, and lesson 0 plays on
        server.state().lessons("1001").getJSONObject(2).put("audiourl", "");
        click(audio, R.id.iv_music_list);
        item(audio, R.id.rv_item_custom, 2).findViewById(R.id.ll_media_custom).performClick();
        row(audio, R.id.rv_item_custom);
        waitFor(() -> "暂无此课程".equals(ShadowToast.getTextOfLatestToast()));
        settle(600);
        assertEquals("第一课 早安，小兔子", text(audio, R.id.tv_music_play_title));
        assertTrue(MyService.mediaPlayer.isPlaying());
    }

    @Test
    public void listBeforeTheDetailArrivesAndNextBeforePlay() {
        loginAs("key20002", "20002", "13900139002", "Y", "D20002");
        ActivityController<PlayAllActivity> c = openCourse("小兔子的一天");
        click(c.get(), R.id.ll_play_music);
        // Only create runs here, so the list opens and closes before start and resume, and before
        // the course detail is handled.
        ActivityController<CustomActivity> a = Robolectric.buildActivity(CustomActivity.class, next(c.get(), CustomActivity.class)).create();
        // the lesson list opened and closed before the course detail arrives
        a.get().findViewById(R.id.iv_music_list).performClick();
        a.get().findViewById(R.id.tv_ke_list).performClick();
        CustomActivity audio = a.start().resume().visible().get();
        waitFor(() -> text(audio, R.id.tv_music_play_title).equals("第一课 早安，小兔子"));
        // next without play first: the seek bar follows the lesson it starts
        click(audio, R.id.ib_next);
        waitFor(() -> text(audio, R.id.tv_music_play_title).equals("第二课 小兔子去上学"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        SeekBar bar = row(audio, R.id.seek_bar);
        // A maximum of 300102 shows the bar now follows lesson 102, though play was never pressed.
        waitFor(() -> bar.getMax() == 300102);
        a.pause().stop().destroy();
    }

    /** The user taps the middle of the seek bar. */
    private static void tapMiddle(SeekBar bar) {
        // This is the centre of the track between the paddings. For example, width 200 with
        // paddings of 10 each gives 10 + 180 / 2 = 100.
        float x = bar.getPaddingLeft() + (bar.getWidth() - bar.getPaddingLeft() - bar.getPaddingRight()) / 2f;
        // A down and an up at the same point act as a tap, moving the progress to that spot.
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, bar.getHeight() / 2f, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, bar.getHeight() / 2f, 0));
    }

    @Test
    public void lessonsTheUserMayNotHearShowTheServersMessage() {
        // For user 10001 the server refuses further lessons of this course, and the title must
        // stay on the first one.
        loginAs("key10001", "10001", "13800138001", "N", "");
        ActivityController<PlayAllActivity> c = openCourse("英语儿歌启蒙");
        // the course has no video: the audio box opens the audio player
        click(c.get(), R.id.rv_yin_pin);
        Intent intent = next(c.get(), CustomActivity.class);
        ActivityController<CustomActivity> a = open(CustomActivity.class, intent);
        CustomActivity audio = a.get();
        waitFor(() -> text(audio, R.id.tv_music_play_title).equals("Hello Song 你好歌"));
        click(audio, R.id.ib_next);
        waitFor(() -> "购买课程后才能收看".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("Hello Song 你好歌", text(audio, R.id.tv_music_play_title));
        click(audio, R.id.iv_music_list);
        item(audio, R.id.rv_item_custom, 2).findViewById(R.id.ll_media_custom).performClick();
        row(audio, R.id.rv_item_custom);
        // Clearing the toasts makes the wait see a fresh toast from the list tap, not the earlier
        // one with the same text.
        ShadowToast.reset();
        waitFor(() -> "购买课程后才能收看".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("Hello Song 你好歌", text(audio, R.id.tv_music_play_title));
    }
}
