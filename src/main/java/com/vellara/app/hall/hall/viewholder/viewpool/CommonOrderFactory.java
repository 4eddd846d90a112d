package com.vellara.app.hall.hall.viewholder.viewpool;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.vellara.app.hall.hall.yule.commonbase.CommonBaseCardFactory;

/**
 * The base of the order cards (skills and players who take orders): a common card, whose "more"
 * opens the order list for the order styles.
 */
public abstract class CommonOrderFactory extends CommonBaseCardFactory {
    public CommonOrderFactory(Context context) {
        super(context);
    }

    public CommonOrderFactory(Fragment fragment) {
        super(fragment);
    }
}
