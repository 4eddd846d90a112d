/*
 * Centered dialog that creates a room from a cover image and a name. Tapping the cover opens the
 * image picker; the picked file is cropped to a square in the cache directory, and the crop's path
 * becomes coverPath and is shown. Create checks the cover and the name, shows a loading dialog,
 * uploads the cover and, on success, asks the room basic manager for a new room with the uploaded
 * URL. The dialog is on the event bus from onCreate to onDestroy, and the create-room response
 * closes the loading dialog and, on success, this dialog.
 */
package com.vellara.app.room.activitys.createroom;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.garradex.miya.service.room.IRoomBasicMgr;
import com.garradex.miya.service.room.IRoomService;
import com.garradex.miya.service.room.basicmgr.RoomEvent;
import com.fenlario.lib.oss.exception.UploadException;
import com.fenlario.lib.oss.upload.UploadCallback;
import com.fenlario.lib.oss.upload.UploadManager;
import com.dalsarel.image.api.ImageLoader2;
import com.vellara.app.modules.room.R;
import com.vellara.app.utils.imagepicker.ImagePickDialog;
import com.vellara.app.utils.imagepicker.ImagePicker;
import com.vellara.app.widgets.LoadingDialog;
import com.vellara.app.widgets.button.GradientButton;
import com.vellara.app.widgets.dialog.BottomDialog2;
import com.vellara.app.widgets.dialog.ViewHolder;
import com.dalvenix.core.EventBus;
import com.dalvenix.core.log.LogUtil;
import com.dalvenix.core.service.ServiceLocator;
import com.dalvenix.core.ui.ToastUtil;
import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public final class AddRoomDialog extends BottomDialog2<AddRoomDialog> {

    /**
     * Local path of the cropped cover; it is set only after a crop result arrives, and Create
     * refuses to run while it is empty.
     */
    private String coverPath;
    /**
     * Made on the first Create and reused; closed on upload failure, when the name field is gone,
     * or when the room response arrives.
     */
    private LoadingDialog loadingDialog;
    /**
     * Cache file the crop writes to, kept from the start of the crop until its result comes back.
     */
    private Uri destinationUri;

    private HashMap _$_findViewCache;

    /**
     * Names the crop output from month, day, time of day and milliseconds, with no year.
     */
    @SuppressLint("SimpleDateFormat")
    private final String createFileName() {
        Date date = new Date(System.currentTimeMillis());
        SimpleDateFormat dateFormat = new SimpleDateFormat("MMddHHmmssSS");
        return dateFormat.format(date);
    }

    @Override
    protected void applyWindowParams(Window window, WindowManager.LayoutParams layoutParams) {
        // The dialog sits in the middle of the screen.
        layoutParams.gravity = Gravity.CENTER;
    }

    /**
     * Done after super.onStart, when the dialog and its window exist.
     */
    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();

        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                // Only the layout's own background shows.
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        // Set before super.onCreate so the style is in place before the dialog is built.
        setStyle(DialogFragment.STYLE_NO_TITLE, com.vellara.skin.R.style.Visiting_Bottom_Theme);
        super.onCreate(bundle);

        // Registering lets onAddRoomRsp receive create-room responses until onDestroy.
        EventBus.register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        EventBus.unregister(this);
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);

        // Back and outside taps do not close the dialog; only the close icon or a successful
        // create closes it.
        setCancelable(false);

        ((ImageView) _$_findCachedViewById(R.id.ivRoomCover)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                if (getActivity() != null) {
                    ImagePickDialog imagePickDialog = ImagePickDialog.INSTANCE;
                    FragmentActivity activity = getActivity();
                    // The picked image comes back through onActivityResult.
                    imagePickDialog.showOptions(activity, null);
                }
            }
        });

        ((ImageView) _$_findCachedViewById(R.id.ivCloseDialog)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                dismiss();
            }
        });

        ((GradientButton) _$_findCachedViewById(R.id.btnCreate)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // Checks the cover first, then the name; either one missing shows a toast and
                // stops.
                if (TextUtils.isEmpty(coverPath)) {
                    ToastUtil.show("请选择封面");
                    return;
                }
                EditText etRoomName = (EditText) _$_findCachedViewById(R.id.etRoomName);
                if (TextUtils.isEmpty(etRoomName.getText().toString())) {
                    ToastUtil.show("请输入房间名");
                    return;
                }

                uploadCoverAndCreate();
            }
        });

    }

    private final void uploadCoverAndCreate() {
        if (this.loadingDialog == null) {
            Context context = getContext();
            this.loadingDialog = new LoadingDialog(context);
        }
        LoadingDialog loadingDialog = this.loadingDialog;
        if (loadingDialog != null) {
            loadingDialog.show();
        }

        UploadCallback callback = new UploadCallback() {
            public void onStart(String remoteUrl, String localPath) {
                LogUtil.d("addRoom", "uploadPicToOss on start remoteUrl: %s, localPath: %s", new Object[]{remoteUrl, localPath});
            }

            public void onSuccess(String remoteUrl, String localPath) {
                LogUtil.i("addRoom", " 图片上传返回的结果 remoteUrl-> %s  localPath->%s", new Object[]{remoteUrl, localPath});

                // A success only sends the request; the loading dialog stays open until the
                // CreateNewRoomRsp event arrives.
                IRoomService roomService = ServiceLocator.get(IRoomService.class);
                IRoomBasicMgr roomService2 = roomService.getRoomBasicMgr();

                EditText etRoomName = (EditText) _$_findCachedViewById(R.id.etRoomName);
                // The lookup returns null once the view is gone; the loading dialog is then closed
                // and no room is created.
                if (etRoomName == null) {
                    LoadingDialog dialog = AddRoomDialog.this.loadingDialog;
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                    return;
                }
                roomService2.createNewRoom(etRoomName.getText().toString(), remoteUrl);
            }

            public void onFailure(String remoteUrl, String localPath, UploadException error) {
                LogUtil.i("addRoom 图片上传返回的结果失败 ->" + error);
                ToastUtil.show("上传封面失败，请稍后重试");
                LoadingDialog dialog = AddRoomDialog.this.loadingDialog;
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        };
        try {
            // An exception thrown before the upload begins is sent to the same onFailure path
            // below.
            UploadManager.getInstance().upload(1, coverPath, null, callback);
        } catch (UploadException e) {
            // No cover file to send: the same as a failed upload.
            callback.onFailure(null, coverPath, e);
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_add_room;
    }

    @Override
    public void onUpdate(ViewHolder holder) {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == UCrop.REQUEST_CROP) {
                if (destinationUri != null) {

                    // The file URI is rebuilt from its string, and getPath gives the local file
                    // path that is used as coverPath.
                    Uri parse = Uri.parse(String.valueOf(destinationUri));
                    String path = parse.getPath();

                    ImageLoader2.getInstance().loadImage((ImageView) _$_findCachedViewById(R.id.ivRoomCover), path);
                    this.coverPath = path;
                }
            } else if (requestCode == 9438 || requestCode == 9439) {
                // request codes answered by the image picker
                FragmentActivity activity = getActivity();
                String filePath = ImagePicker.INSTANCE.handleActivityResult(activity, requestCode, resultCode, data);
                if (TextUtils.isEmpty(filePath)) {
                    return;
                }

                createFileName();
                Uri sourceUri = Uri.fromFile(new File(filePath));

                FragmentActivity activity1 = getActivity();
                // The crop output goes into the activity's cache directory as a .jpg named by
                // createFileName.
                destinationUri = Uri.fromFile(new File(activity1.getCacheDir(), createFileName() + ".jpg"));

                FragmentActivity activity2 = getActivity();
                startCrop(sourceUri, destinationUri, activity2);
            }
        }
    }

    /**
     * JPEG at quality 100 with the bottom controls hidden, a 1:1 aspect ratio and a result of at
     * most 800 by 800 pixels.
     */
    private final void startCrop(Uri sourceUri, Uri destinationUri, Activity activity) {
        UCrop.Options options = new UCrop.Options();
        options.setCompressionQuality(100);
        options.setShowCropGrid(false);
        options.setToolbarColor(ContextCompat.getColor(activity, android.R.color.black));
        options.setStatusBarColor(ContextCompat.getColor(activity, android.R.color.black));
        options.setHideBottomControls(true);
        options.setCompressionFormat(Bitmap.CompressFormat.JPEG);

        // No crop starts if either URI is null.
        if (sourceUri != null && destinationUri != null) {
            UCrop.of(sourceUri, destinationUri).withOptions(options).withAspectRatio(1.0f, 1.0f).withMaxResultSize(800, 800)
                    .start(activity);
        }
    }

    /**
     * Runs on the main thread. A failed response only closes the loading dialog, so the form stays
     * open for another try.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onAddRoomRsp(RoomEvent.CreateNewRoomRsp createNewRoomRsp) {
        LoadingDialog loadingDialog = this.loadingDialog;
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }

        if (createNewRoomRsp.isSuccess()) {
            ToastUtil.show("新建房间成功");
            dismiss();
        }
    }

    /**
     * Before the view exists, or after it is destroyed, this returns null and stores nothing.
     */
    public View _$_findCachedViewById(int id) {
        if (_$_findViewCache == null) {
            _$_findViewCache = new HashMap<>();
        }
        View view = (View) _$_findViewCache.get(id);
        if (view == null) {
            View root = getView();
            if (root == null) {
                return null;
            }
            view = root.findViewById(id);
            _$_findViewCache.put(id, view);
        }
        return view;
    }

    public void _$_clearFindViewByIdCache() {
        if (_$_findViewCache != null) {
            _$_findViewCache.clear();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared after the view is destroyed so a recreated view never gets views from the old
        // layout.
        _$_clearFindViewByIdCache();
    }
}
