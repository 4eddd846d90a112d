/*
 * Base for dialog fragments that supply their own content view and are sized, backed and animated
 * from fields set through fluent setters before showing. onCreateView removes the title and asks
 * the subclass for content. onStart then applies the subclass's window params, sizes the window
 * from the scale fields, sets the background and plays the enter animation on the decor view,
 * after which an optional auto-dismiss is posted to a main-thread handler. dismiss plays the exit
 * animation first when one is set, and closes through dismissNow when it ends. The self-type T
 * lets the setters return the concrete subclass for chaining.
 */
package com.vellara.app.widgets.dialog;

import android.animation.Animator;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.vellara.app.widgets.dialog.anim.BaseAnimatorSet;

public abstract class BaseDialogFragment<T extends BaseDialogFragment<T>> extends DialogFragment {
	protected ViewGroup contentParent;
	protected BaseAnimatorSet enterAnimator;
	protected BaseAnimatorSet exitAnimator;
	//宽度缩放比例
	protected float widthScaleValue = 1;
	protected View rootView;
	/**
	 * 0 means wrap content, 1 means full height or heightRes, and any other value a fraction of
	 * the screen height; see onStart.
	 */
	protected float heightScaleValue = 0;
	/**
	 * Only values above 0 are used as a drawable resource, so the default -1 gives a black window
	 * background.
	 */
	protected int backgroundRes = -1;
	/**
	 * When false, onCreateView falls back to DialogFragment's own, and createContentView is never
	 * called.
	 */
	protected boolean useCustomLayout = true;
	protected int heightRes;
	/**
	 * Main-thread handler for the auto-dismiss post; onDestroyView clears and nulls it, after
	 * which scheduleAutoDismiss posts nothing for this instance.
	 */
	protected Handler handler = new Handler(Looper.getMainLooper());
	/**
	 * Takes effect only with autoDismissDelay above 0; the timer starts after the enter animation
	 * ends, or at onStart when there is no enter animator.
	 */
	protected boolean autoDismiss;
	protected long autoDismissDelay = 1500L;
	protected ViewHolder holder;
	/**
	 * entering and exiting are true only while the matching animation runs; a cancelled animation
	 * also resets them to false.
	 */
	protected boolean entering;
	protected boolean exiting;
	protected String tag = this.getClass().getSimpleName();

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// requestWindowFeature only works before the window's content is set, so the title is
		// removed here while the content view is created.
		if (useCustomLayout) {
			Dialog dialog = getDialog();
			dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			rootView = createContentView(inflater, container);
			return rootView;
		} else {
			return super.onCreateView(inflater, container, savedInstanceState);
		}
	}

	/**
	 * The result becomes rootView and the dialog's content, so implementations must return a View;
	 * this method-level T is separate from the class's T.
	 */
	protected abstract <T> T createContentView(LayoutInflater inflater, ViewGroup container);

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		return super.onCreateDialog(savedInstanceState);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
	}

	@Override
	public void onStart() {
		super.onStart();
		final Window window = getDialog().getWindow();
		WindowManager.LayoutParams layoutParams = window.getAttributes();
		layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
		// The subclass hook runs before setAttributes, so values it writes, such as gravity, are
		// applied; width and height are then replaced by setLayout below.
		applyWindowParams(window, layoutParams);
		window.setAttributes(layoutParams);
		Dialog dialog = getDialog();
		if (dialog != null) {
			View decorView = window.getDecorView();
			// Removes the decor view's default padding so the content can reach the window edges.
			decorView.setPadding(0, 0, 0, 0);
			if (backgroundRes > 0) {
				window.setBackgroundDrawable(getResources().getDrawable(backgroundRes));
			} else {
				window.setBackgroundDrawable(new ColorDrawable(Color.BLACK));
			}
			DisplayMetrics metrics = new DisplayMetrics();
			getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
			int width = metrics.widthPixels;
			int height = metrics.heightPixels;
			// On a 1080 px wide screen, scale 0 gives WRAP_CONTENT, 1 gives 1080 and 0.8 gives
			// (int) 864.0 = 864.
			int widthPixels = widthScaleValue == 0 ? WindowManager.LayoutParams.WRAP_CONTENT : (widthScaleValue == 1 ? width : (int) (width * widthScaleValue));
			// Height defaults to WRAP_CONTENT because heightScaleValue starts at 0. With 1,
			// heightRes is passed straight to setLayout when above 0, else MATCH_PARENT is used.
			// With 0.5 on a 2340 px screen the height is 1170.
			int heightPixels = heightScaleValue == 0 ? WindowManager.LayoutParams.WRAP_CONTENT
				: (heightScaleValue == 1 ? (heightRes > 0 ? heightRes : WindowManager.LayoutParams.MATCH_PARENT) : (int) (height * heightScaleValue));
			dialog.getWindow().setLayout(widthPixels, heightPixels);
		}
		// Both animators play on the decor view, and dismiss checks it; with an exit animator set,
		// dismiss does nothing before the first onStart.
		contentParent = (ViewGroup) window.getDecorView();
		if (enterAnimator != null) {
			enterAnimator.setListener(new BaseAnimatorSet.Listener() {
				@Override
				public void onAnimationStart(Animator animation) {
					entering = true;
				}

				@Override
				public void onAnimationEnd(Animator animation) {
					entering = false;
					// Auto-dismiss starts only after the enter animation finishes, not when it is
					// cancelled.
					scheduleAutoDismiss();
				}

				@Override
				public void onAnimationCancel(Animator animation) {
					entering = false;
				}

				@Override
				public void onAnimationRepeat(Animator animation) {

				}
			}).play(contentParent);
		} else {
			// With no enter animator, the decor view is reset through BaseAnimatorSet and the
			// auto-dismiss timer starts at once.
			BaseAnimatorSet.reset(contentParent);
			scheduleAutoDismiss();
		}
	}

	@Override
	public void onDetach() {
		super.onDetach();
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		if (handler != null) {
			// Drops any pending auto-dismiss so it cannot call dismiss after the view is gone.
			handler.removeCallbacksAndMessages(null);
		}
		handler = null;
	}

	@Override
	public void show(FragmentManager manager, String tag) {
		// FragmentManager throws IllegalStateException when show is called after the state is
		// saved; the exception is only printed and the dialog is not shown.
		try {
			super.show(manager, tag);
		} catch (IllegalStateException e) {
			e.printStackTrace();
		}
	}

	protected abstract void applyWindowParams(Window window, WindowManager.LayoutParams layoutParams);

	private void scheduleAutoDismiss() {
		// Needs all three: the flag, a positive delay (1500 ms by default) and a handler not yet
		// released by onDestroyView.
		if (autoDismiss && autoDismissDelay > 0 && handler != null) {
			handler.postDelayed(new Runnable() {
				@Override
				public void run() {
					dismiss();
				}
			}, autoDismissDelay);
		}
	}

	@Override
	public void dismiss() {
		Log.d(tag, "dismiss");
		if (exitAnimator != null) {
			// contentParent is set in onStart; before that, with an exit animator set, this call
			// returns without closing the dialog.
			if (contentParent == null)
				return;
			exitAnimator.setListener(new BaseAnimatorSet.Listener() {
				@Override
				public void onAnimationStart(Animator animation) {
					exiting = true;
				}

				@Override
				public void onAnimationEnd(Animator animation) {
					exiting = false;
					if (contentParent == null)
						return;
					// Posting to the view's queue runs dismissNow after the animator's end
					// callback returns, rather than inside it.
					contentParent.post(new Runnable() {
						@Override
						public void run() {
							dismissNow();
						}
					});
				}

				@Override
				public void onAnimationCancel(Animator animation) {
					exiting = false;
					// A cancelled exit animation still closes the dialog, right away.
					dismissNow();
				}

				@Override
				public void onAnimationRepeat(Animator animation) {

				}
			}).play(contentParent);
		} else {
			dismissNow();
		}
	}

	/**
	 * Closes without playing the exit animation, also after the state is saved.
	 */
	public void dismissNow() {
		super.dismissAllowingStateLoss();
	}

	@SuppressWarnings("unchecked")
	public T widthScale2(float scale) {
		this.widthScaleValue = scale;
		return (T) this;
	}

	@SuppressWarnings("unchecked")
	public T setHeightRes(int resId) {
		this.heightScaleValue = 1;
		this.heightRes = resId;
		return (T) this;
	}

	@SuppressWarnings("unchecked")
	public T setBackgroundRes(int resId) {
		this.backgroundRes = resId;
		return (T) this;
	}
}
