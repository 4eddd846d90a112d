/*
 * Shows a full-screen gift notice card between a sender and a receiver. It is built from route
 * extras injected into the public fields and from the notice template of the gift with id giftId.
 * setView fills in the avatars, the card image, the colored texts, a title with clickable names
 * and the send time; tapping the card background closes the screen. Save and share both call the
 * presenter's saveCard with a bitmap of the card layout. The isSaving, isSaved, saveRequested and
 * shareRequested flags coordinate the two actions, and the presenter's onSaveFinished callback
 * reports the result of a pending save and carries out a pending share.
 */
package com.vellara.app.gift.notice.card;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.garradex.miya.service.app.PathData;
import com.garradex.miya.service.gift.IGiftService;
import com.garradex.miya.service.gift.data.GiftsBean;
import com.dalsarel.image.api.ImageLoaderFactory;
import com.dalsarel.util.TimeFormatter;
import com.vellara.app.common.color.ColorUtil;
import com.vellara.app.glide.GlideImageView;
import com.vellara.app.room.event.RoomEvents;
import com.vellara.app.share.ShareController;
import com.vellara.skin.R;
import com.talrelin.miya.lib.qigsaw.activity.SplitSupportMVPActivity;
import com.dalvenix.core.CoreEventBus;
import com.dalvenix.core.crash.CrashProxy;
import com.dalvenix.core.service.ServiceLocator2;
import com.dalvenix.core.ui.ToastUtils;
import com.dalvenix.core.ui.mvp.MvpPresenter;
import com.dalvenix.core.util.ClickFilter;

import app.proto.GiftProto.NoticeTemplate;

import java.util.HashMap;

