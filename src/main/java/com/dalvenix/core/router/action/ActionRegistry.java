package com.dalvenix.core.router.action;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.alibaba.android.arouter.facade.Postcard;
import com.dalvenix.core.log.Logger2;
import com.dalvenix.core.router.UriRequest;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The router actions by name (the link's action parameter). A name maps to a RouterAction class,
 * made anew for each link, or to an Activity, started with the link's parameters as extras.
 */
public class ActionRegistry {
    private static final Map<String, Class<?>> actions = new ConcurrentHashMap<>();

    public static void register(String action, Class<?> target) {
        actions.put(action, target);
    }

    public static RouterAction find(String action) {
        if (action == null) {
            return null;
        }
        Class<?> target = actions.get(action);
        if (target == null) {
            return null;
        }
        if (Activity.class.isAssignableFrom(target)) {
            return new ActivityAction(target);
        }
        try {
            return (RouterAction) target.newInstance();
        } catch (Exception e) {
            Logger2.error("ActionRegistry", "action %s: cannot create %s", action, target.getName(), e);
            return null;
        }
    }

    /** Starts an activity with the link's query parameters (lower-case names) as string extras. */
    static final class ActivityAction extends RouterAction {
        private final Class<?> activity;

        ActivityAction(Class<?> activity) {
            this.activity = activity;
        }

        @Override
        public void invoke(UriRequest request) {
            Context context = request.getContext();
            if (context == null) {
                return;
            }
            Intent intent = new Intent(context, activity);
            Uri uri = request.getUri();
            for (String key : uri.getQueryParameterNames()) {
                intent.putExtra(key.toLowerCase(), uri.getQueryParameter(key));
            }
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
            // The activity is there: the caller hears it, as from a route (RouterActivity closes).
            if (request.getCallback() != null) {
                request.getCallback().onArrival(new Postcard());
            }
        }

        @Override
        protected String parseAction(String action) {
            return action;
        }

        @Override
        protected void onTransformParams(Postcard postcard, Uri uri) {
        }
    }
}
