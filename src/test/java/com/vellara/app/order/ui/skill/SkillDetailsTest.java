package com.vellara.app.order.ui.skill;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.dalvenix.core.app.BaseApp;
import com.dalvenix.core.service.ServiceLocator;
import com.garradex.miya.service.user.IUserService;
import com.garradex.miya.service.user.session.UserSession;
import com.vellara.app.order.OrderHost;
import com.vellara.app.order.R;
import com.vellara.app.user.UserPagesTest;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import proto.nano.CommentProtos;

/**
 * A buyer opens a seller's skill page by the seller's id; the page shows the skill's name,
 * price and unit from the bill config, the seller's introduction and the banner of the coupon
 * that makes it cheapest; its order button opens the order panel, its rows at the skill's price
 * and its total at the coupon's.
 */
@RunWith(RobolectricTestRunner.class)
public class SkillDetailsTest extends UserPagesTest {

    @Test
    public void buyerSeesTheSkillAndOrdersFromIt() {
        long seller = loginAs("13900000011");
        CommentProtos.BillSkillCheckReq intro = new CommentProtos.BillSkillCheckReq();
        intro.type = 1;
        intro.itemType = 3;
        intro.introduce = "峡谷打野，带你上分";
        ServiceLocator.get(OrderHost.class).getBillMgr().onBillPush(intro);
        drain();

        loginAs("13900000012");
        Intent intent = new Intent().putExtra("skillid", 1).putExtra("playerid", seller);
        SkillDetailsActivity page = Robolectric.buildActivity(SkillDetailsActivity.class, intent).setup().get();
        if (BaseApp.gStack.getTopActivity() != page) BaseApp.gStack.onActivityCreated(page, null);
        // The introduction and the skill's name come back in separate answers: wait for both.
        waitUntil(() -> "峡谷打野，带你上分".equals(text(page, R.id.tvOrderSkillDesc))
                && "王者荣耀".equals(text(page, R.id.tvOrderSkillName)));
        assertEquals("30", text(page, R.id.tvSkillPrice));
        assertEquals("钻石/局", text(page, R.id.tvOrderTextView1));
        assertEquals(View.VISIBLE, page.findViewById(R.id.clBanner).getVisibility());

        page.findViewById(R.id.btnOrder).performClick();
        waitUntil(() -> {
            DialogFragment panel = (DialogFragment) page.getSupportFragmentManager().findFragmentByTag("OrderDialogFragment");
            return panel != null && panel.getView() != null
                    && ((TextView) panel.getView().findViewById(R.id.tv_make_order_total_price)).getText().toString().contains("20");
        });
        // The price row and the skill's type show the skill's own price, before the coupon.
        View sheet = ((DialogFragment) page.getSupportFragmentManager().findFragmentByTag("OrderDialogFragment")).getView();
        sheet.measure(0, 0);
        sheet.layout(0, 0, 720, 1280);
        assertEquals("30金币", ((TextView) sheet.findViewById(R.id.tvPrice)).getText().toString());
        assertEquals("30金币", ((TextView) sheet.findViewById(R.id.tvOrderTypeInitPrice)).getText().toString());
    }

    @After
    public void logout() {
        ((UserSession) ServiceLocator.get(IUserService.class).getUserSession()).setToken("");
        long until = System.currentTimeMillis() + 2000;
        waitUntil(() -> System.currentTimeMillis() > until);
    }

    private static String text(SkillDetailsActivity page, int id) {
        return String.valueOf(((TextView) page.findViewById(id)).getText());
    }
}
