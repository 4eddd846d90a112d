/*
 * Shows room themes in a RecyclerView, with an extra first row that stands for choosing no theme.
 * setThemeList replaces the backing list and carries the current selection over by theme id.
 * bindItem fills each row from the theme itself plus a decorate config entry fetched through the
 * room service, and displayType decides which lookup is used. A row click goes through
 * selectTheme, which stores the choice, tells the optional OnItemClickListener and rebinds every
 * row so only the chosen row shows as selected. A null selection means the no-theme row is the
 * selected one.
 */
package com.vellara.app.room.home.theme;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.garradex.miya.service.app.PathData;
import com.garradex.miya.service.room.IRoomBasicMgr;
import com.garradex.miya.service.room.IRoomService;
import com.dalsarel.image.api.ImageLoader2;
import com.vellara.app.modules.room.R;
import com.vellara.app.widgets.button.GradientButton;
import com.dalvenix.core.service.ServiceLocator;

import app.proto.ChairMessages;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class ThemeAdapter extends RecyclerView.Adapter<ThemeAdapter.ThemeViewHolder> {
    /**
     * Compared with 21 in bindItem. With 21, themes are looked up with getIntimateConfigById and
     * the image path comes from getCdnImagePath. Any other value, including this default, uses
     * getDecorateConfigById and getOssCdnUrl.
     */
    private int displayType = 1;
    private OnItemClickListener itemClickListener;
    /**
     * Null means the no-theme row at position 0 is selected. After setThemeList this refers to the
     * object in the new list with the same id, not the old object.
     */
    private ChairMessages.ThemeInfo selectedTheme;
    private final ArrayList<ChairMessages.ThemeInfo> themes = new ArrayList<>();
    /**
     * When true, the title shows the price or purchase state from bindPriceState. When false, it
     * shows the config entry's name through bindNameState.
     */
    private boolean useConfigName = true;

    /**
     * The click listener in bindItem reaches the adapter's state through these three static
     * helpers. getThemes hands out the live list itself, raw-typed, so callers cast its elements.
     */
    public static final ChairMessages.ThemeInfo peekSelectedTheme(ThemeAdapter adapter) {
        return adapter.selectedTheme;
    }

    public static final void selectThemeOnClick(ThemeAdapter adapter, ChairMessages.ThemeInfo theme) {
        adapter.selectTheme(theme);
    }

    public static final ArrayList getThemes(ThemeAdapter adapter) {
        return adapter.themes;
    }

    @Override
    public void onBindViewHolder(ThemeViewHolder holder, int position) {
        bindItem(holder, position);
    }

    @Override
    public ThemeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    public final void setUseConfigName(boolean useConfigName) {
        this.useConfigName = useConfigName;
    }

    /**
     * The list must not be null, since addAll would throw. The selection is re-resolved before the
     * redraw so rows bind against the new list. An empty list leaves only the no-theme row.
     */
    public final void setThemeList(List<ChairMessages.ThemeInfo> list) {
        this.themes.clear();
        this.themes.addAll(list);
        refreshSelection();
        notifyDataSetChanged();
    }

    // Keeps the selection only if the same theme id is still in the new list.
    private final void refreshSelection() {
        // Example: with theme id 7 selected and a new list holding ids 3 and 7, found becomes the
        // new id-7 object. If the new list lacks id 7, or nothing was selected, the selection
        // becomes null and the no-theme row shows as selected.
        ChairMessages.ThemeInfo selected = this.selectedTheme;
        ChairMessages.ThemeInfo found = null;
        if (selected != null) {
            Iterator<ChairMessages.ThemeInfo> iterator = this.themes.iterator();
            while (true) {
                if (!iterator.hasNext()) {
                    break;
                }
                ChairMessages.ThemeInfo next = iterator.next();
                if (next.id == selected.id) {
                    found = next;
                    break;
                }
            }
        }
        this.selectedTheme = found;
    }

    public final ChairMessages.ThemeInfo getSelectedTheme() {
        return this.selectedTheme;
    }

    public ThemeViewHolder createHolder(ViewGroup parent, int viewType) {
        // The view is inflated with attachToRoot false because the RecyclerView attaches it
        // itself.
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_room_theme, parent, false);
        return new ThemeViewHolder(inflate);
    }

    public int getItemCount() {
        // One more than the theme count because position 0 is the no-theme row, so an empty list
        // still yields one item.
        return this.themes.size() + 1;
    }

    // Position 0 is the "no theme" entry; the themes follow from position 1.
    public void bindItem(ThemeViewHolder holder, final int i) {
        // The listener captures the position at bind time. Clicking a row that is already selected
        // does nothing, so no listener call or redraw happens. That covers the no-theme row when
        // nothing is selected and a theme whose id is already selected, so clicking a selected
        // theme never deselects it.
        holder.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                if (i == 0) {
                    if (ThemeAdapter.peekSelectedTheme(ThemeAdapter.this) != null) {
                        ThemeAdapter themeAdapter = ThemeAdapter.this;
                        ThemeAdapter.selectThemeOnClick(themeAdapter, null);
                    }
                } else if (ThemeAdapter.peekSelectedTheme(ThemeAdapter.this) == null) {
                    ThemeAdapter themeAdapter2 = ThemeAdapter.this;
                    // Theme rows map to the list with an offset of one, so position 3 selects
                    // themes.get(2).
                    ThemeAdapter.selectThemeOnClick(themeAdapter2, (ChairMessages.ThemeInfo) ThemeAdapter.getThemes(themeAdapter2).get(i - 1));
                } else {
                    ChairMessages.ThemeInfo current = ThemeAdapter.peekSelectedTheme(ThemeAdapter.this);
                    if (current.id != ((ChairMessages.ThemeInfo) ThemeAdapter.getThemes(ThemeAdapter.this).get(i - 1)).id) {
                        ThemeAdapter themeAdapter3 = ThemeAdapter.this;
                        ThemeAdapter.selectThemeOnClick(themeAdapter3, (ChairMessages.ThemeInfo) ThemeAdapter.getThemes(themeAdapter3).get(i - 1));
                    }
                }
            }
        });
        // selected drives the select button and title colour at the end. It is true on row 0 only
        // when nothing is selected, and on a theme row only when its id matches the selected id.
        boolean selected = false;
        boolean isCurrent = false;
        if (i == 0) {
            selected = this.selectedTheme == null;
            holder.getThemeImage().setImageResource(com.vellara.skin.R.drawable.room_no_theme);
            holder.getForegroundButton().setVisibility(View.GONE);
            holder.getTipsButton().setVisibility(View.GONE);
            holder.getSurplusTimeView().setVisibility(View.GONE);
            TextView titleView = holder.getTitleView();
            Context context = holder.getTitleView().getContext();
            titleView.setText(context.getString(com.vellara.skin.R.string.room_no_theme));
            holder.getIconImage().setVisibility(View.GONE);
        } else {
            ChairMessages.ThemeInfo theme = this.themes.get(i - 1);
            ChairMessages.ThemeInfo current = this.selectedTheme;
            if (current != null) {
                if (current.id == theme.id) {
                    isCurrent = true;
                }
                selected = isCurrent;
            }
            // Cleared first so a row without a config entry shows nothing from a recycled row.
            holder.getThemeImage().setImageResource(com.vellara.skin.R.drawable.skin_ic_default_rectangle_dark_placeholder);
            holder.getTipsButton().setVisibility(View.GONE);
            holder.getTitleView().setText("");
            holder.getIconImage().setVisibility(View.GONE);
            // Both branches do the same work and differ only in the config lookup and the image
            // URL helper. If no config entry exists, the row keeps the placeholder image and empty
            // title set above.
            if (21 == this.displayType) {
                Object roomService = ServiceLocator.get(IRoomService.class);
                IRoomBasicMgr roomBasicMgr = ((IRoomService) roomService).getRoomBasicMgr();
                ChairMessages.DecorateConfigItem intimateConfigById = roomBasicMgr.getRoomThemeCtrl().getRoomDecorateConfigManager().getIntimateConfigById(theme.id);
                if (intimateConfigById != null) {
                    ImageLoader2.getInstance().loadRadius(holder.getThemeImage(), 4, com.vellara.skin.R.drawable.skin_ic_default_rectangle_dark_placeholder, PathData.getCdnImagePath(intimateConfigById.imageUrl));
                    // The tips button's visibility follows the config entry's tips, while the text
                    // shown is the theme's own tips.
                    if (TextUtils.isEmpty(intimateConfigById.tips)) {
                        holder.getTipsButton().setVisibility(View.GONE);
                    } else {
                        holder.getTipsButton().setVisibility(View.VISIBLE);
                        holder.getTipsButton().setText(theme.tips);
                    }
                    if (this.useConfigName) {
                        bindPriceState(theme, holder);
                    } else {
                        String name = intimateConfigById.name;
                        bindNameState(theme, holder, name);
                    }
                }
            } else {
                Object roomService2 = ServiceLocator.get(IRoomService.class);
                IRoomBasicMgr roomBasicMgr2 = ((IRoomService) roomService2).getRoomBasicMgr();
                ChairMessages.DecorateConfigItem decorateConfigById = roomBasicMgr2.getRoomThemeCtrl().getRoomDecorateConfigManager().getDecorateConfigById(theme.id);
                if (decorateConfigById != null) {
                    ImageLoader2.getInstance().loadRadius(holder.getThemeImage(), 4, com.vellara.skin.R.drawable.skin_ic_default_rectangle_dark_placeholder, PathData.getOssCdnUrl(decorateConfigById.imageUrl));
                    if (TextUtils.isEmpty(decorateConfigById.tips)) {
                        holder.getTipsButton().setVisibility(View.GONE);
                    } else {
                        holder.getTipsButton().setVisibility(View.VISIBLE);
                        holder.getTipsButton().setText(theme.tips);
                    }
                    if (this.useConfigName) {
                        bindPriceState(theme, holder);
                    } else {
                        String name2 = decorateConfigById.name;
                        bindNameState(theme, holder, name2);
                    }
                }
            }
            // The foreground button shows only for themes whose
            // ownedTime is 0.
            holder.getForegroundButton().setVisibility(theme.ownedTime != 0 ? View.GONE : View.VISIBLE);
            // TextUtils.isEmpty treats null and an empty string alike, so the remaining-time label
            // is hidden for both.
            if (TextUtils.isEmpty(theme.surplusTime)) {
                holder.getSurplusTimeView().setVisibility(View.GONE);
            } else {
                holder.getSurplusTimeView().setVisibility(View.VISIBLE);
                holder.getSurplusTimeView().setText(theme.surplusTime);
            }
        }
        // INVISIBLE rather than GONE keeps the row layout the same whether or not it is
        // selected. The title color also follows the selection.
        holder.getSelectButton().setVisibility(selected ? View.VISIBLE : View.INVISIBLE);
        TextView titleView2 = holder.getTitleView();
        Context context2 = holder.getTitleView().getContext();
        // colorFor returns a colour resource id, so it is resolved through the context's resources
        // here.
        titleView2.setTextColor(context2.getResources().getColor(colorFor(selected)));
    }

    /**
     * The using state takes precedence over canBuy. A buyable theme whose first price is 0,
     * including one with no prices, shows the free text with no icon. Otherwise the icon is shown
     * next to the number, so a price of 300 shows as "300".
     */
    private final void bindPriceState(ChairMessages.ThemeInfo theme, ThemeViewHolder holder) {
        if (theme.using) {
            TextView titleView = holder.getTitleView();
            Context context = holder.getTitleView().getContext();
            titleView.setText(context.getResources().getString(com.vellara.skin.R.string.room_theme_using));
            holder.getIconImage().setVisibility(View.GONE);
        } else if (theme.canBuy) {
            if (getFirstPrice(theme.prices) == 0) {
                holder.getIconImage().setVisibility(View.GONE);
                TextView titleView2 = holder.getTitleView();
                Context context2 = holder.getTitleView().getContext();
                titleView2.setText(context2.getString(com.vellara.skin.R.string.room_theme_free));
                return;
            }
            holder.getIconImage().setVisibility(View.VISIBLE);
            holder.getTitleView().setText(String.valueOf(getFirstPrice(theme.prices)));
        } else {
            TextView titleView3 = holder.getTitleView();
            Context context3 = holder.getTitleView().getContext();
            titleView3.setText(context3.getResources().getString(com.vellara.skin.R.string.room_theme_can_not_buy));
            holder.getIconImage().setVisibility(View.GONE);
        }
    }

    /**
     * Unlike bindPriceState, this hides the icon in every case. A theme not in use shows the given
     * config name.
     */
    private final void bindNameState(ChairMessages.ThemeInfo theme, ThemeViewHolder holder, String name) {
        if (theme.using) {
            TextView titleView = holder.getTitleView();
            Context context = holder.getTitleView().getContext();
            titleView.setText(context.getResources().getString(com.vellara.skin.R.string.room_theme_using));
        } else {
            holder.getTitleView().setText(name);
        }
        holder.getIconImage().setVisibility(View.GONE);
    }

    private final int colorFor(boolean selected) {
        return selected ? com.vellara.skin.R.color.COLOR_DT10 : com.vellara.skin.R.color.COLOR_DT3;
    }

    /**
     * The field is set before the listener runs, so getSelectedTheme inside onItemClick already
     * returns the new choice. theme is null when the no-theme row was clicked.
     * notifyDataSetChanged then rebinds every row so the previous selection loses its highlight.
     */
    private final void selectTheme(ChairMessages.ThemeInfo theme) {
        this.selectedTheme = theme;
        OnItemClickListener onItemClickListener = this.itemClickListener;
        if (onItemClickListener != null) {
            onItemClickListener.onItemClick(theme);
        }
        notifyDataSetChanged();
    }

    public final void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.itemClickListener = onItemClickListener;
    }

    /**
     * Returns 0 for a null or empty array or a null first element, otherwise the first element's
     * price. For prices of 50 and 80 it returns 50; later entries are ignored.
     */
    private final int getFirstPrice(ChairMessages.PriceInfo[] prices) {
        ChairMessages.PriceInfo first;
        int price = 0;
        if (!(prices == null || (prices.length == 0))) {
            if (!(prices == null || (first = prices[0]) == null)) {
                price = first.price;
            }
            return price;
        }
        return 0;
    }

    /**
     * Like setUseConfigName, this does not redraw. Rows pick up the new value the next time they
     * are bound.
     */
    public final void setDisplayType(int displayType) {
        this.displayType = displayType;
    }

    /**
     * Looks up every row view once by id in the constructor, so bindItem reaches them through
     * getters without repeated searches.
     */
    public static final class ThemeViewHolder extends RecyclerView.ViewHolder {
        private final View itemView;
        private final ConstraintLayout root;
        private final GradientButton selectButton;
        private final ImageView themeImage;
        private final GradientButton foregroundButton;
        private final GradientButton tipsButton;
        private final TextView surplusTimeView;
        private final TextView titleView;
        private final ImageView iconImage;

        /**
         * The casts fail if the layout's views are of other types.
         */
        public ThemeViewHolder(View view) {
            super(view);
            this.itemView = view;
            View rootView = view.findViewById(R.id.cl_root);
            this.root = (ConstraintLayout) rootView;
            View selectView = view.findViewById(R.id.gb_select);
            this.selectButton = (GradientButton) selectView;
            View themeView = view.findViewById(R.id.iv_theme);
            this.themeImage = (ImageView) themeView;
            View foregroundView = view.findViewById(R.id.gb_foreground);
            this.foregroundButton = (GradientButton) foregroundView;
            View tipsView = view.findViewById(R.id.gb_tips);
            this.tipsButton = (GradientButton) tipsView;
            View surplusView = view.findViewById(R.id.gb_surplus_time);
            this.surplusTimeView = (TextView) surplusView;
            View titleTextView = view.findViewById(R.id.tv_title);
            this.titleView = (TextView) titleTextView;
            View iconView = view.findViewById(R.id.iv_icon);
            this.iconImage = (ImageView) iconView;
        }

        public final ConstraintLayout getRoot() {
            return this.root;
        }

        public final GradientButton getSelectButton() {
            return this.selectButton;
        }

        public final ImageView getThemeImage() {
            return this.themeImage;
        }

        public final GradientButton getForegroundButton() {
            return this.foregroundButton;
        }

        public final GradientButton getTipsButton() {
            return this.tipsButton;
        }

        public final TextView getSurplusTimeView() {
            return this.surplusTimeView;
        }

        public final TextView getTitleView() {
            return this.titleView;
        }

        public final ImageView getIconImage() {
            return this.iconImage;
        }
    }

    /**
     * Called from selectTheme after the selection changes, with null for the no-theme row.
     */
    public interface OnItemClickListener {
        void onItemClick(ChairMessages.ThemeInfo theme);
    }
}
