/*
 * Previews the signed-in user's join animation with a mount effect. onActivityCreated picks the
 * user's current effect from the effect service and shows it. showEffectById lets the caller show
 * any effect by id instead. showEffect builds a ChairNickInfo from the master profile, attaches
 * the effect when asked, and passes it to the UserJoinChannelAnimationView. View lookups go
 * through an id cache that onDestroyView clears.
 */
package com.vellara.app.user.ui.mall.header;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.garradex.miya.service.effect.IEffectService;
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
import java.util.List;

public final class MountHeaderFragment extends BaseFragment {

    /**
     * The last effect shown. Each onActivityCreated and showEffectById call replaces it.
     */
    private app.proto.CommonProtos.EffectConfig effect;
    /**
     * Maps view ids to views found in the current root view. It is created on first lookup and
     * emptied in onDestroyView, so no lookup returns a view from a destroyed layout.
     */
    private HashMap _$_findViewCache;

    @Override
    public int getContentViewId() {
        return R.layout.fragment_mount_header;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkParameterIsNotNull(inflater, "inflater");
        // Inflated without a parent, so the layout attributes on the XML root are not turned into
        // layout params here.
        return inflater.inflate(R.layout.fragment_mount_header, (ViewGroup) null, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Object userService = ServiceLocator.get(IUserService.class);
        Intrinsics.checkExpressionValueIsNotNull(userService, "SC.get(IUserService::class.java)");
        IUserSession ss = ((IUserService) userService).getUserSession();
        Intrinsics.checkExpressionValueIsNotNull(ss, "SC.get(IUserService::class.java).userSession");
        IMasterProfile masterProfile = ss.getMasterProfile();
        IEffectService effectService = ServiceLocator.get(IEffectService.class);
        Intrinsics.checkExpressionValueIsNotNull(masterProfile, "masterProfile");
        List playerEffects = effectService.getPlayerEffects(masterProfile.getId());
        // Selects from the user's own effects using type argument 15. If it returns null,
        // showEffect plays the animation with no effect attached.
        this.effect = ServiceLocator.get(IEffectService.class)
                      .getEffect(playerEffects, 15);
        this.showEffect(effect, true);
    }

    /**
     * Needs the fragment's view to exist, because showEffect finds the animation view through the
     * cache, and the cache returns null when there is no view.
     */
    public final void showEffectById(int effectId, boolean isVisible) {
        this.effect = ServiceLocator.get(IEffectService.class)
                .getEffectById(effectId);
        this.showEffect(effect, isVisible);
    }

    public final void showEffect(app.proto.CommonProtos.EffectConfig effect, boolean isVisible) {
        Object userService = ServiceLocator.get(IUserService.class);
        Intrinsics.checkExpressionValueIsNotNull(userService, "SC.get(IUserService::class.java)");
        IUserSession ss = ((IUserService) userService).getUserSession();
        Intrinsics.checkExpressionValueIsNotNull(ss, "SC.get(IUserService::class.java).userSession");
        IMasterProfile profile = ss.getMasterProfile();
        ChairMessages.ChairNickInfo player = new ChairMessages.ChairNickInfo();
        Intrinsics.checkExpressionValueIsNotNull(profile, "profile");
        player.id = profile.getId();
        player.id2 = profile.getId2();
        player.nickName = profile.getName();
        player.charmLevel = profile.getCharmLevel();
        player.wealthLevel = profile.getWealthLevel();
        player.icon = profile.getIcon();
        // With no effect, or with isVisible false, player.effects is left unset and the animation
        // shows the profile alone. Otherwise one enabled PlayerEffect carrying the config's id is
        // attached.
        if(effect != null && isVisible) {
            app.proto.CommonProtos.PlayerEffect item = new app.proto.CommonProtos.PlayerEffect();
            item.id = effect.id;
            item.enabled = true;
            player.effects = new app.proto.CommonProtos.PlayerEffect[]{item};
        }
        ((UserJoinChannelAnimationView)_$_findCachedViewById(R.id.joinAnimationView))
                .showUserJoin(player, true, true);
    }

    public void _$_clearFindViewByIdCache() {
        if(this._$_findViewCache != null) {
            this._$_findViewCache.clear();
        }

    }

    /**
     * Returns the cached view for an id; otherwise it finds the view in getView() and caches it.
     * While the fragment has no view it returns null and caches nothing. A null find result is
     * stored, but because it reads back as null, it is looked up again on the next call.
     */
    public View _$_findCachedViewById(int id) {
        if(this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }

        View rootView = (View)this._$_findViewCache.get(Integer.valueOf(id));
        if(rootView == null) {
            View root = this.getView();
            if(root == null) {
                return null;
            }

            rootView = root.findViewById(id);
            this._$_findViewCache.put(Integer.valueOf(id), rootView);
        }

        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this._$_clearFindViewByIdCache();
    }
}
