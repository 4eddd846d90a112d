package com.vellara.serviceapi.hall;

import android.util.SparseArray;

/**
 * The card styles a module adds to the hall: style id to view-holder factory class.
 */
public interface CommunityStyle {
    SparseArray<Class<?>> getOtherStyles();
}
