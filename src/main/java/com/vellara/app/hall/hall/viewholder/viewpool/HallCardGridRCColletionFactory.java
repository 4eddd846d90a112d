/*
 * Builds a three-column card whose quick button follows every user listed in the card with one
 * request, and restyles the card chrome with the COLOR_B2 color. getAdapter creates and remembers
 * a CardItemGridRCColletionAdapter. bindContentData adjusts the margins and wires the button. A
 * click sends the ids from getUserIds to the IM friendship controller, and doRequestRefresh
 * reloads the card's data through HallModApi.
 */
package com.vellara.app.hall.hall.viewholder.viewpool;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.ColorInt;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garradex.miya.service.im.IImService;
import com.fenlario.module.hallpage.base.BaseCardItemAdapter;
import com.fenlario.module.hallpage.base.BaseHallCardFactory.CardViewHolder;
import com.fenlario.module.hallpage.hallapi.api.HallModApi;
import com.fenlario.module.hallpage.hallapi.api.event.HallEvents.RequestCollectionEvent;
import com.fenlario.module.hallpage.hallapi.api.bean.HallModBean;
import com.vellara.app.hall.hall.viewholder.viewpool.subvholder.CardItemGridRCColletionAdapter;
import com.vellara.app.hall.hall.yule.commonbase.CommonBaseCardFactory;
import com.vellara.app.widgets.recyclerview.SpaceItemDecoration;
import com.vellara.skin.R;
import com.dalvenix.core.app.BaseApp;
import com.dalvenix.core.service.ServiceLocator2;
import com.dalvenix.core.util.DensityUtil;

import proto.hall.HallBeans;

import java.util.List;

/**
 * 大厅 gridview 样式(3列)卡片的factory, 可一键关注列表中的全部用户<br>
 */
public class HallCardGridRCColletionFactory extends CommonBaseCardFactory {

    /**
     * Holds the adapter from the latest getAdapter call, and each call replaces it.
     */
    protected BaseCardItemAdapter adapter;
    /**
     * Holds the most recent CardViewHolder passed to bindContentData.
     */
    protected CardViewHolder bountyHolder;
    protected boolean visible = true;

    public HallCardGridRCColletionFactory(Context context) {
        super(context);
    }

    public HallCardGridRCColletionFactory(Fragment fragment) {
        super(fragment);
    }


    @Override
    public BaseCardItemAdapter getAdapter() {
        if (null != fragment) {
            adapter = new CardItemGridRCColletionAdapter(fragment);
        }else {
            adapter = new CardItemGridRCColletionAdapter(context);
        }
        return adapter;
    }

    @Override
    public void onRecyvlerAttach(RecyclerView recyclerView) {
        GridLayoutManager gridLayoutManager = new GridLayoutManager(recyclerView.getContext(), 3);
        // Item spacing is 4dp, converted through DensityUtil with the application context.
        recyclerView.addItemDecoration(new SpaceItemDecoration(DensityUtil.dpToPx(BaseApp.getContext(), 4), false));
        recyclerView.setLayoutManager(gridLayoutManager);
    }

    @ColorInt
    @Override
    protected int getContanierBgColor(){
        // This is the same color resource that bindContentData applies to cardLayout, so the
        // container and the card body match.
        return BaseApp.getApplication().getResources().getColor(R.color.COLOR_B2);
    }

    @Override
    protected void bindContentData(HallModBean hallModBean, CardViewHolder cardViewHolder) {
        // The base binding runs first, and the restyling below then overrides it for this holder.
        super.bindContentData(hallModBean, cardViewHolder);
        this.bountyHolder = cardViewHolder;
        List<Object> roomItemList = hallModBean.getDataList();
        // An empty data list hides the quick-follow button, because there is no user to follow.
        if (roomItemList.size() == 0){
            cardViewHolder.quickCollectionTv.setVisibility(View.GONE);
        }
        // The click listener hands off to showCleanFootPrintTip, which sends the follow request
        // for every listed user.
        cardViewHolder.quickCollectionTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showCleanFootPrintTip();
            }
        });
        // These casts require contentLayout and moreViewContainer to sit inside LinearLayout
        // parents; with any other parent the cast throws ClassCastException.
        LinearLayout.LayoutParams contentParams = (LinearLayout.LayoutParams) cardViewHolder.contentLayout.getLayoutParams();
        // The content gets a 10dp inset on the left and on the right.
        contentParams.leftMargin = DensityUtil.dpToPx(BaseApp.getContext(), 10);
        contentParams.rightMargin= DensityUtil.dpToPx(BaseApp.getContext(), 10);
        cardViewHolder.contentLayout.setLayoutParams(contentParams);

        LinearLayout.LayoutParams moreViewParams = (LinearLayout.LayoutParams) cardViewHolder.moreViewContainer.getLayoutParams();
        // The -17dp top margin pulls the more-view container up by 17dp, so it overlaps the bottom
        // of the content above it.
        moreViewParams.topMargin= DensityUtil.dpToPx(BaseApp.getContext(), -17);

        cardViewHolder.moreViewContainer.setLayoutParams(moreViewParams);
        // Resource id 0 clears the container's background, so the card color set next shows
        // through.
        cardViewHolder.moreViewContainer.setBackgroundResource(0);
        cardViewHolder.cardLayout.setBackgroundColor( cardViewHolder.contentLayout.getContext().getResources().getColor(R.color.COLOR_B2));
        setCareMoreTextSize(15);
    }

    /**
     * 批量关注列表中的全部用户
     */
    public void showCleanFootPrintTip(){
        // Looks up IImService through ServiceLocator2 and passes the ids of every listed user,
        // together with the argument 1, to requestPatchFllow as one batch.
        IImService imService = ServiceLocator2.getService(IImService.class);
        imService.getIImBasicMgr().getIFriendShipCtrl().requestPatchFllow(getUserIds(), 1);
    }

    private long[] getUserIds(){
        // Reads the list of the bean held in mHallModBean, and every entry must be a
        // HallBeans.RoomItem or the cast throws ClassCastException. For example, rooms of users
        // 11, 22 and 33 give {11, 22, 33} in list order, and an empty list gives a zero-length
        // array.
        List<Object> roomItemList = mHallModBean.getDataList();
        long[] userIds = new long[roomItemList.size()];
        for (int i = 0; i < roomItemList.size(); i++){
            HallBeans.RoomItem item = (HallBeans.RoomItem) roomItemList.get(i);
            userIds[i] = item.userId;
        }
        return userIds;
    }

    @Override
    protected void doRequestRefresh(RequestCollectionEvent action) {
        // The incoming action is ignored: the refresh is keyed only by the id and the page id of
        // mHallModBean.
        ServiceLocator2.getService(HallModApi.class).requestRefresh(mHallModBean.getId(),
                mHallModBean.getPageId());
    }

    @Override
    protected boolean needQiuckBtn(){
        return true;
    }
}
