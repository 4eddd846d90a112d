/*
 * Shows a centred consent dialog whose message carries two tappable links to agreement pages, and
 * whose cancel and submit buttons run an optional callback and then close it. show closes any
 * previous window, then initDialog registers for the host's lifecycle, sizes the window and binds
 * text and buttons. dismiss closes a showing dialog through Dialog.cancel, so onCancel performs
 * the teardown: unregistering, dropping the activity and views, cancelling the coroutine scope and
 * notifying the dismiss listener. Destroying the host activity closes the dialog the same way.
 */
package com.vellara.app.protocol;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.hs.myyw.R;
import com.vellara.app.SimpleWebViewActivity;
import com.dalvenix.core.AppEnv;
import com.dalvenix.core.app.BaseApp;
import com.dalvenix.core.log.Logger2;
import com.dalvenix.core.util.CommonDialog;
import com.dalvenix.core.util.DialogDismissListener;
import com.dalvenix.core.util.DialogManager;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;

public final class ProtocolDialog implements Application.ActivityLifecycleCallbacks, DialogInterface.OnCancelListener, CommonDialog {
    /**
     * Host activity; onCancel sets it to null, after which show builds and shows nothing because
     * initDialog returns early.
     */
    private Activity activity;
    private View contentView;
    /**
     * Current window, or null before initDialog, after dismiss or cancel, or when the activity was
     * missing or finishing.
     */
    private Dialog dialog;
    private float dimAmount;
    /**
     * Only read, never assigned in this class, so it stays false; the dialog then ignores back
     * presses and outside touches, and closes only through the buttons or the host's destruction.
     */
    private boolean cancelable;
    private final Lazy tag;
    /**
     * MainScope created on first access through getScope; onCancel cancels it.
     */
    private final Lazy scope;
    private boolean cancelled;
    /**
     * Run during onCancel before the scope is cancelled, then cleared.
     */
    private Function0<Unit> dismissAction;
    /**
     * Notified last in onCancel with this dialog, after all other teardown.
     */
    private DialogDismissListener dismissCallback;

    private Function0<Unit> cancelCallback;

    private Function0<Unit> submitCallback;

    @Override
    public boolean isDialogAvailable() {
        // Delegates to the default implementation supplied by the CommonDialog interface.
        return CommonDialog.DefaultImpls.isDialogAvailable(this);
    }

    public ProtocolDialog(Activity activity) {
        final class SimpleNameProvider extends Lambda implements Function0 {
            @Override
            public Object invoke() {
                return getClassName();
            }

            public final String getClassName() {
                return ProtocolDialog.this.getClass().getSimpleName();
            }

            SimpleNameProvider() {
                super(0);
            }
        }
        // The tag resolves lazily to the runtime class's simple name.
        this.tag = LazyKt.lazy((Function0) new SimpleNameProvider());
        this.scope = LazyKt.lazy((Function0) DialogScope.INSTANCE);
        this.dimAmount = 0.4F;
        this.activity = activity;
    }

    public final Activity getActivity() {
        return this.activity;
    }

    public final Function0<Unit> getCancelCallback() {
        return this.cancelCallback;
    }

    public final void setCancelCallback(Function0<Unit> callback) {
        this.cancelCallback = callback;
    }

    public final Function0<Unit> getSubmitCallback() {
        return this.submitCallback;
    }

    public final void setSubmitCallback(Function0<Unit> callback) {
        this.submitCallback = callback;
    }

    public final ProtocolDialog show() {
        // Closing first means a repeated call replaces the window instead of stacking a second
        // one; initDialog then builds a fresh Dialog.
        this.dismiss();
        this.initDialog();
        Dialog current = this.dialog;
        // dialog stays null when initDialog returned early, so nothing is shown and nothing is
        // thrown.
        if (current != null) {
            current.show();
        }

        return this;
    }

    public final void dismiss() {
        Dialog current = this.dialog;
        // cancel, not Dialog.dismiss, is used so the OnCancelListener set in initDialog runs the
        // teardown in onCancel; a built dialog that is not showing is only dropped, without that
        // teardown.
        if (current != null && current.isShowing()) {
            Dialog showing = this.dialog;
            if (showing != null) {
                showing.cancel();
            }
        }

        this.dialog = (Dialog)null;
    }

    private final CoroutineScope getScope() {
        return (CoroutineScope)this.scope.getValue();
    }

