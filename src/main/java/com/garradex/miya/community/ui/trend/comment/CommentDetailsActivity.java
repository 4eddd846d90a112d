/*
 * Shows one trend comment and lets the user reply to it or to replies inside it. Fields filled
 * from the launch extras give createPresenter its trend id and give setView the comment to decode
 * into the header and into the CommentView. setListener wires the input's focus handling, its
 * length cap, the touch mask and pull-to-refresh. Sends go through the presenter with
 * mWillSendCommentId, which showReplyView retargets and hideReplyInputBg resets to the viewed
 * comment; replyCommentSuccess, replyCommentFailure and reduceCommentCount then update the count
 * and the input.
 */
package com.garradex.miya.community.ui.trend.comment;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.garradex.miya.community.R;
import com.garradex.miya.community.event.CommunityEvent;
import com.garradex.miya.service.app.PathData;
import com.garradex.miya.service.user.IUserService;
import com.lansabex.utils.ActivityStatusBar;
import com.dalsarel.image.api.ImageLoader;
import com.dalsarel.image.api.ImageLoaderFactory;
import com.dalsarel.util.TimeFormatter;
import com.vellara.app.common.color.KeyboardUtil;
import com.vellara.app.common.color.TextLengthUtil;
import com.vellara.app.room.event.RoomEvents;
import com.vellara.app.widgets.refresh.RefreshHeaderView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.talrelin.miya.lib.qigsaw.activity.SplitSupportMVPActivity;
import com.dalvenix.core.CoreEventBus;
import com.dalvenix.core.service.SC;
import com.dalvenix.core.ui.ToastUtils;
import com.dalvenix.core.util.ClickFilter;
import com.dalvenix.core.util.DensityUtil;

import com.google.protobuf.nano.InvalidProtocolBufferNanoException;

import proto.community.CommunityMsgProto;

@Route(path = "/ui/trend/CommentDetailsActivity")
public final class CommentDetailsActivity extends SplitSupportMVPActivity<ICommentDetailsView, CommentDetailsPresenter> implements ICommentDetailsView {

    @BindView(com.vellara.app.R.id.txtTitle)
    public TextView mTitleTv;
    @BindView(R.id.trend_comment_send_tv)
    public TextView mSendTv;
    @BindView(R.id.trend_comment_et)
    public EditText mReplyEt;
    @BindView(R.id.trend_comment_head_iv)
    public ImageView mCommentHeadIv;
    @BindView(R.id.comment_reply_title_tv)
    public TextView mCommentReplyTv;
    @BindView(R.id.comment_player_head_iv)
    public ImageView mPlayerHeaderIv;
    @BindView(R.id.comment_player_name_tv)
    public TextView mPlayerNameTv;
    @BindView(R.id.comment_player_sex_iv)
    public ImageView mPlayerSexIv;
    @BindView(R.id.comment_content_tv)
    public TextView mContent;
    @BindView(R.id.comment_time_tv)
    public TextView mTimeTv;
    @BindView(R.id.trend_comment_view)
    public CommentView mComment;
    @BindView(R.id.trend_comment_item_view)
    public View mCommentHeadView;
    @BindView(R.id.trend_reply_mask_fl)
    public FrameLayout mReplyMaskFl;
    @BindView(R.id.trend_comment_refresh_ll)
    public SmartRefreshLayout mRefreshLl;

    /**
     * These are public so the injector can write them directly; if an extra is missing, the id
     * stays at its current value, 0 for a new instance.
     */
    public long mTrendId;
    public int mCommentId;
    /**
     * Encoded TrendComment protobuf; setView decodes it.
     */
    public byte[] mCommentByteArray;
    /**
     * Author nickname of the viewed comment, restored into the hint each time the input closes;
     * stays empty if the comment has no user.
     */
    private String mCommentNickname = "";
    /**
     * Comment id the next send replies to: set to mCommentId in setView, changed by showReplyView,
     * reset by hideReplyInputBg.
     */
    private int mWillSendCommentId;
    private final ClickFilter mLimitClickUtils = new ClickFilter();

