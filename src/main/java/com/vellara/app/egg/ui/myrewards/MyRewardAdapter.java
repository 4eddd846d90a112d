/*
 * Binds a list of CrackLogRecord rows, each showing a formatted time, a type text and a nested
 * four-column grid of that record's gifts, and asks for the next page when the last row is bound.
 * Each bind builds a fresh GiftAdapter from the record's gifts array and installs it, with a new
 * GridLayoutManager, on the row's inner RecyclerView. Paging state is shared by bindItem,
 * setHasMore and isLoadingMore. Binding the last row records the list size and invokes the
 * listener once. The caller must then call setHasMore after each page, or after a failure, to
 * clear that mark and allow another request.
 */
package com.vellara.app.egg.ui.myrewards;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garradex.miya.service.app.PathData;
import com.dalsarel.image.api.ImageLoader;
import com.dalsarel.image.api.ImageLoaderFactory;
import com.dalsarel.time.DateFormatConstants;
import com.vellara.app.egg.R;
import com.vellara.app.widgets.adapter.BaseRecyclerAdapter;
import com.vellara.app.widgets.recyclerview.adapter.BaseListAdapter;
import com.vellara.app.widgets.recyclerview.adapter.ItemViewHolder;
import com.tencent.mars.comm.PlatformComm;

import kotlin.collections.ArraysKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import proto.crack.CrackProto.CrackLogRecord;
import proto.crack.CrackProto.GiftItem;

import java.util.List;

public final class MyRewardAdapter extends BaseListAdapter<CrackLogRecord> {

    /**
     * Called with no arguments to fetch the next page; it may stay null, in which case the request
     * is still marked as pending and isLoadingMore reports true.
     */
    private Function0<Unit> onLoadMore;

    /**
     * Starts true so the first bind of the last row can request a page; while false, no request is
     * made, whatever the list size.
     */
    private boolean hasMore = true;