    @Override
    public void showDialog() {
        try {
            // Exceptions from building or showing are logged and reported to DialogManager as a
            // dismissal of this dialog.
            show();
        } catch (Exception e) {
            e.printStackTrace();
            Logger2.info("cakeAwardDialog="+Unit.INSTANCE);
            DialogManager.INSTANCE.onDialogDismiss(this);
        }
    }

    @Override
    public void setOnDismissCallback(DialogDismissListener callback) {
        this.dismissCallback = callback;
    }

    public final View getCustomView() {
        return null;
    }

    public final int getLayoutId() {
        return R.layout.dialog_protocol;
    }

    public final float getDimAmount() {
        return this.dimAmount;
    }

    public final int getGravity() {
        // 17 is Gravity.CENTER, both axes centred.
        return 17;
    }

    public final int getDialogWidth() {
        // Called only from initDialog after the activity was checked non-null; the width is 320dp
        // converted to pixels.
        return this.dpToPx((Context)this.activity, 320.0F);
    }

    public final int getDialogHeight() {
        // -2 is ViewGroup.LayoutParams.WRAP_CONTENT, so the height follows the content.
        return -2;
    }

    public final int dpToPx(Context context, float dp) {
        Resources resources = context.getResources();
        // Adding 0.5 before truncation rounds to nearest: 10dp at density 1.75 gives 17.5 + 0.5 =
        // 18px.
        return (int)(dp * resources.getDisplayMetrics().density + 0.5F);
    }

    /**
     * Teardown order: stop lifecycle callbacks, drop the activity and views, run dismissAction,
     * cancel the scope, then tell the listener, so the listener sees a fully released dialog. A
     * programmatic cancel() reaches here even though the dialog is not cancelable.
     */
    public void onCancel(DialogInterface dialog) {
        Activity host = this.activity;
        if (host != null) {
            Application application = host.getApplication();
            if (application != null) {
                application.unregisterActivityLifecycleCallbacks((Application.ActivityLifecycleCallbacks)this);
            }
        }

        this.activity = (Activity)null;
        this.cancelled = true;
        this.dialog = (Dialog)null;
        this.contentView = (View)null;
        Function0<Unit> action = this.dismissAction;
        if (action != null) {
            action.invoke();
        }

        CoroutineScopeKt.cancel(this.getScope(), null);
        this.dismissAction = (Function0) null;
        DialogDismissListener listener = this.dismissCallback;
        if (listener != null) {
            listener.onDialogDismiss((CommonDialog)this);
        }

    }

    public final boolean isCancelable() {
        return this.cancelable;
    }

    protected final void initDialog() {
        Activity host = this.activity;
        // A missing or finishing activity leaves dialog null, which makes show a no-op.
        if (host == null || host.isFinishing()) {
            return;
        }

        // Registered so onActivityDestroyed can close the dialog with its host; onCancel
        // unregisters it.
        host.getApplication().registerActivityLifecycleCallbacks((Application.ActivityLifecycleCallbacks) this);
        this.dialog = new Dialog((Context) this.activity, R.style.shareDialogStyle);
        View view = this.getCustomView();
        if (view == null) {
            // getCustomView returns null, so the layout is always inflated; a non-positive id
            // would throw here.
            if (this.getLayoutId() <= 0) {
                throw new RuntimeException("layout id must be set !");
            }

            view = LayoutInflater.from((Context) this.activity).inflate(this.getLayoutId(), null);
        }

        this.contentView = view;
        Dialog current = this.dialog;
        if (current != null) {
            current.setContentView(this.contentView);
        }

        current = this.dialog;
        if (current != null) {
            current.setCancelable(this.isCancelable());
        }

        current = this.dialog;
        if (current != null) {
            current.setOnCancelListener((DialogInterface.OnCancelListener) this);
        }

        current = this.dialog;
        Window window = current != null ? current.getWindow() : null;
        WindowManager.LayoutParams params = window != null ? window.getAttributes() : null;
        if (params != null) {
            params.width = this.getDialogWidth();
        }

        if (params != null) {
            params.height = this.getDialogHeight();
        }

        if (params != null) {
            params.dimAmount = this.getDimAmount();
        }

        if (params != null) {
            params.gravity = this.getGravity();
        }

        if (window != null) {
            // The attributes are edited on the returned object and written back with setAttributes
            // so the window applies them.
            window.setAttributes(params);
        }

        this.bindProtocolText();
    }

