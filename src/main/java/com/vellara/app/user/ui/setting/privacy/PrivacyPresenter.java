/*
 * Drives a privacy settings screen. On create it asks the profile manager for the current privacy
 * settings, and main-thread EventBus handlers then pass the loaded settings and each change result
 * to the attached view. changeSetting sends a switch change as 1 or 0 and immediately reports it
 * as an entry whose "k3" value depends on the type and new state. A failed change tells the view
 * to restore its switches, while a successful one forwards the type and status. The view is
 * null-checked in every handler because it may be detached.
 */
package com.vellara.app.user.ui.setting.privacy;

import android.text.TextUtils;

import com.garradex.miya.service.report.IReportService;
import com.garradex.miya.service.report.ReportEntry;
import com.garradex.miya.service.user.IUserService;
import com.garradex.miya.service.user.event.UserEvent;
import com.garradex.miya.service.user.userbasicapi.IUserBasicMgr;
import com.dalvenix.core.service.ServiceLocator;
import com.dalvenix.core.ui.mvp.BasePresenter;

import kotlin.jvm.internal.Intrinsics;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public final class PrivacyPresenter extends BasePresenter<PrivacyView> {
    @Override
    public void onCreate() {
        super.onCreate();
        Object userService = ServiceLocator.get(IUserService.class);
        Intrinsics.checkExpressionValueIsNotNull(userService, "SC.get(IUserService::class.java)");
        IUserBasicMgr userBasicMgr = ((IUserService) userService).getUserBasicMgr();
        Intrinsics.checkExpressionValueIsNotNull(userBasicMgr, "SC.get(IUserService::class.java).userBasicMgr");
        // The loaded settings do not come back from this call but arrive later through
        // GetPrivacyCallBack.
        userBasicMgr.getProfileManager().getPrivacySetting(true);
    }

    /**
     * Main thread mode lets the handler update the view directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void GetPrivacyCallBack(UserEvent.UserPrivacySetting userPrivacySetting) {
        Intrinsics.checkParameterIsNotNull(userPrivacySetting, "event");
        PrivacyView privacyView = getView();
        if (privacyView != null) {
            privacyView.setPrivacySettings(userPrivacySetting);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void ChangePrivacySettingCallBack(UserEvent.UserPrivacySettingChange userPrivacySettingChange) {
        Intrinsics.checkParameterIsNotNull(userPrivacySettingChange, "event");
        // On failure the view is told to restore its switches instead of applying the type and
        // status.
        if (userPrivacySettingChange.isSuccess()) {
            PrivacyView privacyView = getView();
            if (privacyView != null) {
                privacyView.onSettingChanged(userPrivacySettingChange.getOnoffType(), userPrivacySettingChange.getOnoffStatus());
                return;
            }
            return;
        }
        PrivacyView privacyView2 = getView();
        if (privacyView2 != null) {
            privacyView2.restoreSwitches();
        }
    }

    public final void changeSetting(int type, boolean checked) {
        Object userService = ServiceLocator.get(IUserService.class);
        Intrinsics.checkExpressionValueIsNotNull(userService, "SC.get(IUserService::class.java)");
        IUserBasicMgr userBasicMgr = ((IUserService) userService).getUserBasicMgr();
        Intrinsics.checkExpressionValueIsNotNull(userBasicMgr, "SC.get(IUserService::class.java).userBasicMgr");
        // A checked switch is sent as status 1 and an unchecked one as 0.
        userBasicMgr.getProfileManager().changePrivacySetting(type, checked ? 1 : 0);
        // The report is sent right after the request, before ChangePrivacySettingCallBack reports
        // whether the change succeeded.
        ServiceLocator.get(IReportService.class).reportEntry(buildReportEntry(type, checked));
    }

    // Maps the setting type and its new state to the "k3" report value.
    private final ReportEntry buildReportEntry(int type, boolean checked) {
        String reportValue;
        ReportEntry reportEntry = new ReportEntry("secretSet0101");
        // Each known type maps to a pair of values, the first for checked and the second for
        // unchecked. For example, type 12 checked gives "3", and type 3 unchecked gives "14".
        if (type != 1) {
            if (type != 2) {
                if (type == 3) {
                    reportValue = checked ? "13" : "14";
                } else if (type != 11) {
                    switch (type) {
                        case 12:
                            reportValue = checked ? "3" : "4";
                            break;
                        case 13:
                            reportValue = checked ? "7" : "8";
                            break;
                        case 14:
                            reportValue = checked ? "9" : "10";
                            break;
                        default:
                            // Any type without a mapping gets an empty value, so the entry is
                            // returned without a "k3" key.
                            reportValue = "";
                            break;
                    }
                } else {
                    reportValue = checked ? "1" : "2";
                }
            } else {
                reportValue = checked ? "11" : "12";
            }
        } else {
            reportValue = checked ? "5" : "6";
        }
        if (!TextUtils.isEmpty(reportValue)) {
            reportEntry.put("k3", reportValue);
        }
        return reportEntry;
    }
}
