/*
 * Maps each integer hall item view type to the holder or card-factory class that renders it, and
 * hands the map out through HallViewTypeProvider; SecondaryHallFragment registers an instance with
 * HallStyleRegistry. The built-in entries cover keys 0-28, 37-46, 99 and 1004-1027. The community
 * service's extra styles are then copied in on top. Each call builds a new map, and a community
 * key that equals a built-in key replaces that built-in class.
 */
package com.vellara.app.hall.hall.yule.fragment;

import android.util.SparseArray;

import com.garradex.miya.community.ICommunitySvr;
import com.fenlario.module.hallpage.adapter.HallCallbackHolder;
import com.fenlario.module.hallpage.registry.HallViewTypeProvider;
import com.vellara.app.hall.hall.viewholder.viewpool.BannerCardViewHolder;
import com.vellara.app.hall.hall.viewholder.viewpool.Banner02Card;
import com.vellara.app.hall.hall.viewholder.viewpool.BannerMatrixViewHolder;
import com.vellara.app.hall.hall.viewholder.viewpool.BroadcastDanmuCard;
import com.vellara.app.hall.hall.viewholder.viewpool.BroadcastInsertCard;
import com.vellara.app.hall.hall.viewholder.viewpool.BroadcastScrollCard;
import com.vellara.app.hall.hall.viewholder.viewpool.ActivityTextSwitcherCard;
import com.vellara.app.hall.hall.viewholder.viewpool.GridEntryViewHolder;
import com.vellara.app.hall.hall.viewholder.viewpool.HiddenCard;
import com.vellara.app.hall.hall.viewholder.viewpool.LoopInsertListViewHolder;
import com.vellara.app.hall.hall.viewholder.viewpool.MatrixSlideViewHolder;
import com.vellara.app.hall.hall.viewholder.viewpool.NearEmptyHolder;
import com.vellara.app.hall.hall.viewholder.viewpool.NearbyListPool;
import com.vellara.app.hall.hall.viewholder.viewpool.NoDataFootCard;
import com.vellara.app.hall.hall.viewholder.viewpool.PlainLinearPool;
import com.vellara.app.hall.hall.viewholder.viewpool.QuickEnterRoomViewHolder;
import com.vellara.app.hall.hall.viewholder.viewpool.RouterSearchCard;
import com.vellara.app.hall.hall.viewholder.viewpool.RouterSmallCard;
import com.vellara.app.hall.hall.viewholder.viewpool.RouterSvgaCard;
import com.vellara.app.hall.hall.viewholder.viewpool.SlideRoomHolder;
import com.vellara.app.hall.hall.viewholder.viewpool.SpacedListPool;
import com.vellara.app.hall.hall.viewholder.viewpool.SpanGridPool;
import com.vellara.app.hall.hall.viewholder.viewpool.GridSubAdapterPool;
import com.vellara.app.hall.hall.viewholder.viewpool.StaggeredGridPool;
import com.vellara.app.hall.hall.viewholder.viewpool.ViewPoolCard;
import com.vellara.app.hall.hall.viewholder.viewpool.ViewPoolClearHolder;
import com.vellara.app.hall.hall.viewholder.viewpool.ViewPoolDividerHolder;
import com.vellara.app.hall.hall.viewholder.viewpool.ViewPoolFollowHolder;
import com.vellara.app.hall.hall.viewholder.viewpool.ViewPoolGrid2Holder;
import com.vellara.app.hall.hall.viewholder.viewpool.ViewPoolGrid2NoDecorHolder;
import com.vellara.app.hall.hall.viewholder.viewpool.ViewPoolGrid3AltHolder;
import com.vellara.app.hall.hall.viewholder.viewpool.ViewPoolGrid3BgHolder;
import com.vellara.app.hall.hall.viewholder.viewpool.ViewPoolGrid3CardHolder;
import com.vellara.app.hall.hall.viewholder.viewpool.ViewPoolGrid3SpacedHolder;
import com.vellara.app.hall.hall.viewholder.viewpool.ViewPoolLinearHolder;
import com.vellara.app.hall.hall.viewholder.viewpool.ViewPoolLinearHolder2;
import com.vellara.app.hall.hall.viewholder.viewpool.ViewPoolNearbyHolder;
import com.vellara.app.hall.hall.viewholder.viewpool.ViewPoolSquareHolder;
import com.vellara.app.hall.hall.viewholder.viewpool.ViewPoolStaggeredHolder;
import com.vellara.app.hall.hall.viewholder.viewpool.ViewPoolSubAdapterHolder;
import com.vellara.app.hall.hall.viewholder.viewpool.ViewPoolSubAdapterHolder2;
import com.vellara.app.hall.hall.viewholder.viewpool.ViewPoolSubAdapterOnlyHolder;
import com.vellara.app.hall.hall.viewholder.viewpool.ViewPoolWideHolder;
import com.dalvenix.core.service.ServiceLocator;

