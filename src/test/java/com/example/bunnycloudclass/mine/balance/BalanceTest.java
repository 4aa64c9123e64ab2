/*
 * Robolectric tests cover the balance screen reached from the mine tab and the screens behind it:
 * withdrawal history, the bank list, adding a card, picking a card and submitting a withdrawal.
 * Two logins are used: the owner key20002, who has a balance and past withdrawals, and key10001,
 * who has no store, sees no withdraw panel and has an empty history. Tests prepare or inspect
 * server state directly with form posts through api and cardsOnServer, outside the app, then drive
 * the screens with clicks and wait for each asynchronous reply. Record.balance carries the bank
 * picked on the bank list back to the form and is static, so forgetPickedBank clears it after each
 * test.
 */
package com.example.bunnycloudclass.mine.balance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;


import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.example.bunnycloudclass.AppTestBase;
import com.example.bunnycloudclass.HomeActivity;
import com.example.bunnycloudclass.R;
import com.example.bunnycloudclass.base.DateUtil;
import com.example.bunnycloudclass.base.Record;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/** Issue 10: balance, withdrawal history, bank cards and withdrawal, from the mine tab. */
public class BalanceTest extends AppTestBase {

    /**
     * The balance screen's controller, kept so a test can pause and resume it to make it reload
     * the amount.
     */
    private ActivityController<MineBalanceActivity> balance;

    @After
    public void forgetPickedBank() {
        // The picked bank sits in this static field between screens, so leaving it set could carry
        // one test's bank choice into the next.
        Record.balance = null;
    }

    /** Mine tab (tab 4) → "我的余额". */
    private MineBalanceActivity openBalance() {
        // Kept in the field so the last test can resume this same screen after the withdrawal.
        balance = mineEntry(R.id.tv_mine_balance, MineBalanceActivity.class);
        return balance.get();
    }

    /** Waits for the next screen the activity starts and builds it. */
    private <T extends Activity> ActivityController<T> nextScreen(Activity from, Class<T> screen) {
        // Some screens are only started after a server reply, so this waits until an intent is
        // queued before taking it.
        waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
        // setup runs create, start and resume, so the returned screen is ready for clicks.
        return Robolectric.buildActivity(screen, next(from, screen)).setup();
    }

    /** Test setup straight through the server's API (form post). */
    private String api(String c, String a, String... form) throws IOException {
        FormBody.Builder body = new FormBody.Builder();
        // form holds names and values in turn; ("new_key", "key20002", "id", "1") adds two fields.
        // An odd count fails on the missing last value.
        for (int i = 0; i < form.length; i += 2) {
            body.add(form[i], form[i + 1]);
        }
        // c and a pick the controller and the action in the query string, sent to the test
        // server's port on the local host.
        Request request = new Request.Builder().post(body.build())
                .url("http://127.0.0.1:" + server.getPort() + "/api.php?g=Api&c=" + c + "&a=" + a).build();
        // try-with-resources closes the response once its body has been read as a string.
        try (okhttp3.Response response = new OkHttpClient().newCall(request).execute()) {
            return response.body().string();
        }
    }

    private int cardsOnServer() {
        try {
            // Lists the owner's cards straight from the server; a reply with no msg array counts
            // as zero cards.
            JSONArray cards = JSON.parseObject(api("User", "aipBankCardList", "new_key", "key20002")).getJSONArray("msg");
            return cards == null ? 0 : cards.size();
        } catch (IOException e) {
            // Rethrown unchecked so that the lambdas passed to waitFor can call this without
            // handling IOException.
            throw new AssertionError(e);
        }
    }

    @Test
    public void balanceShowsAmountAndWithdrawPanelOnlyForOwner() {
        loginAs("key20002", "20002", "13900139002", "Y", "D20002");
        MineBalanceActivity owner = openBalance();
        // The amount arrives asynchronously, so the test waits for the formatted value before
        // checking which panel is shown.
        waitFor(() -> text(owner, R.id.tv_mine_deposit_distribute).equals("¥ 368.50"));
        assertEquals(View.VISIBLE, owner.findViewById(R.id.ll_can_withdraw).getVisibility());
        assertEquals(View.GONE, owner.findViewById(R.id.ll_cannot_withdraw).getVisibility());

        // A second login in the same test switches to the user without a store, who must get the
        // opposite panel.
        loginAs("key10001", "10001", "13800138001", "N", "");
        MineBalanceActivity other = openBalance();
        waitFor(() -> other.findViewById(R.id.ll_cannot_withdraw).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, other.findViewById(R.id.ll_can_withdraw).getVisibility());
    }

