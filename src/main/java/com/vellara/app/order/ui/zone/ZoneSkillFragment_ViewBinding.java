/*
 * ButterKnife binding for ZoneSkillFragment: the constructor copies the recycler and the empty
 * layout from the given root view into the fragment's fields, and unbind clears them.
 */
package com.vellara.app.order.ui.zone;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vellara.app.order.R;

public final class ZoneSkillFragment_ViewBinding implements Unbinder {
    private ZoneSkillFragment target;

    public ZoneSkillFragment_ViewBinding(ZoneSkillFragment zoneSkillFragment, View view) {
        this.target = zoneSkillFragment;
        // findRequiredViewAsType throws if the id is missing or the view has another type, and
        // names the field in its message.
        zoneSkillFragment.mSkillRv = Utils.findRequiredViewAsType(view, R.id.zone_skill_rv, "field 'mSkillRv'", RecyclerView.class);
        zoneSkillFragment.mEmptyLl = Utils.findRequiredViewAsType(view, R.id.zone_skill_empty_ll, "field 'mEmptyLl'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        ZoneSkillFragment zoneSkillFragment = this.target;
        if (zoneSkillFragment != null) {
            // target is cleared first, so a second call to unbind reaches the
            // IllegalStateException below.
            this.target = null;
            zoneSkillFragment.mSkillRv = null;
            zoneSkillFragment.mEmptyLl = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
