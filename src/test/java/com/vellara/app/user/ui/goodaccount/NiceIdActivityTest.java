package com.vellara.app.user.ui.goodaccount;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.widget.GridView;
import android.widget.TextView;

import com.dalvenix.core.service.ServiceLocator;
import com.lansabex.bridge.JSBridge;
import com.lansabex.widget.HWebView;
import com.vellara.app.activitys.webview.LiveApi;
import com.garradex.miya.service.user.IUserService;
import com.vellara.app.modules.user.R;
import com.vellara.app.user.UserPagesTest;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Nice ids: the account's ids in their slots, one picked and used (then shown as the user's id),
 * and a slot more that the balance can't pay for.
 */
@RunWith(RobolectricTestRunner.class)
public class NiceIdActivityTest extends UserPagesTest {
    /** The first account of the test's server owns these ids. */
    @BeforeClass
    public static void giveNiceIds() {
        System.setProperty("stubserver.niceIds", "100001=8888|666666");
    }

    @AfterClass
    public static void forgetNiceIds() {
        System.clearProperty("stubserver.niceIds");
    }

    @Test
    public void niceIdIsPickedAndUsed() {
        assertEquals(100001, loginAs("13700137001"));
        NiceIdActivity page = Robolectric.buildActivity(NiceIdActivity.class).setup().get();
        GridView grid = page.findViewById(R.id.good_account_gridview);
        waitUntil(() -> grid.getAdapter() != null && grid.getAdapter().getCount() == 4);
        TextView cell = grid.getAdapter().getView(0, null, grid).findViewById(R.id.good_account_tv);
        assertEquals("8888", cell.getText().toString());
        grid.getAdapter().getView(3, null, grid).findViewById(R.id.root_layout).performClick();
        assertTrue(com.vellara.app.common.ColorDialog.class.isInstance(org.robolectric.shadows.ShadowDialog.getLatestDialog()));

        grid.getAdapter().getView(0, null, grid).findViewById(R.id.root_layout).performClick();
        page.findViewById(R.id.nice_id_btn).performClick();
        IUserService users = ServiceLocator.get(IUserService.class);
        waitUntil(() -> users.getUserSession().getMasterProfile().getId2() == 8888);
        waitUntil(() -> "使用成功".equals(toastText()));
        // 设置 asks the profile by the id shown, the nice one: the account's, with its phone.
        users.getUserSession().getMasterProfile().setBindphone("");
        Robolectric.buildActivity(com.vellara.app.user.ui.setting.SetActivity.class).setup();
        waitUntil(() -> "13700137001".equals(users.getUserSession().getMasterProfile().getBindphone()));
    }

    /** A web page asks for the player-id library: the account's nice ids come up in a dialog. */
    @Test
    public void aWebPageShowsTheNiceIdLibrary() {
        loginAs("13700137001");
        // Started by the user module's delayed init, as the app's start does.
        com.dalvenix.core.service.ServiceLocator2.get(com.vellara.app.user.api.UserModuleService.class);
        Activity page = Robolectric.buildActivity(Activity.class).setup().visible().get();
        com.dalvenix.core.app.BaseApp.gStack.onActivityCreated(page, null);
        HWebView web = new HWebView(page);
        page.setContentView(web);
        JSBridge.registJSBridgeClient(LiveApi.class);
        assertTrue(JSBridge.callJava(web, "LiveApi", "showPlayerIdLibrary", "{}"));
        waitUntil(() -> org.robolectric.shadows.ShadowDialog.getLatestDialog() != null
                && org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.good_account_gridview) != null);
        Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        GridView grid = dialog.findViewById(R.id.good_account_gridview);
        waitUntil(() -> grid.getAdapter() != null && grid.getAdapter().getCount() == 4);
        TextView cell = grid.getAdapter().getView(1, null, grid).findViewById(R.id.good_account_tv);
        assertEquals("666666", cell.getText().toString());
    }
}
