/*
 * Finds the LifecycleOwner to bind work to, from either a Context or a Fragment, through one
 * shared instance.
 */
package com.dalvenix.core.ui.baseview;

import android.content.Context;
import android.content.ContextWrapper;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;

public final class LifecycleOwnerFinder {
    public static final LifecycleOwnerFinder instance = new LifecycleOwnerFinder();

    private LifecycleOwnerFinder() {
    }

    /**
     * Unwraps ContextWrapper layers by recursion until one is a LifecycleOwner; a null context, or
     * a chain that ends at a plain Context, gives null.
     */
    public final LifecycleOwner findLifecycleOwner(Context context) {
        if (context instanceof LifecycleOwner) {
            return (LifecycleOwner) context;
        }
        if (context instanceof ContextWrapper) {
            return findLifecycleOwner(((ContextWrapper) context).getBaseContext());
        }
        return null;
    }

    public final LifecycleOwner findLifecycleOwner(Fragment fragment) {
        LifecycleOwner lifecycleOwner = null;
        if (fragment != null) {
            // Prefers the view lifecycle, which getViewLifecycleOwner cannot give while the
            // fragment has no view; a null fragment skips this and gives null.
            try {
                lifecycleOwner = fragment.getViewLifecycleOwner();
            } catch (Exception unused) {
                // Fall back to the fragment itself when its view lifecycle is unavailable
                lifecycleOwner = fragment;
            }
        }
        return lifecycleOwner;
    }
}
