/*
 * Shows the result of a phone-binding step, with behaviour chosen by bindType from the route
 * extras. setView labels the confirm button and shows the number, and for type 3 it also posts a
 * change-complete event. Confirm sends an SMS request for type 4 and otherwise closes the page.
 * navigateToSmsConfirm, a view callback, opens the SMS confirm page and closes this one.
 */
package com.vellara.app.user.login.phone;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.garradex.miya.service.user.IUserService;
import com.garradex.miya.service.user.event.EventLogin;
import com.lansabex.utils.ActivityStatusBar;
import com.vellara.app.modules.user.R;
import com.talrelin.miya.lib.qigsaw.activity.SplitSupportMVPActivity;
import com.dalvenix.core.service.ServiceLocator;

@Route(path = "/login/phone/BindPhoneResultActivity")
public class BindPhoneResultActivity extends SplitSupportMVPActivity<BindPhoneResultView, BindPhoneResultPresenter> implements BindPhoneResultView {

    /**
     * Set by the generated injector; only 3 and 4 are handled specially, and other values leave
     * the button's layout text.
     */
    public int bindType;

    public String phoneNum;

    public String countryCode;

    Button confirmButton;
    TextView titleView;
    ImageView backButton;
    TextView phoneView;

    @Override
    protected BindPhoneResultPresenter createPresenter() {
        return newPresenter();
    }

    protected BindPhoneResultPresenter newPresenter() {
        return new BindPhoneResultPresenter();
    }

    @Override
    protected int getContentViewId() {
        return R.layout.user_actvitiy_bind_result;
    }

    @Override
    public void findView() {
        confirmButton = findViewById(R.id.tv_next_step);
        titleView = findViewById(R.id.common_title_tv);
        backButton = findViewById(R.id.iv_id_back);
        phoneView = findViewById(R.id.bind_phone_tv);
    }

    @Override
    public void setView() {
        ActivityStatusBar.setStatusBarColor(this, com.vellara.skin.R.color.color_FFFFF6);

        if(bindType == 4){
            confirmButton.setText(getString(com.vellara.skin.R.string.change_phone_num));
        }else if(bindType == 3){
            confirmButton.setText(getString(com.vellara.skin.R.string.back));
            // Posted from setView, so it fires as soon as the result page for type 3 is set up,
            // not on a button press.
            com.dalvenix.core.CoreEventBus.post(new EventLogin.ChangeBindPhoneCompleteEvent());
        }
        titleView.setText(getString(com.vellara.skin.R.string.bind_phone_num));
        phoneView.setText(phoneNum);
    }

    @Override
    public void setListener() {
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onNextStep();
            }
        });
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void onNextStep() {
        if (bindType == 4) {
            // This does not leave the page itself; navigation happens only when
            // navigateToSmsConfirm is called back.
            ServiceLocator.getService(IUserService.class)
                    .getUserBasicMgr()
                    .getSMSService()
                    .sendPhoneSms(countryCode, phoneNum, 2, true);
        } else {
            finish();
        }
    }

    @Override
    public void navigateToSmsConfirm() {
        // Carries the same number and country code, with enter_type 4 matching the type 4 path.
        // greenChannel skips ARouter's interceptors for this jump.
        com.alibaba.android.arouter.launcher.ARouter.getInstance()
                .build("/login/phone/SMSConfirmActivity")
                .withString("countryCode", countryCode)
                .withString("phoneNum", phoneNum)
                .withBoolean("oldPhoneSmsCheck", true)
                .withInt("enter_type", 4)
                .greenChannel()
                .navigation(this);
        // Finishing here means going back from the SMS page skips this result page.
        finish();
    }
}
