/*
 * Logs in one of three test users and opens the order, user or team page from the mine tab,
 * checking the rows each page fills from the test server. The two-tab pages are read through the
 * tab helper, which finds a tab's fragment and takes its view, so a second tab is read only after
 * its radio button made it show. Users with data have row text, formatted times and row actions
 * checked. Users without data have the empty-state views checked. The order test also recreates
 * the page to check that the tab fragments are neither duplicated nor switched.
 */
package com.example.bunnycloudclass.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.example.bunnycloudclass.AppTestBase;
import com.example.bunnycloudclass.R;
import com.example.bunnycloudclass.base.DateUtil;
import com.example.bunnycloudclass.mine.found.MineAllOrderFragment;
import com.example.bunnycloudclass.mine.found.MineFoundRecommendActivity;
import com.example.bunnycloudclass.mine.found.MineSpellOrderFragment;
import com.example.bunnycloudclass.mine.privilege.MineVipPrivilegeActivity;
import com.example.bunnycloudclass.mine.team.MineTeamActivity;
import com.example.bunnycloudclass.mine.team.TeamCommonFragment;
import com.example.bunnycloudclass.mine.team.TeamVIPFragment;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** Issue 9, jobs 4–6: order management, user management and my team, opened from the mine tab. */
public class MineListsTest extends AppTestBase {

    /**
     * User 20002, with a phone and open_shop Y, is the one for whom orders, buyers and a team are
     * expected.
     */
    private void loginWangFang() {
        loginAs("key20002", "20002", "13900139002", "Y", "D20002");
    }

    /**
     * User 10001 is the one for whom no orders and no buyers are expected.
     */
    private void loginLiMing() {
        loginAs("key10001", "10001", "13800138001", "N", "");
    }

