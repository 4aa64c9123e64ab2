/*
 * Covers the login screen that tab clicks on a logged-out home page open. The tests drive password
 * login, code login, WeChat login, dismissal and the agreement links. One HomeActivity controller
 * per test is kept in home and reused by loginFromTab, so later tab clicks act on the same page.
 * The static loginDismissed flags on the two tab fragments are reset before each test, since
 * static fields outlive a single test. Results are checked through toast text, started intents and
 * the values SPUtil stores.
 */
package com.example.bunnycloudclass.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.RadioButton;

import com.example.bunnycloudclass.AppTestBase;
import com.example.bunnycloudclass.HomeActivity;
import com.example.bunnycloudclass.R;
import com.example.bunnycloudclass.base.SPUtil;
import com.example.bunnycloudclass.base.WebViewHtmlActivity;
import com.example.bunnycloudclass.course.CourseFragment;
import com.example.bunnycloudclass.mine.MineFragment;
import com.example.bunnycloudclass.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;


/** Login screens, reached from the course and mine tabs of HomeActivity while logged out. */
public class LoginTest extends AppTestBase {
    /**
     * Created by the first loginFromTab call of a test and kept so the test can pause and resume
     * that same home page.
     */
    private ActivityController<HomeActivity> home;

    @Before
    public void tabsOpenLogin() {
        // A true value left by an earlier test would send the tabs home instead of opening login,
        // as the dismissal tests below show.
        CourseFragment.loginDismissed = false;
        MineFragment.loginDismissed = false;
    }

    @Test
    public void passwordEntryShowsOnlyWhenTestVersionAnswers200() {
        // The phone-login entry must appear on the first screen; setPhoneLogin(false) then changes
        // the server's answer for the second screen.
        LoginActivity login = loginFromTab(R.id.rb_course);
        waitFor(() -> login.findViewById(R.id.rl_phone_login).getVisibility() == View.VISIBLE);

        server.state().setPhoneLogin(false);
        LoginActivity closed = loginFromTab(R.id.rb_mine);
        // There is no change to wait for, so the test lets 500 ms pass before asserting the entry
        // stayed gone.
        settle(500);
        assertEquals(View.GONE, closed.findViewById(R.id.rl_phone_login).getVisibility());
    }

    @Test
    public void exitIconClosesLoginAndBothTabsGoHome() {
        LoginActivity login = loginFromTab(R.id.rb_course);
        login.findViewById(R.id.iv_person_exit).performClick();
        // One dismissal must set the flag on both tab fragments, not only on the tab that opened
        // login.
        assertTrue(login.isFinishing());
        assertTrue(CourseFragment.loginDismissed);
        assertTrue(MineFragment.loginDismissed);

        // After home resumes, the home tab must be checked, and a later mine-tab click must also
        // land on home without starting any activity.
        home.pause().resume();
        settle(100);
        assertTrue(((RadioButton) home.get().findViewById(R.id.rb_home)).isChecked());
        home.get().findViewById(R.id.rb_mine).performClick();
        settle(100);
        assertTrue(((RadioButton) home.get().findViewById(R.id.rb_home)).isChecked());
        assertNull(shadowOf(home.get()).getNextStartedActivity());
    }

    @Test
    public void backClosesLoginAndCourseTabGoesHome() {
        LoginActivity login = loginFromTab(R.id.rb_mine);
        // A back key press must dismiss login the same way the exit icon does.
        login.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(login.isFinishing());
        assertTrue(CourseFragment.loginDismissed);
        assertTrue(MineFragment.loginDismissed);

        home.pause().resume();
        home.get().findViewById(R.id.rb_course).performClick();
        settle(100);
        assertTrue(((RadioButton) home.get().findViewById(R.id.rb_home)).isChecked());
        assertNull(shadowOf(home.get()).getNextStartedActivity());
    }

