package com.vellara.app.room.rank.personal;

import android.content.Context;
import android.util.AttributeSet;

import com.vellara.app.room.rank.RoomRankIconView;

/**
 * The room toolbar's rank badge in a personal room (pattern 101): the online count and the top
 * three, as in other rooms.
 */
public class PersonalRankView extends RoomRankIconView {

    public PersonalRankView(Context context) {
        super(context);
    }

    public PersonalRankView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
