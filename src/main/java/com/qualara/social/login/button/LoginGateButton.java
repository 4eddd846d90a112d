package com.qualara.social.login.button;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.util.AttributeSet;
import android.widget.TextView;

import com.qualara.social.api.login.LoginService;
import com.qualara.social.api.login.callback.LoginInterceptListener;
import com.qualara.social.login.LoginManager2;
import com.qualara.social.login.LoginProxy;

/**
 * A button that signs in through one platform, the login type given as its tag (5 QQ, 6 WeChat),
 * when tapped, unless its intercept listener holds it back. The result goes to the login
 * manager's callback. A click listener set on it still hears each tap.
 */
public class LoginGateButton extends TextView {
    private LoginInterceptListener interceptListener;
    private OnClickListener clickListener;

    public LoginGateButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        super.setOnClickListener(view -> {
            if (clickListener != null) {
                clickListener.onClick(view);
            }
            if (interceptListener == null || !interceptListener.intercept()) {
                signIn();
            }
        });
    }

    @Override
    public void setOnClickListener(OnClickListener listener) {
        clickListener = listener;
    }

    public void setLoginInterceptListener(LoginInterceptListener listener) {
        interceptListener = listener;
    }

    private void signIn() {
        Context context = getContext();
        while (!(context instanceof Activity) && context instanceof ContextWrapper) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        LoginManager2 manager = LoginManager2.getInstance();
        LoginService service = new LoginProxy(Integer.parseInt(String.valueOf(getTag())));
        manager.setLoginService(service);
        service.init((Activity) context, manager.getLoginCallback());
        service.signIn();
    }
}
