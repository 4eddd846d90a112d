/*
 * Finds the SupportActivity behind a view, and installs an inflater factory that lets AppCompat
 * build standard widgets while registering lifecycle-aware custom views with a LifecycleViewHost.
 */
package com.dalvenix.core.ui.baseview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.view.LayoutInflaterCompat;
import androidx.core.view.LayoutInflaterFactory;

/**
 * 视图相关辅助方法
 */
public class BaseViewHelper {

    /**
     * Unwraps at most one ContextThemeWrapper level; an activity wrapped deeper gives null.
     */
    public static SupportActivity findActivity(View self) {
        Context context = self.getContext();
        if (context instanceof SupportActivity) {
            return (SupportActivity) context;
        } else if (context instanceof ContextThemeWrapper) {
            Context baseContext = ((ContextThemeWrapper) context).getBaseContext();
            if (baseContext != null && baseContext instanceof SupportActivity) {
                return (SupportActivity) baseContext;
            }
        }
        return null;
    }

    public static void installLifecycleFactory(final LayoutInflater li, final LifecycleViewHost lifecycleReceiver) {
        LayoutInflaterCompat.setFactory(li, new LayoutInflaterFactory() {
            @Override
            public View onCreateView(View parent, String name, Context context, AttributeSet attrs) {
                Context baseContext = context;
                // When the base context is not an AppCompatActivity the factory returns null and
                // the inflater builds the view itself, with no registration.
                if (context instanceof ContextThemeWrapper) {
                    baseContext = ((ContextThemeWrapper) context).getBaseContext();
                }

                if (baseContext instanceof AppCompatActivity) {
                    AppCompatDelegate appDelegate = ((AppCompatActivity) baseContext).getDelegate();
                    // Widgets built by the AppCompat delegate are never registered with the host.
                    View view = appDelegate.createView(parent, name, context, attrs);

                    if (view == null) {
                        //create View by origin's factory's implements
                        if (-1 != name.indexOf('.')) {
                            try {
                                view = li.createView(name, null, attrs);
                            } catch (Exception e) {
                            }

                            if (null != view && view instanceof LifecycleView) {
                                // Receives the view's lifecycle delegate, which for
                                // BaseConstraintLayout is its ViewLifecycleDelegate rather than
                                // the view.
                                lifecycleReceiver.registerLifecycleView(((LifecycleView) view).getLifecycleDelegate());
                            }
                        }
                    }

                    return view;
                }
                return null;
            }
        });
    }
}
