/*
 * Chair cell for the anchor room. It reports that it is not a normal chair and hides the chair
 * position label after every bind. It also keeps a lazily made cache of child views looked up by
 * id. The three constructors chain down to the three-argument one.
 */
package com.talrelin.miya.anchorroom.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.garradex.miya.service.room.bean.ChairBean;
import com.vellara.app.room.home.chair.userchair.RoomChairItemView;

import java.util.HashMap;

public class AnchorChairItemView extends RoomChairItemView {
    /**
     * Null until the first lookup creates it; maps view ids to found views.
     */
    private HashMap _$_findViewCache;

    public boolean isNormalChair() {
        return false;
    }

    @Override // com.vellara.app.room.home.chair.userchair.RoomChairItemView
    public void bindData(ChairBean item, int operate) {
        // Runs after super, so the label ends hidden whatever the super call did.
        super.bindData(item, operate);
        // chairPositionView may be null, so it is checked before being hidden.
        TextView textView = this.chairPositionView;
        if (textView != null) {
            textView.setVisibility(View.GONE);
        }
    }

    @Override // com.vellara.app.room.home.chair.userchair.RoomChairItemView
    public void _$_clearFindViewByIdCache() {
        HashMap hashMap = this._$_findViewCache;
        // Clearing keeps the map object, so later lookups simply refill it.
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override // com.vellara.app.room.home.chair.userchair.RoomChairItemView
    public View _$_findCachedViewById(int i) {
        // Created lazily, so views that never look up a child never allocate the map.
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(Integer.valueOf(i));
        if (view != null) {
            return view;
        }
        // A null result is stored as well, but get then returns null again, so the next call for
        // that id repeats findViewById.
        View findViewById = findViewById(i);
        this._$_findViewCache.put(Integer.valueOf(i), findViewById);
        return findViewById;
    }

    public AnchorChairItemView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
    }

    public AnchorChairItemView(Context context, AttributeSet attributeSet) {
        // Passes 0 as the default style attribute.
        this(context, attributeSet, 0);
    }

    public AnchorChairItemView(Context context) {
        this(context, null);
    }
}
