/*
 * Robolectric tests cover the live menu reached from the mine tab and its three screens: starting
 * a broadcast, the list of online rooms and the list of recordings. Each test logs in, opens the
 * menu through mineEntry, and uses openFromMenu to tap a row and build the screen it started. The
 * Tencent live pusher and player are read from the screens' private fields with ReflectionHelpers,
 * to check whether they are pushing or playing and from which URL. The broadcast test also shows
 * that a room it creates then appears in the online list.
 */
package com.example.bunnycloudclass.mine.balance.sinatv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.bunnycloudclass.AppTestBase;
import com.example.bunnycloudclass.R;
import com.example.bunnycloudclass.mine.balance.MineSinatvActivity;
import com.example.bunnycloudclass.mine.balance.playback.TCPlayBackActivity;
import com.example.bunnycloudclass.mine.balance.playback.TXPlayBackViewActivity;
import com.example.bunnycloudclass.mine.balance.sinatvlist.TCAudienceActivity;
import com.example.bunnycloudclass.mine.balance.sinatvlist.TXSinatvListViewActivity;
import com.tencent.rtmp.TXLivePlayer;
import com.tencent.rtmp.TXLivePusher;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** Issue 11: mine page → 我的直播 and its three screens, against the server replacement. */
public class LiveTest extends AppTestBase {

    /** Home → mine tab → 我的直播: the live menu. */
    private MineSinatvActivity openLiveMenu() {
        return mineEntry(R.id.tv_mine_sinatv, MineSinatvActivity.class).get();
    }

    /**
     * Taps the menu row, takes the intent started for cls, and runs the target screen through
     * setup so that it is created, started and resumed.
     */
    private <T extends Activity> T openFromMenu(MineSinatvActivity menu, int row, Class<T> cls) {
        menu.findViewById(row).performClick();
        return Robolectric.buildActivity(cls, next(menu, cls)).setup().get();
    }

