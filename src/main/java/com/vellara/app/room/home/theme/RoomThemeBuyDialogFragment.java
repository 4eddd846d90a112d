/*
 * Shows a centered dialog for buying a room theme. It displays the theme's name and image and
 * lists its shop options in a three-column grid. It shows the price of whichever option the
 * adapter reports as selected, and the buy button sends that option to the presenter. setView
 * first pulls roomTheme in through ARouter injection, and each UI step afterwards depends on it.
 * setListener wires the cancel and buy buttons, both of which dismiss the dialog. Views are looked
 * up through an id-keyed cache that is emptied when the view is destroyed.
 */
package com.vellara.app.room.home.theme;

import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.garradex.miya.service.app.PathData;
import com.dalsarel.image.api.ImageLoaderFactory;
import com.vellara.app.modules.room.R;
import com.vellara.app.room.data.beans.RoomThemeDecorateBean;
import com.vellara.app.room.data.beans.RoomThemeShopBean;
import com.vellara.app.utils.DensityUtils;
import com.vellara.app.widgets.button.GradientButton;
import com.vellara.app.widgets.recyclerview.SpaceItemDecoration;
import com.dalvenix.core.ui.mvp.MvpBaseDialogFragment;
import com.dalvenix.core.ui.mvp.MvpPresenter;

import java.util.HashMap;