    public final CommentView getMComment() {
        return mComment;
    }

    public final void setMComment(CommentView mComment) {
        this.mComment = mComment;
    }

    public final TextView getMTitleTv() {
        return mTitleTv;
    }

    public final void setMTitleTv(TextView mTitleTv) {
        this.mTitleTv = mTitleTv;
    }

    public final ImageView getMPlayerHeaderIv() {
        return mPlayerHeaderIv;
    }

    public final void setMPlayerHeaderIv(ImageView mPlayerHeaderIv) {
        this.mPlayerHeaderIv = mPlayerHeaderIv;
    }

    public final TextView getMPlayerNameTv() {
        return mPlayerNameTv;
    }

    public final void setMPlayerNameTv(TextView mPlayerNameTv) {
        this.mPlayerNameTv = mPlayerNameTv;
    }

    public final ImageView getMPlayerSexIv() {
        return mPlayerSexIv;
    }

    public final void setMPlayerSexIv(ImageView mPlayerSexIv) {
        this.mPlayerSexIv = mPlayerSexIv;
    }

    public final TextView getMContent() {
        return mContent;
    }

    public final void setMContent(TextView mContent) {
        this.mContent = mContent;
    }

    public final TextView getMTimeTv() {
        return mTimeTv;
    }

    public final void setMTimeTv(TextView mTimeTv) {
        this.mTimeTv = mTimeTv;
    }

    public final TextView getMCommentReplyTv() {
        return mCommentReplyTv;
    }

    public final void setMCommentReplyTv(TextView mCommentReplyTv) {
        this.mCommentReplyTv = mCommentReplyTv;
    }

    public final ImageView getMCommentHeadIv() {
        return mCommentHeadIv;
    }

    public final void setMCommentHeadIv(ImageView mCommentHeadIv) {
        this.mCommentHeadIv = mCommentHeadIv;
    }

    public final EditText getMReplyEt() {
        return mReplyEt;
    }

    public final void setMReplyEt(EditText mReplyEt) {
        this.mReplyEt = mReplyEt;
    }

    public final TextView getMSendTv() {
        return mSendTv;
    }

    public final void setMSendTv(TextView mSendTv) {
        this.mSendTv = mSendTv;
    }

    public final View getMCommentHeadView() {
        return mCommentHeadView;
    }

    public final void setMCommentHeadView(View mCommentHeadView) {
        this.mCommentHeadView = mCommentHeadView;
    }

    public final FrameLayout getMReplyMaskFl() {
        return mReplyMaskFl;
    }

    public final void setMReplyMaskFl(FrameLayout mReplyMaskFl) {
        this.mReplyMaskFl = mReplyMaskFl;
    }

    public final SmartRefreshLayout getMRefreshLl() {
        return mRefreshLl;
    }

    public final void setMRefreshLl(SmartRefreshLayout mRefreshLl) {
        this.mRefreshLl = mRefreshLl;
    }

    @Override
    protected CommentDetailsPresenter createPresenter() {
        // The presenter gets mTrendId once, so the field must already be filled when this runs.
        return new CommentDetailsPresenter(mTrendId);
    }

    protected int getContentViewId() {
        return R.layout.community_activity_trend_comment_details;
    }

    @Override
    public void findView() {
        ActivityStatusBar.setDrakStatusBar(this);
        ButterKnife.bind(this);
    }

