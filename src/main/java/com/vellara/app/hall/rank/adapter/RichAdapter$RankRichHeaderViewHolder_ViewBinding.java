/*
 * Connects RichAdapter.RankRichHeaderViewHolder to the views of the podium header layout and
 * releases them again. The constructor looks up each view by id in the inflated view and stores it
 * in the holder's package-visible fields. All lookups happen at once, so a holder is either fully
 * wired or construction fails. unbind is the single release step and may run only once per
 * binding. RichAdapter's header holder reaches this class through ButterKnife.bind in its own
 * constructor, and the adapter's bind methods then read these fields directly.
 */
package com.vellara.app.hall.rank.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vellara.app.modules.hall.R;

public class RichAdapter$RankRichHeaderViewHolder_ViewBinding implements Unbinder {
    /**
     * Holder whose fields get filled. unbind sets this to null, which is how a second unbind call
     * is detected.
     */
    private RichAdapter.RankRichHeaderViewHolder target;

    /**
     * Each lookup searches source for the id and casts the view to the given class. ButterKnife's
     * Utils throws an IllegalStateException naming the quoted field if the id is absent or the
     * view has another type, so the layout must define all 25 ids.
     */
    public RichAdapter$RankRichHeaderViewHolder_ViewBinding(RichAdapter.RankRichHeaderViewHolder target, View source) {
        this.target = target;

        // The field is named iv_bottom_bg while the layout id is iv_bottom. The quoted field name
        // only appears in the failure message.
        target.iv_bottom_bg = Utils.findRequiredViewAsType(source, R.id.iv_bottom, "field 'iv_bottom_bg'", ImageView.class);
        target.iv_first_champion = Utils.findRequiredViewAsType(source, R.id.iv_first_champion, "field 'iv_first_champion'", ImageView.class);
        target.iv_first_head = Utils.findRequiredViewAsType(source, R.id.iv_first_head, "field 'iv_first_head'", ImageView.class);
        target.fl_first_online = Utils.findRequiredViewAsType(source, R.id.fl_first_online, "field 'fl_first_online'", FrameLayout.class);
        target.iv_first_online = Utils.findRequiredViewAsType(source, R.id.iv_first_online, "field 'iv_first_online'", ImageView.class);
        target.tv_first_name = Utils.findRequiredViewAsType(source, R.id.tv_first_name, "field 'tv_first_name'", TextView.class);
        target.iv_first_type = Utils.findRequiredViewAsType(source, R.id.iv_first_type, "field 'iv_first_type'", ImageView.class);
        target.iv_second_champion = Utils.findRequiredViewAsType(source, R.id.iv_second_champion, "field 'iv_second_champion'", ImageView.class);
        target.iv_second_head = Utils.findRequiredViewAsType(source, R.id.iv_second_head, "field 'iv_second_head'", ImageView.class);
        target.fl_second_online = Utils.findRequiredViewAsType(source, R.id.fl_second_online, "field 'fl_second_online'", FrameLayout.class);
        target.iv_second_online = Utils.findRequiredViewAsType(source, R.id.iv_second_online, "field 'iv_second_online'", ImageView.class);
        target.tv_second_name = Utils.findRequiredViewAsType(source, R.id.tv_second_name, "field 'tv_second_name'", TextView.class);
        target.iv_second_type = Utils.findRequiredViewAsType(source, R.id.iv_second_type, "field 'iv_second_type'", ImageView.class);
        target.iv_third_champion = Utils.findRequiredViewAsType(source, R.id.iv_third_champion, "field 'iv_third_champion'", ImageView.class);
        target.iv_third_head = Utils.findRequiredViewAsType(source, R.id.iv_third_head, "field 'iv_third_head'", ImageView.class);
        target.fl_third_online = Utils.findRequiredViewAsType(source, R.id.fl_third_online, "field 'fl_third_online'", FrameLayout.class);
        target.iv_third_online = Utils.findRequiredViewAsType(source, R.id.iv_third_online, "field 'iv_third_online'", ImageView.class);
        target.tv_third_name = Utils.findRequiredViewAsType(source, R.id.tv_third_name, "field 'tv_third_name'", TextView.class);
        target.iv_third_type = Utils.findRequiredViewAsType(source, R.id.iv_third_type, "field 'iv_third_type'", ImageView.class);

        // These three value rows and their texts are what RichAdapter shows or hides by rankType
        // and fills with the formatted score.
        target.ll_second_value = Utils.findRequiredViewAsType(source, R.id.ll_second_value, "field 'll_second_value'", LinearLayout.class);
        target.ll_first_value = Utils.findRequiredViewAsType(source, R.id.ll_first_value, "field 'll_first_value'", LinearLayout.class);
        target.tv_first_value = Utils.findRequiredViewAsType(source, R.id.tv_first_value, "field 'tv_first_value'", TextView.class);
        target.tv_second_value = Utils.findRequiredViewAsType(source, R.id.tv_second_value, "field 'tv_second_value'", TextView.class);
        target.ll_third_value = Utils.findRequiredViewAsType(source, R.id.ll_third_value, "field 'll_third_value'", LinearLayout.class);
        target.tv_third_value = Utils.findRequiredViewAsType(source, R.id.tv_third_value, "field 'tv_third_value'", TextView.class);
    }

    @Override
    public void unbind() {
        // The target is copied and the field nulled before any clearing, so a repeated call sees
        // null and throws instead of running twice.
        RichAdapter.RankRichHeaderViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling every view reference makes the holder drop its hold on the view tree. After
        // this, any read of these fields from RichAdapter gets null.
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
        target.ll_first_value = null;
        target.tv_first_value = null;
        target.tv_second_value = null;
        target.ll_third_value = null;
        target.tv_third_value = null;
    }
}
