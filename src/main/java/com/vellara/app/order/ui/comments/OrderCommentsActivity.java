/*
 * Screen where a user rates an order with stars, selectable tags and a text comment of at most 50
 * measured units, posted through a presenter built for orderId. When onTagsChanged is called, it
 * fills in the player's avatar, gender, age and name, stores playerId, requests the friend
 * relation and loads tags for the order's skill. Tag loading goes through CommentTagCallback and
 * TagUpdateTask, which reach the adapter via getTagAdapter. Submitting may first follow the player
 * when the focus checkbox is visible and ticked, and the screen closes only when the comment call
 * yields a result.
 */
package com.vellara.app.order.ui.comments;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.garradex.miya.service.app.PathData;
import com.garradex.miya.service.im.IImService;
import com.garradex.miya.service.im.bean.FriendBean;
import com.dalsarel.util.StringUtil;
import com.vellara.app.activitys.webview.XWebViewActivity;
import com.vellara.app.common.FullVerticalRecyclerView;
import com.vellara.app.common.color.TextLengthUtil;
import com.vellara.app.data.SelectWrapBean;
import com.vellara.app.glide.GlideImageView;
import com.vellara.app.im.ChatManager;
import com.vellara.app.order.R;
import com.vellara.app.room.event.RoomEvents;
import com.vellara.app.widgets.ratingbar.ScaleRatingBar;
import com.talrelin.miya.config.AppConfig2;
import com.talrelin.miya.lib.qigsaw.activity.SplitSupportMVPActivity;
import com.dalvenix.core.CoreEventBus;
import com.dalvenix.core.service.SC;
import com.dalvenix.core.ui.ToastUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import app.proto.GoodsProto;
import app.proto.OrderProto;
import proto.nano.CommentProtos;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

/**
 * 评论界面
 */
@Route(path = "/order/comments/OrderCommentsActivity")
public final class OrderCommentsActivity extends SplitSupportMVPActivity<CommentDialogListener, OrderCommentsPresenter> implements CommentDialogListener {

    /**
     * Starts empty and is overwritten by the ARouter injector from the "orderId" extra;
     * newPresenter reads it at call time, so the presenter gets whatever value it holds then.
     */
    @Autowired
    public String orderId = "";
    private CommentTagAdapter mAdapter;
    /**
     * Backing list handed to the adapter when it is built.
     */
    private final List<SelectWrapBean<OrderProto.CommentTag>> mList = new ArrayList<>();
    /**
     * Last accepted comment text, already trimmed; restoreCommentText puts it back when new input
     * goes over the limit.
     */
    private String currCommentText = "";
    /**
     * Zero until onTagsChanged stores the player's id; the submit handler skips the follow step
     * while it is zero.
     */
    private long playerId;
    /**
     * Created lazily by _$_findCachedViewById; maps layout ids to views already looked up.
     */
    private HashMap<Integer, View> viewCache;

    /**
     * Static accessor so TagUpdateTask in the same package can reach the private adapter; returns
     * null before setupTagList has run.
     */
    static CommentTagAdapter getTagAdapter(OrderCommentsActivity activity) {
        return activity.mAdapter;
    }

    protected OrderCommentsPresenter newPresenter() {
        return new OrderCommentsPresenter(orderId);
    }

    protected int getContentViewId() {
        return R.layout.order_comments_layout;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate and relies on the layout being in place by then, since the
        // recycler view is looked up and used without a null check.
        setupTagList();
    }

    @Override
    public void setView() {
        super.setView();
        TextView titleTv = findViewById(com.vellara.app.R.id.txtTitle);
        titleTv.setText(getResources().getString(com.vellara.skin.R.string.order_comment_title));
        TextView mTagTitleTv = (TextView) _$_findCachedViewById(R.id.tagTitleTv);
        if (mTagTitleTv != null) {
            // Shows a count of zero until the adapter's selection listener updates it.
            mTagTitleTv.setText(getString(com.vellara.skin.R.string.order_comment_tag_title, 0));
        }
    }

