package com.fenlario.module.hallpage.registry;

import android.util.SparseArray;

import com.fenlario.module.hallpage.adapter.HallCallbackHolder;

/**
 * Hands the hall style registry its card holders: view type to holder class.
 */
public interface HallViewTypeProvider {
    SparseArray<Class<? extends HallCallbackHolder>> getItemTypeMap();
}
