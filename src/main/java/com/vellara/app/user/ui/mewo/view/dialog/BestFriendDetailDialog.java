/*
 * Shows one best-friend record in a dialog. When an app-session switch is on, it also offers an
 * edit icon that hands the same record back to the caller's listener. The record, the view type
 * and the listener are fixed at construction, and onUpdate finds the detail view and binds all
 * three to it.
 */
package com.vellara.app.user.ui.mewo.view.dialog;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.garradex.miya.service.app.IAppService;
import com.vellara.app.modules.user.R;
import com.vellara.app.user.ui.mewo.view.BestFriendDetailView;
import com.vellara.app.widgets.dialog.DialogHolder;
import com.vellara.app.widgets.dialog.ShowDialog;
import com.dalvenix.core.service.ServiceLocator2;

import app.proto.GoodsProto;

public class BestFriendDetailDialog extends ShowDialog {
    private GoodsProto.BestFriendInfo detailData;
    private BestFriendDetailView detailView;
    private BestFriendEditListener editListener;
    private int viewType;

    public BestFriendDetailDialog(Context context, GoodsProto.BestFriendInfo detailData, int viewType,
                                  BestFriendEditListener editListener) {
        super(context);
        this.detailData = detailData;
        this.viewType = viewType;
        this.editListener = editListener;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.user_dialog_best_friend_detail;
    }

    @Override
    public void onUpdate(DialogHolder holder) {
        this.detailView = (BestFriendDetailView) holder.getView(R.id.view_best_friend_detail);
        bindView();
    }

    private void bindView() {
        // If the layout has no detail view, nothing is bound.
        if (detailView == null) return;

        ((ImageView) detailView.findViewById(R.id.iv_edit)).setVisibility(isEditable() ? View.VISIBLE : View.GONE);
        detailView.setViewType(viewType);
        detailView.setView(detailData);
        // The click handler is attached only when the icon is visible. The listener may be null,
        // in which case a tap does nothing.
        if (isEditable()) {
            detailView.findViewById(R.id.iv_edit).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (editListener != null)
                        editListener.onEdit(detailData);
                }
            });
        }
    }

    /**
     * Reads switch 100 from the app session on every call; the result is not kept.
     */
    private boolean isEditable() {
        return ServiceLocator2.getService(IAppService.class).getAppSession().getOnOffStatus(100);
    }

    public interface BestFriendEditListener {
        void onEdit(GoodsProto.BestFriendInfo data);
    }
}
