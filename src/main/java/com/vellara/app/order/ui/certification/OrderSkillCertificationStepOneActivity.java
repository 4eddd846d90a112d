/*
 * Runs the first step of a skill certification, where the user supplies a screenshot and, for some
 * skills, a level before moving on to step two. The activity is the view for
 * SkillCertificationStepOnePresenter, which holds the uncertified skill and a bill cache with a
 * detail record and a status list, and it handles uploading, saving and navigation. setView sizes
 * the images, loads the example picture and shows or hides the level row. For sound-card skills it
 * takes the screenshot from the user's profile. refreshView fills the title, level list, cached
 * screenshot and failure message from the presenter's data. screenShotPath is shared by the picker
 * callbacks, displayScreenShot, refreshView and the Next button, and each level choice is written
 * into the bill detail and saved at once.
 */
package com.vellara.app.order.ui.certification;

import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.garradex.miya.service.app.PathData;
import com.garradex.miya.service.user.IUserService;
import com.garradex.miya.service.user.userbasicapi.IProfileManager;
import com.garradex.miya.service.user.userbasicapi.IUserBasicMgr;
import com.lansabex.utils.ActivityStatusBar;
import com.vellara.app.R;
import com.vellara.app.glide.GlideImageView;
import com.vellara.app.widgets.button.GradientButton;
import com.vellara.app.widgets.dialog.PhotoPickerDialog;
import com.dalvenix.core.service.ServiceLocator2;
import com.dalvenix.core.ui.ToastUtils;
import com.dalvenix.core.ui.mvp.MvpPresenter;

import app.proto.OrderProto;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

