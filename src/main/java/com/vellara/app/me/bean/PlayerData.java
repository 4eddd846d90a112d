/*
 * Keeps process-wide player flags in one lazily created shared instance, and maps the device
 * locale to a numeric language code.
 */
package com.vellara.app.me.bean;

import java.util.Locale;

@Deprecated
public class PlayerData {
    private static final String TAG = "登录";

    private static volatile PlayerData instance;

    /**
     * Double-checked locking: the volatile field makes the instance built inside the lock visible
     * to threads that skip the lock, and the second null check stops two racing threads from both
     * building one.
     */
    public static final PlayerData getInstance(){
        if(instance==null)
            synchronized (PlayerData.class) {
                if(instance==null)
                    instance=new PlayerData();
            }
        return instance;
    }

    public int heartbeat = 0;

    public boolean isShareWechat;

    public boolean isShare;

    public boolean isShareWechat() {
        return isShareWechat;
    }

    public void setShareWechat(boolean shareWechat) {
        isShareWechat = shareWechat;
    }

    public boolean isShare() {
        return isShare;
    }

    public void setShare(boolean share) {
        isShare = share;
    }

    /**
     * Reads the default locale each time it is called, and only the language part decides the
     * result. zh gives 2, en 1, vi 3, th 4 and anything else 0, so zh_CN returns 2 and fr returns
     * 0.
     */
    public static int getLanguage() {
        int type = 0;
        Locale l = Locale.getDefault();
        String language = l.getLanguage();
        String country = l.getCountry().toLowerCase();

        if ("zh".equals(language)) {
            type = 2;
        } else if ("en".equals(language)) {
            type = 1;
        }else if ("vi".equals(language)) {
            type = 3;
        }else if ("th".equals(language)) {
            type = 4;
        }
        return type;
    }
}
