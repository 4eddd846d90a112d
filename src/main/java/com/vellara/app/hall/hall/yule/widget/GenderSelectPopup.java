/*
 * Shows a popup of three tappable rows that report a choice code of 1, 2 or 3 to a registered
 * listener, and dims the host activity's window while it is open. initView, an override of the
 * base popup, inflates the layout, sizes the window and wires one click handler per row. toggleAt
 * opens or closes the popup against an anchor view, and dismiss restores full window opacity.
 * highlightItem marks the row that matches a code. The context must be an Activity, because the
 * popup changes that activity's window attributes.
 */
package com.vellara.app.hall.hall.yule.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.vellara.app.modules.hall.R;
import com.vellara.app.widgets.popup.BasePopupWindow;
import com.dalvenix.core.util.DensityUtil;

public class GenderSelectPopup extends BasePopupWindow {

    private RelativeLayout mAllLayout;
    private RelativeLayout mBoyLayout;
    private RelativeLayout mGirlLayout;
    GenderSelectListener mListener;
    Activity mActivity;

    public GenderSelectPopup(Context context) {
        super(context);
    }

    @Override
    protected void initView(Context context) {
        // The cast throws ClassCastException for any context that is not an Activity, and the
        // stored activity is used later for its window and resources.
        mActivity = (Activity) context;

        LayoutInflater inflater = (LayoutInflater) context.getApplicationContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Without an inflater no content is set and the three row fields stay null.
        if (inflater == null) {
            return;
        }
        View vGame;
        vGame = inflater.inflate(R.layout.community_dialog_sexy, null);
        setContentView(vGame);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Width wraps the content, while height is fixed at 164dp converted to pixels for this
        // context.
        setHeight(DensityUtil.dp2px(context, 164f));
        setFocusable(true);
        setOutsideTouchable(true);
        update();
        setBackgroundDrawable(new ColorDrawable(context.getResources().getColor(com.vellara.skin.R.color.transparent)));

        mAllLayout = (RelativeLayout) getContentView().findViewById(R.id.community_all_layout);
        mBoyLayout = (RelativeLayout) getContentView().findViewById(R.id.community_boy_layout);
        mGirlLayout = (RelativeLayout) getContentView().findViewById(R.id.community_girl_layout);

        // Codes are 1 for the all row, 2 for the boy row and 3 for the girl row, the same codes
        // highlightItem accepts. A click does not close the popup, so the listener must dismiss it
        // if needed.
        mAllLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onGenderSelected(GenderSelectPopup.this, 1);
                }
            }
        });
        mBoyLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onGenderSelected(GenderSelectPopup.this, 2);
                }
            }
        });
        mGirlLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onGenderSelected(GenderSelectPopup.this, 3);
                }
            }
        });
    }

    public void setGenderSelectListener(GenderSelectListener listener) {
        mListener = listener;
    }

    /**
     * Does nothing while the activity is finishing. Otherwise it shows the popup with positioning
     * arguments 2 and 4 and offsets of 0dp and 10dp, then dims the window to half opacity; if the
     * popup is already showing it dismisses it instead.
     */
    public void toggleAt(View view) {
        if (!mActivity.isFinishing()) {
            if (!isShowing()) {
                showAtAnchorView(view, 2,
                        4, DensityUtil.dp2px(view.getContext(), 0f),
                        DensityUtil.dp2px(view.getContext(), 10f));
                setWindowAlpha(0.5f);
            } else {
                dismiss();
            }
        }
    }

    /**
     * Sets the highlight background only on the row matching the code and never clears the other
     * rows. Codes other than 1, 2 and 3 change nothing.
     */
    public void highlightItem(int sex) {
        Drawable drawable = mActivity.getResources()
                .getDrawable(com.vellara.skin.R.drawable.community_dialog_sex_item_bg);
        if (sex == 2) {
            mBoyLayout.setBackground(drawable);
        } else if (sex == 1) {
            mAllLayout.setBackground(drawable);
        } else if (sex == 3) {
            mGirlLayout.setBackground(drawable);
        }
    }

    /**
     * Any dismissal that goes through this method restores the window alpha to 1, which undoes the
     * dimming from toggleAt.
     */
    @Override
    public void dismiss() {
        super.dismiss();
        setWindowAlpha(1f);
    }

    /**
     * The alpha is written into the activity window's attributes, so it affects the whole window
     * behind the popup.
     */
    private void setWindowAlpha(float alpha) {
        WindowManager.LayoutParams lp = mActivity.getWindow().getAttributes();
        lp.alpha = alpha; //0.0-1.0
        mActivity.getWindow().setAttributes(lp);
    }

    /**
     * The listener receives the popup itself, so it can dismiss it after handling the choice.
     */
    public interface GenderSelectListener {

        void onGenderSelected(BasePopupWindow popup, int gender);
    }


}
