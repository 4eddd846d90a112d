/*
 * Static helpers that load avatar images into an ImageView through ImageLoader.INSTANCE. Every
 * method first returns without loading when the view or host is null, or when the host is an
 * Activity that is finishing or destroyed. Key-based methods turn a head key into a URL with
 * PathData.getHeadImgUrl, using type 0 or type 2, and use defaultHeadKey when the key is empty.
 * Other methods take a ready URL or a drawable resource id instead. The only shared state is
 * defaultHeadKey, and every fallback path reads it.
 */
package com.vellara.app.avatar;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.garradex.miya.service.app.PathData;
import com.vellara.app.glide.ImageLoader;
import com.vellara.skin.R;
import com.dalvenix.core.log.LogUtil;

@Deprecated
public class HeadImageLoader {
    /**
     * Used in place of a null or empty head key, and by the URL-based methods to build a fallback
     * URL; because it is public, static and not final, assigning it anywhere changes the fallback
     * for every later call.
     */
    public static String defaultHeadKey = "11111111";

    /**
     * Loads the type 0 head URL with the round dark placeholder.
     */
    public static void loadHead(Context context, String headImgKey, ImageView imageView, boolean isGirl) {
        if (imageView == null || context == null) {
            return;
        }
        // Only Activity contexts get the lifecycle test; an application or service context goes
        // straight to loading. This keeps a request from being started for an Activity that is
        // already going away.
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            if (activity.isFinishing() || activity.isDestroyed()) {
                return;
            }
        }
        // TextUtils.isEmpty is true for both null and "", so either one becomes defaultHeadKey
        // before the URL is built.
        if (TextUtils.isEmpty(headImgKey)) {
            headImgKey = defaultHeadKey;
        }

