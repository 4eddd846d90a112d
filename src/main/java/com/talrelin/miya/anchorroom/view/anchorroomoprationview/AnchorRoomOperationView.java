/*
 * Bottom icon bar of the anchor room, built on RoomOperationView: it inflates
 * anchor_room_view_bottom_icons, supplies an AnchorRoomOperationPresenter as its presenter, and
 * redraws its icons through refreshBottomIcons whenever refreshOperation is called. Callers may
 * keep a GiftsBean on it with setAnchorRoomGift and read it back later.
 */
package com.talrelin.miya.anchorroom.view.anchorroomoprationview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.garradex.miya.service.gift.data.GiftsBean;
import com.vellara.app.room.home.operation.RoomOperationViewPresenter;
import com.vellara.app.room.home.operation.RoomOperationView;
import com.talrelin.miya.anchorroom.R;

import java.util.HashMap;

public final class AnchorRoomOperationView extends RoomOperationView implements IAnchorRoomOperationView {
    private HashMap _$_findViewCache;
    /**
     * Null until setAnchorRoomGift is called; the view itself only stores and returns it.
     */
    private GiftsBean anchorRoomGift;

    @Override
    public RoomOperationViewPresenter createPresenter() {
        // Both presenter factories lead to createRoomPresenter, so each call yields a new
        // AnchorRoomOperationPresenter.
        return this.createRoomPresenter();
    }

    @Override
    protected RoomOperationViewPresenter createRoomPresenter() {
        return new AnchorRoomOperationPresenter();
    }

    public final GiftsBean getAnchorRoomGift() {
        return anchorRoomGift;
    }

    @Override
    public int getContentViewId() {
        return R.layout.anchor_room_view_bottom_icons;
    }

    @Override
    protected void setView() {
        // The base class finishes its own setView work first, and only then are presenter
        // callbacks bound.
        super.setView();
        bindPresenterCallbacks();
    }

    public void bindPresenterCallbacks() {
        return;
    }

    /** The gifts or the seats changed: the bar is drawn again. */
    @Override
    public void refreshOperation() {
        refreshBottomIcons();
    }

    public void _$_clearFindViewByIdCache() {
        if (this._$_findViewCache != null) {
            this._$_findViewCache.clear();
        }
    }

    public final void setAnchorRoomGift(GiftsBean giftsBean) {
        this.anchorRoomGift = giftsBean;
    }

    @Override
    public void setOperationIconVisibility(int i) {
        return;
    }

    /**
     * Looks a view up once per id and keeps it in a map created on first use; a null result is
     * stored too, but since get then returns null, the next call searches again.
     */
    public View _$_findCachedViewById(int id) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) _$_findViewCache.get(Integer.valueOf(id));
        if (view == null) {
            view = findViewById(id);
            _$_findViewCache.put(Integer.valueOf(id), view);
        }
        return view;
    }

    public AnchorRoomOperationView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
    }

    public AnchorRoomOperationView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public AnchorRoomOperationView(Context context) {
        super(context);
    }
}
