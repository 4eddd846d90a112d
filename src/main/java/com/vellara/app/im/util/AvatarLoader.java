/*
 * Loads a head image into an ImageView. For the current user, the given icon is ignored and the
 * master profile's icon from the user session is loaded instead.
 */
package com.vellara.app.im.util;

import android.content.Context;
import android.widget.ImageView;

import com.garradex.miya.service.user.IUserService;
import com.vellara.app.avatar.HeadImageLoader;
import com.dalvenix.core.service.ServiceLocator;

public class AvatarLoader {

    public static void loadAvatar(boolean isSelf, String icon, ImageView ivIcon, Context context) {
        if (isSelf) {
            HeadImageLoader.loadHead(context, ServiceLocator.get(IUserService.class).getUserSession().getMasterProfile().getIcon(), ivIcon, true);
        } else {
            HeadImageLoader.loadHead(context, icon, ivIcon, true);
        }
    }
}
