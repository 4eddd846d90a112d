/*
 * Screen where the user records a voice introduction, writes a text introduction and attaches up
 * to three ability photos, all kept in the presenter's bill cache. setListener wires every
 * control: photo slot taps store a slot index in the presenter and open the picker dialog, whose
 * callbacks pass the chosen path to showPickedPhoto for display and upload. refreshView rebuilds
 * the screen from the cached SkillCheckDetail and shows per-item failure reasons from the cached
 * statuses. The text lives in introduceText, kept in step with the EditText by a watcher that
 * reverts edits over eight lines or over the presenter's maximum length. textChangeEnabled guards
 * that watcher so the class's own setText calls are not checked as user edits.
 */
package com.vellara.app.order.ui.certification;

import android.app.Activity;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import app.proto.OrderProto.SkillCheckDetail;
import app.proto.OrderProto.SkillCheckStatus;
import app.proto.OrderProto.UncertifiedSkill;
import proto.nano.CommentProtos.SkillConfig;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.lansabex.utils.ActivityStatusBar;
import com.vellara.app.common.color.TextLengthUtil;
import com.vellara.app.glide.GlideImageView;
import com.vellara.app.order.IOrderSvr;
import com.vellara.app.order.R;
import com.vellara.app.widgets.button.GradientButton;
import com.vellara.app.widgets.dialog.PhotoPickerDialog;
import com.vellara.app.widgets.voice.ChatAudioPanelView;
import com.talrelin.miya.config.AppConfig2;
import com.dalvenix.core.service.SC;
import com.dalvenix.core.ui.ToastUtils;
import com.dalvenix.core.ui.mvp.MvpPresenter;

import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

/**
 * Registered with ARouter under this path; the $$ARouter$$Autowired injector fills skillId and
 * failedCertified from the launching Intent.
 */
