/*
 * Manages a three-column grid of photos picked for an order, with a trailing "add" tile that opens
 * the image picker. image_list is the shared model behind the grid. setView seeds it with the add
 * placeholder. addImagePath swaps the placeholder for a new image and re-appends it while under
 * the limit, and the delete callback removes an item and restores the placeholder; after each
 * change the whole list is pushed to the adapter through replaceImages. findView must run before
 * setView, and setView before setListener, because each step relies on fields the previous one
 * sets.
 */
package com.vellara.app.order.view.photo;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListAdapter;

import com.vellara.app.matisse.MatisseActivity2;
import com.vellara.app.me.widget.NoScrollGridView;
import com.vellara.app.order.R;
import com.vellara.app.widgets.chat.ShowBigImage;
import com.dalvenix.core.app.ActivityStack;
import com.dalvenix.core.app.BaseApp;
import com.dalvenix.core.ui.ToastUtils;
import com.dalvenix.core.ui.baseview.SupportActivity;
import com.dalvenix.core.ui.mvp.MvpView;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.engine.ImageEngine;
import com.zhihu.matisse.engine.impl.GlideEngine;

import kotlin.jvm.internal.Intrinsics;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

public final class OrderPhotoView extends MvpView<OrderPhotoContract, OrderPhotoPresenter>
        implements OrderPhotoContract {

    public static final Companion Companion = new Companion((Object) null);
    /**
     * Views looked up by id, created on first use by _$_findCachedViewById and emptied by
     * _$_clearFindViewByIdCache.
     */
    private HashMap _$_findViewCache;
    /**
     * Grid items in display order; while below the limit its last entry is the add placeholder. It
     * stays null until setView runs, and most methods throw NullPointerException through
     * Intrinsics.throwNpe if it is still null.
     */
    private List<PhotoInfo> image_list;
    private NoScrollGridView gv_photo_list;
    private OrderPhotoAdapter adapter;
    /**
     * One placeholder instance, created in setView, is reused each time the add tile is put back.
     */
    private PhotoInfo addPhotoInfo;
    //限制上传数量
    private int totalImgCount = 6;

    @Override
    protected OrderPhotoPresenter createPresenter() {
        return this.newPresenter();
    }

    public OrderPhotoView(Context context) {
        super(context);
    }

    /**
     * The "SS" field is milliseconds padded to at least two digits, so 4 ms ends the string in
     * "04" and 123 ms ends it in "123"; the result is 12 or 13 characters long.
     */
    private String getNowTime() {
        Date date = new Date(System.currentTimeMillis());
        SimpleDateFormat dateFormat = new SimpleDateFormat("MMddHHmmssSS");
        String nowTime = dateFormat.format(date);
        Intrinsics.checkExpressionValueIsNotNull(nowTime, "dateFormat.format(date)");
        return nowTime;
    }

    public OrderPhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public OrderPhotoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    protected OrderPhotoPresenter newPresenter() {
        return new OrderPhotoPresenter();
    }

    protected void findView() {
        this.gv_photo_list = (NoScrollGridView) findViewById(R.id.gridview);
    }

    @Override
    protected void setView() {
        // A new list is made on every call, so any images held before are dropped.
        image_list = (List)(new ArrayList());

        Context context = this.getContext();
        Intrinsics.checkExpressionValueIsNotNull(context, "context");
        this.adapter = new OrderPhotoAdapter(context);
        NoScrollGridView gridView = this.gv_photo_list;
        // gv_photo_list is assigned in findView; if setView runs first this throws
        // NullPointerException.
        if (gridView == null) {
            Intrinsics.throwNpe();
        }

        gridView.setAdapter((ListAdapter)adapter);
        gridView = this.gv_photo_list;
        if (gridView == null) {
            Intrinsics.throwNpe();
        }

        gridView.setNumColumns(3);
        // The empty url lets getImageListPath skip this entry, because it keeps only urls of
        // nonzero length.
        this.addPhotoInfo = new PhotoInfo("", PhotoInfo.Type.ADD);
        List<PhotoInfo> images = this.image_list;
        if (images == null) {
            Intrinsics.throwNpe();
        }

        PhotoInfo addInfo = this.addPhotoInfo;
        if (addInfo == null) {
            Intrinsics.throwNpe();
        }

        images.add(addInfo);
        OrderPhotoAdapter imageAdapter = this.adapter;
        if (imageAdapter == null) {
            Intrinsics.throwNpe();
        }

        List<PhotoInfo> items = this.image_list;
        if (items == null) {
            Intrinsics.throwNpe();
        }

        // At this point the adapter shows only the add tile.
        imageAdapter.replaceImages(items);
    }

    @Override
    protected void setListener() {
        OrderPhotoAdapter imageAdapter = this.adapter;
        if (imageAdapter == null) {
            Intrinsics.throwNpe();
        }

        imageAdapter.setListener((OrderPhotoAdapter.OrderPhotoListener)(new OrderPhotoAdapter.OrderPhotoListener() {
            @Override
            public void onPhotoClick(PhotoInfo imageInfo) {
                Intrinsics.checkParameterIsNotNull(imageInfo, "imageInfo");
                // Only the ADD type opens the picker flow; every other type is treated as an image
                // and opens the full-screen viewer.
                if (imageInfo.getType() == PhotoInfo.Type.ADD) {
                    OrderPhotoView.this.showPhoto();
                } else {
                    OrderPhotoView.this.openBigImage(imageInfo);
                }
            }

            @Override
            public void onDeleteClick(PhotoInfo imageInfo) {
                Intrinsics.checkParameterIsNotNull(imageInfo, "imageInfo");
                List<PhotoInfo> images = image_list;
                if (images == null) {
                    Intrinsics.throwNpe();
                }

                // An item that is not in the list ends the call with no change and no refresh.
                if (images.contains(imageInfo)) {
                    images = image_list;
                    if (images == null) {
                        Intrinsics.throwNpe();
                    }

                    images.remove(imageInfo);
                } else {
                    return;
                }

                Iterable<PhotoInfo> remaining = image_list;
                if (remaining == null) {
                    Intrinsics.throwNpe();
                }

                // Put the "add" placeholder back if it is no longer in the list
                boolean hasAddItem = false;
                Iterator<PhotoInfo> iterator = remaining.iterator();

                while (iterator.hasNext()) {
                    PhotoInfo it = iterator.next();
                    // The check matches on type, so any ADD entry counts. Example: with six images
                    // and no placeholder, deleting one leaves five images, no ADD entry is found,
                    // and the placeholder is appended.
                    if (it.getType() == addPhotoInfo.getType()) {
                        hasAddItem = true;
                        break;
                    }
                }

                if (!hasAddItem) {
                    PhotoInfo addInfo = addPhotoInfo;
                    if (addInfo != null) {
                        List<PhotoInfo> list = image_list;
                        if (list == null) {
                            Intrinsics.throwNpe();
                        }

                        list.add(addInfo);
                    }
                }

                OrderPhotoAdapter currentAdapter = adapter;
                if (currentAdapter == null) {
                    Intrinsics.throwNpe();
                }

                // The full list is resent so the grid shows the removal and any restored add tile.
                currentAdapter.replaceImages(image_list);
            }
        }));
    }

    public final void openBigImage(PhotoInfo imageInfo) {
        Intrinsics.checkParameterIsNotNull(imageInfo, "imageInfo");
        // The tapped item's url is passed as "picUrl" along with fixed extras; nothing is started
        // when the view has no activity.
        Intent intent = new Intent((Context) this.getActivity(), ShowBigImage.class);
        intent.putExtra("bigimag", 1);
        intent.putExtra("fileName", "feedback");
        intent.putExtra("picUrl", imageInfo.getUrl());
        intent.putExtra("photoType", "face");
        SupportActivity activity = this.getActivity();
        if (activity != null) {
            activity.startActivity(intent);
        }
    }

    public int getContentViewId() {
        return R.layout.order_photo_view;
    }

    /**
     * EasyPermissions calls this method again after request 202 is granted, provided the
     * permission result is forwarded to EasyPermissions.
     */
    @AfterPermissionGranted(202)
    private final void showPhoto() {
        SupportActivity activity = this.getActivity();
        if (activity != null) {
            this.getNowTime();

            // Before API 23, storage permissions are granted at install time, so the picker opens
            // at once.
            if (Build.VERSION.SDK_INT >= 23) {
                String[] permissions = new String[]{"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"};
                // The picker opens only when both read and write storage permissions are held;
                // otherwise a toast is shown and both are requested with request code 202.
                if (EasyPermissions.hasPermissions(this.getContext(), Arrays.copyOf(permissions, permissions.length))) {
                    this.launchMatisse();
                } else {
                    String message = this.getResources().getString(com.vellara.skin.R.string.skin_permission_sdcard);
                    ToastUtils.show3(message);
                    message = this.getResources().getString(com.vellara.skin.R.string.order_info_rationale_camera);
                    EasyPermissions.requestPermissions((Activity)activity, message, 202, Arrays.copyOf(permissions, permissions.length));
                }
            } else {
                this.launchMatisse();
            }

        }
    }

    private final void launchMatisse() {
        Matisse.from((Activity) this.getActivity())
                .choose(MimeType.ofImage())
                .theme(com.zhihu.matisse.R.style.Matisse_Dracula)
                .imageEngine((ImageEngine)(new GlideEngine()));
        // Request code 2 identifies the picker result in onActivityResult; that result intent can
        // then be given to handleImageResult.
        this.startMatisseActivity(2);
    }

    private final void startMatisseActivity(int requestCode) {
        // The intent starts from the top activity of the app-wide stack, not from getActivity(),
        // so that top activity receives the result; with an empty stack nothing happens.
        ActivityStack stack = BaseApp.gStack;
        Intrinsics.checkExpressionValueIsNotNull(stack, "BaseApp.gStack");
        Activity activity = stack.getTopActivity();
        if (activity != null) {
            Intent intent = new Intent((Context)activity, MatisseActivity2.class);
            activity.startActivityForResult(intent, requestCode);
        }

    }

    /**
     * The picker's result intent is handed to the presenter unchanged.
     */
    public final void handleImageResult(Intent intent) {
        Intrinsics.checkParameterIsNotNull(intent, "intent");
        OrderPhotoPresenter presenter = this.getPresenter();
        presenter.handleImageResult(intent);
    }

    /**
     * Returns null before setView has created the adapter.
     */
    private final List<PhotoInfo> getPhotoInfoList() {
        OrderPhotoAdapter imageAdapter = this.adapter;
        return imageAdapter != null ? imageAdapter.getImageList() : null;
    }

    /**
     * Example: items [image "a", image "b", add ""] give ["a", "b"]; the placeholder's empty url
     * is left out.
     */
    public final List<String> getImageListPath() {
        ArrayList<String> paths = new ArrayList<>();
        List<PhotoInfo> images = this.image_list;
        Integer size;
        if (images != null) {
            size = images.size();
        } else {
            size = null;
        }

        // A null image_list, as before setView, throws NullPointerException here.
        if (size == null) {
            Intrinsics.throwNpe();
        }

        if (size > 0) {
            List<PhotoInfo> list = this.image_list;
            if (list == null) {
                Intrinsics.throwNpe();
            }

            for (PhotoInfo it : list) {
                String path = it.getUrl();
                Integer length;
                if (path != null) {
                    length = path.length();
                } else {
                    length = null;
                }

                // An item with a null url throws NullPointerException; only urls of nonzero length
                // are collected.
                if (length == null) {
                    Intrinsics.throwNpe();
                }

                if (length > 0) {
                    String validPath = it.getUrl();
                    if (validPath != null) {
                        paths.add(validPath);
                    }
                }
            }
        }

        return paths;
    }

    @Override
    public void addImagePath(String path) {
        // Example with a limit of 6: [add] becomes [image], and since 1 < 6 the placeholder is
        // appended, giving [image, add]. The sixth image replaces the placeholder, size 6 is not
        // below 6, and the add tile is gone.
        Intrinsics.checkParameterIsNotNull(path, "path");
        PhotoInfo info =  new PhotoInfo(path, PhotoInfo.Type.IMAGE);
        if (this.image_list != null) {
            List<PhotoInfo> current = this.image_list;
            if (current == null) {
                Intrinsics.throwNpe();
            }

            // The new image takes the place of the trailing "add" placeholder
            current.set(current.size() - 1, info);
        }

        List<PhotoInfo> images = this.image_list;
        if (images == null) {
            Intrinsics.throwNpe();
        }

        // The size is checked after the replacement, so the list never holds more than
        // totalImgCount images.
        if (images.size() < totalImgCount) {
            PhotoInfo addInfo = this.addPhotoInfo;
            if (addInfo != null) {
                List<PhotoInfo> list = this.image_list;
                if (list != null) {
                    list.add(addInfo);
                }
            }
        }

        OrderPhotoAdapter imageAdapter = this.adapter;
        if (imageAdapter == null) {
            Intrinsics.throwNpe();
        }

        images = this.image_list;
        if (images == null) {
            Intrinsics.throwNpe();
        }

        imageAdapter.replaceImages(images);
    }

    /**
     * The new limit only applies on the next addImagePath call; entries already in the list are
     * not trimmed.
     */
    public final void setMaxImgSize(int maxSize) {
        this.totalImgCount = maxSize;
    }


    public void _$_clearFindViewByIdCache() {
        HashMap cache = this._$_findViewCache;
        if (cache != null) {
            cache.clear();
        }

    }

    /**
     * A null lookup result is stored too, but get still returns null, so that id is looked up
     * again on the next call.
     */
    public View _$_findCachedViewById(int id) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }

        HashMap cache = this._$_findViewCache;
        View view = (View)cache.get(id);
        if (view == null) {
            view = this.findViewById(id);
            cache.put(id, view);
        }

        return view;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(Object marker) {
            this();
        }
    }
}
