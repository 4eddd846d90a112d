package com.fenlario.module.hallpage.widget;

import android.content.Context;
import android.widget.TextView;

import com.fenlario.module.hallpage.base.BaseHallCardFactory;
import com.fenlario.module.hallpage.hallapi.api.bean.HallModBean;

/**
 * The label row (icon, title, "more") of a card built by a hall card factory.
 */
public class HallCareMoreView extends CommonLabelView {

    /** The "more" text of the label row. */
    public final TextView moreTextView;

    public HallCareMoreView(Context context) {
        super(context);
        moreTextView = (TextView) moreLayout.getChildAt(0);
    }

    public void bind(HallModBean bean, BaseHallCardFactory.CardViewHolder holder) {
        bind(bean, holder.contentView);
    }

    public void setLabelNameColor(int color) {
        labelText.setTextColor(color);
    }

    public interface MoreClickedListener extends OnMoreClickListener {
    }
}
