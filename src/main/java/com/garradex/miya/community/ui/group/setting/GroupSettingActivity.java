/*
 * Edits a community group's photo, name and introduction, and can dissolve the group. The
 * presenter is built from mGroupId and calls showGroupInfo to fill the form. After that, edits are
 * mirrored into mGroupPhotoPath, mGroupName and mGroupIntroduce and flagged in mHasChanged. The
 * finish button validates those three fields and hands them to the presenter, which answers
 * through the view methods for the progress dialog, button state, result code and finishing.
 * Leaving with unsaved edits, by back press or the back button, shows a dialog that either saves
 * or discards.
 */
package com.garradex.miya.community.ui.group.setting;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.garradex.miya.community.view.dialog.GroupGetOutDialog;
import com.garradex.miya.service.app.PathData;
import com.lansabex.utils.ActivityStatusBar;
import com.dalsarel.image.api.ImageLoaderFactory;
import com.vellara.app.CommonBaseActivity;
import com.vellara.app.R;
import com.vellara.app.common.color.TextLengthUtil;
import com.vellara.app.widgets.button.GradientButton;
import com.vellara.app.widgets.dialog.LoadViewDialog;
import com.vellara.app.widgets.dialog.PhotoPickerDialog;
import com.dalvenix.core.ui.ToastUtils;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.StringCompanionObject;
import kotlin.text.StringsKt;

import proto.community.CommunityMsgProto;

import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.SelectionCreator;

import java.util.Arrays;
import java.util.EnumSet;
import java.util.List;
import java.util.Set;

@Route(path = "/community/group/GroupSettingActivity")
public final class GroupSettingActivity extends CommonBaseActivity<IGroupSettingView, GroupSettingPresenter> implements IGroupSettingView {
    /**
     * Filled from the "group_id" intent extra. createPresenter reads it, so it must be set by
     * then; showGroupInfo later overwrites it with the server's id.
     */
    public long mGroupId;
    private GroupGetOutDialog<Object> mGroupSettingChangedDialog;
    /**
     * Set by every edit handler and cleared at the end of showGroupInfo; it decides whether
     * leaving asks to save.
     */
    private boolean mHasChanged;
    private LoadViewDialog mProgressDialog;
    private final PhotoPickerDialog mPhotoDialog = new PhotoPickerDialog();
    private String mGroupName = "";
    /**
     * Holds either a local path from the photo picker or a CDN URL from the loaded group. Empty
     * means no photo and blocks saving.
     */
    private String mGroupPhotoPath = "";
    private String mGroupIntroduce = "";

