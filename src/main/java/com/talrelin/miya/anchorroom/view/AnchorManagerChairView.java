/*
 * Renders the host seat of an anchor room and switches it between a single-seat layout and a
 * two-seat PK layout. onPkInfoChanged reads the PK status from IAnchorPkService, sets inPk and the
 * invite button's image, text and click handler, then calls updatePkLayout, which adjusts padding,
 * margins and the progress view and shows or hides the right-hand AnchorShareChairView.
 * loadPkChair keeps the first chair of the PK plugin state in pkChair, and updateMicState reads it
 * to decide whether the blocked-voice flag is shown. Child views are looked up by id through a
 * per-instance map, so repeated lookups of one id reuse the first view found.
 */
package com.talrelin.miya.anchorroom.view;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.legacy.widget.Space;

import com.garradex.miya.service.anchorroom.IAnchorPkService;
import com.garradex.miya.service.app.PathData;
import com.garradex.miya.service.room.IRoomService;
import com.garradex.miya.service.room.bean.ChairBean;
import com.garradex.miya.service.room.session.IRoomSession;
import com.garradex.miya.service.room.session.MasterInfo;
import com.garradex.miya.service.room.session.RoomBaseInfo;
import com.fenlario.lib.liveapi.LiveModels.SpeakerBackEvent;
import com.vellara.app.glide.GlideImageView;
import com.vellara.app.room.home.chair.userchair.RoomChairItemView;
import com.vellara.app.room.service.IRoomModuleService;
import com.vellara.app.utils.RecyclerUtil;
import com.vellara.app.utils.ext.ViewUtils;
import com.vellara.app.widgets.view.RippleBackground;
import com.talrelin.miya.anchorroom.R;
import com.talrelin.miya.anchorroom.pk.AnchorPkView;
import com.talrelin.miya.anchorroom.pk.invite.AnchorPKInviteActivity;
import com.dalvenix.core.app.BaseApp;
import com.dalvenix.core.log.Logger;
import com.dalvenix.core.service.SC;
import com.dalvenix.core.ui.ToastUtils;
import com.dalvenix.core.util.DensityUtil;

import app.proto.ChairMessages;
import app.proto.ChairMessages.ChairInfo;
import app.proto.ChairMessages.ChairNickInfo;
import app.proto.ChairMessages.Interval;
import app.proto.CommonProtos.Detail;
import app.proto.ProtoMessages.Metrics;
import app.proto.ProtoMessages.Stats;

import java.util.HashMap;
import java.util.List;

/**
 * Host seat whose layout depends on inPk; only onPkInfoChanged changes that flag, and getPKStatus,
 * updatePkLayout and updateMicState read it.
 */
public class AnchorManagerChairView extends RoomChairItemView {

    /**
     * Shown when a player is bound and hidden for an empty seat; updatePkLayout reads its
     * visibility to decide whether the owner sees the invite button outside PK.
     */
    public View hostFlag;
    /**
     * Set true by statuses 4 and 5 and false by 1 and 2 in onPkInfoChanged; any other status
     * leaves it as it was.
     */
    private boolean inPk;
    /**
     * First chair of the PK plugin state, set by loadPkChair and never cleared here; its status
     * decides whether updateMicState shows the flag.
     */
    private ChairMessages.Chair pkChair;

    public AnchorManagerChairView(Context context) {
        this(context, null);
    }

    public AnchorManagerChairView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AnchorManagerChairView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean isPositionNameEnabled() {
        return false;
    }

    @Override
    public void inflateLayout(Context context) {
        // Attaching to this view means the layout's children are found later by findViewById on
        // this view itself.
        LayoutInflater.from(context).inflate(R.layout.anchor_manager_chair_view_pk, this, true);
    }

