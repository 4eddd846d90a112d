/*
 * Lets the user change the proof picture of one order skill and, when the presenter requires it,
 * the skill's level, then passes both to the presenter's submit. Intent extras give the skill id,
 * the starting level id and the starting picture. setView decides which picture to show, and
 * bindSkillLevels fills the level list and marks the starting level. The click listeners open the
 * level picker or the photo dialog and check the form before submitting. The fields photoPath and
 * selectedSkillLevel hold the pending choice and are compared with photoUrl and skillLevelId to
 * detect an unchanged form.
 */
package com.vellara.app.order.ui.setting;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.garradex.miya.service.app.PathData;
import com.garradex.miya.service.user.IUserService;
import com.garradex.miya.service.user.userbasicapi.IProfileManager;
import com.lansabex.utils.ActivityStatusBar;
import com.lansabex.utils.TextUtil;
import com.vellara.app.glide.GlideImageView;
import com.vellara.app.order.OrderService;
import com.vellara.app.order.R;
import com.vellara.app.widgets.button.GradientButton;
import com.vellara.app.widgets.dialog.NormalTip;
import com.vellara.app.widgets.dialog.PhotoPickerDialog;
import com.dalvenix.core.service.ServiceLocator;
import com.dalvenix.core.ui.ToastUtils;
import com.dalvenix.core.ui.mvp.MvpPresenter;
import app.proto.OrderProto;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

@Route(path = "/order/setting/OrderSkillLevelActivity")
public final class OrderSkillLevelActivity extends OrderSkillEditActivity<IOrderSkillLevelView, OrderSkillLevelPresenter> implements IOrderSkillLevelView {

    public static final Companion Companion = new Companion();
    /**
     * Raw map from a boxed view id to the View found for it. It is created on the first lookup in
     * _$_findCachedViewById and emptied by _$_clearFindViewByIdCache.
     */
    private HashMap viewCache;
    /**
     * The same dialog instance is reused for every tap on the picture; initPhotoDialog sets its
     * config and callbacks from setView.
     */
    private final PhotoPickerDialog photoDialog = new PhotoPickerDialog();
    /**
     * Holds the levels from the presenter, set in bindSkillLevels. It is null until then, and the
     * level picker is not built while it is null.
     */
    private List<OrderProto.SkillLevel> skillLevels;
    private OptionsPickerView<String> levelPicker;
    /**
     * Holds the level names in the same order as skillLevels, so a picker index selects the
     * matching entry in skillLevels.
     */
    private List<String> levelNames;
    /**
     * skillId, skillLevelId and photoUrl are public so the Autowired injector can write them from
     * the intent; they hold the starting values.
     */
    public int skillId;
    public int skillLevelId;
    public String photoUrl = "";
    /**
     * Holds the user's chosen level, or the starting level found in bindSkillLevels; it is null
     * when no level matches.
     */
    private OrderProto.SkillLevel selectedSkillLevel;
    /**
     * The picture that will be submitted. It starts as the displayed starting picture and is
     * replaced by a taken or chosen photo.
     */
    private String photoPath = "";

    @Override
    public com.dalvenix.core.ui.mvp.BasePresenter<?> createPresenter() {
        return newPresenter();
    }

