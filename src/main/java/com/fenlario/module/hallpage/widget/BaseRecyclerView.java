/*
 * A RecyclerView that also acts as a lifecycle observer: when the observed lifecycle reaches
 * ON_DESTROY, onDestory sets the adapter to null so the view lets go of it.
 */
package com.fenlario.module.hallpage.widget;

import android.content.Context;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.recyclerview.widget.RecyclerView;

public class BaseRecyclerView extends RecyclerView implements LifecycleObserver {

    protected BaseRecyclerView(Context context) {
        super(context);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestory(){
        setAdapter(null);
    }

}
