/*
 * Covers opening a store from the mine tab, paying for it through WeChat, and reaching the store
 * owner's web page from the home tab, all against the local server. openStoreFormPaysThroughWeChat
 * follows one order from the form to the server's order record, marks it paid, and logs in again
 * so the new store takes effect. storeOwnerOpensTheStorePageFromHome checks the URL the app loads
 * and what the server serves for it. openStorePage captures the URL the WebView loaded last.
 * storePage fetches that URL's path and query from the base URL held in the okgo.baseUrl system
 * property.
 */
package com.example.bunnycloudclass.mine.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.example.bunnycloudclass.AppTestBase;
import com.example.bunnycloudclass.HomeActivity;
import com.example.bunnycloudclass.R;
import com.example.bunnycloudclass.base.SPUtil;
import com.example.bunnycloudclass.base.WebViewBlendActivity;
import com.example.bunnycloudclass.login.LoginActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.io.InputStream;
import java.net.URI;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/** Issue 12, jobs 6-7 (and 16): 开通云店 from the mine page, and the store owner's web page from the home tab. */
public class StoreTest extends AppTestBase {

    @Test
    public void openStoreFormPaysThroughWeChat() throws IOException {
        loginAs("key10001", "10001", "13800138001", "N", "");
        installWeChat();
        HomeActivity home = openMine().get();
        // The mine tab is filled in asynchronously, so the store entry may not exist at first.
        waitFor(() -> home.findViewById(R.id.tv_mine_store) != null);
        TextView entry = home.findViewById(R.id.tv_mine_store);
        assertEquals("开通云店", entry.getText().toString());
        entry.performClick();
        MineStoreActivity form = Robolectric.buildActivity(MineStoreActivity.class,
                next(home, MineStoreActivity.class)).setup().get();
        // The form fetches the user's inviter and stores it as father_code. With an inviter known,
        // the invite input is hidden, as the next assertion checks.
        waitFor(() -> "20002".equals(SPUtil.getData(app, "father_code", "")));
        assertEquals(View.GONE, form.findViewById(R.id.et_invitation_code).getVisibility());

        type(form, R.id.et_store_phone, "13800138001");
        type(form, R.id.et_store_name, "李明的绘本小店");
        // Paying without a code is refused on the form itself with a toast, before any request is
        // made.
        form.findViewById(R.id.tv_payment).performClick();
        assertEquals("请正确填写验证码", ShadowToast.getTextOfLatestToast());
        TextView codeButton = form.findViewById(R.id.tv_pay_verify);
        codeButton.performClick();
        waitFor(() -> "发送成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(codeButton.getText().toString(), codeButton.getText().toString().matches("重新发送(60|59)s"));

        // The code comes from the server's record for this phone, and is typed in only after the
        // send request has succeeded.
        type(form, R.id.et_store_code, server.state().smsCode("13800138001"));
        form.findViewById(R.id.tv_payment).performClick();
        // After goPay, the form starts another activity; waiting for that start is the sign that
        // the order request finished.
        goPay();
        waitFor(() -> shadowOf(form).peekNextStartedActivity() != null);
        // The server keeps the order, and its fields show what the form sent: type, store name,
        // and the inviter uid taken from father_code.
        JSONObject order = server.state().order(server.state().lastOrderId());
        assertEquals("open_store", order.getString("type"));
        assertEquals("李明的绘本小店", order.getString("name"));
        assertEquals("20002", order.getString("invite_uid"));
        // the PayReq made from the answer went to WeChat; the app registered there under its own id
        assertEquals(order.getString("prepayid"), payReqSentToWeChat(form).prepayId);

        // once WeChat's payment notice marks it paid, the next login is a store's: 我的店铺 opens its page
        markPaid(order.getString("order_id"));
        // The distribution id D10001 appears only after a new login, checked below.
        LoginActivity login = open(LoginActivity.class, new Intent(app, LoginActivity.class)).get();
        type(login, R.id.et_phone_login, "13800138001");
        login.findViewById(R.id.tv_login_confirm).performClick();
        // The first confirm asks for a code and reveals the code field. The second confirm submits
        // that code.
        waitFor(() -> login.findViewById(R.id.et_code_login).getVisibility() == View.VISIBLE);
        type(login, R.id.et_code_login, server.state().smsCode("13800138001"));
        login.findViewById(R.id.tv_login_confirm).performClick();
        waitFor(() -> "登录成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("D10001", SPUtil.getData(app, "distribution_id", ""));
        // The store name on the fetched page is the one typed into the form, so the paid order
        // created the store.
        assertTrue(storePage(openStorePage()).contains("<h1>李明的绘本小店</h1>"));
    }

    @Test
    public void storeOwnerOpensTheStorePageFromHome() throws IOException {
        loginAs("key20002", "20002", "13900139002", "Y", "D20002");
        String url = openStorePage();
        // The URL carries the session key as new_key. That is why swapping in key10001 below
        // yields the page for a user without a store.
        assertTrue(url, url.endsWith("a=myindex&new_key=key20002"));
        String page = storePage(url);
        assertTrue(page, page.contains("<h1>芳芳云课小店</h1>") && page.contains("绘本精读：小兔子的一天 ¥99.00"));
        assertTrue(storePage(url.replace("key20002", "key10001")).contains("您还没有开通云店"));
    }

    /** Home → 我的店铺: the URL WebViewBlendActivity loads. */
    private String openStorePage() {
        HomeActivity home = open(HomeActivity.class, new Intent(app, HomeActivity.class)).get();
        home.findViewById(R.id.tv_accompany).performClick();
        WebViewBlendActivity page = open(WebViewBlendActivity.class, next(home, WebViewBlendActivity.class)).get();
        WebView web = page.findViewById(R.id.web_view_html);
        return shadowOf(web).getLastLoadedUrl();
    }

    /** What the server replacement answers for the page's path and query. */
    private static String storePage(String url) throws IOException {
        URI uri = URI.create(url);
        // substring(1) drops the path's leading slash, so the property value is joined as a prefix
        // ending in a slash. The raw path and raw query keep their percent-encoding unchanged.
        URL local = new URL(System.getProperty("okgo.baseUrl") + uri.getRawPath().substring(1) + "?" + uri.getRawQuery());
        try (InputStream in = local.openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }
}
