/*
 * Dialog for exchanging the user's ticket balance through the pay manager's Giftcertificate call.
 * onUpdate reads the balance from the user session and pre-fills both the amount field and the
 * matching display with it. It then attaches a watcher that clamps typed amounts to the balance
 * and wires the confirm and cancel buttons. refreshPasswordState sets hasPassword from the pay
 * manager, and confirm reads that flag to decide whether a six-character password is required. The
 * state is refreshed inside onUpdate before any click can happen.
 */
package com.vellara.app.gift.view;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garradex.miya.service.pay.IPayService;
import com.garradex.miya.service.user.IUserService;
import com.dalsarel.KerryApp;
import com.vellara.app.gift.R;
import com.vellara.app.widgets.dialog.DialogHolder;
import com.vellara.app.widgets.dialog.ShowDialog;
import com.dalvenix.core.log.Logger;
import com.dalvenix.core.service.ServiceLocator2;
import com.dalvenix.core.ui.ToastUtils;

public class GiftExchangeDialog extends ShowDialog {
    private TextView sureBtn;
    private TextView cancelBtn;
    private EditText passwordEt;
    private EditText diamondInput;
    private TextView goldTv;//数量，默认是图钻数量
    /**
     * Balance kept as text; the watcher and confirm handler parse it back for every comparison.
     */
    private String userTicket;//图钻数量
    /**
     * Set only by refreshPasswordState and unboxed by the confirm handler.
     */
    private Boolean hasPassword;//是否设置密码。
    private int maxLength;
    private TextView addPasswordTv; //设置密码按钮
    private RelativeLayout passwordLine;//密码分割线
    //获取布局 id
    @Override
    public int getLayoutResId() {
        return R.layout.gift_dialog_exchange;
    }
    protected GiftExchangeDialog() {
        super(null);
    }

    @Override
    public void onUpdate(DialogHolder dialogHolder) {
        sureBtn = (TextView) findViewById(R.id.sure_btn);
        cancelBtn = (TextView) findViewById(R.id.cancel_btn);
        passwordEt = (EditText) findViewById(R.id.password_ET);

        //获取用户数据
        IUserService userService = ServiceLocator2.getService(IUserService.class);
        userTicket = String.valueOf(userService.getUserSession().getMasterProfile().getTicket());

        maxLength = 32;

        addPasswordTv = (TextView)findViewById(R.id.add_passwordTv);
        addPasswordTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });

        passwordLine  = (RelativeLayout)findViewById(R.id.password_line);

        diamondInput = (EditText)findViewById(R.id.input_diamond);//图钻数量
        goldTv = (TextView)findViewById(R.id.input_gold);//金币数量
        diamondInput.setText(""+userTicket);
        // The balance is written, read back and parsed so the display shows the same number as the
        // field. This parse throws if the balance text is not a valid int.
        int zmdSize = Integer.parseInt(diamondInput.getText().toString());
        goldTv.setText(""+zmdSize);
        diamondInput.setText(userTicket);
        diamondInput.setFocusable(true);
        diamondInput.setFocusableInTouchMode(true);
        diamondInput.requestFocus();

        diamondInput.addTextChangedListener(new TextWatcher() {//输入文字变换
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Clamps the entry to the balance. With a balance of 120, typing 150 replaces the
                // text with "120" and puts the cursor at its end. Non-numeric or over-long input
                // parses to MAX_VALUE, so it is clamped too. The nested setText re-enters this
                // watcher, but the second pass finds 120 not greater than 120 and stops.
                String inputNum = diamondInput.getText().toString();
                if (!TextUtils.isEmpty(inputNum) && !TextUtils.isEmpty(userTicket)) {
                    int inputEd;
                    try {
                        inputEd = Integer.parseInt(inputNum);
                    } catch (NumberFormatException e) {
                        inputEd = Integer.MAX_VALUE;
                    }
                    if (inputEd > Integer.parseInt(userTicket)) {
                        diamondInput.setText(userTicket + "");
                        int wd = userTicket.length();
                        diamondInput.setSelection(wd);
                    }
                }
            }
        });
        refreshPasswordState();

        //确认
        sureBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    String inputZMD = diamondInput.getText().toString();//用户输入的图钻数量
                    // Empty, zero and above-balance amounts all show the same prompt and send
                    // nothing.
                    if (TextUtils.isEmpty(inputZMD)) {
                        ToastUtils.show3(KerryApp.getString(com.vellara.skin.R.string.income_prompt9));
                        return;
                    } else {
                        int inPutValue = Integer.parseInt(inputZMD);
                        if (inPutValue > Integer.parseInt(userTicket) || inPutValue == 0) {
                            ToastUtils.show3(KerryApp.getString(com.vellara.skin.R.string.income_prompt9));
                            return;
                        }
                        String definePassword = "";
                        // With a password set, the field must hold exactly six characters. Without
                        // one, an empty password string is sent.
                        if (hasPassword) {
                            Editable editabled = passwordEt.getText();
                            int len = editabled.length();
                            if (len != 6) {
                                ToastUtils.show3("请输入6位密码");
                                return;
                            }
                            definePassword = passwordEt.getText().toString();
                        }
                        ServiceLocator2.getService(IPayService.class).getPayManager().Giftcertificate(inPutValue, definePassword);

                    }



                } catch (Exception e) {
                    e.printStackTrace();
                    Logger.d("GiftExchangeDialog", "exchange error %s", e.getMessage());
                }
            }
        });
        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
    /**
     * Can be called again after the user sets a password, so the field and button reflect the
     * current state. Enabling the field and hiding the set-password button go together with
     * hasPassword = true, and the reverse for false.
     */
    public void refreshPasswordState() {
        IPayService payService = ServiceLocator2.getService(IPayService.class);
        boolean isHadedExchangePassword = payService.getPayManager().isHadedExchangePassword();
        Logger.info("GiftExchangeDialog", "isHadExchangePassword %b", isHadedExchangePassword);
        if (isHadedExchangePassword) {
            passwordEt.setEnabled(true);
            addPasswordTv.setVisibility(View.GONE);
            hasPassword = true;
        } else {
            passwordEt.setEnabled(false);
            addPasswordTv.setVisibility(View.VISIBLE);
            hasPassword = false;
        }
    }
}
