/*
 * Renders a row of identical icons, one per skill level. The item count equals the stored level,
 * and every bound item loads the same icon URL, resolved through PathData.getOssCdnUrl, into an
 * inflated ImageView. setLevelAndIcon replaces both values and refreshes the whole list.
 */
package com.vellara.app.order.view.skillview.level;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.garradex.miya.service.app.PathData;
import com.dalsarel.image.api.ImageLoader2;
import com.vellara.app.order.R;

public final class SkillLevelAdapter extends RecyclerView.Adapter<SkillLevelAdapter.ViewHolder> {
    /**
     * Starts as an empty string rather than null until setLevelAndIcon supplies a URL.
     */
    private String iconUrl = "";
    /**
     * Doubles as the item count, so a level of 3 shows three copies of the icon and 0 shows none.
     */
    private int level;
    
    public final class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView imageView;
        
        public ViewHolder(View view) {
            super(view);
            // The cast requires the root of order_skill_level_item to be an ImageView; the holder
            // keeps no other view.
            this.imageView = (ImageView) view;
        }
        
        public final ImageView getImageView() {
            return this.imageView;
        }
    }
    
    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int i) {
        bindItemView(viewHolder, i);
    }
    
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return createItemView(viewGroup, i);
    }
    
    public final ViewHolder createItemView(ViewGroup viewGroup, int i) {
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.order_skill_level_item, viewGroup, false);
        return new ViewHolder(inflate);
    }
    
    public void bindItemView(ViewHolder viewHolder, int i) {
        // The position is not used, so every row gets the same URL.
        ImageLoader2.getInstance().loadUrl(viewHolder.getImageView(), PathData.getOssCdnUrl(this.iconUrl));
    }
    
    @Override
    public int getItemCount() {
        return this.level;
    }
    
    public final void setLevelAndIcon(int level, String iconUrl) {
        this.level = level;
        this.iconUrl = iconUrl;
        // With an empty icon URL, the new level and URL are stored and the data change is
        // still signalled, since the item count follows the level.
        if (iconUrl.length() == 0) {
            notifyDataSetChanged();
            return;
        }
        notifyDataSetChanged();
    }
}
