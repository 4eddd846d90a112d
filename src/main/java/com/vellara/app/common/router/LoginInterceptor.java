/*
 * ARouter interceptor that lets a navigation through when it is marked green channel, the user
 * session has a non-empty token, or the path is one of two exempt pages; any other navigation is
 * parked with its callback while the login selection page opens. A later login event posted for
 * this interceptor resumes the parked navigation. Only one navigation is parked at a time, and a
 * newer one interrupts the older callback before taking its place. init must run first so the
 * event subscriber is registered.
 */
package com.vellara.app.common.router;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Interceptor;
import com.alibaba.android.arouter.facade.callback.InterceptorCallback;
import com.alibaba.android.arouter.facade.template.IInterceptor;
import com.alibaba.android.arouter.launcher.ARouter;
import com.garradex.miya.service.user.IUserService;
import com.garradex.miya.service.user.event.EventLogin;
import com.dalvenix.core.EventBus;
import com.dalvenix.core.log.LogUtil;
import com.dalvenix.core.service.ServiceLocator;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 登录拦截
 */
@Interceptor(priority = 1)
public class LoginInterceptor implements IInterceptor {
    private static final String TAG = "com.vellara.app.common.router.a";
    /**
     * The one navigation held back until login; set together with callback and cleared together
     * with it when resumed.
     */
    private Postcard pendingRequest;
    private InterceptorCallback callback;


    @Override

    public void process(Postcard postcard, InterceptorCallback callback) {
        try {
            // Any one of the three checks lets the route pass; the token is read from the user
            // service on every call, so a login finished elsewhere takes effect on the next
            // navigation.
            if (postcard.isGreenChannel() || !TextUtils.isEmpty(ServiceLocator.getService(IUserService.class).getUserSession().getToken())
                    || isLoginExempt(postcard.getPath())) {
                LogUtil.info(TAG, " process--onContinue");
                callback.onContinue(postcard);  // 处理下一个拦截器
                return;
            }

            // The earlier parked navigation gets an interrupt so its callback is answered before
            // it is replaced.
            if (this.callback != null && this.pendingRequest != null) {
                this.callback.onInterrupt(new RuntimeException("Superseded by a later navigation"));
            }
            this.callback = callback;
            this.pendingRequest = postcard;

            // The login page is opened with greenChannel so it skips this interceptor instead of
            // being caught by it again; NEW_TASK is set because navigation() is called without an
            // activity context.
            ARouter.getInstance().build("/login/login/LoginSelectActivity")
                    .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK).greenChannel()
                    .withString("from", "intercepot")
                    .navigation();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 判断当前路径是否免于登录
     */
    private boolean isLoginExempt(String currentPath) {
        // Null or empty paths are not exempt, and matching is exact, so a path with a trailing
        // slash or query is not exempt.
        return currentPath != null && !currentPath.isEmpty() &&
                (currentPath.equals("/user/ui/setting/FeedActivity")
                        || currentPath.equals("/login/login/LoginSMSCodeActivity"));
    }

    // 初始化方法
    @Override
    public void init(Context context) {
        LogUtil.info(TAG, TAG + " has init.");
        // Registers this instance on the event bus so loginSuccessOk receives login results;
        // without this the parked navigation is never resumed.
        EventBus.register(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loginSuccessOk(EventLogin.LoginFromInterceptor event) {
        // Acts only when a navigation is parked and the event's interceptor tag is
        // "loginInterceptor".
        if (callback != null && pendingRequest != null && "loginInterceptor".equals(event.getInterceptor())) {
            InterceptorCallback pendingCallback = callback;
            Postcard request = pendingRequest;
            // Fields are cleared before onContinue so a repeated event cannot resume the same
            // request twice.
            callback = null;
            pendingRequest = null;
            pendingCallback.onContinue(request);
        }
    }

}
