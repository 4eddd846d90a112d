package com.vellara.app.hall.hall.yule.dialog;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/** Holds a section title of the room filter (rooms, entertainment, games). */
public class GameListPresenter extends RecyclerView.ViewHolder {
    private final TextView titleView;

    public GameListPresenter(TextView titleView) {
        super(titleView);
        this.titleView = titleView;
    }

    public TextView getTitleView() {
        return titleView;
    }
}
