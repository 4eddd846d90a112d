/*
 * Shows a module's footprint entries as a three-column card grid, and a tap on the content area
 * sends one follow request covering every user in it. getAdapter builds the card adapter and keeps
 * it in cardAdapter, onRecyvlerAttach sets up the grid, and bindContentData restyles the cell
 * holder it is given and keeps it. Both the tap and refresh paths read the inherited mHallModBean,
 * so its data list must hold FootPrintData items by the time the content is clicked.
 */
package com.vellara.app.hall.hall.viewholder.viewpool;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garradex.miya.service.im.IImService;
import com.fenlario.module.hallpage.adapter.HallCallbackHolder;
import com.fenlario.module.hallpage.adapter.HallCardAdapter;
import com.fenlario.module.hallpage.hallapi.api.HallPageApi;
import com.fenlario.module.hallpage.hallapi.api.bean.HallModBean;
import com.fenlario.module.hallpage.hallapi.api.event.HallEvents;
import com.vellara.app.hall.hall.viewholder.viewpool.card.OnkeyFocusCardAdapter;
import com.vellara.app.hall.hall.yule.adapter.YuleCardAdapter;
import com.vellara.app.widgets.recyclerview.GridSpacingItemDecoration;
import com.vellara.skin.R;
import com.dalvenix.core.app.BaseApp;
import com.dalvenix.core.service.ServiceLocator;
import com.dalvenix.core.util.DensityUtil;

import proto.hall.model.FootPrintData;

import java.util.List;

public class ViewPoolFollowHolder extends YuleCardAdapter {
    
    protected HallCardAdapter cardAdapter;
    /**
     * Holds the last cell holder passed to bindContentData; each bind replaces it.
     */
    protected HallCallbackHolder.CellHolder cellHolder;
    protected boolean quickBtnEnabled = true;

    @Override
    public HallCardAdapter getAdapter(Context context) {
        cardAdapter = new OnkeyFocusCardAdapter(context);
        return cardAdapter;
    }

    @Override
    public void onRecyvlerAttach(RecyclerView recyclerView) {
        GridLayoutManager layoutManager = new GridLayoutManager(recyclerView.getContext(), 3);
        // The 4dp gap is converted to pixels with the application context rather than the list's
        // own context.
        recyclerView.addItemDecoration(new GridSpacingItemDecoration(DensityUtil.dp2px(BaseApp.getContext(), 4f), false));
        recyclerView.setLayoutManager(layoutManager);
    }

    @Override
    protected int getContanierBgColor() {
        return BaseApp.getApplication().getResources().getColor(R.color.COLOR_B2);
    }

    @Override
    protected void bindContentData(final HallModBean hallModBean, final HallCallbackHolder.CellHolder cellHolder) {
        // The base bind runs first, so the margins, backgrounds and title size set below are the
        // values that remain.
        super.bindContentData(hallModBean, cellHolder);
        this.cellHolder = cellHolder;
        // With no entries the content view is hidden, but the click listener, margins and colours
        // below are still applied.
        if (hallModBean.getDataList().size() == 0) {
            cellHolder.contentView.setVisibility(View.GONE);
        }
        // A tap anywhere on the content sends a request for every listed user at once, not just
        // for the card that was touched.
        cellHolder.contentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showCleanFootPrintTip();
            }
        });
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) cellHolder.contentContainer.getLayoutParams();
        layoutParams.leftMargin = DensityUtil.dp2px(BaseApp.getContext(), 10f);
        layoutParams.rightMargin = DensityUtil.dp2px(BaseApp.getContext(), 10f);
        cellHolder.contentContainer.setLayoutParams(layoutParams);
        LinearLayout.LayoutParams layoutParams1 = (LinearLayout.LayoutParams) cellHolder.bottomLayout.getLayoutParams();
        // The negative 17dp top margin pulls the bottom bar up over the end of the content
        // container. Clearing its background with resource 0 lets the card colour show through it.
        layoutParams1.topMargin = DensityUtil.dp2px(BaseApp.getContext(), -17f);
        cellHolder.bottomLayout.setLayoutParams(layoutParams1);
        cellHolder.bottomLayout.setBackgroundResource(0);
        // The card uses the same COLOR_B2 that getContanierBgColor returns, so the card and its
        // container blend together.
        cellHolder.cardLayout.setBackgroundColor(cellHolder.contentContainer.getContext().getResources().getColor(R.color.COLOR_B2));
        setTitleTextSize(15);
    }

    /**
     * Passes all collected ids in a single batched call to the friendship controller, with the
     * fixed argument 1. An empty data list sends an empty array.
     */
    public void showCleanFootPrintTip() {
        ServiceLocator.get(IImService.class).getIImBasicMgr()
                .getIFriendShipCtrl().requestPatchFllow(collectUserIds(), 1);
    }

    /**
     * Builds an id array in the same order as the data list. For example, entries with user ids 5,
     * 8 and 9 give [5, 8, 9]. Any element that is not a FootPrintData throws ClassCastException.
     */
    private long[] collectUserIds() {
        List<Object> list = mHallModBean.getDataList();
        long[] ids = new long[list.size()];
        for (int i = 0; i < list.size(); i++) {
            ids[i] = ((FootPrintData) list.get(i)).userId;
        }
        return ids;
    }

    @Override
    protected void doRequestRefresh(final HallEvents.RequestCollectionEvent request) {
        ServiceLocator.get(HallPageApi.class).requestHallModData(mHallModBean);
    }

    @Override
    protected boolean needQiuckBtn() {
        return true;
    }
}