@Route(path = "/gift/noticeCardActivity")
public final class NoticeCardActivity extends SplitSupportMVPActivity<NoticeCardView, NoticeCardPresenter>
        implements NoticeCardView {

    @BindView(com.vellara.app.gift.R.id.gift_notice_card_rl)
    public RelativeLayout mCardBackgroundRl;
    @BindView(com.vellara.app.gift.R.id.gift_card_sender_iv)
    public GlideImageView mSenderIv;
    @BindView(com.vellara.app.gift.R.id.gift_card_receiver_iv)
    public GlideImageView mReceiverIv;
    @BindView(com.vellara.app.gift.R.id.gift_notice_blur_bg_iv)
    public ImageView mBlurBackgroundIv;
    @BindView(com.vellara.app.gift.R.id.gift_card_save_iv)
    public ImageView mSaveIv;
    @BindView(com.vellara.app.gift.R.id.gift_card_title_tv)
    public TextView mCardTitleTv;
    @BindView(com.vellara.app.gift.R.id.gift_card_location_label_tv)
    public TextView mLocationLabelTv;
    @BindView(com.vellara.app.gift.R.id.gift_card_location_tv)
    public TextView mRoomNameTv;
    @BindView(com.vellara.app.gift.R.id.gift_card_date_label_tv)
    public TextView mDateLabelTv;
    @BindView(com.vellara.app.gift.R.id.gift_card_date_tv)
    public TextView mDateTv;
    @BindView(com.vellara.app.gift.R.id.gift_card_content_tv)
    public TextView mNoticeContentTv;
    @BindView(com.vellara.app.gift.R.id.gift_notice_mask_bg_view)
    public View mMaskView;

    @BindView(com.vellara.app.gift.R.id.gift_card_share_iv)
    public View gift_card_share_iv;

    /**
     * These fields are public and boxed so the route injector can assign them; a missing string
     * extra leaves its field null.
     */
    public Integer giftId = 0;
    public String fromName = "";
    public String toName = "";
    public Long fromId = 0L;
    public Long toId = 0L;
    public String fromIcon = "";
    public String toIcon = "";

    public Long fromId2 = 0L;
    public Long toId2 = 0L;
    public String noticeContent = "";
    public String roomName = "";
    public Long sendTime = 0L;

    /**
     * isSaving is true while a presenter save is running, and isSaved holds the last save's
     * result. saveRequested and shareRequested record which button is waiting for onSaveFinished.
     */
    private boolean isSaved;
    private boolean isSaving;
    private boolean shareRequested;
    private boolean saveRequested;

    /**
     * Set by onSaveFinished and handed to the share sheet.
     */
    private String savePath = "";

    private HashMap viewCache;

    /**
     * One filter is shared by the four tap handlers, and a tap is ignored whenever isFastClick
     * returns true.
     */
    private ClickFilter throttler = new ClickFilter();

    public final void setMMaskView(View mMaskView) {
        this.mMaskView = mMaskView;
    }

    public final void setGift_card_share_iv(View gift_card_share_iv) {
        this.gift_card_share_iv = gift_card_share_iv;
    }

    @Override
    public MvpPresenter createPresenter() {
        return newPresenter();
    }

    protected NoticeCardPresenter newPresenter() {
        return new NoticeCardPresenter();
    }

    protected int getContentViewId() {
        return com.vellara.app.gift.R.layout.gift_activity_notice_card;
    }

    @Override
    public void findView() {
        ButterKnife.bind(this);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void setView() {
        // A null giftId looks up id 0. If the gift or its template is missing, the avatars,
        // colors, title and notice text are skipped, but the date and the room name are still set.
        final GiftsBean giftBean = ServiceLocator2.get(IGiftService.class).getIdGiftBean(giftId != null ? giftId : 0);
        if (giftBean != null) {
            final NoticeTemplate noticeData = giftBean.getNoticeData();
            if (noticeData != null) {
                mSenderIv.setPlaceholder(R.drawable.skin_ic_default_round_dark_placeholder)
                        .with((FragmentActivity) this)
                        .load(fromIcon);
                mReceiverIv.setPlaceholder(R.drawable.skin_ic_default_round_dark_placeholder)
                        .with((FragmentActivity) this)
                        .load(toIcon);
                ImageLoaderFactory.getInstance().loadUrl(mSaveIv, PathData.getCdnImagePath(noticeData.cardImage));
                // The colors are applied before the title is built; the title then sets its own
                // span colors on top.
                applyTextColors(noticeData);
                buildCardTitle(noticeData);
                showNoticeText();
            }
        }
        if (sendTime != null) {
            // The time is unboxed once and formatted twice, giving the date, a space, and then the
            // time.
            long sendTime = this.sendTime;
            mDateTv.setText(TimeFormatter.format(sendTime, "yyyy-MM-dd") + " " + TimeFormatter.format(sendTime, "HH:mm:ss"));
        }

        // The room name is also set by showNoticeText; this line covers the case where no template
        // was found.
        mRoomNameTv.setText(roomName);
    }

    @OnClick(com.vellara.app.gift.R.id.gift_card_save_iv)
    public void onSaveCard() {
        // A save tap has three cases: while a save runs it only shows the saving toast; when idle
        // and not yet saved it starts a save; when already saved it shows the success toast and
        // does not save again. saveRequested is set in every case, so a running save still reports
        // its result.
        if (throttler.isFastClick(7724)) {
            return;
        }
        saveRequested = true;
        if (isSaving) {
            ToastUtils.show3(getString(R.string.gift_card_saving));
        }

        if (!isSaving && !isSaved) {
            ToastUtils.show3(getString(R.string.gift_card_saving));
            isSaving = true;
            // isSaving is set before the call, so further taps cannot start a second save. The
            // bitmap is taken at the moment of the tap.
            getPresenter().saveCard(captureCard());
        }

        if (isSaved) {
            ToastUtils.show3(getString(R.string.gift_card_save_success));
        }
    }

    @OnClick(com.vellara.app.gift.R.id.gift_card_share_iv)
    public void onShareCard() {
        if (throttler.isFastClick(7726)) {
            return;
        }

        // If a save is already running, shareRequested makes onSaveFinished share once it has
        // saved the card.
        shareRequested = true;
        // If the card is saved it is shared at once. If it is neither saved nor saving, a save
        // starts and onSaveFinished shares the card once it has been written.
        if (isSaved) {
            shareCard();
        } else if (!isSaved && !isSaving) {
            isSaving = true;
            getPresenter().saveCard(captureCard());
        }
    }


    @OnClick(com.vellara.app.gift.R.id.gift_card_sender_iv)
    public void onShowSenderPlayerCard() {
        if (throttler.isFastClick(7725)) {
            return;
        }
        // Only null is skipped here, so the default id 0 is still posted, unlike in PlayerSpan,
        // which requires a positive id.
        if (fromId != null) {
            CoreEventBus.post(new RoomEvents.UserCardEvent(fromId, false));
        }
    }

    @OnClick(com.vellara.app.gift.R.id.gift_notice_card_rl)
    public void onCardClick() {
        finish();
    }


    @OnClick(com.vellara.app.gift.R.id.gift_card_receiver_iv)
    public void onShowReceiverPlayerCard() {
        if (throttler.isFastClick(7723)) {
            return;
        }
        if (toId != null) {
            CoreEventBus.post(new RoomEvents.UserCardEvent(toId, false));
        }
    }

    @Override
    public void setListener() {

    }

    @Override
    public void onSaveFinished(boolean isSavedSuccess, String savePath) {
        // isSaved takes the success flag, so after a failed save the next tap tries again.
        // savePath is stored even when the save fails.
        isSaved = isSavedSuccess;
        this.savePath = savePath;
        isSaving = false;
        // The toast is shown only when a save tap is waiting; a save started by share alone shows
        // no result toast.
        if (saveRequested) {
            if (isSavedSuccess) {
                ToastUtils.show3(getString(R.string.gift_card_save_success));
            } else {
                ToastUtils.show3(getString(R.string.gift_card_save_failure));
            }
            saveRequested = false;
        }

        if (shareRequested) {
            if (isSavedSuccess) {
                shareCard();
            }
            // The share flag is cleared even when the save fails, so a later save does not trigger
            // an unrequested share.
            shareRequested = false;
        }
    }

    @Override
    public int getGiftId() {
        // Uses the same null-to-0 rule as the lookup in setView.
        return giftId != null ? giftId : 0;
    }

    private void applyTextColors(final NoticeTemplate noticeData) {
        // One color, parsed from the template's textColor with R.color.COLOR_T6 as the fallback,
        // is applied to all six text views.
        int color = ColorUtil.parseColorOr(noticeData.textColor, R.color.COLOR_T6);
        mNoticeContentTv.setTextColor(color);
        mLocationLabelTv.setTextColor(color);
        mRoomNameTv.setTextColor(color);
        mDateLabelTv.setTextColor(color);
        mDateTv.setTextColor(color);
        mCardTitleTv.setTextColor(color);
    }

    private void showNoticeText() {
        mNoticeContentTv.setText(noticeContent);
        mRoomNameTv.setText(roomName);
    }

    private ShareController shareHelper;

    /**
     * The controller is created once and reused. It shares the file written by the last save.
     */
    private void shareCard() {
        getPresenter().onShare();
        if (shareHelper == null) {
            // The controller is created on the first share and reused after that.
            shareHelper = new ShareController(this);
        }
        shareHelper.showTextShareSheet(savePath);
    }

    private void buildCardTitle(final NoticeTemplate noticeData) {
        // The title is the template's contentPrefix with placeholders replaced. The id
        // placeholders are filled first, so the name indices taken below already reflect those
        // lengths.
        int spanColor = ColorUtil.parseColorOr(noticeData.nameColor, R.color.color_6152ff);
        String content = noticeData.contentPrefix;

        /* 替换 name */
        content = content.replace("%from_id", String.valueOf(fromId != null ? fromId : 0L));
        content = content.replace("%to_id", String.valueOf(toId != null ? toId : 0L));
        int dressFromIndex = content.indexOf("%from_name");

        if (dressFromIndex != -1) {
            content = content.replace("%from_name", fromName != null ? fromName : "");
        }

        int dressToIndex = content.indexOf("%to_name");
        if (dressToIndex != -1) {
            content = content.replace("%to_name", toName != null ? toName : "");
            // The from-index was taken before %to_name was replaced, so it shifts when it lies
            // after that placeholder. For "%to_name sent %from_name" with the names "Al" and "Bo",
            // the from-index is 14 in "%to_name sent Al"; after the replacement it becomes 14 + 2
            // - 8 = 8, the start of "Al" in "Bo sent Al". Only the first occurrence of each name
            // gets a span.
            if (dressFromIndex > dressToIndex) {
                dressFromIndex += (toName != null ? toName : "").length() - "%to_name".length();
            }
        }

        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(content);

        /* 设置点击查看名片监听 */
        if (dressFromIndex != -1) {
            // Each span covers the inserted name, from its index to its index plus the name's
            // length; an empty name gives an empty span.
            setClickSpan(spannableStringBuilder, fromId != null ? fromId : 0L, spanColor,
                    dressFromIndex, dressFromIndex + (fromName != null ? fromName : "").length());
        }
        if (dressToIndex != -1) {

            setClickSpan(spannableStringBuilder, toId != null ? toId : 0L, spanColor,
                    dressToIndex, dressToIndex + (toName != null ? toName : "").length());
        }

        // A transparent highlight hides the tap flash, and LinkMovementMethod is needed for the
        // ClickableSpans to receive taps.
        mCardTitleTv.setHighlightColor(Color.TRANSPARENT);
        mCardTitleTv.setMovementMethod(new LinkMovementMethod());
        mCardTitleTv.setText(spannableStringBuilder);
    }

    private void setClickSpan(final SpannableStringBuilder spannableStringBuilder,
                              long uuid,
                              int colorInt,
                              int start,
                              int end) {
        // setSpan throws on an invalid range; the error is reported and the title is still shown
        // without that span.
        try {
            spannableStringBuilder.setSpan(new PlayerSpan(uuid, colorInt), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        } catch (Exception e) {
            e.printStackTrace();
            CrashProxy.postCatchedException(e);
        }

    }

    private Bitmap captureCard() {
        // Returns the layout's drawing-cache bitmap; the cache stays enabled afterwards.
        mCardBackgroundRl.setDrawingCacheEnabled(true);
        return mCardBackgroundRl.getDrawingCache();
    }

    /**
     * Caches views by id, creating the map lazily. A stored null reads as absent, so a missing
     * view is looked up again on every call.
     */
    public View _$_findCachedViewById(int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(i));
        if (view == null) {
            view = findViewById(i);
            this.viewCache.put(Integer.valueOf(i), view);
        }
        return view;
    }

    public void _$_clearFindViewByIdCache() {
        if (this.viewCache != null) {
            this.viewCache.clear();
        }
    }
}