    @Override
    public void setView() {
        // By default a reply targets the viewed comment itself.
        mWillSendCommentId = mCommentId;
        mCommentReplyTv.setVisibility(View.INVISIBLE);
        // Adds 10dp above and below the header, converted to pixels for this screen's density.
        mCommentHeadView.setPadding(0, DensityUtil.dip2px(this, 10f), 0, DensityUtil.dip2px(this, 10f));
        mTitleTv.setText(getString(com.vellara.skin.R.string.trend_comment_details_title));
        ImageLoader imageLoader = ImageLoaderFactory.getInstance();
        // Shows the signed-in user's own avatar next to the input, with a placeholder until it
        // loads.
        imageLoader.loadImage(mCommentHeadIv,
                PathData.getHeadImgUrl(SC.get(IUserService.class).getUserSession().getMasterProfile().getIcon(), 0),
                com.vellara.skin.R.drawable.skin_ic_default_round_dark_placeholder);

        if (mCommentByteArray != null) {
            CommunityMsgProto.TrendComment commentDetail;
            try {
                // A malformed payload is rethrown unchecked, so it propagates out of setView
                // instead of leaving a half-filled header.
                commentDetail = CommunityMsgProto.TrendComment.parseFrom(mCommentByteArray);
            } catch (InvalidProtocolBufferNanoException e) {
                throw new RuntimeException(e);
            }
            CommunityMsgProto.TrendLikeUser user = commentDetail.user;
            if (user != null) {
                ImageLoader imageLoader2 = ImageLoaderFactory.getInstance();
                imageLoader2.loadImage(mPlayerHeaderIv, PathData.getHeadImgUrl(user.icon, 0),
                        com.vellara.skin.R.drawable.skin_ic_default_round_dark_placeholder);
                // Tapping the author's avatar posts a user-card event carrying the author's uid.
                mPlayerHeaderIv.setOnClickListener(view -> CoreEventBus.post(new RoomEvents.UserCardEvent(user.uid, false)));
                mPlayerNameTv.setText(user.nickname);
                // Only 1 selects the boy icon; any other value, including 0, shows the girl icon.
                if (user.sex == 1) {
                    mPlayerSexIv.setImageResource(com.vellara.skin.R.drawable.skin_ic_dark_boy);
                } else {
                    mPlayerSexIv.setImageResource(com.vellara.skin.R.drawable.skin_ic_dark_girl);
                }
                mCommentNickname = user.nickname;
                mReplyEt.setHint(getString(com.vellara.skin.R.string.trend_comment_reply_input_hint, user.nickname));
            }
            mContent.setText(commentDetail.content);
            mTimeTv.setText(TimeFormatter.format(commentDetail.createTime));
            // A missing stat gives a count of 0 and a missing user gives uid 0, so the CommentView
            // always receives values.
            mComment.initData(mTrendId, mCommentId, commentDetail.stat != null ? commentDetail.stat.commentCount : 0,
                    commentDetail.user != null ? commentDetail.user.uid : 0L);
        }
        mRefreshLl.setRefreshHeader(new RefreshHeaderView(this).setDarkTheme(true));
    }

