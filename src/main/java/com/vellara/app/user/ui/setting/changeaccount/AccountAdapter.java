/*
 * Lists accounts in a RecyclerView, reading the given list in place. Each row shows the displayed
 * id, plus a marker when that id equals currentAccountId, and a tap hands the row's account to the
 * listener if one is set. setCurrentAccountId and setOnItemClickListener only store their values,
 * so rows that are already bound change only when they are bound again.
 */
package com.vellara.app.user.ui.setting.changeaccount;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.vellara.app.modules.user.R;

import java.util.List;

import proto.user.UserProto;

/** The accounts, one row each: its id (its nice id when it has one), the current one marked. */
public class AccountAdapter extends RecyclerView.Adapter<AccountAdapter.Holder> {

    public interface OnItemClickListener {
        void onItemClick(View view, UserProto.AccountInfo account);
    }

    private final Context context;
    private final List<UserProto.AccountInfo> accounts;
    private OnItemClickListener listener;
    /**
     * Compared with the displayed id, not the plain id, so it must hold the nice id of an account
     * that has one or that account's marker never shows.
     */
    private long currentAccountId;

    public AccountAdapter(Context context, List<UserProto.AccountInfo> accounts) {
        this.context = context;
        this.accounts = accounts;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public void setCurrentAccountId(long currentAccountId) {
        this.currentAccountId = currentAccountId;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_change_account, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        UserProto.AccountInfo account = accounts.get(position);
        // id2 counts only when it is above 0; an account with id 500 and id2 8888 shows 8888, and
        // one with id2 0 shows 500.
        long shown = account.id2 > 0 ? account.id2 : account.id;
        holder.id.setText(String.valueOf(shown));
        holder.current.setVisibility(shown == currentAccountId ? View.VISIBLE : View.GONE);
        holder.itemView.setOnClickListener(v -> {
            if (listener != null) listener.onItemClick(v, account);
        });
    }

    @Override
    public int getItemCount() {
        return accounts.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final TextView id;
        final TextView current;

        Holder(View itemView) {
            super(itemView);
            id = itemView.findViewById(R.id.tv_account_id);
            current = itemView.findViewById(R.id.tv_account_current);
        }
    }
}
