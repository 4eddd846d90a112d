/*
 * Builds a vertical timeline of complaint-review status rows. setStatusItems stores a copy of the
 * items and the active step, removes every existing row and calls renderItems, so each call
 * rebuilds the whole list. renderItems inflates one row for each of the first activeStep items. It
 * fills in the time, sets which connector lines and dot are visible, and hands the two status text
 * views to applyStatusStyle, which picks an icon and two strings from the numeric status code. Any
 * exception thrown while rendering is caught and printed, and the rows added before it stay on
 * screen.
 */
package com.vellara.app.order.ui.appeal;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import com.dalsarel.util.TimeFormatter;
import com.vellara.app.order.R;
import com.vellara.app.widgets.button.GradientButton;
import com.dalvenix.core.util.DensityUtil;

import app.proto.OrderProto;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * 投诉审核状态
 */
public final class OrderAppealStatusView extends LinearLayout {

    /**
     * Vertical orientation stacks the inflated rows from top to bottom in the order of the items.
     */
    public OrderAppealStatusView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    /**
     * Holds the items from the latest setStatusItems call. The list is cleared and refilled on
     * every call, so no rows from earlier data survive.
     */
    private ArrayList<OrderProto.StatusItem> items = new ArrayList<>();
    /**
     * Number of leading items that get a row. With the default of -1 no item passes the filter in
     * renderItems, so nothing is shown until setStatusItems is called with a positive step.
     */
    private int activeStep = -1;

    /**
     * A null or empty array leaves the list empty, so only the old rows are removed. Views are
     * removed before rendering, so repeated calls never stack duplicate rows.
     */
    public void setStatusItems(OrderProto.StatusItem[] statusItems, int activeStep) {
        this.activeStep = activeStep;
        items.clear();
        if (!(statusItems == null || statusItems.length == 0)) {
            items.addAll(Arrays.asList(statusItems));
        }
        try {
            removeAllViews();
            renderItems();
        } catch (Exception e2) {
            e2.printStackTrace();
        }
    }

    /**
     * index counts from 1, so index - 1 is the zero-based position. For example, with 4 items and
     * activeStep 2, only the rows at positions 0 and 1 are built.
     */
    private void renderItems() {
        int index = 0;
        for (Object o : items) {
            index++;
            OrderProto.StatusItem item = (OrderProto.StatusItem) o;
            // only the first activeStep entries are shown
            if (index - 1 >= activeStep) {
                continue;
            }
            // Inflating with attachToRoot false gives the row layout params from this LinearLayout
            // without adding it yet. The row is added explicitly once it is fully configured.
            View itemView = LayoutInflater.from(getContext()).inflate(R.layout.order_appeal_status_item, this, false);
            View tvTime = itemView.findViewById(R.id.tvTime);
            ((TextView) tvTime).setText(TimeFormatter.format(item.time, "yyyy/MM/dd\nHH:mm"));
            View viewLineUp = itemView.findViewById(R.id.viewLineUp);
            GradientButton buttonPoint = itemView.findViewById(R.id.gbPoint);
            GradientButton buttonPointInner = itemView.findViewById(R.id.gbPointInner);
            // The first row hides its upper connector because nothing lies above it. Every later
            // row hides the outer dot and tints the inner dot, so only the first row shows the
            // full dot.
            if (index - 1 == 0) {
                viewLineUp.setVisibility(View.INVISIBLE);
            } else {
                viewLineUp.setVisibility(View.VISIBLE);
                buttonPoint.setVisibility(View.INVISIBLE);
                buttonPointInner.setBackgroundColorRes(com.vellara.skin.R.color.color_59FF6451);
            }
            View viewLineDown = itemView.findViewById(R.id.viewLineDown);
            // When activeStep is 1 or there is a single item, the lower line stays visible.
            // Otherwise it is hidden on the last shown row or the last item, whichever comes
            // first. For example, activeStep 3 with 5 items hides it only at position 2, and
            // activeStep 5 with 3 items hides it at position 2 because that is the last item.
            if (activeStep == 1 || items.size() == 1) {
                viewLineDown.setVisibility(View.VISIBLE);
            } else if (index - 1 == activeStep - 1 || index - 1 == items.size() - 1) {
                viewLineDown.setVisibility(View.INVISIBLE);
            } else {
                viewLineDown.setVisibility(View.VISIBLE);
            }
            // Status text and icon are applied after the line and dot setup and before the row is
            // attached.
            applyStatusStyle(item.status, (TextView) itemView.findViewById(R.id.tvStatus), (TextView) itemView.findViewById(R.id.tvStatusDesc));
            addView(itemView);
        }
        // Asks for a new layout pass once all rows are added.
        requestLayout();
    }

