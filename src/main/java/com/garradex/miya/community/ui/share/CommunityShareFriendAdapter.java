/*
 * Binds one row per friend for the share screen: name, ID, sex icon, avatar and a single action
 * button. The button's label depends on the share type and on whether the friend was already
 * handled. A click is throttled, then passed to the ICommunityShare listener with the friend and
 * row position. Once the activity marks that row invited, the rebind changes the label and further
 * clicks are ignored. Rows come from the BaseRecyclerAdapter item list and are inflated in
 * customViewHolder.
 */
package com.garradex.miya.community.ui.share;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garradex.miya.community.R;
import com.garradex.miya.service.app.PathData;
import com.garradex.miya.service.im.bean.FriendItem;
import com.vellara.app.data.ShareInviteBean;
import com.vellara.app.glide.ImageLoader;
import com.vellara.app.widgets.adapter.BaseRecyclerAdapter;
import com.dalvenix.core.app.BaseApp;
import com.dalvenix.core.ui.ToastUtils;
import com.dalvenix.core.util.ClickFilter;

public final class CommunityShareFriendAdapter extends BaseRecyclerAdapter<ShareInviteBean, CommunityShareFriendAdapter.ViewHolderItem> {


    /**
     * Holds no view references, so onBindViewHolder looks up each child with findViewById on every
     * bind.
     */
    public static final class ViewHolderItem extends RecyclerView.ViewHolder {

        public ViewHolderItem(View view) {
            super(view);
        }
    }

    /**
     * Implemented by the activity, which decides whether a tapped row shares or invites.
     */
    public interface ICommunityShare {
        void share(FriendItem friend, int position);
    }

    /**
     * Fixed at construction: 7 selects the invite labels, and any other value selects the share
     * labels.
     */
    private final int shareType;
    ICommunityShare communityShareListener;

    public CommunityShareFriendAdapter(int shareType) {
        this.shareType = shareType;

    }

    /**
     * One filter instance serves all rows, and each click passes its own view and a 1000 window to
     * it.
     */
    final com.dalvenix.core.util.ClickFilter mLimitClickUtils = new ClickFilter();


    private void initShareBtn(ShareInviteBean bean, Button button) {
        // Shows the "has shared" label once the bean is invited, and the share label otherwise.
        button.setText(button.getContext().getString(bean.isInvited() ? com.vellara.skin.R.string.community_has_shared : com.vellara.skin.R.string.common_menu_share));
    }

    private void initInviteBtn(ShareInviteBean bean, Button button) {
        button.setText(button.getContext().getString(bean.isInvited() ? com.vellara.skin.R.string.community_has_invited : com.vellara.skin.R.string.community_invite));
    }

    public void setCommunityShareListener(ICommunityShare listener) {
        communityShareListener = listener;
    }

    @Override
    public void onBindViewHolder(CommunityShareFriendAdapter.ViewHolderItem holder, int position) {
        // A null bean leaves the recycled row unchanged.
        final ShareInviteBean bean = getItem(position);
        if (bean != null) {
            FriendItem friendItem = bean.getFriendItem();
            ((TextView) holder.itemView.findViewById(R.id.tv_invite_name)).setText((CharSequence) friendItem.getName());
            ((TextView) holder.itemView.findViewById(R.id.tv_invite_id)).setText((CharSequence) ("ID " + friendItem.getId()));
            // Sex 1 and 2 pick their icons. Any other value clears the image so a recycled row
            // does not keep a previous friend's icon.
            if (friendItem.getSex() == 1) {
                ((ImageView) holder.itemView.findViewById(R.id.rankSex)).setImageResource(com.vellara.skin.R.drawable.skin_ic_dark_boy);
            } else if (friendItem.getSex() == 2) {
                ((ImageView) holder.itemView.findViewById(R.id.rankSex)).setImageResource(com.vellara.skin.R.drawable.skin_ic_dark_girl);
            } else {
                ((ImageView) holder.itemView.findViewById(R.id.rankSex)).setImageDrawable(null);
            }
            // share type 7 is the group invitation
            if (shareType == 7) {
                Button btnInvite = (Button) holder.itemView.findViewById(R.id.btnInvite);
                initInviteBtn(bean, btnInvite);
            } else {
                Button btnInvite = (Button) holder.itemView.findViewById(R.id.btnInvite);
                initShareBtn(bean, btnInvite);
            }

            // A null or empty icon loads only the placeholder. Otherwise the icon is turned into a
            // full path by PathData.getPlayerImage and loaded with the placeholder also supplied.
            if (TextUtils.isEmpty((CharSequence) friendItem.getIcon())) {
                ImageLoader.INSTANCE.loadImage(((ImageView) holder.itemView.findViewById(R.id.iv_avatar)).getContext(),
                        com.vellara.skin.R.drawable.skin_ic_default_round_dark_placeholder, (ImageView) holder.itemView.findViewById(R.id.iv_avatar));
            } else {
                ImageLoader.INSTANCE.loadImage(((ImageView) holder.itemView.findViewById(R.id.iv_avatar)).getContext(),PathData.getPlayerImage(friendItem.getIcon()), com.vellara.skin.R.drawable.skin_ic_default_round_dark_placeholder, (ImageView) holder.itemView.findViewById(R.id.iv_avatar));
            }


            ((Button) holder.itemView.findViewById(R.id.btnInvite)).setOnClickListener((View.OnClickListener) (new View.OnClickListener() {
                @Override
                public final void onClick(View _view) {
                    // Taps the filter flags as too fast show a toast and do nothing.
                    if (mLimitClickUtils.isFastClick(_view, 1000)) {
                        ToastUtils.show3(BaseApp.getContext().getString(com.vellara.skin.R.string.openration_too_fast));
                        return;
                    }
                    // A friend already marked invited is ignored, so tapping a handled row does
                    // not share or invite again.
                    if (bean.isInvited()) {
                        return;
                    }
                    if (communityShareListener != null) {
                        // The position is the one captured when this row was bound.
                        communityShareListener.share(bean.getFriendItem(), position);
                    }
                }
            }));
        }
    }

    @Override
    public ViewHolderItem customViewHolder(ViewGroup viewGroup, int i) {
        // The row is inflated against the parent for layout params but not attached, since
        // RecyclerView adds it itself.
        View view = LayoutInflater.from(viewGroup != null ? viewGroup.getContext() : null).inflate(R.layout.community_share_friend_item, viewGroup, false);

        return new ViewHolderItem(view);
    }
}
