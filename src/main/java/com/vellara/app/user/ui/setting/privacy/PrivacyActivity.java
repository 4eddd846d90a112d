/*
 * Shows the privacy settings screen as a set of switches and sends each tap to
 * PrivacyPresenter.changeSetting as a numeric setting type plus the switch's checked state.
 * Results come back through the PrivacyView callbacks. setPrivacySettings and onSettingChanged
 * pass each type and value to updateSwitch, which records it in switchStates and checks the
 * matching switch when the value is 1. restoreSwitches replays that record. Most views are fields
 * filled by ButterKnife.bind in findView, while the rows for types 17 and 18 are looked up on
 * demand through a lazily built id-to-view cache, and two app-session on/off flags decide whether
 * those two rows are shown.
 */
package com.vellara.app.user.ui.setting.privacy;

import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.garradex.miya.service.app.IAppService;
import com.garradex.miya.service.user.event.UserEvent;
import com.lansabex.utils.ActivityStatusBar;
import com.fenlario.lib.push.PushSdk;
import com.vellara.app.modules.user.R;
import com.vellara.app.widgets.view.SwitchButton;
import com.talrelin.miya.lib.qigsaw.activity.SplitSupportMVPActivity;
import com.dalvenix.core.service.ServiceLocator2;

import kotlin.jvm.internal.Intrinsics;

import app.proto.PushProto;

import java.util.HashMap;

/**
 * 系统设置: 隐私设置
 */
@Route(path = "/user/ui/setting/PrivacyActivity")
public final class PrivacyActivity extends SplitSupportMVPActivity<PrivacyView, PrivacyPresenter> implements PrivacyView {
    public static final Companion Companion = new Companion();

    /**
     * Last value applied for each setting type, keyed by type. It is written only by updateSwitch
     * and replayed by restoreSwitches. A repeated type overwrites its entry, and types with no
     * switch of their own are still stored.
     */
    private final SparseIntArray switchStates = new SparseIntArray();

    /**
     * The annotated fields are filled by ButterKnife.bind in findView and set back to null by the
     * binding's unbind. Every read below checks for null first and throws rather than
     * dereferencing.
     */
    @BindView(R.id.txtTitle)
    public TextView mTitleTv;
    @BindView(com.vellara.app.modules.user.R.id.privacy_follow_sbtn)
    public SwitchButton mFollowSwitch;
    @BindView(com.vellara.app.modules.user.R.id.privacy_location_sbtn)
    public SwitchButton mLocationSwitch;
    @BindView(com.vellara.app.modules.user.R.id.privacy_invisible_sbtn)
    public SwitchButton mInvisibleSwitch;
    @BindView(com.vellara.app.modules.user.R.id.privacy_visitor_sbtn)
    public SwitchButton mVisitorSwitch;
    @BindView(com.vellara.app.modules.user.R.id.privacy_trend_sbtn)
    public SwitchButton mTrendSwitch;
    @BindView(com.vellara.app.modules.user.R.id.friend_follow_sbtn)
    public SwitchButton friend_follow_sbtn;
    @BindView(com.vellara.app.modules.user.R.id.privacy_trend_message_sbtn)
    public SwitchButton mTrendMessageSwitch;
    @BindView(com.vellara.app.modules.user.R.id.privacy_visible_tv)
    public TextView mPrivacyVisibleTv;
    @BindView(com.vellara.app.modules.user.R.id.privacy_push_sbtn)
    public SwitchButton mTrendPushSwitch;
    @BindView(com.vellara.app.modules.user.R.id.privacy_trend_message_rl)
    public RelativeLayout mTrendMessageRl;
    @BindView(com.vellara.app.modules.user.R.id.privacy_trend_rl)
    public RelativeLayout mTrendRl;
    @BindView(com.vellara.app.modules.user.R.id.privacy_trend_title_tv)
    public TextView mTrendTitleTv;
    @BindView(com.vellara.app.modules.user.R.id.privacy_accompany_sbtn)
    public SwitchButton mAccompanySwitch;

    @BindView(R.id.btnBack)
    public View btnBack;

    /**
     * Id-to-view cache behind _$_findCachedViewById; it stays null until the first lookup creates
     * it.
     */
    private HashMap _$_findViewCache;


    @Override
    public PrivacyPresenter createPresenter() {
        return newPresenter();
    }

    protected int getContentViewId() {
        return R.layout.user_activity_privacy;
    }

    protected PrivacyPresenter newPresenter() {
        return new PrivacyPresenter();
    }

    @Override
    public void findView() {
        // setView, the click handlers and the presenter callbacks all read the annotated fields,
        // so this bind has to happen before any of them runs. A field that is still null makes
        // them throw UninitializedPropertyAccessException.
        ActivityStatusBar.setDrakStatusBar(this);
        ButterKnife.bind(this);
    }

