/*
 * Edits up to three showcase images for one skill. A SkillBill parsed from the injected bytes
 * fills photoUrls with CDN URLs, and three GlideImageView slots display them, with an add icon
 * over each empty slot. Tapping a slot stores its index in clickIndex and opens a shared
 * PhotoPickerDialog. A picked or captured path then replaces that slot's URL, and delete icons
 * blank slots through ClearStrengthClickListener. Submitting sends photoUrls to
 * BillImagesPresenter only when strengthChanged is true.
 */
package com.vellara.app.order.ui.setting;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import app.proto.OrderProto;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.garradex.miya.service.app.PathData;
import com.lansabex.utils.ActivityStatusBar;
import com.vellara.app.glide.GlideImageView;
import com.vellara.app.order.R;
import com.vellara.app.widgets.button.GradientButton;
import com.vellara.app.widgets.dialog.PhotoPickerDialog;
import com.talrelin.miya.config.UrlConfig;
import com.dalvenix.core.ui.ToastUtils;

import kotlin.Lazy;
import kotlin.LazyKt;

import java.util.Collection;
import java.util.HashMap;
import java.util.List;

@Route(path = "/order/setting/OrderHomeActivity")
public final class OrderHomeActivity extends OrderSkillEditActivity<OrderSettingView, BillImagesPresenter> {

  public int skillId;

  public byte[] certifiedBeanBytes;

  private OrderProto.SkillBill skillBill;
  private int clickIndex;
  private boolean strengthChanged;
  private HashMap _$_findViewCache;

  private final PhotoPickerDialog photoDialog = new PhotoPickerDialog();

  @Override
  public BillImagesPresenter createPresenter() {
    // skillId is read at creation time, so the presenter sees whatever value injection has set by
    // then.
    return new BillImagesPresenter(skillId);
  }

  protected int getContentViewId() {
    return R.layout.order_home_activity;
  }

  @Override
  public void setView() {
    ActivityStatusBar.setDrakStatusBar(this);
    loadStrengthImages();
    View titleView = findViewById(com.vellara.app.R.id.txtTitle);
    ((TextView) titleView).setText("技能展示图");
    setupPhotoPicker();
  }