    @Override
    public void setListener() {
        ((ImageView) findViewById(com.vellara.app.R.id.btnBack)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                OrderSkillLevelActivity.this.finish();
            }
        });
        ((FrameLayout) _$_findCachedViewById(R.id.layoutSkillLevel)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                OrderSkillLevelActivity.this.showLevelPicker();
            }
        });
        ((ImageView) _$_findCachedViewById(R.id.ivSelectPhoto)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                boolean soundCardEmpty = false;
                proto.nano.CommentProtos.SkillConfig skill = ServiceLocator.get(OrderService.class).getSettingMgr().getSetting(OrderSkillLevelActivity.this.skillId);
                IProfileManager profileManager = ServiceLocator.get(IUserService.class).getUserBasicMgr().getProfileManager();
                String soundCard = profileManager.getSoundCard();
                // For sound skills the picture comes from the sound card and cannot be picked here
                if (skill != null && skill.needSoundCard) {
                    CharSequence charSequence = soundCard;
                    // A null sound card and an empty one both count as missing, and either shows
                    // the tip leading to sound identification. Otherwise a toast is shown and the
                    // picture is kept.
                    if (charSequence == null || charSequence.length() == 0) {
                        soundCardEmpty = true;
                    }
                    if (soundCardEmpty) {
                        OrderSkillLevelActivity.this.showSoundAuthTip();
                        return;
                    } else {
                        ToastUtils.show("技能认证图不可修改~");
                        return;
                    }
                }
                // Only skills that don't need a sound card reach the photo dialog; its result
                // arrives through the callback set in initPhotoDialog.
                PhotoPickerDialog dialog = OrderSkillLevelActivity.this.photoDialog;
                FragmentManager supportFragmentManager = OrderSkillLevelActivity.this.getSupportFragmentManager();
                dialog.show(supportFragmentManager, "photoDialog");
            }
        });
        ((GradientButton) _$_findCachedViewById(R.id.gbSubmit)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                // The checks run in this order: a picture is required, then a level if the
                // presenter needs one, then the form must differ from its starting values.
                if (TextUtil.isEmpty(OrderSkillLevelActivity.this.photoPath)) {
                    ToastUtils.show(OrderSkillLevelActivity.this.getString(com.vellara.skin.R.string.order_skill_level_pic_not_empty));
                    return;
                }
                if (OrderSkillLevelActivity.this.getPresenter().needSkillLevel() && OrderSkillLevelActivity.this.selectedSkillLevel == null) {
                    ToastUtils.show(OrderSkillLevelActivity.this.getString(com.vellara.skin.R.string.order_select_level));
                    return;
                }
                // The form counts as unchanged when both the picture and the level id are the
                // same. Example: it started with skillLevelId 3 and the user picked level id 3
                // again without a new photo, so 3 == 3 and nothing is sent. A missing selection
                // counts as id 0.
                if (TextUtils.equals(OrderSkillLevelActivity.this.photoUrl, OrderSkillLevelActivity.this.photoPath)) {
                    int skillLevelId = OrderSkillLevelActivity.this.skillLevelId;
                    OrderProto.SkillLevel selected = OrderSkillLevelActivity.this.selectedSkillLevel;
                    if (skillLevelId == (selected != null ? selected.id : 0)) {
                        ToastUtils.show(OrderSkillLevelActivity.this.getString(com.vellara.skin.R.string.order_skill_info_not_changed));
                        return;
                    }
                }
                OrderSkillLevelPresenter presenter = OrderSkillLevelActivity.this.getPresenter();
                OrderProto.SkillLevel selectedLevel = OrderSkillLevelActivity.this.selectedSkillLevel;
                // Id 0 is sent when no level is selected; that can only pass the checks above when
                // the presenter does not need a level.
                presenter.submit(selectedLevel != null ? selectedLevel.id : 0, OrderSkillLevelActivity.this.photoPath);
            }
        });
    }

    /**
     * The tip's confirm button opens the sound identification screen through the shared
     * SoundAuthTipListener.
     */
    private final void showSoundAuthTip() {
        NormalTip normalTip = new NormalTip((Context) this);
        normalTip.setContent((CharSequence) "修改技能认证图需要先进行声音鉴定，如需进行 声音鉴定，点击 去声鉴 前往申请鉴定。");
        normalTip.setTextSure("去声鉴");
        normalTip.setSureListener(SoundAuthTipListener.INSTANCE);
        normalTip.show();
    }

    private final void showLevelPicker() {
        // The picker is built lazily, only once, on the first tap after levels have been bound,
        // and its items are levelNames at that moment. Before the levels arrive, a tap does
        // nothing.
        if (this.skillLevels != null && this.levelPicker == null) {
            this.levelPicker = new OptionsPickerBuilder((Context) this, new OnOptionsSelectListener() {
                public final void onOptionsSelect(int options1, int options2, int options3, View view) {
                    List<OrderProto.SkillLevel> levels = OrderSkillLevelActivity.this.skillLevels;
                    // options1 indexes levelNames, which mirrors skillLevels, so the same index
                    // gives the level object.
                    OrderSkillLevelActivity.this.selectedSkillLevel = levels.get(options1);
                    TextView textView = (TextView) OrderSkillLevelActivity.this._$_findCachedViewById(R.id.tvSkillLevel);
                    OrderProto.SkillLevel selected = OrderSkillLevelActivity.this.selectedSkillLevel;
                    textView.setText((CharSequence) (selected != null ? selected.name : null));
                }
            }).setContentTextSize(17).setTextColorCenter(getResources().getColor(com.vellara.skin.R.color.COLOR_T1)).setLineSpacingMultiplier(2.8f)
                    .setDividerColor(getResources().getColor(com.vellara.skin.R.color.transparent)).build();
            OptionsPickerView<String> picker = this.levelPicker;
            if (picker != null) {
                picker.setPicker(this.levelNames);
            }
            OrderProto.SkillLevel skillLevel = this.selectedSkillLevel;
            if (skillLevel != null) {
                OptionsPickerView<String> currentPicker = this.levelPicker;
                if (currentPicker != null) {
                    List<OrderProto.SkillLevel> list = this.skillLevels;
                    // Preselects the current level. indexOf finds it because the
                    // selectedSkillLevel set in bindSkillLevels is an element of this same list.
                    currentPicker.setSelectOptions(list.indexOf(skillLevel));
                }
            }
        }
        OptionsPickerView<String> shownPicker = this.levelPicker;
        if (shownPicker != null) {
            shownPicker.show();
        }
    }

    /**
     * Reads skillId, so the intent extras must be injected first; before that, skillId is still 0.
     */
    protected OrderSkillLevelPresenter newPresenter() {
        return new OrderSkillLevelPresenter(this.skillId);
    }

    protected int getContentViewId() {
        return R.layout.order_skill_level_activity;
    }

    @Override
    public void setView() {
        ActivityStatusBar.setDrakStatusBar((Activity) this);

        ((TextView) findViewById(com.vellara.app.R.id.txtTitle)).setText((CharSequence) "技能认证");

        proto.nano.CommentProtos.SkillConfig skill = ServiceLocator.get(OrderService.class).getSettingMgr().getSetting(this.skillId);
        IProfileManager profileManager = ServiceLocator.get(IUserService.class).getUserBasicMgr().getProfileManager();
        String soundCard = profileManager.getSoundCard();
        // Sound skills show the sound card once the user has one
        if (skill == null || !skill.needSoundCard || soundCard == null || soundCard.length() == 0) {
            // Example: for a sound skill whose user has sound card "x", the path is built from
            // "x". With an empty sound card, or a skill that doesn't need one, the intent's
            // photoUrl is used.
            this.photoPath = PathData.getCdnImagePath(this.photoUrl);
        } else {
            this.photoPath = PathData.getCdnImagePath(soundCard);
        }
        ((GlideImageView) _$_findCachedViewById(R.id.ivOderSkillLevelScreenShot)).with((FragmentActivity) this).load(this.photoPath);
        initPhotoDialog();

        if (getPresenter().needSkillLevel()) {
            FrameLayout frameLayout = (FrameLayout) _$_findCachedViewById(R.id.layoutSkillLevel);
            // The level row and its title are shown or hidden together.
            frameLayout.setVisibility(View.VISIBLE);
            TextView textView = (TextView) _$_findCachedViewById(R.id.tvLevelTitle);
            textView.setVisibility(View.VISIBLE);
        } else {
            FrameLayout frameLayout2 = (FrameLayout) _$_findCachedViewById(R.id.layoutSkillLevel);
            frameLayout2.setVisibility(View.GONE);
            TextView textView2 = (TextView) _$_findCachedViewById(R.id.tvLevelTitle);
            textView2.setVisibility(View.GONE);
        }
        proto.nano.CommentProtos.SkillConfig presenterSkill = getPresenter().getSkill();
        // Only the first example image is loaded; if there are no examples, the example view is
        // left untouched.
        String[] examples = presenterSkill != null ? presenterSkill.exampleImages : null;
        if (examples != null && examples.length != 0) {
            GlideImageView.ImageLoader load = ((GlideImageView) _$_findCachedViewById(R.id.exampleView)).with((FragmentActivity) this);
            proto.nano.CommentProtos.SkillConfig exampleSkill = getPresenter().getSkill();
            String examplePath = "";
            if (exampleSkill != null && exampleSkill.exampleImages != null && exampleSkill.exampleImages[0] != null) {
                examplePath = exampleSkill.exampleImages[0];
            }
            load.load(PathData.getCdnImagePath(examplePath));
        }
    }

    /**
     * The presenter's level list is copied, and levelNames is built in the same order. The first
     * level whose id equals skillLevelId becomes the selection, and its name is shown, or an empty
     * text when none matches.
     */
    @Override
    public void bindSkillLevels() {
        this.skillLevels = getPresenter().getSkillLevels();
        List<String> names = null;
        if (this.skillLevels != null) {
            names = new ArrayList<>(this.skillLevels.size());
            for (OrderProto.SkillLevel level : this.skillLevels) {
                names.add(level.name);
            }
        }
        this.levelNames = names;
        List<OrderProto.SkillLevel> list = this.skillLevels;
        OrderProto.SkillLevel found = null;
        if (list != null) {
            Iterator<OrderProto.SkillLevel> it = list.iterator();
            while (it.hasNext()) {
                OrderProto.SkillLevel level = it.next();
                if (level.id == this.skillLevelId) {
                    found = level;
                    break;
                }
            }
        }
        this.selectedSkillLevel = found;
        TextView textView = (TextView) _$_findCachedViewById(R.id.tvSkillLevel);
        OrderProto.SkillLevel skillLevel = this.selectedSkillLevel;
        String levelName = "";
        if (skillLevel != null && skillLevel.name != null) {
            levelName = skillLevel.name;
        }
        textView.setText(levelName);
        // The text colour comes from a separate presenter lookup by skillLevelId, so it shows the
        // starting level's colour, not a later picker choice. When no level is found, null is
        // passed to ColorUtil.parseColor.
        OrderProto.SkillLevel level = getPresenter().findSkillLevel(this.skillLevelId);
        ((TextView) _$_findCachedViewById(R.id.tvSkillLevel)).setTextColor(com.vellara.app.common.color.ColorUtil.parseColor(level != null ? level.color : null));
    }

    private final void initPhotoDialog() {
        // Limits picking to one JPEG or PNG image.
        this.photoDialog.setMatisseConfigProvider(new com.vellara.app.order.ui.setting.MatisseInitializer());
        this.photoDialog.setPhotoPickerCallback(new PhotoPickerDialog.PhotoPickerCallback() {
            @Override
            public void cropCallBack(String path) {
                // Cropping is left to the interface's default implementation.
                PhotoPickerDialog.PhotoPickerCallback.DefaultImpls.cropCallBack(this, path);
            }

            @Override
            public void takePhotoCallBack(String path) {
                // A null path leaves the current picture in place.
                if (path != null) {
                    OrderSkillLevelActivity.this.photoPath = path;
                    ((GlideImageView) OrderSkillLevelActivity.this._$_findCachedViewById(R.id.ivOderSkillLevelScreenShot)).with((FragmentActivity) OrderSkillLevelActivity.this).load(OrderSkillLevelActivity.this.photoPath);
                }
            }

            @Override
            public void choicePhotoCallBack(List<String> pathList) {
                // Only the first chosen path is kept; a null or empty list leaves the current
                // picture.
                if (pathList != null && !pathList.isEmpty()) {
                    OrderSkillLevelActivity.this.photoPath = pathList.get(0);
                    ((GlideImageView) OrderSkillLevelActivity.this._$_findCachedViewById(R.id.ivOderSkillLevelScreenShot)).with((FragmentActivity) OrderSkillLevelActivity.this).load(OrderSkillLevelActivity.this.photoPath);
                }
            }
        });
    }

    @Override
    public void _$_clearFindViewByIdCache() {
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    // Looks views up once and keeps them by id
    @Override
    public View _$_findCachedViewById(int viewId) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        // A view that wasn't found is stored as null and reads the same as a miss, so it is looked
        // up again on the next call.
        java.lang.Object cached = this.viewCache.get(Integer.valueOf(viewId));
        if (cached == null) {
            cached = findViewById(viewId);
            this.viewCache.put(Integer.valueOf(viewId), cached);
        }
        View view = (View) cached;
        return view;
    }

    public static final class Companion {
        private Companion() {
        }
    }
}
