/*
 * A RecyclerView adapter that lists H5 pages as name and url rows. Tapping a row opens its url
 * through the ARouter web view route. addInfos appends to the internal list and redraws
 * everything, and rows are never removed. Each view holder finds its two text views once when it
 * is built, so binding only sets text and the click listener.
 */
package com.vellara.app.user.ui.testh5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.vellara.app.modules.user.R;
import com.vellara.app.user.login.bean.H5Info;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class H5InfoAdapter extends RecyclerView.Adapter<H5InfoAdapter.H5InfoViewHolder> {
    /**
     * The adapter owns this list, and it only grows by appending.
     */
    private final ArrayList<H5Info> infos = new ArrayList();

    public final void addInfos(List<H5Info> data) {
        // A null list makes ArrayList.addAll throw a NullPointerException. Calling this twice with
        // the same data shows every entry twice.
        this.infos.addAll((Collection) data);
        this.notifyDataSetChanged();
    }

    @Override
    public H5InfoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_h5_unified_portal, parent, false);
        return new H5InfoViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return this.infos.size();
    }

    @Override
    public void onBindViewHolder(H5InfoViewHolder holder, int position) {
        TextView textView = holder.getMTvName();
        textView.setText((CharSequence) this.infos.get(position).getName());
        textView = holder.getMTvUrl();
        textView.setText((CharSequence) this.infos.get(position).getUrl());
        // The click listener keeps the index from bind time. Since rows are only appended and the
        // whole list is rebound, that index still points at the same entry.
        holder.getItemView().setOnClickListener(v -> openUrl(position));
    }

    private void openUrl(int position) {
        // The route path and the "url" extra key must match what the web view screen registers and
        // reads.
        ARouter.getInstance().build("/common/webview/XWebViewActivity").withString("url", this.infos.get(position).getUrl()).navigation();
    }

    public static final class H5InfoViewHolder extends RecyclerView.ViewHolder {
        private final View itemView;
        private final TextView mTvName;
        private final TextView mTvUrl;

        public final View getItemView() {
            return this.itemView;
        }

        public final TextView getMTvName() {
            return this.mTvName;
        }

        public final TextView getMTvUrl() {
            return this.mTvUrl;
        }

        /**
         * Both text views must exist in item_h5_unified_portal, or the getters return null and
         * binding fails.
         */
        public H5InfoViewHolder(View item) {
            super(item);
            this.itemView = item;
            this.mTvName = (TextView) this.itemView.findViewById(R.id.tv_name);
            this.mTvUrl = (TextView) this.itemView.findViewById(R.id.tv_url);
        }
    }
}
