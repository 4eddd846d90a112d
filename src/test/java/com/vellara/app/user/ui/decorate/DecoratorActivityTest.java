package com.vellara.app.user.ui.decorate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalvenix.core.service.ServiceLocator;
import com.garradex.miya.service.effect.IEffectService;
import com.vellara.app.modules.user.R;
import com.vellara.app.user.UserPagesTest;
import com.vellara.app.user.ui.mall.MallActivity;
import com.vellara.service.protocol.suspends.StoreSuspends;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The decorate page, opened from the mall's 我的装扮: a bought frame is listed under its
 * type; picked, it shows its time left and can be put on, and then taken off, as the server keeps.
 */
@RunWith(RobolectricTestRunner.class)
public class DecoratorActivityTest extends UserPagesTest {

    @Test
    public void aBoughtFrameIsWornAndTakenOff() {
        loginAs("13700137061");
        await(c -> StoreSuspends.INSTANCE.buyDress(3001, 0L, 1, null, c));
        // The names come from the effect configs, asked for once the hall has loaded.
        IEffectService effects = ServiceLocator.get(IEffectService.class);
        effects.queryEffectConfig();
        waitUntil(() -> effects.getEffectById(3001) != null);
        MallActivity mall = Robolectric.buildActivity(MallActivity.class).setup().get();
        mall.findViewById(R.id.btnMy).performClick();
        Intent opened = shadowOf(mall).getNextStartedActivity();
        DecoratorActivity page = Robolectric.buildActivity(DecoratorActivity.class, opened).setup().get();

        pickFirst(page);
        assertEquals("头像框1", text(page, R.id.tvTitleName));
        // Seven days bought: six whole days and some hours left, or seven by the page's clock.
        assertTrue(text(page, R.id.tvTitleTime).matches("剩余[67]天"));
        page.findViewById(R.id.button1).performClick();
        // The page asks the server again, and the item comes back worn.
        waitUntil(() -> page.findViewById(R.id.button4).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, page.findViewById(R.id.button1).getVisibility());

        page.findViewById(R.id.button4).performClick();
        waitUntil(() -> page.findViewById(R.id.button1).getVisibility() == View.VISIBLE);
    }

    private static void pickFirst(DecoratorActivity page) {
        waitUntil(() -> page.findViewById(R.id.recyclerView) != null
                && ((RecyclerView) page.findViewById(R.id.recyclerView)).getAdapter() != null);
        RecyclerView list = page.findViewById(R.id.recyclerView);
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 1280);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
    }

    private static String text(DecoratorActivity page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }
}