    @Override
    public void initViews() {
        nameText = findViewById(R.id.tv_gv_head_name);
        headImageView = findViewById(R.id.civ_gv_head_img);
        headBgView = findViewById(R.id.civ_gv_head_img_bg);
        banMicFlagView = findViewById(R.id.iv_ban_mic_flag);
        hostFlag = findViewById(R.id.flt_host_flag);
        headRingView = findViewById(R.id.civ_gv_head_bg_ring);
        speakingRingView = findViewById(R.id.room_chair_speaking_ring);
        emojiView = findViewById(R.id.emojiImage);
        floatView = findViewById(R.id.flt_vv);
        bossIconView = findViewById(R.id.iv_chair_boss_icon);
        soundLottieView = findViewById(R.id.soundLottieView);
        charmView = findViewById(R.id.view_chair_charm);
        initViewState();
        // The layout is applied before bindListeners, so the owner check in bindListeners has the
        // last word on the invite button's visibility at start-up.
        updatePkLayout();
        bindListeners();
        // Runs after every view is looked up, so updateMicState can read and change the flag's
        // visibility.
        loadPkChair();
    }

    @Override
    public void bindPlayer(ChairBean item, ChairNickInfo player, int permission) {
        super.bindPlayer(item, player, permission);
        // The flag must change before updatePkLayout runs, because outside PK that method shows
        // the invite button only while the flag is visible.
        if (hostFlag != null) {
            hostFlag.setVisibility(View.VISIBLE);
        }
        updatePkLayout();
    }

    @Override
    protected void bindEmptySeat(ChairInfo chairInfo, int permission) {
        super.bindEmptySeat(chairInfo, permission);
        // Hiding the flag first makes updatePkLayout hide the invite button for an empty seat when
        // not in PK.
        if (hostFlag != null) {
            hostFlag.setVisibility(View.GONE);
        }
        updatePkLayout();
    }

