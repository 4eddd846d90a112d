/*
 * Inflates one row of the filter's choices and shows a room pattern's name, a game's name, or a
 * given title in its single text view. setCheck marks the row as chosen through that text view's
 * selected state.
 */
package com.vellara.app.hall.hall.yule.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.vellara.app.modules.hall.R;

import proto.nano.hall.ScreenConditionGame;
import proto.nano.hall.ScreenConditionPattern;

/** One choice of the room filter: a room pattern, a game, or "no limit"; checked when it is the selection. */
public class ConditionItemView extends FrameLayout {
    private final TextView titleView;

    public ConditionItemView(Context context) {
        super(context);
        // The title view can only be found after inflation has attached the layout to this frame.
        LayoutInflater.from(context).inflate(R.layout.hall_item_condition, this, true);
        titleView = findViewById(R.id.conditionTitleTv);
    }

    public void setPattern(ScreenConditionPattern pattern) {
        setTitle(pattern.patternName);
    }

    public void setGame(ScreenConditionGame game) {
        setTitle(game.gameName);
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    public void setCheck(boolean checked) {
        titleView.setSelected(checked);
    }
}
