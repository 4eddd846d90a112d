/*
 * Single-row adapter for a user's wish text. When isSelf() is true, the text comes from the
 * session's master profile and its audit detail, and an edit icon opens a WriteWishesDialog
 * prefilled with the shown text. For anyone else, it shows the bound user's mind and hides both
 * the edit icon and the auditing label. setUserBean must run before anything binds, and refresh
 * dismisses any open dialog before rebinding.
 */
package com.vellara.app.user.ui.mewo.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garradex.miya.service.user.IUserBean;
import com.garradex.miya.service.user.IUserService;
import com.garradex.miya.service.user.session.IMasterProfile;
import com.garradex.miya.service.user.session.IUserSession;
import com.vellara.app.modules.user.R;
import com.vellara.app.user.ui.mewo.view.dialog.WriteWishesDialog;
import com.dalvenix.core.service.SC;
import com.dalvenix.core.util.ObjectUtils;

import proto.message.ConfigProto;

public final class WishAdapter extends BaseLayoutAdapter<String> {

    /**
     * The bound user; while it is null, onBindViewHolder returns without touching the views.
     */
    private IUserBean userBean;

    /**
     * Created on the first edit tap and reused after that; refresh dismisses it.
     */
    private WriteWishesDialog wishesDialog;


    @Override
    public int getItemCount() {
        return 1;
    }

    /**
     * Looks up the three views once, when the holder is created, so every bind reuses them.
     */
    public final class WishViewHolder extends ItemHolder {

        private final TextView wisherText;
        private final ImageView editIcon;
        private final TextView auditingText;

        public WishViewHolder(View itemView) {
            super(itemView);
            wisherText = itemView.findViewById(R.id.tv_wisher);
            editIcon = itemView.findViewById(R.id.iv_edit);
            auditingText = itemView.findViewById(R.id.tv_auditing);
        }

        public final TextView getWisherText() {
            return wisherText;
        }

        public final ImageView getEditIcon() {
            return editIcon;
        }

        public final TextView getAuditingText() {
            return auditingText;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(this.layoutId, parent, false);
        return new WishViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        final WishViewHolder viewHolder = (WishViewHolder) holder;
        if (userBean == null) return;
        // The own-page branch reads from the session rather than from userBean; the other branch
        // reads the bound user's mind.
        if (isSelf()) {
            bindAuditState(viewHolder);
        } else {
            bindMind(viewHolder, userBean.getMind());
        }
        viewHolder.getEditIcon().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (wishesDialog == null) {
                    wishesDialog = new WriteWishesDialog(holder.itemView.getContext());
                }
                // The dialog is prefilled from the text the row currently shows, falling back to
                // the no-wish prompt string when that text is empty.
                String wishMsg = viewHolder.getWisherText().getText().toString();
                if (wishesDialog != null) {
                    if (ObjectUtils.isEmpty(wishMsg)) {
                        wishMsg = holder.itemView.getContext().getString(com.vellara.skin.R.string.meownest_nowisher_prompt);
                    }
                    wishesDialog.setContent(wishMsg);
                }
                if (wishesDialog != null) {
                    // Taps outside the dialog do not close it.
                    wishesDialog.setCanceledOnTouchOutside(false);
                }
                // Showing only when the dialog is not already showing stops a second tap from
                // calling show on an open dialog.
                if (!wishesDialog.isShowing()) {
                    wishesDialog.show();
                }
            }
        });
    }

    /**
     * Other users' view: the edit icon and the auditing label are hidden, and an empty mind leaves
     * the text view as it was.
     */
    private void bindMind(WishViewHolder holder, String mind) {
        holder.getEditIcon().setVisibility(View.GONE);
        holder.getAuditingText().setVisibility(View.GONE);
        if (!TextUtils.isEmpty(mind)) {
            holder.getWisherText().setText(mind);
            holder.getWisherText().setTextColor(holder.itemView.getContext().getResources().getColor(com.vellara.skin.R.color.COLOR_T3));
        }
    }

    private void bindAuditState(WishViewHolder holder) {
        IUserSession userSession = SC.get(IUserService.class).getUserSession();
        IMasterProfile masterProfile = userSession.getMasterProfile();
        app.proto.PushProto.AuditDetailPush userAuditDetail = masterProfile.getUserAuditDetail();
        // Status 1 shows the pending audit content with the auditing label and no edit icon; any
        // other status shows the saved mind.
        if (1 == userAuditDetail.status) {
            //审核中状态
            holder.getEditIcon().setVisibility(View.GONE);
            holder.getAuditingText().setVisibility(View.VISIBLE);
            holder.getWisherText().setText(userAuditDetail.content);
            holder.getWisherText().setTextColor(holder.itemView.getContext().getResources().getColor(com.vellara.skin.R.color.COLOR_T3));
        } else {
            holder.getEditIcon().setVisibility(View.VISIBLE);
            holder.getAuditingText().setVisibility(View.GONE);
            IMasterProfile userProfile = SC.get(IUserService.class).getUserSession().getMasterProfile();
            String mind = userProfile.getMind();
            // With no saved mind, the prompt string appears in COLOR_T4 instead of the COLOR_T3
            // used for real text.
            if (TextUtils.isEmpty(mind)) {
                holder.getWisherText().setText(holder.itemView.getContext().getResources().getString(com.vellara.skin.R.string.meownest_nowisher_prompt));
                holder.getWisherText().setTextColor(holder.itemView.getContext().getResources().getColor(com.vellara.skin.R.color.COLOR_T4));
            } else {
                holder.getWisherText().setText(mind);
                holder.getWisherText().setTextColor(holder.itemView.getContext().getResources().getColor(com.vellara.skin.R.color.COLOR_T3));
            }
        }
    }

    protected WishAdapter() {
        super(null, 0, 0, 0L);
    }

    public final void setUserBean(IUserBean userBean) {
        this.userBean = userBean;
        notifyDataSetChanged();
    }

    public final void refresh() {
        // Closes any open dialog first so it does not stay up showing text from before the rebind.
        if (wishesDialog != null)
            wishesDialog.dismiss();
        notifyDataSetChanged();
    }

}
