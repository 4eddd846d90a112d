/*
 * Shows a hat image inside a frame layout that is inflated when the view is built. setHatImage
 * either hides the view for a missing id or picks one of six drawables from the id and gender. The
 * image view is found through a lazily built map from id to view.
 */
package com.talrelin.miya.module.cp.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.talrelin.miya.module.cp.R;
import com.dalvenix.core.ui.baseview.BaseFrameLayout;

import java.util.HashMap;

public final class CpHatView extends BaseFrameLayout {
    /**
     * Map from view id to found view. It is created on first lookup, filled by
     * _$_findCachedViewById and emptied by _$_clearFindViewByIdCache.
     */
    private HashMap cache;

    @Override
    public void onCreate() {
        super.onCreate();
        // Inflating into this frame layout adds ivHatL1 as a child, so setHatImage can find it
        // afterwards.
        LayoutInflater.from(getContext()).inflate(R.layout.cp_hat_view, this);
    }

    /**
     * On a miss this calls findViewById and stores the result, null included; a stored null fails
     * the hit check, so a missing id is searched again on every call.
     */
    public View _$_findCachedViewById(int i) {
        if (this.cache == null) {
            this.cache = new HashMap();
        }
        View view = (View) this.cache.get(Integer.valueOf(i));
        if (view != null) {
            return view;
        }
        View findViewById = findViewById(i);
        this.cache.put(Integer.valueOf(i), findViewById);
        return findViewById;
    }

    public void _$_clearFindViewByIdCache() {
        if (this.cache != null) {
            this.cache.clear();
        }
    }

    /**
     * Ids 1 and 2 each choose their own drawable, and any other nonzero id falls to the third.
     * Gender 1 picks one set and every other gender value picks the other, so id 5 with gender 0
     * gives the third drawable of the second set.
     */
    public final void setHatImage(Integer id, int gender) {
        // A null or 0 id sets INVISIBLE, so the view still takes up its layout space.
        if (id == null || id.intValue() == 0) {
            setVisibility(View.INVISIBLE);
            return;
        }

        // Needed because an earlier call with no id may have left the view INVISIBLE.
        setVisibility(VISIBLE);

        ((ImageView) this._$_findCachedViewById(R.id.ivHatL1)).setImageResource(
                gender == 1 ?
                        (id.intValue() == 1 ? com.vellara.skin.R.drawable.cp_heat_nan_1
                                : id.intValue() == 2 ? com.vellara.skin.R.drawable.cp_heat_nan_2
                                : com.vellara.skin.R.drawable.cp_heat_nan_3) :
                        (id.intValue() == 1 ? com.vellara.skin.R.drawable.cp_heat_nv_1
                                : id.intValue() == 2 ? com.vellara.skin.R.drawable.cp_heat_nv_2
                                : com.vellara.skin.R.drawable.cp_heat_nv_3));
    }

    /**
     * Each of the three constructors calls onCreate, so the layout is inflated however the view is
     * built.
     */
    public CpHatView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        onCreate();
    }

    public CpHatView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        onCreate();
    }

    public CpHatView(Context context) {
        super(context);
        onCreate();
    }
}
