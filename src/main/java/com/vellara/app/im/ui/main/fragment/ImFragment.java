/*
 * Extends BaseImFragment with a clear-all button, a search entry and an extra friends tab.
 * findView adds its listeners after the base lookups, and addTabs adds the friends page after the
 * base pages.
 */
package com.vellara.app.im.ui.main.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.garradex.miya.service.im.event.ImEvent;
import com.vellara.app.im.R;
import com.vellara.app.im.ui.friend.FriendFragment;
import com.vellara.app.im.ui.search.ImSearchActivity;
import com.dalvenix.core.CoreEventBus;

@Route(path = "/im/ui/ImFragment")
public class ImFragment extends BaseImFragment {
    @Override
    public void findView() {
        super.findView();
        ImageView cleanButton = (ImageView) findViewById(R.id.iv_clean);
        cleanButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Posts the same IgnoreAllMessageEvent as the read button in ImDialogFragment, so
                // both are handled by one subscriber.
                ImEvent.IgnoreAllMessageEvent event = new ImEvent.IgnoreAllMessageEvent();
                CoreEventBus.post(event);
            }
        });
        // The search of the user's friends, follows and fans.
        findViewById(R.id.ll_search).setOnClickListener(v -> startActivity(new Intent(mActivity, ImSearchActivity.class)));
    }

    @Override
    protected void addTabs() {
        // The base tabs are added first, so the friends page always comes last in the pager.
        super.addTabs();

        Bundle friendParam = new Bundle();
        // FriendFragment receives its mode through the "type" key. This page uses 1.
        friendParam.putInt("type", 1);
        Bundle recentFansParam = new Bundle();
        recentFansParam.putInt("type", 2);
        tabs.add(new PageInfo(FriendFragment.class, friendParam, getString(com.vellara.skin.R.string.im_friend)));
    }
}