    @Override
    public void setListener() {
        // 打开网页
        ImageView menu = findViewById(com.vellara.app.R.id.menu_img);
        menu.setOnClickListener(v -> {
            openWebPage();
        });

        // 返回
        ImageView btnBack = findViewById(com.vellara.app.R.id.btnBack);
        btnBack.setOnClickListener((v) -> {
            finish();
        });

        // 点击打开个人信息
        ((GlideImageView) _$_findCachedViewById(R.id.civHead)).setOnClickListener((v) -> {
            OrderProto.OrderMessageInfo info = getPresenter().getOrderDetail();
            // Order detail can still be null, in which case the tap does nothing.
            if (info != null) {
                OrderProto.PlayerInfo playerInfo = info.playerInfo;
                if (playerInfo != null) {
                    CoreEventBus.post(new RoomEvents.UserCardEvent(playerInfo.playerId, false));
                }
            }
        });

        // 评论操作
        ((TextView) _$_findCachedViewById(R.id.subCommentBtn)).setOnClickListener((v) -> {
            // Following needs a known player id and an existing checkbox; hiding the checkbox
            // after the request keeps a second tap from sending it again.
            if (playerId != 0 && _$_findCachedViewById(R.id.focusCb) != null) {
                CheckBox focusCb = (CheckBox) _$_findCachedViewById(R.id.focusCb);
                if (focusCb.getVisibility() == View.VISIBLE && focusCb.isChecked()) {
                    IImService imService = SC.get(IImService.class);
                    imService.getIImBasicMgr().getIFriendShipCtrl().modifyFriendShip(playerId, 1);
                    focusCb.setVisibility(View.GONE);
                }
            }
            if (mPresenter != null) {
                // The rating is cast to long, dropping any fraction, so 4.5 stars sends 4;
                // selected tags are joined by StringUtil.listToString, or null is passed when no
                // adapter exists.
                mPresenter.commentOnOrder(orderId, 0, (long) ((ScaleRatingBar) _$_findCachedViewById(R.id.startView)).getRating(),
                        StringUtil.listToString(mAdapter == null ? null : mAdapter.getSelectedTags()),
                        ((EditText) _$_findCachedViewById(R.id.commentsEt)).getText().toString(),
                        (Function1<CommentProtos.CommentResult, Unit>) it -> {
                            // The screen closes only on a non-null result; otherwise it stays open
                            // with the input intact.
                            if (it != null) {
                                ToastUtils.show3("评论成功");
                                finish();
                            }
                            return Unit.INSTANCE;
                        });
            }
        });

        // 限制输入文字数量
        ((EditText) _$_findCachedViewById(R.id.commentsEt)).addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Works on the trimmed text, so leading and trailing spaces are neither counted
                // nor kept in currCommentText.
                String newContent = kotlin.text.StringsKt.trim((CharSequence) ((EditText) _$_findCachedViewById(R.id.commentsEt)).getText()).toString();
                if (!TextUtils.isEmpty(newContent)) {
                    float descLength = TextLengthUtil.getTextLength(newContent);
                    // Over 50 units the edit is undone: restoreCommentText sets the previous text,
                    // which fires this watcher again with text that fits. Example: text measuring
                    // 48 plus a paste reaching 53 reverts to the 48-unit text.
                    if (descLength > 50) {
                        restoreCommentText();
                    } else {
                        currCommentText = newContent;
                    }
                } else {
                    // Empty or all-blank input resets the accepted text so the counter shows zero.
                    currCommentText = "";
                }
                ((TextView) _$_findCachedViewById(R.id.tvAppealCommentNum)).setText(getString(com.vellara.skin.R.string.order_text_num_limit,
                        TextLengthUtil.getTextLength(currCommentText), 50));
            }
        });

        // 打开个人空间
        ((FrameLayout) _$_findCachedViewById(R.id.flRoomFollow)).setOnClickListener(v -> {
            OrderProto.OrderMessageInfo info = getPresenter().getOrderDetail();
            if (info != null && info.playerInfo != null) {
                // Opens the player's zone with room id and room type both 0.
                ARouter.getInstance().build("/user/zone/MyZoneActivity")
                        .withLong("playerid", info.playerInfo.playerId)
                        .withLong("room_id", 0)
                        .withInt("room_type", 0)
                        .navigation();
            }
        });

        // 聊天
        ((FrameLayout) _$_findCachedViewById(R.id.flChat)).setOnClickListener(v -> {
            OrderProto.OrderMessageInfo orderInfo = getPresenter().getOrderDetail();
            if (orderInfo != null) {
                OrderProto.PlayerInfo playerInfo = orderInfo.playerInfo;
                if (playerInfo != null)
                    openChat(playerInfo.playerId, playerInfo.playerIcon, playerInfo.playerName);
            }
        });
    }

    public final void openChat(long playerId, String playerIcon, String playerName) {
        // Clears ChatManager state before opening the chat.
        ChatManager.getInstance().clear();
        FriendBean.SimpleBean simpleBean = FriendBean.createSimpleBean(playerId, playerIcon, playerName);
        // The player is passed as a FriendBean.SimpleBean under the serializable "FriendBean"
        // extra, with this activity as the navigation context.
        ARouter.getInstance().build("/im/ui/ChatActivity")
                .withSerializable("FriendBean", (Serializable) simpleBean)
                .navigation(this);
    }

    private void openWebPage() {
        // Opens the in-app web view with a title string and the URL from AppConfig2.getAboutUrl.
        startActivity(new Intent(this, XWebViewActivity.class).putExtra("title", getString(com.vellara.skin.R.string.player_about_select_1)).
                putExtra("url", AppConfig2.getAboutUrl()));
    }

    /**
     * Moves the cursor to the end of the restored text so typing continues after it.
     */
    private void restoreCommentText() {
        ((EditText) _$_findCachedViewById(R.id.commentsEt)).setText(currCommentText);
        ((EditText) _$_findCachedViewById(R.id.commentsEt)).setSelection(currCommentText.length());
    }

    private void loadTagsForSkill(String skillId) {
        // Skipped when no presenter exists; the callback carries skillId so TagUpdateTask can pick
        // the tags for that skill.
        if (mPresenter != null) {
            mPresenter.getOrderCommentTagInfo(new CommentTagCallback(this, skillId));
        }
    }

    private void setupTagList() {
        // The adapter starts on the empty mList; tags arrive later through TagUpdateTask.
        mAdapter = new CommentTagAdapter(mList, new CommentTagAdapter.OnSelectionChangedListener() {
            @Override
            public void onSelectionChanged() {
                // mAdapter is read when the listener fires, by which time the field has been
                // assigned.
                ArrayList<String> tagSelList = mAdapter != null ? mAdapter.getSelectedTags() : null;
                // Both branches put the selected count into the title; no selection or a missing
                // adapter shows 0.
                if (tagSelList == null || tagSelList.isEmpty()) {
                    TextView tagTitleTv = (TextView) _$_findCachedViewById(R.id.tagTitleTv);
                    if (tagTitleTv != null) {
                        tagTitleTv.setText(getString(com.vellara.skin.R.string.order_comment_tag_title, 0));
                    }
                } else {
                    TextView tagTitleTv = (TextView) _$_findCachedViewById(R.id.tagTitleTv);
                    if (tagTitleTv != null) {
                        int size = tagSelList.size();
                        tagTitleTv.setText(getString(com.vellara.skin.R.string.order_comment_tag_title, size));
                    }
                }
            }
        });
        ((FullVerticalRecyclerView) _$_findCachedViewById(R.id.tagRecyclerView))
                .setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        ((FullVerticalRecyclerView) _$_findCachedViewById(R.id.tagRecyclerView)).setAdapter(mAdapter);
    }

    @Override
    public void onTagsChanged() {
        OrderProto.OrderMessageInfo info = getPresenter().getOrderDetail();
        // Nothing is filled in until order detail is available.
        if (null != info) {
            // Menu visibility depends on the order status, so it is refreshed with the detail.
            updateMenuVisibility();
            OrderProto.PlayerInfo playerInfo = info.playerInfo;
            if (null != playerInfo) {
                ((GlideImageView) _$_findCachedViewById(R.id.civHead))
                        .setPlaceholder(com.vellara.skin.R.drawable.skin_ic_default_round_dark_placeholder)
                        .with(this)
                        .load(PathData.getOssCdnUrl(playerInfo.playerIcon));
                // Gender 1 and 2 pick the boy and girl icons and backgrounds; any other value
                // leaves those views as the layout set them.
                if (1 == playerInfo.gender) {
                    ((ImageView) _$_findCachedViewById(R.id.player_sex_iv)).setImageResource(com.vellara.skin.R.drawable.icon_order_gender_boy);
                    ((LinearLayout) _$_findCachedViewById(R.id.player_age_ly)).setBackgroundResource(com.vellara.skin.R.drawable.order_comment_sex_bg_boy);
                } else if (2 == playerInfo.gender) {
                    ((ImageView) _$_findCachedViewById(R.id.player_sex_iv)).setImageResource(com.vellara.skin.R.drawable.icon_order_gender_girl);
                    ((LinearLayout) _$_findCachedViewById(R.id.player_age_ly)).setBackgroundResource(com.vellara.skin.R.drawable.order_comment_sex_bg_girl);
                }
                ((TextView) _$_findCachedViewById(R.id.player_age_status_tv)).setText(String.valueOf(playerInfo.age));
                ((TextView) _$_findCachedViewById(R.id.tvServerName)).setText(playerInfo.playerName);
                // Stored for the submit handler's follow step before the friend relation for this
                // player is requested.
                playerId = playerInfo.playerId;
                getPresenter().requestFriendRelation(playerId);
            }
            // Tags load even when player info is missing, keyed by the skill id as a string.
            loadTagsForSkill(String.valueOf(info.skill.skillId));
        }
    }

    @Override
    public com.dalvenix.core.ui.mvp.BasePresenter<?> createPresenter() {
        return newPresenter();
    }

    @Override
    public void onRelationChanged(GoodsProto.FriendRelationResponse response) {
        // Copies the response's idType array into a list so its first entry can be checked.
        List<app.proto.FriendProto.IdType> list = kotlin.collections.CollectionsKt.listOf(Arrays.copyOf(response.idType, response.idType.length));
        // Only the first entry counts: a type other than 0 or 5 hides the follow checkbox, while
        // an empty list, 0 or 5 shows it pre-ticked, so submitting follows the player unless the
        // user unticks it.
        if (!list.isEmpty() && list.get(0).type != 0 && list.get(0).type != 5) {
            ((CheckBox) _$_findCachedViewById(R.id.focusCb)).setVisibility(View.GONE);
        } else {
            ((CheckBox) _$_findCachedViewById(R.id.focusCb)).setVisibility(View.VISIBLE);
            ((CheckBox) _$_findCachedViewById(R.id.focusCb)).setChecked(true);
        }
    }

    private void updateMenuVisibility() {
        OrderProto.OrderMessageInfo info = getPresenter().getOrderDetail();
        if (info != null) {
            ImageView menu = findViewById(com.vellara.app.R.id.menu_img);
            // The menu shows, with the more icon, only when status is 2; any other status hides
            // it.
            if (info.status == 2) {
                menu.setVisibility(View.VISIBLE);
                menu.setImageDrawable(ContextCompat.getDrawable(this, com.vellara.skin.R.drawable.btn_order_more));
            } else {
                menu.setVisibility(View.GONE);
            }
        }
    }

    // 清空视图缓存
    public void _$_clearFindViewByIdCache() {
        if (viewCache != null) {
            viewCache.clear();
        }
    }

    // 按 id 查找视图并缓存
    public View _$_findCachedViewById(int id) {
        // The map is created on the first lookup.
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }
        View view = viewCache.get(id);
        // A view that is not found is stored as null, so later lookups for that id call
        // findViewById again; found views are reused until _$_clearFindViewByIdCache empties the
        // map.
        if (view == null) {
            view = findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }
}
