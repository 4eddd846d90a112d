/*
 * A prompt dialog built on NormalTip with fixed texts that asks the user to complete real-name
 * certification. A static flag records whether a dialog is on screen: show sets it, the dismiss
 * listener clears it, and isDialogShown exposes it. While attached to a window, the dialog listens
 * on CoreEventBus for UserFlagChanged and closes itself once the session's flag 38 is set. The
 * submit view routes to the face-certify activity.
 */
package com.vellara.app.widgets.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.garradex.miya.service.user.IUserService;
import com.garradex.miya.service.user.event.UserEvent;
import com.vellara.app.R;
import com.dalvenix.core.CoreEventBus;
import com.dalvenix.core.service.ServiceLocator2;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AuthDialog extends NormalTip {
	
    /**
     * The flag is shared by all instances, so showing two and dismissing one clears it while the
     * other is still visible.
     */
    private static boolean isAuthDialogShown = false;
	
	public AuthDialog(Context context) {
		// The default placement is the top of the window, centred horizontally.
		this(context, Gravity.TOP | Gravity.CENTER_HORIZONTAL);
	}

	
	public AuthDialog(Context context, int gravity) {
		super(context);
		getWindow().setGravity(gravity);
		setupViews();
	}

	public static boolean isDialogShown() {
		return isAuthDialogShown;
	}
	
	private void setupViews() {
        setTitle("提示");
        setTextSure("去认证");
        setContent("您还没有实名认证，点击去认证前往认证");
        
        setCancleListener(new CancelListener() {
            @Override
            public void onCancel() {
            	dismiss();
            }
        });
        
        // Back presses and outside taps cannot close the dialog. Only cancel or the flag event
        // dismisses it.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        setOnDismissListener(new OnDismissListener() {
			@Override
			public void onDismiss(DialogInterface dialog) {
				isAuthDialogShown = false;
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
		
		isAuthDialogShown = true;
		super.show();
	}


	@Override
	public void onAttachedToWindow() {
		// Registration follows attachment, so the subscriber receives events only while on screen
		// and is released on detach.
		super.onAttachedToWindow();
		CoreEventBus.register(this);
	}

	@Override
	public void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		CoreEventBus.unregister(this);
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onGetAuthStatus(UserEvent.UserFlagChanged userEvent) {
		IUserService svr = ServiceLocator2.get(IUserService.class);
		// 标记 38 置位后即已完成认证
		if (svr.getUserSession().getFlagInfo().getFlag(38L)) {
			dismiss();
		}
	}

	@Override
	public void onUpdate(DialogHolder viewHolder) {
		super.onUpdate(viewHolder);
		viewHolder.getView(R.id.tv_submit).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startFaceCertify();
			}
		});
	}

	private void startFaceCertify() {
		try {
			// greenChannel bypasses ARouter interceptors. A navigation failure is logged through
			// CoreEventBus, and the dialog stays open.
			ARouter.getInstance()
					.build("/talrelin/miya/faceid/FaceCertifyActivity")
					.greenChannel()
					.navigation();
		} catch (Exception e) {
			CoreEventBus.logError(e.getMessage());
		}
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
