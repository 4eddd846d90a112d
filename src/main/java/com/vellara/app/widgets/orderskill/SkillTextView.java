/*
 * Shows a horizontal row of skill labels, one per skill id given to setSkillIds. Each id is looked
 * up through the order host's setting manager, the matches are kept in items, and SkillAdapter
 * inflates one TextView per entry, colouring its text and rounded background from the skill's
 * checked colours. SpacingItemDecoration puts a fixed gap to the right of each label. The adapter
 * reads items directly, so items should only change together with a notifyDataSetChanged call.
 */
package com.vellara.app.widgets.orderskill;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.proto.OrderProto;

import com.vellara.app.R;
import com.vellara.app.common.color.ColorUtil;
import com.dalvenix.core.util.DensityUtil;
import com.dalvenix.core.service.ServiceLocator;
import com.vellara.app.order.OrderHost;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public final class SkillTextView extends RecyclerView {
    /**
     * Skills currently shown, in the order of the ids passed to setSkillIds; SkillAdapter indexes
     * this list by position.
     */
    private final List<OrderProto.UncertifiedSkill> items;
    private final SkillAdapter adapter;

    /**
     * Replaces the whole list: ids whose lookup returns null are dropped, so the row can hold
     * fewer labels than ids, and an empty list clears the row.
     */
    public final void setSkillIds(List<Integer> list) {
        Intrinsics.checkParameterIsNotNull(list, "skillIds");
        this.items.clear();
        for (Integer id : list) {
            OrderProto.UncertifiedSkill skill = ServiceLocator.get(OrderHost.class).getSettingMgr().findSkill(id);
            if (skill != null) this.items.add(skill);
        }
        // A full refresh is used because the list was rebuilt in place rather than changed item by
        // item.
        this.adapter.notifyDataSetChanged();
    }

    /**
     * Empty or null colour strings fall back to a fixed grey, so parseColor always gets a value.
     */
    private final String normalizeColor(String string) {
        return TextUtils.isEmpty((CharSequence) string) ? "#AFAFAF" : string;
    }

    /**
     * Builds a solid fill with 3dp rounded corners in the given colour; it is a filled shape, not
     * a stroke.
     */
    private final GradientDrawable createBorderDrawable(Context context, String color) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setCornerRadius(DensityUtil.dp2px(context, 3.0F));
        drawable.setColor(ColorUtil.parseColor(color));
        return drawable;
    }

    public SkillTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.items = new ArrayList<>();
        this.adapter = new SkillAdapter();
        Intrinsics.checkParameterIsNotNull(context, "context");
        // Orientation 0 is horizontal, and the layout is not reversed.
        this.setLayoutManager((RecyclerView.LayoutManager)(new LinearLayoutManager(context, 0, false)));
        this.addItemDecoration((RecyclerView.ItemDecoration)(new SkillTextView.SpacingItemDecoration()));
        this.setAdapter((RecyclerView.Adapter)this.adapter);
    }

    // Kotlin default-arguments constructor: bits of mask mark the omitted arguments.
    public SkillTextView(Context context, AttributeSet attrs, int defStyle, int mask, Object marker) {
        // Bit 2 set means attrs was omitted and becomes null; bit 4 set means defStyle was omitted
        // and becomes 0.
        this(context, (mask & 2) != 0 ? (AttributeSet)null : attrs, (mask & 4) != 0 ? 0 : defStyle);
    }

    public SkillTextView(Context context) {
        // Mask 6 sets both bits, so attrs is null and defStyle is 0.
        this(context, (AttributeSet)null, 0, 6, (Object)null);
    }

    public SkillTextView(Context context, AttributeSet attrs) {
        // Mask 4 keeps attrs and defaults only defStyle to 0.
        this(context, attrs, 0, 4, (Object)null);
    }

    public final class SpacingItemDecoration extends RecyclerView.ItemDecoration {
        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            Intrinsics.checkParameterIsNotNull(outRect, "outRect");
            Intrinsics.checkParameterIsNotNull(view, "view");
            Intrinsics.checkParameterIsNotNull(parent, "parent");
            Intrinsics.checkParameterIsNotNull(state, "state");
            // Adds a 5dp right gap after every item, including the last one.
            outRect.set(0, 0, DensityUtil.dp2px(parent.getContext(), 5.0F), 0);
        }
    }

    public final class SkillAdapter extends RecyclerView.Adapter<SkillVH> {
        @Override
        public void onBindViewHolder(SkillVH holder, int position) {
            bindItem(holder, position);
        }

        @Override
        public SkillVH onCreateViewHolder(ViewGroup parent, int viewType) {
            return inflateItemView(parent, viewType);
        }

        public SkillVH inflateItemView(ViewGroup parent, int viewType) {
            Intrinsics.checkParameterIsNotNull(parent, "parent");
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.common_order_skill_text_view, parent, false);
            Intrinsics.checkExpressionValueIsNotNull(itemView, "LayoutInflater.from(pare\u2026text_view, parent, false)");
            return new SkillVH(itemView);
        }

        /**
         * Only a TextView root gets styled; any other root is left as inflated.
         */
        public void bindItem(SkillVH holder, int position) {
            Intrinsics.checkParameterIsNotNull(holder, "holder");
            OrderProto.UncertifiedSkill skill = SkillTextView.this.items.get(position);
            if (holder.itemView instanceof TextView) {
                TextView itemTextView = (TextView) holder.itemView;
                // Text colour comes from textCheckedColor and the background from
                // borderCheckedColor, each falling back to grey when empty.
                itemTextView.setTextColor(ColorUtil.parseColor(SkillTextView.this.normalizeColor(skill.textCheckedColor)));
                View itemView = holder.itemView;

                Intrinsics.checkExpressionValueIsNotNull(itemView, "holder.itemView");
                itemView.setBackground((Drawable) SkillTextView.this.createBorderDrawable(itemView.getContext(), SkillTextView.this.normalizeColor(skill.borderCheckedColor)));
                itemView = holder.itemView;

                Intrinsics.checkExpressionValueIsNotNull(itemView, "holder.itemView");
                ((TextView) itemView).setText((CharSequence) skill.name);
            }
        }

        @Override
        public int getItemCount() {
            return SkillTextView.this.items.size();
        }
    }

    public final class SkillVH extends RecyclerView.ViewHolder {
        public SkillVH(View itemView) {
            super(itemView);
            Intrinsics.checkParameterIsNotNull(itemView, "itemView");
        }
    }
}
