/*
 * Checkable ConstraintLayout for one room pattern option. It inflates room_pattern_view into
 * itself, binds a name text and a description text, and exposes the checked flag as the android
 * state_checked drawable state. Callers set text with setNameAndDesc and colours with setNameStyle
 * or setDescStyle. The ColorStateList resources they load can react to that checked state.
 */
package com.vellara.app.room.setting;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.Checkable;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.vellara.app.modules.room.R;

/**
 * 房间模式
 **/
public class RoomPatternView extends ConstraintLayout implements Checkable {

    private static final int[] CHECKED_STATE_SET = { android.R.attr.state_checked };

    private boolean checked;
    private ViewGroup itemContainer;
    private TextView nameView;
    private TextView descView;

    public RoomPatternView(Context context) {
        this(context, null);
    }

    public RoomPatternView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoomPatternView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Inflating with attachToRoot true has to come before bindViews, since the ids are looked
        // up inside this view.
        LayoutInflater.from(context).inflate(R.layout.room_pattern_view, this, true);
        bindViews();
    }

    private void bindViews() {
        itemContainer = findViewById(R.id.room_pattern_item);
        nameView = findViewById(R.id.room_pattern_name);
        descView = findViewById(R.id.room_pattern_desc);
    }

    public void setNameAndDesc(String name, String desc) {
        nameView.setText(name);
        descView.setText(desc);
    }

    public void setNameStyle(int colorNavId) {
        nameView.setTextColor(getContext().getResources().getColorStateList(colorNavId));
    }

    public void setDescStyle(int colorNavId) {
        descView.setTextColor(getContext().getResources().getColorStateList(colorNavId));
    }

    @Override
    public int[] onCreateDrawableState(int extraSpace) {
        // One extra slot is reserved so that mergeDrawableStates has room to add state_checked.
        final int[] drawableState = super.onCreateDrawableState(extraSpace + 1);
        if (isChecked()) {
            mergeDrawableStates(drawableState, CHECKED_STATE_SET);
        }
        return drawableState;
    }

    @Override
    public void setChecked(boolean checked) {
        // Unchanged values skip refreshDrawableState, so a repeated setChecked(true) does no
        // redraw work.
        if (this.checked != checked) {
            this.checked = checked;
            refreshDrawableState();
        }
    }

    @Override
    public boolean isChecked() {
        return checked;
    }

    @Override
    public void toggle() {
        setChecked(!checked);
    }

}
