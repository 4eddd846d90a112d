package com.vellara.app.hall.hall.viewholder.viewpool.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A row of room covers that moves on by one cover every two seconds while it is shown, round and
 * round.
 */
public class RecyclerCoverFlow extends RecyclerView {
    private static final long STEP_MS = 2000;
    private int position;
    private boolean running;
    private final Runnable step = new Runnable() {
        @Override
        public void run() {
            Adapter<?> adapter = getAdapter();
            if (!running || adapter == null || adapter.getItemCount() == 0) {
                return;
            }
            position = (position + 1) % adapter.getItemCount();
            smoothScrollToPosition(position);
            postDelayed(this, STEP_MS);
        }
    };

    public RecyclerCoverFlow(Context context) {
        super(context);
    }

    public RecyclerCoverFlow(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Lays the covers out in a row, from the first. */
    public void init() {
        setLayoutManager(new LinearLayoutManager(getContext(), HORIZONTAL, false));
        position = 0;
        scrollToPosition(0);
    }

    /** Starts moving on; a second call restarts the wait. */
    public void start() {
        running = true;
        removeCallbacks(step);
        postDelayed(step, STEP_MS);
    }

    public void stop() {
        running = false;
        removeCallbacks(step);
    }

    @Override
    protected void onDetachedFromWindow() {
        stop();
        super.onDetachedFromWindow();
    }
}