    @Test
    public void phoneAndPasswordLogin() {
        LoginActivity login = loginFromTab(R.id.rb_mine);
        View entry = login.findViewById(R.id.rl_phone_login);
        waitFor(() -> entry.getVisibility() == View.VISIBLE);
        entry.performClick();
        LoginPhoneActivity phoneLogin = open(LoginPhoneActivity.class, next(login, LoginPhoneActivity.class)).get();
        EditText phone = phoneLogin.findViewById(R.id.et_phone_login);
        EditText password = phoneLogin.findViewById(R.id.et_mima_login);
        View confirm = phoneLogin.findViewById(R.id.tv_login_confirm);

        // The phone is validated before the password, so an empty form reports the phone first.
        confirm.performClick();
        assertEquals("请正确填写手机号", ShadowToast.getTextOfLatestToast());
        phone.setText("13900139002");
        confirm.performClick();
        assertEquals("请正确填写密码", ShadowToast.getTextOfLatestToast());
        password.setText("111111");
        confirm.performClick();
        // A wrong password must store no key, read back as the empty default.
        waitFor(() -> "手机号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("", sp("new_key"));

        password.setText("654321");
        confirm.performClick();
        waitFor(() -> "登录成功".equals(ShadowToast.getTextOfLatestToast()));
        // A successful login stores a 32-character key along with the profile of user 20002, field
        // by field.
        assertEquals(32, sp("new_key").length());
        assertEquals("Y", sp("open_shop"));
        assertEquals("13900139002", sp("phone"));
        assertEquals("", sp("father_code"));
        assertEquals("20002", sp("uid"));
        assertEquals("D20002", sp("distribution_id"));
        assertEquals("", sp("father_distribution"));
        assertEquals("王芳", sp("nickname"));
        assertEquals("https://img.cloudcourse.example/avatar/20002.jpg", sp("headimgurl"));
        // The phone-login page must both start HomeActivity and finish itself.
        next(phoneLogin, HomeActivity.class);
        assertTrue(phoneLogin.isFinishing());
    }

    @Test
    public void weChatLogin() {
        LoginActivity login = loginFromTab(R.id.rb_course);
        View weChat = login.findViewById(R.id.tv_login_wei_xin);
        weChat.performClick();
        // Without an installed WeChat client, the tap only toasts and starts nothing.
        assertEquals("您还没有安装微信客户端", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(login).getNextStartedActivity());

        installWeChat();
        weChat.performClick();
        // Rebuilding the request from the extras of the intent sent to WeChat lets the test read
        // its scope and its state.
        SendAuth.Req req = new SendAuth.Req(sentToWeChat(login).getExtras());
        assertEquals("snsapi_userinfo", req.scope);

        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = BaseResp.ErrCode.ERR_OK;
        resp.code = "wxcode-1";
        // The reply echoes the request's state and carries code wxcode-1; the values stored below
        // show that user 30003 was logged in.
        resp.state = req.state;
        // The entry activity is built directly, as the WeChat client would start it, and onResp is
        // called by hand.
        WXEntryActivity entry = open(WXEntryActivity.class, new Intent(app, WXEntryActivity.class)).get();
        entry.onResp(resp);
        waitFor(() -> "登录成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(entry.isFinishing());
        assertEquals(32, sp("new_key").length());
        assertEquals("30003", sp("uid"));
        assertEquals("N", sp("open_shop"));
        assertEquals("", sp("phone"));
        assertEquals("uWx9pQ2b1rabbit30003", sp("unionid"));
        assertEquals("小兔妈妈", sp("nickname"));
        assertEquals("https://img.cloudcourse.example/avatar/30003.jpg", sp("headimgurl"));
        // The login screen that sent the request must also start home and finish, not only the
        // entry activity.
        next(login, HomeActivity.class);
        assertTrue(login.isFinishing());
    }

    @Test
    public void cancelledWeChatReplyLogsNobodyIn() {
        LoginActivity login = loginFromTab(R.id.rb_course);
        installWeChat();
        login.findViewById(R.id.tv_login_wei_xin).performClick();
        sentToWeChat(login);

        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
        WXEntryActivity entry = open(WXEntryActivity.class, new Intent(app, WXEntryActivity.class)).get();
        entry.onResp(resp);
        // Nothing visible follows a cancel, so the test lets 300 ms pass before checking that only
        // the entry activity closed.
        settle(300);
        assertTrue(entry.isFinishing());
        assertFalse(login.isFinishing());
        assertEquals("", sp("new_key"));
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void codeLoginMakesANewUser() {
        LoginActivity login = loginFromTab(R.id.rb_mine);
        EditText phone = login.findViewById(R.id.et_phone_login);
        EditText code = login.findViewById(R.id.et_code_login);
        View confirm = login.findViewById(R.id.tv_login_confirm);

        // 1380013 has only seven digits, so it fails the phone check before any code is requested,
        // and the server holds no code for it.
        phone.setText("1380013");
        confirm.performClick();
        assertEquals("请正确填写手机号", ShadowToast.getTextOfLatestToast());
        assertNull(server.state().smsCode("1380013"));

        phone.setText("13700137007");
        confirm.performClick();
        // The first confirm with a valid phone requests a code and reveals the code field; later
        // confirms submit that code.
        waitFor(() -> "发送成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.VISIBLE, code.getVisibility());
        String sent = server.state().smsCode("13700137007");

        // A code of 0 must be refused with the wrong-or-expired toast, with no key stored and
        // nothing started.
        code.setText("0");
        confirm.performClick();
        waitFor(() -> "验证码错误或已过期".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("", sp("new_key"));
        assertNull(shadowOf(login).getNextStartedActivity());

        code.setText(sent);
        confirm.performClick();
        waitFor(() -> "登录成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(32, sp("new_key").length());
        assertEquals("13700137007", sp("phone"));
        assertEquals("N", sp("open_shop"));
        // A phone the server does not know yields a new user, whose uid is only checked for being
        // non-empty.
        assertFalse(sp("uid").isEmpty());
        next(login, HomeActivity.class);
        assertTrue(login.isFinishing());
    }

    @Test
    public void codeLoginFindsTheUserOfThatPhone() {
        // The same code flow for a phone the server already knows must log in the existing user
        // 20002 with that user's profile.
        LoginActivity login = loginFromTab(R.id.rb_course);
        ((EditText) login.findViewById(R.id.et_phone_login)).setText("13900139002");
        login.findViewById(R.id.tv_login_confirm).performClick();
        waitFor(() -> "发送成功".equals(ShadowToast.getTextOfLatestToast()));
        ((EditText) login.findViewById(R.id.et_code_login)).setText(server.state().smsCode("13900139002"));
        login.findViewById(R.id.tv_login_confirm).performClick();
        waitFor(() -> "登录成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("20002", sp("uid"));
        assertEquals("Y", sp("open_shop"));
        assertEquals("王芳", sp("nickname"));
        assertEquals("https://img.cloudcourse.example/avatar/20002.jpg", sp("headimgurl"));
    }

    @Test
    public void agreementLinksOpenTheirPages() {
        LoginActivity login = loginFromTab(R.id.rb_course);
        // On the main login screen the clause link opens the terms page; on the phone-login screen
        // below, the same id opens a page titled like the agreement, at a third address.
        assertPage(login, R.id.tv_login_xie_yi, "用户协议", "http://cloudclass.example/xieyi/ayinsi.html");
        assertPage(login, R.id.tv_login_clause, "服务条款", "http://cloudclass.example/xieyi/tiaokuan.html");

        View entry = login.findViewById(R.id.rl_phone_login);
        waitFor(() -> entry.getVisibility() == View.VISIBLE);
        entry.performClick();
        LoginPhoneActivity phoneLogin = open(LoginPhoneActivity.class, next(login, LoginPhoneActivity.class)).get();
        assertPage(phoneLogin, R.id.tv_login_xie_yi, "用户协议", "http://cloudclass.example/xieyi/ayinsi.html");
        assertPage(phoneLogin, R.id.tv_login_clause, "用户协议", "http://cloudclass.example/xieyi/xieyi.html");
    }

    private void assertPage(Activity from, int link, String title, String url) {
        // Clicks the link, builds the web page it started, and checks both the title text and the
        // last URL the WebView shadow recorded as loaded.
        from.findViewById(link).performClick();
        WebViewHtmlActivity page = open(WebViewHtmlActivity.class, next(from, WebViewHtmlActivity.class)).get();
        assertTrue(texts(page.getWindow().getDecorView()).contains(title));
        WebView web = page.findViewById(R.id.web_view_html);
        assertEquals(url, shadowOf(web).getLastLoadedUrl());
    }

    /** HomeActivity (started once), then the given bottom tab; returns the login screen it opens. */
    private LoginActivity loginFromTab(int tabId) {
        // Only the first call creates home, so a second tab click in the same test reuses the page
        // and sees the state the first login left.
        if (home == null) {
            home = open(HomeActivity.class, new Intent(app, HomeActivity.class));
        }
        home.get().findViewById(tabId).performClick();
        // Gives the tab's click handling 100 ms to start login before the started intent is read.
        settle(100);
        return open(LoginActivity.class, next(home.get(), LoginActivity.class)).get();
    }

    private String sp(String key) {
        // Every key defaults to the empty string, so an unset value and a stored empty one read
        // the same.
        return (String) SPUtil.getData(app, key, "");
    }
}