@Route(path = "/room/theme/RoomThemeBuyDialogFragment")
public final class RoomThemeBuyDialogFragment
        extends MvpBaseDialogFragment<Object, RoomThemeBuyPresenter> {
    /**
     * Holds both the shop options and the current selection; the price text and the buy action
     * both read the selection from here, so they always agree.
     */
    private final RoomThemeBuyAdapter shopAdapter = new RoomThemeBuyAdapter();
    /**
     * Filled by ARouter.inject in setView. While it is null, setView builds nothing and the buy
     * button only dismisses.
     */
    public RoomThemeDecorateBean roomTheme;
    /**
     * Maps view ids to views already found under getView(), so repeated lookups skip findViewById.
     */
    private HashMap _$_findViewCache;
    public static final RoomThemeBuyDialogFragment.Companion companion = new RoomThemeBuyDialogFragment.Companion(null);

    // Accessors used by the anonymous listeners below
    public static final RoomThemeBuyAdapter getShopAdapter(RoomThemeBuyDialogFragment fragment) {
        return fragment.shopAdapter;
    }

    public static final RoomThemeBuyPresenter requirePresenter(RoomThemeBuyDialogFragment fragment) {
        return fragment.getPresenter();
    }

    public static final void refreshPriceText(RoomThemeBuyDialogFragment fragment) {
        fragment.updatePriceText();
    }

    protected RoomThemeBuyPresenter newPresenter() {
        return new RoomThemeBuyPresenter();
    }

    public int getContentViewId() {
        return R.layout.room_theme_buy_dialog;
    }

    public void findView() {
    }

    public void initBefore() {
    }

    public void setView() {
        // Must run before roomTheme is read below; otherwise the field is still unset and the
        // whole theme block is skipped.
        ARouter.getInstance().inject(this);
        Dialog dialog = this.getDialog();
        // getDialog() can be null, in which case the title-bar request is simply skipped.
        if (dialog != null) {
            // The dialog has no title bar.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        }


        RoomThemeDecorateBean theme = this.roomTheme;
        if (theme != null) {
            TextView titleView = (TextView) this._$_findCachedViewById(R.id.tv_title);
            titleView.setText(theme.getName());
            // Loads the theme's small background through PathData's CDN URL builder with a corner
            // radius of 10, showing the dark rectangle placeholder until the image arrives.
            ImageLoaderFactory.getInstance().loadRadius((ImageView) this._$_findCachedViewById(R.id.iv_theme),
                    10, com.vellara.skin.R.drawable.skin_ic_default_rectangle_dark_placeholder,
                    PathData.getOssCdnUrl(theme.getSmallBgUrl()));
            RecyclerView shopList = (RecyclerView) this._$_findCachedViewById(R.id.rv_shop);
            shopList.setLayoutManager(new GridLayoutManager(this.getContext(), 3));
            shopList = (RecyclerView) this._$_findCachedViewById(R.id.rv_shop);
            // The same 6.5dp gap is converted to pixels for both spacing arguments of the
            // decoration.
            float spacing = 6.5F;
            shopList.addItemDecoration(new SpaceItemDecoration(DensityUtils.dp2px(spacing), DensityUtils.dp2px(spacing), false));
            // The data is given to the adapter before it is attached, so the grid's first layout
            // already has the shop list.
            shopAdapter.setData(theme.getShops());
            shopList = (RecyclerView) this._$_findCachedViewById(R.id.rv_shop);
            shopList.setAdapter(shopAdapter);
            // Keeps the price text in step with the selection; the static bridge is used because
            // updatePriceText is private to the outer class.
            shopAdapter.setOnRoomThemeBuySelectListener(new RoomThemeBuyAdapter.OnRoomThemeBuySelectListener() {
                @Override
                public void onSelected() {
                    RoomThemeBuyDialogFragment.refreshPriceText(RoomThemeBuyDialogFragment.this);
                }
            });
            // Sets the initial price for whatever the adapter reports as selected before the user
            // touches anything.
            this.updatePriceText();
        }

    }

    private final void updatePriceText() {
        TextView priceView = (TextView) this._$_findCachedViewById(R.id.tv_price);
        RoomThemeShopBean selectedShop = shopAdapter.getSelectedItem();
        // The adapter's selected item is the only source of the price; the int is boxed so the
        // conditional can also yield null.
        priceView.setText(String.valueOf(selectedShop != null ? Integer.valueOf(selectedShop.getPrice()) : null));
    }

    public void setListener() {
        GradientButton button = (GradientButton) this._$_findCachedViewById(R.id.gb_cancel);
        button.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {
                RoomThemeBuyDialogFragment.this.dismissAllowingStateLoss();
            }
        });
        button = (GradientButton) this._$_findCachedViewById(R.id.gb_buy);
        button.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {
                // A purchase is requested only when both the theme and a selected shop exist. The
                // presenter gets the shop id, the theme's decorate id and the selected price, e.g.
                // shop 7 priced 300 on decorate 42 gives buyTheme(7, 42, 300).
                RoomThemeDecorateBean rtd = RoomThemeBuyDialogFragment.this.roomTheme;
                if (rtd != null) {
                    RoomThemeShopBean rtsb = RoomThemeBuyDialogFragment.getShopAdapter(RoomThemeBuyDialogFragment.this).getSelectedItem();
                    if (rtsb != null) {
                        int price = rtsb.getPrice();
                        RoomThemeBuyPresenter presenter = RoomThemeBuyDialogFragment.requirePresenter(RoomThemeBuyDialogFragment.this);
                        RoomThemeShopBean selectedShop = RoomThemeBuyDialogFragment.getShopAdapter(RoomThemeBuyDialogFragment.this).getSelectedItem();
                        presenter.buyTheme(selectedShop != null ? selectedShop.getShopId() : 0L, rtd.getDecorateId(), price);
                    }
                }

                // Runs whether or not buyTheme was called, so the dialog closes on every buy tap,
                // even with nothing selected.
                RoomThemeBuyDialogFragment.this.dismissAllowingStateLoss();
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        // Window attributes are applied here rather than in setView, so the size and gravity are
        // set each time the fragment starts.
        this.updateWindowLayout();
    }

    private final void updateWindowLayout() {
        Dialog dialog = this.getDialog();

        if (dialog != null) {
            Window window = dialog.getWindow();

            if (window != null) {
                WindowManager.LayoutParams params = window.getAttributes();
                // The width is the screen width less
                // 16dp on each side, e.g. a 1080px screen at density 3 gives 1080 - 2*48 = 984px.
                params.gravity = Gravity.CENTER;
                params.width = DensityUtils.getScreenWidth() - DensityUtils.dp2px(16.0F) * 2;
                // Only the width is fixed; the height follows the content.
                params.height = WindowManager.LayoutParams.WRAP_CONTENT;
                window.setAttributes(params);
                // Clearing the window background leaves only the layout's own background visible
                // around the content.
                window.setBackgroundDrawable(null);
            }
        }

    }

    @Override
    public void show(FragmentManager manager, String tag) {
        // Skips adding when the fragment is already attached, which prevents a second add of the
        // same instance. commitAllowingStateLoss lets show run even after the host has saved its
        // state, at the cost that this add may not be restored.
        if (!this.isAdded()) {
            FragmentTransaction transaction = manager.beginTransaction();
            if (transaction != null) {
                transaction = transaction.add(this, tag);
                if (transaction != null) {
                    transaction.commitAllowingStateLoss();
                }
            }
        }

    }

    @Override
    public RoomThemeBuyPresenter createPresenter() {
        return this.newPresenter();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Empties the cache so views from the destroyed hierarchy are not returned once a new view
        // is created.
        this._$_clearFindViewByIdCache();
    }

    public void _$_clearFindViewByIdCache() {
        HashMap cache = this._$_findViewCache;
        if (cache != null) {
            cache.clear();
        }

    }

    /**
     * Creates the cache lazily, so the first lookup builds it. With no root view it returns null
     * and caches nothing. When findViewById finds no view, null is stored, and the next call
     * misses the cache and searches again.
     */
    public View _$_findCachedViewById(int id) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }

        View view = (View) this._$_findViewCache.get(id);
        if (view == null) {
            View root = this.getView();
            if (root == null) {
                return null;
            }
            view = root.findViewById(id);
            this._$_findViewCache.put(id, view);
        }

        return view;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(Object constructorMarker) {
            this();
        }
    }
}
