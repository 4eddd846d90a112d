/*
 * Binds ServerChoiceActivity's views and click handlers from an inflated layout and later undoes
 * that binding. The constructor looks up each required view by id and casts it into the activity's
 * package-private field. It wraps the three clickable views in debouncing listeners that call
 * openServerPop, goBack and copyUMDeviceToken. The clickable views are also kept in this class's
 * own fields, so unbind can still remove their listeners after it has nulled the activity's
 * references.
 */
package com.vellara.app.user.server;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.vellara.app.modules.user.R;

public class ServerChoiceActivity_ViewBinding implements Unbinder {
    private ServerChoiceActivity activity;
    private View layoutView;
    private View backView;
    private View clipboardView;

    /**
     * Each findRequired call throws when its id is missing or the view has the wrong type, and its
     * message names the field. A layout mismatch therefore fails during binding rather than later
     * as a null field.
     */
    public ServerChoiceActivity_ViewBinding(final ServerChoiceActivity target, View source) {
        this.activity = target;
        View view = Utils.findRequiredView(source, R.id.server_layout, "field 'mServerLayout' and method 'openServerPop'");
        target.mServerLayout = Utils.castView(view, R.id.server_layout, "field 'mServerLayout'", RelativeLayout.class);
        this.layoutView = view;
        // DebouncingOnClickListener ignores a click that arrives before its reset has been posted
        // back to the main thread, so a quick double tap calls openServerPop once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.openServerPop();
            }
        });
        target.mServerVersionText = Utils.findRequiredViewAsType(source, R.id.server_version_text, "field 'mServerVersionText'", TextView.class);
        target.mServerChoiced = Utils.findRequiredViewAsType(source, R.id.server_choiced, "field 'mServerChoiced'", TextView.class);
        // The title and back ids come from com.vellara.app.R, not the module R, so the inflated
        // layout must contain those views.
        target.mTxtTitle = Utils.findRequiredViewAsType(source, com.vellara.app.R.id.txtTitle, "field 'mTxtTitle'", TextView.class);
        view = Utils.findRequiredView(source, com.vellara.app.R.id.btnBack, "field 'mBtnBack' and method 'goBack'");
        target.mBtnBack = Utils.castView(view, com.vellara.app.R.id.btnBack, "field 'mBtnBack'", ImageView.class);
        this.backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.goBack();
            }
        });
        view = Utils.findRequiredView(source, R.id.server_cliboard_tv, "field 'mServerCliboardTv' and method 'copyUMDeviceToken'");
        target.mServerCliboardTv = Utils.castView(view, R.id.server_cliboard_tv, "field 'mServerCliboardTv'", TextView.class);
        this.clipboardView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.copyUMDeviceToken();
            }
        });
        target.mEnvSpinner = Utils.findRequiredViewAsType(source, R.id.env_spinner, "field 'mEnvSpinner'", Spinner.class);
    }

    /**
     * Works only once, because a second call finds activity null and throws. It drops the activity
     * reference first, then every bound field, then each stored view's click listener. That
     * removes the listeners' hold on the activity.
     */
    public void unbind() {
        ServerChoiceActivity target = this.activity;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.activity = null;
            target.mServerLayout = null;
            target.mServerVersionText = null;
            target.mServerChoiced = null;
            target.mTxtTitle = null;
            target.mBtnBack = null;
            target.mServerCliboardTv = null;
            target.mEnvSpinner = null;
            this.layoutView.setOnClickListener(null);
            this.layoutView = null;
            this.backView.setOnClickListener(null);
            this.backView = null;
            this.clipboardView.setOnClickListener(null);
            this.clipboardView = null;
        }
    }
}
