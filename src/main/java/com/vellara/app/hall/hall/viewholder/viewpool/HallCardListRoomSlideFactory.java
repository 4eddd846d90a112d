/*
 * Shows a card's room items in a SlideLayout inflated from its own content layout and turns a tap
 * on an item into navigation. initContentView stores the slide view in a field and hooks its item
 * clicks to handleSlideItem. bindContentData later passes the bean's items to that stored view, so
 * it must run after initContentView or the data is dropped. onRecyvlerAttach does nothing here.
 */
package com.vellara.app.hall.hall.viewholder.viewpool;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.fenlario.module.hallpage.base.BaseHallCardFactory;
import com.fenlario.module.hallpage.hallapi.api.HallApiConstants;
import com.fenlario.module.hallpage.hallapi.api.bean.HallModBean;
import com.fenlario.module.hallpage.hallapi.api.bean.HallModParam;
import com.vellara.app.common.router.RouterHelper;
import com.vellara.app.hall.hall.util.HallReport;
import com.vellara.app.hall.hall.yule.commonbase.CommonBaseCardFactory;
import com.vellara.app.hall.view.slide.SlideLayout;
import com.vellara.app.modules.hall.R;
import com.vellara.app.room.service.RoomService;
import com.dalvenix.core.service.ServiceLocator2;
import com.dalvenix.core.util.ClickFilter;

import kotlin.text.StringsKt;

import proto.hall.HallBeans.RoomItem;

public final class HallCardListRoomSlideFactory extends CommonBaseCardFactory {


    public HallCardListRoomSlideFactory(Context context) {
        super(context);
    }

    public HallCardListRoomSlideFactory(Fragment fragment) {
        super(fragment);
    }

    /**
     * One ClickFilter per factory, shared by taps on every item of this card.
     */
    private ClickFilter throttle = new ClickFilter();

    /**
     * Holds the view from the most recent initContentView call; bindContentData writes to this
     * one.
     */
    private SlideLayout slideLayout;

    @Override
    protected int getContentLayoutRes() {
        return R.layout.hall_card_item_room_list_slide;
    }

    @Override
    protected void initContentView(View itemView, BaseHallCardFactory.CardViewHolder holder) {
        slideLayout = (SlideLayout) itemView.findViewById(R.id.hall_card_room_slide_view);
        slideLayout.setOnSlideListener(new SlideLayout.OnSlideListener() {
            @Override
            public void onItemClick(Object item) {
                // Taps on anything other than a RoomItem are ignored.
                if (item instanceof RoomItem) {
                    handleSlideItem(itemView.getContext(), (RoomItem) item);
                }

            }
        });
    }

    private void handleSlideItem(Context context, RoomItem item) {

        // The tap is dropped when isFastClick returns true for this factory with 1000; in that
        // case nothing is navigated or reported.
        if (throttle.isFastClick(this, 1000)) {
            return;
        }

        if (mHallModBean != null && mHallModBean.getType() == 1) {
            // the jump url carries a play id placeholder
            String jumpUrl = mHallModBean != null ? mHallModBean.getJumpUrl() : null;
            if (jumpUrl != null) {
                // All occurrences are replaced, case-sensitively: a jump URL ending in id=_playid_
                // with playId 42 becomes one ending in id=42. A null jump URL skips navigation but
                // still reports.
                RouterHelper.navigate(Uri.parse(StringsKt.replace(jumpUrl, "_playid_", "" + String.valueOf(item.playId), false)), context, new ArrivalCallback());
            }
        } else if (mHallModBean != null && mHallModBean.getType() == 0) {
            Bundle bundle = new Bundle();
            bundle.putInt("source", 1);
            final RoomService roomService = ServiceLocator2.getService(RoomService.class);
            roomService.enterRoom(item.playId, false, bundle, item.roomKey, null);
        }

        // Runs for every tap that passes the throttle, whatever the type or jump URL, and uses a
        // null id when there is no bean.
        HallReport.reportEvent("selected", new HallModParam(HallApiConstants.MODULE_ID, HallApiConstants.PAGE_ID, mHallModBean != null ? mHallModBean.getId() : null));
    }

    @Override
    public void onRecyvlerAttach(RecyclerView recyclerView) {


    }

    @Override
    protected void bindContentData(HallModBean data, BaseHallCardFactory.CardViewHolder holder) {
        if (data != null) {
            if (slideLayout != null) {
                slideLayout.setData(data.getItems());
            }
        }
    }
}
