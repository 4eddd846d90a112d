/*
 * Card that shows the bean's items in a SlideLayout and turns a tap on one item into navigation.
 * initContentView wires the layout's click listener, and bindContentData feeds the layout the item
 * list. A tap on a FootPrintData item goes through onSlideItemSelected to handleSlideAction.
 * There, after a throttle check, the bean's jump type picks between opening its jump url and
 * entering the room directly, and each accepted tap is reported.
 */
package com.vellara.app.hall.hall.viewholder.viewpool;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavCallback;
import com.fenlario.module.hallpage.adapter.HallBaseViewHolder;
import com.fenlario.module.hallpage.adapter.HallCardAdapter;
import com.fenlario.module.hallpage.adapter.HallCallbackHolder;
import com.fenlario.module.hallpage.hallapi.api.HallPageInfo;
import com.fenlario.module.hallpage.hallapi.api.bean.HallModBean;
import com.fenlario.module.hallpage.hallapi.api.bean.HallModParam;
import com.vellara.app.hall.view.slide.SlideLayout;
import com.vellara.app.modules.hall.R;
import com.vellara.app.common.router.RouterHelper;
import com.vellara.app.hall.hall.util.HallReport;
import com.vellara.app.hall.hall.yule.adapter.YuleCardAdapter;
import com.vellara.app.room.entry.RoomEntryNavigator;
import com.dalvenix.core.service.ServiceLocator;
import com.dalvenix.core.util.ClickThrottle;

import kotlin.text.StringsKt;
import proto.hall.model.FootPrintData;

public final class SlideRoomHolder extends YuleCardAdapter {

    private SlideLayout slideLayout;

    /**
     * One throttle per holder, so fast repeated taps on this card are filtered together.
     */
    private ClickThrottle clickThrottle = new ClickThrottle();


    @Override
    protected void initContentView(View itemView, HallCallbackHolder.CellHolder holder) {
        this.slideLayout = (SlideLayout) itemView.findViewById(R.id.hall_card_room_slide_view);
        SlideLayout layout = this.slideLayout;

        layout.setOnSlideListener((SlideLayout.OnSlideListener) (new SlideLayout.OnSlideListener() {
            public void onItemClick(Object item) {

                // Items of any other type are ignored.
                if (item instanceof FootPrintData) {
                    SlideRoomHolder slideRoomHolder = SlideRoomHolder.this;
                    Context context = itemView.getContext();
                    onSlideItemSelected(slideRoomHolder, context, (FootPrintData) item);
                }

            }
        }));
    }

    @Override
    protected int getContentLayoutRes() {
        return R.layout.hall_card_item_room_list_slide;
    }


    // jump type 1 opens the card's uri with the play id filled in, 0 enters the room directly
    private void handleSlideAction(Context context, FootPrintData data) {
        // A tap that the throttle flags, given this holder and 1000, does nothing at all, not even
        // the report.
        if (!this.clickThrottle.isFastClick(this, 1000)) {
            String jumpUrl;
            if (this.mHallModBean != null && this.mHallModBean.getJumpType() == 1) {
                HallModBean bean = this.mHallModBean;
                // A null jump url opens nothing, though the report below still goes out.
                jumpUrl = bean != null ? bean.getJumpUrl() : null;
                // Every _playid_ in the url is replaced, case-sensitively, by the item id; with id
                // 42 the text _playid_ becomes 42. The arrival callback is left empty.
                if (jumpUrl != null) RouterHelper.openUri(Uri.parse(StringsKt.replace(jumpUrl, "_playid_", "" + String.valueOf(data.id), false)), context, new NavCallback() {

                    @Override
                    public void onArrival(Postcard postcard) {
                    }
                });
            } else {
                // Room entry passes source 1 and the item's own enter extras. A jump type other
                // than 0 or 1, or a null bean, navigates nowhere.
                if (this.mHallModBean != null && this.mHallModBean.getJumpType() == 0) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("source", 1);
                    ServiceLocator.get(RoomEntryNavigator.class).enterRoom(data.id, false, bundle, data.enterExtra);
                }

            }

            // The report uses the current tab ids and the bean's mod id, or null when no bean is
            // bound.
            HallReport.reportEvent("selected", new HallModParam(HallPageInfo.tabId, HallPageInfo.subTabId, this.mHallModBean != null ? this.mHallModBean.getModId() : null));
        }
    }

    /**
     * Static entry point used by the click listener; it only forwards to handleSlideAction.
     */
    public static final void onSlideItemSelected(SlideRoomHolder h, Context context, FootPrintData data) {
        h.handleSlideAction(context, data);
    }

    @Override
    protected void bindContentData(HallModBean hallModBean, HallCallbackHolder.CellHolder holder) {
        // Skipped before initContentView has run or for a null bean, so the layout keeps whatever
        // items it already had.
        if (hallModBean != null && this.slideLayout != null) {
            SlideLayout layout = this.slideLayout;

            layout.setData(hallModBean.getItemList());
        }

    }
    /**
     * The slide layout needs no card adapter, so none is supplied.
     */
    @Override
    public HallCardAdapter<? extends HallBaseViewHolder<?>, ?> getAdapter(Context context) {

        return null;
    }

    @Override
    public void onRecyvlerAttach(RecyclerView recyclerView) {
    }
}
