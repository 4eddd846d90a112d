/*
 * Shows hall activity entries, each with a name and a rounded image, and opens an entry's url
 * through the router when it is tapped. Both constructors inflate the same activity layout and
 * install the same click listener via setupItemClick. The click behaviour is therefore the same
 * whether the adapter was built from a Context or a Fragment.
 */
package com.vellara.app.hall.hall.viewholder.viewpool.subvholder;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavCallback;
import com.garradex.miya.service.app.PathData;
import com.fenlario.module.hallpage.base.BaseCardItemAdapter;
import com.fenlario.module.hallpage.base.BaseCardViewHolder;
import com.dalsarel.image.api.ImageLoaderFactory;
import com.vellara.app.common.router.RouterHelper;
import com.vellara.app.hall.hall.yule.commonbase.CommonBaseCardAdapter;
import com.vellara.app.modules.hall.R;

import proto.hall.HallBeans.HallActivityItem;

import java.util.List;

public class CardItemActivityAdapter extends CommonBaseCardAdapter<CardItemActivityAdapter.ActivityViewHolder, HallActivityItem> {

    public CardItemActivityAdapter(Context context) {
        super(context, R.layout.hall_card_item_activity);
        setupItemClick();
    }

    /**
     * The clicked item's url is parsed into a Uri and passed to RouterHelper with mContext. The
     * arrival callback is empty, so nothing more happens once navigation completes.
     */
    private void setupItemClick() {
        setOnItemClickListener(new BaseCardItemAdapter.ItemClickListener<HallActivityItem>() {
            @Override
            public void onItemClick(@Nullable HallActivityItem data) {
                RouterHelper.navigate(Uri.parse(data.url), mContext, new NavCallback() {
                    @Override
                    public void onArrival(Postcard postcard) {

                    }
                });
            }
        });
    }

    public CardItemActivityAdapter(Fragment fragment) {
        super(fragment, R.layout.hall_card_item_activity);
        setupItemClick();
    }

    @Override
    public ActivityViewHolder getViewHolder() {
        return new ActivityViewHolder(getItemView());
    }

    /**
     * A non-static inner class, so each holder keeps a reference to the adapter instance that
     * created it.
     */
    class ActivityViewHolder extends BaseCardViewHolder<HallActivityItem> {
        ImageView iconImage;
        TextView nameText;

        public ActivityViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void initView(View root) {
            nameText = root.findViewById(R.id.hall_activity_name_tv);
            iconImage = root.findViewById(R.id.hall_activity_iv);
        }

        @Override
        public void bindData(List<HallActivityItem> dataSets, int position) {
            // Reads name and imagePath from the item at position. The image path becomes a CDN URL
            // that is loaded with a corner radius of 5 and a dark rectangle placeholder.
            HallActivityItem item = dataSets.get(position);
            nameText.setText(item.name);
            ImageLoaderFactory.getInstance().loadRadius(iconImage, 5,
                    com.vellara.skin.R.drawable.skin_ic_default_rectangle_dark_placeholder,
                    PathData.getOssCdnUrl(item.imagePath));
        }
    }
}
