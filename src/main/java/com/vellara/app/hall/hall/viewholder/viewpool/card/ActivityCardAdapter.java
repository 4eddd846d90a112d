/*
 * Shows activity cards, each with a title and a rounded cover image, and opens the activity's link
 * when a card is tapped. The constructor registers a click listener that parses the item's linkUrl
 * into a Uri and routes it through RouterHelper with an arrival callback that does nothing.
 * getViewHolder creates a holder on the activity card layout. Its initView looks up the two views,
 * and its bindData fills them from the ActivityItem at the given position.
 */
package com.vellara.app.hall.hall.viewholder.viewpool.card;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavCallback;
import com.garradex.miya.service.app.PathData;
import com.fenlario.module.hallpage.adapter.HallCardAdapter.OnItemClickListener;
import com.fenlario.module.hallpage.adapter.HallBaseViewHolder;
import com.dalsarel.image.api.ImageLoader2;
import com.vellara.app.common.router.RouterHelper;
import com.vellara.app.hall.hall.yule.adapter.YuleAdapter;
import com.vellara.app.modules.hall.R;
import proto.hall.HallData.ActivityItem;

import java.util.List;

public class ActivityCardAdapter extends YuleAdapter {
    public ActivityCardAdapter(Context context) {
        super(context, R.layout.hall_card_item_activity);
        setOnItemClickListener(new OnItemClickListener<ActivityItem>() {
            @Override
            public void onItemClick(ActivityItem activityItem) {
                // Uri.parse receives linkUrl exactly as stored, and RouterHelper decides where it
                // leads.
                RouterHelper.openUri(Uri.parse(activityItem.linkUrl), mContext, new NavCallback() {
                    @Override
                    public void onArrival(Postcard postcard) {

                    }
                });
            }
        });
    }

    @Override
    public HallBaseViewHolder getViewHolder() {
        return new ActivityViewHolder(getItemView());
    }

    class ActivityViewHolder extends HallBaseViewHolder<ActivityItem> {
        TextView titleView;
        ImageView coverView;

        public ActivityViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void initView(View view) {
            // The fields set here are the ones bindData writes to, so bindData depends on them
            // having been looked up first.
            titleView = (TextView) view.findViewById(R.id.hall_activity_name_tv);
            coverView = (ImageView) view.findViewById(R.id.hall_activity_iv);
        }

        @Override
        public void bindData(List<ActivityItem> data, int position) {
            ActivityItem activityItem = data.get(position);
            titleView.setText(activityItem.title);
            // The cover gets corner radius 5 and shows the dark rectangle placeholder until the
            // CDN URL built from imageUrl by PathData loads.
            ImageLoader2.getInstance().loadRadius(coverView, 5,
                    com.vellara.skin.R.drawable.skin_ic_default_rectangle_dark_placeholder,
                    PathData.getOssCdnUrl(activityItem.imageUrl));
        }
    }
}
