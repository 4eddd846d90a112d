/*
 * Shows the signed-in user's header for tail light effects: avatar, name, wealth and charm level
 * badges, and a row of effect icons. onActivityCreated fills in the profile parts and builds
 * effectItems from the user's effects of type 1. showEffectById replaces that list with a single
 * effect. showEffects redraws the icon row from whatever list it is given. Views are found through
 * an id cache that onDestroyView clears, so these methods need the fragment's view to exist.
 */
package com.vellara.app.user.ui.mall.header;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garradex.miya.service.app.PathData;
import com.garradex.miya.service.effect.IEffectService;
import com.garradex.miya.service.user.IUserService;
import com.garradex.miya.service.user.session.IMasterProfile;
import com.garradex.miya.service.user.session.IUserSession;
import com.dalsarel.image.loader.ImageLoader;
import com.dalsarel.image.api.ImageLoader2;
import com.vellara.app.avatar.HeadImageLoader;
import com.vellara.app.modules.user.R;
import com.vellara.app.utils.DisplayUtil;
import com.vellara.app.widgets.LevelBadgeDrawable;
import com.dalvenix.core.service.ServiceLocator;
import com.dalvenix.core.ui.baseview.BaseFragment;

import kotlin.jvm.internal.Intrinsics;

import proto.model.HallModels;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public final class TailLightHeaderFragment extends BaseFragment {
    /**
     * The items currently shown. onActivityCreated and showEffectById clear and refill it, then
     * pass it to showEffects.
     */
    private ArrayList<TailLightHeaderFragment.TailLightItem> effectItems = new ArrayList();
    private HashMap _$_findViewCache;

    @Override
    public int getContentViewId() {
        return R.layout.fragment_tail_light_header;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkParameterIsNotNull(inflater, "inflater");
        return inflater.inflate(R.layout.fragment_tail_light_header, (ViewGroup) null, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Object userService = ServiceLocator.get(IUserService.class);
        Intrinsics.checkExpressionValueIsNotNull(userService, "SC.get(IUserService::class.java)");
        IUserSession ss = ((IUserService) userService).getUserSession();
        Intrinsics.checkExpressionValueIsNotNull(ss, "SC.get(IUserService::class.java).userSession");
        IMasterProfile masterProfile = ss.getMasterProfile();
        // The avatar is loaded with a null-safe read of the icon, so a missing profile passes a
        // null icon to the loader.
        HeadImageLoader.loadHeadForActivity((Activity) this.getActivity(), masterProfile != null ? masterProfile.getIcon() : null, (ImageView) this._$_findCachedViewById(R.id.ivUserIcon), true);
        TextView tvUserName = (TextView) this._$_findCachedViewById(R.id.tvUserName);
        Intrinsics.checkExpressionValueIsNotNull(tvUserName, "tvUserName");
        tvUserName.setText(masterProfile != null ? masterProfile.getName() : null);
        // The icon and name above tolerate a null profile, but this check throws when the profile
        // is null, before the level and effect reads that dereference it.
        Intrinsics.checkExpressionValueIsNotNull(masterProfile, "masterProfile");
        // A level of 0 hides the badge. Any other level shows it and draws a badge for that level.
        if (masterProfile.getWealthLevel() == 0) {
            ImageView ivWealth = (ImageView) this._$_findCachedViewById(R.id.ivWealth);
            Intrinsics.checkExpressionValueIsNotNull(ivWealth, "ivWealth");
            ivWealth.setVisibility(View.GONE);
        } else {
            ImageView ivWealth = (ImageView) this._$_findCachedViewById(R.id.ivWealth);
            Intrinsics.checkExpressionValueIsNotNull(ivWealth, "ivWealth");
            ivWealth.setVisibility(View.VISIBLE);
            // Without a context the method returns here, which also skips the charm badge and the
            // whole effect row.
            if (this.getContext() == null) {
                return;
            }

            ImageView wealthView = (ImageView) this._$_findCachedViewById(R.id.ivWealth);
            LevelBadgeDrawable.Companion wealthFactory = LevelBadgeDrawable.Companion;
            Context wealthContext = this.getContext();
            if (wealthContext == null) {
                Intrinsics.throwNpe();
            }

            Intrinsics.checkExpressionValueIsNotNull(wealthContext, "context!!");
            // Draws a badge for the wealth level with style argument 3; the charm badge below uses
            // 6.
            wealthView.setImageDrawable(wealthFactory.createLevelBadge(wealthContext, masterProfile.getWealthLevel(), 3));
        }

        if (masterProfile.getCharmLevel() == 0) {
            ImageView ivCharm = (ImageView) this._$_findCachedViewById(R.id.ivCharm);
            Intrinsics.checkExpressionValueIsNotNull(ivCharm, "ivCharm");
            ivCharm.setVisibility(View.GONE);
        } else {
            ImageView ivCharm = (ImageView) this._$_findCachedViewById(R.id.ivCharm);
            Intrinsics.checkExpressionValueIsNotNull(ivCharm, "ivCharm");
            ivCharm.setVisibility(View.VISIBLE);
            // Returning here leaves the effect row as it was.
            if (this.getContext() == null) {
                return;
            }

            ImageView charmView = (ImageView) this._$_findCachedViewById(R.id.ivCharm);
            LevelBadgeDrawable.Companion charmFactory = LevelBadgeDrawable.Companion;
            Context charmContext = this.getContext();
            if (charmContext == null) {
                Intrinsics.throwNpe();
            }

            Intrinsics.checkExpressionValueIsNotNull(charmContext, "context!!");
            charmView.setImageDrawable(charmFactory.createLevelBadge(charmContext, masterProfile.getCharmLevel(), 6));
        }

        // Cleared first so that repeated calls do not stack items from earlier lists.
        this.effectItems.clear();
        List playerEffects = ServiceLocator.get(IEffectService.class).getPlayerEffects(masterProfile.getId());
        // Keeps only the user's effects of type 1, and each one becomes a visible item. A null
        // list leaves effectItems empty, so showEffects just empties the row.
        ArrayList effectList = (ArrayList) ServiceLocator.get(IEffectService.class).getEffectList(playerEffects, 1);
        if (effectList != null) {
            Iterator item = effectList.iterator();

            while (item.hasNext()) {
                app.proto.CommonProtos.EffectConfig config = (app.proto.CommonProtos.EffectConfig) item.next();
                TailLightHeaderFragment.TailLightItem entry = new TailLightHeaderFragment.TailLightItem(config, true);
                this.effectItems.add(entry);
            }
        }

        this.showEffects(this.effectItems);
    }

    /**
     * Shows only the given effect and discards the user's own list. If the id has no config, the
     * item holds null and showEffects draws nothing for it.
     */
    public final void showEffectById(int effectId, boolean isVisible) {
        this.effectItems.clear();
        app.proto.CommonProtos.EffectConfig effect = ServiceLocator.get(IEffectService.class).getEffectById(effectId);
        this.effectItems.add(new TailLightHeaderFragment.TailLightItem(effect, isVisible));
        this.showEffects(this.effectItems);
    }

    /**
     * Empties layoutTaillight, then adds one icon for each item that has an effect and is visible,
     * in list order; hidden and null items are skipped. Any exception is caught and printed, so a
     * failure part-way leaves the icons added up to that point.
     */
    public final void showEffects(ArrayList<TailLightHeaderFragment.TailLightItem> effects) {
        Intrinsics.checkParameterIsNotNull(effects, "effects");

        try {
            ((LinearLayout) this._$_findCachedViewById(R.id.layoutTaillight)).removeAllViews();
            Iterator iterator = effects.iterator();

            while (iterator.hasNext()) {
                TailLightHeaderFragment.TailLightItem item = (TailLightHeaderFragment.TailLightItem) iterator.next();
                if (item.getEffect() != null && item.isVisible()) {
                    ImageView imageView = new ImageView(this.getContext());
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(DisplayUtil.dp2px(20.0F), DisplayUtil.dp2px(20.0F));
                    // Each icon is a 20dp square with 7.5dp before it, so
                    // three icons take 82.5dp.
                    params.gravity = Gravity.CENTER;
                    params.leftMargin = DisplayUtil.dp2px(7.5F);
                    LinearLayout.LayoutParams layoutParams = params;
                    imageView.setLayoutParams((android.view.ViewGroup.LayoutParams) layoutParams);
                    ImageLoader2 loader = ImageLoader2.getInstance();
                    app.proto.CommonProtos.EffectConfig effect = item.getEffect();
                    // The icon field goes through PathData.getCdnImagePath to get a full path,
                    // like the other mall images.
                    loader.loadImage(imageView, PathData.getCdnImagePath(effect != null ? effect.icon : null));
                    ((LinearLayout) this._$_findCachedViewById(R.id.layoutTaillight)).addView((View) imageView);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public void _$_clearFindViewByIdCache() {
        if (this._$_findViewCache != null) {
            this._$_findViewCache.clear();
        }

    }

    /**
     * Returns the cached view for an id; otherwise it finds the view in getView() and caches it.
     * While the fragment has no view it returns null without caching.
     */
    public View _$_findCachedViewById(int id) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }

        View rootView = (View) this._$_findViewCache.get(Integer.valueOf(id));
        if (rootView == null) {
            View root = this.getView();
            if (root == null) {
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

    /**
     * Pairs an effect config, which may be null, with whether it should be drawn. showEffects
     * draws only items that have both a config and visible set to true.
     */
    public static final class TailLightItem {
        private app.proto.CommonProtos.EffectConfig effect;
        private boolean visible;

        public final app.proto.CommonProtos.EffectConfig getEffect() {
            return this.effect;
        }

        public final boolean isVisible() {
            return this.visible;
        }

        public TailLightItem(app.proto.CommonProtos.EffectConfig effect, boolean visible) {
            this.effect = effect;
            this.visible = visible;
        }
    }
}