    @Override
    public void setListener() {
        ((ImageView) findViewById(R.id.btnBack)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                GroupSettingActivity.this.checkChanged();
            }
        });
        ((GradientButton) findViewById(com.garradex.miya.community.R.id.gb_finish)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                GroupSettingActivity.this.saveGroupSetting();
            }
        });
        ((ImageView) findViewById(com.garradex.miya.community.R.id.iv_add_photo)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                PhotoPickerDialog photoDialog = GroupSettingActivity.this.mPhotoDialog;
                FragmentManager supportFragmentManager = GroupSettingActivity.this.getSupportFragmentManager();
                Intrinsics.checkExpressionValueIsNotNull(supportFragmentManager, "supportFragmentManager");
                photoDialog.show(supportFragmentManager, "photoDialog");
            }
        });
        // The picker accepts only JPEG and PNG, one image at a time, which is why
        // choicePhotoCallBack reads just the first path.
        this.mPhotoDialog.setMatisseConfigProvider((PhotoPickerDialog.MatisseConfigProvider) new PhotoPickerDialog.MatisseConfigProvider() {
            @Override
            public SelectionCreator init(Matisse matisse) {
                Intrinsics.checkParameterIsNotNull(matisse, "matisse");
                SelectionCreator maxSelectable = matisse.choose((Set<MimeType>) EnumSet.of(MimeType.JPEG, MimeType.PNG)).maxSelectable(1);
                Intrinsics.checkExpressionValueIsNotNull(maxSelectable, "matisse.choose(EnumSet.o…pe.PNG)).maxSelectable(1)");
                return maxSelectable;
            }
        });
        this.mPhotoDialog.setPhotoPickerCallback((PhotoPickerDialog.PhotoPickerCallback) new PhotoPickerDialog.PhotoPickerCallback() {
            @Override
            public void cropCallBack(String path) {
                // Cropping is delegated to the interface's default implementation; only taking or
                // choosing a photo updates mGroupPhotoPath here.
                PhotoPickerDialog.PhotoPickerCallback.DefaultImpls.cropCallBack(this, path);
            }

            @Override
            public void takePhotoCallBack(String path) {
                // A null path is ignored, so the previous photo and preview stay.
                if (path != null) {
                    GroupSettingActivity.this.mGroupPhotoPath = path;
                    ImageLoaderFactory.getInstance().loadRadius((ImageView) GroupSettingActivity.this.findViewById(com.garradex.miya.community.R.id.iv_photo), 5, 0, GroupSettingActivity.this.mGroupPhotoPath);
                    GroupSettingActivity.this.mHasChanged = true;
                }
            }

            @Override
            public void choicePhotoCallBack(List<String> list) {
                // A null or empty selection leaves the photo unchanged.
                if (!(list == null || list.isEmpty())) {
                    GroupSettingActivity.this.mGroupPhotoPath = list.get(0);
                    ImageLoaderFactory.getInstance().loadRadius((ImageView) GroupSettingActivity.this.findViewById(com.garradex.miya.community.R.id.iv_photo), 5, 0, GroupSettingActivity.this.mGroupPhotoPath);
                    GroupSettingActivity.this.mHasChanged = true;
                }
            }
        });
        ((EditText) findViewById(com.garradex.miya.community.R.id.et_group_name)).addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                EditText editText = (EditText) GroupSettingActivity.this.findViewById(com.garradex.miya.community.R.id.et_group_name);
                Intrinsics.checkExpressionValueIsNotNull(editText, "et_group_name");
                Editable text = editText.getText();
                Intrinsics.checkExpressionValueIsNotNull(text, "et_group_name.text");
                // Length is checked on the trimmed text, so leading and trailing spaces neither
                // count toward the limit of 8 nor get stored.
                CharSequence input = StringsKt.trim((CharSequence) text);
                if (!TextUtils.isEmpty(input)) {
                    // Over the length limit: restore the last accepted name
                    if (TextLengthUtil.getTextLength(input.toString()) > 8.0f) {
                        ((EditText) GroupSettingActivity.this.findViewById(com.garradex.miya.community.R.id.et_group_name)).setText(GroupSettingActivity.this.mGroupName);
                        ((EditText) GroupSettingActivity.this.findViewById(com.garradex.miya.community.R.id.et_group_name)).setSelection(GroupSettingActivity.this.mGroupName.length());
                    } else {
                        // Accepted text becomes the stored name. Resetting the field with setText
                        // fires this watcher again, which re-accepts the restored name: with "abc"
                        // stored, typing past the limit restores "abc" and puts the cursor at its
                        // end.
                        GroupSettingActivity.this.mGroupName = input.toString();
                    }
                } else {
                    GroupSettingActivity.this.mGroupName = "";
                }
                // Any change marks the form as edited, including a rejected one or text set by
                // code; that is why showGroupInfo clears the flag after filling the fields.
                GroupSettingActivity.this.mHasChanged = true;
            }
        });
        ((EditText) findViewById(com.garradex.miya.community.R.id.et_group_introduce)).addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                EditText editText = (EditText) GroupSettingActivity.this.findViewById(com.garradex.miya.community.R.id.et_group_introduce);
                Intrinsics.checkExpressionValueIsNotNull(editText, "et_group_introduce");
                Editable text = editText.getText();
                Intrinsics.checkExpressionValueIsNotNull(text, "et_group_introduce.text");
                // Same scheme as the name field, with a bound of 120 measured by TextLengthUtil
                // rather than by character count.
                CharSequence input = StringsKt.trim((CharSequence) text);
                if (!TextUtils.isEmpty(input)) {
                    // Over the length limit: restore the last accepted introduction
                    if (TextLengthUtil.getTextLength(input.toString()) > 120.0f) {
                        ((EditText) GroupSettingActivity.this.findViewById(com.garradex.miya.community.R.id.et_group_introduce)).setText(GroupSettingActivity.this.mGroupIntroduce);
                        ((EditText) GroupSettingActivity.this.findViewById(com.garradex.miya.community.R.id.et_group_introduce)).setSelection(GroupSettingActivity.this.mGroupIntroduce.length());
                    } else {
                        GroupSettingActivity.this.mGroupIntroduce = input.toString();
                    }
                } else {
                    GroupSettingActivity.this.mGroupIntroduce = "";
                }
                // The counter is rebuilt on every change from the stored introduction, so after a
                // rejected edit it shows the restored text's length.
                TextView textView = (TextView) GroupSettingActivity.this.findViewById(com.garradex.miya.community.R.id.tv_num);
                Intrinsics.checkExpressionValueIsNotNull(textView, "tv_num");
                StringCompanionObject stringCompanionObject = StringCompanionObject.INSTANCE;
                String string = GroupSettingActivity.this.getString(com.vellara.skin.R.string.group_introduce_num);
                Intrinsics.checkExpressionValueIsNotNull(string, "getString(com.vellara.skin.…ring.group_introduce_num)");
                Object[] formatArgs = {Integer.valueOf(TextLengthUtil.getTextLength(GroupSettingActivity.this.mGroupIntroduce))};
                String format = String.format(string, Arrays.copyOf(formatArgs, formatArgs.length));
                Intrinsics.checkExpressionValueIsNotNull(format, "java.lang.String.format(format, *args)");
                textView.setText(format);
                GroupSettingActivity.this.mHasChanged = true;
            }
        });
        ((TextView) findViewById(com.garradex.miya.community.R.id.tvDissolution)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // Dissolving goes straight to the presenter without a prompt here; showGroupInfo
                // hides this control when dissolveRestriction is positive.
                GroupSettingActivity.this.getPresenter().dissolutionGroup();
            }
        });
    }

    private final void saveGroupSetting() {
        // Fields are checked in the order photo, name, introduction. The first empty one shows its
        // toast and nothing is sent.
        if (TextUtils.isEmpty(this.mGroupPhotoPath)) {
            ToastUtils.show3(getString(com.vellara.skin.R.string.group_photo_updata));
        } else if (TextUtils.isEmpty(this.mGroupName)) {
            ToastUtils.show3(getString(com.vellara.skin.R.string.group_name_not_empty));
        } else if (TextUtils.isEmpty(this.mGroupIntroduce)) {
            ToastUtils.show3(getString(com.vellara.skin.R.string.group_introduce_not_empty));
        } else {
            showProgressDialog();
            // The finish button stays disabled while the update is pending, which blocks repeated
            // submits; only setFinishBtnEnable turns it back on.
            setFinishBtnEnable(false);
            getPresenter().updataGroup(this.mGroupPhotoPath, this.mGroupName, this.mGroupIntroduce, this.mGroupId);
        }
    }

    @Override
    public void onBackPressedSupport() {
        checkChanged();
    }

    /**
     * Both the back press and the back button end here, so unsaved edits always get the same
     * prompt.
     */
    private final void checkChanged() {
        if (this.mHasChanged) {
            showGroupSettingDialog();
        } else {
            finish();
        }
    }

    private final void showGroupSettingDialog() {
        // The dialog and its two listeners are created once and reused; only its texts are set
        // again on each show.
        if (this.mGroupSettingChangedDialog == null) {
            this.mGroupSettingChangedDialog = new GroupGetOutDialog<>();
            GroupGetOutDialog<Object> groupGetOutDialog = this.mGroupSettingChangedDialog;
            if (groupGetOutDialog != null) {
                groupGetOutDialog.setOnMakeSureListener(new GroupGetOutDialog.OnMakeSureListenre<Object>() {
                    @Override
                    public void makeSure(Object obj) {
                        // Saving can still stop at validation. In that case the toast shows and
                        // the screen stays open.
                        GroupSettingActivity.this.saveGroupSetting();
                    }
                });
            }
            GroupGetOutDialog<Object> groupGetOutDialog2 = this.mGroupSettingChangedDialog;
            if (groupGetOutDialog2 != null) {
                groupGetOutDialog2.setOnCancelListener(new GroupGetOutDialog.OnCancelListener<Object>() {
                    @Override
                    public void cancel(Object obj) {
                        // Discarding finishes without saving anything.
                        GroupSettingActivity.this.finish();
                    }
                });
            }
        }
        GroupGetOutDialog<Object> groupGetOutDialog3 = this.mGroupSettingChangedDialog;
        if (groupGetOutDialog3 != null) {
            String string = getString(com.vellara.skin.R.string.group_setting_changed_is_give_up);
            Intrinsics.checkExpressionValueIsNotNull(string, "getString(com.vellara.skin.…tting_changed_is_give_up)");
            String string2 = getString(com.vellara.skin.R.string.group_setting_give_up);
            Intrinsics.checkExpressionValueIsNotNull(string2, "getString(com.vellara.skin.…ng.group_setting_give_up)");
            String string3 = getString(com.vellara.skin.R.string.group_setting_save);
            Intrinsics.checkExpressionValueIsNotNull(string3, "getString(com.vellara.skin.…tring.group_setting_save)");
            // Passes the prompt text, the discard label and the save label; the last argument is
            // null.
            groupGetOutDialog3.setData(string, string2, string3, null);
        }
        GroupGetOutDialog<Object> groupGetOutDialog4 = this.mGroupSettingChangedDialog;
        if (groupGetOutDialog4 != null) {
            FragmentManager supportFragmentManager = getSupportFragmentManager();
            Intrinsics.checkExpressionValueIsNotNull(supportFragmentManager, "supportFragmentManager");
            groupGetOutDialog4.show(supportFragmentManager, "GroupSettingChangedDialog");
        }
    }

    private final void showProgressDialog() {
        // One loading dialog is created on first use and reused for later saves.
        if (this.mProgressDialog == null) {
            this.mProgressDialog = new LoadViewDialog(this);
        }
        LoadViewDialog loadViewDialog = this.mProgressDialog;
        if (loadViewDialog != null) {
            loadViewDialog.show();
        }
    }

    @Override
    protected GroupSettingPresenter createPresenter() {
        // The presenter receives mGroupId as it stands at the moment this runs.
        return new GroupSettingPresenter(this.mGroupId);
    }

    @Override
    protected int getContentViewId() {
        return com.garradex.miya.community.R.layout.group_setting_activity;
    }

    /**
     * Views are looked up with findViewById each time they are used rather than cached here.
     */
    @Override
    public void findView() {
    }

    @Override
    public void setView() {
        ActivityStatusBar.setDrakStatusBar(this);
        View findViewById = findViewById(R.id.txtTitle);
        Intrinsics.checkExpressionValueIsNotNull(findViewById, "findViewById<TextView>(com.vellara.app.R.id.txtTitle)");
        ((TextView) findViewById).setText(getString(com.vellara.skin.R.string.group_setting));
    }

    @Override
    public void showGroupInfo(CommunityMsgProto.GroupInfo groupInfo) {
        Intrinsics.checkParameterIsNotNull(groupInfo, "groupInfo");
        CommunityMsgProto.CommunityGroup communityGroup = groupInfo.group;
        if (communityGroup != null) {
            // Only non-empty server values overwrite the form, so a blank field from the server
            // leaves the current value in place.
            if (!TextUtils.isEmpty(communityGroup.groupImg)) {
                ImageLoaderFactory.getInstance().loadRadius((ImageView) findViewById(com.garradex.miya.community.R.id.iv_photo), 5, com.vellara.skin.R.drawable.skin_ic_square_dark_placeholder, PathData.getOssCdnUrl(communityGroup.groupImg));
                String ossCdnUrl = PathData.getOssCdnUrl(communityGroup.groupImg);
                Intrinsics.checkExpressionValueIsNotNull(ossCdnUrl, "PathData.getOssCdnUrl(it.groupImg)");
                // The stored photo becomes the CDN URL, so saving without picking a new photo
                // sends that URL.
                this.mGroupPhotoPath = ossCdnUrl;
            }
            if (!TextUtils.isEmpty(communityGroup.groupName)) {
                ((EditText) findViewById(com.garradex.miya.community.R.id.et_group_name)).setText(communityGroup.groupName);
                ((EditText) findViewById(com.garradex.miya.community.R.id.et_group_name)).setSelection(communityGroup.groupName.length());
                // setText above fires the name watcher, which stores the trimmed text; the raw
                // server name is then assigned over it.
                String groupName = communityGroup.groupName;
                Intrinsics.checkExpressionValueIsNotNull(groupName, "it.groupName");
                this.mGroupName = groupName;
            }
            if (!TextUtils.isEmpty(communityGroup.groupDescribe)) {
                ((EditText) findViewById(com.garradex.miya.community.R.id.et_group_introduce)).setText(communityGroup.groupDescribe);
                TextView textView = (TextView) findViewById(com.garradex.miya.community.R.id.tv_num);
                Intrinsics.checkExpressionValueIsNotNull(textView, "tv_num");
                StringCompanionObject stringCompanionObject = StringCompanionObject.INSTANCE;
                String string = getString(com.vellara.skin.R.string.group_introduce_num);
                Intrinsics.checkExpressionValueIsNotNull(string, "getString(com.vellara.skin.…ring.group_introduce_num)");
                Object[] formatArgs = {Integer.valueOf(TextLengthUtil.getTextLength(communityGroup.groupDescribe))};
                String format = String.format(string, Arrays.copyOf(formatArgs, formatArgs.length));
                Intrinsics.checkExpressionValueIsNotNull(format, "java.lang.String.format(format, *args)");
                textView.setText(format);
                String groupDescribe = communityGroup.groupDescribe;
                Intrinsics.checkExpressionValueIsNotNull(groupDescribe, "it.groupDescribe");
                this.mGroupIntroduce = groupDescribe;
            }
            // Replaces the injected id with the server's id. The finish button is enabled only
            // when that id is non-zero, so a group id of 0 cannot be saved.
            this.mGroupId = communityGroup.groupId;
            GradientButton gradientButton = (GradientButton) findViewById(com.garradex.miya.community.R.id.gb_finish);
            Intrinsics.checkExpressionValueIsNotNull(gradientButton, "gb_finish");
            boolean enabled = true;
            if (this.mGroupId == 0) {
                enabled = false;
            }
            gradientButton.setEnabled(enabled);
            TextView textView2 = (TextView) findViewById(com.garradex.miya.community.R.id.tvDissolution);
            Intrinsics.checkExpressionValueIsNotNull(textView2, "tvDissolution");
            // Dissolving is offered only when dissolveRestriction is 0 or less.
            textView2.setVisibility(communityGroup.dissolveRestriction > 0 ? View.GONE : View.VISIBLE);
        }
        // Cleared last because the setText calls above ran the watchers, which set the flag.
        // Loading the group therefore counts as no change, and the flag is also cleared when the
        // group is null.
        this.mHasChanged = false;
    }

    @Override
    public void setFinishBtnEnable(boolean enabled) {
        GradientButton gradientButton = (GradientButton) findViewById(com.garradex.miya.community.R.id.gb_finish);
        Intrinsics.checkExpressionValueIsNotNull(gradientButton, "gb_finish");
        gradientButton.setEnabled(enabled);
    }

    @Override
    public void finishActivity() {
        finish();
    }

    @Override
    public void hasChanged() {
        // Sets result code 4096 for the caller; the activity stays open until finishActivity is
        // called.
        setResult(4096);
    }

    @Override
    public void dismissProgressDialog() {
        // Does nothing if no save has created the dialog yet.
        LoadViewDialog loadViewDialog = this.mProgressDialog;
        if (loadViewDialog != null) {
            loadViewDialog.dismiss();
        }
    }
}
