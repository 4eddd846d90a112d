/*
 * Drives the phone pages under Robolectric against the test server the base class exposes as
 * server. Each test builds an activity with the extras the page reads, types into its fields and
 * clicks its buttons. It then builds the next page from the intent that started() returns for that
 * class, so a flow moves from page to page only through those intents. Results are checked on the
 * IUserService session and on the server's accounts and SMS codes. The waitUntil calls let the
 * asynchronous server calls land before anything is asserted.
 */
package com.vellara.app.user.login.phone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.dalvenix.core.service.ServiceLocator;
import com.garradex.miya.service.user.IUserService;
import com.vellara.app.modules.user.R;
import com.vellara.app.user.UserPagesTest;
import com.vellara.app.user.login.bean.CountryBean;
import com.vellara.app.user.login.countrycode.CountryListActivity;
import com.vellara.app.user.login.resetpsw.ResetPswActivity;
import com.vellara.service.protocol.suspends.LoginProtocol;
import com.vellara.service.protocol.suspends.ProtocolResult;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The phone pages of the SMS service: a number registered by the code sent to it (the register
 * page, then the code's page), the bound phone changed (its code, then the new number's), and a
 * password reset with the code of the phone.
 */
@RunWith(RobolectricTestRunner.class)
public class PhoneRegisterActivityTest extends UserPagesTest {

    @Test
    public void aNewNumberRegistersWithTheCodeSentToIt() {
        loginAs("13910440001");
        IUserService users = ServiceLocator.get(IUserService.class);
        // Records the profile id before registering, so the wait below passes only once the
        // session holds a different, nonzero id; staying logged in as the first number cannot
        // satisfy it.
        long before = users.getUserSession().getMasterProfile().getId();
        String phone = "13910440002";
        PhoneRegisterActivity page = Robolectric.buildActivity(PhoneRegisterActivity.class,
                new Intent().putExtra("enter_type", 0)).setup().get();
        ((EditText) page.findViewById(R.id.edt_phone_number)).setText(phone);
        page.findViewById(R.id.tv_next_step).performClick();
        Intent next = started(SMSConfirmActivity.class);
        assertEquals(phone, next.getStringExtra("phoneNum"));

        // Typing the code the server issued for this number is the only action on the confirm
        // page; nothing is clicked after it, so the page must act on a filled code field for the
        // wait to pass.
        SMSConfirmActivity confirm = Robolectric.buildActivity(SMSConfirmActivity.class, next).setup().get();
        ((EditText) confirm.findViewById(R.id.verification_code_view)).setText(server.smsCode(phone));
        waitUntil(() -> users.getUserSession().getMasterProfile().getId() != before
                && users.getUserSession().getMasterProfile().getId() != 0);
        assertTrue(server.account(phone) != null);
    }

    /** An 8-digit number leaves 下一步 off under +86; 中国香港 picked from the country list turns it on. */
    @Test
    public void aCountryCodePickedFromTheListRechecksTheNumber() {
        loginAs("13910440006");
        PhoneRegisterActivity page = Robolectric.buildActivity(PhoneRegisterActivity.class,
                new Intent().putExtra("enter_type", 0)).setup().get();
        ((EditText) page.findViewById(R.id.edt_phone_number)).setText("91044000");
        assertFalse(page.findViewById(R.id.tv_next_step).isEnabled());

        page.findViewById(R.id.tv_phone_country_type).performClick();
        Intent pick = started(CountryListActivity.class);
        CountryListActivity countries = Robolectric.buildActivity(CountryListActivity.class, pick).setup().get();
        ListView rows = countries.findViewById(R.id.list_view);
        // The country rows arrive asynchronously; without this wait the scan below would read an
        // empty adapter.
        waitUntil(() -> rows.getAdapter().getCount() > 0);
        int hongKong = 0;
        while (!"中国香港".equals(((CountryBean) rows.getAdapter().getItem(hongKong)).name)) hongKong++;
        rows.performItemClick(null, hongKong, hongKong);
        // The picker and the register page are built separately, so the picker's result code and
        // intent are handed back by hand, as an activity result for the pick intent.
        shadowOf(page).receiveResult(pick, shadowOf(countries).getResultCode(), shadowOf(countries).getResultIntent());

        assertEquals("+852", ((TextView) page.findViewById(R.id.tv_phone_country_type)).getText().toString());
        assertTrue(page.findViewById(R.id.tv_next_step).isEnabled());
    }