    /**
     * Builds the message as eight spaces plus the privacy string, marks two index ranges of it as
     * links and wires the two buttons; it dereferences activity directly, relying on initDialog
     * having checked it.
     */
    private final void bindProtocolText() {

        View root = this.contentView;
        TextView messageView;

        if (root != null) {
            root = root.findViewById(R.id.tv_protocol_message);
            messageView = (TextView) root;
        }else {
            messageView = (TextView)null;
        }



        // Span indices below count these eight leading spaces: with offset 0 the first link covers
        // characters 21 to 28 and the second 30 to 35, end indices exclusive.
        String text = "        ";

        StringBuilder builder = (new StringBuilder()).append(text);

        text = this.activity.getString(R.string.user_login_dialog_privacy);
        text = builder.append(text).toString();
        // Flag 33 on both spans is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE; the string resource must hold
        // at least 28 + offset characters, since setSpan throws when an end index passes the text
        // length.
        SpannableStringBuilder span = new SpannableStringBuilder((CharSequence)text);
        // Link to the user service agreement
        (span).setSpan(new ClickableSpan() {
            public void onClick(View widget) {
                if (AppEnv.isPrimaryEnv()) {
                    // The primary environment opens the page from one host and any other
                    // environment from a second host, both in SimpleWebViewActivity under the same
                    // title.
                    SimpleWebViewActivity.companion.start(getActivity(), "用户服务协议", "https://h5.app.example/commonality/pages/service.html");
                }
                else {
                    SimpleWebViewActivity.companion.start(getActivity(), "用户服务协议", "https://static.app.example/commonality/pages/service.html");
                }


            }

            public void updateDrawState(TextPaint ds) {
                // Link text takes color_text_0 with no underline, replacing the default link
                // styling.
                ds.setColor(ContextCompat.getColor(BaseApp.getContext(), R.color.color_text_0));
                ds.setUnderlineText(false);

            }
        }, this.getSpanOffset() + 21, getSpanOffset() + 29, 33);

        // Link to the privacy policy
        (span).setSpan(new ClickableSpan() {
            public void onClick(View widget) {
                if (AppEnv.isPrimaryEnv()) {
                    SimpleWebViewActivity.companion.start(getActivity(), "隐私协议", "https://h5.app.example/commonality/pages/privacyPolicy.html");
                }
                else {
                    SimpleWebViewActivity.companion.start(getActivity(), "隐私协议", "https://static.app.example/commonality/pages/privacyPolicy.html");
                }

            }

            public void updateDrawState(TextPaint ds) {
                ds.setColor(ContextCompat.getColor(BaseApp.getContext(), R.color.color_text_0));
                ds.setUnderlineText(false);

            }
        }, this.getSpanOffset() + 30, getSpanOffset() + 36, 33);

        if (messageView != null) {
            messageView.setText(span);

        }

        if (messageView != null) {
            // LinkMovementMethod is what routes taps to the ClickableSpans; without it the links
            // draw but do not respond.
            messageView.setMovementMethod(LinkMovementMethod.getInstance());
        }

        root = this.contentView;
        if (root != null) {
            root = root.findViewById(R.id.tv_protocol_cancel);

            if (root != null) {
                root.setOnClickListener((View.OnClickListener) (new View.OnClickListener() {
                    public final void onClick(View view) {
                        // The callback runs before dismiss, so it executes while the dialog is
                        // still showing and before onCancel notifies the dismiss listener.
                        if (cancelCallback != null) {
                            ((Function0) cancelCallback).invoke();
                        }

                        dismiss();
                    }
                }));
            }
        }

        root = this.contentView;
        if (root != null) {
            root = root.findViewById(R.id.tv_protocol_submit);

            if (root != null) {
                root.setOnClickListener((View.OnClickListener) (new View.OnClickListener() {
                    public final void onClick(View view) {
                        // Same order as the cancel button: submitCallback first, then dismiss and
                        // the onCancel teardown.
                        if (submitCallback != null) {
                            ((Function0) submitCallback).invoke();
                        }

                        dismiss();
                    }
                }));
            }
        }

    }
    // The message text is shifted by two characters in the variant build
    private final int getSpanOffset() {
        // With the shift the links move to characters 23 to 30 and 32 to 37.
        return AppEnv.isShiftedText() ? 2 : 0;
    }

    /**
     * Only destruction matters to this dialog; the other lifecycle callbacks are left empty.
     */
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    public void onActivityStarted(Activity activity) {
    }

    public void onActivityResumed(Activity activity) {
    }

    public void onActivityPaused(Activity activity) {
    }

    public void onActivityStopped(Activity activity) {
    }

    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    public void onActivityDestroyed(Activity activity) {
        // Callbacks arrive for every activity of the application, so only the host's destruction
        // closes the dialog.
        if (activity == this.activity) {
            this.dismiss();
        }

    }
}
