/*
 * Looks up each view of a fans row by id within the given source view and stores it into the
 * matching field of the view holder. unbind only forgets the holder, and a second unbind throws.
 */
package com.vellara.app.im.ui.fans;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vellara.app.im.R;

/** The fans row's ButterKnife binding, for FansAdapter.FansViewHolder's @BindView fields. */
public final class FansAdapter$FansViewHolder_ViewBinding implements Unbinder {
    private FansAdapter.FansViewHolder target;

    public FansAdapter$FansViewHolder_ViewBinding(FansAdapter.FansViewHolder target, View source) {
        this.target = target;
        // If an id is missing from the row layout or its view has another type,
        // findRequiredViewAsType fails with the quoted field name, so a layout change shows up as
        // soon as a row is bound.
        target.iv_wealth = Utils.findRequiredViewAsType(source, R.id.iv_wealth, "field 'iv_wealth'", ImageView.class);
        target.descTv = Utils.findRequiredViewAsType(source, R.id.people_desc_tv, "field 'descTv'", TextView.class);
        target.headIv = Utils.findRequiredViewAsType(source, R.id.people_head_iv, "field 'headIv'", ImageView.class);
        target.iv_charm = Utils.findRequiredViewAsType(source, R.id.iv_charm, "field 'iv_charm'", ImageView.class);
        target.nameTv = Utils.findRequiredViewAsType(source, R.id.people_name_tv, "field 'nameTv'", TextView.class);
        target.tv_online_status = Utils.findRequiredViewAsType(source, R.id.tv_online_status, "field 'tv_online_status'", TextView.class);
        // The field named addIv is bound to tv_relation as a TextView, so the view with that id in
        // the layout must be a TextView.
        target.addIv = Utils.findRequiredViewAsType(source, R.id.tv_relation, "field 'addIv'", TextView.class);
    }

    @Override
    public void unbind() {
        // Nulling target makes a repeated unbind throw. The holder's fields keep their views,
        // since none of them are cleared here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;
    }
}
