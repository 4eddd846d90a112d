/*
 * Shows a bottom sheet of extra options for the egg feature, built once from the activity on top
 * of BaseApp.gStack and reused on later calls. The rules, reward pool and my-rewards entries
 * dismiss the sheet, open their own dialog, and show the same sheet again when that dialog is
 * cancelled. The exchange entry opens a web page on top of it. A switch shows the master profile's
 * egg prompt flag inverted, and PromptSwitchListener writes changes back.
 */
package com.vellara.app.egg.ui;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.garradex.miya.service.user.IUserService;
import com.garradex.miya.service.user.session.IMasterProfile;
import com.garradex.miya.service.user.session.IUserSession;
import com.vellara.app.egg.R;
import com.vellara.app.egg.ui.myrewards.MyRewardsDialogManager;
import com.vellara.app.egg.ui.rewardpool.RewardPoolDialogManager;
import com.vellara.app.widgets.dialog.BottomDialog;
import com.vellara.app.widgets.dialog.CancelCallback;
import com.vellara.app.widgets.dialog.DialogHolder;
import com.vellara.app.widgets.view.SwitchButton;
import com.talrelin.miya.config.UrlConfig;
import com.dalvenix.core.app.ActivityStack;
import com.dalvenix.core.app.BaseApp;
import com.dalvenix.core.service.ServiceLocator;

public final class EggMorePopup {
    /**
     * Created lazily in showDialog and kept for the life of this object; the nested click handlers
     * and cancel callbacks all read it from this field rather than capturing a copy.
     */
    private BottomDialog dialog;

    public final void showDialog() {
        // A sheet already on screen is left as is, so repeated calls never show it twice.
        if (dialog != null) {
            BottomDialog current = this.dialog;

            if (current.isShowing()) {
                return;
            }
        }

        // The sheet is built only on the first call; later calls skip straight to showing the
        // existing sheet, which is still tied to the context it was created with.
        if (this.dialog == null && BaseApp.gStack != null) {
            ActivityStack gStack = BaseApp.gStack;
            Activity activity = gStack.topActivity();
            // With no top activity, or one that is finishing, dialog stays null and the block at
            // the end does nothing, so the call shows nothing at all.
            if (activity != null && !activity.isFinishing()) {
                gStack = BaseApp.gStack;
                Activity topActivity = gStack.topActivity();
                Context context = (Context) topActivity;
                this.dialog = new BottomDialog(context) {
                    @Override
                    public int getLayoutResId() {
                        return R.layout.egg_more_dialog;
                    }

                    @Override
                    public void onUpdate(DialogHolder helper) {
                        ((TextView) helper.getView(R.id.tvRules)).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public final void onClick(View view) {
                                BottomDialog popupDialog = EggMorePopup.this.dialog;

                                // The sheet is dismissed first so that only the rules dialog is
                                // visible; its cancel callback shows this same instance again
                                // rather than building a new one.
                                popupDialog.dismiss();
                                (new RulesDialogManager()).showRulesDialog(new CancelCallback() {
                                    @Override
                                    public final void onCancel() {
                                        BottomDialog popupDialog = EggMorePopup.this.dialog;

                                        popupDialog.show();
                                    }
                                });
                            }
                        });
                        ((TextView) helper.getView(R.id.tvRewardPool)).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public final void onClick(View view) {
                                BottomDialog popupDialog = EggMorePopup.this.dialog;

                                // The same dismiss-then-restore pattern as the rules entry, here
                                // around the reward pool dialog.
                                popupDialog.dismiss();
                                (new RewardPoolDialogManager()).showRewardPoolDialog(new CancelCallback() {
                                    @Override
                                    public final void onCancel() {
                                        BottomDialog popupDialog = EggMorePopup.this.dialog;

                                        popupDialog.show();
                                    }
                                });
                            }
                        });
                        ((LinearLayout) helper.getView(R.id.llExchange)).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public final void onClick(View view) {
                                // Unlike the other entries, this one leaves the sheet open; the
                                // web page opens with the sheet's own context and the URL from
                                // UrlConfig.
                                ARouter.getInstance().build("/common/webview/XWebViewActivity").withString("url", UrlConfig.getAutumnAggUrl()).navigation(getContext());
                            }
                        });
                        ((LinearLayout) helper.getView(R.id.llMyReward)).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public final void onClick(View view) {
                                BottomDialog popupDialog = EggMorePopup.this.dialog;

                                // The same dismiss-then-restore pattern, here for the my-rewards
                                // dialog.
                                popupDialog.dismiss();
                                (new MyRewardsDialogManager()).showMyRewardsDialog(new CancelCallback() {
                                    @Override
                                    public final void onCancel() {
                                        BottomDialog popupDialog = EggMorePopup.this.dialog;

                                        popupDialog.show();
                                    }
                                });
                            }
                        });
                        View switchView = helper.getView(R.id.swtSetting);
                        SwitchButton switchButton = (SwitchButton) switchView;
                        Object userService = ServiceLocator.get(IUserService.class);
                        IUserSession userSession = ((IUserService) userService).getUserSession();
                        IMasterProfile masterProfile = userSession.getMasterProfile();
                        // The profile flag and the switch are opposites: a flag of false shows the
                        // switch checked, and a flag of true shows it unchecked.
                        boolean promptSet = masterProfile.isEggPromptSet();
                        switchButton.setChecked(promptSet ^ true);
                        ((SwitchButton) helper.getView(R.id.swtSetting)).setOnCheckedChangeListener(PromptSwitchListener.INSTANCE);
                    }
                };
            }
        }

        // dimEnabled and widthScale are applied on every show, not only when the sheet is first
        // built, and the width is set after show is called.
        if (this.dialog != null) {
            BottomDialog current = this.dialog;

            current.dimEnabled(false);
            current = this.dialog;

            current.show();
            current = this.dialog;

            current.widthScale(1.0F);
        }

    }

}
