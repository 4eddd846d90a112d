/*
 * Binds SetRoomNameActivity's four view fields and attaches debouncing click listeners to the back
 * and save views, both of which call onViewClicked. Those two views are kept in fields so unbind
 * can detach their listeners. unbind nulls the target first, so a second call throws, then clears
 * every bound field and listener.
 */
package com.vellara.app.room.setting.setroomname;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.vellara.app.modules.room.R;

public class SetRoomNameActivity_ViewBinding implements Unbinder {
    private SetRoomNameActivity target;

    /**
     * Kept only so unbind can remove the click listeners it attached.
     */
    private View backView;
    private View saveView;

    public SetRoomNameActivity_ViewBinding(final SetRoomNameActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.btnBack, "field 'mBtnBack' and method 'onViewClicked'");
        target.mBtnBack = Utils.castView(view, R.id.btnBack, "field 'mBtnBack'", ImageView.class);
        backView = view;
        // The debouncing listener suppresses rapid repeated clicks before handing the view to
        // onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mToolbarText = Utils.findRequiredViewAsType(source, R.id.toolbarText, "field 'mToolbarText'", TextView.class);
        view = Utils.findRequiredView(source, R.id.toolbarSave, "field 'mBtnSave' and method 'onViewClicked'");
        target.mBtnSave = Utils.castView(view, R.id.toolbarSave, "field 'mBtnSave'", TextView.class);
        saveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mEditText = Utils.findRequiredViewAsType(source, R.id.editText, "field 'mEditText'", EditText.class);
    }

    @Override
    public void unbind() {
        SetRoomNameActivity t0 = target;
        // The target is nulled on the first call, so a repeated unbind throws instead of running
        // on null views.
        if (t0 == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        target = null;

        t0.mBtnBack = null;
        t0.mToolbarText = null;
        t0.mBtnSave = null;
        t0.mEditText = null;

        // Detaching the listeners drops their references to the activity, then the held views are
        // released.
        backView.setOnClickListener(null);
        backView = null;
        saveView.setOnClickListener(null);
        saveView = null;
    }
}
