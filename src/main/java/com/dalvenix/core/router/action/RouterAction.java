/*
 * Turns a routed Uri into an ARouter Postcard and opens it. The subclass maps the action parameter
 * to a route path, every query parameter is copied in as a string extra, and a hook may adjust the
 * extras before navigation. A DialogFragment returned by navigation is shown on the hosting
 * activity.
 */
package com.dalvenix.core.router.action;

import android.net.Uri;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dalvenix.core.router.UriRequest;
import com.dalvenix.core.router.UriUtils;
import com.dalvenix.core.ui.baseview.SupportActivity;

import java.util.Set;

/**
 * 实现路由行为的抽象类
 */
public abstract class RouterAction {

    protected static final String TAG = "RouterAction";
    private Uri mRawUri;

    /**
     * Default answer of shouldDirectJump(); when false, invoke builds and transforms the Postcard
     * but never navigates.
     */
    protected boolean shouldDirectJump = true;

    public void invoke(UriRequest request) {
        mRawUri = request.getUri();

        Postcard postcard = parseUri(mRawUri);

        //参数解析完毕，调用钩子来获取参数，做一些参数转换等工作
        onTransformParams(postcard, mRawUri);

        // Skipped when the request's context was cleared by its lifecycle owner's destruction.
        if (shouldDirectJump() && request.getContext() != null) {
            Object navigation = postcard.navigation(request.getContext(), request.getCallback());
            // For a fragment route ARouter returns the instance instead of opening it; a dialog
            // fragment is shown with the route path as its tag, only when the context is a
            // SupportActivity.
            if (navigation instanceof DialogFragment && request.getContext() instanceof SupportActivity) {
                FragmentManager fragmentManager = ((SupportActivity) request.getContext()).getSupportFragmentManager();
                ((DialogFragment) navigation).show(fragmentManager, postcard.getPath());
            }
        }
    }

    private Postcard parseUri(Uri uri) {
        Postcard postcard = ARouter.getInstance().build(parseAction(UriUtils.getQueryParam(uri)));

        Set<String> querySet = uri.getQueryParameterNames();
        for (String key : querySet) {
            //转小写
            String lowerKey = key.toLowerCase();
            String value = uri.getQueryParameter(key);
            postcard.withString(lowerKey, value);
        }
        return postcard;
    }

    protected boolean shouldDirectJump() {
        return shouldDirectJump;
    }

    protected Uri getRawUri() {
        return mRawUri;
    }

    /**
     * 将action转换为路由路径
     */
    protected abstract String parseAction(String action);

    /**
     * 钩子函数，用来自定义解析及传参
     * @param postcard 保存参数
     * @param uri 当前接受到的uri
     */
    protected abstract void onTransformParams(Postcard postcard, Uri uri);
}