    /** The view of a tab (both tabs use the same layout ids); null until the tab was shown. */
    private static View tab(FragmentActivity activity, Class<? extends Fragment> tab) {
        // Returns the view of the first fragment of that class; this is null both when no such
        // fragment was added and when its view is not yet created.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (tab.isInstance(f)) {
                return f.getView();
            }
        }
        return null;
    }

    @Test
    public void ordersListStoreOrdersAndGroupOrdersAndOpenTheCourse() {
        loginWangFang();
        ActivityController<MineFoundRecommendActivity> page = mineEntry(R.id.tv_mine_order, MineFoundRecommendActivity.class);
        MineFoundRecommendActivity orders = page.get();
        View allTab = tab(orders, MineAllOrderFragment.class);
        // Waits for the store-order list to hold two rows before reading texts from its laid-out
        // form.
        waitFor(() -> rows(allTab.findViewById(R.id.rl_have_data)) == 2);
        List<String> shown = texts(laidOut(allTab.findViewById(R.id.rl_have_data)));
        assertTrue(shown.toString(), shown.contains("李明   13800138001"));
        assertTrue(shown.contains("赵小花   13700137004"));
        // The expected time goes through DateUtil as well, so the check follows whatever pattern
        // the app formats with.
        assertTrue(shown.contains("购买时间:" + DateUtil.stampToTime("1715150120")));

        RecyclerView all = laidOut(allTab.findViewById(R.id.rl_have_data));
        // The course area of the row at position 1 must open course 1002.
        all.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.ll_course_course).performClick();
        assertEquals("1002", openedCourse(orders));

        orders.findViewById(R.id.rb_course_spell).performClick();
        // The group-order fragment only exists once its tab was first shown, so the test waits for
        // both the fragment and its two rows.
        waitFor(() -> tab(orders, MineSpellOrderFragment.class) != null
                && rows(tab(orders, MineSpellOrderFragment.class).findViewById(R.id.rl_have_data)) == 2);
        shown = texts(laidOut(tab(orders, MineSpellOrderFragment.class).findViewById(R.id.rl_have_data)));
        assertTrue(shown.toString(), shown.contains("购买时间:" + DateUtil.stampToTime("1715240200")));
        assertTrue(shown.contains("家长学校：如何陪伴孩子阅读"));

        // a rotation keeps one list per tab, the group orders still the one shown
        page.recreate();
        int lists = 0;
        for (Fragment f : page.get().getSupportFragmentManager().getFragments()) {
            // Only fragments in the fl_course container count; hidden must equal being the
            // all-order tab, which is true for the store tab and false for the group tab.
            if (f.getId() == R.id.fl_course) {
                lists++;
                assertEquals(f instanceof MineAllOrderFragment, f.isHidden());
            }
        }
        // Two, not four: recreation must reuse the restored fragments rather than add another
        // pair.
        assertEquals(2, lists);
    }

    @Test
    public void ordersWithNoneShowPanelAndRecommendations() {
        loginLiMing();
        MineFoundRecommendActivity orders = mineEntry(R.id.tv_mine_order, MineFoundRecommendActivity.class).get();
        View allTab = tab(orders, MineAllOrderFragment.class);
        // With no orders, the all tab still fills rv_course_all with recommendations; more than
        // one row shows they arrived.
        waitFor(() -> rows(allTab.findViewById(R.id.rv_course_all)) > 1);
        assertEquals(View.VISIBLE, allTab.findViewById(R.id.ll_none_data).getVisibility());
        assertEquals(0, rows(allTab.findViewById(R.id.rl_have_data)));
    }

    @Test
    public void usersListBuyersWithPhoneActions() {
        loginWangFang();
        MineVipPrivilegeActivity users = mineEntry(R.id.tv_mine_user, MineVipPrivilegeActivity.class).get();
        // Five buyers are expected for user 20002.
        waitFor(() -> rows(users.findViewById(R.id.rv_vip_privilege)) == 5);
        RecyclerView list = laidOut(users.findViewById(R.id.rv_vip_privilege));
        List<String> shown = texts(list);
        assertTrue(shown.toString(), shown.contains("李明") && shown.contains("13800138001"));
        assertTrue(shown.contains(DateUtil.stampToTime("1714550100")));

        // 陈晨 hid the phone
        View hidden = list.findViewHolderForAdapterPosition(2).itemView;
        // A hidden number shows only its first three digits followed by asterisks, and tapping its
        // phone action only toasts.
        assertTrue(texts(hidden).contains("186********"));
        hidden.findViewById(R.id.ll_vip_phone).performClick();
        assertEquals("该用户手机号码已隐藏，不可操作", ShadowToast.getTextOfLatestToast());

        View shownPhone = list.findViewHolderForAdapterPosition(1).itemView;
        shownPhone.findViewById(R.id.ll_vip_phone).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The neutral button copies the number; after 50 ms both the toast and the clipboard's
        // first item are read.
        dialog.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        settle(50);
        assertEquals("手机号码复制成功", ShadowToast.getTextOfLatestToast());
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("13700137004", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        shownPhone.findViewById(R.id.ll_vip_phone).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        settle(50);
        Intent call = shadowOf(users).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, call.getAction());
        assertEquals("tel:13700137004", call.getDataString());
    }

    @Test
    public void usersWithNoneSayNoUsers() {
        loginLiMing();
        MineVipPrivilegeActivity users = mineEntry(R.id.tv_mine_user, MineVipPrivilegeActivity.class).get();
        // For user 10001, the no-user panel appears once loading ends.
        waitFor(() -> users.findViewById(R.id.ll_course_order_all).getVisibility() == View.VISIBLE);
        assertTrue(texts(users.findViewById(R.id.ll_course_order_all)).contains("暂无用户信息"));
    }

    @Test
    public void teamListsAllMembersAndVipMembers() {
        loginWangFang();
        MineTeamActivity team = mineEntry(R.id.tv_mine_team, MineTeamActivity.class).get();
        View allTab = tab(team, TeamCommonFragment.class);
        // Four team members are expected for user 20002 in the all-member tab.
        waitFor(() -> rows(allTab.findViewById(R.id.rv_course_order_all)) == 4);
        RecyclerView all = laidOut(allTab.findViewById(R.id.rv_course_order_all));
        List<String> shown = texts(all);
        assertTrue(shown.toString(), shown.contains("累计收益：120.00元，成交：3人"));
        assertTrue(shown.contains("累计收益：860.00元，成交：12人"));
        // Row 0 must show the VIP badge and row 1 must have it gone.
        assertEquals(View.VISIBLE, all.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_vip_team).getVisibility());
        assertEquals(View.GONE, all.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.iv_vip_team).getVisibility());

        team.findViewById(R.id.rb_course_spell).performClick();
        waitFor(() -> tab(team, TeamVIPFragment.class) != null
                && rows(tab(team, TeamVIPFragment.class).findViewById(R.id.rv_course_order_all)) == 2);
        shown = texts(laidOut(tab(team, TeamVIPFragment.class).findViewById(R.id.rv_course_order_all)));
        // The VIP tab lists only the two VIP members and formats the income line with two spaces
        // where the all tab uses a comma.
        assertTrue(shown.toString(), shown.contains("赵小花") && shown.contains("刘洋"));
        assertFalse(shown.contains("陈晨"));
        assertTrue(shown.contains("累计收益：860.00元  成交：12人"));
    }

    @Test
    public void teamWithNoneSaysNoTeam() {
        // User 30003 is the one for whom no team is expected.
        loginAs("key30003", "30003", "", "N", "");
        MineTeamActivity team = mineEntry(R.id.tv_mine_team, MineTeamActivity.class).get();
        View allTab = tab(team, TeamCommonFragment.class);
        // The wait is on text rather than a view id, because the empty-team message is the only
        // sign checked here.
        waitFor(() -> texts(allTab).contains("暂无团队信息"));
    }
}
