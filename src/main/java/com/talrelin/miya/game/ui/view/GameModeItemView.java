/*
 * A FrameLayout item that inflates item_view_game_mode and draws one GameMode as either the
 * selected tile or an unselected one. bind records the position and the mode, then sets the
 * container size, backgrounds and text color by comparing the mode with the selected mode, and
 * then fills the name and the icon. A null mode gets a fixed label and an icon from local
 * resources, while a non-null mode uses its own name and an icon URL built by PathData. Child
 * views are found through findCachedView, which memoizes lookups by id.
 */
package com.talrelin.miya.game.ui.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.garradex.miya.service.app.PathData;
import com.garradex.miya.service.game.IGameService;
import com.vellara.app.common.color.ColorUtil;
import com.vellara.app.utils.DisplayUtil;
import com.dalvenix.core.service.ServiceLocator;
import com.talrelin.miya.game.util.ImageLoader;
import com.talrelin.miya.game.R;
import app.proto.GameProto.GameMode;

import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;

public final class GameModeItemView extends FrameLayout {

    /**
     * Set by bind or setGameMode; null stands for the fixed-label entry that bind draws.
     */
    private GameMode gameMode;
    public final GameMode getGameMode() {
        return this.gameMode;
    }

    public final void setGameMode(GameMode gameMode) {
        this.gameMode = gameMode;
    }

    /**
     * Adapter position recorded by the last bind call.
     */
    private int position;
    public final int getPosition() {
        return this.position;
    }

    public final void setPosition(int position) {
        this.position = position;
    }

    public GameModeItemView(Context context) {
        this(context, (AttributeSet)null);
    }