    @Test
    public void historyListsWithdrawalsOrSaysNone() {
        loginAs("key20002", "20002", "13900139002", "Y", "D20002");
        MineBalanceActivity owner = openBalance();
        owner.findViewById(R.id.rl_balance_mx).performClick();
        BalanceDetailActivity detail = nextScreen(owner, BalanceDetailActivity.class).get();
        // Two withdrawals are expected, newest first. Each row shows the server timestamp
        // formatted by DateUtil and the amount.
        waitFor(() -> rows(detail.findViewById(R.id.rv_vip_privilege)) == 2);
        assertEquals("[" + DateUtil.stampToTime("1717200000") + ", ¥50.00元]", texts(item(detail, R.id.rv_vip_privilege, 0)).toString());
        assertEquals("[" + DateUtil.stampToTime("1714521600") + ", ¥100.00元]", texts(item(detail, R.id.rv_vip_privilege, 1)).toString());

        loginAs("key10001", "10001", "13800138001", "N", "");
        MineBalanceActivity other = openBalance();
        other.findViewById(R.id.rl_balance_mx).performClick();
        BalanceDetailActivity none = nextScreen(other, BalanceDetailActivity.class).get();
        // With no withdrawals, the empty view and its message take the list's place.
        waitFor(() -> none.findViewById(R.id.ll_course_order_all).getVisibility() == View.VISIBLE);
        assertEquals("暂无提现明细", text(none, R.id.tv_view_not));
    }