        ImageLoader.INSTANCE.loadImage(
                context,
                PathData.getHeadImgUrl(headImgKey, 0),
                R.drawable.skin_ic_default_round_dark_placeholder,
                imageView);
    }

    /**
     * Same guards and type 0 URL as loadHead, but it calls the ImageLoader overload that takes no
     * placeholder argument.
     */
    public static void loadHeadDefault(Context context, String headImgKey, ImageView imageView) {
        if (imageView == null || context == null) {
            return;
        }
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            if (activity.isFinishing() || activity.isDestroyed()) {
                return;
            }
        }
        if (TextUtils.isEmpty(headImgKey)) {
            headImgKey = defaultHeadKey;
        }

        ImageLoader.INSTANCE.loadImage(
                context,
                PathData.getHeadImgUrl(headImgKey, 0),
                imageView);
    }

    /**
     * Same as {@link HeadImageLoader#loadHead}, but requests the head image with type 2.
     */
    public static void loadHeadType2(Context context, String headImgKey, ImageView imageView, boolean isGirl) {
        if (imageView == null || context == null) {
            return;
        }
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            if (activity.isFinishing() || activity.isDestroyed()) {
                return;
            }
        }
        if (TextUtils.isEmpty(headImgKey)) {
            headImgKey = defaultHeadKey;
        }
        // Differs from loadHead only in passing type 2 to getHeadImgUrl.
        ImageLoader.INSTANCE.loadImage(
                context,
                PathData.getHeadImgUrl(headImgKey, 2),
                R.drawable.skin_ic_default_round_dark_placeholder,
                imageView);
    }


    /**
     * The Fragment itself is passed to ImageLoader as the owner of the load, so the request
     * follows the Fragment rather than a Context.
     */
    public static void loadHeadForFragment(Fragment fragment, String headImgKey, ImageView imageView) {
        if (imageView == null || fragment == null) {
            return;
        }

        Activity aty = fragment.getActivity();
        // frgment可能跟activity已经解绑
        if (null != aty) {
            // When getActivity() returns null the lifecycle test is skipped, and a detached
            // Fragment still reaches loadImage.
            if (aty.isFinishing()
                    || aty.isDestroyed()) {
                return;
            }
        }
        if (TextUtils.isEmpty(headImgKey)) {
            headImgKey = defaultHeadKey;
        }

        ImageLoader.INSTANCE.loadImage(
                fragment,
                PathData.getHeadImgUrl(headImgKey, 0),
                R.drawable.skin_ic_default_round_dark_placeholder,
                imageView);

    }


    /**
     * The parameter is already an Activity, so no instanceof check is needed before the lifecycle
     * test.
     */
    public static void loadHeadForActivity(Activity aty, String headImgKey, ImageView imageView, boolean isGirl) {
        if (imageView == null || aty == null) {
            return;
        }
        if (aty.isFinishing()
                || aty.isDestroyed()) {
            return;
        }
        if (TextUtils.isEmpty(headImgKey)) {
            headImgKey = defaultHeadKey;
        }


        ImageLoader.INSTANCE.loadImage(
                aty,
                PathData.getHeadImgUrl(headImgKey, 0),
                R.drawable.skin_ic_default_round_dark_placeholder,
                imageView);
    }


    /**
     * Logs the resolved head image URL (type 2) before loading it.
     */
    public static void loadHeadWithLog(Context context, String headImgKey, ImageView imageView, boolean isGirl) {
        if (imageView == null || context == null) {
            return;
        }
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            if (activity.isFinishing() || activity.isDestroyed()) {
                return;
            }
        }
        if (TextUtils.isEmpty(headImgKey)) {
            headImgKey = defaultHeadKey;
        }
        // Logs under the tag IconLoaderUtil. getHeadImgUrl is called once for the log and again
        // for the load, both with type 2.
        LogUtil.info("IconLoaderUtil", "url ===== " + PathData.getHeadImgUrl(headImgKey, 2));
        ImageLoader.INSTANCE.loadImage(
                context,
                PathData.getHeadImgUrl(headImgKey, 2),
                Integer.valueOf(R.drawable.skin_ic_default_round_dark_placeholder),
                imageView);
    }

    /**
     * Type 2 URL with the round placeholder. The radius is handed unchanged to the ImageLoader
     * overload that takes a float.
     */
    public static void loadHeadWithRadius(Context context, String headImgKey, ImageView imageView, float radius, boolean isGirl) {
        if (imageView == null || context == null) {
            return;
        }
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            if (activity.isFinishing() || activity.isDestroyed()) {
                return;
            }
        }
        if (TextUtils.isEmpty(headImgKey)) {
            headImgKey = defaultHeadKey;
        }

        ImageLoader.INSTANCE.loadImage(
                context,
                PathData.getHeadImgUrl(headImgKey, 2),
                R.drawable.skin_ic_default_round_dark_placeholder,
                radius,
                imageView);
    }

    public static void loadHeadWithPlaceholder(Context context, String headImgKey, ImageView imageView, boolean isGirl, int resourceId) {
        if (imageView == null || context == null) {
            return;
        }
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            if (activity.isFinishing() || activity.isDestroyed()) {
                return;
            }
        }
        // The default key is only used when the key is empty and no custom placeholder was given.
        // For example, key "" with resourceId 0 loads the default key's URL, while key "" with a
        // nonzero resourceId passes "" to getHeadImgUrl unchanged.
        if (TextUtils.isEmpty(headImgKey) && resourceId == 0) {
            headImgKey = defaultHeadKey;
        }

        // A resourceId of 0 selects the rectangle placeholder, not the round one the other
        // key-based methods use.
        ImageLoader.INSTANCE.loadImage(
                context,
                PathData.getHeadImgUrl(headImgKey, 2),
                Integer.valueOf(resourceId == 0 ? R.drawable.skin_ic_default_rectangle_dark_placeholder : resourceId),
                imageView);
    }


    /**
     * Loads a drawable resource id instead of a URL. Any exception from the lifecycle check or the
     * load is caught and printed, so it never reaches the caller.
     */
    public static void loadHeadResource(Context aty, int resourceId, ImageView imageView) {
        if (imageView == null || aty == null) {
            return;
        }
        try {
            if (aty instanceof Activity) {
                Activity activity = (Activity) aty;
                if (activity.isFinishing() || activity.isDestroyed()) {
                    return;
                }
            }
            ImageLoader.INSTANCE.loadImage(
                    aty,
                    Integer.valueOf(resourceId),
                    imageView);

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Identical to loadHeadResource but without the try/catch, so exceptions from loadImage
     * propagate to the caller.
     */
    public static void loadHeadResourceDirect(Context aty, int resourceId, ImageView imageView) {
        if (imageView == null || aty == null) {
            return;
        }

        if (aty instanceof Activity) {
            Activity activity = (Activity) aty;
            if (activity.isFinishing() || activity.isDestroyed()) {
                return;
            }
        }

        ImageLoader.INSTANCE.loadImage(
                aty,
                Integer.valueOf(resourceId),
                imageView);
    }

    /**
     * The URL is used as given. Only an empty or null URL is replaced, by the default key's type 0
     * head URL.
     */
    public static void loadHeadFallbackUrl(Context aty, String url, ImageView imageView, boolean isGirl) {
        if (imageView == null || aty == null) {
            return;
        }

        if (aty instanceof Activity) {
            Activity activity = (Activity) aty;
            if (activity.isFinishing() || activity.isDestroyed()) {
                return;
            }
        }
        if (TextUtils.isEmpty(url)) {
            url = PathData.getHeadImgUrl(defaultHeadKey, 0);
        }
        ImageLoader.INSTANCE.loadImage(
                aty,
                url,
                R.drawable.skin_ic_default_round_dark_placeholder,
                imageView);
    }

    /**
     * Same fallback as loadHeadFallbackUrl, but shows the default_loadfail drawable as the
     * placeholder.
     */
    public static void loadHeadLoadFail(Context aty, String url, ImageView imageView, boolean isGirl) {
        if (imageView == null || aty == null) {
            return;
        }

        if (aty instanceof Activity) {
            Activity activity = (Activity) aty;
            if (activity.isFinishing() || activity.isDestroyed()) {
                return;
            }
        }

        if (TextUtils.isEmpty(url)) {
            url = PathData.getHeadImgUrl(defaultHeadKey, 0);
        }

        ImageLoader.INSTANCE.loadImage(
                aty,
                url,
                Integer.valueOf(R.drawable.default_loadfail),
                imageView);

    }


    public static void loadCdnHead(Context aty, String url, ImageView imageView, boolean isGirl) {
        if (imageView == null || aty == null) {
            return;
        }

        if (aty instanceof Activity) {
            Activity activity = (Activity) aty;
            if (activity.isFinishing() || activity.isDestroyed()) {
                return;
            }
        }

        // The fallback is a complete head URL, and like any caller URL it is then passed through
        // PathData.getCdnImagePath.
        if (TextUtils.isEmpty(url)) {
            url = PathData.getHeadImgUrl(defaultHeadKey, 0);
        }

        // Uses the loading_diagram drawable as the placeholder, unlike the head placeholders used
        // elsewhere.
        ImageLoader.INSTANCE.loadImage(
                aty,
                PathData.getCdnImagePath(url),
                Integer.valueOf(R.drawable.loading_diagram),
                imageView);

    }
}
