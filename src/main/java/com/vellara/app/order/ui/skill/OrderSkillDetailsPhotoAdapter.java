/*
 * Recycler adapter that shows skill photos. Each item is a path string, which is turned into a CDN
 * URL through PathData and loaded into a rounded image with a dark square placeholder. The base
 * adapter's customViewHolder hook inflates the item layout into a ViewHolder, and the generated
 * binding class fills that holder's field. onBindViewHolder then hands each position to bindPhoto.
 */
package com.vellara.app.order.ui.skill;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garradex.miya.service.app.PathData;
import com.dalsarel.image.api.ImageLoaderFactory;
import com.vellara.app.common.RoundImageView;
import com.vellara.app.order.R;
import com.vellara.app.widgets.adapter.BaseRecyclerAdapter;
import com.dalvenix.core.util.DensityUtil;

public final class OrderSkillDetailsPhotoAdapter extends BaseRecyclerAdapter {

    public static final class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.skill_photo_iv)
        public RoundImageView mSkillPhotoIv;

        public final RoundImageView getPhotoView() {
            return this.mSkillPhotoIv;
        }

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            // Rounds the corners by 5 dp, converted to pixels with the item view's own context.
            this.mSkillPhotoIv.setBorderRadius(DensityUtil.dpToPx(view.getContext(), 5.0f));
        }
    }

    public void bindPhoto(ViewHolder viewHolder, int position) {
        String photoPath = (String) getItem(position);
        // A null path skips loading, so the holder keeps whatever image it already shows.
        if (photoPath != null) {
            ImageLoaderFactory.getInstance().loadUrlWithPlaceholder((ImageView) viewHolder.getPhotoView(), PathData.getOssCdnUrl(photoPath), com.vellara.skin.R.drawable.skin_ic_square_dark_placeholder);
        }
    }

    public ViewHolder createPhotoHolder(ViewGroup viewGroup, int i) {
        LayoutInflater inflater = LayoutInflater.from(viewGroup != null ? viewGroup.getContext() : null);
        // Inflated with attachToRoot false so the RecyclerView adds the item view itself, while
        // the parent's layout params still apply.
        View itemView = inflater.inflate(R.layout.order_item_skill_details_photo, viewGroup, false);
        return new ViewHolder(itemView);
    }

    @Override
    public RecyclerView.ViewHolder customViewHolder(ViewGroup viewGroup, int i) {
        return createPhotoHolder(viewGroup, i);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        bindPhoto((ViewHolder) holder, i);
    }
}
