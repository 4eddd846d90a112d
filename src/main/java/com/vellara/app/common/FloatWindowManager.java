/*
 * Shows a draggable floating bubble, built with the FloatWindow library, that brings the app's
 * launch activity to the front when tapped. setApplication must run before showFloatView, since
 * both the inflation and the click handling use the stored Application. refreshFloatWindow builds
 * the window if none exists, then shows or hides it from the requested flag, the "show_float"
 * preference and overlay permission.
 */
package com.vellara.app.common;

import android.app.Activity;
import android.app.Application;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.BounceInterpolator;

import com.fenlario.floatwindow.FloatWindow;
import com.fenlario.floatwindow.PermissionUtil;
import com.dalsarel.data.SharedData;
import com.vellara.app.R;
import com.vellara.app.widgets.view.RippleBackground;
import com.dalvenix.core.app.BaseApp;

public class FloatWindowManager {

	private volatile static FloatWindowManager instance;

	private static Application application;

	/**
	 * Double-checked locking; volatile makes the fully constructed instance visible to other
	 * threads.
	 */
	public static FloatWindowManager getInstance() {
		if (instance == null) {
			synchronized (FloatWindowManager.class) {
				if (instance == null) {
					instance = new FloatWindowManager();
				}
			}
		}
		return instance;
	}

	public void setApplication(Application application) {
		FloatWindowManager.application = application;
	}

	/**
	 * Returns at once if a window already exists, so at most one bubble is built by this method.
	 */
	public void showFloatView() {
		if (FloatWindow.get() != null) {
			return;
		}

		View view = LayoutInflater.from(application).inflate(R.layout.app_float_view, null);
		RippleBackground rippleBackground = view.findViewById(R.id.cirBgRing);
		rippleBackground.startAnimation();
		view.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				Intent launchIntentForPackage = application.getPackageManager().getLaunchIntentForPackage(BaseApp.getApplication().getPackageName());
				if (launchIntentForPackage == null) {
					return;
				}
				// If the PendingIntent was cancelled, the activity is started directly with the
				// same launch intent instead.
				PendingIntent pendingIntent = PendingIntent.getActivity(application, 0,
						launchIntentForPackage, 0);
				if (pendingIntent != null) {
					try {
						pendingIntent.send();
					} catch (PendingIntent.CanceledException e) {
						application.startActivity(launchIntentForPackage);
					}
				} else {
					return;
				}
			}
		});
		FloatWindow.with(application)
				.setView(view)
				.setWidth(0, 0.2f)
				.setHeight(0, 0.2f)
				.setX(0, 0.82f)
				.setY(1, 0.75f)
				.setMoveType(2)
				.setMoveStyle(500, new BounceInterpolator())
				.setDesktopShow(true)
				.build();
	}

	public void refreshFloatWindow(boolean show, Activity activity) {
		try {
			if (FloatWindow.get() == null) {
				showFloatView();
			}
			boolean showFloat = SharedData.getInstance().getBoolean("show_float", true);
			// Shown only when the preference (default true) allows it and overlay permission is
			// held, or the device is below Android M. In every other case the window is hidden
			// whatever show says.
			if (showFloat && (PermissionUtil.hasOverlayPermission(activity) || Build.VERSION.SDK_INT < Build.VERSION_CODES.M)) {
				if (show) {
					FloatWindow.get().show();
				} else {
					FloatWindow.get().hide();
				}
			} else {
				FloatWindow.get().hide();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
