package com.share;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import java.util.HashMap;

/**
 * Base of a share platform (QQ ...): the platform logs in and shares through its SDK and reports
 * each outcome to the action listener with an action code; its login is kept in a PlatformDb.
 */
public abstract class Platform {

    /** Told how each authorize or share ended; action is the platform's code for it. */
    public interface ActionListener {
        void onComplete(Platform platform, int action, HashMap<String, Object> result);

        void onError(Platform platform, int action, Throwable error);

        void onCancel(Platform platform, int action);
    }

    protected final Context context;
    protected ActionListener listener;
    private PlatformDb db;

    public Platform(Context context) {
        this.context = context;
    }

    public abstract void setActivity(Activity activity);

    public abstract String getName();

    public abstract int getVersion();

    protected abstract void doAuthorize(String[] permissions);

    protected abstract boolean checkAuthorize(int type, Object data);

    protected abstract void follow(String fUids);

    protected abstract void userInfo(String uId);

    protected abstract void timeline(int pageIndex, int pageSize, String uId);

    protected abstract void getFriendList(int cursor, int pageSize, String uId);

    protected abstract void doShare(ShareParam param);

    protected abstract void doCustomerProtocol(String url, String method, int action, HashMap<String, Object> params, HashMap<String, String> header);

    public abstract void onActivityResult(int requestCode, int resultCode, Intent data);

    /** The login this platform has stored. */
    public PlatformDb getDb() {
        if (db == null) {
            db = new PlatformDb(context, getName(), getVersion());
        }
        return db;
    }

    /** A stored token that has not expired. */
    public boolean isAuthValid() {
        return getDb().isValid();
    }

    /** An action that needs a login starts the platform's authorize first. */
    protected void innerAuthorize(int action, Object extra) {
        doAuthorize(null);
    }

    public void destroy() {
    }
}
