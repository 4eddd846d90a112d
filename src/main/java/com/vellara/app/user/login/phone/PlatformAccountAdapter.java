/*
 * Shows one row per account with its name and marks the row at selectedPosition as selected;
 * getSelectedItem and getSelection both return the item at that position.
 */
package com.vellara.app.user.login.phone;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.vellara.app.modules.user.R;
import com.vellara.app.widgets.adapter.BaseRecyclerAdapter;

import proto.account.AccountProto;

/**
 * The accounts of the platform login, one row each; the selected row is marked.
 */
public class PlatformAccountAdapter extends BaseRecyclerAdapter<AccountProto.ThirdAccount, PlatformAccountAdapter.AccountHolder> {
    /**
     * Starts at 0, so the first row is marked before any call to setSelectedPosition.
     */
    private int selectedPosition;

    @Override
    public AccountHolder customViewHolder(ViewGroup parent, int viewType) {
        return new AccountHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.user_item_platform_account, parent, false));
    }

    @Override
    public void onBindViewHolder(AccountHolder holder, int position) {
        holder.nameText.setText(getItem(position).name);
        holder.itemView.setSelected(position == selectedPosition);
    }

    public void setSelectedPosition(int position) {
        selectedPosition = position;
        // Redraws every row, so the old selection loses its mark and the new one gains it.
        notifyDataSetChanged();
    }

    public AccountProto.ThirdAccount getSelectedItem() {
        return getItem(selectedPosition);
    }

    public AccountProto.ThirdAccount getSelection() {
        return getSelectedItem();
    }

    static class AccountHolder extends RecyclerView.ViewHolder {
        final TextView nameText;

        AccountHolder(View itemView) {
            super(itemView);
            // The name view is looked up once per holder, so binding only sets the text.
            nameText = itemView.findViewById(R.id.platform_account_name_tv);
        }
    }
}
