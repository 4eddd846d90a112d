/*
 * One-time notice dialog about trend publishing that inflates trend_publish_dialog and shows a
 * single confirm button. Tapping the button stores a true flag in SharedData under a key built
 * from TAG and the logged-in user's id, then closes the dialog. findView stores the button in ok,
 * and setView and setListener do nothing while ok is null. onStart centers the window over a
 * transparent background. show skips or logs failures instead of throwing.
 */
package com.garradex.miya.community.ui.trend.publish;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.garradex.miya.community.R;
import com.garradex.miya.service.user.IUserService;
import com.garradex.miya.service.user.session.IMasterProfile;
import com.garradex.miya.service.user.session.IUserSession;
import com.dalsarel.data.SharedData;
import com.dalvenix.core.log.Logger;
import com.dalvenix.core.service.SC;
import com.dalvenix.core.ui.baseview.BaseDialogFragment;


public final class TrendPublishDialogFragment extends BaseDialogFragment {
    public static final String TAG = "TrendPublishDialogFragment";
    public static final Companion Companion = new Companion(null);
    private TextView ok;

    public static final class Companion {
        private Companion() {
        }

        public Companion(Object marker) {
            this();
        }
    }

    public int getContentViewId() {
        return R.layout.trend_publish_dialog;
    }

    public void initBefore() {
    }

    public void findView() {
        View view = this.mContentView;
        // ok stays null when there is no content view, and the later hooks check for that.
        this.ok = view != null ? (TextView) view.findViewById(R.id.trend_publish_dialog_ok) : null;
    }

    public void setView() {
        Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        }
        TextView textView = this.ok;
        if (textView != null) {
            // The button label is the skin string with an emoji appended in code.
            textView.setText(getString(com.vellara.skin.R.string.trend_publish_dialog_btn) + "😀");
        }
    }

    public void setListener() {
        TextView textView = this.ok;
        if (textView != null) {
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View it) {
                    SharedData instance = SharedData.getInstance();
                    IUserService iUserService = SC.get(IUserService.class);
                    IUserSession userSession = iUserService.getUserSession();
                    IMasterProfile masterProfile = userSession.getMasterProfile();
                    // The key is TAG followed by the user id; for example, id 42 gives
                    // "TrendPublishDialogFragment42". This gives each account on the device its
                    // own flag. The flag is written before the dialog is dismissed.
                    instance.putBoolean(TrendPublishDialogFragment.TAG + masterProfile.getId(), true);
                    // dismissAllowingStateLoss avoids the exception that dismiss() throws when the
                    // host's state has already been saved.
                    TrendPublishDialogFragment.this.dismissAllowingStateLoss();
                }
            });
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = null;
        Dialog dialog = getDialog();
        if (dialog != null) {
            window = dialog.getWindow();
        }
        if (window != null) {
            WindowManager.LayoutParams attributes = window.getAttributes();
            // A transparent background lets the layout's own shape show.
            attributes.gravity = Gravity.CENTER;
            window.setAttributes(attributes);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        // Shows the dialog when the SDK level is 16 or lower, or when the manager is not
        // destroyed. For example, on SDK 28 with a destroyed manager the call returns without
        // doing anything.
        if (Build.VERSION.SDK_INT <= 16 || !manager.isDestroyed()) {
            // Any exception from showing, such as one caused by state that has already been saved,
            // is logged as a warning instead of reaching the caller.
            try {
                super.show(manager, tag);
                Logger.info(TAG, "UpdateDialogFragment show");
            } catch (Exception e) {
                Logger.warn(TAG, "show update dialog failed - %s", new Object[]{e.getMessage()});
            }
        }
    }
}