    /**
     * Every case loads its icon and gives it 16 dp square bounds, because setCompoundDrawables
     * draws a drawable at its own bounds. Codes 1 and 5 use the submit icon, 2 and 8 the revoke
     * icon, 3 and 6 the select icon, and 4 and 7 the fail icon. Codes 5 to 8 use the strings
     * ending in 2. A code outside 1 to 8 leaves both text views as inflated.
     */
    private void applyStatusStyle(int status, TextView tvStatus, TextView tvStatusDesc) {
        switch (status) {
            case 1:
                Resources resources = getContext().getResources();
                Drawable dr = ResourcesCompat.getDrawable(resources, com.vellara.skin.R.drawable.order_icon_appeal_submit, null);
                // If the drawable cannot be loaded, null is passed on and the status text shows no
                // left icon.
                if (dr != null) {
                    dr.setBounds(0, 0, DensityUtil.dip2px(getContext(), 16f), DensityUtil.dip2px(getContext(), 16f));
                }
                tvStatus.setCompoundDrawables(dr, null, null, null);
                tvStatus.setText(getContext().getString(com.vellara.skin.R.string.order_appeal_has_submit));
                tvStatusDesc.setText(getContext().getString(com.vellara.skin.R.string.order_appeal_submit_desc));
                break;
            case 2:
                Resources resources2 = getContext().getResources();
                Drawable dr2 = ResourcesCompat.getDrawable(resources2, com.vellara.skin.R.drawable.order_icon_appeal_revoke, null);
                if (dr2 != null) {
                    dr2.setBounds(0, 0, DensityUtil.dip2px(getContext(), 16f), DensityUtil.dip2px(getContext(), 16f));
                }
                tvStatus.setCompoundDrawables(dr2, null, null, null);
                tvStatus.setText(getContext().getString(com.vellara.skin.R.string.order_appeal_has_remove));
                tvStatusDesc.setText(getContext().getString(com.vellara.skin.R.string.order_appeal_remove_desc));
                break;
            case 3:
                Resources resources3 = getContext().getResources();
                Drawable dr3 = ResourcesCompat.getDrawable(resources3, com.vellara.skin.R.drawable.dispatch_popup_btn_select, null);
                if (dr3 != null) {
                    dr3.setBounds(0, 0, DensityUtil.dip2px(getContext(), 16f), DensityUtil.dip2px(getContext(), 16f));
                }
                tvStatus.setCompoundDrawables(dr3, null, null, null);
                tvStatus.setText(getContext().getString(com.vellara.skin.R.string.order_appeal_success));
                tvStatusDesc.setText(getContext().getString(com.vellara.skin.R.string.order_appeal_succes_desc));
                break;
            case 4:
                Resources resources4 = getContext().getResources();
                Drawable dr4 = ResourcesCompat.getDrawable(resources4, com.vellara.skin.R.drawable.order_icon_appeal_fail, null);
                if (dr4 != null) {
                    dr4.setBounds(0, 0, DensityUtil.dip2px(getContext(), 16f), DensityUtil.dip2px(getContext(), 16f));
                }
                tvStatus.setCompoundDrawables(dr4, null, null, null);
                tvStatus.setText(getContext().getString(com.vellara.skin.R.string.order_appeal_fail));
                tvStatusDesc.setText(getContext().getString(com.vellara.skin.R.string.order_appeal_fail_desc));
                break;
            case 5:
                Resources resources5 = getContext().getResources();
                Drawable dr5 = ResourcesCompat.getDrawable(resources5, com.vellara.skin.R.drawable.order_icon_appeal_submit, null);
                if (dr5 != null) {
                    dr5.setBounds(0, 0, DensityUtil.dip2px(getContext(), 16f), DensityUtil.dip2px(getContext(), 16f));
                }
                tvStatus.setCompoundDrawables(dr5, null, null, null);
                tvStatus.setText(getContext().getString(com.vellara.skin.R.string.order_appeal_has_submit2));
                tvStatusDesc.setText(getContext().getString(com.vellara.skin.R.string.order_appeal_submit_desc2));
                break;
            case 6:
                Resources resources6 = getContext().getResources();
                Drawable dr6 = ResourcesCompat.getDrawable(resources6, com.vellara.skin.R.drawable.dispatch_popup_btn_select, null);
                if (dr6 != null) {
                    dr6.setBounds(0, 0, DensityUtil.dip2px(getContext(), 16f), DensityUtil.dip2px(getContext(), 16f));
                }
                tvStatus.setCompoundDrawables(dr6, null, null, null);
                tvStatus.setText(getContext().getString(com.vellara.skin.R.string.order_appeal_success2));
                tvStatusDesc.setText(getContext().getString(com.vellara.skin.R.string.order_appeal_succes_desc2));
                break;
            case 7:
                Resources resources7 = getContext().getResources();
                Drawable dr7 = ResourcesCompat.getDrawable(resources7, com.vellara.skin.R.drawable.order_icon_appeal_fail, null);
                if (dr7 != null) {
                    dr7.setBounds(0, 0, DensityUtil.dip2px(getContext(), 16f), DensityUtil.dip2px(getContext(), 16f));
                }
                tvStatus.setCompoundDrawables(dr7, null, null, null);
                tvStatus.setText(getContext().getString(com.vellara.skin.R.string.order_appeal_fail2));
                tvStatusDesc.setText(getContext().getString(com.vellara.skin.R.string.order_appeal_fail_desc2));
                break;
            case 8:
                Resources resources8 = getContext().getResources();
                Drawable dr8 = ResourcesCompat.getDrawable(resources8, com.vellara.skin.R.drawable.order_icon_appeal_revoke, null);
                if (dr8 != null) {
                    dr8.setBounds(0, 0, DensityUtil.dip2px(getContext(), 16f), DensityUtil.dip2px(getContext(), 16f));
                }
                tvStatus.setCompoundDrawables(dr8, null, null, null);
                tvStatus.setText(getContext().getString(com.vellara.skin.R.string.order_appeal_has_remove2));
                tvStatusDesc.setText(getContext().getString(com.vellara.skin.R.string.order_appeal_remove_desc2));
                return;
        }
    }
}