@Route(path = "/order/certification/OrderSkillCertificationStepTwoActivity")
public final class OrderSkillCertificationStepTwoActivity
        extends OrderSkillCertificationStepActivity<SkillCertificationView, SkillCertificationStepTwoPresenter> {
    /**
     * Filled from the "skillid" extra, then passed to the presenter and used to build both example
     * page URLs.
     */
    @Autowired(name = "skillid")
    public int skillId;
    /**
     * Filled from the boolean extra and only forwarded to the presenter here.
     */
    @Autowired(name = "is_order_skill_failed_certified")
    public boolean failedCertified;

    /**
     * One picker dialog serves all three slots; the slot it fills is the presenter photo index set
     * just before it is shown.
     */
    private final PhotoPickerDialog photoDialog;
    /**
     * The three lazy view arrays share index order 0, 1, 2 with the presenter photo index, the
     * delete listeners and abilityPicUrls, so keep them aligned when adding or reordering slots.
     */
    private final Lazy strengthImageViews$delegate;
    private final Lazy addPhotoViews$delegate;
    private final Lazy deleteImageViews$delegate;
    /**
     * View id to View map used by _$_findCachedViewById, created on the first lookup.
     */
    private HashMap _$_findViewCache;
    /**
     * When false, the next onTextChanged call skips the checks and sets it back to true, so
     * setText issued by this class is not re-validated.
     */
    private boolean textChangeEnabled;
    /**
     * Last accepted text introduction; this, not the raw EditText content, is what gets validated
     * and saved.
     */
    private String introduceText;

    protected int getContentViewId() {
        return R.layout.order_skill_certification_step_two_activity;
    }

    /**
     * Builds the presenter from the injected route fields, so they must already be set when this
     * runs.
     */
    protected SkillCertificationStepTwoPresenter newPresenter() {
        return new SkillCertificationStepTwoPresenter(skillId, failedCertified);
    }

    @Override
    public void findView() {
    }

    @Override
    public void resetView() {
    }

    @Override
    public void setListener() {
        findViewById(com.vellara.app.R.id.btnBack).setOnClickListener((new View.OnClickListener() {
            public final void onClick(View view) {
                // Saving before finish keeps the typed introduction in the bill cache even when
                // Next was never pressed.
                OrderSkillCertificationStepTwoActivity.this.saveIntroduce();
                OrderSkillCertificationStepTwoActivity.this.finish();
            }
        }));
        ((GradientButton) _$_findCachedViewById(R.id.gbNext)).setOnClickListener((new View.OnClickListener() {
            public final void onClick(View view) {
                // Saved before validation, so the text is persisted even when a check below
                // rejects it.
                OrderSkillCertificationStepTwoActivity.this.saveIntroduce();
                // Checks run in the order voice, empty text, minimum length, maximum length, and
                // the first failure shows one toast and stops; for example, a recorded voice with
                // a text whose TextLengthUtil length is 15 stops at the too-short toast.
                if (TextUtils.isEmpty((CharSequence) OrderSkillCertificationStepTwoActivity.this.getPresenter().getVoiceUrl())) {
                    String text = OrderSkillCertificationStepTwoActivity.this.getString(com.vellara.skin.R.string.order_skill_voice_introduce_not_empty);
                    ToastUtils.show3(text);
                } else {
                    if (TextUtils.isEmpty((CharSequence) OrderSkillCertificationStepTwoActivity.this.introduceText)) {
                        String text = OrderSkillCertificationStepTwoActivity.this.getString(com.vellara.skin.R.string.order_write_skill_introduce);
                        ToastUtils.show3(text);
                        return;
                    }

                    if (TextLengthUtil.getTextLength(OrderSkillCertificationStepTwoActivity.this.introduceText) < (float) 20) {
                        String text = OrderSkillCertificationStepTwoActivity.this.getString(com.vellara.skin.R.string.order_skill_introduce_more_low);
                        ToastUtils.show3(text);
                    } else if (TextLengthUtil.getTextLength(OrderSkillCertificationStepTwoActivity.this.introduceText) > (OrderSkillCertificationStepTwoActivity.this.getPresenter()).getMaxIntroduceLength()) {
                        // The current maximum is passed as the format argument so the toast states
                        // the limit.
                        String text = OrderSkillCertificationStepTwoActivity.this.getString(com.vellara.skin.R.string.order__skill_introduce_more, new Object[]{OrderSkillCertificationStepTwoActivity.this.getPresenter().getMaxIntroduceLength()});
                        ToastUtils.show3(text);
                    } else {
                        ((OrderSkillCertificationVoiceView) OrderSkillCertificationStepTwoActivity.this._$_findCachedViewById(R.id.orderSkillCertificationVoiceView)).stopVoicePlayback();
                        // Reached only when every check passes; voice playback has just been
                        // stopped before the presenter takes over.
                        OrderSkillCertificationStepTwoActivity.this.getPresenter().showIntroduceText();
                    }
                }

            }
        }));
        OrderSkillCertificationVoiceView voiceView = (OrderSkillCertificationVoiceView) this._$_findCachedViewById(R.id.orderSkillCertificationVoiceView);
        ChatAudioPanelView audioPanel = (ChatAudioPanelView) this._$_findCachedViewById(R.id.audioPanel);
        voiceView.setAudioPanel(audioPanel);
        ((OrderSkillCertificationVoiceView) this._$_findCachedViewById(R.id.orderSkillCertificationVoiceView)).setOnRecordFinishListener((new OrderSkillCertificationVoiceView.RecordFinishListener() {
            @Override
            public void onRecordFinish(String path, long time) {
                // An empty path is ignored and any earlier voice URL stays; otherwise the long
                // duration is narrowed to int and the recording is submitted.
                if (!TextUtils.isEmpty((CharSequence) path)) {
                    OrderSkillCertificationStepTwoActivity.this.getPresenter().setVoiceUrl(path);
                    OrderSkillCertificationStepTwoActivity.this.getPresenter().setVoiceDuration((int) time);
                    OrderSkillCertificationStepTwoActivity.this.getPresenter().submitSkillVoice();
                }

            }
        }));
        ((GlideImageView) this._$_findCachedViewById(R.id.ivStrengthImg1)).setOnClickListener((new View.OnClickListener() {
            public final void onClick(View view) {
                // The slot index must be set before the dialog opens, because showPickedPhoto
                // reads it when the picker calls back.
                OrderSkillCertificationStepTwoActivity.this.getPresenter().setPhotoIndex(0);
                OrderSkillCertificationStepTwoActivity.this.showPhotoDialog();
            }
        }));
        ((GlideImageView) this._$_findCachedViewById(R.id.ivStrengthImg2)).setOnClickListener((new View.OnClickListener() {
            public final void onClick(View view) {
                OrderSkillCertificationStepTwoActivity.this.getPresenter().setPhotoIndex(1);
                OrderSkillCertificationStepTwoActivity.this.showPhotoDialog();
            }
        }));
        ((GlideImageView) this._$_findCachedViewById(R.id.ivStrengthImg3)).setOnClickListener((new View.OnClickListener() {
            public final void onClick(View view) {
                OrderSkillCertificationStepTwoActivity.this.getPresenter().setPhotoIndex(2);
                OrderSkillCertificationStepTwoActivity.this.showPhotoDialog();
            }
        }));
        // each delete button clears the photo at its own position
        int index = 0;
        // ClearPhotoClickListener uses this index for both the photo URL arrays and the add-photo
        // placeholder, so this array's order must match the other two view arrays.
        for (ImageView deleteView : getDeleteImageViews()) {
            deleteView.setOnClickListener(new ClearPhotoClickListener(index, this));
            index++;
        }
        ((TextView) _$_findCachedViewById(R.id.gbScreenShotExample)).setOnClickListener((new View.OnClickListener() {
            public final void onClick(View view) {
                // Opens the skill's example page in the in-app web view; the URL comes from
                // AppConfig2 for the current skillId.
                ARouter.getInstance().build("/common/webview/XWebViewActivity").withString("url", AppConfig2.getScreenShotExampleUrl(OrderSkillCertificationStepTwoActivity.this.skillId)).navigation();
            }
        }));
        ((TextView) _$_findCachedViewById(R.id.gbIntroduceExample)).setOnClickListener((new View.OnClickListener() {
            public final void onClick(View view) {
                ARouter.getInstance().build("/common/webview/XWebViewActivity").withString("url", AppConfig2.getIntroduceExampleUrl(OrderSkillCertificationStepTwoActivity.this.skillId)).navigation();
            }
        }));
        ((EditText) _$_findCachedViewById(R.id.etSkillIntroduce)).addTextChangedListener((new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // Every programmatic setText in this class clears textChangeEnabled first, so its
                // callback lands in the else branch, which only re-enables the flag and refreshes
                // the counter.
                if (OrderSkillCertificationStepTwoActivity.this.textChangeEnabled) {
                    EditText introduceEdit = (EditText) OrderSkillCertificationStepTwoActivity.this._$_findCachedViewById(R.id.etSkillIntroduce);
                    Editable editable = introduceEdit.getText();
                    boolean notEmpty = false;
                    if (((CharSequence) editable).length() > 0) {
                        notEmpty = true;
                    }

                    if (notEmpty) {
                        introduceEdit = (EditText) OrderSkillCertificationStepTwoActivity.this._$_findCachedViewById(R.id.etSkillIntroduce);
                        // More than eight lines or more than the presenter's maximum rejects the
                        // edit by restoring introduceText and moving the cursor to its end; with a
                        // maximum of 100, an edit reaching length 101 snaps back to the earlier
                        // 100-length text.
                        if (introduceEdit.getLineCount() > 8) {
                            OrderSkillCertificationStepTwoActivity.this.textChangeEnabled = false;
                            ((EditText) OrderSkillCertificationStepTwoActivity.this._$_findCachedViewById(R.id.etSkillIntroduce)).setText((CharSequence) OrderSkillCertificationStepTwoActivity.this.introduceText);
                            ((EditText) OrderSkillCertificationStepTwoActivity.this._$_findCachedViewById(R.id.etSkillIntroduce)).setSelection(OrderSkillCertificationStepTwoActivity.this.introduceText.length());
                        } else if (TextLengthUtil.getTextLength(editable.toString()) > (OrderSkillCertificationStepTwoActivity.this.getPresenter()).getMaxIntroduceLength()) {
                            OrderSkillCertificationStepTwoActivity.this.textChangeEnabled = false;
                            ((EditText) OrderSkillCertificationStepTwoActivity.this._$_findCachedViewById(R.id.etSkillIntroduce)).setText((CharSequence) OrderSkillCertificationStepTwoActivity.this.introduceText);
                            ((EditText) OrderSkillCertificationStepTwoActivity.this._$_findCachedViewById(R.id.etSkillIntroduce)).setSelection(OrderSkillCertificationStepTwoActivity.this.introduceText.length());
                        } else {
                            // Accepted edits become the new introduceText.
                            OrderSkillCertificationStepTwoActivity.this.introduceText = editable.toString();
                        }
                    } else {
                        // Clearing the field empties introduceText instead of keeping the old
                        // value.
                        OrderSkillCertificationStepTwoActivity.this.introduceText = "";
                    }
                } else {
                    OrderSkillCertificationStepTwoActivity.this.textChangeEnabled = true;
                }

                // The counter is refreshed on every callback, skipped ones included, showing
                // introduceText's length against the maximum.
                TextView numView = (TextView) OrderSkillCertificationStepTwoActivity.this._$_findCachedViewById(R.id.tvIntroduceNum);
                String format = OrderSkillCertificationStepTwoActivity.this.getString(com.vellara.skin.R.string.order_text_num_limit);
                Object[] args = new Object[]{TextLengthUtil.getTextLength(OrderSkillCertificationStepTwoActivity.this.introduceText), OrderSkillCertificationStepTwoActivity.this.getPresenter().getMaxIntroduceLength()};
                String numText = java.lang.String.format(format, Arrays.copyOf(args, args.length));
                numView.setText((CharSequence) numText);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        }));
    }

    /**
     * Copies introduceText into the cached detail when one exists; the cache is saved either way.
     */
    private final void saveIntroduce() {
        SkillCheckDetail detail = this.getPresenter().getBillCache().detail;
        if (detail != null) {
            detail.introduce = this.introduceText;
        }

        this.getPresenter().saveBillCache();
    }

    /**
     * Shows the shared picker under the "photoDialog" tag; the slot it fills comes from the
     * presenter photo index set by the caller.
     */
    private final void showPhotoDialog() {
        PhotoPickerDialog dialog = this.photoDialog;
        FragmentManager fragmentManager = this.getSupportFragmentManager();
        dialog.show(fragmentManager, "photoDialog");
    }

    @Override
    public MvpPresenter createPresenter() {
        return (MvpPresenter) this.newPresenter();
    }

    @Override
    public void setView() {
        // Applies the dark status bar and registers the picker callbacks once during view setup.
        ActivityStatusBar.setDrakStatusBar((Activity) this);
        this.registerPhotoCallbacks();
    }

    /**
     * Gallery picks and camera shots both end in showPickedPhoto, while crop results go to the
     * callback interface's default cropCallBack.
     */
    private final void registerPhotoCallbacks() {
        this.photoDialog.setMatisseConfigProvider(new PhotoPickerConfigurator());
        this.photoDialog.setPhotoPickerCallback((new PhotoPickerDialog.PhotoPickerCallback() {
            @Override
            public void choicePhotoCallBack(List<String> list) {
                Collection<String> photos = (Collection<String>) list;
                boolean empty;
                // A null or empty selection does nothing; otherwise only the first path is used,
                // which fits the single-selection limit set by PhotoPickerConfigurator.
                if (photos != null && !photos.isEmpty()) {
                    empty = false;
                } else {
                    empty = true;
                }

                if (!empty) {
                    OrderSkillCertificationStepTwoActivity.this.showPickedPhoto(list.get(0));
                }

            }

            @Override
            public void cropCallBack(String path) {
                PhotoPickerDialog.PhotoPickerCallback.DefaultImpls.cropCallBack(this, path);
            }

            @Override
            public void takePhotoCallBack(String path) {
                // An empty camera path is ignored.
                if (!TextUtils.isEmpty((CharSequence) path)) {
                    OrderSkillCertificationStepTwoActivity.this.showPickedPhoto(path);
                }

            }
        }));
    }

    /**
     * Stores the path in the current slot, displays it, hides that slot's add placeholder and
     * starts the upload, all at the same presenter photo index; after tapping the second image the
     * index is 1, so every array is read at position 1.
     */
    private final void showPickedPhoto(String path) {
        ((SkillCertificationStepTwoPresenter) this.getPresenter()).getPhotoUrls()[((SkillCertificationStepTwoPresenter) this.getPresenter()).getPhotoIndex()] = path;
        this.getStrengthImageViews()[((SkillCertificationStepTwoPresenter) this.getPresenter()).getPhotoIndex()].with((FragmentActivity) this).load(((SkillCertificationStepTwoPresenter) this.getPresenter()).getPhotoUrls()[((SkillCertificationStepTwoPresenter) this.getPresenter()).getPhotoIndex()]);
        ImageView addView = this.getAddPhotoViews()[((SkillCertificationStepTwoPresenter) this.getPresenter()).getPhotoIndex()];
        addView.setVisibility(View.GONE);
        ((SkillCertificationStepTwoPresenter) this.getPresenter()).uploadSkillPhoto(((SkillCertificationStepTwoPresenter) this.getPresenter()).getPhotoUrls()[((SkillCertificationStepTwoPresenter) this.getPresenter()).getPhotoIndex()]);
    }

    @Override
    public void setSkillCheckEnabled(boolean enabled) {
        // Puts the step indicator into its step-two default state.
        OrderSkillCertificationStepView.setStepTwoDefault((OrderSkillCertificationStepView) this._$_findCachedViewById(R.id.orderSkillCertificationStepView), false, 1, (Object) null);
    }

    /**
     * Gets IOrderSvr through SC.get and asks its setting manager for the skill by id; refreshView
     * treats a null result as having no sound content.
     */
    private final UncertifiedSkill getSkillSetting(int skillId) {
        Object orderSvr = SC.get(IOrderSvr.class);
        return ((IOrderSvr) orderSvr).getSettingMgr().findSkill(skillId);
    }

    /**
     * Rebuilds the screen from the presenter's cache in order: title, text introduction, voice,
     * photo slots, then per-item failure labels.
     */
    @Override
    public void refreshView() {
        View titleView = this.findViewById(com.vellara.app.R.id.txtTitle);
        TextView title = (TextView) titleView;
        UncertifiedSkill skill = this.getPresenter().getUncertifiedSkill();
        String name;
        // Falls back to an empty title when the skill or its name is missing.
        if (skill == null || (name = skill.name) == null) {
            name = "";
        }
        title.setText((CharSequence) name);
        // refreshIntroduce also makes the watcher skip its next callback, so loading the saved
        // text is not checked as an edit.
        this.refreshIntroduce();
        SkillCheckDetail detail = this.getPresenter().getBillCache().detail;
        SkillCheckStatus introduceStatus = null;
        if (detail != null) {
            // The voice view gets a URL only when one was saved, but onResult is called either way
            // with the skill id and any sound content.
            if (!TextUtils.isEmpty((CharSequence) detail.introVoiceUrl)) {
                OrderSkillCertificationVoiceView voiceView = (OrderSkillCertificationVoiceView) this._$_findCachedViewById(R.id.orderSkillCertificationVoiceView);
                String voiceUrl = detail.introVoiceUrl;
                voiceView.setVoice(voiceUrl, detail.introVoiceDuration);
            }

            UncertifiedSkill setting = this.getSkillSetting(detail.skillId);
            ((OrderSkillCertificationVoiceView) this._$_findCachedViewById(R.id.orderSkillCertificationVoiceView)).onResult(detail.skillId, setting != null ? setting.soundContent : null);
            String[] picUrls = detail.abilityPicUrls;
            int index = 0;
            // Position in abilityPicUrls maps directly to the slot: a non-empty URL hides the add
            // placeholder and loads the image, an empty one shows the placeholder, so [url, "",
            // url] fills slots 0 and 2 and leaves slot 1 showing add.
            for (String url : picUrls) {
                int next = index + 1;
                if (!TextUtils.isEmpty((CharSequence) url)) {
                    ImageView addView = this.getAddPhotoViews()[index];
                    addView.setVisibility(View.GONE);
                    this.getStrengthImageViews()[index].with((FragmentActivity) this).load(detail.abilityPicUrls[index]);
                } else {
                    ImageView addView = this.getAddPhotoViews()[index];
                    addView.setVisibility(View.VISIBLE);
                }
                int lastIndex = this.getAddPhotoViews().length - 1;
                index = next;
            }
        }

        // Failure labels are touched only when the cache holds at least one status.
        SkillCheckStatus[] statuses = this.getPresenter().getBillCache().statuses;
        if (statuses != null && statuses.length != 0) {
            // type 9: ability pictures
            SkillCheckStatus[] picStatuses = this.getPresenter().getBillCache().statuses;
            SkillCheckStatus picStatus = null;
            // Only the first status of each type is used.
            for (SkillCheckStatus status : picStatuses) {
                if (status.type == 9) {
                    picStatus = status;
                    break;
                }
            }

            // A matching status whose status value is 3 makes the label visible with its reason
            // text; any other value leaves the label unchanged.
            if (picStatus != null && picStatus.status == 3) {
                TextView failView = (TextView) this._$_findCachedViewById(R.id.tvSkillPicShowFail);
                failView.setVisibility(View.VISIBLE);
                failView = (TextView) this._$_findCachedViewById(R.id.tvSkillPicShowFail);
                failView.setText((CharSequence) picStatus.reason);
            }

            // type 4: voice introduction
            SkillCheckStatus[] soundStatuses = this.getPresenter().getBillCache().statuses;
            SkillCheckStatus soundStatus = null;
            for (SkillCheckStatus status : soundStatuses) {
                if (status.type == 4) {
                    soundStatus = status;
                    break;
                }
            }

            if (soundStatus != null && soundStatus.status == 3) {
                TextView failView = (TextView) this._$_findCachedViewById(R.id.tvSkillSoundShowFail);
                failView.setVisibility(View.VISIBLE);
                failView = (TextView) this._$_findCachedViewById(R.id.tvSkillSoundShowFail);
                failView.setText((CharSequence) soundStatus.reason);
            }

            // type 3: text introduction
            SkillCheckStatus[] introduceStatuses = this.getPresenter().getBillCache().statuses;
            for (SkillCheckStatus status : introduceStatuses) {
                if (status.type == 3) {
                    introduceStatus = status;
                    break;
                }
            }

            if (introduceStatus != null && introduceStatus.status == 3) {
                TextView failView = (TextView) this._$_findCachedViewById(R.id.tvSkillIntroduceFail);
                failView.setVisibility(View.VISIBLE);
                failView = (TextView) this._$_findCachedViewById(R.id.tvSkillIntroduceFail);
                failView.setText((CharSequence) introduceStatus.reason);
            }
        }
    }

    /**
     * Loads the cached introduction, with null becoming empty, into introduceText and the EditText
     * and puts the cursor at the end. textChangeEnabled is cleared first so the watcher skips this
     * setText. Nothing happens without a cached detail.
     */
    @Override
    public void refreshIntroduce() {
        SkillCheckDetail detail = this.getPresenter().getBillCache().detail;
        if (detail != null) {
            String introduce = detail.introduce;
            String text = introduce;
            if (introduce == null) {
                text = "";
            }

            this.introduceText = text;
            this.textChangeEnabled = false;
            ((EditText) this._$_findCachedViewById(R.id.etSkillIntroduce)).setText((CharSequence) this.introduceText);
            ((EditText) this._$_findCachedViewById(R.id.etSkillIntroduce)).setSelection(this.introduceText.length());
        }

    }

    /**
     * The array is built on first access, which needs the content view in place because the views
     * are found by id then and kept.
     */
    private final GlideImageView[] getStrengthImageViews() {
        return (GlideImageView[]) this.strengthImageViews$delegate.getValue();
    }

    private final ImageView[] getAddPhotoViews() {
        return (ImageView[]) this.addPhotoViews$delegate.getValue();
    }

    private final ImageView[] getDeleteImageViews() {
        return (ImageView[]) this.deleteImageViews$delegate.getValue();
    }

    @Override
    public void _$_clearFindViewByIdCache() {
        if (this._$_findViewCache != null) {
            this._$_findViewCache.clear();
        }

    }

    /**
     * Looks each id up once and caches the view; a null result is stored too, but because it reads
     * as absent it is looked up again on the next call.
     */
    @Override
    public View _$_findCachedViewById(int id) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }

        View view = (View) this._$_findViewCache.get(id);
        if (view == null) {
            view = this.findViewById(id);
            this._$_findViewCache.put(id, view);
        }

        return view;
    }

    /**
     * Static helpers that let other classes in the package reach this activity's private members;
     * ClearPhotoClickListener uses the add-photo one.
     */
    public static final void access$saveIntroduce(OrderSkillCertificationStepTwoActivity $this) {
        $this.saveIntroduce();
    }

    public static final void access$setIntroduceText$p(OrderSkillCertificationStepTwoActivity $this, String text) {
        $this.introduceText = text;
    }

    public static final void access$setTextChangeEnabled$p(OrderSkillCertificationStepTwoActivity $this, boolean enabled) {
        $this.textChangeEnabled = enabled;
    }

    public static final String access$getIntroduceText$p(OrderSkillCertificationStepTwoActivity $this) {
        return $this.introduceText;
    }

    public static final void access$showPickedPhoto(OrderSkillCertificationStepTwoActivity $this, String path) {
        $this.showPickedPhoto(path);
    }

    public static final void access$showPhotoDialog(OrderSkillCertificationStepTwoActivity $this) {
        $this.showPhotoDialog();
    }

    public static final ImageView[] access$getAddPhotoViews$p(OrderSkillCertificationStepTwoActivity $this) {
        return $this.getAddPhotoViews();
    }

    public static final boolean access$getTextChangeEnabled$p(OrderSkillCertificationStepTwoActivity $this) {
        return $this.textChangeEnabled;
    }

    /**
     * Runs before any view exists, which is why the three view arrays are lazy and defer
     * findViewById until first use.
     */
    public OrderSkillCertificationStepTwoActivity() {
        this.photoDialog = new PhotoPickerDialog();
        this.strengthImageViews$delegate = LazyKt.lazy(new Function0<GlideImageView[]>() {
            @Override
            public final GlideImageView[] invoke() {
                return new GlideImageView[]{(GlideImageView) OrderSkillCertificationStepTwoActivity.this._$_findCachedViewById(R.id.ivStrengthImg1), (GlideImageView) OrderSkillCertificationStepTwoActivity.this._$_findCachedViewById(R.id.ivStrengthImg2), (GlideImageView) OrderSkillCertificationStepTwoActivity.this._$_findCachedViewById(R.id.ivStrengthImg3)};
            }
        });
        this.addPhotoViews$delegate = LazyKt.lazy(new Function0<ImageView[]>() {
            @Override
            public final ImageView[] invoke() {
                return new ImageView[]{(ImageView) OrderSkillCertificationStepTwoActivity.this._$_findCachedViewById(R.id.ivAddPhoto1), (ImageView) OrderSkillCertificationStepTwoActivity.this._$_findCachedViewById(R.id.ivAddPhoto2), (ImageView) OrderSkillCertificationStepTwoActivity.this._$_findCachedViewById(R.id.ivAddPhoto3)};
            }
        });
        this.deleteImageViews$delegate = LazyKt.lazy(new Function0<ImageView[]>() {
            @Override
            public final ImageView[] invoke() {
                return new ImageView[]{(ImageView) OrderSkillCertificationStepTwoActivity.this._$_findCachedViewById(R.id.deleteImage1), (ImageView) OrderSkillCertificationStepTwoActivity.this._$_findCachedViewById(R.id.deleteImage2), (ImageView) OrderSkillCertificationStepTwoActivity.this._$_findCachedViewById(R.id.deleteImage3)};
            }
        });
        // The watcher starts enabled so the first user edit is checked, and introduceText starts
        // empty so length() and setSelection have a string before any edit.
        this.textChangeEnabled = true;
        this.introduceText = "";
    }
}