public final class HallViewHolderRegistry implements HallViewTypeProvider {
    @Override
    public SparseArray<Class<? extends HallCallbackHolder>> getItemTypeMap() {
        // The map is raw. The community values copied in below come from another raw SparseArray,
        // so the raw type lets them be put without casts, and the result is returned under the
        // declared generic type unchecked.
        SparseArray result = new SparseArray();

        result.put(0, HiddenCard.class);


        //轮播图
        result.put(1, BannerCardViewHolder.class);
        result.put(2, Banner02Card.class);

        result.put(4, StaggeredGridPool.class);

        result.put(5, ViewPoolGrid3AltHolder.class);
        result.put(6, ViewPoolLinearHolder.class);
        // Key 11 is put before 9 and 10. SparseArray keeps its keys sorted on insert, so the order
        // of put calls has no effect on lookups.
        result.put(11, ViewPoolSubAdapterHolder2.class);
        result.put(9, ViewPoolGrid3CardHolder.class);
        result.put(10, ViewPoolGrid3BgHolder.class);
        result.put(14, ViewPoolFollowHolder.class);

        // The broadcast holders use 13, 43 and 12. Keys are grouped here by kind rather than by
        // number, so scan the whole method before picking a free key.
        result.put(13, BroadcastScrollCard.class);
        result.put(43, BroadcastInsertCard.class);
        result.put(12, BroadcastDanmuCard.class);

        result.put(15, ViewPoolLinearHolder2.class);
        result.put(16, ViewPoolClearHolder.class);

        result.put(7, ViewPoolDividerHolder.class);
        result.put(8, ViewPoolSubAdapterHolder.class);


        // 99 stands apart from both numeric blocks. Like every key here it must stay unique,
        // because a second put with the same key overwrites the first without any warning.
        result.put(99, NoDataFootCard.class);

        result.put(17, ViewPoolStaggeredHolder.class);
        result.put(18, ViewPoolCard.class);

        result.put(19, RouterSvgaCard.class);

        result.put(22, RouterSmallCard.class);
        result.put(41, RouterSearchCard.class);

        result.put(20, ActivityTextSwitcherCard.class);
        result.put(21, PlainLinearPool.class);
        result.put(23, ViewPoolGrid2NoDecorHolder.class);

        result.put(24, NearbyListPool.class);


        result.put(25, ViewPoolNearbyHolder.class);
        result.put(26, NearEmptyHolder.class);

        result.put(27, ViewPoolGrid3SpacedHolder.class);


        result.put(42, ViewPoolGrid2Holder.class);
        // 1007 and 1008 appear here, but 1004-1006 and 1009 are put further down. Every key from
        // 1004 to 1027 is taken once the method finishes.
        result.put(1007, SpacedListPool.class);

        result.put(1008, LoopInsertListViewHolder.class);

        result.put(37, BannerMatrixViewHolder.class);

        result.put(45, MatrixSlideViewHolder.class);

        result.put(38, SpanGridPool.class);

        result.put(39, GridEntryViewHolder.class);
        result.put(40, SlideRoomHolder.class);
        result.put(1004, GridSubAdapterPool.class);
        result.put(1005, QuickEnterRoomViewHolder.class);

        result.put(1006, ViewPoolSquareHolder.class);

        result.put(1009, ViewPoolWideHolder.class);

        result.put(46, ViewPoolSubAdapterOnlyHolder.class);
        // The card factories (CommonBaseCardFactory), hosted by HallPageAdapter2 too.
        result.put(3, com.vellara.app.hall.hall.viewholder.viewpool.HallCardGridPlayer3PFactory.class);
        // The card factories on 3, 28 and 44 fill gaps in the low range between the view-holder
        // keys.
        result.put(28, com.vellara.app.hall.hall.viewholder.viewpool.HallCardMyBountyTicketFactory.class);
        result.put(44, com.vellara.app.hall.hall.viewholder.viewpool.HallCardListBountyFactory.class);
        // Card factories past the built-ins and the community's styles (29-33, 36).
        result.put(1010, com.vellara.app.hall.hall.viewholder.viewpool.HallCardListNavFactory.class);
        result.put(1011, com.vellara.app.hall.hall.viewholder.viewpool.HallCardListNavBigFactory.class);
        result.put(1012, com.vellara.app.hall.hall.viewholder.viewpool.HallCardListNavBountyFactory.class);
        result.put(1013, com.vellara.app.hall.hall.viewholder.viewpool.HallCardBroadCastScrollFactory.class);
        result.put(1014, com.vellara.app.hall.hall.viewholder.viewpool.HallCardMyRoomFactory.class);
        result.put(1015, com.vellara.app.hall.hall.viewholder.viewpool.HallCardStaggeredGridFactory.class);
        result.put(1016, com.vellara.app.hall.hall.viewholder.viewpool.HallCardListRoomSlideFactory.class);
        result.put(1017, com.vellara.app.hall.hall.viewholder.viewpool.HallCardBanner2PFactory.class);
        result.put(1018, com.vellara.app.hall.hall.viewholder.viewpool.HallCardBannerMatrix24SlideFactory.class);
        result.put(1019, com.vellara.app.hall.hall.viewholder.viewpool.HallCardBannerMatrixNSlideFactory.class);
        result.put(1020, com.vellara.app.hall.hall.viewholder.viewpool.HallCardBroadCastDanmuFactory.class);
        result.put(1021, com.vellara.app.hall.hall.viewholder.viewpool.HallCardBroadCastInsertFactory.class);
        result.put(1022, com.vellara.app.hall.hall.viewholder.viewpool.HallCardNearEmptyFactory.class);
        result.put(1023, com.vellara.app.hall.hall.viewholder.viewpool.HallCardQuickEnterRoomFactory.class);
        result.put(1024, com.vellara.app.hall.hall.viewholder.viewpool.HallCardHandInHandFactory.class);
        result.put(1025, com.vellara.app.hall.hall.viewholder.viewpool.HallCardGridOrderFactory.class);
        result.put(1026, com.vellara.app.hall.hall.viewholder.viewpool.HallCardOrderListFactory.class);
        result.put(1027, com.vellara.app.hall.hall.viewholder.viewpool.HallCardOrderListInsertScrollFactory.class);
        //所有与圈子相关都去这里看


        SparseArray otherStyles = ServiceLocator.getService(ICommunitySvr.class).getCommunityStyle().getOtherStyles();

        // The community styles are merged last, one entry at a time. A key not used above adds a
        // new type; a key already used (e.g. a community entry on 4) replaces the built-in class,
        // because put overwrites. The service is looked up on every call, so the map reflects the
        // styles it returns at that moment.
        int i=0;
        for(int size=otherStyles.size();i<size;i++){
            // keyAt gives the i-th key in ascending order. The value is then fetched by that key,
            // which yields the same entry valueAt(i) would.
            int keyAt = otherStyles.keyAt(i);
            //noinspection unchecked
            result.put(keyAt,otherStyles.get(keyAt));
        }

        // A new map is built and returned each time; nothing is cached between calls.
        return result;
    }
}
