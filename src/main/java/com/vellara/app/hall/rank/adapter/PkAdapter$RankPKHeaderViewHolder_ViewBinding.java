/*
 * Connects each view field of the rank list's header holder to its view in an inflated layout, and
 * later releases them. The constructor looks up each view by id inside `source` and stores it in
 * the matching `PkAdapter.RankPKHeaderViewHolder` field. `unbind` sets every one of those fields
 * back to null. The pair works as a one-shot cycle: bind once at construction, unbind at most
 * once.
 */
package com.vellara.app.hall.rank.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vellara.app.glide.GlideImageView;
import com.vellara.app.modules.hall.R;

public class PkAdapter$RankPKHeaderViewHolder_ViewBinding implements Unbinder {

    /**
     * The holder whose fields are filled. `unbind` sets this to null, and that null is how a
     * second `unbind` call is detected.
     */
    private PkAdapter.RankPKHeaderViewHolder target;

    /**
     * `source` must be the inflated header layout. Each lookup searches its view tree for the id
     * and throws if the id is absent or the view is not of the requested class. So a layout
     * missing any one of these views fails when the holder is created, not later when it is bound.
     * The quoted string names the field in that error message.
     */
    public PkAdapter$RankPKHeaderViewHolder_ViewBinding(PkAdapter.RankPKHeaderViewHolder target, View source) {
        this.target = target;

        // The field name and the id differ here: `iv_bottom_bg` is filled from `R.id.iv_bottom`.
        // Renaming either side must keep this mapping.
        target.iv_bottom_bg = Utils.findRequiredViewAsType(source, R.id.iv_bottom, "field 'iv_bottom_bg'", ImageView.class);
        target.iv_first_champion = Utils.findRequiredViewAsType(source, R.id.iv_first_champion, "field 'iv_first_champion'", ImageView.class);
        // The three head views are requested as `GlideImageView`, so the layout must use that
        // class for them. The adapter calls `with(...).load(...)` on these fields, which a plain
        // `ImageView` would not offer.
        target.iv_first_head = Utils.findRequiredViewAsType(source, R.id.iv_first_head, "field 'iv_first_head'", GlideImageView.class);
        target.fl_first_online = Utils.findRequiredViewAsType(source, R.id.fl_first_online, "field 'fl_first_online'", FrameLayout.class);
        target.iv_first_online = Utils.findRequiredViewAsType(source, R.id.iv_first_online, "field 'iv_first_online'", ImageView.class);
        target.tv_first_name = Utils.findRequiredViewAsType(source, R.id.tv_first_name, "field 'tv_first_name'", TextView.class);
        target.iv_first_type = Utils.findRequiredViewAsType(source, R.id.iv_first_type, "field 'iv_first_type'", ImageView.class);
        target.iv_second_champion = Utils.findRequiredViewAsType(source, R.id.iv_second_champion, "field 'iv_second_champion'", ImageView.class);
        target.iv_second_head = Utils.findRequiredViewAsType(source, R.id.iv_second_head, "field 'iv_second_head'", GlideImageView.class);
        target.fl_second_online = Utils.findRequiredViewAsType(source, R.id.fl_second_online, "field 'fl_second_online'", FrameLayout.class);
        target.iv_second_online = Utils.findRequiredViewAsType(source, R.id.iv_second_online, "field 'iv_second_online'", ImageView.class);
        target.tv_second_name = Utils.findRequiredViewAsType(source, R.id.tv_second_name, "field 'tv_second_name'", TextView.class);
        target.iv_second_type = Utils.findRequiredViewAsType(source, R.id.iv_second_type, "field 'iv_second_type'", ImageView.class);
        target.iv_third_champion = Utils.findRequiredViewAsType(source, R.id.iv_third_champion, "field 'iv_third_champion'", ImageView.class);
        target.iv_third_head = Utils.findRequiredViewAsType(source, R.id.iv_third_head, "field 'iv_third_head'", GlideImageView.class);
        target.fl_third_online = Utils.findRequiredViewAsType(source, R.id.fl_third_online, "field 'fl_third_online'", FrameLayout.class);
        target.iv_third_online = Utils.findRequiredViewAsType(source, R.id.iv_third_online, "field 'iv_third_online'", ImageView.class);
        target.tv_third_name = Utils.findRequiredViewAsType(source, R.id.tv_third_name, "field 'tv_third_name'", TextView.class);
        target.iv_third_type = Utils.findRequiredViewAsType(source, R.id.iv_third_type, "field 'iv_third_type'", ImageView.class);
        target.ll_second_value = Utils.findRequiredViewAsType(source, R.id.ll_second_value, "field 'll_second_value'", LinearLayout.class);
        target.tv_second_value = Utils.findRequiredViewAsType(source, R.id.tv_second_value, "field 'tv_second_value'", TextView.class);
        target.tv_first_value = Utils.findRequiredViewAsType(source, R.id.tv_first_value, "field 'tv_first_value'", TextView.class);
        target.ll_third_value = Utils.findRequiredViewAsType(source, R.id.ll_third_value, "field 'll_third_value'", LinearLayout.class);
        target.tv_third_value = Utils.findRequiredViewAsType(source, R.id.tv_third_value, "field 'tv_third_value'", TextView.class);
        target.iv_first_head_frame = Utils.findRequiredViewAsType(source, R.id.iv_first_head_frame, "field 'iv_first_head_frame'", ImageView.class);
        target.iv_second_head_frame = Utils.findRequiredViewAsType(source, R.id.iv_second_head_frame, "field 'iv_second_head_frame'", ImageView.class);
        target.iv_third_head_frame = Utils.findRequiredViewAsType(source, R.id.iv_third_head_frame, "field 'iv_third_head_frame'", ImageView.class);
        // These three fields use camel-case names but map to the snake-case ids `iv_first_pking`,
        // `iv_second_pking` and `iv_third_pking`.
        target.ivFirstPking = Utils.findRequiredViewAsType(source, R.id.iv_first_pking, "field 'ivFirstPking'", ImageView.class);
        target.ivSecondPking = Utils.findRequiredViewAsType(source, R.id.iv_second_pking, "field 'ivSecondPking'", ImageView.class);
        target.ivThirdPking = Utils.findRequiredViewAsType(source, R.id.iv_third_pking, "field 'ivThirdPking'", ImageView.class);
    }

