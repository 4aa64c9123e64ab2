package com.example.bunnycloudclass.mine.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.example.bunnycloudclass.AppTestBase;
import com.example.bunnycloudclass.HomeActivity;
import com.example.bunnycloudclass.R;
import com.example.bunnycloudclass.base.SPUtil;
import com.example.bunnycloudclass.base.WebViewBlendActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** Issue 12, jobs 6-7: 开通云店 from the mine page, and the store owner's web page from the home tab. */
public class StoreTest extends AppTestBase {

    @Test
    public void openStoreFormPaysThroughWeChat() {
        loginAs("key10001", "10001", "13800138001", "N", "");
        installWeChat();
        HomeActivity home = openMine().get();
        waitFor(() -> home.findViewById(R.id.tv_mine_store) != null);
        TextView entry = home.findViewById(R.id.tv_mine_store);
        assertEquals("开通云店", entry.getText().toString());
        entry.performClick();
        MineStoreActivity form = Robolectric.buildActivity(MineStoreActivity.class,
                next(home, MineStoreActivity.class)).setup().get();
        waitFor(() -> "20002".equals(SPUtil.getData(app, "father_code", "")));
        assertEquals(View.GONE, form.findViewById(R.id.et_invitation_code).getVisibility());

        type(form, R.id.et_store_phone, "13800138001");
        type(form, R.id.et_store_name, "李明的绘本小店");
        form.findViewById(R.id.tv_payment).performClick();
        assertEquals("请正确填写验证码", ShadowToast.getTextOfLatestToast());
        TextView codeButton = form.findViewById(R.id.tv_pay_verify);
        codeButton.performClick();
        waitFor(() -> "发送成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(codeButton.getText().toString(), codeButton.getText().toString().matches("重新发送(60|59)s"));

        type(form, R.id.et_store_code, server.state().smsCode("13800138001"));
        form.findViewById(R.id.tv_payment).performClick();
        goPay();
        waitFor(() -> shadowOf(form).peekNextStartedActivity() != null);
        JSONObject order = server.state().order(server.state().lastOrderId());
        assertEquals("open_store", order.getString("type"));
        assertEquals("李明的绘本小店", order.getString("name"));
        assertEquals("20002", order.getString("invite_uid"));
        // the PayReq made from the answer went to WeChat; the app registered there under its own id
        assertEquals(order.getString("prepayid"), payReqSentToWeChat(form).prepayId);
    }

    @Test
    public void storeOwnerOpensTheStorePageFromHome() {
        loginAs("key20002", "20002", "13900139002", "Y", "D20002");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.tv_accompany).performClick();
        WebViewBlendActivity page = Robolectric.buildActivity(WebViewBlendActivity.class,
                next(home, WebViewBlendActivity.class)).setup().get();
        WebView web = page.findViewById(R.id.web_view_html);
        String url = shadowOf(web).getLastLoadedUrl();
        assertTrue(url, url.endsWith("a=myindex&new_key=key20002"));
    }
}
