/*
 * Shows the PK challenge screen: a vertical list of other anchors' rooms that the current anchor
 * can invite to a PK, plus search and random-match buttons. setView binds InviteAdapter to the
 * inviteList field and asks the presenter for rooms. The reply flows through RoomListCallback and
 * RoomListUpdate into updateInviteList, which refills inviteList in place and refreshes the
 * adapter. Row invite buttons, the random button and sendInvite each end in a PkInviteEvent on
 * CoreEventBus carrying the current room id. onInviteEvent reports a sent invite through
 * InviteSentCallback.
 */
package com.talrelin.miya.anchorroom.pk.invite;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garradex.miya.service.app.PathData;
import com.garradex.miya.service.room.IRoomService;
import com.garradex.miya.service.room.session.IRoomSession;
import com.garradex.miya.service.room.session.RoomBaseInfo;
import com.lansabex.utils.ActivityStatusBar;
import com.vellara.app.common.color.ColorUtil;
import com.vellara.app.glide.GlideImageView;
import com.vellara.app.utils.ext.ContextUtils;
import com.vellara.app.utils.ext.ViewUtils;
import com.vellara.app.widgets.button.GradientButton;
import com.vellara.app.widgets.view.CommonNavTop;
import com.talrelin.miya.anchorroom.R;
import com.talrelin.miya.anchorroom.pk.data.event.PkInviteEvent;
import com.talrelin.miya.anchorroom.pk.search.AnchorPKSearchActivity;
import com.talrelin.miya.lib.qigsaw.activity.SplitSupportMVPActivity;
import com.dalvenix.core.CoreEventBus;
import com.dalvenix.core.service.ServiceLocator2;
import com.dalvenix.core.ui.mvp.BasePresenter;

import app.proto.PkRoomMessages.AnchorRoomInfo;
import app.proto.PkRoomMessages.PkInviteItem;
import app.proto.ProtoMessages.Code;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * pk邀请页
 */
public final class AnchorPKInviteActivity extends SplitSupportMVPActivity<AnchorPKInviteView, AnchorPKInvitePresenter> implements AnchorPKInviteView {

    /**
     * Binds one PkInviteItem to each row; convert only delegates to bindItem, which is protected
     * so a subclass can change how a row is filled.
     */
    public static final class InviteAdapter extends BaseQuickAdapter<PkInviteItem, BaseViewHolder> {

        @Override
        public void convert(BaseViewHolder holder, PkInviteItem item) {
            bindItem(holder, item);
        }

        /**
         * Resolves the item's stored userImage through PathData.getHeadImgUrl with a second
         * argument of 0, which is passed as is.
         */
        private String resolveHeadImgUrl(final String url) {
            return PathData.getHeadImgUrl(url, 0);
        }

