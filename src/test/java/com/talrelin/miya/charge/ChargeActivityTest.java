package com.talrelin.miya.charge;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garradex.miya.pay.config.NativePayConfig;
import com.qualara.pay.api.PayProvider;
import com.talrelin.miya.RouteContext;
import com.vellara.app.user.UserPagesTest;
import com.talrelin.miya.charge.activity.ChargeActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.concurrent.atomic.AtomicReference;

/**
 * The wallet as the "me" page opens it (/charge/charge_activity, type 1): the balance and the
 * charge items from the server stand-in; paying for an item orders it through the pay classes,
 * whose channel answers unpaid, and the charge record (type 2) lists that order as unpaid.
 */
@RunWith(RobolectricTestRunner.class)
public class ChargeActivityTest extends UserPagesTest {
    @Before
    public void routesOpenInThisApplication() throws ReflectiveOperationException {
        RouteContext.useRunningApplication();
    }

    /**
     * Routes go back to the Application of the run; and the pay service, which keeps for the run
     * the order address that its first order found, is given a fresh one for the next test's
     * server.
     */
    @After
    public void routesAndPayBack() throws ReflectiveOperationException {
        RouteContext.restore();
        PayProvider.Companion.init(new NativePayConfig());
    }

    @Test
    public void walletShowsBalanceAndItemsAndTheUnpaidOrderIsRecorded() {
        loginAs("13800150001");
        ARouter.getInstance().build("/charge/charge_activity").withInt("KEY_FRAGMENT_TYPE", 1).navigation();
        ChargeActivity wallet = startedActivity();
        TextView balance = wallet.findViewById(R.id.textView);
        RecyclerView items = wallet.findViewById(R.id.recyclerView);
        waitUntil(() -> "1000".contentEquals(balance.getText())
                && items.getAdapter() != null && items.getAdapter().getItemCount() == 6);

        // Taps closer together than a second are dropped, as on a phone that has been up a while.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        waitUntil(() -> items.findViewHolderForAdapterPosition(1) != null);
        items.findViewHolderForAdapterPosition(1).itemView.performClick();
        wallet.findViewById(R.id.payBtn).performClick();
        waitUntil(() -> server.payOrders() == 1);

        wallet.findViewById(R.id.chargeRecordBtn).performClick();
        ChargeActivity record = startedActivity();
        RecyclerView records = record.findViewById(R.id.mRecyclerView);
        waitUntil(() -> records.getAdapter() != null && ((BaseQuickAdapter<?, ?>) records.getAdapter()).getData().size() == 1
                && records.findViewHolderForAdapterPosition(0) != null);
        TextView status = records.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.chargeTypeTv);
        TextView price = records.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.priceTv);
        assertEquals("未付款", status.getText().toString());
        assertEquals("充值 30 元", price.getText().toString());
    }

    /** An amount of one's own past the limit, pasted whole (19 digits), is set back to 100000 as it is typed. */
    @Test
    public void aPastedAmountPastTheLimitIsSetBackToTheLimit() {
        loginAs("13800150002");
        ARouter.getInstance().build("/charge/charge_activity").withInt("KEY_FRAGMENT_TYPE", 1).navigation();
        ChargeActivity wallet = startedActivity();
        RecyclerView items = wallet.findViewById(R.id.recyclerView);
        waitUntil(() -> items.getAdapter() != null && items.getAdapter().getItemCount() == 6);

        EditText amount = wallet.findViewById(R.id.editText);
        amount.requestFocus();
        amount.setText("1234567890123456789");
        assertEquals("100000", amount.getText().toString());
    }

    /**
     * The wallet page that the app asks to start (the route's interceptors run off the main
     * thread), shown; the hall the login opens comes before it.
     */
    private static ChargeActivity startedActivity() {
        AtomicReference<Intent> intent = new AtomicReference<>();
        waitUntil(() -> {
            Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (started != null && ChargeActivity.class.getName().equals(started.getComponent().getClassName())) {
                intent.set(started);
            }
            return intent.get() != null;
        });
        return Robolectric.buildActivity(ChargeActivity.class, intent.get()).setup().get();
    }
}
