/*
 * Binds GiftSendView's views by id and routes clicks on the send button, quantity row and intimate
 * record view to its handlers. The constructor does all the wiring, and unbind undoes it once.
 * Each clickable view is kept in a field so unbind can remove its listener.
 */
package com.vellara.app.gift.ui.send;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.vellara.app.gift.R;

public class GiftSendView_ViewBinding implements Unbinder {
    private GiftSendView target;

    private View btnSendView;
    private View llGiftNumView;
    private View intimateRecordView;

    public GiftSendView_ViewBinding(GiftSendView target, View view) {
        this.target = target;

        // Each required lookup fails with the quoted field name if the layout lacks the id.
        target.mGiftRightArrow = Utils.findRequiredViewAsType(view, R.id.gift_right_arrow, "field 'mGiftRightArrow'",
                ImageView.class);
        View view1 = Utils.findRequiredView(view, R.id.btn_send, "field 'mBtnSend' and method 'onBtnSendClicked'");
        target.mBtnSend = Utils.castView(view1, R.id.btn_send, "field 'mBtnSend'",
                Button.class);
        btnSendView = view1;
        // ButterKnife's debouncing listener adds its own guard against repeated clicks, separate
        // from the 300 ms filter inside the handler.
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onBtnSendClicked();
            }
        });

        target.mTvGiftNum = Utils.findRequiredViewAsType(view, R.id.tv_gift_num, "field 'mTvGiftNum'",
                TextView.class);
        view1 = Utils.findRequiredView(view, R.id.ll_gift_num, "field 'mLlGiftNum' and method 'onGiftNumClicked'");
        target.mLlGiftNum = Utils.castView(view1, R.id.ll_gift_num, "field 'mLlGiftNum'",
                LinearLayout.class);
        llGiftNumView = view1;
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onGiftNumClicked();
            }
        });

        view1 = Utils.findRequiredView(view, R.id.intimateRecordView, "field 'intimateRecordView' and method 'onIntimateRecordClicked'");
        target.intimateRecordView = view1;
        intimateRecordView = view1;
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onIntimateRecordClicked();
            }
        });
    }

    @Override
    public void unbind() {
        // A second unbind throws, because the first one clears target.
        GiftSendView target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.mGiftRightArrow = null;
        target.mBtnSend = null;
        target.mTvGiftNum = null;
        target.mLlGiftNum = null;
        target.intimateRecordView = null;

        // Listeners are removed so the views no longer hold handlers that call into the cleared
        // target.
        btnSendView.setOnClickListener(null);
        btnSendView = null;
        llGiftNumView.setOnClickListener(null);
        llGiftNumView = null;
        intimateRecordView.setOnClickListener(null);
        intimateRecordView = null;
    }
}
