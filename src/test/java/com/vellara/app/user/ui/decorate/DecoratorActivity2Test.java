package com.vellara.app.user.ui.decorate;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.airbnb.lottie.LottieDrawable;
import com.dalvenix.core.service.ServiceLocator;
import com.garradex.miya.service.effect.IEffectService;
import com.vellara.app.modules.user.R;
import com.vellara.app.user.UserPagesTest;
import com.vellara.app.widgets.UserJoinChannelAnimationView;
import com.vellara.service.protocol.suspends.StoreSuspends;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;

/**
 * The second decorate page (/user/ui/decorate/DecoratorActivity2): its 麦位框 tab lists the frames
 * the user owns (the server's GetEffect), a tap puts one on at the server and the header shows it
 * worn; a second tap takes it off.
 */
@RunWith(RobolectricTestRunner.class)
public class DecoratorActivity2Test extends UserPagesTest {

    @Test
    public void anOwnedFrameIsPutOnAndShownInTheHeader() {
        loginAs("13912800101");
        await(c -> StoreSuspends.INSTANCE.buyDress(3001, 0L, 1, null, c));
        IEffectService effects = ServiceLocator.get(IEffectService.class);
        effects.queryEffectConfig();
        waitUntil(() -> effects.getEffectById(3001) != null);
        DecoratorActivity2 page = Robolectric.buildActivity(DecoratorActivity2.class).setup().get();
        View root = page.getWindow().getDecorView();
        waitUntil(() -> findText(root, "头像框1") != null && "未佩戴装扮".equals(header(page)));
        assertFalse(worn(root));

        clickable(root.findViewById(R.id.textView15)).performClick();
        waitUntil(() -> "头像框1".equals(header(page)) && worn(root));

        clickable(root.findViewById(R.id.textView15)).performClick();
        waitUntil(() -> "未佩戴装扮".equals(header(page)) && !worn(root));
    }

    /**
     * Its 入场秀 tab lists the mounts the user owns; one put on plays its entrance show in the
     * header: the server's animation, the user's head in its image slot and "user… 进入了房间" in its
     * line. The header replays the show without end: frames wait for the clock.
     */
    @Test
    public void aWornMountPlaysItsEntranceShowInTheHeader() {
        ShadowChoreographer.setPaused(true);
        long id = loginAs("13912800102");
        await(c -> StoreSuspends.INSTANCE.buyDress(3004, 0L, 1, null, c));
        IEffectService effects = ServiceLocator.get(IEffectService.class);
        effects.queryEffectConfig();
        waitUntil(() -> effects.getEffectById(3004) != null);
        DecoratorActivity2 page = Robolectric.buildActivity(DecoratorActivity2.class).setup().get();
        View root = page.getWindow().getDecorView();
        ((View) findText(root, "入场秀").getParent()).performClick();
        waitUntil(() -> findText(root, "座驾1") != null && "未佩戴装扮".equals(header(page)));
        UserJoinChannelAnimationView join = page.findViewById(R.id.topDecorateContainer).findViewById(R.id.joinAnimationView);
        waitUntil(() -> join.getTextView().getText().toString().endsWith("进入了房间"));

        tapText(root, "座驾1");
        waitUntil(() -> "座驾1".equals(header(page)));
        waitUntil(() -> join.getLottieAnimationView().getVisibility() == View.VISIBLE);
        assertNotNull(((LottieDrawable) join.getLottieAnimationView().getDrawable()).getImageAsset("image_0"));
        assertTrue(drawnText(join.getEnterShowTextView()).endsWith("user" + id + " 进入了房间"));
    }

    private static String header(DecoratorActivity2 page) {
        TextView name = page.findViewById(R.id.topDecorateContainer).findViewById(R.id.textView12);
        return name == null ? null : name.getText().toString();
    }

    private static boolean worn(View root) {
        return ((CheckBox) root.findViewById(R.id.cbUsingState)).isChecked();
    }

    private static View clickable(View view) {
        return view.hasOnClickListeners() ? view : clickable((View) view.getParent());
    }
}