    /**
     * Item count at which the next page was last requested, so one list size asks only once until
     * a page arrives (setHasMore).
     */
    private int loadMoreRequestedAt = -1;

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createRecordHolder(parent, viewType);    }

    public final void setLoadMoreListener(Function0<Unit> listener) {
        this.onLoadMore = listener;
    }

    /**
     * Resetting the mark to -1 lets the next bind of the last row ask again even at an unchanged
     * size, e.g. 20 items requested at 20, reset, and row 19 rebound fires a retry.
     */
    public final void setHasMore(boolean hasMore) {
        this.hasMore = hasMore;
        this.loadMoreRequestedAt = -1;
    }

    /** True from a next-page request until setHasMore takes its answer. */
    public final boolean isLoadingMore() {
        return this.loadMoreRequestedAt != -1;
    }

    @Override
    public void bindItem(ItemViewHolder holder, CrackLogRecord itemData, int position) {
        CrackLogRecord item = getItem2(position);
        RecordViewHolder viewHolder = (RecordViewHolder) holder;
        viewHolder.getTimeView().setText(DateFormatConstants.formatTime(item.time));
        viewHolder.getTypeView().setText(item.type);
        // The gifts array is copied into a new list, and a new adapter and layout manager are made
        // on every bind, so a recycled row keeps nothing from its previous record.
        List<GiftItem> list = ArraysKt.toMutableList(item.gifts);
        GiftAdapter adapter = new GiftAdapter();
        adapter.setItems(list);
        // The grid takes PlatformComm.context rather than the parent's context and lays gifts out
        // four per row.
        viewHolder.getContainer().setLayoutManager(new GridLayoutManager(PlatformComm.context, 4));
        viewHolder.getContainer().setAdapter(adapter);
        // Binding the last row requests the next page while more data is expected
        if (position == getItems().size() - 1) {
            // Example: with 20 items, binding position 19 sets the mark to 20 and invokes the
            // listener. Scrolling back onto row 19 sees 20 == 20 and stays quiet. After 20 more
            // items arrive, binding position 39 sees 40 and requests again.
            if (hasMore && loadMoreRequestedAt != getItems().size()) {
                loadMoreRequestedAt = getItems().size();
                Function0<Unit> result = this.onLoadMore;
                if (result != null) {
                    result.invoke();
                }
            }
        }
    }

    /**
     * Inflates egg_my_reward_list_item without attaching it to parent, as RecyclerView adds item
     * views itself; the type argument is not used.
     */
    public ItemViewHolder createRecordHolder(ViewGroup parent, int type) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.egg_my_reward_list_item, parent, false);
        Context context = parent.getContext();
        return new RecordViewHolder(context, view);
    }

    /**
     * Caches the time, type and inner grid views found by id once per inflated row, so bindItem
     * does no lookups.
     */
    public static final class RecordViewHolder extends ItemViewHolder {

        private TextView timeView;

        private TextView typeView;

        private RecyclerView container;

        public RecordViewHolder(Context context, View itemView) {
            super(context, itemView);
            View findViewById = itemView.findViewById(R.id.tvTime);
            this.timeView = (TextView) findViewById;
            View findViewById2 = itemView.findViewById(R.id.tvType);
            this.typeView = (TextView) findViewById2;
            this.container  = (RecyclerView) itemView.findViewById(R.id.flContainer);
        }

        public final TextView getTimeView() {
            return this.timeView;
        }

        public final TextView getTypeView() {
            return this.typeView;
        }

        public final RecyclerView getContainer() {
            return this.container;
        }
    }


    /**
     * Inner adapter for one record's gifts; its items are the list set in bindItem and are read
     * back by position through getItem.
     */
    public final class GiftAdapter extends BaseRecyclerAdapter {
        @Override
        public RecyclerView.ViewHolder customViewHolder(ViewGroup parent, int viewType) {
            return (RecyclerView.ViewHolder) createGiftHolder(parent, viewType);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            bindGift((GiftViewHolder) holder, position);
        }

        /**
         * Each field does its own getItem(position) lookup with a null guard. The icon is passed
         * through PathData.getCdnImagePath before ImageLoader loads it into the image view.
         */
        public void bindGift(GiftViewHolder holder, int position) {
            ImageLoader loader = ImageLoaderFactory.getInstance();
            ImageView giftImage = holder.getGiftImage();
            GiftItem iconItem = (GiftItem) getItem(position);
            loader.load(giftImage, PathData.getCdnImagePath(iconItem != null ? iconItem.icon : null));
            TextView nameView = holder.getNameView();
            GiftItem nameItem = (GiftItem) getItem(position);
            nameView.setText(nameItem != null ? nameItem.name : null);
            TextView desView = holder.getDesView();

            // The description is the count prefixed with 'x', e.g. a count of 3 gives "x3".
            StringBuilder builder = new StringBuilder().append('x');
            GiftItem countItem = (GiftItem) getItem(position);
            desView.setText(builder.append(countItem != null ? Long.valueOf(countItem.count) : null).toString());
        }

       public GiftViewHolder createGiftHolder(ViewGroup parent, int viewType) {
            // Inflates item_egg_result_gift_1 unattached, taking the inflater's context from
            // parent when parent is not null.
            View inflate =  LayoutInflater.from(parent!=null ? parent.getContext() : null).inflate(R.layout.item_egg_result_gift_1, parent, false);
            return new GiftViewHolder(inflate);
        }

        /**
         * Holds the gift icon, name and description views looked up once in the constructor; they
         * are final because a holder stays tied to one inflated view.
         */
        public final class GiftViewHolder extends RecyclerView.ViewHolder {
            private final ImageView giftImage;

            private final TextView nameView;

            private final TextView desView;

            public GiftViewHolder(View inflate) {
                super(inflate);
                this.giftImage = (ImageView) inflate.findViewById(R.id.ivGift);
                this.nameView = (TextView) inflate.findViewById(R.id.tvName);
                this.desView = (TextView) inflate.findViewById(R.id.tvDes);
            }

            public final ImageView getGiftImage() {
                return this.giftImage;
            }

            public final TextView getNameView() {
                return this.nameView;
            }

            public final TextView getDesView() {
                return this.desView;
            }
        }
    }


}