@Route(path = "/order/certification/OrderSkillCertificationStepOneActivity")
public final class OrderSkillCertificationStepOneActivity extends
    OrderSkillCertificationStepActivity<SkillCertificationView, SkillCertificationStepOnePresenter> {

  /**
   * A single dialog instance, shown on every tap of the screenshot; initPhotoCallbacks attaches
   * its callbacks once.
   */
  private final PhotoPickerDialog photoDialog = new PhotoPickerDialog();
  /**
   * An empty string means no screenshot yet, and the Next button refuses to continue in that
   * state.
   */
  private String screenShotPath = "";
  /**
   * Parallel to skillLevelNames and built in the same order by refreshSkillLevels, so a picker
   * index selects the same level in both. It is null when the skill has no level array.
   */
  private List<OrderProto.SkillLevel> skillLevels;
  private List<String> skillLevelNames;
  /**
   * Built lazily on the first tap and then reused, so a later refreshSkillLevels does not change
   * the options it already holds.
   */
  private OptionsPickerView<String> skillLevelPicker;
  /**
   * Null means no level is chosen, and in that case 0 is stored as detail.skillLevelId.
   */
  private OrderProto.SkillLevel selectedSkillLevel;

  /**
   * Maps view ids to views for _$_findCachedViewById.
   */
  private HashMap _$_findViewCache;

  /**
   * Set from the "skillid" extra by the injector and passed to the presenter in newPresenter.
   */
  public int skillId;

  public boolean skillFailedCertified;

  @Override
  public MvpPresenter createPresenter() {
    return (MvpPresenter) newPresenter();
  }

  protected SkillCertificationStepOnePresenter newPresenter() {
    // The presenter receives both values once, at construction, so later changes to the fields do
    // not reach it.
    return new SkillCertificationStepOnePresenter(skillId, skillFailedCertified);
  }

  protected int getContentViewId() {
    return com.vellara.app.order.R.layout.order_skill_certification_step_one_activity;
  }

  @Override
  public void setListener() {
    ((ImageView) findViewById(R.id.btnBack)).setOnClickListener(new View.OnClickListener() {
      public final void onClick(View view) {
        // The bill cache is saved before the activity finishes, so input made on this step is not
        // dropped on back.
        getPresenter().saveBillCache();
        finish();
      }
    });
    ((GradientButton) _$_findCachedViewById(com.vellara.app.order.R.id.gbNext)).setOnClickListener(new View.OnClickListener() {
      public final void onClick(View view) {
        if (TextUtils.isEmpty(screenShotPath)) {
          ToastUtils.show(getString(com.vellara.skin.R.string.order_skill_level_pic_not_empty));
          return;
        }
        OrderProto.UncertifiedSkill skill = getPresenter()
            .getUncertifiedSkill();
        // The level check only applies when the skill exists and needs a level. With no skill
        // loaded, the screenshot check alone gates the button.
        if (skill != null && skill.needSkillLevel && selectedSkillLevel == null) {
          ToastUtils.show("请选择段位");
          return;
        }
        // A path the presenter does not already hold goes through uploadLocalPhoto with true. An
        // unchanged path is submitted directly.
        if (!Intrinsics.areEqual(getPresenter()
            .getLocalPhotoPath(), screenShotPath)) {
          getPresenter()
              .uploadLocalPhoto(screenShotPath, true);
        } else {
          getPresenter().navigateToStepTwo();
        }
      }
    });
    ((TextView) _$_findCachedViewById(com.vellara.app.order.R.id.tvSkillLevel))
        .setOnClickListener(new View.OnClickListener() {
          public final void onClick(View view) {
            // The picker is built on the first tap and only shown on later taps.
            buildSkillLevelPicker();
          }
        });
    ((GlideImageView) _$_findCachedViewById(com.vellara.app.order.R.id.ivOderSkillLevelScreenShot))
        .setOnClickListener(new View.OnClickListener() {
          public final void onClick(View view) {
            OrderProto.UncertifiedSkill skill = getPresenter()
                .getUncertifiedSkill();
            // With no skill loaded the tap does nothing. A sound-card skill keeps its profile
            // image and only shows a toast.
            if (skill != null) {
              if (skill.soundCard) {
                ToastUtils.show("技能认证图不可修改~");
              } else {
                PhotoPickerDialog dialog = photoDialog;
                FragmentManager manager = getSupportFragmentManager();
                Intrinsics.checkExpressionValueIsNotNull(manager, "supportFragmentManager");
                dialog.show(manager, "photoDialog");
              }
            }
          }
        });
  }

  /**
   * Builds the picker only while skillLevels is non-null and no picker exists yet, so a skill
   * without levels never gets one. If a level is already selected, it preselects that level's
   * index so the wheel opens on the current choice.
   */
  private final void buildSkillLevelPicker() {
    if (skillLevels != null && skillLevelPicker == null) {
      skillLevelPicker = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
        public final void onOptionsSelect(int options1, int options2, int options3, View v) {
          // The size check turns an out-of-range index into null. With 3 levels, options1 = 3
          // clears the selection.
          selectedSkillLevel =
              skillLevels.size() > options1 ? skillLevels.get(options1) : null;
          TextView skillLevelView = (TextView) _$_findCachedViewById(com.vellara.app.order.R.id.tvSkillLevel);
          Intrinsics.checkExpressionValueIsNotNull(skillLevelView, "tvSkillLevel");
          skillLevelView.setText(selectedSkillLevel != null ? selectedSkillLevel.name : null);
          OrderProto.SkillCheckDetail detail = getPresenter()
              .getBillCache().detail;
          if (detail != null) {
            // The chosen id goes into the cached detail, and 0 is stored when nothing is selected.
            // The cache is then saved after every selection.
            detail.skillLevelId = selectedSkillLevel != null ? selectedSkillLevel.id : 0;
          }
          getPresenter().saveBillCache();
        }
      }).setContentTextSize(17).setTextColorCenter(getResources().getColor(com.vellara.skin.R.color.COLOR_T1))
          .setLineSpacingMultiplier(2.8f).setDividerColor(getResources().getColor(com.vellara.skin.R.color.transparent))
          .build();

      OptionsPickerView levelPicker = skillLevelPicker;
      if (levelPicker != null) {
        levelPicker.setPicker(skillLevelNames);
      }
      if (selectedSkillLevel != null) {
        OptionsPickerView pickerView = skillLevelPicker;
        if (pickerView != null) {
          pickerView.setSelectOptions(skillLevels.indexOf(selectedSkillLevel));
        }
      }
    }
    // Shows the picker on every tap where one exists, including taps where nothing was built.
    OptionsPickerView levelPickerVal = skillLevelPicker;
    if (levelPickerVal != null) {
      levelPickerVal.show();
    }
  }

  @Override
  public void setView() {
    ActivityStatusBar.setDrakStatusBar(this);
    // Kotlin default-argument form: only the first argument is passed explicitly
    OrderSkillCertificationStepView
        .setStepOneDefault((OrderSkillCertificationStepView) _$_findCachedViewById(
            com.vellara.app.order.R.id.orderSkillCertificationStepView),
            false, 1, null);
    // Installs the picker config and callbacks during setup, before the user can tap the
    // screenshot.
    initPhotoCallbacks();

    GlideImageView screenShotView = (GlideImageView) _$_findCachedViewById(
        com.vellara.app.order.R.id.ivOderSkillLevelScreenShot);
    Intrinsics.checkExpressionValueIsNotNull(screenShotView, "ivOderSkillLevelScreenShot");
    // The screenshot and the example image both take the width and height the presenter reports,
    // so they stay the same size.
    screenShotView.getLayoutParams().width = getPresenter()
        .getContentWidth();
    screenShotView = (GlideImageView) _$_findCachedViewById(
        com.vellara.app.order.R.id.ivOderSkillLevelScreenShot);
    Intrinsics.checkExpressionValueIsNotNull(screenShotView, "ivOderSkillLevelScreenShot");
    screenShotView.getLayoutParams().height = getPresenter()
        .getContentHeight();

    GlideImageView exampleView = (GlideImageView) _$_findCachedViewById(com.vellara.app.order.R.id.exampleView);
    Intrinsics.checkExpressionValueIsNotNull(exampleView, "exampleView");
    exampleView.getLayoutParams().width = getPresenter()
        .getContentWidth();
    exampleView = (GlideImageView) _$_findCachedViewById(com.vellara.app.order.R.id.exampleView);
    Intrinsics.checkExpressionValueIsNotNull(exampleView, "exampleView");
    exampleView.getLayoutParams().height = getPresenter()
        .getContentHeight();
    OrderProto.UncertifiedSkill uncertifiedSkill = getPresenter()
        .getUncertifiedSkill();
    if (uncertifiedSkill != null) {
      OrderProto.UncertifiedSkill skill = uncertifiedSkill;
      // Only the first example URL is used, and an empty array leaves the example view blank.
      boolean isExampleEmpty = skill.homePageExampleUrl.length == 0;
      if (!isExampleEmpty) {
        ((GlideImageView) _$_findCachedViewById(com.vellara.app.order.R.id.exampleView)).with(this)
            .load(PathData.getCdnImagePath(skill.homePageExampleUrl[0]));
      }
      // The level row and its frame appear only for skills that need a level.
      if (skill.needSkillLevel) {
        LinearLayout layoutLevel = (LinearLayout) _$_findCachedViewById(com.vellara.app.order.R.id.layoutLevel);
        Intrinsics.checkExpressionValueIsNotNull(layoutLevel, "layoutLevel");
        layoutLevel.setVisibility(View.VISIBLE);
        FrameLayout flLevel = (FrameLayout) _$_findCachedViewById(com.vellara.app.order.R.id.flLevel);
        Intrinsics.checkExpressionValueIsNotNull(flLevel, "flLevel");
        flLevel.setVisibility(View.VISIBLE);
      } else {
        LinearLayout layoutLevel = (LinearLayout) _$_findCachedViewById(com.vellara.app.order.R.id.layoutLevel);
        Intrinsics.checkExpressionValueIsNotNull(layoutLevel, "layoutLevel");
        layoutLevel.setVisibility(View.GONE);
        FrameLayout flLevel = (FrameLayout) _$_findCachedViewById(com.vellara.app.order.R.id.flLevel);
        Intrinsics.checkExpressionValueIsNotNull(flLevel, "flLevel");
        flLevel.setVisibility(View.GONE);
      }
      if (skill.soundCard) {
        // For a sound-card skill the profile's sound card image, turned into a CDN path, becomes
        // the screenshot. Because displayScreenShot also uploads it, setup triggers an upload.
        Object userService = ServiceLocator2.get(IUserService.class);
        Intrinsics.checkExpressionValueIsNotNull(userService, "SC.get(IUserService::class.java)");
        IUserBasicMgr userBasicMgr = ((IUserService) userService).getUserBasicMgr();
        Intrinsics.checkExpressionValueIsNotNull(userBasicMgr, "SC.get(IUserService::class.java).userBasicMgr");
        IProfileManager profileManager = userBasicMgr.getProfileManager();
        Intrinsics.checkExpressionValueIsNotNull(profileManager, "SC.get(IUserService::cla…erBasicMgr.profileManager");
        String soundPath = PathData.getCdnImagePath(profileManager.getSoundCard());
        Intrinsics.checkExpressionValueIsNotNull(soundPath, "PathData.getCdnImagePath…profileManager.soundCard)");
        displayScreenShot(soundPath);
      }
    }
  }

  /**
   * Rebuilds the level list and the names from the skill's array, keeping their order. It then
   * looks up the selected level through the presenter using the cached detail's skillLevelId, with
   * 0 when there is no detail. For example, with levels A and B and a stored id equal to B's id, B
   * is selected and the label reads B's name. When nothing matches, the label is blank.
   */
  private final void refreshSkillLevels() {
    List levels;
    List<String> names;
    OrderProto.UncertifiedSkill uncertifiedSkill = getPresenter()
        .getUncertifiedSkill();
    OrderProto.SkillLevel[] levelArray;
    if (uncertifiedSkill != null && (levelArray = uncertifiedSkill.skillLevels) != null) {
      levels = kotlin.collections.ArraysKt.toList(levelArray);
    } else {
      levels = null;
    }
    this.skillLevels = levels;
    List<OrderProto.SkillLevel> currentLevels = skillLevels;
    if (currentLevels != null) {
      // Presizes the name list to the level count.
      names = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(currentLevels, 10));
      for (OrderProto.SkillLevel item : currentLevels) {
        names.add(item.name);
      }
    } else {
      names = null;
    }
    skillLevelNames = names;
    OrderProto.SkillCheckDetail detail = getPresenter()
        .getBillCache().detail;
    this.selectedSkillLevel = getPresenter()
        .findSkillLevel(detail != null ? detail.skillLevelId : 0);
    TextView tvSkillLevel = (TextView) _$_findCachedViewById(com.vellara.app.order.R.id.tvSkillLevel);
    Intrinsics.checkExpressionValueIsNotNull(tvSkillLevel, "tvSkillLevel");
    String levelName;
    OrderProto.SkillLevel selected = this.selectedSkillLevel;
    if (selected == null || (levelName = selected.name) == null) {
      levelName = "";
    }
    tvSkillLevel.setText(levelName);
  }

  private final void initPhotoCallbacks() {
    // Limits the picker to one JPEG or PNG image through MatisseConfigurator.
    photoDialog.setMatisseConfigProvider(new MatisseConfigurator());
    photoDialog.setPhotoPickerCallback(new PhotoPickerDialog.PhotoPickerCallback() {

      @Override
      public void cropCallBack(String path) {
        // Cropping keeps the interface's default behaviour and does not set a screenshot.
        PhotoPickerDialog.PhotoPickerCallback.DefaultImpls.cropCallBack(this, path);
      }

      @Override
      public void takePhotoCallBack(String path) {
        if (!TextUtils.isEmpty(path)) {
          // Empty camera paths are ignored, so a cancelled capture leaves the current screenshot
          // in place.
          displayScreenShot(path);
        }
      }

      @Override
      public void choicePhotoCallBack(List<String> paths) {
        if (paths != null && !paths.isEmpty()) {
          // Only the first chosen path is used, and a null or empty list is ignored.
          displayScreenShot(paths.get(0));
        }
      }
    });
  }

  /**
   * Every screenshot source ends here. It hides the hint, swaps the add icon, stores and loads the
   * path, then reports it with uploadLocalPhoto's second argument left at its default.
   */
  private final void displayScreenShot(String path) {
    TextView tvHomePicHint = (TextView) _$_findCachedViewById(com.vellara.app.order.R.id.tvHomePicHint);
    Intrinsics.checkExpressionValueIsNotNull(tvHomePicHint, "tvHomePicHint");
    tvHomePicHint.setVisibility(View.GONE);
    ((ImageView) _$_findCachedViewById(com.vellara.app.order.R.id.ivSelectPhoto))
        .setImageResource(com.vellara.skin.R.drawable.order_icon_add_photo_white_big);
    // The path is stored before loading and uploading. The Next button later compares it with the
    // presenter's local photo path.
    screenShotPath = path;
    ((GlideImageView) _$_findCachedViewById(com.vellara.app.order.R.id.ivOderSkillLevelScreenShot)).with(this)
        .load(screenShotPath);
    // Kotlin default-argument form: the second argument takes its default value
    SkillCertificationStepOnePresenter
        .uploadLocalPhoto$default(getPresenter(),
            screenShotPath, false, 2, null);
  }

  @Override
  public void setSkillCheckEnabled(boolean enabled) {
    // Resets the step indicator with the same default call setView uses, whatever the value of
    // enabled.
    OrderSkillCertificationStepView.setStepOneDefault((OrderSkillCertificationStepView) _$_findCachedViewById(
        com.vellara.app.order.R.id.orderSkillCertificationStepView),
        false, 1, null);
  }

  @Override
  public void refreshView() {
    // Fills the title, levels, cached screenshot and level failure message. A missing skill or
    // title gives an empty title.
    TextView txtTitle = (TextView) findViewById(R.id.txtTitle);
    Intrinsics.checkExpressionValueIsNotNull(txtTitle, "findViewById<TextView>(com.vellara.app.R.id.txtTitle)");
    OrderProto.UncertifiedSkill titleSkill = getPresenter()
        .getUncertifiedSkill();
    String title;
    if (titleSkill == null || (title = titleSkill.title) == null) {
      title = "";
    }
    txtTitle.setText(title);
    refreshSkillLevels();
    OrderProto.UncertifiedSkill uncertifiedSkill = getPresenter()
        .getUncertifiedSkill();
    if (uncertifiedSkill != null) {
      OrderProto.UncertifiedSkill skill = uncertifiedSkill;
      // The cached screenshot is restored only for skills that are not sound-card skills. Those
      // skills get their image in setView.
      if (!skill.soundCard) {
        OrderProto.SkillCheckDetail skillCheckDetail = getPresenter()
            .getBillCache().detail;
        if (skillCheckDetail != null) {
          OrderProto.SkillCheckDetail detail = skillCheckDetail;
          String picUrl = detail.homepagePicUrl2;
          Intrinsics.checkExpressionValueIsNotNull(picUrl, "it.homepagePicUrl2");
          // The path is copied even when it is empty, so an empty cached URL keeps the Next button
          // blocked.
          screenShotPath = picUrl;
          // The hint and icon are swapped, and the image loaded, only when the cached URL is
          // non-empty.
          if (((CharSequence) detail.homepagePicUrl2).length() > 0) {
            TextView tvHomePicHint = (TextView) _$_findCachedViewById(com.vellara.app.order.R.id.tvHomePicHint);
            Intrinsics.checkExpressionValueIsNotNull(tvHomePicHint, "tvHomePicHint");
            tvHomePicHint.setVisibility(View.GONE);
            ((ImageView) _$_findCachedViewById(com.vellara.app.order.R.id.ivSelectPhoto))
                .setImageResource(
                    com.vellara.skin.R.drawable.order_icon_add_photo_white_big);
            ((GlideImageView) _$_findCachedViewById(com.vellara.app.order.R.id.ivOderSkillLevelScreenShot)).with(this)
                .load(detail.homepagePicUrl2);
          }
        }
      }
    }
    OrderProto.SkillCheckStatus[] statusList = getPresenter()
        .getBillCache().statuses;
    // Skipped when the bill has no status list or an empty one.
    if (statusList != null && statusList.length != 0) {
      OrderProto.SkillCheckStatus[] statuses = getPresenter()
          .getBillCache().statuses;
      // First entry of type 8 decides whether the failure message is shown
      OrderProto.SkillCheckStatus levelStatus = null;
      for (OrderProto.SkillCheckStatus item : statuses) {
        if (item.status == 8) {
          levelStatus = item;
          break;
        }
      }
      // Only a resultCode of 3 on the selected entry makes the failure text visible with its
      // message. Any other code leaves that view as it was.
      if (levelStatus != null && levelStatus.resultCode == 3) {
        TextView tvSkillLevelFail = (TextView) _$_findCachedViewById(com.vellara.app.order.R.id.tvSkillLevelFail);
        Intrinsics.checkExpressionValueIsNotNull(tvSkillLevelFail, "tvSkillLevelFail");
        tvSkillLevelFail.setVisibility(View.VISIBLE);
        TextView tvSkillLevelFail2 = (TextView) _$_findCachedViewById(com.vellara.app.order.R.id.tvSkillLevelFail);
        Intrinsics.checkExpressionValueIsNotNull(tvSkillLevelFail2, "tvSkillLevelFail");
        tvSkillLevelFail2.setText(levelStatus.message);
      }
    }
  }

  @Override
  public void resetView() {
  }

  @Override
  public void refreshIntroduce() {
  }

  @Override
  public void findView() {
  }

  @Override
  public void _$_clearFindViewByIdCache() {
    // Drops every cached view, so the next lookups go back to findViewById.
    HashMap viewCache = this._$_findViewCache;
    if (viewCache != null) {
      viewCache.clear();
    }
  }

  @Override
  public View _$_findCachedViewById(int viewId) {
    // The map is created on first lookup.
    if (this._$_findViewCache == null) {
      this._$_findViewCache = new HashMap();
    }

    View view = (View) this._$_findViewCache.get(viewId);
    // A null result is stored too, but a later get still returns null, so a missing view is looked
    // up again on every call.
    if (view == null) {
      view = this.findViewById(viewId);
      this._$_findViewCache.put(viewId, view);
    }

    return view;
  }
}
