/*
 * Charge activity reached at the route /charge/charge_activity, which shows one fragment chosen by
 * the KEY_FRAGMENT_TYPE intent extra. onCreate sets a light status bar and the layout, then puts
 * ChargeFragment for type 1 or ChargeRecordFragment for the record types into chargeContainer; any
 * other type closes the activity at once.
 */
package com.talrelin.miya.charge.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.vellara.app.flutter.statusbar.StatusBarUtils;
import com.talrelin.miya.charge.R;
import com.garradex.miya.service.charge.ChargeParamKeys;
import com.talrelin.miya.charge.contract.ChargeFragment;
import com.talrelin.miya.charge.contract.ChargeRecordFragment;
import com.talrelin.miya.lib.qigsaw.activity.SplitSupportActivity;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;

@Route(path = "/charge/charge_activity")
public final class ChargeActivity extends SplitSupportActivity {
    /**
     * Lazy, so the intent is read only when onCreate first asks for the type, not while the
     * activity is being constructed.
     */
    private final Lazy fragmentType$delegate = LazyKt.lazy((Function0) new FragmentTypeProvider());
    private HashMap _$_findViewCache;

    // Reads the requested page type from the launching intent on first access.
    private final class FragmentTypeProvider implements Function0<Integer> {
        @Override
        public Integer invoke() {
            // An intent without the extra gives 0, which no branch in createFragment accepts.
            return getIntent().getIntExtra("KEY_FRAGMENT_TYPE", 0);
        }
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        StatusBarUtils.setLightStatusBar((Activity) this, true);
        // The layout must be set before the transaction, since replace targets chargeContainer
        // inside it.
        setContentView(R.layout.activity_charge);
        Fragment createFragment = createFragment();
        if (createFragment != null) {
            FragmentManager supportFragmentManager = getSupportFragmentManager();
            Intrinsics.checkExpressionValueIsNotNull(supportFragmentManager, "supportFragmentManager");
            supportFragmentManager.beginTransaction().replace(R.id.chargeContainer, createFragment).commit();
            return;
        }
        // With no extra, the type is 0, createFragment returns null and the activity closes
        // without showing any content.
        finish();
    }

    private final Fragment createFragment() {
        // Type 1 maps to ChargeFragment; every other value falls through to the record check
        // below.
        int fragmentType = getFragmentType();
        if (fragmentType != 1) {
            // The record button asks for the charge record (2); the diamond record (3) shows the
            // same list.
            if (fragmentType != ChargeParamKeys.FRAGMENT_TYPE_CHARGE_RECORD && fragmentType != 3) {
                return null;
            }
            return new ChargeRecordFragment();
        }
        return new ChargeFragment();
    }

    private final int getFragmentType() {
        // The delegate is untyped, so the boxed value is read through Number.
        return ((Number) this.fragmentType$delegate.getValue()).intValue();
    }

    public void _$_clearFindViewByIdCache() {
        if (this._$_findViewCache != null) {
            this._$_findViewCache.clear();
        }
    }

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
}
