/*
 * Rebuilds a row of order buttons from the adapter each time refreshButtons runs. It clears the
 * old children, has the adapter create one view per OrderButton, sizes each view and wires its
 * click, then hides the row if nothing was added. A single button fills the row, and several
 * buttons share it. A click either goes through this view's own setConfirmButton and
 * onButtonClicked path or, when handleClickActionOutside is set, straight to the adapter's
 * onButtonSelected.
 */
package com.vellara.app.widgets.buttonsview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.dalvenix.core.util.DensityUtil;

import proto.nano.CommentProtos;

/**
 * 订单详情界面的按钮布局
 */
public class DetailButtonsView extends ButtonsView {

    public DetailButtonsView(Context context) {
        this(context, null);
    }

    public DetailButtonsView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DetailButtonsView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void refreshButtons() {
        // An adapter is a precondition, and refreshing without one throws instead of leaving a
        // stale row.
        if (buttonAdapter == null) {
            throw new RuntimeException("buttonsView must need a adapter !!!");
        }
        try {
            final CommentProtos.OrderButton[] buttons = buttonAdapter.getButtons();
            // A null array hides the row and returns before removeAllViews, so earlier buttons
            // stay as hidden children. An empty array instead clears them and is hidden by the
            // child-count check below.
            if (buttons == null) {
                setVisibility(GONE);
                return;
            }
            removeAllViews();
            int size = buttons.length;

            for (int i = 0; i < size; i++) {
                final CommentProtos.OrderButton btn = buttons[i];
                final View buttonView = buttonAdapter.createButtonView(btn, getContext(), i);
                int width = LinearLayout.LayoutParams.MATCH_PARENT;
                float weight = 0f;
                if (size > 1) {
                    // With several buttons, each gets an equal share of the last laid-out width
                    // minus 10dp. For example, 1080px wide, 3 buttons and 10dp = 30px at density 3
                    // gives 330px each. Before the first layout, equal weights share the row.
                    if (getWidth() > 0) {
                        width = getWidth() / size - DensityUtil.dip2px(getContext(), 10f);
                    } else {
                        width = 0;
                        weight = 1f;
                    }
                }
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width, LinearLayout.LayoutParams.MATCH_PARENT, weight);
                // Every button after the first sits 19dp from its neighbour, and the first has no
                // left margin.
                if (i != 0) {
                    params.leftMargin = DensityUtil.dip2px(getContext(), 19f);
                }
                buttonView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The flag is read at click time, so changing it after a refresh affects
                        // buttons already shown.
                        if (!handleClickActionOutside) {
                            setConfirmButton(btn);
                            DetailButtonsView.this.onButtonClicked(btn, buttonView);
                        } else if (buttonAdapter != null) {
                            buttonAdapter.onButtonSelected(btn);
                        }
                    }
                });
                addView(buttonView, params);
            }
            if (getChildCount() == 0) {
                setVisibility(GONE);
            } else {
                setVisibility(VISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
