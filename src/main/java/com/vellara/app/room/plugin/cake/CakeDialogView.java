/*
 * Shows the cake reward levels as swipeable pages with a tab strip of "LV" labels, and slides the
 * panel in and out of view. onCakeBegin reads the level list and progress from CakePresenter,
 * rebuilds the pager adapter and the labels, wires the pager and then the indicator, and selects
 * the page of the current level. onCakeUpdate slides the panel in and refreshes its images;
 * onCakeEnd slides it out and then hides it. Every view lookup goes through a per-instance
 * id-to-view cache.
 */
package com.vellara.app.room.plugin.cake;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import com.talmero.ui.indicateView.FragmentContainerHelper;
import com.talmero.ui.indicateView.MagicIndicator;
import com.talmero.ui.indicateView.buildins.commonnavigator.CommonNavigator;
import com.talmero.ui.indicateView.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import com.talmero.ui.indicateView.buildins.commonnavigator.abs.IPagerIndicator;
import com.talmero.ui.indicateView.buildins.commonnavigator.abs.IPagerTitleView;
import com.talmero.ui.indicateView.buildins.commonnavigator.indicators.LinePagerIndicator;
import com.talmero.ui.indicateView.buildins.commonnavigator.titles.ClipPagerTitleView;
import com.garradex.miya.service.app.PathData;
import com.dalsarel.DisplayUtil;
import com.dalsarel.image.api.ImageLoader2;
import com.vellara.app.common.color.ColorUtil;
import com.vellara.app.ext.AnimatorUtils;
import com.dalvenix.core.util.DensityUtil;
import com.vellara.app.modules.room.R;
import com.vellara.app.room.entry.RoomEntryModels;
import com.vellara.app.room.service.RoomModuleService;
import com.vellara.app.utils.visibility.ViewExtKt;
import com.vellara.app.widgets.adapter.SoftReferencePagerAdapter;
import com.dalvenix.core.EventBus;
import com.dalvenix.core.app.BaseApp;
import com.dalvenix.core.service.SC;
import com.dalvenix.core.ui.baseview.BaseFragment;
import com.dalvenix.core.ui.baseview.SupportActivity;
import com.dalvenix.core.ui.mvp.BaseMvpView;
import com.dalvenix.core.ui.mvp.BasePresenter;
import com.dalvenix.core.util.DensityUtil;

