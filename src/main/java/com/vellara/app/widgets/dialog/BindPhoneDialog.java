/*
 * A non-cancelable dialog built on NormalTip, with texts from string resources, that sends the
 * user to the bind-phone screen. The sure listener and a click listener on the submit view both
 * call goToBindPhone, which navigates and then dismisses. Cancel only dismisses. A static flag is
 * set on show and cleared on dismiss, and the dialog registers with CoreEventBus for as long as it
 * is attached to a window.
 */
package com.vellara.app.widgets.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.vellara.app.R;
import com.dalvenix.core.CoreEventBus;

public class BindPhoneDialog extends NormalTip {
	
    /**
     * The flag is static, so dismissing any instance clears it for all of them.
     */
    private static boolean isShown = false;
	
	public BindPhoneDialog(Context context) {
		super(context);
		setupViews();
	}
	
	private void setupViews() {
        setTitle(getContext().getString(com.vellara.skin.R.string.bind_phone_title));
        setContent(getContext().getString(com.vellara.skin.R.string.bind_phone_content));
        setTextSure(getContext().getString(com.vellara.skin.R.string.bind_phone_goto_bind_phone));
        
        setCancleListener(new CancelListener() {
            @Override
            public void onCancel() {
            	dismiss();
            }
        });

        setSureListener(new SureListener() {
            @Override
            public void onSure() {
            	goToBindPhone();
            }
        });
        
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        setOnDismissListener(new OnDismissListener() {
			@Override
			public void onDismiss(DialogInterface dialog) {
				isShown = false;
			}
		});
        
	}
	
	@Override
	public void show() {
		// Returns early for an instance that is already showing, so the flag and super.show are
		// not repeated.
		if (isShowing()) {
			return;
		}
		
		isShown = true;
		super.show();
	}


	@Override
	public void onAttachedToWindow() {
		super.onAttachedToWindow();
		CoreEventBus.register(this);
	}

	@Override
	public void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		CoreEventBus.unregister(this);
	}

	@Override
	public void onUpdate(DialogHolder viewHolder) {
		super.onUpdate(viewHolder);
		// The submit view is bound directly here. Whether this listener or the sure listener
		// fires, the result is the same navigation followed by dismiss.
		viewHolder.getView(R.id.tv_submit).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				goToBindPhone();
			}
		});
	}

	private void goToBindPhone() {
		// Passes fixed extras: thirdLoginType -1, an empty token and changedPhone, and canSkip
		// false. greenChannel bypasses ARouter interceptors.
		ARouter.getInstance()
						.build("/login/login/BindPhoneActivity")
						.withInt("thirdLoginType", -1)
						.withString("thirdLoginToken", "")
						.withString("changedPhone", "")
						.withBoolean("canSkip", false)
						.greenChannel()
						.navigation();
		// Dismissing after navigating runs the dismiss listener, which clears the static flag.
		dismiss();
	}

	@Override
	public void dismiss() {
		super.dismiss();
	}

	@Override
	public void setOnDismissListener(DialogInterface.OnDismissListener listener) {
		super.setOnDismissListener(listener);
	}

}