    @Override
    public void unbind() {
        // Reading `target` into a local first lets `this.target` be cleared before the fields are.
        // A repeated call therefore hits the null check and throws `IllegalStateException` instead
        // of doing nothing.
        PkAdapter.RankPKHeaderViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling each view field drops the holder's references to the view tree. Any later access
        // to these fields through the holder yields null, so the holder must not be bound again
        // afterwards.
        target.iv_bottom_bg = null;
        target.iv_first_champion = null;
        target.iv_first_head = null;
        target.fl_first_online = null;
        target.iv_first_online = null;
        target.tv_first_name = null;
        target.iv_first_type = null;
        target.iv_second_champion = null;
        target.iv_second_head = null;
        target.fl_second_online = null;
        target.iv_second_online = null;
        target.tv_second_name = null;
        target.iv_second_type = null;
        target.iv_third_champion = null;
        target.iv_third_head = null;
        target.fl_third_online = null;
        target.iv_third_online = null;
        target.tv_third_name = null;
        target.iv_third_type = null;
        target.ll_second_value = null;
        target.tv_second_value = null;
        target.tv_first_value = null;
        target.ll_third_value = null;
        target.tv_third_value = null;
        target.iv_first_head_frame = null;
        target.iv_second_head_frame = null;
        target.iv_third_head_frame = null;
        target.ivFirstPking = null;
        target.ivSecondPking = null;
        target.ivThirdPking = null;
    }
}
