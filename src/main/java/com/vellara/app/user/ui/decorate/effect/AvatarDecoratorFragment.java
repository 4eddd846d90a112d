/*
 * Shows the signed-in user's avatar together with the name of a chosen decoration effect.
 * onActivityCreated loads the avatar from the session's master profile and then replays any effect
 * config stored earlier. bindEffect stores the config, hides and stops both decoration views, and
 * writes either the effect name or a fallback string into textView12. Callers may call bindEffect
 * before the view exists, because the config field carries the value until onActivityCreated.
 * Views are looked up through a HashMap cache keyed by id, which onDestroyView empties.
 */
package com.vellara.app.user.ui.decorate.effect;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.garradex.miya.service.user.IUserService;
import com.garradex.miya.service.user.session.IMasterProfile;
import com.garradex.miya.service.user.session.IUserSession;
import com.vellara.app.avatar.HeadImageLoader;
import com.vellara.app.glide.GlideImageView;
import com.vellara.app.modules.user.R;
import com.vellara.app.widgets.CommonLottieAnimationView;
import com.dalvenix.core.service.ServiceLocator;
import com.dalvenix.core.ui.baseview.BaseFragment;

import kotlin.jvm.internal.Intrinsics;

import app.proto.CommonProtos;

import java.util.HashMap;

public final class AvatarDecoratorFragment extends BaseFragment
{
    @Override
    public int getContentViewId()
    {
        return R.layout.fragment_avatar_decorator_header;
    }

    /**
     * Maps layout ids to found views; it is created on first lookup and emptied when the view
     * hierarchy is destroyed.
     */
    private HashMap _$_findViewCache;
    /**
     * Holds the last value passed to bindEffect, null included, so onActivityCreated can apply it
     * once the views exist.
     */
    private CommonProtos.EffectConfig config;

    /**
     * Returns null while the fragment has no view. Otherwise the first call for an id searches the
     * hierarchy and stores the result, and later calls reuse it. A miss stores null, so the next
     * call for that id searches again.
     */
    public View _$_findCachedViewById(int k)
    {
        if (_$_findViewCache == null)
        {
            _$_findViewCache = new HashMap();
        }
        View fv = (View) _$_findViewCache.get(k);
        if (fv == null)
        {
            View v = getView();
            if (v == null)
            {
                return null;
            }
            fv = v.findViewById(k);
            _$_findViewCache.put(k, fv);
        }
        return fv;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        Intrinsics.checkParameterIsNotNull(inflater, "inflater");
        // The view is inflated with no parent and not attached; the fragment framework adds the
        // returned view to its container.
        return inflater.inflate(R.layout.fragment_avatar_decorator_header, null, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState)
    {
        super.onActivityCreated(savedInstanceState);
        Object service = ServiceLocator.get(IUserService.class);
        Intrinsics.checkExpressionValueIsNotNull(service, "SC.get(IUserService::class.java)");
        IUserSession userSession = ((IUserService) service).getUserSession();
        Intrinsics.checkExpressionValueIsNotNull(userSession, "SC.get(IUserService::class.java).userSession");
        IMasterProfile masterProfile = userSession.getMasterProfile();
        if (masterProfile != null)
        {
            // Without a master profile the avatar view is left as the layout defines it.
            HeadImageLoader.loadHeadForActivity((Activity) getActivity(), masterProfile.getIcon(), (GlideImageView) _$_findCachedViewById(R.id.user_info_head_iv), true);
        }
        // Re-apply an effect that was set before the views existed
        CommonProtos.EffectConfig pendingConfig = this.config;
        if (pendingConfig != null)
        {
            bindEffect(pendingConfig);
        }
    }

    public final void bindEffect(CommonProtos.EffectConfig data)
    {
        this.config = data;
        // The static decoration view serves as the check that the layout is present; when it is
        // absent, only the config is stored.
        if (getActivity() != null && _$_findCachedViewById(R.id.avatarDecorationStatic) != null)
        {
            ImageView imageView = (ImageView) _$_findCachedViewById(R.id.avatarDecorationStatic);
            if (imageView != null)
            {
                // Both decoration views are hidden and the animation is cancelled on every call,
                // whatever data holds; nothing in this class shows them again.
                imageView.setVisibility(View.GONE);
            }
            CommonLottieAnimationView commonLottieAnimationView = (CommonLottieAnimationView) _$_findCachedViewById(R.id.avatarDecoration);
            if (commonLottieAnimationView != null)
            {
                commonLottieAnimationView.setVisibility(View.GONE);
            }
            CommonLottieAnimationView commonLottieAnimationView2 = (CommonLottieAnimationView) _$_findCachedViewById(R.id.avatarDecoration);
            if (commonLottieAnimationView2 != null)
            {
                commonLottieAnimationView2.cancelAnimation();
            }
            TextView textView;
            // A null config means no decoration, so the label shows the no_avatar_decorator string
            // instead of a name.
            if (data == null)
            {
                textView = (TextView) _$_findCachedViewById(R.id.textView12);
                if (textView != null)
                {
                    FragmentActivity activity = getActivity();
                    if (activity == null)
                    {
                        // Throws NullPointerException if getActivity returns null when it is read
                        // this second time.
                        Intrinsics.throwNpe();
                    }
                    textView.setText(activity.getString(com.vellara.skin.R.string.no_avatar_decorator));
                    return;
                }
                return;
            }
            textView = (TextView) _$_findCachedViewById(R.id.textView12);
            if (textView != null)
            {
                textView.setText(data.name);
            }
        }
    }

    @Override
    public void onDestroyView()
    {
        super.onDestroyView();
        // Dropping the cached views here stops a later view from resolving ids to views of the
        // destroyed hierarchy.
        _$_clearFindViewByIdCache();
    }

    public void _$_clearFindViewByIdCache() {
        if (_$_findViewCache != null) {
            _$_findViewCache.clear();
        }
    }
}