  /*
      加载技能的展示图
     */
  private void loadStrengthImages() {
    try {
      // Null bytes give a null bill, which skips both loops and leaves every add icon as laid out.
      // A parse failure is caught below and only printed.
      skillBill = certifiedBeanBytes != null ? OrderProto.SkillBill.parseFrom(certifiedBeanBytes) : null;
      if (skillBill != null) {
        OrderProto.SkillBill it = skillBill;
        // URLs fill slots in order. For example, two URLs set slots 0 and 1 and leave slot 2 as
        // "". A fourth URL would index past the three-element array and throw; the catch swallows
        // it after three slots are written, so the display loop does not run.
        if (it.abilityPicUrls != null && it.abilityPicUrls.length != 0) {
          String[] picUrls = it.abilityPicUrls;
          int length = picUrls.length;
          int i = 0;
          int slot = 0;
          while (i < length) {
            String url = picUrls[i];
            String[] urls = photoUrls;
            String ossCdnUrl = PathData.getOssCdnUrl(url);
            urls[slot] = ossCdnUrl;
            i++;
            slot++;
          }
        }
        // Visits all three slots, loading a non-empty URL and hiding its add icon, or showing the
        // add icon for an empty slot.
        int length2 = photoUrls.length;
        int slot = 0;
        while (true) {
          if (slot >= length2) {
            return;
          }
          if (!TextUtils.isEmpty(photoUrls[slot])) {
            // 有图片
            getStrengthImages()[slot].with((FragmentActivity) this).load(photoUrls[slot]);
            ImageView addIcon = getAddPhotoImages()[slot];
            addIcon.setVisibility(View.GONE);
          } else {
            // 无图片
            ImageView addIcon = getAddPhotoImages()[slot];
            addIcon.setVisibility(View.VISIBLE);
          }
          if (slot == getStrengthImages().length) {
            return;
          }
          slot++;
        }
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  private final GlideImageView[] getStrengthImages() {
    Lazy<GlideImageView[]> lazy = strengthImages;
    return lazy.getValue();
  }

  /**
   * The three lazy arrays resolve their views on first access, so they must not be read before the
   * content view is set. Their index order (1, 2, 3 → 0, 1, 2) is the slot order used everywhere.
   */
  private final Lazy<GlideImageView[]> strengthImages = LazyKt.lazy(() ->
      new GlideImageView[]{
          (GlideImageView) _$_findCachedViewById(R.id.ivStrengthImg1),
          (GlideImageView) _$_findCachedViewById(R.id.ivStrengthImg2),
          (GlideImageView) _$_findCachedViewById(R.id.ivStrengthImg3)});
  private final Lazy<ImageView[]> deleteImages = LazyKt.lazy(() ->
      new ImageView[]{
          (ImageView) _$_findCachedViewById(R.id.deleteImage1),
          (ImageView) _$_findCachedViewById(R.id.deleteImage2),
          (ImageView) _$_findCachedViewById(R.id.deleteImage3)});
  private final Lazy<ImageView[]> addPhotoImages = LazyKt.lazy(() ->
      new ImageView[]{
          (ImageView) _$_findCachedViewById(R.id.ivAddPhoto1),
          (ImageView) _$_findCachedViewById(R.id.ivAddPhoto2),
          (ImageView) _$_findCachedViewById(R.id.ivAddPhoto3)});

  private final ImageView[] getDeleteImages() {
    Lazy<ImageView[]> lazy = deleteImages;
    return lazy.getValue();
  }

  final ImageView[] getAddPhotoImages() {
    Lazy<ImageView[]> lazy = addPhotoImages;
    return lazy.getValue();
  }

  /**
   * Package-private so that ClearStrengthClickListener can mark changes and blank a slot.
   */
  void setStrengthChanged(boolean strengthChanged) {
    this.strengthChanged = strengthChanged;
  }

  String[] getPhotoUrls() {
    return photoUrls;
  }

  @Override
  public void setListener() {
    View backView = findViewById(com.vellara.app.R.id.btnBack);
    View.OnClickListener finish = new View.OnClickListener() {

      @Override
      public final void onClick(View view) {
        finish();
      }
    };
    ((ImageView) backView).setOnClickListener(finish);
    View.OnClickListener showPhotoDialog = new View.OnClickListener() {

      @Override
      public final void onClick(View view) {
        // clickIndex is shared state: it is set before the dialog opens and read by the picker
        // callbacks to choose the slot to fill.
        clickIndex = 0;
        showPhotoDialog();
      }
    };
    ((GlideImageView) _$_findCachedViewById(R.id.ivStrengthImg1)).setOnClickListener(showPhotoDialog);
    View.OnClickListener showPhotoDialog2 = new View.OnClickListener() {

      @Override
      public final void onClick(View view) {
        clickIndex = 1;
        showPhotoDialog();
      }
    };
    ((GlideImageView) _$_findCachedViewById(R.id.ivStrengthImg2)).setOnClickListener(showPhotoDialog2);
    View.OnClickListener showPhotoDialog3 = new View.OnClickListener() {

      @Override
      public final void onClick(View view) {
        clickIndex = 2;
        showPhotoDialog();
      }
    };
    ((GlideImageView) _$_findCachedViewById(R.id.ivStrengthImg3)).setOnClickListener(showPhotoDialog3);
    View.OnClickListener submitListener = new View.OnClickListener() {

      @Override
      public final void onClick(View view) {
        // An unchanged set only shows a toast. Otherwise the whole array is sent, including "" for
        // cleared slots and the picker's paths for new ones.
        if (!strengthChanged) {
          ToastUtils.show(getString(com.vellara.skin.R.string.order_skill_info_not_changed));
        } else {
          getPresenter().uploadImages(photoUrls);
        }
      }
    };
    ((GradientButton) _$_findCachedViewById(R.id.gbSubmit)).setOnClickListener(submitListener);
    // i follows the deleteImage1–3 order, so each delete icon clears the slot with the same index.
    ImageView[] deleteImageViews = getDeleteImages();
    int i = 0;
    for (ImageView deleteImageView : deleteImageViews) {
      deleteImageView.setOnClickListener(new ClearStrengthClickListener(i, this));
      i++;
    }
    View.OnClickListener exampleListener = new View.OnClickListener() {
      @Override
      public final void onClick(View view) {
        // Opens the web view with the screenshot example URL for the current skillId.
        ARouter.getInstance().build("/common/webview/XWebViewActivity")
            .withString("url", com.talrelin.miya.config.AppConfig2.getScreenShotExampleUrl(skillId))
            .navigation();
      }
    };
    ((LinearLayout) _$_findCachedViewById(R.id.gbScreenShotExample)).setOnClickListener(exampleListener);
  }

  /**
   * 显示选择照片的dialog
   */
  private void showPhotoDialog() {
    // The same dialog instance is shown each time, so the callbacks set once in setupPhotoPicker
    // stay in effect.
    PhotoPickerDialog photoPickerDialog = photoDialog;
    FragmentManager supportFragmentManager = getSupportFragmentManager();
    photoPickerDialog.show(supportFragmentManager, "photoDialog");
  }

  /**
   * An empty string marks an empty slot, which TextUtils.isEmpty checks in the display loop.
   */
  private final String[] photoUrls = new String[]{"", "", ""};

  /**
   * 初始化图片选择组件
   */
  private void setupPhotoPicker() {
    photoDialog.setMatisseConfigProvider(new MatisseConfigurator());
    PhotoPickerDialog.PhotoPickerCallback photoPickerCallback = new PhotoPickerDialog.PhotoPickerCallback() {
      @Override
      public void cropCallBack(String path) {
        // Cropping falls through to the interface's default implementation and does not change any
        // slot.
        PhotoPickerDialog.PhotoPickerCallback.DefaultImpls.cropCallBack(this, path);
      }

      @Override
      public void choicePhotoCallBack(List<String> photoPaths) {
        // A null or empty list is ignored and leaves strengthChanged as it was. Only the first
        // path is used, matching the one-image limit.
        if (photoPaths != null && !((Collection) photoPaths).isEmpty()) {
          strengthChanged = true;
          photoUrls[clickIndex] = photoPaths.get(0);
          refreshClickedImage();
        }
      }

      @Override
      public void takePhotoCallBack(String photoPath) {
        if (photoPath != null) {
          strengthChanged = true;
          photoUrls[clickIndex] = photoPath;
          refreshClickedImage();
        }
      }
    };
    photoDialog.setPhotoPickerCallback(photoPickerCallback);
  }

  /**
   * Hides the clicked slot's add icon if it is showing, then loads the new photoUrls entry into
   * that slot.
   */
  private void refreshClickedImage() {
    ImageView imageView = getAddPhotoImages()[clickIndex];
    if (imageView.getVisibility() == View.VISIBLE) {
      ImageView imageView2 = getAddPhotoImages()[clickIndex];
      imageView2.setVisibility(View.GONE);
    }
    getStrengthImages()[clickIndex].with((FragmentActivity) this).load(photoUrls[clickIndex]);
  }

  @Override
  public void _$_clearFindViewByIdCache() {
    if (_$_findViewCache != null) {
      _$_findViewCache.clear();
    }
  }

  @Override
  public View _$_findCachedViewById(int i) {
    if (_$_findViewCache == null) {
      _$_findViewCache = new HashMap();
    }
    View view = (View) _$_findViewCache.get(i);
    if (view == null) {
      view = findViewById(i);
      _$_findViewCache.put(i, view);
    }
    return view;
  }
}
