/*
 * Binds the views of a NiceIdLayout to its fields and wires four debounced click listeners
 * (default, back, use, delete) to the target's methods; unbind undoes both. The constructor looks
 * up each id in the source view through ButterKnife's Utils, which throws when a required id is
 * missing or the view has another type, so the layout must contain every id used here. The four
 * clickable views are kept in fields only so that unbind can detach their listeners later. unbind
 * may run once; a second call throws because target is already null by then.
 */
package com.vellara.app.user.ui.goodaccount;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.vellara.app.R;

public class NiceIdLayout_ViewBinding implements Unbinder {
    private View backView;
    private View defaultView;
    private View deleteView;
    private View useView;
    /**
     * Set by the constructor and nulled by unbind; a null value marks the binding as already
     * released.
     */
    private NiceIdLayout target;

    public NiceIdLayout_ViewBinding( final NiceIdLayout target, View source) {
        this.target = target;
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'mTitle'", TextView.class);
        // Ids come from two resource classes, com.vellara.app.R and the user module's R. Moving a
        // view to another layout must keep the id in the class named here.
        View view = Utils.findRequiredView(source, com.vellara.app.modules.user.R.id.nice_id_default, "field 'mGoodAccountDefault' and method 'clickDefault'");
        // One lookup serves both the field and the click listener: findRequiredView fetches the
        // view and castView checks its type, so the id is resolved only once.
        target.mGoodAccountDefault = Utils.castView(view, com.vellara.app.modules.user.R.id.nice_id_default, "field 'mGoodAccountDefault'", TextView.class);


        this.defaultView = view;
        // The debouncing listener drops further clicks until the main thread has re-enabled
        // clicking, so a quick double tap reaches clickDefault once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickDefault();
            }
        });
        target.mGoodAccountGridView = Utils.findRequiredViewAsType(source, com.vellara.app.modules.user.R.id.good_account_gridview, "field 'mGoodAccountGridView'", GridView.class);
        // btnBack and txtTitle come from com.vellara.app.R; every other id in this constructor
        // comes from the user module's R.
        View view2 = Utils.findRequiredView(source, R.id.btnBack, "field 'mBtnBack' and method 'back'");
        target.mBtnBack = Utils.castView(view2, R.id.btnBack, "field 'mBtnBack'", ImageView.class);


        this.backView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.back();
            }
        });
        View view3 = Utils.findRequiredView(source, com.vellara.app.modules.user.R.id.nice_id_btn, "field 'mUseBtn' and method 'clickUseBtn'");
        target.mUseBtn = Utils.castView(view3, com.vellara.app.modules.user.R.id.nice_id_btn, "field 'mUseBtn'", Button.class);


        this.useView = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickUseBtn();
            }
        });
        target.mEditLayout = Utils.findRequiredViewAsType(source, com.vellara.app.modules.user.R.id.edit_layout, "field 'mEditLayout'", ConstraintLayout.class);
        target.mGoodAccountCheck = Utils.findRequiredViewAsType(source, com.vellara.app.modules.user.R.id.nice_id_edit_check, "field 'mGoodAccountCheck'", CheckBox.class);
        View view4 = Utils.findRequiredView(source, com.vellara.app.modules.user.R.id.nice_id_delete, "field 'mDeleteBtn' and method 'clickDeleteBtn'");
        target.mDeleteBtn = Utils.castView(view4, com.vellara.app.modules.user.R.id.nice_id_delete, "field 'mDeleteBtn'", Button.class);


        this.deleteView = view4;
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickDeleteBtn();
            }
        });
        target.rootLayout = Utils.findRequiredViewAsType(source, com.vellara.app.modules.user.R.id.root_layout, "field 'rootLayout'", ConstraintLayout.class);
        target.layout_2 = Utils.findRequiredViewAsType(source, com.vellara.app.modules.user.R.id.layout, "field 'layout'", RelativeLayout.class);
        // line is bound as a plain View with no type check, so any view type with this id is
        // accepted.
        target.line = Utils.findRequiredView(source, com.vellara.app.modules.user.R.id.line, "field 'line'");
    }

    @Override
    public void unbind() {
        // The target is copied to a local before the field is nulled, so the fields below can
        // still be cleared through it.
        NiceIdLayout target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.mTitle = null;
        target.mGoodAccountDefault = null;
        target.mGoodAccountGridView = null;
        target.mBtnBack = null;
        target.mUseBtn = null;
        target.mEditLayout = null;
        target.mGoodAccountCheck = null;
        target.mDeleteBtn = null;
        target.rootLayout = null;
        target.layout_2 = null;
        target.line = null;
        // Removing each listener drops the anonymous class that holds the target, so the views no
        // longer keep the target reachable after unbind.
        this.defaultView.setOnClickListener(null);
        this.defaultView = null;
        this.backView.setOnClickListener(null);
        this.backView = null;
        this.useView.setOnClickListener(null);
        this.useView = null;
        this.deleteView.setOnClickListener(null);
        this.deleteView = null;
    }
}
