/*
 * Previews an entrance effect by playing the join animation for the signed-in user's own profile.
 * showConfig may run before the view exists, so it records the config and a configured flag, and
 * onActivityCreated replays the call once views can be found. When views are present, showConfig
 * copies the master profile into a new ChairNickInfo. It sets the title to the effect name or a
 * fallback string, attaches one enabled PlayerEffect with the config id when a config is given,
 * and starts the animation view. Views come from a per-id cache that onDestroyView clears.
 */
package com.vellara.app.user.ui.decorate.entrance;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewPropertyAnimator;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.garradex.miya.service.user.IUserService;
import com.garradex.miya.service.user.session.IMasterProfile;
import com.garradex.miya.service.user.session.IUserSession;
import com.vellara.app.modules.user.R;
import com.vellara.app.widgets.UserJoinChannelAnimationView;

import com.dalvenix.core.service.ServiceLocator;
import com.dalvenix.core.ui.baseview.BaseFragment;

import kotlin.jvm.internal.Intrinsics;

import app.proto.ChairMessages;
import proto.model.HallModels;

import java.util.HashMap;

public final class EntranceShowFragment extends BaseFragment {
    private ViewPropertyAnimator animator;
    private app.proto.CommonProtos.EffectConfig config;
    /**
     * config alone can't tell a call with null apart from no call at all. configured records that
     * showConfig ran, so a null config is replayed too.
     */
    private boolean configured;
    private HashMap viewCache;

    /**
     * Called from onDestroyView so that a view created later is not served views from the
     * destroyed hierarchy.
     */
    public void _$_clearFindViewByIdCache() {
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        _$_clearFindViewByIdCache();
    }

    /**
     * When the fragment has no view, it returns null without caching, so an early or late lookup
     * leaves nothing stale in the map.
     */
    public View _$_findCachedViewById(int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(i));
        if (view == null) {
            View view2 = getView();
            if (view2 == null) {
                return null;
            }
            view = view2.findViewById(i);
            this.viewCache.put(Integer.valueOf(i), view);
        }
        return view;
    }

    @Override
    public int getContentViewId() {
        return R.layout.fragment_entrance_show_decorator_header;
    }

    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkParameterIsNotNull(layoutInflater, "inflater");
        // The null parent means no layout params from the container are applied to the root.
        return layoutInflater.inflate(R.layout.fragment_entrance_show_decorator_header, null);
    }

    @Override
    public void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        ((TextView) _$_findCachedViewById(R.id.tvDefault)).clearAnimation();
        TextView view = (TextView) _$_findCachedViewById(R.id.tvDefault);
        if (view == null) {
            Intrinsics.throwNpe();
        }
        this.animator = view.animate();
        // Replays a showConfig call made before the views existed, now that lookups can find them.
        if (this.config != null || this.configured) {
            showConfig(this.config);
        }
    }

    public final void showConfig(app.proto.CommonProtos.EffectConfig effectConfig) {
        // Set before the view check, so a call that finds no view can still be replayed by
        // onActivityCreated.
        this.configured = true;
        this.config = effectConfig;
        if (getActivity() != null && ((TextView) _$_findCachedViewById(R.id.textView12)) != null) {
            Object a = ServiceLocator.get(IUserService.class);
            Intrinsics.checkExpressionValueIsNotNull(a, "SC.get(IUserService::class.java)");
            IUserSession userSession = ((IUserService) a).getUserSession();
            Intrinsics.checkExpressionValueIsNotNull((Object) userSession, "SC.get(IUserService::class.java).userSession");
            IMasterProfile masterProfile = userSession.getMasterProfile();
            ChairMessages.ChairNickInfo chairPlayer = new ChairMessages.ChairNickInfo();
            Intrinsics.checkExpressionValueIsNotNull((Object) masterProfile, "profile");
            chairPlayer.id = masterProfile.getId();
            chairPlayer.id2 = masterProfile.getId2();
            chairPlayer.nickName = masterProfile.getName();
            chairPlayer.charmLevel = masterProfile.getCharmLevel();
            chairPlayer.wealthLevel = masterProfile.getWealthLevel();
            chairPlayer.icon = masterProfile.getIcon();
            // Without a config, only the fallback title is set and no effects array is attached,
            // so the animation runs with the profile alone.
            if (effectConfig == null) {
                TextView textView = (TextView) _$_findCachedViewById(R.id.textView12);
                if (textView != null) {
                    FragmentActivity activity = getActivity();
                    if (activity == null) {
                        Intrinsics.throwNpe();
                    }
                    textView.setText(activity.getString(com.vellara.skin.R.string.no_avatar_decorator));
                }
            } else {
                TextView textView2 = (TextView) _$_findCachedViewById(R.id.textView12);
                if (textView2 != null) {
                    textView2.setText(effectConfig.name);
                }
                app.proto.CommonProtos.PlayerEffect effectItem = new app.proto.CommonProtos.PlayerEffect();
                effectItem.id = effectConfig.id;
                effectItem.enabled = true;
                chairPlayer.effects = new app.proto.CommonProtos.PlayerEffect[]{effectItem};
            }
            ((UserJoinChannelAnimationView) _$_findCachedViewById(R.id.joinAnimationView)).showUserJoin(chairPlayer, true, true);
        }
    }
}
