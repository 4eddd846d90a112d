/*
 * Shows the user's signature as one profile block, with a default text when the signature is
 * empty. setUserBean stores the bean and refreshes. Binding fills in the text and, for the owner
 * only, shows the add button and makes the title open the signature editor through
 * AutographClickListener. Binding does nothing until a bean has been set.
 */
package com.vellara.app.user.ui.mewo.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.LayoutHelper;
import com.garradex.miya.service.user.IUserBean;
import com.vellara.app.modules.user.R;
import com.vellara.app.utils.visibility.ViewVisibilityKt;

public final class SignatureAdapter extends BaseLayoutAdapter<String> {


    private IUserBean userBean;

    public final void setUserBean(IUserBean userBean) {
        this.userBean = userBean;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // There is always exactly one row, whatever the base item list contains.
        return 1;
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
        return new SignatureHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        View addButton;
        SignatureAdapter.SignatureHolder signatureHolder = (SignatureAdapter.SignatureHolder) holder;
        if (userBean == null) {

            return;
        }
        CharSequence charSequence = userBean != null ? userBean.getSignature() : null;
        // A null signature and an empty one both show the default text.
        if (charSequence == null || charSequence.length() == 0) {
            signatureHolder.getSignView().setText(signatureHolder.getSignView().getContext().getString(com.vellara.skin.R.string.player_dec));
        } else {
            signatureHolder.getSignView().setText(userBean != null ? userBean.getSignature() : null);
        }
        addButton = signatureHolder.getAddButton();
        // For visitors the add button is hidden and the listener removed, because a holder that
        // was bound for the owner may be reused.
        if (isSelf()) {
            ViewVisibilityKt.show(addButton);
            // A new listener is made on each bind and tied to this holder. It reads the shown text
            // when clicked, so an empty signature sends the default text to the editor as the
            // starting value.
            signatureHolder.getPersonTitleView().setOnClickListener(new AutographClickListener(signatureHolder));
        } else {
            ViewVisibilityKt.hide(addButton);
            signatureHolder.getPersonTitleView().setOnClickListener((View.OnClickListener) null);
        }
    }

    public SignatureAdapter(@NonNull LayoutHelper layoutHelper, int viewType, int itemCount, long tag) {
        super(layoutHelper, viewType, itemCount, tag);
    }

    public final class SignatureHolder extends ItemHolder {


        private final TextView signView;
        private final View addButton;
        private final View personTitleView;

        /**
         * The cast requires sign_tv to be a TextView in the inflated layout.
         */
        public SignatureHolder(@NonNull View itemView) {
            super(itemView);

            View view = this.itemView.findViewById(R.id.sign_tv);
            signView = (TextView) view;
            View title = this.itemView.findViewById(R.id.personTitleTv);
            personTitleView = title;
            View add = this.itemView.findViewById(R.id.addBtn);
            addButton = add;
        }


        public final TextView getSignView() {
            return signView;
        }


        public final View getAddButton() {
            return addButton;
        }

        public final View getPersonTitleView() {
            return personTitleView;
        }

    }


}
