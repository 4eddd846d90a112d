/*
 * Non-cancelable dialog that shows an incoming best-friend application and sends the user's answer
 * to the intimate service. The constructor copies three values out of a gift item, inflates the
 * layout, then looks up, fills and wires the views in that order. Either button replies with the
 * stored applicant id and type, then closes the dialog.
 */
package com.vellara.app.user.ui.mewo.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.garradex.miya.service.intimate.IIntimateService;
import com.vellara.app.R;
import com.vellara.app.user.model.UserModels;
import com.dalvenix.core.service.ServiceCenter;

public class BestFriendApplyDialog extends Dialog implements View.OnClickListener {

    private long applicantId;
    private String applyMessage;
    private int applyType;

    private TextView titleText;
    private TextView messageText;
    private TextView cancelButton;
    private TextView submitButton;

    /**
     * The gift item carries the application: its id becomes the applicant id, its count the apply
     * type and its name the message shown.
     */
    public BestFriendApplyDialog(Context context, int themeResId, UserModels.GiftItem giftItem) {
        super(context, themeResId);
        applicantId = giftItem.getId();
        applyType = giftItem.getCount();
        applyMessage = giftItem.getName();
        initView(context);
    }

    public int getLayoutResId() {
        return R.layout.dialog_certification;
    }

    private void initView(Context context) {
        setContentView(View.inflate(context, getLayoutResId(), null));

        // Order matters, because bindData and bindListeners dereference the fields that findViews
        // assigns.
        findViews();
        bindData();
        bindListeners();
    }

    public void findViews() {
        titleText = findViewById(com.vellara.app.modules.user.R.id.tv_title);
        messageText = findViewById(com.vellara.app.modules.user.R.id.tv_message);
        cancelButton = findViewById(com.vellara.app.modules.user.R.id.tv_cancel);
        submitButton = findViewById(com.vellara.app.modules.user.R.id.tv_submit);
    }

    public void bindData() {
        titleText.setText("挚友申请");
        messageText.setText(applyMessage);
        cancelButton.setText("拒绝");
        submitButton.setText("接受");
        // Back presses and outside taps are both blocked, so the dialog closes only through one of
        // its two buttons.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    public void bindListeners() {
        cancelButton.setOnClickListener(this);
        submitButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == com.vellara.app.modules.user.R.id.tv_submit) {
            ServiceCenter.get(IIntimateService.class).replyApplyIntimate(applicantId, true, applyType);
        } else if (id == com.vellara.app.modules.user.R.id.tv_cancel) {
            ServiceCenter.get(IIntimateService.class).replyApplyIntimate(applicantId, false, applyType);
        }
        // Runs for every click routed here, after the reply for either button has been sent.
        dismiss();
    }
}
