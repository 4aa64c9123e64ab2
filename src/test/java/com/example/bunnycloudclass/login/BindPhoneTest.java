/*
 * Walks a logged-in user with no phone from the home page to a course's buy button, which must
 * open the phone-binding page. It then exercises that page's code request, its 60-second resend
 * countdown and the submit button. The code the test server sent is read back from server.state().
 * This lets the test submit a wrong code first and the right one second, checking the stored phone
 * and whether the page finishes. The private find helper searches the live view tree for the first
 * visible view with an id.
 */
package com.example.bunnycloudclass.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.example.bunnycloudclass.AppTestBase;
import com.example.bunnycloudclass.HomeActivity;
import com.example.bunnycloudclass.R;
import com.example.bunnycloudclass.base.SPUtil;
import com.example.bunnycloudclass.play.PlayAllActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** Binding a phone, asked for by the course page when a logged-in user without a phone buys. */
public class BindPhoneTest extends AppTestBase {

    @Test
    public void bindPhoneFromTheCoursePage() {
        // User 30003 with an empty phone and open_shop N is the state in which buying must lead to
        // binding.
        loginAs("key30003", "30003", "", "N", "");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        View root = home.getWindow().getDecorView();
        // Home content loads asynchronously, so the test waits for the group-buying entry to
        // appear before clicking it.
        waitFor(() -> find(root, R.id.ll_group_buying) != null);
        find(root, R.id.ll_group_buying).performClick();
        PlayAllActivity course = Robolectric.buildActivity(PlayAllActivity.class, next(home, PlayAllActivity.class)).setup().get();
        View buy = course.findViewById(R.id.ll_play_purchase);
        // The buy bar only becomes visible once the course page has loaded.
        waitFor(() -> buy.getVisibility() == View.VISIBLE);
        buy.performClick();
        MineAmendPhoneActivity bind = Robolectric.buildActivity(MineAmendPhoneActivity.class,
                next(course, MineAmendPhoneActivity.class)).setup().get();

        EditText phone = bind.findViewById(R.id.et_phone_new_modify);
        EditText code = bind.findViewById(R.id.et_code_modify);
        TextView getCode = bind.findViewById(R.id.tv_get_code_login);
        phone.setText("13700137003");
        getCode.performClick();
        // the course page's own late replies may toast after it
        waitFor(() -> ShadowToast.showedToast("发送成功"));
        assertTrue(getCode.getText().toString().matches("重新发送\\d+s"));
        assertFalse(getCode.isEnabled());
        // Advancing the main looper by 60 seconds runs the countdown out; the button must then
        // show its first label and be clickable again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        assertEquals("获取验证码", getCode.getText().toString());
        assertTrue(getCode.isEnabled());

        String sent = server.state().smsCode("13700137003");
        // Swaps only the first character so the code surely differs: a leading 9 becomes 0 and
        // anything else becomes 9, so a sent 123456 is entered as 923456.
        code.setText((sent.charAt(0) == '9' ? "0" : "9") + sent.substring(1));
        bind.findViewById(R.id.tv_modify).performClick();
        waitFor(() -> "验证码错误或已过期".equals(ShadowToast.getTextOfLatestToast()));
        // A rejected code must leave the stored phone empty and the page open.
        assertEquals("", SPUtil.getData(app, "phone", ""));
        assertFalse(bind.isFinishing());

        code.setText(sent);
        bind.findViewById(R.id.tv_modify).performClick();
        waitFor(() -> "绑定成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("13700137003", SPUtil.getData(app, "phone", ""));
        assertTrue(bind.isFinishing());
    }

    /** The first shown view with this id under v (lists are laid out by the main looper). */
    private static View find(View v, int id) {
        // An invisible or gone view hides its whole subtree, so the search stops there without
        // visiting its children.
        if (v.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (v.getId() == id) {
            return v;
        }
        // Children are searched depth-first in index order, so the first match in layout order
        // wins.
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = find(((ViewGroup) v).getChildAt(i), id);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
