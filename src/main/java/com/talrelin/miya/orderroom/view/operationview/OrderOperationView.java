/*
 * The order room's operation view, which overrides showRankDialog to open one of two RankMicDialog
 * instances. Each dialog is built on first need and given a "type" argument of 1 for the normal
 * list or 2 for the alternate list. After that it is reused, and the chair index is set again
 * before each showing. The view also carries the same lazily filled id-to-view cache as the other
 * views in this module.
 */
package com.talrelin.miya.orderroom.view.operationview;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;

import com.vellara.app.room.home.operation.RoomOperationViewPresenter;
import com.vellara.app.room.home.operation.RoomOperationView;
import com.talrelin.miya.orderroom.view.rank.RankMicDialog;
import com.dalvenix.core.ui.baseview.SupportActivity;

import java.util.HashMap;

public final class OrderOperationView extends RoomOperationView {
    /**
     * Keys are boxed view ids. A value can be null when the id was not found in the tree.
     */
    private HashMap _$_findViewCache;
    /**
     * The two dialogs are kept across calls, so each kind is created and given its arguments once
     * per view instance.
     */
    private RankMicDialog alternateFragment;
    private RankMicDialog normalFragment;

    public void _$_clearFindViewByIdCache() {
        HashMap hashMap = this._$_findViewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    public View _$_findCachedViewById(int id) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(Integer.valueOf(id));
        if (view != null) {
            return view;
        }
        View findViewById = findViewById(id);
        this._$_findViewCache.put(Integer.valueOf(id), findViewById);
        return findViewById;
    }

    public OrderOperationView(Context context) {
        super(context);
    }

    public OrderOperationView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public OrderOperationView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
    }

    /**
     * ignoredFlag is never read, and dispatchTime is passed on as the chair index. The presenter
     * records the click first, and only when a presenter exists.
     */
    @Override
    public void showRankDialog(SupportActivity supportActivity, int dispatchTime, boolean ignoredFlag, boolean alternate) {
        RoomOperationViewPresenter roomOperationPresenter = getPresenter();
        if (roomOperationPresenter != null) {
            roomOperationPresenter.saveLoadRoomClick();
        }
        // alternate=true uses the type 2 dialog and returns early, so the normal dialog is neither
        // created nor touched on that path.
        if (alternate) {
            if (this.alternateFragment == null) {
                this.alternateFragment = new RankMicDialog();
                Bundle bundle = new Bundle();
                bundle.putInt("type", 2);
                RankMicDialog newDialog = this.alternateFragment;
                if (newDialog != null) {
                    newDialog.setArguments(bundle);
                }
            }
            RankMicDialog dialog = this.alternateFragment;
            if (dialog != null) {
                // The index is set on every call because the dialog is reused; without this it
                // would keep the chair from the previous call.
                dialog.setChairIndex(dispatchTime);
            }
            RankMicDialog shownDialog = this.alternateFragment;
            if (shownDialog != null) {
                shownDialog.showRankDialog(supportActivity);
            }
            return;
        }
        // The normal path mirrors the alternate one with type 1 and its own cached dialog.
        if (this.normalFragment == null) {
            this.normalFragment = new RankMicDialog();
            Bundle bundle = new Bundle();
            bundle.putInt("type", 1);
            RankMicDialog newDialog = this.normalFragment;
            if (newDialog != null) {
                newDialog.setArguments(bundle);
            }
        }
        RankMicDialog dialog = this.normalFragment;
        if (dialog != null) {
            dialog.setChairIndex(dispatchTime);
        }
        RankMicDialog shownDialog = this.normalFragment;
        if (shownDialog != null) {
            shownDialog.showRankDialog(supportActivity);
        }
    }
}