import proto.cake.CakeRewardData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class CakeDialogView extends BaseMvpView<CakeRainCallback, CakePresenter> implements CakeRainCallback {

    /**
     * One label per level, in the same order as the pager's pages; setupIndicator reads its size
     * for the tab count, so it must be filled first.
     */
    private final ArrayList<String> levelTexts = new ArrayList<>();
    /**
     * Shared by tab clicks and pager swipes, so the indicator tracks the selected page whichever
     * way it changed.
     */
    private final FragmentContainerHelper indicatorBinder = new FragmentContainerHelper();
    /**
     * Replaced with a new adapter each time onCakeBegin finds a level list.
     */
    private SoftReferencePagerAdapter pagerAdapter;
    /**
     * Kept so setupViewPager can remove the previous listener before adding a new one; without
     * this, each onCakeBegin would add another listener.
     */
    private ViewPager.OnPageChangeListener pageChangeListener;
    /**
     * Raw map from view id to view, created on the first lookup.
     */
    private HashMap viewCache;


    @Override
    public CakePresenter createPresenter() {
        return newPresenter();
    }

    public CakeDialogView(Context context) {
        super(context);
        onCreate();
    }

    @Override
    protected void setListener() {
        // The empty area and the close button both slide the panel out rather than hiding it at
        // once.
        _$_findCachedViewById(R.id.empty_layout).setOnClickListener(v -> onCakeEnd());
        _$_findCachedViewById(R.id.ivClose).setOnClickListener(v -> onCakeEnd());
        // The panel starts sliding out before the EnterTarget event is posted.
        _$_findCachedViewById(R.id.btnSendGift).setOnClickListener(v -> {
            onCakeEnd();
            EventBus.post(new RoomEntryModels.EnterTarget());
        });
        _$_findCachedViewById(R.id.ivCakeRule).setOnClickListener(v -> {

            CakeRuleDialog cakeRuleDialog = new CakeRuleDialog();
            // The rule dialog needs a context to find a fragment manager; with none, neither the
            // dialog nor the CakeRuleEvent is shown or posted.
            if (getContext() != null) {
                cakeRuleDialog.show(ViewExtKt.fragmentManagerOf(getContext()), "cakeRuleDialog");
                EventBus.post(new CakeEvents.CakeRuleEvent());
            }
        });
    }

    private void setupIndicator() {
        MagicIndicator llIndicator = (MagicIndicator) _$_findCachedViewById(R.id.llIndicator);

        // With zero or one level there is nothing to switch between, so the strip is hidden but
        // keeps its space, and no navigator is built. For example, levels [3] give one label and
        // no tabs.
        if (levelTexts.size() < 2) {
            llIndicator.setVisibility(View.INVISIBLE);
            return;
        } else {
            llIndicator.setVisibility(View.VISIBLE);
        }

        llIndicator.setBackgroundResource(com.vellara.skin.R.drawable.cake_level_indicator_bg);
        CommonNavigator navigator = new CommonNavigator(getContext());
        CommonNavigatorAdapter adapter = new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return levelTexts.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int position) {
                ClipPagerTitleView simplePagerTitleView = new ClipPagerTitleView(context);
                simplePagerTitleView.setText(levelTexts.get(position));
                simplePagerTitleView.setClipColor(ColorUtil.parseColor("#FFFFFF"));
                simplePagerTitleView.setTextColor(ColorUtil.parseColor("#4DFFFFFF"));
                simplePagerTitleView.setPadding(
                        DisplayUtil.dip2px(18),
                        simplePagerTitleView.getPaddingTop(),
                        DisplayUtil.dip2px(18),
                        simplePagerTitleView.getPaddingBottom());
                // A tab tap moves the pager and also tells the indicator and the helper directly,
                // so the strip updates from the tap itself.
                simplePagerTitleView.setOnClickListener(v -> {
                    selectPage(position);
                    llIndicator.onPageSelected(position);
                    indicatorBinder.handlePageSelected(position);
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // A 25dp line minus 1dp offset on each side gives a 23dp bar, and half of that as
                // radius makes its ends fully round.
                float lineHeight = DensityUtil.dp2px(context, 25);
                float yOffset = DensityUtil.dp2px(context, 1);
                float height = lineHeight - yOffset * 2;
                indicator.setLineHeight(height);
                indicator.setRoundRadius(height / 2);
                indicator.setYOffset(yOffset);
                indicator.setColors(ColorUtil.parseColor("#4DFFFFFF"));
                return indicator;
            }
        };
        navigator.setAdapter(adapter);
        llIndicator.setNavigator(navigator);
        indicatorBinder.attachMagicIndicator(llIndicator);
    }

    private void setupViewPager() {
        ViewPager cakeViewPager = (ViewPager) _$_findCachedViewById(R.id.cakeViewPager);
        cakeViewPager.setAdapter(pagerAdapter);
        // Keeps up to three pages on each side of the current one alive instead of recreating them
        // while swiping.
        cakeViewPager.setOffscreenPageLimit(3);
        ViewPager.OnPageChangeListener listener = new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int tab) {
                ((MagicIndicator) _$_findCachedViewById(R.id.llIndicator)).onPageSelected(tab);
                indicatorBinder.handlePageSelected(tab);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }
        };
        // On a repeated setup the old listener is removed first, so each page change is handled
        // once.
        if (pageChangeListener != null) {
            cakeViewPager.removeOnPageChangeListener(pageChangeListener);
        }
        pageChangeListener = listener;
        cakeViewPager.addOnPageChangeListener(listener);
    }

    public final void selectPage(final int tab) {
        ViewPager cakeViewPager = (ViewPager) _$_findCachedViewById(R.id.cakeViewPager);
        // The lookup may give null if the layout has no such view, in which case the call does
        // nothing.
        if (cakeViewPager != null) {
            cakeViewPager.setCurrentItem(tab);
        }
    }

    private void showEntryAnimation() {
        // Starts 420dp below its resting place and slides up over 400ms; the view is made visible
        // right after the animation starts.
        ObjectAnimator animator = ObjectAnimator.ofFloat(_$_findCachedViewById(R.id.cakeDialogRootView), "translationY", DensityUtil.dp2px(BaseApp.getApplication(), 420), 0);
        animator.setDuration(400);
        animator.start();
        setVisibility(View.VISIBLE);
    }

    public int getContentViewId() {
        return R.layout.dialog_cake;
    }

    @Override
    protected void setView() {
        onCakeBegin();
    }

    protected CakePresenter newPresenter() {
        return new CakePresenter();
    }

    @Override
    public void onCakeBegin() {
        final SupportActivity activity = getActivity();
        if (activity != null) {
            // With a null list the pager, labels and indicator are left as they were, but the top
            // icon below is still loaded.
            final List<CakeRewardData.CakeRewardLevel> levels = getPresenter().getCakes();
            if (levels != null) {
                pagerAdapter = new SoftReferencePagerAdapter(activity.getSupportFragmentManager()) {
                    @Override
                    public BaseFragment getItem(final int pos) {
                        // Each page fragment receives only its index under "pos". If creating it
                        // throws, the error is reported and null is returned for that page.
                        try {
                            CakeRewardFragment fragment = new CakeRewardFragment();
                            Bundle args = new Bundle();
                            args.putInt("pos", pos);
                            fragment.setArguments(args);
                            return fragment;
                        } catch (Exception e) {
                            EventBus.reportError(e, "getFragmentForPage %d", pos);
                            return null;
                        }
                    }

                    @Override
                    public int getCount() {
                        // The count comes from the list captured when this adapter was built, not
                        // from a later call to getCakes.
                        return levels.size();
                    }
                };

                // Cleared before refilling so repeated calls don't add duplicate labels; level 5
                // becomes "LV5".
                levelTexts.clear();
                int i = 0;
                for (CakeRewardData.CakeRewardLevel aLevel : levels) {
                    levelTexts.add("LV" + aLevel.level);
                }

                // Both setups must follow the label loop, since the indicator's count and titles
                // come from levelTexts.
                setupViewPager();
                setupIndicator();

                // 默认选中当前等级
                final CakeRewardData.CakeProgressData progressData = getPresenter().getCurrentCake();
                // Selects the page whose level equals currentLevel. For example, with levels [1,
                // 2, 3] and currentLevel 2, page 1 is chosen. The loop keeps going after a match,
                // so with duplicate levels the last one wins; with no match the selection is left
                // unchanged.
                if (progressData != null) {
                    final long level = progressData.currentLevel;
                    i = 0;
                    for (CakeRewardData.CakeRewardLevel it : levels) {
                        if (it.level == level) {
                            selectPage(i);
                            MagicIndicator llIndicator = (MagicIndicator) _$_findCachedViewById(R.id.llIndicator);
                            if (llIndicator != null) {
                                llIndicator.onPageSelected(i);
                            }
                        }
                        i++;
                    }
                }
            }

            // Loads the current config's icon from its CDN path, showing the built-in top drawable
            // until it arrives.
            RoomModuleService service = SC.getImpl(RoomModuleService.class);
            CakeRewardData.CakeRewardLevel top = service.getCakeMgr().getCurrentRocketConfig();
            if (top != null) {
                ImageLoader2.getInstance().loadUrlWithPlaceholder((ImageView) _$_findCachedViewById(R.id.ivTopIcon), PathData.getCdnImagePath(top.icon), com.vellara.skin.R.drawable.cake_icon_dialog_top);
            }
        }
    }

    private void hideWithAnimation() {
        // The reverse of the entry slide, from 0 down to 420dp over 300ms.
        ObjectAnimator animator = ObjectAnimator.ofFloat(_$_findCachedViewById(R.id.cakeDialogRootView), "translationY", 0, DensityUtil.dp2px(BaseApp.getApplication(), 420));
        animator.setDuration(300);
        animator.start();
        // The view is set to GONE only when the slide finishes, so it stays visible while moving
        // out.
        AnimatorUtils.addListener(animator, new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                hideView();
            }
        });

    }

    private void hideView() {
        setVisibility(View.GONE);
    }

    @Override
    public void onCakeEnd() {
        hideWithAnimation();
    }

    @Override
    public void onCakeUpdate() {
        // Slides the panel in, then refreshes its images and the selected level.
        showEntryAnimation();
        refreshCakeImages();
    }

    private void refreshCakeImages() {
        Bitmap bgBmp = null;

        RoomModuleService service = SC.getImpl(RoomModuleService.class);
        CakeManager cakeService = service.getCakeMgr();
        // The background and icon bitmaps come from the cake manager and may not be ready yet.
        if (cakeService != null) {
            bgBmp = cakeService.getSendBgBitmap();
        }

        // With a background bitmap, the panel background and the rule and send-gift icons are set
        // from the manager; otherwise a config request is made, and only when a manager exists.
        if (bgBmp != null) {
            View root = _$_findCachedViewById(R.id.dialogBg);
            if (root != null) {
                root.setBackground(new BitmapDrawable(getResources(), bgBmp));
            }

            ImageView iv = (ImageView) _$_findCachedViewById(R.id.ivCakeRule);
            if (iv != null) {
                CakeManager cakeMgr = SC.getImpl(RoomModuleService.class).getCakeMgr();
                iv.setImageBitmap(cakeMgr != null ? cakeMgr.getRuleIconBitmap() : null);
            }

            iv = (ImageView) _$_findCachedViewById(R.id.btnSendGift);
            if (iv != null) {
                CakeManager cakeMgr = SC.getImpl(RoomModuleService.class).getCakeMgr();
                iv.setImageBitmap(cakeMgr != null ? cakeMgr.getSendGiftIconBitmap() : null);
            }
        } else if (cakeService != null) {
            RoomModuleService rms = SC.getImpl(RoomModuleService.class);
            rms.getCakeMgr().requestCakeConfig();
        }

        // Same current-level selection as in onCakeBegin, with a null check on the list; with null
        // progress or a null list nothing changes.
        final List<CakeRewardData.CakeRewardLevel> levels = getPresenter().getCakes();
        int it;
        // 默认选中当前等级
        final CakeRewardData.CakeProgressData progressData = getPresenter().getCurrentCake();
        if (progressData != null) {
            final long level = progressData.currentLevel;
            it = 0;
            if (levels != null) {
                for (CakeRewardData.CakeRewardLevel rewardLevel : levels) {
                    if (rewardLevel.level == level) {
                        selectPage(it);
                        MagicIndicator llIndicator = (MagicIndicator) _$_findCachedViewById(R.id.llIndicator);
                        if (llIndicator != null) {
                            llIndicator.onPageSelected(it);
                        }
                    }
                    it++;
                }
            }
        }

    }

    /**
     * Drops every cached view, so the next lookups call findViewById again.
     */
    public void _$_clearFindViewByIdCache() {
        if (viewCache != null) {
            viewCache.clear();
        }
    }

    /**
     * A null from findViewById is also stored, but since get then returns null, that id is looked
     * up again on each call rather than treated as found.
     */
    public View _$_findCachedViewById(int id) {
        if (viewCache == null) {
            viewCache = new HashMap();
        }
        View view = (View) viewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }

}
