/*
 * Binds activity entrance entries into a banner. Each page inflates the right-hand entrance item
 * layout. Binding then loads the entrance's imageUrl, resolved to a CDN path, into that page's
 * image view.
 */
package com.vellara.app.room.activitys.activityentrance;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.garradex.miya.service.app.PathData;
import com.dalsarel.image.api.ImageLoader2;
import com.vellara.app.modules.room.R;
import com.vellara.app.widgets.banner.adapter.BannerAdapter;

import app.proto.EntranceProto;

import java.util.List;

public final class RoomEntranceBannerAdapter extends BannerAdapter<EntranceProto.Entrance, RoomEntranceBannerAdapter.BannerViewHolder> {

    public RoomEntranceBannerAdapter(List<EntranceProto.Entrance> subInfoList) {
        super(subInfoList);
    }

    private Context context;

    @Override
    public BannerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        context = parent != null ? parent.getContext() : null;
        // The layout is inflated with no parent, so its root layout params are lost; the next
        // lines give the page MATCH_PARENT in both directions so it fills the banner slot.
        View view = LayoutInflater.from(context).inflate(R.layout.item_room_right_activity_entrance, null);
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        view.setLayoutParams(params);
        return new BannerViewHolder(view);
    }

    @Override
    public void onBindView(BannerViewHolder holder, EntranceProto.Entrance data, int position, int size) {
        // A null holder or entry passes null through to the loader and the path helper rather than
        // failing here.
        ImageLoader2.getInstance().loadImage(holder != null ? holder.getImage() : null, PathData.getCdnImagePath(data != null ? data.imageUrl : null));
    }

    public static final class BannerViewHolder extends RecyclerView.ViewHolder {
        private ImageView image;

        public final ImageView getImage() {
            return this.image;
        }

        public BannerViewHolder(View view) {
            super(view);
            // The image view is looked up once per holder and reused on every bind.
            View findViewById = view.findViewById(R.id.img);
            this.image = (ImageView) findViewById;
        }


    }
}