    public GameModeItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GameModeItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The inflated layout is attached straight to this view, so findCachedView can reach its
        // children by id from the first bind onward.
        LayoutInflater.from(context).inflate(R.layout.item_view_game_mode, this, true);
    }

    /**
     * Every branch below sets the size, both backgrounds, the text color, the label and the icon,
     * so rebinding a reused view fully replaces what the previous mode left.
     */
    public final void bind(int position, GameMode gameMode, GameMode selectedGameMode) {
        this.position = position;
        this.gameMode = gameMode;
        ConstraintLayout.LayoutParams layoutParams;
        // Intrinsics.areEqual is a null-safe equals, so a null mode with a null selection also
        // counts as selected.
        if (Intrinsics.areEqual(gameMode, selectedGameMode)) {
            // Selected tile: 88x74 dp with no top margin, against 70x60 dp with an 8 dp top margin
            // for unselected tiles; both get 7.5 dp start and end margins, so unselected tiles sit
            // smaller and lower in the row.
            layoutParams = new ConstraintLayout.LayoutParams(DisplayUtil.dp2px(88.0F), DisplayUtil.dp2px(74.0F));
            // constrain all four sides to the parent
            layoutParams.startToStart = 0;
            layoutParams.topToTop = 0;
            layoutParams.endToEnd = 0;
            layoutParams.bottomToBottom = 0;
            layoutParams.setMarginStart(DisplayUtil.dp2px(7.5F));
            layoutParams.setMarginEnd(DisplayUtil.dp2px(7.5F));
            layoutParams.topMargin = DisplayUtil.dp2px(0.0F);

            // New layout params are built on every bind, so a view that was selected and is then
            // bound to an unselected mode gets the smaller size back.
            ConstraintLayout ctlModeContainer = (ConstraintLayout) this.findCachedView(R.id.ctlModeContainer);
            ctlModeContainer.setLayoutParams(layoutParams);
            View modeSelectedView = this.findCachedView(R.id.modeSelectedView);
            Context context = this.getContext();
            int selectedBackgroundRes = com.vellara.skin.R.drawable.shape_yellow_round_corner_6;
            Drawable background = ContextCompat.getDrawable(context, selectedBackgroundRes);
            modeSelectedView.setBackground(background);
            TextView tvModeName = (TextView) this.findCachedView(R.id.tvModeName);
            Context nameContext = this.getContext();
            int nameBackgroundRes = com.vellara.skin.R.drawable.shape_yellow_half_corner_6;
            background = ContextCompat.getDrawable(nameContext, nameBackgroundRes);
            tvModeName.setBackground(background);
            // The same tvModeName view as above, returned again from the cache.
            TextView modeNameView = (TextView) this.findCachedView(R.id.tvModeName);
            int textColor = ColorUtil.parseColor("#8C4B20");
            modeNameView.setTextColor(textColor);
        } else {
            layoutParams = new ConstraintLayout.LayoutParams(DisplayUtil.dp2px(70.0F), DisplayUtil.dp2px(60.0F));
            // constrain all four sides to the parent
            layoutParams.startToStart = 0;
            layoutParams.topToTop = 0;
            layoutParams.endToEnd = 0;
            layoutParams.bottomToBottom = 0;
            layoutParams.setMarginStart(DisplayUtil.dp2px(7.5F));
            layoutParams.setMarginEnd(DisplayUtil.dp2px(7.5F));
            layoutParams.topMargin = DisplayUtil.dp2px(8.0F);

            ConstraintLayout ctlModeContainer = (ConstraintLayout) this.findCachedView(R.id.ctlModeContainer);
            ctlModeContainer.setLayoutParams(layoutParams);
            View modeSelectedView = this.findCachedView(R.id.modeSelectedView);
            Context context = this.getContext();
            int selectedBackgroundRes = com.vellara.skin.R.drawable.shape_gray_blue_corner_6;
            Drawable background = ContextCompat.getDrawable(context, selectedBackgroundRes);
            modeSelectedView.setBackground(background);
            TextView tvModeName = (TextView) this.findCachedView(R.id.tvModeName);
            Context nameContext = this.getContext();
            int nameBackgroundRes = com.vellara.skin.R.drawable.shape_gray_blue_half_corner_6;
            background = ContextCompat.getDrawable(nameContext, nameBackgroundRes);
            tvModeName.setBackground(background);
            TextView modeNameView = (TextView) this.findCachedView(R.id.tvModeName);
            int textColor = ColorUtil.parseColor("#2F4FA7");
            modeNameView.setTextColor(textColor);
        }

        // Both branches set the label and the ivMode image, so a rebind never keeps the previous
        // mode's text or icon.
        if (gameMode == null) {
            TextView tvModeName = (TextView) this.findCachedView(R.id.tvModeName);
            tvModeName.setText("随机");
            // The random icon is loaded only when the game session has game info; otherwise ivMode
            // is cleared.
            if (ServiceLocator.get(IGameService.class).getGameSession().getGameInfo() != null) {
                ImageLoader.INSTANCE.loadImageResource(this.getContext(), Integer.valueOf(com.vellara.skin.R.drawable.icon_pp_random), (ImageView)this.findCachedView(R.id.ivMode));
            } else {
                ((ImageView)this.findCachedView(R.id.ivMode)).setImageDrawable(null);
            }
        } else {
            TextView tvModeName = (TextView) this.findCachedView(R.id.tvModeName);
            tvModeName.setText((CharSequence)gameMode.name);
            ImageLoader imageLoader = ImageLoader.INSTANCE;
            Context context = this.getContext();
            // The mode's icon field is turned into a full URL by PathData.getOssCdnUrl before it
            // is handed to the image loader.
            String iconUrl = PathData.getOssCdnUrl(gameMode.icon);
            ImageView modeIcon = (ImageView)this.findCachedView(R.id.ivMode);
            imageLoader.loadImage(context, iconUrl, modeIcon, 0);
        }

    }

    /**
     * Lazily created cache that maps boxed int view ids to the views found for them.
     */
    private HashMap viewCache;

    public View findCachedView(int resId) {
        if (viewCache == null) {
            this.viewCache = new HashMap();
        }
        View cachedView = (View) viewCache.get(resId);

        // A miss calls findViewById and stores its result even when it is null; a null entry still
        // reads as a miss, so a missing id is searched again on each call.
        if (cachedView == null) {
            cachedView = this.findViewById(resId);
            viewCache.put(resId, cachedView);
        }

        return cachedView;
    }
}