    @Override
    public void setView() {
        TextView textView = this.mTitleTv;
        // Kotlin's Intrinsics helper throws UninitializedPropertyAccessException here, so an
        // unbound title view fails with a named field instead of a bare NullPointerException.
        if (textView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mTitleTv");
        }
        textView.setText(getString(com.vellara.skin.R.string.user_privacy_title));

        // The service is looked up once per flag. checkExpressionValueIsNotNull throws
        // IllegalStateException if the locator returns null.
        Object service = ServiceLocator2.get(IAppService.class);

        Intrinsics.checkExpressionValueIsNotNull(service, "SC.get(IAppService::class.java)");
        // On/off status 249 decides whether the type 17 row is visible, and status 254 below
        // decides it for the type 18 row. Both calls pass true as the second argument.
        setLoveGodVisible(((IAppService) service).getAppSession().getOnOffStatus(249, true));

        Object service2 = ServiceLocator2.get(IAppService.class);

        Intrinsics.checkExpressionValueIsNotNull(service2, "SC.get(IAppService::class.java)");
        setCupidVisible(((IAppService) service2).getAppSession().getOnOffStatus(254, true));

    }


    @Override
    public void setListener() {
        ((SwitchButton) _$_findCachedViewById(R.id.privacy_love_god_sbtn)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                PrivacyActivity.this.getPresenter().changeSetting(17, ((SwitchButton) PrivacyActivity.this._$_findCachedViewById(R.id.privacy_love_god_sbtn)).isChecked());
            }

        });
        ((SwitchButton) _$_findCachedViewById(R.id.privacy_cupid_sbtn)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                PrivacyActivity.this.getPresenter().changeSetting(18, ((SwitchButton) PrivacyActivity.this._$_findCachedViewById(R.id.privacy_cupid_sbtn)).isChecked());
            }

        });
    }

    @Override
    public void setPrivacySettings(UserEvent.UserPrivacySetting privacySetting) {
        // Throws if the event is null. The onOffList items are applied through updateSwitch in
        // list order, so a type listed twice ends with its last value.
        Intrinsics.checkParameterIsNotNull(privacySetting, "event");
        for (PushProto.OnOffItem item : privacySetting.getPrivacySettingRes().onOffList) {
            updateSwitch(item.type, item.status);
        }
        // An empty or null visibleText leaves the current label as it is instead of blanking it.
        if (!TextUtils.isEmpty(privacySetting.getPrivacySettingRes().visibleText)) {
            TextView textView = this.mPrivacyVisibleTv;
            if (textView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mPrivacyVisibleTv");
            }
            textView.setText(privacySetting.getPrivacySettingRes().visibleText);
        }
    }

    @Override
    public void onSettingChanged(int type, int value) {
        // Type 3 is the push switch, so besides redrawing it this also sets the push SDK: enabled
        // for value 1, disabled for any other value. Example: onSettingChanged(3, 0) disables push
        // and unchecks mTrendPushSwitch.
        if (type == 3) {
            PushSdk pushSdk = PushSdk.getInstance();
            pushSdk.setEnabled(value == 1);
        }
        updateSwitch(type, value);
    }

    @Override
    public void restoreSwitches() {
        // Redraws every recorded type with its last stored value, so a switch the user flipped
        // goes back to whatever updateSwitch last applied. Each updateSwitch call here re-puts a
        // key that already exists, so the map's size and key order stay the same during the loop.
        int size = this.switchStates.size();
        for (int i = 0; i < size; i++) {
            updateSwitch(this.switchStates.keyAt(i), this.switchStates.valueAt(i));
        }
    }

    // Remembers the state and shows it on the switch for that setting type.
    private final void updateSwitch(int type, int value) {
        // The value is stored before the switch lookup, so unknown types and values other than 0
        // or 1 are still kept for restoreSwitches.
        this.switchStates.put(type, value);
        // Only value 1 checks a switch; 0, 2 or a negative value all leave it unchecked. Example:
        // updateSwitch(14, 1) checks mTrendMessageSwitch, and updateSwitch(14, 2) unchecks it.
        boolean isOn = false;
        switch (type) {
            case 1:
                SwitchButton switchButton = this.mInvisibleSwitch;
                if (switchButton == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mInvisibleSwitch");
                }
                if (value == 1) {
                    isOn = true;
                }
                switchButton.setChecked(isOn);
                return;
            case 2:
                SwitchButton switchButton2 = this.mVisitorSwitch;
                if (switchButton2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mVisitorSwitch");
                }
                if (value == 1) {
                    isOn = true;
                }
                switchButton2.setChecked(isOn);
                return;
            case 3:
                SwitchButton switchButton3 = this.mTrendPushSwitch;
                if (switchButton3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mTrendPushSwitch");
                }
                if (value == 1) {
                    isOn = true;
                }
                switchButton3.setChecked(isOn);
                return;

            case 11:
                SwitchButton switchButton4 = this.mFollowSwitch;
                if (switchButton4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mFollowSwitch");
                }
                if (value == 1) {
                    isOn = true;
                }
                switchButton4.setChecked(isOn);
                return;
            case 13:
                SwitchButton switchButton5 = this.mTrendSwitch;
                if (switchButton5 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mTrendSwitch");
                }
                if (value == 1) {
                    isOn = true;
                }
                switchButton5.setChecked(isOn);
                return;
            case 14:
                SwitchButton switchButton6 = this.mTrendMessageSwitch;
                if (switchButton6 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mTrendMessageSwitch");
                }
                if (value == 1) {
                    isOn = true;
                }
                switchButton6.setChecked(isOn);
                return;
            case 15:
                SwitchButton switchButton7 = this.friend_follow_sbtn;
                if (switchButton7 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("friend_follow_sbtn");
                }
                if (value == 1) {
                    isOn = true;
                }
                switchButton7.setChecked(isOn);
                return;
            case 16:
                SwitchButton switchButton8 = this.mAccompanySwitch;
                if (switchButton8 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mAccompanySwitch");
                }
                if (value == 1) {
                    isOn = true;
                }
                switchButton8.setChecked(isOn);
                return;
            // Types 17 and 18 come from the view cache rather than a bound field. If the view is
            // missing from the layout, the not-null check throws IllegalStateException.
            case 17:
                SwitchButton switchButton9 = (SwitchButton) _$_findCachedViewById(R.id.privacy_love_god_sbtn);
                Intrinsics.checkExpressionValueIsNotNull((Object) switchButton9, "privacy_love_god_sbtn");
                if (value == 1) {
                    isOn = true;
                }
                switchButton9.setChecked(isOn);
                return;
            case 18:
                SwitchButton switchButton10 = (SwitchButton) _$_findCachedViewById(R.id.privacy_cupid_sbtn);
                Intrinsics.checkExpressionValueIsNotNull((Object) switchButton10, "privacy_cupid_sbtn");
                if (value == 1) {
                    isOn = true;
                }
                switchButton10.setChecked(isOn);
                return;
            // Any other type, such as 12, changes no view. The location switch is not driven from
            // here; only the permission result sets it.
            default:
                return;
        }
    }

    /**
     * Replaces the bound back view; a null argument throws. The binding's listener stays on the
     * view that was found at bind time.
     */
    public final void setBtnBack(View btnBack) {
        Intrinsics.checkParameterIsNotNull(btnBack, "<set-?>");
        this.btnBack = btnBack;
    }

    @OnClick(R.id.btnBack)
    public final void onBack() {
        onBackPressed();
    }

    /**
     * Each click handler below passes its own type to changeSetting: 15, 11, 1, 2, 13, 14, 3 and
     * 16 in order. Each type matches the updateSwitch case that draws the same switch, so the
     * request and the later redraw land on the same control.
     */
    @OnClick(com.vellara.app.modules.user.R.id.friend_follow_sbtn)
    public final void onFriendFollow() {
        PrivacyPresenter pPresenter = getPresenter();
        SwitchButton switchButton = this.friend_follow_sbtn;
        if (switchButton == null) {
            Intrinsics.throwUninitializedPropertyAccessException("friend_follow_sbtn");
        }
        pPresenter.changeSetting(15, switchButton.isChecked());
    }

    @OnClick(com.vellara.app.modules.user.R.id.privacy_follow_sbtn)
    public final void onFollowClick() {
        PrivacyPresenter pPresenter = getPresenter();
        SwitchButton switchButton = this.mFollowSwitch;
        if (switchButton == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mFollowSwitch");
        }
        pPresenter.changeSetting(11, switchButton.isChecked());
    }

    @OnClick(com.vellara.app.modules.user.R.id.privacy_invisible_sbtn)
    public final void onInvisibleClick() {
        PrivacyPresenter pPresenter = getPresenter();
        SwitchButton switchButton = this.mInvisibleSwitch;
        if (switchButton == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mInvisibleSwitch");
        }
        pPresenter.changeSetting(1, switchButton.isChecked());
    }

    @OnClick(com.vellara.app.modules.user.R.id.privacy_visitor_sbtn)
    public final void onVisitorClick() {
        PrivacyPresenter pPresenter = getPresenter();
        SwitchButton switchButton = this.mVisitorSwitch;
        if (switchButton == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mVisitorSwitch");
        }
        pPresenter.changeSetting(2, switchButton.isChecked());
    }

    @OnClick(com.vellara.app.modules.user.R.id.privacy_trend_sbtn)
    public final void onTrendClick() {
        PrivacyPresenter pPresenter = getPresenter();
        SwitchButton switchButton = this.mTrendSwitch;
        if (switchButton == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mTrendSwitch");
        }
        pPresenter.changeSetting(13, switchButton.isChecked());
    }

    @OnClick(com.vellara.app.modules.user.R.id.privacy_trend_message_sbtn)
    public final void onTrendMessageClick() {
        PrivacyPresenter pPresenter = getPresenter();
        SwitchButton switchButton = this.mTrendMessageSwitch;
        if (switchButton == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mTrendMessageSwitch");
        }
        pPresenter.changeSetting(14, switchButton.isChecked());
    }

    @OnClick(com.vellara.app.modules.user.R.id.privacy_push_sbtn)
    public final void onPushClick() {
        PrivacyPresenter pPresenter = getPresenter();
        SwitchButton switchButton = this.mTrendPushSwitch;
        if (switchButton == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mTrendPushSwitch");
        }
        // This only sends the request. PushSdk itself changes only when onSettingChanged later
        // reports type 3.
        pPresenter.changeSetting(3, switchButton.isChecked());
    }


    @OnClick(com.vellara.app.modules.user.R.id.privacy_accompany_sbtn)
    public final void onAccompanyClick() {
        PrivacyPresenter pPresenter = getPresenter();
        SwitchButton switchButton = this.mAccompanySwitch;
        if (switchButton == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mAccompanySwitch");
        }
        pPresenter.changeSetting(16, switchButton.isChecked());
    }

    /**
     * Throws IllegalStateException if either the title or the content row is absent from the
     * layout.
     */
    @Override
    public void setLoveGodVisible(boolean visible) {
        TextView textView = (TextView) _$_findCachedViewById(R.id.privacy_love_god_title_tv);
        Intrinsics.checkExpressionValueIsNotNull((Object) textView, "privacy_love_god_title_tv");
        // The title and its content row are hidden together, so neither takes layout space when off.
        textView.setVisibility(visible ? View.VISIBLE : View.GONE);
        RelativeLayout relativeLayout = (RelativeLayout) _$_findCachedViewById(R.id.privacy_love_god_content_rl);
        Intrinsics.checkExpressionValueIsNotNull((Object) relativeLayout, "privacy_love_god_content_rl");
        relativeLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * Same as setLoveGodVisible but for the type 18 row, using the privacy_capid view ids.
     */
    @Override
    public void setCupidVisible(boolean visible) {
        TextView textView = (TextView) _$_findCachedViewById(R.id.privacy_capid_title_tv);
        Intrinsics.checkExpressionValueIsNotNull((Object) textView, "privacy_capid_title_tv");
        textView.setVisibility(visible ? View.VISIBLE : View.GONE);
        RelativeLayout relativeLayout = (RelativeLayout) _$_findCachedViewById(R.id.privacy_capid_content_rl);
        Intrinsics.checkExpressionValueIsNotNull((Object) relativeLayout, "privacy_capid_content_rl");
        relativeLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        Intrinsics.checkParameterIsNotNull(permissions, "permissions");
        Intrinsics.checkParameterIsNotNull(grantResults, "grantResults");
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request code 0 is handled, and an empty result array is skipped. Only the first
        // result is read, so the location switch shows
        // checked only when that first permission was granted.
        if (requestCode == 0 && (!(grantResults.length == 0))) {
            SwitchButton switchButton = this.mLocationSwitch;
            if (switchButton == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mLocationSwitch");
            }
            switchButton.setChecked(grantResults[0] == PackageManager.PERMISSION_GRANTED);
        }
    }

    /**
     * Empties the cache so later lookups call findViewById again. It does nothing if no lookup has
     * created the cache yet.
     */
    public void _$_clearFindViewByIdCache() {
        HashMap hashMap = this._$_findViewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    /**
     * Returns the stored view for the id when there is one; otherwise calls findViewById and
     * stores the result. A null result is stored too, but get returns null for it again, so an id
     * missing from the layout is searched on every call.
     */
    public View _$_findCachedViewById(int i) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(Integer.valueOf(i));
        if (view != null) {
            return view;
        }
        View findViewById = findViewById(i);
        this._$_findViewCache.put(Integer.valueOf(i), findViewById);
        return findViewById;
    }

    @OnClick(com.vellara.app.modules.user.R.id.privacy_location_sbtn)
    public final void onLocationClick() {
    }

    public static final class Companion {
        private Companion() {
        }
    }

}
