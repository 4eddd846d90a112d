package com.vellara.app.egg;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.lang.reflect.Field;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.TextView;

import com.airbnb.lottie.LottieImageAsset;
import com.garradex.miya.service.bag.IBagService;
import com.vellara.app.egg.serviceapi.EggEvents;
import com.vellara.app.egg.serviceapi.IEggService;
import com.vellara.app.egg.ui.myrewards.MyRewardListView;
import com.vellara.app.mall.api.MallDataManager;
import com.vellara.app.room.RoomActivity;
import com.vellara.app.room.RoomPresenter;
import com.vellara.app.room.param.EnterRoomParam;
import com.vellara.app.user.UserPagesTest;
import com.vellara.app.widgets.CommonLottieAnimationView;
import com.dalvenix.core.CoreEventBus;
import com.dalvenix.core.service.ServiceLocator;

import kotlin.Unit;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import proto.crack.CrackProto;

/**
 * The egg service the app loads buys hammers from the store (the store's hammer goods),
 * the server takes their price in gold and puts them in the bag; in a room, the egg screen (from
 * the room's toolbox) cracks
 * the egg with one of them and the server draws the award from its prize pool into the bag; the
 * egg's crack animation (its Lottie asset) shows the prize in its picture slot.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EggTest extends UserPagesTest {
    /**
     * Robolectric clears the main looper between tests: an event bus delivery to the main thread
     * still queued then leaves the bus's main poster waiting for a message that is gone, and no
     * later event reaches a main-thread subscriber. The poster is let go again before each test.
     */
    @Before
    public void releaseMainPoster() throws Exception {
        Field poster = EventBus.class.getDeclaredField("mainThreadPoster");
        poster.setAccessible(true);
        Object mainPoster = poster.get(CoreEventBus.getEventBus());
        Field active = mainPoster.getClass().getDeclaredField("handlerActive");
        active.setAccessible(true);
        active.setBoolean(mainPoster, false);
    }

    @After
    public void switchesBack() {
        System.clearProperty("stubserver.switches");
    }

    @Test
    public void hammersBoughtForGoldCrackTheEggInTheRoom() {
        System.setProperty("stubserver.switches", "1=1");
        long me = loginAs("13900000261");
        MallDataManager store = ServiceLocator.get(MallDataManager.class);
        store.queryStoreData();
        waitUntil(() -> store.getGoodsByGiftId(305) != null);

        ServiceLocator.get(IEggService.class).getEggMgr().buyEgg(3);
        IBagService bag = ServiceLocator.get(IBagService.class);
        waitUntil(() -> bag.getHummerNum() == 3);
        assertArrayEquals(new long[] {400, 3}, new long[] {server.wallet(me)[0], server.bagCount(me, 305)});

        // The room screen as RoomActivity.enterRoom7 opens it; the room shows the egg screen
        // (RoomHomeFragment.showEgg).
        EnterRoomParam param = new EnterRoomParam();
        param.setRoomId(me);
        Intent opened = new Intent(RuntimeEnvironment.getApplication(), RoomActivity.class)
                .putExtra(EnterRoomParam.enterRoomParamKey, param);
        new RoomPresenter().enterRoomWithPassword(EnterRoomParam.fromIntent(opened), "");
        RoomActivity room = Robolectric.buildActivity(RoomActivity.class, opened).setup().get();
        drain();
        // The room's toolbox offers the egg while the server's egg switch (1) is on.
        room.findViewById(com.vellara.app.modules.room.R.id.ibt_tools).performClick();
        drain();
        tapText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "砸蛋");
        drain();
        // The room shows the egg's tips over the egg screen.
        Dialog egg = null;
        for (Dialog shown : ShadowDialog.getShownDialogs()) {
            if (shown instanceof com.vellara.app.egg.ui.EggDialog) {
                egg = shown;
            }
        }
        assertEquals("3", ((TextView) egg.findViewById(R.id.tvHummerNum)).getText().toString());

        // The crack plays the egg's crack segment (frames 120 on of its Lottie asset), whose prize
        // slot (img_0.png) the egg screen fills with the prize's picture.
        CommonLottieAnimationView crack = egg.findViewById(R.id.animationView);
        Bitmap[] prize = new Bitmap[1];
        crack.addAnimatorUpdateListener(animation -> {
            if (prize[0] == null && crack.getMinFrame() == 120 && crack.getFrame() > 120) {
                crack.draw(new Canvas(Bitmap.createBitmap(crack.getWidth(), crack.getHeight(), Bitmap.Config.ARGB_8888)));
                for (LottieImageAsset image : crack.getComposition().getImages().values()) {
                    if ("img_0.png".equals(image.getFileName())) prize[0] = image.getBitmap();
                }
            }
        });
        egg.findViewById(R.id.ivHitBtn1).performClick();
        waitUntil(() -> prize[0] != null);
        waitUntil(() -> bag.getHummerNum() == 2);
        int awards = 0;
        for (int gift = 1; gift <= 5; gift++) {
            awards += server.bagCount(me, gift);
        }
        assertEquals(1, awards);
        TextView hammers = egg.findViewById(R.id.tvHummerNum);
        waitUntil(() -> "2".contentEquals(hammers.getText()));
    }

    /** My rewards: a next page goes under the rows shown, and an empty last page leaves them. */
    @Test
    public void myRewardsNextPagesAddToTheList() {
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        MyRewardListView rewards = new MyRewardListView(screen);
        View empty = new View(screen);
        rewards.setEmptyView(empty);
        int[] asked = new int[1];
        rewards.setLoadData(() -> {
            asked[0]++;
            return Unit.INSTANCE;
        });
        rewards.onNewCrackLogEvent(new EggEvents.CrackLogEvent(crackLog(2)));
        rewards.measure(0, 0);
        rewards.layout(0, 0, 1080, 1920);
        // Binding the last row asked for the next page.
        assertEquals(1, asked[0]);
        rewards.onNewCrackLogEvent(new EggEvents.CrackLogEvent(crackLog(1)));
        assertEquals(3, rewards.getAdapter().getItemCount());
        rewards.measure(0, 0);
        rewards.layout(0, 0, 1080, 1920);
        assertEquals(2, asked[0]);
        rewards.onNewCrackLogEvent(new EggEvents.CrackLogEvent(crackLog(0)));
        assertEquals(3, rewards.getAdapter().getItemCount());
        assertEquals(View.GONE, empty.getVisibility());
    }

    private static CrackProto.CrackLogRes crackLog(int records) {
        CrackProto.CrackLogRes page = new CrackProto.CrackLogRes();
        page.crackLog = new CrackProto.CrackLogRecord[records];
        for (int i = 0; i < records; i++) {
            page.crackLog[i] = new CrackProto.CrackLogRecord();
            page.crackLog[i].type = "砸蛋";
        }
        return page;
    }
}
