package com.example.bunnycloudclass.mine.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.example.bunnycloudclass.AppTestBase;
import com.example.bunnycloudclass.HomeActivity;
import com.example.bunnycloudclass.R;
import com.example.bunnycloudclass.base.SPUtil;
import com.example.bunnycloudclass.base.WebViewBlendActivity;
import com.example.bunnycloudclass.wxapi.WXParam;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/** Issue 12, jobs 6-7: 开通云店 from the mine page, and the store owner's web page from the home tab. */
public class StoreTest extends AppTestBase {

    /** WeChat on the device, signed (its SDK reads the signature; this one is not WeChat's own, so the SDK stops there). */
    private void installSignedWeChat() {
        PackageInfo info = new PackageInfo();
        info.packageName = "com.tencent.mm";
        info.signatures = new Signature[]{new Signature("0102")};
        shadowOf(app.getPackageManager()).installPackage(info);
    }

    /** The started activity of the given class (earlier starts are skipped). */
    private static Intent next(Activity from, Class<?> cls) {
        Intent intent;
        do {
            intent = shadowOf(from).getNextStartedActivity();
            assertNotNull("nothing started " + cls.getSimpleName(), intent);
        } while (!cls.getName().equals(intent.getComponent().getClassName()));
        return intent;
    }

    private static void type(Activity a, int id, String s) {
        ((EditText) a.findViewById(id)).setText(s);
    }

    /** What the WeChat SDK logged: the app id it was made with and the requests handed to it. */
    private static String weChatLog() {
        StringBuilder sb = new StringBuilder();
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            if (item.tag.startsWith("MicroMsg.SDK")) {
                sb.append(item.msg).append('\n');
            }
        }
        return sb.toString();
    }

    @Test
    public void openStoreFormPaysThroughWeChat() {
        loginAs("key10001", "10001", "13800138001", "N", "");
        installSignedWeChat();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.rb_mine).performClick();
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
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet.isShowing());
        sheet.findViewById(R.id.tv_go_pay).performClick();
        waitFor(() -> server.state().lastOrderId() != null && weChatLog().contains("sendReq"));
        JSONObject order = server.state().order(server.state().lastOrderId());
        assertEquals("open_store", order.getString("type"));
        assertEquals("李明的绘本小店", order.getString("name"));
        assertEquals("20002", order.getString("invite_uid"));
        // every WeChat API the screen made was for the app's one id
        assertTrue(weChatLog().contains("appId = " + WXParam.APP_ID));
        assertFalse(weChatLog().replace("appId = " + WXParam.APP_ID, "").contains("appId = "));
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
