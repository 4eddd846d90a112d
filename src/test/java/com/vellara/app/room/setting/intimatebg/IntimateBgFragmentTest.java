package com.vellara.app.room.setting.intimatebg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dalvenix.core.service.ServiceLocator;
import com.garradex.miya.service.room.IRoomService;
import com.garradex.miya.service.room.RoomConstant;
import com.module.shop.api.service.intimate.IntimateService;
import com.talrelin.miya.RouteContext;
import com.vellara.app.modules.room.R;
import com.vellara.app.room.setting.preview.RoomIntimatePreViewActivity;
import com.vellara.app.user.UserPagesTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The intimate room's backgrounds (RoomConstant.ROOM_INTIMATE_BG_DIALOG): a background the owner
 * bought with an intimate friend is listed with its partner and time left; its 预览 opens the
 * preview (RoomConstant.ROOM_SETTING_PREVIEW_ACTIVITY), whose 使用 puts it on the room, and the
 * page closes when the room's new background is pushed.
 */
@RunWith(RobolectricTestRunner.class)
public class IntimateBgFragmentTest extends UserPagesTest {

    @Test
    public void aBoughtBackgroundIsPreviewedAndUsed() throws ReflectiveOperationException {
        long me = enterOwnRoom("13910450002");
        server.intimate(me, 90002, 1, 3);
        // the intimate shop's 星空 for 7 days, bought as the mall buys it
        ServiceLocator.get(IntimateService.class).buyGoods(0, 90002, 101, 0, 0, 0);
        IRoomService rooms = ServiceLocator.get(IRoomService.class);
        waitUntil(() -> "购买成功".equals(toastText()));
        // the room's config, as the settings page asks for it, brings the owned backgrounds
        rooms.getRoomBasicMgr().getSettingCtrl().getRoomPatternConfig();
        waitUntil(() -> !rooms.getRoomSession().getSettingInfo().getAllIntimateRoomImages().isEmpty());
        RouteContext.useRunningApplication();
        try {
            FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
            DialogFragment dialog = (DialogFragment) ARouter.getInstance().build(RoomConstant.ROOM_INTIMATE_BG_DIALOG).navigation(host);
            dialog.show(host.getSupportFragmentManager(), RoomConstant.ROOM_INTIMATE_BG_DIALOG);
            drain();
            RecyclerView list = dialog.getDialog().findViewById(R.id.room_rv_intimate_bg);
            assertEquals(1, list.getAdapter().getItemCount());
            View row = list.getChildAt(0);
            String desc = ((android.widget.TextView) row.findViewById(R.id.room_tv_intimate_item_desc)).getText().toString();
            String partner = rooms.getRoomSession().getSettingInfo().getAllIntimateRoomImages().get(0).friendName;
            assertTrue(desc, desc.startsWith("星空(与" + partner.substring(0, 4)) && desc.endsWith("共有)"));
            assertEquals("剩余时间6天", ((android.widget.TextView) row.findViewById(R.id.room_tv_intimate_item_left_time)).getText().toString());

            row.findViewById(R.id.room_tv_intimate_item_preview).performClick();
            RoomIntimatePreViewActivity preview = Robolectric.buildActivity(RoomIntimatePreViewActivity.class,
                    started(RoomIntimatePreViewActivity.class)).setup().get();
            waitUntil(() -> findText(preview.getWindow().getDecorView(), "星空 (与 " + partner + " 共有)") != null);
            preview.mUsed.performClick();
            waitUntil(() -> rooms.getRoomSession().getRoomBaseInfo().getBgImageId() == 1);
            waitUntil(preview::isFinishing);
        } finally {
            RouteContext.restore();
        }
    }
}
