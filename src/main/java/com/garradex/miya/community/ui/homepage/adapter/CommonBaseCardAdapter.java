/*
 * Abstract card adapter that adds nothing beyond BaseCardItemAdapter. Each constructor forwards a
 * Context or Fragment, with an optional layout id, straight to it.
 */
package com.garradex.miya.community.ui.homepage.adapter;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.fenlario.module.hallpage.base.BaseCardItemAdapter;
import com.fenlario.module.hallpage.base.BaseCardViewHolder;

public abstract class CommonBaseCardAdapter<VH extends BaseCardViewHolder<?>, T> extends BaseCardItemAdapter<VH, T> {

    public CommonBaseCardAdapter(@NonNull Context context) {
        super(context);
    }

    /**
     * mLayoutId is handed to the superclass unchanged; CommunityCardGroup3PAdapter passes its item
     * layout through this constructor.
     */
    public CommonBaseCardAdapter(@NonNull Context context, int mLayoutId) {
        super(context, mLayoutId);
    }

    public CommonBaseCardAdapter(Fragment fragment) {
        super(fragment);
    }

    public CommonBaseCardAdapter(Fragment fragment, int mLayoutId) {
        super(fragment, mLayoutId);
    }

}
