/*
 * Shows a bottom-anchored report form, either for a player or, when reportType is not 1, for the
 * current room. It collects reasons, optional text and at least one photo, then passes them to
 * VisitingCardPresenter. findView binds the views and creates photoPaths, setView attaches the
 * photo adapter to that list, and setListener wires the checkboxes and the grid. Because each step
 * uses what the one before prepared, they must run in that order. Each checkbox writes both a
 * string flag, which validation reads, and a slot in checkedItems, which becomes the submitted
 * type list. Photos come in through onActivityResult, and the presenter answers through
 * onReportCommitted and onFacePhotoDeleted.
 */
package com.vellara.app.user.ui.visitingcard;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.garradex.miya.service.room.IRoomService;
import com.vellara.app.matisse.MatisseActivity2;
import com.vellara.app.me.widget.NoScrollGridView;
import com.vellara.app.modules.user.R;
import com.vellara.app.widgets.LoadingDialog;
import com.vellara.app.widgets.adapter.PhotoGridAdapter;
import com.vellara.app.widgets.chat.ShowBigImage;
import com.vellara.app.widgets.view.ClearEditText;
import com.talrelin.miya.lib.qigsaw.activity.SplitSupportMVPActivity;
import com.dalvenix.core.app.BaseApp;
import com.dalvenix.core.service.ServiceLocator2;
import com.dalvenix.core.ui.ToastUtils;
import com.dalvenix.core.ui.mvp.BasePresenter;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.engine.impl.GlideEngine;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

@Route(path = "/user/ui/visitingcard/ReportActivity")
public class ReportActivity extends SplitSupportMVPActivity<VisitingCardView, VisitingCardPresenter> implements VisitingCardView, EasyPermissions.PermissionCallbacks {

    @BindView(R.id.report_cb_cheat)
    CheckBox mCheatCb;
    @BindView(R.id.report_cb_harass)
    CheckBox mHarassCb;
    @BindView(R.id.report_cb_other)
    CheckBox mOtherCb;
    @BindView(R.id.report_photo_grids)
    NoScrollGridView mPhotoGrid;
    @BindView(R.id.report_cb_pornographic)
    CheckBox mPornographicCb;
    @BindView(R.id.report_et)
    ClearEditText mReportEt;
    @BindView(R.id.report_playername)
    TextView mReportPlayerNameTv;
    @BindView(R.id.report_tv_title)
    TextView mReportTitleTv;

    private LoadingDialog loadingDialog;
    /**
     * "default" means unticked; a ticked box stores "0" to "3", matching its index in
     * checkedItems.
     */
    private String cheatFlag = "default";
    private String pornographicFlag = "default";
    private String harassFlag = "default";
    private String otherFlag = "default";
    /**
     * A value of 1 reports the player named in playerName; any other value shows the current
     * room's name instead.
     */
    public int reportType = 1;
    /**
     * The slots are cheat, pornographic, harass and other, in that order; the index of each true
     * slot is the number sent.
     */
    private boolean[] checkedItems = new boolean[4];
    private List<String> photoPaths;
    private PhotoGridAdapter photoAdapter;
    private String reportContent;
    /**
     * Grid position of the last clicked photo, kept so that a later delete knows which path to
     * remove.
     */
    private int selectedPhotoIndex;
    public String playerName;
    public long playerId;

    /**
     * Comma-separated type indices, rebuilt by buildReportTypes right before each submission.
     */
    String reportTypesText;

    @Override
    protected BasePresenter<?> createPresenter() {
        return newPresenter();
    }

    protected VisitingCardPresenter newPresenter() {
        return new VisitingCardPresenter();
    }

    protected int getContentViewId() {
        return R.layout.activity_report;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // A window feature has to be requested before any content is added, so this call comes
        // before super.onCreate.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void findView() {
        ButterKnife.bind(this);
        Display display = getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // Full display width (factor 1), anchored to the bottom, so the activity sits as a bottom
        // sheet.
        lp.width = (display.getWidth() * 1);
        lp.gravity = Gravity.BOTTOM;
        getWindow().setAttributes(lp);
        photoPaths = new ArrayList<>();
    }

