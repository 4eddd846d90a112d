package com.vellara.app.user.ui.decorate;

import static org.junit.Assert.assertFalse;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.dalvenix.core.service.ServiceLocator;
import com.garradex.miya.service.effect.IEffectService;
import com.vellara.app.modules.user.R;
import com.vellara.app.user.UserPagesTest;
import com.vellara.service.protocol.suspends.StoreSuspends;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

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