    @Test
    public void withdrawWithNoCardAddsOneFieldByField() throws IOException {
        loginAs("key20002", "20002", "13900139002", "Y", "D20002");
        // Deleting card 1 first leaves the owner with no card, so the withdraw button leads to the
        // add-card form rather than the card list.
        api("User", "apiUserDelBank", "new_key", "key20002", "id", "1");
        MineBalanceActivity owner = openBalance();
        owner.findViewById(R.id.tv_withdraw).performClick();
        ActivityController<BalanceAffirmActivity> controller = nextScreen(owner, BalanceAffirmActivity.class);
        BalanceAffirmActivity affirm = controller.get();
        View submit = affirm.findViewById(R.id.tv_withdraw_deposit);

        submit.performClick();
        assertEquals("请输入收款银行", ShadowToast.getTextOfLatestToast());
        affirm.findViewById(R.id.edit_withdraw_deposit_phone).performClick();
        BalanceListActivity banks = nextScreen(affirm, BalanceListActivity.class).get();
        // Picking row 2 of the bank list finishes that list.
        item(banks, R.id.rv_balance_list, 2).findViewById(R.id.tv_balance_list).performClick();
        assertTrue(banks.isFinishing());
        // The picked bank only appears in the form after the form resumes.
        controller.pause().resume();
        assertEquals("招商银行", text(affirm, R.id.edit_withdraw_deposit_phone));

        // each field in turn: missing, then blank, each stops with its own toast
        int[] fields = {R.id.edit_withdraw_deposit_name, R.id.edit_withdraw_deposit_bank,
                R.id.edit_withdraw_bank_number, R.id.edit_withdraw_bank_money};
        // toasts[i] is the message expected while fields[i] is still empty or blank, and values[i]
        // is the text then typed to get past that check.
        String[] toasts = {"请正确填写收款银行支行", "请正确填写银行卡", "请正确填写收款户名", "请正确填写手机号"};
        String[] values = {"上海浦东支行", "1234", "王芳", "13900139002"};
        // For each field: submitting it empty and then with two spaces must give the same toast,
        // so blank input counts as missing. The real value is then typed before the loop moves on.
        for (int i = 0; i < fields.length; i++) {
            submit.performClick();
            assertEquals(toasts[i], ShadowToast.getTextOfLatestToast());
            type(affirm, fields[i], "  ");
            submit.performClick();
            assertEquals(toasts[i], ShadowToast.getTextOfLatestToast());
            type(affirm, fields[i], values[i]);
        }
        // a card number the server refuses keeps the form open
        submit.performClick();
        // The four-digit card number passes the form's own checks, but the server refuses it; the
        // reply is asynchronous, so the toast is awaited.
        waitFor(() -> "请正确填写银行卡号".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(affirm.isFinishing());

        // With a full-length number the card is added: the form finishes, and the server holds
        // exactly one card under the picked bank.
        type(affirm, R.id.edit_withdraw_deposit_bank, "6225880100223344");
        submit.performClick();
        waitFor(affirm::isFinishing);
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
        assertEquals(1, cardsOnServer());
        assertTrue(api("User", "aipBankCardList", "new_key", "key20002").contains("\"bank_account\":\"招商银行\""));
    }

    @Test
    public void withdrawWithCardsListsAddsDeletesAndPicks() throws IOException {
        loginAs("key20002", "20002", "13900139002", "Y", "D20002");
        // Adding a second card through the API gives the owner two cards, so the withdraw button
        // leads to the selection list.
        api("User", "aipBankAdd", "new_key", "key20002", "bank_account", "招商银行", "bank", "上海浦东支行",
                "bank_number", "6225880100223344", "bank_user", "王芳", "bank_phone", "13900139002");
        MineBalanceActivity owner = openBalance();
        owner.findViewById(R.id.tv_withdraw).performClick();
        ActivityController<BalanceSelectActivity> controller = nextScreen(owner, BalanceSelectActivity.class);
        BalanceSelectActivity select = controller.get();
        waitFor(() -> rows(select.findViewById(R.id.rv_select_balance)) == 2);
        List<String> shown = texts(laidOut(select.findViewById(R.id.rv_select_balance)));
        assertTrue(shown.toString(), shown.contains("中国工商银行") && shown.contains("6222020200112233445"));
        assertTrue(shown.contains("招商银行") && shown.contains("6225880100223344"));

        // The list's add button opens the add-card form.
        select.findViewById(R.id.tv_select_balance).performClick();
        next(select, BalanceAffirmActivity.class);

        // "删除" goes to a host of its own; the OkGo setting sends it to the server replacement
        item(select, R.id.rv_select_balance, 0).findViewById(R.id.tv_balance_sc).performClick();
        // The deletion is confirmed on the server first. The list then only drops that bank after
        // the screen resumes and reloads.
        waitFor(() -> cardsOnServer() == 1);
        controller.pause().resume();
        waitFor(() -> rows(select.findViewById(R.id.rv_select_balance)) == 1);
        assertFalse(texts(laidOut(select.findViewById(R.id.rv_select_balance))).contains("中国工商银行"));

        item(select, R.id.rv_select_balance, 0).findViewById(R.id.ll_balance_tm).performClick();
        // Tapping the remaining card opens the withdrawal screen with that card's id, "2", as an
        // extra.
        Intent withdraw = next(select, BalanceWithdrawActivity.class);
        assertEquals("2", withdraw.getStringExtra("id"));
    }

    @Test
    public void withdrawChecksAmountLowersBalanceAndRecordsIt() {
        loginAs("key20002", "20002", "13900139002", "Y", "D20002");
        MineBalanceActivity owner = openBalance();
        // Waiting for the starting 368.50 makes the later 268.50 a drop of exactly the 100
        // withdrawn.
        waitFor(() -> text(owner, R.id.tv_mine_deposit_distribute).equals("¥ 368.50"));
        owner.findViewById(R.id.tv_withdraw).performClick();
        BalanceSelectActivity select = nextScreen(owner, BalanceSelectActivity.class).get();
        // The owner has one card in this test, so the list shows a single row.
        waitFor(() -> rows(select.findViewById(R.id.rv_select_balance)) == 1);
        item(select, R.id.rv_select_balance, 0).findViewById(R.id.ll_balance_tm).performClick();
        BalanceWithdrawActivity withdraw = nextScreen(select, BalanceWithdrawActivity.class).get();
        View submit = withdraw.findViewById(R.id.tv_withdraw_deposit);

        // An empty amount is refused on the screen itself. 500 is more than the balance and is
        // refused by the server, and the screen stays open.
        submit.performClick();
        assertEquals("请输入提现金额", ShadowToast.getTextOfLatestToast());
        type(withdraw, R.id.edit_withdraw_deposit_bank, "500");
        submit.performClick();
        waitFor(() -> "余额不足".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(withdraw.isFinishing());

        type(withdraw, R.id.edit_withdraw_deposit_bank, "100");
        // 100 is accepted: the screen finishes with the success toast and returns to HomeActivity.
        submit.performClick();
        waitFor(withdraw::isFinishing);
        assertEquals("提现申请已提交", ShadowToast.getTextOfLatestToast());
        next(withdraw, HomeActivity.class);

        // the balance screen refreshes when it comes back, and the history shows the withdrawal
        balance.pause().resume();
        waitFor(() -> text(owner, R.id.tv_mine_deposit_distribute).equals("¥ 268.50"));
        owner.findViewById(R.id.rl_balance_mx).performClick();
        BalanceDetailActivity detail = nextScreen(owner, BalanceDetailActivity.class).get();
        // The history grows from two rows to three. The newest row comes first, starts with
        // today's date in yyyy-MM-dd form and shows the 100.00 amount.
        waitFor(() -> rows(detail.findViewById(R.id.rv_vip_privilege)) == 3);
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date());
        List<String> newest = texts(item(detail, R.id.rv_vip_privilege, 0));
        assertTrue(newest.toString(), newest.get(0).startsWith(today) && newest.get(1).equals("¥100.00元"));
    }
}
