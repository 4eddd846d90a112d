/*
 * Draws one room mode item as a sized tile with icon, title, subtitle, lock, new badge, arrow and
 * red dot, and reports taps on it. Every constructor inflates the layout and sizes the container
 * from the screen width. updateView stores the item and sets each child view from it, and onClick
 * passes the stored item to the callback. For two mode ids the red dot is tied to a per-mode
 * boolean in ConfigStore: onClick sets it and updateView reads it, so the dot stays hidden on
 * every later bind.
 */
package com.garradex.miya.service.room.template.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.garradex.miya.service.app.PathData;
import com.garradex.miya.service.impl.R;
import com.vellara.app.glide.GlideImageView;
import com.vellara.app.utils.DensityUtils;
import com.dalvenix.core.app.BaseApp;
import com.dalvenix.core.CoreValue;
import com.dalvenix.core.ui.baseview.BaseFrameLayout;
import com.dalvenix.core.util.ConfigStore;

import app.proto.ChairMessages;
import app.proto.ChairMessages.RoomModeItem;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class RoomModeItemView extends BaseFrameLayout {
    public static final Companion Companion = new Companion(null);
    /**
     * Prefix of the ConfigStore key for the tapped flag. The mode id is appended to it, giving for
     * example "SP_KEY_PATTERN_TEMPLATE_CLICK_81".
     */
    public static final String SP_KEY_PATTERN_TEMPLATE_CLICK = "SP_KEY_PATTERN_TEMPLATE_CLICK_";
    /**
     * Last item stored by updateView. It stays null until a bind gets past the icon check, and
     * onClick does nothing while it is null.
     */
    private ChairMessages.RoomModeItem bean;
    /**
     * Tap callback. It may be null, in which case a tap only clears the red dot state.
     */
    private Function1<? super ChairMessages.RoomModeItem, Unit> onItemClick;

    public RoomModeItemView(Context context) {
        super(context);
        Intrinsics.checkParameterIsNotNull(context, "context");
        // Inflating with attachToRoot true makes this layout the parent of the inflated views, so
        // findViewById here and in updateView searches inside it. All three constructors repeat
        // this same setup and must be changed together.
        LayoutInflater.from(getContext()).inflate(R.layout.view_room_mode_item, this, true);
        View containerView = findViewById(R.id.ctlModeContainer);
        Intrinsics.checkExpressionValueIsNotNull(containerView, "ctlModeContainer");
        ViewGroup.LayoutParams params = containerView.getLayoutParams();
        // Tile width is half of what is left of the screen width after 43 dp, and the height keeps
        // a 166:68 ratio. For example, on a 1080 px screen where 43 dp is 129 px, integer division
        // gives (1080 - 129) / 2 = 475. The height is then 475 / 166 * 68 ≈ 194.6, truncated to
        // 194.
        int right = ((DensityUtils.getScreenWidth() - DensityUtils.dip2px(43.0f)) / 2);
        params.width = right;
        params.height = (int) (((float) right) / 166.0f * 68.0f);
        View containerView2 = findViewById(R.id.ctlModeContainer);
        Intrinsics.checkExpressionValueIsNotNull(containerView2, "ctlModeContainer");
        // setLayoutParams applies the changed params and requests a layout pass.
        containerView2.setLayoutParams(params);
        // The whole tile is the click target, and every tap goes to onClick.
        setOnClickListener(this::onClick);
    }

    public RoomModeItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        Intrinsics.checkParameterIsNotNull(context, "context");
        LayoutInflater.from(getContext()).inflate(R.layout.view_room_mode_item, this, true);
        View containerView = findViewById(R.id.ctlModeContainer);
        Intrinsics.checkExpressionValueIsNotNull(containerView, "ctlModeContainer");
        ViewGroup.LayoutParams params = containerView.getLayoutParams();
        int right = ((DensityUtils.getScreenWidth() - DensityUtils.dip2px(43.0f)) / 2);
        params.width = right;
        params.height = (int) (((float) right) / 166.0f * 68.0f);
        View containerView2 = findViewById(R.id.ctlModeContainer);
        Intrinsics.checkExpressionValueIsNotNull(containerView2, "ctlModeContainer");
        containerView2.setLayoutParams(params);
        setOnClickListener(this::onClick);
    }

    public RoomModeItemView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        Intrinsics.checkParameterIsNotNull(context, "context");
        LayoutInflater.from(getContext()).inflate(R.layout.view_room_mode_item, this, true);
        View containerView = findViewById(R.id.ctlModeContainer);
        Intrinsics.checkExpressionValueIsNotNull(containerView, "ctlModeContainer");
        ViewGroup.LayoutParams params = containerView.getLayoutParams();
        int right = ((DensityUtils.getScreenWidth() - DensityUtils.dip2px(43.0f)) / 2);
        params.width = right;
        params.height = (int) (((float) right) / 166.0f * 68.0f);
        View containerView2 = findViewById(R.id.ctlModeContainer);
        Intrinsics.checkExpressionValueIsNotNull(containerView2, "ctlModeContainer");
        containerView2.setLayoutParams(params);
        setOnClickListener(this::onClick);
    }

    @SuppressWarnings("unchecked")
    public final Function1<RoomModeItem, Unit> getOnItemClick() {
        return (Function1<RoomModeItem, Unit>) this.onItemClick;
    }

    public final void setOnItemClick(Function1<? super RoomModeItem, Unit> onItemClick) {
        this.onItemClick = onItemClick;
    }

    /**
     * A null item is drawn as locked, with empty texts and no badge, dot or arrow. If the icon
     * view is not found, nothing changes, not even the stored item, so a later tap still reports
     * the previous item.
     */
    public final void updateView(RoomModeItem bean) {
        if (((GlideImageView) findViewById(R.id.givModeIcon)) != null) {
            this.bean = bean;
            RoomModeItem item = bean;
            String subTitle = "";
            // A null item counts as locked.
            if (item != null ? item.unlocked : false) {
                ImageView lockView = (ImageView) findViewById(R.id.ivLock);
                Intrinsics.checkExpressionValueIsNotNull(lockView, "ivLock");
                lockView.setVisibility(View.GONE);
                GlideImageView iconView = (GlideImageView) findViewById(R.id.givModeIcon);
                Intrinsics.checkExpressionValueIsNotNull(iconView, "givModeIcon");
                iconView.setAlpha(1.0f);
                TextView subTitleView = (TextView) findViewById(R.id.tvSunTitle);
                Intrinsics.checkExpressionValueIsNotNull(subTitleView, "tvSunTitle");
                RoomModeItem roomModeItem = this.bean;
                String description;
                // A missing description sets empty text instead of keeping the text left from a
                // previously bound item.
                if (!(roomModeItem == null || (description = roomModeItem.description) == null)) {
                    subTitle = description;
                }
                subTitleView.setText(subTitle);
            } else {
                // Locked tiles show the lock tip in the subtitle view, falling back to an empty
                // string.
                TextView lockTipView = (TextView) findViewById(R.id.tvSunTitle);
                Intrinsics.checkExpressionValueIsNotNull(lockTipView, "tvSunTitle");
                RoomModeItem roomModeItem2 = this.bean;
                String lockTip;
                lockTipView.setText((roomModeItem2 == null || (lockTip = roomModeItem2.lockTip) == null) ? subTitle : lockTip);
                ImageView lockView2 = (ImageView) findViewById(R.id.ivLock);
                Intrinsics.checkExpressionValueIsNotNull(lockView2, "ivLock");
                lockView2.setVisibility(View.VISIBLE);
                GlideImageView iconView2 = (GlideImageView) findViewById(R.id.givModeIcon);
                Intrinsics.checkExpressionValueIsNotNull(iconView2, "givModeIcon");
                // Half opacity dims the icon of a locked mode.
                iconView2.setAlpha(0.5f);
            }
            // An empty or missing icon path loads a fixed placeholder image only in debug mode.
            // Otherwise the path goes through PathData.getCdnImagePath whatever its value.
            if (TextUtils.isEmpty((bean == null ? null : bean.iconPath)) && CoreValue.isDebugMode()) {
                ((GlideImageView) findViewById(R.id.givModeIcon)).with().load("https://static.example/files/icon_room_mode.png");
            } else {
                ((GlideImageView) findViewById(R.id.givModeIcon)).with().load(PathData.getCdnImagePath(bean != null ? bean.iconPath : null));
            }
            TextView newView = (TextView) findViewById(R.id.tvIsNew);
            // The badge view is null-checked, so a layout without it still binds.
            if (newView != null) {
                newView.setVisibility(bean != null && bean.isNew ? View.VISIBLE : View.GONE);
            }
            // Modes 81 and 103 show a red dot until they have been clicked once
            if ((bean != null && bean.modeId == 81) || (bean != null && bean.modeId == 103)) {
                // The flag is read with a default of false, so a mode that was never tapped shows
                // the dot. onClick writes true under this same key.
                if (!ConfigStore.getDefault((Context) BaseApp.getContext()).getBoolean(SP_KEY_PATTERN_TEMPLATE_CLICK + bean.modeId, false)) {
                    View redPointView = findViewById(R.id.redPointView);
                    if (redPointView != null) {
                        redPointView.setVisibility(View.VISIBLE);
                    }
                } else {
                    View redPointView2 = findViewById(R.id.redPointView);
                    if (redPointView2 != null) {
                        redPointView2.setVisibility(View.GONE);
                    }
                }
            } else {
                // Every other mode hides the dot, which also clears a dot left by the recycled
                // view's earlier item.
                View redPointView3 = findViewById(R.id.redPointView);
                if (redPointView3 != null) {
                    redPointView3.setVisibility(View.GONE);
                }
            }
            TextView textView2 = (TextView) findViewById(R.id.tvModeTitle);
            Intrinsics.checkExpressionValueIsNotNull(textView2, "tvModeTitle");
            String title;
            textView2.setText((bean == null || (title = bean.title) == null) ? "" : title);
            ImageView arrowView = (ImageView) findViewById(R.id.ivArrow);
            Intrinsics.checkExpressionValueIsNotNull(arrowView, "ivArrow");
            // The arrow shows only for mode ids 81, 102 and 103; every other id and a null item
            // hide it.
            arrowView.setVisibility((bean == null || bean.modeId != 81) ? (bean == null || bean.modeId != 102) ? (bean == null || bean.modeId != 103) ? View.GONE : View.VISIBLE : View.VISIBLE : View.VISIBLE);
        }
    }

    /**
     * The callback runs before the dot is cleared and the flag is saved. On the first tap, code in
     * the callback therefore still finds the flag false.
     */
    final void onClick(View view) {
        RoomModeItem current = this.bean;
        if (current != null) {
            Function1<? super RoomModeItem, Unit> listener = this.onItemClick;
            if (listener != null) {
                listener.invoke(current);
            }
            // The item is read again after the callback, because the callback may rebind this view
            // to another item. The dot and flag then follow the newly stored item, and a null item
            // ends here.
            RoomModeItem clicked = this.bean;
            if ((clicked == null || clicked.modeId != 81) && (clicked == null || clicked.modeId != 103)) {
                return;
            }
            View redPointView = findViewById(R.id.redPointView);
            if (redPointView != null) {
                redPointView.setVisibility(View.GONE);
            }
            ConfigStore configStore = ConfigStore.getDefault((Context) BaseApp.getContext());
            StringBuilder sb = new StringBuilder();
            sb.append(SP_KEY_PATTERN_TEMPLATE_CLICK);
            RoomModeItem roomModeItem2 = this.bean;
            // The item is non-null here, so the key ends with its mode id and matches the key
            // updateView reads.
            sb.append(roomModeItem2 != null ? Integer.valueOf(roomModeItem2.modeId) : null);
            configStore.putBoolean(sb.toString(), true);
        }
    }

    /**
     * Holds no state. The public constructor ignores its argument and only calls the private one.
     */
    public static final class Companion {
        private Companion() {
        }

        public Companion(Object marker) {
            this();
        }
    }
}
