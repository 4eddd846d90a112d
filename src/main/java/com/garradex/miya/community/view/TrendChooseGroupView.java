/*
 * Compound view with two text lines. setDefaultContent fills the top line from a skin string and
 * the lower line from a group, and shows the lower line; setChooseContent replaces the top text
 * and hides the lower line. The constructor inflates the layout into this view and lets
 * ButterKnife fill both TextView fields, so the text methods work only after construction.
 */
package com.garradex.miya.community.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garradex.miya.community.R;


import proto.community.CommunityMsgProto;

public final class TrendChooseGroupView extends RelativeLayout {
    /**
     * Assigned by TrendChooseGroupView_ViewBinding during the constructor, and set to null again
     * by unbind.
     */
    @BindView(R.id.choose_content)
    public TextView chooseGroup;
    @BindView(R.id.default_content)
    public TextView defaultGroup;

    public final TextView getChooseGroup() {
        return this.chooseGroup;
    }

    public final void setChooseGroup( TextView chooseGroup) {
        this.chooseGroup = chooseGroup;
    }

    public final TextView getDefaultGroup() {
        return this.defaultGroup;
    }

    public final void setDefaultGroup( TextView defaultGroup) {
        this.defaultGroup = defaultGroup;
    }

    /**
     * group and its groupName must be non-null, since length() is called on the name directly; an
     * empty name shows the unlimited-group string instead.
     */
    public final void setDefaultContent( CommunityMsgProto.CommunityGroup group) {
        TextView textView = this.chooseGroup;
        textView.setText( this.getResources().getString(com.vellara.skin.R.string.trend_choose_send));
        CharSequence groupName = group.groupName;
        if (groupName.length() == 0) {
            textView = this.defaultGroup;
            textView.setText(this.getResources().getString(com.vellara.skin.R.string.choose_group_unlimited));
        } else {
            textView = this.defaultGroup;
            textView.setText(group.groupName);
        }

        textView = this.defaultGroup;

        textView.setVisibility(View.VISIBLE);
    }

    /**
     * The lower line becomes GONE, not INVISIBLE, so the layout no longer keeps room for it;
     * setDefaultContent makes it visible again.
     */
    public final void setChooseContent( String str) {
        TextView textView = this.chooseGroup;

        textView.setText(str);
        textView = this.defaultGroup;

        textView.setVisibility(View.GONE);
    }

    public TrendChooseGroupView( Context context,  AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        View view = LayoutInflater.from(context).inflate(R.layout.trend_choose_group_view, this);
        // Binding uses the returned view, which is this view itself, because inflate with a parent
        // attaches to and returns that parent.
        ButterKnife.bind(this, view);
    }

    // default-argument constructor: bits 2 and 4 of mask select the defaults for attrs and defStyleAttr
    public TrendChooseGroupView( Context context,  AttributeSet attrs, int defStyleAttr, int mask,  Object marker) {
        this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : defStyleAttr);
    }

    public TrendChooseGroupView( Context context) {
        this(context, (AttributeSet)null, 0, 6, (Object)null);
    }

    public TrendChooseGroupView( Context context,  AttributeSet attrs) {
        this(context, attrs, 0, 4, (Object)null);
    }
}
