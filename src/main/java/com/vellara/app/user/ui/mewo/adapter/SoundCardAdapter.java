/*
 * Shows one card built from a user's sound-card value. A non-empty value shows the card and loads
 * its image; an empty one hides the card and sets a placeholder image. Binding returns early while
 * the user is null, so setUserBean must be called before anything is drawn. setUserBean and
 * refresh both trigger a full rebind through notifyDataSetChanged.
 */
package com.vellara.app.user.ui.mewo.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garradex.miya.service.app.PathData;
import com.garradex.miya.service.user.IUserBean;
import com.vellara.app.glide.GlideImageView;
import com.vellara.app.modules.user.R;
import com.vellara.app.utils.visibility.ViewVisibilityKt;

public final class SoundCardAdapter extends BaseLayoutAdapter<String> {
    private IUserBean userBean;

    public final class SoundCardViewHolder extends ItemHolder {

        public SoundCardViewHolder(View itemView) {
            super(itemView);
        }

    }

    @Override
    public int getItemCount() {
        // Always one row, even before a user is set; that row then binds to nothing.
        return 1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(this.layoutId, parent, false);
        return new SoundCardViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (userBean == null) return;

        TextView cardTitle = holder.itemView.findViewById(R.id.cardTitle);
        // Set on every bind so that a reused view showing the alternate title is reset.
        cardTitle.setText("声鉴卡");

        String soundCard = userBean.getSoundCard();
        if (soundCard != null && soundCard.length() > 0) {
            ViewVisibilityKt.show(holder.itemView.findViewById(R.id.cardLayout));
            ViewVisibilityKt.hide(holder.itemView.findViewById(R.id.emptyLayout));
            GlideImageView ivSoundIdentification = holder.itemView.findViewById(R.id.iv_sound_identificaty);
            // The stored value is passed through PathData.getOssCdnUrl before Glide loads it.
            ivSoundIdentification.with(holder.itemView.getContext()).load(PathData.getOssCdnUrl(userBean.getSoundCard()));
        } else {
            ViewVisibilityKt.hide(holder.itemView.findViewById(R.id.cardLayout));
            // The empty layout and the alternate title appear only when isSelf() returns true;
            // otherwise the empty layout's visibility is left as it was.
            if (isSelf()) {
                ViewVisibilityKt.show(holder.itemView.findViewById(R.id.emptyLayout));
                cardTitle.setText("声音特色");
            }
            GlideImageView ivSoundIdentification = holder.itemView.findViewById(R.id.iv_sound_identificaty);
            // Clears any image left on this reused view by an earlier bind.
            ivSoundIdentification.setImageResource(com.vellara.skin.R.drawable.skin_ic_default_rectangle_dark_placeholder);
        }

        // Both listeners are attached in either branch; the result listener captures the user
        // present at this bind.
        holder.itemView.findViewById(R.id.iv_sound_identificaty).setOnClickListener(new SoundResultClickListener(userBean));
        holder.itemView.findViewById(R.id.emptyLayout).setOnClickListener(SoundIdentificationClickListener.instance);
    }

    protected SoundCardAdapter() {
        super(null, 0, 0, 0L);
    }

    public final void setUserBean(IUserBean userBean) {
        this.userBean = userBean;
        notifyDataSetChanged();
    }

    public final void refresh() {
        notifyDataSetChanged();
    }

}
