/*
 * Base hall card factory for community cards. Recycler attach, broadcast push, refresh request and
 * footprint clear are all accepted and ignored. Card clicks are routed by the bean's click action
 * code: code 1 opens the community "more" page with the bean attached, and code 10 opens the
 * bean's action URL from the top activity. Any other code does nothing.
 */
package com.garradex.miya.community.ui.homepage.viewpool;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.os.Parcelable;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.fenlario.module.hallpage.base.BaseHallCardFactory;
import com.fenlario.module.hallpage.hallapi.api.event.HallEvents.BroadcastPushEvent;
import com.fenlario.module.hallpage.hallapi.api.event.HallEvents.RequestCollectionEvent;
import com.fenlario.module.hallpage.hallapi.api.bean.FootPrintClearEvent;
import com.fenlario.module.hallpage.hallapi.api.bean.HallModBean;
import com.dalvenix.core.app.BaseApp;
import com.dalvenix.core.router.UriRequest;
import com.dalvenix.core.router.UriRouter;

public class CommonBaseCardFactory extends BaseHallCardFactory {

    public CommonBaseCardFactory( Context context) {
        super(context);
    }

    public CommonBaseCardFactory( final Fragment fragment) {
        super(fragment);
    }

    @Override
    public void onRecyvlerAttach( RecyclerView recyclerView) {
    }

    @Override
    protected void doBroadcastPushRefresh( BroadcastPushEvent onHallFriendBroadcast) {
    }

    @Override
    protected void doRequestRefresh( RequestCollectionEvent onRefreshCollection) {
    }

    @Override
    protected void doClearFootPrint( FootPrintClearEvent hallCeanMyFootPrintEvent) {
    }

    @Override
    protected void doClickAction( HallModBean hallModBean) {
        switch (hallModBean.getClickAction()) {
            case 1:
                // Passes the whole bean under the "HallTabBean" key, the same key the tag detail
                // fragment reads its tab bean from.
                ARouter.getInstance().build("/ui/homepage/subpage/CommunityMoreActivity").withParcelable("HallTabBean", (Parcelable) hallModBean).navigation();
                break;
            case 10:
                // Routing needs a live activity, so the click is dropped when the app's activity
                // stack has no top activity.
                Activity activity = BaseApp.gStack.getTopActivity();
                if (activity == null) {
                    return;
                }
                UriRouter.route(new UriRequest(activity, Uri.parse(hallModBean.getActionUrl()), null));
                break;
        }
    }
}