    /**
     * Makes the invite button open AnchorPKInviteActivity and the blocked-voice flag show a toast,
     * then shows the invite button only to the room owner. onPkInfoChanged later replaces or
     * removes the invite button's click handler depending on status.
     */
    protected void bindListeners() {
        ImageView anchorPKInviteIv = (ImageView) _$_findCachedViewById(R.id.anchorPKInviteIv);
        if (anchorPKInviteIv != null) {
            anchorPKInviteIv.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    Intent intent = new Intent(getContext(), AnchorPKInviteActivity.class);
                    final Context context = getContext();
                    if (context != null) {
                        context.startActivity(intent);
                    }
                }
            });
        }
        if (banMicFlagView != null) {
            banMicFlagView.setOnClickListener(BlockedVoiceClickListener.INSTANCE);
        }
        if (isRoomOwner()) {
            ImageView anchorPKInviteIv1 = (ImageView) _$_findCachedViewById(
                    R.id.anchorPKInviteIv);
            if (anchorPKInviteIv1 != null) {
                ViewUtils.INSTANCE.show(anchorPKInviteIv1);
            }
        } else {
            ImageView anchorPKInviteIv1 = (ImageView) _$_findCachedViewById(
                    R.id.anchorPKInviteIv);
            if (anchorPKInviteIv1 != null) {
                ViewUtils.INSTANCE.hide(anchorPKInviteIv1);
            }
        }
    }

    /**
     * The flag follows pkChair rather than the argument. When the owner is in PK and
     * pkChair.status is 1, the flag is shown and a toast saying the other room blocked your voice
     * appears; otherwise the flag is hidden, and if it had been visible during PK with status 0, a
     * toast says the other room opened your voice.
     */
    public void updateMicState(boolean mute) {
        if (isRoomOwner() && pkChair != null && pkChair.status == 1  && inPk) {
            // Comparing with GONE before showing means the toast appears once, on the change from
            // hidden to shown, not on every call.
            if (null != banMicFlagView && View.GONE == banMicFlagView.getVisibility()) {
                ToastUtils.show("对方房间屏蔽了你的语音");
            }

            if (null != banMicFlagView) {
                ViewUtils.INSTANCE.show(banMicFlagView);
            }

            // Returns so the hide at the end does not undo the show.
            return;
        }
        if (isRoomOwner()) {
            // This runs before the flag is hidden because its still-visible state is what marks
            // the change from blocked to open. For example, a call with status 0 and the flag
            // visible gives the toast and hides the flag; the next call sees it hidden and stays
            // silent.
            if (null != banMicFlagView && banMicFlagView.getVisibility() == View.VISIBLE && inPk) {
                if (null != pkChair && pkChair.status == 0) {
                    ToastUtils.show("对方房间开启了你的语音");
                }
            }
        }

        if (null != banMicFlagView) {
            ViewUtils.INSTANCE.hide(banMicFlagView);
        }
    }

    private boolean isRoomOwner() {
        // The session is fetched from the service registry on every call, so the answer follows
        // the current session and nothing is cached.
        IRoomSession roomSession = SC.get(IRoomService.class).getRoomSession();
        MasterInfo masterInfo = roomSession.getMasterInfo();
        return masterInfo.isMeRoomOwner();
    }

    public boolean getPKStatus() {
        return inPk;
    }

    /**
     * Applies one of two fixed layouts chosen by inPk. Outside PK it undoes the PK sizes, hides
     * the VS icon, right chair, blocked-voice flag and result badge, and decides the invite button
     * from ownership and hostFlag.
     */
    private void updatePkLayout() {
        // Any exception is printed and the remaining steps are skipped, which can leave the layout
        // only partly switched.
        try {
            if (inPk) {
                ConstraintLayout constraintLayout = (ConstraintLayout) _$_findCachedViewById(R.id.flt_vv);
                if (constraintLayout != null) {
                    constraintLayout.setPadding(
                            DensityUtil.dip2px(BaseApp.getApplication(), 19.0F),
                            DensityUtil.dip2px(BaseApp.getApplication(), 19.0F),
                            DensityUtil.dip2px(BaseApp.getApplication(), 19.0F),
                            DensityUtil.dip2px(BaseApp.getApplication(), 19.0F));
                }
                // In PK the bottom spacer grows to 22dp and the left chair gets a 26dp top margin,
                // against 2dp and 0 outside PK.
                RecyclerUtil.INSTANCE.setMargins((Space) _$_findCachedViewById(R.id.space), 0, 0, 0, DensityUtil.dip2px(BaseApp.getApplication(), 22.0F));
                RecyclerUtil.INSTANCE.setMargins((ConstraintLayout) _$_findCachedViewById(R.id.leftChairView), 0, DensityUtil.dip2px(BaseApp.getApplication(), 26.0F), 0, 0);
                ImageView vsIv = (ImageView) _$_findCachedViewById(R.id.vsIv);
                if (vsIv != null) {
                    ViewUtils.INSTANCE.show((View) vsIv);
                }

                GlideImageView iconIv = (GlideImageView) _$_findCachedViewById(R.id.iconIv);
                if (iconIv != null) {
                    ViewUtils.INSTANCE.hide(iconIv);
                }
                AnchorShareChairView rightChairView = (AnchorShareChairView) _$_findCachedViewById(R.id.rightChairView);
                if (rightChairView != null) {
                    ViewUtils.INSTANCE.show((View) rightChairView);
                }
                // The PK progress view gets a height of 100dp in PK; outside PK it is set to 1
                // rather than hidden.
                RecyclerUtil.INSTANCE.setHeight((AnchorPkView) _$_findCachedViewById(R.id.pkProgressView), DensityUtil.dip2px(BaseApp.getApplication(), 100.0F));
                ImageView anchorPKInviteIv = (ImageView) _$_findCachedViewById(R.id.anchorPKInviteIv);
                if (anchorPKInviteIv != null) {
                    ViewUtils.INSTANCE.hide(anchorPKInviteIv);
                }
                TextView anchorPKInviteTv = (TextView) _$_findCachedViewById(R.id.anchorPKInviteTv);
                if (anchorPKInviteTv != null) {
                    // Text is cleared here while onPkInfoChanged sets it, so the invite label
                    // never survives into the PK layout.
                    anchorPKInviteTv.setText("");
                }
                RippleBackground mRippleView = headRingView;
                if (null != mRippleView) {
                    // The speaking ripple scale is 1.4 in PK and 1.9 outside it.
                    mRippleView.setRippleScale(1.4F);
                }
            } else {
                ConstraintLayout constraintLayout = (ConstraintLayout) _$_findCachedViewById(R.id.flt_vv);
                if (constraintLayout != null) {
                    constraintLayout.setPadding(0, 0, 0, 0);
                }
                RecyclerUtil.INSTANCE.setMargins((Space) _$_findCachedViewById(R.id.space), 0, 0, 0, DensityUtil.dip2px(BaseApp.getApplication(), 2.0F));
                RecyclerUtil.INSTANCE.setMargins((ConstraintLayout) _$_findCachedViewById(R.id.leftChairView), 0, 0, 0, 0);
                ImageView vsIv = (ImageView) _$_findCachedViewById(R.id.vsIv);
                if (vsIv != null) {
                    ViewUtils.INSTANCE.hide(vsIv);
                }

                AnchorShareChairView rightChairView = (AnchorShareChairView) _$_findCachedViewById(R.id.rightChairView);
                if (rightChairView != null) {
                    ViewUtils.INSTANCE.hide(rightChairView);
                }
                RecyclerUtil.INSTANCE.setHeight((AnchorPkView) _$_findCachedViewById(R.id.pkProgressView), 1);
                if (null != banMicFlagView) {
                    ViewUtils.INSTANCE.hide(banMicFlagView);
                }
                // Outside PK the invite button comes back only for the owner and only while a
                // player sits in the seat, judged by hostFlag being visible.
                if (isRoomOwner() && hostFlag != null && hostFlag.getVisibility() == View.VISIBLE) {
                    ImageView anchorPKInviteIv = (ImageView) _$_findCachedViewById(R.id.anchorPKInviteIv);
                    if (anchorPKInviteIv != null) {
                        ViewUtils.INSTANCE.show(anchorPKInviteIv);
                    }
                } else {
                    ImageView anchorPKInviteIv = (ImageView) _$_findCachedViewById(R.id.anchorPKInviteIv);
                    if (anchorPKInviteIv != null) {
                        ViewUtils.INSTANCE.hide(anchorPKInviteIv);
                    }
                }
                ImageView pkResultView = (ImageView) _$_findCachedViewById(R.id.pkResultView);
                if (pkResultView != null) {
                    ViewUtils.INSTANCE.hide(pkResultView);
                }
                RippleBackground mRippleView = headRingView;
                if (null != mRippleView) {
                    mRippleView.setRippleScale(1.9F);
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The status comes from IAnchorPkService, not from pkInfo; pkInfo supplies the invited anchor,
     * the result slot and the primary room window. Each handled status sets inPk and the invite
     * button, and then every status, including unhandled ones, reaches updatePkLayout and forwards
     * pkInfo to the right chair.
     */
    public final void onPkInfoChanged(Stats pkInfo) {
        int pkStatus = SC.get(IAnchorPkService.class).getPkStatus();
        switch (pkStatus) {
            // Leaves PK and restores the idle entrance: invite text and avatar hidden, first
            // entrance image, and a click that opens the invite screen, replacing any cancel
            // handler set by status 2.
            case 1:
                inPk = false;


                GlideImageView iconIv = (GlideImageView) _$_findCachedViewById(R.id.iconIv);
                if (iconIv != null) {
                    ViewUtils.INSTANCE.hide(iconIv);
                }
                TextView anchorPKInviteTv = (TextView) _$_findCachedViewById(R.id.anchorPKInviteTv);
                if (anchorPKInviteTv != null) {
                    ViewUtils.INSTANCE.hide(anchorPKInviteTv);
                }
                TextView anchorPKInviteTv2 = (TextView) _$_findCachedViewById(R.id.anchorPKInviteTv);
                if (anchorPKInviteTv2 != null) {
                    anchorPKInviteTv2.setText("");
                }
                ImageView anchorPKInviteIv2 = (ImageView) _$_findCachedViewById(R.id.anchorPKInviteIv);
                if (anchorPKInviteIv2 != null) {
                    anchorPKInviteIv2.setImageResource(com.vellara.skin.R.drawable.anchor_icon_pk_entrance1);
                }
                ImageView anchorPKInviteIv5 = (ImageView) _$_findCachedViewById(R.id.anchorPKInviteIv);
                if (anchorPKInviteIv5 != null) {
                    anchorPKInviteIv5.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public final void onClick(View view) {
                            Logger.log("个播房PK 点击打开PK邀请");
                            Intent intent = new Intent(getContext(), AnchorPKInviteActivity.class);
                            final Context context = getContext();
                            if (context != null) {
                                context.startActivity(intent);
                            }
                        }
                    });
                }

                break;
            // Leaves PK but marks a pending invite: the owner sees the avatar and label, the
            // button takes the second entrance image, and tapping it asks whether to cancel.
            case 2:
                inPk = false;

                if (this.isRoomOwner()) {
                    GlideImageView iconIv2 = (GlideImageView) _$_findCachedViewById(R.id.iconIv);
                    if (iconIv2 != null) {
                        ViewUtils.INSTANCE.show(iconIv2);
                    }
                    TextView anchorPKInviteTv3 = (TextView) _$_findCachedViewById(R.id.anchorPKInviteTv);
                    if (anchorPKInviteTv3 != null) {
                        ViewUtils.INSTANCE.show(anchorPKInviteTv3);
                    }
                }

                ImageView anchorPKInviteIv3 = (ImageView) _$_findCachedViewById(R.id.anchorPKInviteIv);
                if (anchorPKInviteIv3 != null) {
                    anchorPKInviteIv3.setImageResource(com.vellara.skin.R.drawable.anchor_icon_pk_entrance2);
                }

                ImageView anchorPKInviteIv4 = (ImageView) _$_findCachedViewById(R.id.anchorPKInviteIv);
                if (anchorPKInviteIv4 != null) {
                    anchorPKInviteIv4.setOnClickListener(CancelInviteClickListener.INSTANCE);
                }

                // Becomes true only after the invited anchor's head image has been requested; it
                // decides whether the label reads as inviting or as matching.
                boolean inviteHeadLoaded = false;
                Metrics secondary = pkInfo.secondary;
                if (secondary != null) {
                    Detail playerInfo = secondary.point;
                    if (playerInfo != null) {
                        TextView anchorPKInviteTv4 = (TextView) _$_findCachedViewById(R.id.anchorPKInviteTv);
                        if (anchorPKInviteTv4 != null) {
                            anchorPKInviteTv4.setText("PK邀请中");
                        }

                        GlideImageView iconIv5 = (GlideImageView) _$_findCachedViewById(R.id.iconIv);
                        if (iconIv5 != null) {
                            ViewUtils.INSTANCE.show(iconIv5);
                        }

                        GlideImageView iconIv6 = (GlideImageView) _$_findCachedViewById(R.id.iconIv);
                        if (iconIv6 != null) {
                            Context context = getContext();
                            GlideImageView.ImageLoader with = iconIv6.with(context);
                            if (with != null) {
                                with.load(PathData.getHeadImgUrl(playerInfo.headImg, 0));
                                inviteHeadLoaded = true;
                            }
                        }
                    }
                }
                if (inviteHeadLoaded) {
                    break;
                }
                // No invited anchor head could be shown: fall back to the matching state
                TextView anchorPKInviteTv5 = (TextView) _$_findCachedViewById(R.id.anchorPKInviteTv);
                if (anchorPKInviteTv5 != null) {
                    anchorPKInviteTv5.setText("匹配中");
                }
                GlideImageView iconIv7 = (GlideImageView) _$_findCachedViewById(R.id.iconIv);
                if (iconIv7 != null) {
                    ViewUtils.INSTANCE.hide(iconIv7);
                }
                break;
            // In PK the entrance image is reset and its click handler removed, so a tap does
            // nothing during the match.
            case 4:
                inPk = true;

                ImageView anchorPKInviteIv6 = (ImageView) _$_findCachedViewById(R.id.anchorPKInviteIv);
                if (anchorPKInviteIv6 != null) {
                    anchorPKInviteIv6.setImageResource(com.vellara.skin.R.drawable.anchor_icon_pk_entrance1);
                }
                ImageView anchorPKInviteIv7 = (ImageView) _$_findCachedViewById(R.id.anchorPKInviteIv);
                if (anchorPKInviteIv7 != null) {
                    anchorPKInviteIv7.setOnClickListener((View.OnClickListener) null);
                }
                break;
            // Same button reset as status 4, plus the result badge; the GONE check below means the
            // badge image is chosen only when the badge goes from hidden to shown, not on every
            // later update.
            case 5:
                inPk = true;
                ImageView anchorPKInviteIv8 = (ImageView) _$_findCachedViewById(R.id.anchorPKInviteIv);
                if (anchorPKInviteIv8 != null) {
                    anchorPKInviteIv8.setImageResource(com.vellara.skin.R.drawable.anchor_icon_pk_entrance1);
                }
                ImageView anchorPKInviteIv9 = (ImageView) _$_findCachedViewById(R.id.anchorPKInviteIv);
                if (anchorPKInviteIv9 != null) {
                    anchorPKInviteIv9.setOnClickListener((View.OnClickListener) null);
                }
                ImageView pkResultView2 = (ImageView) _$_findCachedViewById(R.id.pkResultView);
                if (pkResultView2 != null && pkResultView2.getVisibility() == View.GONE) {
                    ImageView pkResultView3 = (ImageView) _$_findCachedViewById(R.id.pkResultView);
                    if (pkResultView3 != null) {
                        ViewUtils.INSTANCE.show((View) pkResultView3);
                    }

                    IRoomSession roomSession = SC.get(IRoomService.class).getRoomSession();
                    RoomBaseInfo roomBaseInfo = roomSession.getRoomBaseInfo();
                    long roomId = roomBaseInfo.getRoomId();
                    Metrics primary = pkInfo.primary;
                    Interval interval;
                    // The slot is read from this room's side only when the primary window's room
                    // id is this room's id, and a missing primary or window takes the swapped
                    // branch. For example, with room id 100 and slot 1, a window room id of 100
                    // shows win, while 200 shows lose.
                    if (primary != null && (interval = primary.window) != null && roomId == interval.roomId) {
                        switch (pkInfo.slot) {
                            case 1:
                                ImageView pkResultView8 = (ImageView) _$_findCachedViewById(R.id.pkResultView);
                                if (pkResultView8 != null) {
                                    pkResultView8.setImageResource(com.vellara.skin.R.drawable.anchor_pk_chair_win);
                                }
                                break;
                            case 2:
                                ImageView pkResultView7 = (ImageView) _$_findCachedViewById(R.id.pkResultView);
                                if (pkResultView7 != null) {
                                    pkResultView7.setImageResource(com.vellara.skin.R.drawable.anchor_pk_chair_lose);
                                }
                                break;
                            case 3:
                                ImageView pkResultView3x = (ImageView) _$_findCachedViewById(R.id.pkResultView);
                                if (pkResultView3x != null) {
                                    pkResultView3x.setImageResource(com.vellara.skin.R.drawable.anchor_pk_chair_dogfall);
                                }
                                break;
                            // Slots outside 1 to 3 hide the badge instead of picking an image.
                            default:
                                ImageView pkResultView9 = (ImageView) _$_findCachedViewById(R.id.pkResultView);
                                if (pkResultView9 != null) {
                                    ViewUtils.INSTANCE.hide(pkResultView9);
                                }
                        }
                    } else {
                        // The result is given from the other room's side, so win and lose swap
                        switch (pkInfo.slot) {
                            case 1:
                                ImageView pkResultView5 = (ImageView) _$_findCachedViewById(R.id.pkResultView);
                                if (pkResultView5 != null) {
                                    pkResultView5.setImageResource(com.vellara.skin.R.drawable.anchor_pk_chair_lose);
                                }
                                break;
                            case 2:
                                ImageView pkResultView6 = (ImageView) _$_findCachedViewById(R.id.pkResultView);
                                if (pkResultView6 != null) {
                                    pkResultView6.setImageResource(com.vellara.skin.R.drawable.anchor_pk_chair_win);
                                }
                                break;
                            case 3:
                                ImageView pkResultView4 = (ImageView) _$_findCachedViewById(R.id.pkResultView);
                                if (pkResultView4 != null) {
                                    pkResultView4.setImageResource(com.vellara.skin.R.drawable.anchor_pk_chair_dogfall);
                                }
                                break;
                            default:
                                ImageView pkResultView10 = (ImageView) _$_findCachedViewById(R.id.pkResultView);
                                if (pkResultView10 != null) {
                                    ViewUtils.INSTANCE.hide(pkResultView10);
                                }
                        }
                    }
                }
                break;
            default:
        }
        // Runs after inPk is updated, so the layout follows whatever inPk now holds.
        updatePkLayout();
        // The instanceof check also covers a missing view, since null is not an instance of any
        // type.
        if (_$_findCachedViewById(R.id.rightChairView) instanceof AnchorShareChairView) {
            AnchorShareChairView rightChairView2 = (AnchorShareChairView) _$_findCachedViewById(R.id.rightChairView);
            if (rightChairView2 != null) {
                rightChairView2.onPkStatusChanged(pkInfo);
            }
        }
    }

    /**
     * Only the first shared chair is used; an absent or empty state leaves the previous pkChair in
     * place. The right chair is refreshed either way.
     */
    public final void loadPkChair() {
        ChairMessages.SharingRoomChairs it = SC.get(IRoomModuleService.class).getPkPluginService().getPkState();
        if (it != null && it.chairs.length != 0 && it.chairs[0] != null) {
            ChairMessages.Chair chair = it.chairs[0];
            if (chair != null) {
                pkChair = chair;
                // The flag is re-evaluated because pkChair may have just changed.
                updateMicState(false);
            }
        }
        if (_$_findCachedViewById(R.id.rightChairView) instanceof AnchorShareChairView) {
            ((AnchorShareChairView) _$_findCachedViewById(R.id.rightChairView)).refreshChair();
        }
    }

    public final void onSpeakerVolume(SpeakerBackEvent speakerVolume) {
        // The volume event goes only to the right chair; this seat's own speaking state is not
        // touched here.
        if (_$_findCachedViewById(R.id.rightChairView) instanceof AnchorShareChairView) {
            ((AnchorShareChairView) _$_findCachedViewById(R.id.rightChairView)).onSpeakerVolumeChanged(speakerVolume);
        }
    }

    /**
     * Maps view ids to views; created on first lookup and emptied by _$_clearFindViewByIdCache.
     */
    private HashMap viewCache16;

    @Override
    public void _$_clearFindViewByIdCache() {
        if (viewCache16 != null) {
            viewCache16.clear();
        }
    }

    /**
     * Looks up an id once and reuses the result, so a view swapped out later stays cached until
     * the cache is cleared. An id that isn't found is stored as null, and because the next get
     * returns null, findViewById runs again on every later call.
     */
    @Override
    public View _$_findCachedViewById(int i) {
        if (viewCache16 == null) {
            viewCache16 = new HashMap();
        }
        View view = (View) viewCache16.get(i);
        if (view == null) {
            view = findViewById(i);
            viewCache16.put(i, view);
        }
        return view;
    }
}