        /**
         * Avatar, name, relation tag, audience and crystal counts and the sex icon are filled only
         * when anchorRoomInfo is set, while the last-PK banner is bound for every item. A new
         * InviteClickListener holding this item is attached to the invite button on every bind, so
         * a recycled row never keeps the previous item's listener. The relation and result
         * branches each show or hide their view explicitly, so a recycled row does not keep the
         * previous item's tag or banner.
         */
        protected void bindItem(BaseViewHolder baseViewHolder, PkInviteItem pkInviteItem) {
            AnchorRoomInfo anchorRoomInfo;

            if ((anchorRoomInfo = pkInviteItem.anchorRoomInfo) != null) {
                GlideImageView.ImageLoader imageLoad = ((GlideImageView) baseViewHolder.itemView.findViewById(R.id.iconIv)).with(getContext());
                String userImage = pkInviteItem.anchorRoomInfo.userImage;
                imageLoad.load(resolveHeadImgUrl(userImage));
                TextView nickNameView = (TextView) baseViewHolder.itemView.findViewById(R.id.nickNameTv);
                nickNameView.setText(pkInviteItem.anchorRoomInfo.nickName);

                TextView relationView = (TextView) baseViewHolder.itemView.findViewById(R.id.userRelationTv);
                CharSequence relationText;
                // Maps relation codes to a tag: 1 shows 关注, 2 shows 好友 and 5 shows 粉丝, each with
                // its own background drawable. Any other code hides the tag and sets empty text.
                switch (pkInviteItem.anchorRoomInfo.relation) {
                    case 1:
                        ViewUtils.show((TextView) baseViewHolder.itemView.findViewById(R.id.userRelationTv));
                        ((TextView) baseViewHolder.itemView.findViewById(R.id.userRelationTv)).setBackgroundResource(com.vellara.skin.R.drawable.shape_pk_invite_item_user_relation3);
                        relationText = "关注";
                        break;
                    case 2:
                        ViewUtils.show((TextView) baseViewHolder.itemView.findViewById(R.id.userRelationTv));
                        ((TextView) baseViewHolder.itemView.findViewById(R.id.userRelationTv)).setBackgroundResource(com.vellara.skin.R.drawable.shape_pk_invite_item_user_relation);
                        relationText = "好友";
                        break;
                    case 5:
                        ViewUtils.show((TextView) baseViewHolder.itemView.findViewById(R.id.userRelationTv));
                        ((TextView) baseViewHolder.itemView.findViewById(R.id.userRelationTv)).setBackgroundResource(com.vellara.skin.R.drawable.shape_pk_invite_item_user_relation2);
                        relationText = "粉丝";
                        break;
                    default:
                        ViewUtils.hide((TextView) baseViewHolder.itemView.findViewById(R.id.userRelationTv));
                        relationText = "";
                        break;
                }
                relationView.setText(relationText);
                // The shown audience is audienceCount minus one, clamped at zero. For example, 5
                // gives "4听众｜", and 0 would give -1, which is shown as 0.
                int audience = anchorRoomInfo.audienceCount - 1;
                if (audience < 0) {
                    audience = 0;
                }
                TextView audienceView = (TextView) baseViewHolder.itemView.findViewById(R.id.audienceTv);
                audienceView.setText(audience + "听众｜");
                TextView crystalView = (TextView) baseViewHolder.itemView.findViewById(R.id.crystalCountTv);
                crystalView.setText("本场" + pkInviteItem.anchorRoomInfo.crystalCount + "水晶");
                // Sex code 2 picks the girl icon; every other value, including 0, falls back to
                // the boy icon.
                if (anchorRoomInfo.sex == 2) {
                    ((ImageView) baseViewHolder.itemView.findViewById(R.id.sexIv)).setImageResource(com.vellara.skin.R.drawable.anchor_icon_girl);
                } else {
                    ((ImageView) baseViewHolder.itemView.findViewById(R.id.sexIv)).setImageResource(com.vellara.skin.R.drawable.anchor_icon_boy);
                }
            }
            // Only the first entry of latelyMatchResultWithMe drives the banner, so [2, 1] shows
            // the loss text. An empty array hides the banner.
            int[] matchResults = pkInviteItem.latelyMatchResultWithMe;
            if (!(matchResults.length == 0)) {
                ViewUtils.show((TextView) baseViewHolder.itemView.findViewById(R.id.lastRecordTv));
                int lastResult = pkInviteItem.latelyMatchResultWithMe[0];
                // Result 1 shows the win text with its own background and text colours; 2 shows
                // the loss text and 3 the draw text, and these two share a colour pair. Any other
                // value hides the banner even though it was just shown above.
                if (lastResult != 1) {
                    if (lastResult != 2) {
                        if (lastResult != 3) {
                            ViewUtils.hide((TextView) baseViewHolder.itemView.findViewById(R.id.lastRecordTv));
                        } else {
                            ViewUtils.show((TextView) baseViewHolder.itemView.findViewById(R.id.lastRecordTv));
                            TextView lastRecordView = (TextView) baseViewHolder.itemView.findViewById(R.id.lastRecordTv);
                            lastRecordView.setText("您在最近一次与ta的PK中平局");
                            ((TextView) baseViewHolder.itemView.findViewById(R.id.lastRecordTv)).setBackgroundColor(ColorUtil.parseColor("#FFF6E7"));
                            ((TextView) baseViewHolder.itemView.findViewById(R.id.lastRecordTv)).setTextColor(ColorUtil.parseColor("#FFAE12"));
                        }
                    } else {
                        ViewUtils.show((TextView) baseViewHolder.itemView.findViewById(R.id.lastRecordTv));
                        TextView lastRecordView = (TextView) baseViewHolder.itemView.findViewById(R.id.lastRecordTv);
                        lastRecordView.setText("您在最近一次与ta的PK中输了");
                        ((TextView) baseViewHolder.itemView.findViewById(R.id.lastRecordTv)).setBackgroundColor(ColorUtil.parseColor("#FFF6E7"));
                        ((TextView) baseViewHolder.itemView.findViewById(R.id.lastRecordTv)).setTextColor(ColorUtil.parseColor("#FFAE12"));
                    }
                } else {
                    ViewUtils.show((TextView) baseViewHolder.itemView.findViewById(R.id.lastRecordTv));
                    TextView lastRecordView = (TextView) baseViewHolder.itemView.findViewById(R.id.lastRecordTv);
                    lastRecordView.setText("您在最近一次与ta的PK中赢了");
                    ((TextView) baseViewHolder.itemView.findViewById(R.id.lastRecordTv)).setBackgroundColor(ColorUtil.parseColor("#ECF6FF"));
                    ((TextView) baseViewHolder.itemView.findViewById(R.id.lastRecordTv)).setTextColor(ColorUtil.parseColor("#35afff"));
                }
            } else {
                ViewUtils.hide((TextView) baseViewHolder.itemView.findViewById(R.id.lastRecordTv));
            }

            ((GradientButton) baseViewHolder.itemView.findViewById(R.id.inviteBtr)).setOnClickListener(new InviteClickListener(pkInviteItem));
        }