    /**
     * RecyclerView only creates child views after a layout pass, so the list is measured and laid
     * out in a 720×4000 area, tall enough for the rows these tests expect.
     */
    private static List<String> rowTitles(RecyclerView rv) {
        rv.measure(0, 0);
        rv.layout(0, 0, 720, 4000);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < rv.getChildCount(); i++) {
            // Each child's title is read from its tv_sinatv_list view, in the order the rows are
            // shown.
            titles.add(((TextView) rv.getChildAt(i).findViewById(R.id.tv_sinatv_list)).getText().toString());
        }
        return titles;
    }

    @Test
    public void menuRowsOpenTheThreeScreens() {
        loginAs("key10001", "10001", "13800138001", "N", "");
        MineSinatvActivity menu = openLiveMenu();
        // Each of the three menu rows must start its own screen.
        menu.findViewById(R.id.tv_sinatv).performClick();
        next(menu, TXCloudVideoViewActivity.class);
        menu.findViewById(R.id.tv_sinatv_list).performClick();
        next(menu, TXSinatvListViewActivity.class);
        menu.findViewById(R.id.tv_playback_list).performClick();
        next(menu, TXPlayBackViewActivity.class);
    }

    @Test
    public void startLivePushesAndTheRoomIsListed() {
        loginAs("key10001", "10001", "13800138001", "N", "");
        MineSinatvActivity menu = openLiveMenu();
        TXCloudVideoViewActivity form = openFromMenu(menu, R.id.tv_sinatv, TXCloudVideoViewActivity.class);

        // An empty title is refused before any request is made.
        form.findViewById(R.id.anchor_btn_publish).performClick();
        assertEquals("请正确填写直播标题", ShadowToast.getTextOfLatestToast());

        type(form, R.id.anchor_tv_title, "李明的亲子共读");
        form.findViewById(R.id.anchor_btn_publish).performClick();
        // The form only finishes after the server has created the room and its reply has arrived.
        waitFor(form::isFinishing);
        Intent intent = next(form, TCCameraAnchorActivity.class);
        assertEquals("李明的亲子共读", intent.getStringExtra("title"));
        String pushUrl = intent.getStringExtra("pushUrl");
        // Both the push URL and the play URL start with their host path and the user's uid
        // followed by an underscore.
        assertTrue(pushUrl, pushUrl.startsWith("rtmp://push.live.example/live/10001_"));
        assertTrue(intent.getStringExtra("playUrlRtmp").startsWith("rtmp://play.live.example/live/10001_"));
        assertEquals("https://img.cloudcourse.example/avatar/10001.jpg", intent.getStringExtra("pic"));
        // the IM group made after logging in as the user, handed on by create_room
        assertTrue(intent.getStringExtra("groupId1"), intent.getStringExtra("groupId1").endsWith("_test_group"));

        // The anchor screen is built from the same intent. Its pusher must be pushing to that URL
        // and previewing into the anchor video view.
        TCCameraAnchorActivity anchor = Robolectric.buildActivity(TCCameraAnchorActivity.class, intent).setup().get();
        TXLivePusher pusher = ReflectionHelpers.getField(anchor, "mLivePusher");
        assertTrue(pusher.isPushing());
        assertEquals(pushUrl, ReflectionHelpers.getField(pusher, "pushUrl"));
        assertSame(anchor.findViewById(R.id.anchor_video_view), ReflectionHelpers.getField(pusher, "previewView"));
        TextView time = anchor.findViewById(R.id.anchor_tv_broadcasting_time);
        assertEquals("00:00:00", time.getText().toString());
        // Idling the main looper for three seconds moves the broadcast clock from 00:00:00 to
        // 00:00:03, one tick per second.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals("00:00:03", time.getText().toString());
        // Closing stops the push and finishes the screen.
        anchor.findViewById(R.id.btn_close).performClick();
        assertFalse(pusher.isPushing());
        assertTrue(anchor.isFinishing());

        // the new room is among the online lives
        TXSinatvListViewActivity list = openFromMenu(menu, R.id.tv_sinatv_list, TXSinatvListViewActivity.class);
        RecyclerView rv = list.findViewById(R.id.rv_sinatv_list_all);
        // The adapter is only set once the room list has arrived, so its presence marks the reply.
        waitFor(() -> rv.getAdapter() != null);
        assertTrue(rowTitles(rv).contains("李明的亲子共读"));
    }

    @Test
    public void refusedRoomShowsTheServerText() {
        // the no-phone user: the server opens no room before a phone is bound
        loginAs("key30003", "30003", "", "N", "");
        TXCloudVideoViewActivity form = openFromMenu(openLiveMenu(), R.id.tv_sinatv, TXCloudVideoViewActivity.class);
        type(form, R.id.anchor_tv_title, "小兔妈妈讲故事");
        form.findViewById(R.id.anchor_btn_publish).performClick();
        // The refusal text comes from the server reply and is shown as it is; the form stays open.
        waitFor(() -> "请先绑定手机号后再开播".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(form.isFinishing());
    }

    @Test
    public void onlineLiveRowPlaysThatRoom() {
        loginAs("key10001", "10001", "13800138001", "N", "");
        TXSinatvListViewActivity list = openFromMenu(openLiveMenu(), R.id.tv_sinatv_list, TXSinatvListViewActivity.class);
        RecyclerView rv = list.findViewById(R.id.rv_sinatv_list_all);
        waitFor(() -> rv.getAdapter() != null);
        List<String> titles = rowTitles(rv);
        // The online list holds two rooms, in this order.
        assertEquals(2, titles.size());
        assertEquals("芳芳老师的绘本直播间", titles.get(0));
        assertEquals("周老师讲家庭教育", titles.get(1));

        // Tapping the second row opens the viewer with that room's group id, and the viewer's
        // player must be playing that room's RTMP URL.
        rv.getChildAt(1).findViewById(R.id.ll_sinatv_list).performClick();
        Intent intent = next(list, TCAudienceActivity.class);
        assertEquals("@TGS#2A50007ROOM", intent.getStringExtra("groupId"));
        TCAudienceActivity viewer = Robolectric.buildActivity(TCAudienceActivity.class, intent).setup().get();
        TXLivePlayer player = ReflectionHelpers.getField(viewer, "mLivePlayer");
        assertTrue(player.isPlaying());
        assertEquals("rtmp://play.live.example/live/50007_1", ReflectionHelpers.getField(player, "url"));
        // Closing stops playback and finishes the viewer.
        viewer.findViewById(R.id.btn_close).performClick();
        assertFalse(player.isPlaying());
        assertTrue(viewer.isFinishing());
    }

    @Test
    public void playbackRowPlaysTheRecordingAsHls() {
        loginAs("key20002", "20002", "13900139002", "Y", "D20002");
        TXPlayBackViewActivity list = openFromMenu(openLiveMenu(), R.id.tv_playback_list, TXPlayBackViewActivity.class);
        RecyclerView rv = list.findViewById(R.id.rv_sinatv_list_all);
        waitFor(() -> rv.getAdapter() != null);
        List<String> titles = rowTitles(rv);
        assertEquals(2, titles.size());
        assertEquals("绘本共读直播 第1期", titles.get(0));
        assertEquals("英语儿歌直播 第2期", titles.get(1));

        // The second recording plays as on-demand HLS from its m3u8 URL, not as a live stream.
        rv.getChildAt(1).findViewById(R.id.ll_sinatv_list).performClick();
        Intent intent = next(list, TCPlayBackActivity.class);
        ActivityController<TCPlayBackActivity> playback = Robolectric.buildActivity(TCPlayBackActivity.class, intent).setup();
        TXLivePlayer player = ReflectionHelpers.getField(playback.get(), "mLivePlayer");
        assertTrue(player.isPlaying());
        assertEquals("https://live.cloudcourse.example/record/20002-2.m3u8", ReflectionHelpers.getField(player, "url"));
        assertEquals(TXLivePlayer.PLAY_TYPE_VOD_HLS, (int) ReflectionHelpers.getField(player, "playType"));
        // leaving the screen stops the playback
        playback.pause().stop().destroy();
        assertFalse(player.isPlaying());
    }
}
