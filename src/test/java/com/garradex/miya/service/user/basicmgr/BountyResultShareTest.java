package com.garradex.miya.service.user.basicmgr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.widget.TextView;

import com.dalvenix.core.app.BaseApp;
import com.dalvenix.core.service.ServiceLocator;
import com.garradex.miya.service.user.IUserService;
import com.vellara.app.R;
import com.vellara.app.share.ShareChooserDialog;
import com.vellara.app.share.ShareDialog6;
import com.share.ShareParam;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** A finished bounty game is shared from the profile manager: its share sheet opens over the top page. */
@RunWith(RobolectricTestRunner.class)
public class BountyResultShareTest {

    @Test
    public void theBountyResultOpensItsShareSheetWithThePlatformButtons() {
        Activity top = Robolectric.buildActivity(Activity.class).setup().get();
        // AppInitializer hands the stack to the JVM's first Application only; a later test's
        // activity is put on it as that Application's callback would.
        BaseApp.gStack.onActivityCreated(top, null);
        ServiceLocator.get(IUserService.class).getUserBasicMgr().getProfileManager().shareBountyResult(7L);
        shadowOf(Looper.getMainLooper()).idle();

        ShareDialog6 sheet = null;
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog instanceof ShareDialog6) {
                sheet = (ShareDialog6) dialog;
            }
        }
        assertNotNull(sheet);
        assertEquals(7L, sheet.getBountyId());
        TextView qq = sheet.findViewById(R.id.share_qq).findViewById(R.id.tv_share_platform);
        assertEquals("QQ好友", qq.getText().toString());
        TextView moments = sheet.findViewById(R.id.share_wechat_moments).findViewById(R.id.tv_share_platform);
        assertEquals("朋友圈", moments.getText().toString());
    }

    /** The sheet's QQ button hands the param to QQ; with no QQ app the user is told so. */
    @Test
    public void sharingTheImageToQqWithoutTheAppSaysItIsNotAvailable() {
        Activity top = Robolectric.buildActivity(Activity.class).setup().get();
        BaseApp.gStack.onActivityCreated(top, null);
        ShareParam param = new ShareParam();
        param.setShareType(2);
        param.setImageUrl("http://127.0.0.1/share/7.png");
        new ShareChooserDialog(top, param).show();
        shadowOf(Looper.getMainLooper()).idle();

        ShadowDialog.getLatestDialog().findViewById(R.id.share_qq).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        TextView toast = ShadowToast.getLatestToast().getView().findViewById(com.garradex.miya.core.R.id.textView1);
        assertEquals("未安装QQ", toast.getText().toString());
    }
}
