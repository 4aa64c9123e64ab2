/*
 * ButterKnife binder: the constructor looks up the pager and both entry rows in a source view and
 * stores them in the activity's fields, and unbind clears them.
 */
package com.example.bunnycloudclass.mine.invitation;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.bunnycloudclass.R;

public class WebInvitationActivity_ViewBinding implements Unbinder {
    private WebInvitationActivity target;

    @UiThread
    public WebInvitationActivity_ViewBinding(WebInvitationActivity target) {
        // Binding against the decor view searches the whole activity window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public WebInvitationActivity_ViewBinding(WebInvitationActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent or of another type, with the field name in the
        // message.
        target.mViewCard = Utils.findRequiredViewAsType(source, R.id.vp_card, "field 'mViewCard'", ViewPager.class);
        target.llVipInter = Utils.findRequiredViewAsType(source, R.id.ll_vip_inter, "field 'llVipInter'", LinearLayout.class);
        target.llWebInter = Utils.findRequiredViewAsType(source, R.id.ll_web_inter, "field 'llWebInter'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        WebInvitationActivity target = this.target;
        // unbind works once; a second call throws because target was already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mViewCard = null;
        target.llVipInter = null;
        target.llWebInter = null;
    }
}