        /**
         * The activity passes its own inviteList here, and rows inflate
         * anchor_pk_invite_item_layout.
         */
        public InviteAdapter(List<PkInviteItem> list) {
            super(R.layout.anchor_pk_invite_item_layout, list);
        }
    }

    @Override
    public BasePresenter<?> createPresenter() {
        return newPresenter();
    }

    /**
     * Overridable factory used by createPresenter; it returns a fresh presenter on each call.
     */
    protected AnchorPKInvitePresenter newPresenter() {
        return new AnchorPKInvitePresenter();
    }

    protected int getContentViewId() {
        return R.layout.anchor_pk_invite_layout;
    }

    /**
     * Sets the dark status bar and the title text, then makes the nav bar's back button finish the
     * activity. The title is found with plain findViewById through the shared app R, while the nav
     * bar goes through the cached lookup.
     */
    @Override
    public void findView() {
        ActivityStatusBar.setDrakStatusBar(this);
        final TextView txtTitle = findViewById(com.vellara.app.R.id.txtTitle);
        txtTitle.setText("PK大挑战");
        CommonNavTop commonNavTop;

        commonNavTop = (CommonNavTop) _$_findCachedViewById(R.id.titleView);
        commonNavTop.setOnBackClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                finish();
            }
        });
    }

    /**
     * Order matters here: the adapter is created over inviteList and stored in the adapter field
     * before loadRoomList is called. That way a room list later handed to updateInviteList finds
     * an adapter to notify. RoomListCallback keeps this activity so the reply can reach it.
     */
    @Override
    public void setView() {
        RecyclerView recyclerView;
        recyclerView = (RecyclerView) _$_findCachedViewById(R.id.inviteRv);
        LinearLayoutManager selfManager;
        selfManager = new LinearLayoutManager((Context) this);
        recyclerView.setLayoutManager(selfManager);
        InviteAdapter adapter = new InviteAdapter(inviteList);
        this.adapter = adapter;
        RecyclerView recyclerView2;
        recyclerView2 = (RecyclerView) _$_findCachedViewById(R.id.inviteRv);
        recyclerView2.setAdapter(this.adapter);
        getPresenter().loadRoomList(new RoomListCallback(this));
    }

    /**
     * The search button opens AnchorPKSearchActivity. The random button uses the one shared
     * RandomMatchClickListener, since that class keeps no fields.
     */
    @Override
    public void setListener() {
        ((TextView) _$_findCachedViewById(R.id.searchBtn)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                Intent intent = new Intent((Context) AnchorPKInviteActivity.this, AnchorPKSearchActivity.class);
                startActivity(intent);
            }
        });
        ((TextView) _$_findCachedViewById(R.id.randomBtn)).setOnClickListener(RandomMatchClickListener.instance);
    }

    /**
     * Replaces the contents of the final inviteList in place rather than swapping the list, then
     * refreshes the whole adapter. Before setView has created the adapter, only the list is
     * filled. An empty input clears the screen.
     */
    public void updateInviteList(List<PkInviteItem> list) {
        this.inviteList.clear();
        this.inviteList.addAll(list);
        InviteAdapter inviteAdapter = this.adapter;
        if (inviteAdapter != null) {
            inviteAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Any non-null code, whatever its value, is treated as a sent invite and hands
     * InviteSentCallback to ContextUtils.runWhenAlive with this activity. A null code does
     * nothing.
     */
    @Override
    public void onInviteEvent(final Code code) {
        if (code != null) {
            ContextUtils.runWhenAlive(this, InviteSentCallback.instance);
        }
    }

    /**
     * Uses the presenter's selected uid. A value of 0 posts a PkInviteEvent for the current room
     * with flag 1, the same event the random-match button posts. A positive uid posts flag 0 aimed
     * at that uid, as a row invite does. A negative uid posts nothing.
     */
    @Override
    public void sendInvite() {
        long selectedUid = getPresenter().getSelectedUid();
        if (selectedUid == 0) {
            Object roomService = ServiceLocator2.get(IRoomService.class);
            IRoomSession roomSession = ((IRoomService) roomService).getRoomSession();
            RoomBaseInfo roomBaseInfo = roomSession.getRoomBaseInfo();
            CoreEventBus.post(new PkInviteEvent(roomBaseInfo.getRoomId(), selectedUid, "", 1));
        } else if (selectedUid > 0) {
            Object roomService = ServiceLocator2.get(IRoomService.class);
            IRoomSession roomSession = ((IRoomService) roomService).getRoomSession();
            RoomBaseInfo roomBaseInfo = roomSession.getRoomBaseInfo();
            CoreEventBus.post(new PkInviteEvent(roomBaseInfo.getRoomId(), selectedUid, "", 0));
        }
    }

    /**
     * Maps view ids to views already looked up. It is created lazily on first use and emptied by
     * _$_clearFindViewByIdCache.
     */
    private HashMap<Integer, View> _$_findViewCache;
    public void _$_clearFindViewByIdCache() {
        if (_$_findViewCache != null) {
            _$_findViewCache.clear();
        }
    }

    /**
     * Returns the cached view for an id, looking it up and storing it on a miss. A lookup that
     * finds nothing stores null, so the next call for that id searches again.
     */
    public View _$_findCachedViewById(int i) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap<>();
        }
        View view = this._$_findViewCache.get(Integer.valueOf(i));
        if (view == null) {
            view = findViewById(i);
            this._$_findViewCache.put(Integer.valueOf(i), view);
        }
        return view;
    }

    /**
     * Null until setView runs; updateInviteList checks for that.
     */
    private InviteAdapter adapter;
    /**
     * Backing list handed to InviteAdapter. It is final, so updateInviteList changes its contents
     * instead of replacing it.
     */
    private final List<PkInviteItem> inviteList = new ArrayList<>();
}