    @Override
    public void setView() {
        if (reportType == 1) {
            mReportPlayerNameTv.setText(playerName);
            mReportTitleTv.setText("举报用户");
        } else {
            // Depends on an active room session; the room name comes from its base info.
            IRoomService service = ServiceLocator2.getService(IRoomService.class);
            mReportPlayerNameTv.setText(service.getRoomSession().getRoomBaseInfo().getRoomName());
            mReportTitleTv.setText("房间");
        }
        mPhotoGrid.setSelector(new ColorDrawable(Color.TRANSPARENT));
        mPhotoGrid.setFocusable(false);

        photoAdapter = new PhotoGridAdapter(this);
        photoAdapter.setData(photoPaths);
        mPhotoGrid.setAdapter(photoAdapter);

        // Touches outside the window close the form, together with the ACTION_OUTSIDE handling in
        // onTouchEvent.
        setFinishOnTouchOutside(true);
    }

    @Override
    public void setListener() {
        mCheatCb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    cheatFlag = "0";
                } else {
                    cheatFlag = "default";
                }
                checkedItems[0] = isChecked;
            }
        });

        mPornographicCb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    pornographicFlag = "1";
                } else {
                    pornographicFlag = "default";
                }
                checkedItems[1] = isChecked;
            }
        });

        mHarassCb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    harassFlag = "2";
                } else {
                    harassFlag = "default";
                }
                checkedItems[2] = isChecked;
            }
        });

        mOtherCb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    otherFlag = "3";
                } else {
                    otherFlag = "default";
                    // Unticking "other" also clears the typed text, since that text is only
                    // required and meaningful for this option.
                    mReportEt.setText("");
                }
                checkedItems[3] = isChecked;
            }
        });

        mPhotoGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // onFacePhotoDeleted removes the photo at this stored position.
                selectedPhotoIndex = position;
                Intent intent = new Intent(ReportActivity.this, ShowBigImage.class);
                // With three or more photos, every cell opens a preview. With two or fewer, the
                // position equal to the list size, one past the last photo, opens the picker
                // instead. For example, with 2 photos, positions 0 and 1 preview and position 2
                // picks.
                if (photoPaths.size() > 2) {
                    intent.putExtra("bigimag", 1);
                    intent.putExtra("picUrl", photoPaths.get(position));
                    intent.putExtra("fileName", "certification");
                    intent.putExtra("photoType", "face");
                    startActivity(intent);
                } else {
                    if (photoPaths.size() == position) {
                        showPhoto();
                    } else {
                        intent.putExtra("bigimag", 1);
                        intent.putExtra("picUrl", photoPaths.get(position));
                        intent.putExtra("fileName", "certification");
                        intent.putExtra("photoType", "face");
                        startActivity(intent);
                    }
                }
            }
        });
    }

    @OnClick(R.id.report_commit)
    public void onReportCommit() {
        reportContent = mReportEt.getText().toString().trim();
        // Checks run in order: at least one reason, then text if "other" is ticked, then at least
        // one photo. Only the first failure is shown.
        if (!("0".equals(cheatFlag)
                || "1".equals(pornographicFlag)
                || "2".equals(harassFlag)
                || "3".equals(otherFlag))) {
            ToastUtils.show3("请至少勾选1个举报选项");
        } else if ("3".equals(otherFlag) && reportContent.isEmpty()) {
            ToastUtils.show3("尚未输入您的举报内容");
        } else if (photoPaths.size() == 0) {
            ToastUtils.show3("请至少上传1张相关图片");
        } else {
            // The dialog is created once and reused, and onReportCommitted dismisses it.
            if (loadingDialog == null) {
                loadingDialog = new LoadingDialog(this);
            }
            loadingDialog.show();

            // Its boolean result isn't needed, because the flag check above already guarantees at
            // least one true slot; the flags and checkedItems are always set together.
            buildReportTypes();
            getPresenter().submitCardReport(playerId, reportTypesText, reportContent,
                    photoPaths, reportType);
        }
    }

    @Override
    public void onFacePhotoDeleted() {
        // Uses the index saved at the last grid click, so it assumes the list has not shrunk since
        // then.
        photoPaths.remove(selectedPhotoIndex);
        photoAdapter.setData(photoPaths);
    }

    @Override
    public void onReportCommitted(String id) {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        // The id is read as a result code. 0 closes the form, 1 means too frequent, and 2 means
        // already reported. Any other code only dismisses the loading dialog.
        int errCode = Integer.parseInt(id);
        if (errCode == 0) {
            finish();
        } else if (errCode == 1) {
            ToastUtils.show3("您的操作有些频繁，请稍后再试");
        } else if (errCode == 2) {
            ToastUtils.show3("您已经举报过该用户");
        }
    }

    /**
     * Appends each true index followed by a comma, then cuts out the last comma. For example,
     * {true, false, true, false} gives "0,2," and then "0,2". The result is true only if some slot
     * was set; otherwise the text stays "".
     */
    private boolean buildReportTypes() {
        reportTypesText = "";
        boolean isChecked = false;
        if (checkedItems != null) {
            for (int i = 0; i < checkedItems.length; i++) {
                if (checkedItems[i]) {
                    reportTypesText += i + ",";
                    isChecked = true;
                }
            }
            if (isChecked) {
                int indexOf = reportTypesText.lastIndexOf(",");
                reportTypesText = reportTypesText.substring(0, indexOf) + reportTypesText.substring(indexOf + 1, reportTypesText.length());
            }
        }
        return isChecked;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 832 is the request code launchMatisse passes to startMatisse. Only the first returned
        // path is added, and empty paths are ignored.
        if (data != null && resultCode == RESULT_OK && requestCode == 832) {
            if (data != null) {
                List<String> path = Matisse.obtainPathResult(data);
                if (path != null && path.size() > 0) {
                    String imgUrl = path.get(0);
                    if (!TextUtils.isEmpty(imgUrl)) {
                        photoPaths.add(imgUrl);
                        photoAdapter.setData(photoPaths);
                    }
                }
            }
        }
    }

    /**
     * EasyPermissions calls this method again once request 207 is granted, so a granted request
     * goes straight on to the picker.
     */
    @AfterPermissionGranted(207)
    private void showPhoto() {
        createTimestamp();
        // 检查权限
        if (Build.VERSION.SDK_INT >= 23) {
            String[] perms = {
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE};
            if (EasyPermissions.hasPermissions(this, perms)) {
                launchMatisse();
            } else {
                ToastUtils.show3(getString(com.vellara.skin.R.string.skin_permission_sdcard));
                //需要申请权限
                EasyPermissions.requestPermissions(this, "该功能需要相关权限", 207, perms);
            }
        } else {
            launchMatisse();
        }
    }

    /**
     * Formats the current time as month, day, hour, minute, second and hundredths; showPhoto
     * discards the returned string.
     */
    private String createTimestamp() {
        Date date = new Date(System.currentTimeMillis());
        SimpleDateFormat sdf = new SimpleDateFormat("MMddHHmmssSS");
        return sdf.format(date);
    }

    private void launchMatisse() {
        // Configures the Matisse selection for images with the Dracula theme and Glide loading;
        // the picker itself is started by startMatisse.
        Matisse.from((Activity) this)
                .choose(MimeType.ofImage())
                .theme(com.zhihu.matisse.R.style.Matisse_Dracula)
                .imageEngine(new GlideEngine());

        startMatisse(832);
    }

    private void startMatisse(int requestCode) {
        // The picker is started from the top activity of BaseApp.gStack, so its result reaches
        // onActivityResult here only when this activity is on top. If there is no top activity,
        // nothing is launched.
        Activity curActivity = BaseApp.gStack.getTopActivity();
        if (curActivity != null) {
            Intent intent = new Intent(curActivity, MatisseActivity2.class);
            curActivity.startActivityForResult(intent, requestCode);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // 当在窗口外面按下的时候
        if (MotionEvent.ACTION_OUTSIDE == event.getAction()) {
            finish();
            return true;
        }

        return super.onTouchEvent(event);
    }

    public void onPermissionsGranted(int requestCode, List<String> perms) {

    }

    /**
     * The message asks the user to allow the permission before using the feature.
     */
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        ToastUtils.show3("请允许权限后再使用该功能");
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Hands the result to EasyPermissions, which calls the granted or denied callbacks and the
        // annotated showPhoto.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }
}
