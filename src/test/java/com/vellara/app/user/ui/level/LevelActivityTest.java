package com.vellara.app.user.ui.level;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import com.dalvenix.core.service.ServiceLocator;
import com.dalvenix.core.service.ServiceLocator2;
import com.garradex.miya.service.app.IAppService;
import com.garradex.miya.service.gift.IGiftService;
import com.garradex.miya.service.user.IUserService;
import com.garradex.miya.service.user.session.UserSession;
import com.talrelin.miya.RouteContext;
import com.vellara.app.common.router.RouterActivity;
import com.vellara.app.common.LevelData;
import com.vellara.app.modules.user.R;
import com.vellara.app.user.UserPagesTest;
import com.vellara.app.user.login.login.LoginSelectActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Levels: the page asks for the master's levels and shows the wealth and charm the server
 * keeps, with their ranks and the distance to the next level by the level table the app downloads
 * as it starts; an account that takes no orders sees no order level.
 */
@RunWith(RobolectricTestRunner.class)
public class LevelActivityTest extends UserPagesTest {

    @Test
    public void levelsComeFromTheServer() {
        long receiver = phoneLogin("13700137053").accountId;
        long id = loginAs("13700137051");
        // As the app's start does (a start before this test may have kept the service).
        ServiceLocator2.get(IAppService.class).getAppBasicMgr().getAppInit().downLoadAppConfig();
        waitUntil(() -> LevelData.getData() != null);
        LevelActivity page = Robolectric.buildActivity(LevelActivity.class).setup().get();
        TextView rich = page.findViewById(R.id.txtRich);
        waitUntil(() -> rich.getText().length() > 0);
        // Wealth is the gold given in gifts: none yet; level 1 starts from 1000.
        assertEquals("财富值：0", rich.getText().toString());
        assertEquals("排名：1", ((TextView) page.findViewById(R.id.txtRichRank)).getText().toString());
        assertEquals("距离下一级还差1000财富值", ((TextView) page.findViewById(R.id.txtWealthLevel)).getText().toString());
        assertEquals("魅力值：0", ((TextView) page.findViewById(R.id.charm_txt)).getText().toString());
        assertEquals(View.GONE, page.findViewById(R.id.rl_order_grade).getVisibility());
        assertEquals("我的等级", ((TextView) page.findViewById(R.id.txtTitle)).getText().toString());
        ServiceLocator.get(IGiftService.class).sendGift(receiver, 3, 2, "", 0);
        waitUntil(() -> server.gold(id) == 800);
        TextView after = Robolectric.buildActivity(LevelActivity.class).setup().get().findViewById(R.id.txtRich);
        waitUntil(() -> "财富值：200".equals(after.getText().toString()));
    }

    /** The levels link without a login opens the login page; the login goes on to the levels, and the link's screen closes. */
    @Test
    public void theLinkWithoutALoginOpensTheLevelsOnceLoggedIn() throws ReflectiveOperationException {
        RouteContext.useRunningApplication();
        try {
            phoneLogin("13700137052");
            ((UserSession) ServiceLocator.get(IUserService.class).getUserSession()).setToken("");
            RouterActivity link = Robolectric.buildActivity(RouterActivity.class,
                    new Intent(Intent.ACTION_VIEW, Uri.parse("miya://app?dyaction=level"))).setup().get();
            started(LoginSelectActivity.class);
            loginAs("13700137052");
            started(LevelActivity.class);
            waitUntil(link::isFinishing);
        } finally {
            RouteContext.restore();
        }
    }
}
