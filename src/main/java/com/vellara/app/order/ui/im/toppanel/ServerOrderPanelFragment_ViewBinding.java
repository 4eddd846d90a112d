/*
 * Binds twelve views of a ServerOrderPanelFragment layout into the fragment's fields and later
 * clears them. The constructor looks up each view by id inside the given root view and assigns it,
 * so the root must already hold those views. unbind nulls the same fields and works once per
 * binding, because it drops its target on the first call.
 */
package com.vellara.app.order.ui.im.toppanel;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vellara.app.order.R;
import com.vellara.app.order.view.skillview.level.SkillLevelView;
import com.vellara.app.widgets.button.GradientButton;
import com.vellara.app.widgets.orderskill.SkillTextView;

public final class ServerOrderPanelFragment_ViewBinding implements Unbinder {
    /**
     * Held only from construction until the first unbind; null afterwards marks the binding as
     * cleared.
     */
    private ServerOrderPanelFragment target;

    public ServerOrderPanelFragment_ViewBinding(ServerOrderPanelFragment fragment, View view) {
        this.target = fragment;
        // Each lookup requires a view with this id and type to exist under the root view. The
        // quoted text names the field, so a failed lookup reports which field was missing.
        fragment.serverHeadIv = Utils.findRequiredViewAsType(view, R.id.order_server_head_iv, "field 'serverHeadIv'", ImageView.class);
        fragment.serverStatus = Utils.findRequiredViewAsType(view, R.id.order_server_status_tv, "field 'serverStatus'", GradientButton.class);
        fragment.clanLayout = Utils.findRequiredViewAsType(view, R.id.order_server_clan_layout, "field 'clanLayout'", RelativeLayout.class);
        fragment.clanImage = Utils.findRequiredViewAsType(view, R.id.order_server_clan_img, "field 'clanImage'", ImageView.class);
        fragment.clanName = Utils.findRequiredViewAsType(view, R.id.order_server_clan_name, "field 'clanName'", TextView.class);
        fragment.skillView = Utils.findRequiredViewAsType(view, R.id.order_server_skill_view, "field 'skillView'", SkillTextView.class);
        fragment.infoTv = Utils.findRequiredViewAsType(view, R.id.order_server_info, "field 'infoTv'", TextView.class);
        fragment.skillLevelView = Utils.findRequiredViewAsType(view, R.id.order_server_level_view, "field 'skillLevelView'", SkillLevelView.class);
        fragment.skillMoreIv = Utils.findRequiredViewAsType(view, R.id.order_server_skill_more, "field 'skillMoreIv'", ImageView.class);
        fragment.orderBtn = Utils.findRequiredViewAsType(view, R.id.order_server_button, "field 'orderBtn'", GradientButton.class);
        fragment.orderServerLayout = Utils.findRequiredViewAsType(view, R.id.order_server_layout, "field 'orderServerLayout'", RelativeLayout.class);
        fragment.orderServerName = Utils.findRequiredViewAsType(view, R.id.order_server_name, "field 'orderServerName'", TextView.class);
    }

    @Override
    public void unbind() {
        ServerOrderPanelFragment target2 = this.target;
        if (target2 != null) {
            // Cleared before the fields so that a second unbind reaches the exception below
            // instead of clearing the fragment again.
            this.target = null;
            target2.serverHeadIv = null;
            target2.serverStatus = null;
            target2.clanLayout = null;
            target2.clanImage = null;
            target2.clanName = null;
            target2.skillView = null;
            target2.infoTv = null;
            target2.skillLevelView = null;
            target2.skillMoreIv = null;
            target2.orderBtn = null;
            target2.orderServerLayout = null;
            target2.orderServerName = null;
            return;
        }
        // Reached only when unbind runs a second time on the same binding.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