    @Test
    public void theBoundPhoneChangesAfterItsCodeAndTheNewNumbersCode() {
        String old = "13910440004";
        String fresh = "13910440005";
        loginAs(old);
        // Starts on the bind result page for the old number with type 4 and country 86; its next
        // step leads to the code page for the old phone.
        BindPhoneResultActivity bound = Robolectric.buildActivity(BindPhoneResultActivity.class, new Intent()
                .putExtra("phone_bind_Type", 4).putExtra("phoneNum", old).putExtra("countryCode", "86")).setup().get();
        bound.findViewById(R.id.tv_next_step).performClick();
        SMSConfirmActivity oldCode = Robolectric.buildActivity(SMSConfirmActivity.class, started(SMSConfirmActivity.class)).setup().get();
        // The old phone's code reaches the server asynchronously, so the test waits for it before
        // typing it.
        waitUntil(() -> server.smsCode(old) != null);
        ((EditText) oldCode.findViewById(R.id.verification_code_view)).setText(server.smsCode(old));

        // The correct old code leads on to the register page, where the new number is entered and
        // confirmed by its own code.
        PhoneRegisterActivity newPhone = Robolectric.buildActivity(PhoneRegisterActivity.class, started(PhoneRegisterActivity.class)).setup().get();
        ((EditText) newPhone.findViewById(R.id.edt_phone_number)).setText(fresh);
        newPhone.findViewById(R.id.tv_next_step).performClick();
        SMSConfirmActivity newCode = Robolectric.buildActivity(SMSConfirmActivity.class, started(SMSConfirmActivity.class)).setup().get();
        ((EditText) newCode.findViewById(R.id.verification_code_view)).setText(server.smsCode(fresh));

        // The flow ends on the bind result page again, now carrying type 3 and the new number. On
        // the server the account is found by the new number and no longer by the old one.
        Intent result = started(BindPhoneResultActivity.class);
        assertEquals(fresh, result.getStringExtra("phoneNum"));
        assertEquals(3, result.getIntExtra("phone_bind_Type", 0));
        assertTrue(server.account(fresh) != null);
        assertNull(server.account(old));
    }

    @Test
    public void theResetPageSetsTheNewPasswordWithThePhonesCode() {
        String phone = "13910440003";
        loginAs(phone);
        // Asks the SMS service directly for a code for this phone in country 86, so the reset page
        // can open with that code as its smsToken without passing through a code page.
        ServiceLocator.get(IUserService.class).getUserBasicMgr().getSMSService().sendPhoneSms("86", phone, 0, false);
        waitUntil(() -> server.smsCode(phone) != null);
        ResetPswActivity page = Robolectric.buildActivity(ResetPswActivity.class, new Intent()
                .putExtra("countryCode", "86").putExtra("phoneNum", phone)
                .putExtra("smsToken", server.smsCode(phone))).setup().get();
        ((EditText) page.findViewById(R.id.user_edt_reset_psw)).setText("abc123");
        ((EditText) page.findViewById(R.id.user_edt_reset_psw_again)).setText("abc123");
        page.findViewById(R.id.user_tv_reset_next_step).performClick();
        waitUntil(() -> "修改密码成功，请重新登录".equals(toastText()));

        // The check is a fresh login with the new password through the protocol layer; await
        // blocks until callback c is called, and its result is cast to ProtocolResult.
        ProtocolResult<?> login = (ProtocolResult<?>) await(c -> LoginProtocol.INSTANCE.requestLogin(phone, "abc123", null, c));
        assertTrue(login.isSuccess());
    }
}