    @Override
    public void setListener() {
        // Focus shows the send button and mask; losing focus hides them and also clears the input
        // and resets the reply target.
        mReplyEt.setOnFocusChangeListener((view, hasFocus) -> {
            if (hasFocus) {
                showReplyInputBg();
            } else {
                hideReplyInputBg();
            }
        });

        mReplyEt.addTextChangedListener(new TextWatcher() {
            // Shadows the activity's mComment view field; holds the last accepted trimmed text.
            private String mComment = "";

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Empty text resets the saved value, so an over-long paste after a clear reverts
                // to empty.
                if (!TextUtils.isEmpty(mReplyEt.getText())) {
                    String trim = s.toString().trim();
                    // Input longer than the limit is reverted to the last accepted text
                    if (TextLengthUtil.getTextLength(trim) > 120f) {
                        // setText re-enters this watcher with the saved text, which passes the
                        // check and is stored again. Because the saved text is trimmed, spaces at
                        // either end are lost, e.g. an accepted "hi " reverts as "hi" with the
                        // cursor at 2.
                        mReplyEt.setText(mComment);
                        mReplyEt.setSelection(mComment.length());
                    } else {
                        mComment = trim;
                    }
                } else {
                    mComment = "";
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // The mask consumes every touch, so views under it get none while it is shown; on
        // finger-up with the input focused it hides the keyboard, and clearing focus triggers the
        // focus listener's hide path.
        mReplyMaskFl.setOnTouchListener((view, event) -> {
            if (event.getAction() == MotionEvent.ACTION_UP && mReplyEt.hasFocus()) {
                KeyboardUtil.setKeyboardVisible(mReplyEt, false);
                mReplyEt.clearFocus();
            }
            return true;
        });
        mRefreshLl.setOnMultiPurposeListener(new com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener() {
            @Override
            public void onRefresh(com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                // Refreshing only posts a RefreshCommentEvent for this trend and comment on the
                // event bus.
                CoreEventBus.post(new CommunityEvent.RefreshCommentEvent(mTrendId, mCommentId));
            }
        });
    }

    @BindView(com.vellara.app.R.id.btnBack)
    public View btnBack;

    public final View getBtnBack() {
        return btnBack;
    }

    public final void setBtnBack(View btnBack) {
        this.btnBack = btnBack;
    }

    @OnClick(com.vellara.app.R.id.btnBack)
    public void onBack() {
        onBackPressed();
    }

    @OnClick(R.id.trend_comment_send_tv)
    public void onCommentSend() {
        // Taps rejected by the click filter are dropped before any other check.
        if (mLimitClickUtils.isFiltered(8400, 500)) {
            return;
        }
        // Whitespace-only input shows a prompt and sends nothing; otherwise the untrimmed text is
        // sent, addressed to mWillSendCommentId.
        if (TextUtils.isEmpty(kotlin.text.StringsKt.trim(mReplyEt.getText()))) {
            ToastUtils.show(getString(com.vellara.skin.R.string.trend_comment_no_input_prompt));
            return;
        }
        getPresenter().onSendComment(mReplyEt.getText().toString(), mWillSendCommentId);
    }

    @Override
    public void showReplyView(int commentId, String willReplyPlayerName) {
        // Retargets the next send to the given comment and names its author in the hint;
        // requesting focus fires the focus listener, which shows the send button and mask.
        mWillSendCommentId = commentId;
        mReplyEt.setHint(getString(com.vellara.skin.R.string.trend_comment_reply_input_hint, willReplyPlayerName));
        mReplyEt.requestFocus();
        KeyboardUtil.setKeyboardVisible(mReplyEt, true);
    }

    @Override
    public void replyCommentSuccess() {
        // Input is cleared and the target reset only when the input still has focus; if focus was
        // already lost, the focus listener has done that.
        mComment.addCommentCount();
        if (mReplyEt.hasFocus()) {
            KeyboardUtil.setKeyboardVisible(mReplyEt, false);
            mReplyEt.clearFocus();
            hideReplyInputBg();
        }
    }

    @Override
    public void replyCommentFailure(String string) {
        // Puts the given text back into the input with the cursor at its end; the text watcher
        // still applies the length cap to it.
        mReplyEt.setText(string);
        mReplyEt.setSelection(mReplyEt.getText().length());
    }

    @Override
    public void reduceCommentCount() {
        // The count lives in the CommentView, so the decrement is passed straight to it.
        mComment.reduceCommentCount();
    }

    private void showReplyInputBg() {
        mSendTv.setVisibility(View.VISIBLE);
        mReplyMaskFl.setVisibility(View.VISIBLE);
    }

    private void hideReplyInputBg() {
        // GONE removes the send button and mask from layout, so touches reach the page under the
        // mask again.
        mSendTv.setVisibility(View.GONE);
        mReplyMaskFl.setVisibility(View.GONE);
        // Clearing the text also reaches the watcher, which resets its saved text.
        mReplyEt.setText("");
        // Restores the default hint naming the viewed comment's author, undoing any hint set by
        // showReplyView.
        mReplyEt.setHint(getString(com.vellara.skin.R.string.trend_comment_reply_input_hint, mCommentNickname));
        // Makes the next send target the viewed comment again until showReplyView picks another.
        mWillSendCommentId = mCommentId;
    }
}
