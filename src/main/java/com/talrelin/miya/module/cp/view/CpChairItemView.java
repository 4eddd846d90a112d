/*
 * Draws one seat of the CP room template from its chair data and the seated player's date info.
 * The constructor inflates cp_player_item, fills the view fields from it, reads the is_vip
 * attribute and sets up the mask click. bindChair is the entry point: a missing bean, or a chair
 * without a player, goes to updateEmptySeat. Otherwise the base bindData runs, and then
 * updateChairName and the rest of bindChair set the name, backgrounds, move and publish markers,
 * hat and charm from the blind-date state in CPService's dating session and the local player's
 * chair id. Mask clicks go to OnViewClickListener according to the same state, read at click time.
 */
package com.talrelin.miya.module.cp.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.garradex.miya.service.room.IRoomService;
import com.garradex.miya.service.room.bean.ChairBean;
import com.garradex.miya.service.room.session.IRoomSession;
import com.fenlario.easyfloat.utils.DisplayUtils;
import com.vellara.app.glide.ImageLoader;
import com.vellara.app.room.home.chair.ChairCharmView;
import com.vellara.app.room.home.chair.userchair.BaseUserChairView;
import com.vellara.app.room.plugin.emoji.EmojiView;
import com.vellara.app.widgets.CommonLottieAnimationView;
import com.vellara.app.widgets.view.FilterSpecialCharTextView;
import com.vellara.app.widgets.view.RippleBackground;
import com.vellara.skin.R.color;
import com.vellara.skin.R.dimen;
import com.vellara.skin.R.drawable;
import com.vellara.skin.R.string;
import com.talrelin.miya.module.cp.R;
import com.talrelin.miya.module.cp.service.CPService;
import com.dalvenix.core.service.ServiceLocator2;

import app.proto.ChairMessages;
import proto.cp.CpProto;

import java.util.HashMap;

/**
 * CP 模板座位 SeatItemView
 */
public final class CpChairItemView extends BaseUserChairView {

    /**
     * Set only from the is_vip XML attribute, and false when the view is built from code with no
     * attributes. It switches the seat to VIP sizing, text and icons.
     */
    private boolean isVip;
    /**
     * Makes applyVipLayout resize the head area once, on the first bind, however often the seat is
     * rebound.
     */
    private boolean vipApplied;
    private ImageView moveView;
    /**
     * Target of mask clicks; while it is null, clicks on the mask report nothing.
     */
    private OnViewClickListener viewClickListener;

    private CpHatView hatView;
    private TextView chairIdView;
    private ChairCharmView charmView;
    private View flHeadNameView;
    private View vipBgView;
    private View publishView;
    private View moveMaskView;
    /**
     * Lazily created cache of views by id, filled by _$_findCachedViewById.
     */
    private HashMap cachedViews;


    public final CpHatView getMCpHatView() {
        return this.hatView;
    }

    public final void setMCpHatView(CpHatView hatView) {
        this.hatView = hatView;
    }

    public final TextView getMChairIdView() {
        return this.chairIdView;
    }

    public final void setMChairIdView(TextView chairIdView) {
        this.chairIdView = chairIdView;
    }

    public final View getMFlHeadNameView() {
        return this.flHeadNameView;
    }

    public final void setMFlHeadNameView(View flHeadNameView) {
        this.flHeadNameView = flHeadNameView;
    }

    public final View getMVipBgView() {
        return this.vipBgView;
    }

    public final void setMVipBgView(View vipBgView) {
        this.vipBgView = vipBgView;
    }

    public final ChairCharmView getMChairCharmView() {
        return this.charmView;
    }

    public final void setMChairCharmView(ChairCharmView charmView) {
        this.charmView = charmView;
    }

    public final View getMPublishView() {
        return this.publishView;
    }

    public final void setMPublishView(View publishView) {
        this.publishView = publishView;
    }

    public final View getMMoveMaskView() {
        return this.moveMaskView;
    }

    public final void setMMoveMaskView(View moveMaskView) {
        this.moveMaskView = moveMaskView;
    }

    public final ImageView getMMoveView() {
        return this.moveView;
    }

    public final void setMMoveView(ImageView moveView) {
        this.moveView = moveView;
    }

    public final CpChairItemView.OnViewClickListener getOnViewClickListener() {
        return this.viewClickListener;
    }

    public final void setOnViewClickListener(CpChairItemView.OnViewClickListener listener) {
        this.viewClickListener = listener;
    }

    public CpChairItemView(Context context) {
        this(context, (AttributeSet) null);
    }

    public CpChairItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CpChairItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Attached to this view at once, so the lookups below find the layout's children; any id
        // missing from the layout leaves its field null.
        LayoutInflater.from(context).inflate(R.layout.cp_player_item, (ViewGroup) this, true);
        this.headRingView = ((RippleBackground) this._$_findCachedViewById(R.id.civ_gv_head_bg_ring));
        this.headImageView = ((ImageView) this._$_findCachedViewById(R.id.civ_gv_head_img));
        this.banMicFlagView = ((ImageView) this._$_findCachedViewById(R.id.iv_ban_mic_flag));
        this.emojiView = ((EmojiView) this._$_findCachedViewById(R.id.emojiImage));
        this.nameText = (FilterSpecialCharTextView) this._$_findCachedViewById(R.id.tv_gv_head_name);
        this.charmView = (ChairCharmView) this._$_findCachedViewById(R.id.view_chair_charm);
        this.hatView = (CpHatView) this._$_findCachedViewById(R.id.cpHatView);
        // The intermediate casts check each widget's type when the seat is built, so changing the
        // layout to another widget class throws here rather than later.
        this.publishView = (View) ((TextView) this._$_findCachedViewById(R.id.tvPublishItemResult));
        this.moveView = ((ImageView) this._$_findCachedViewById(R.id.ivMoveIcon));
        this.flHeadNameView = (View) ((LinearLayout) this._$_findCachedViewById(R.id.flHeadName));
        this.chairIdView = ((TextView) this._$_findCachedViewById(R.id.tvChairId));
        this.vipBgView = (View) ((ImageView) this._$_findCachedViewById(R.id.ivVipBg));
        this.moveMaskView = this._$_findCachedViewById(R.id.vMask);
        this.soundLottieView = ((LottieAnimationView) ((CommonLottieAnimationView) this._$_findCachedViewById(R.id.soundLottieView)));
        this.setMIsCheckHasPlayerSetMagicWand(false);
        // Runs after every view field is set and before initViewState, so isVip is already known
        // when the initial state is applied.
        this.loadAttributes(attrs);
        this.initViewState();
        this.setupClickListener();
    }

    private void loadAttributes(AttributeSet attrs) {
        // Without attributes isVip keeps its default of false; the TypedArray is recycled after
        // its one read.
        if (attrs != null) {
            TypedArray typedArray = this.getContext().obtainStyledAttributes(attrs, R.styleable.CpChairItemView);
            this.isVip = typedArray.getBoolean(R.styleable.CpChairItemView_is_vip, false);
            typedArray.recycle();
        }

    }

    private void setupClickListener() {
        if (this.moveMaskView != null) {
            this.moveMaskView.setOnClickListener((OnClickListener) (new OnClickListener() {
                @Override
                public final void onClick(View it) {
                    // The state is read when the mask is clicked, not when the seat was bound, so
                    // a click after a state change follows the new state.
                    int dateState = ServiceLocator2.getImpl(CPService.class).getCpDatingSession().getBlindDateInfo().state;
                    // State 4 reports a move and state 5 a choose; any other state does nothing.
                    // Case 4 carries on into the default branch, where its state-5 test fails, so
                    // only onMoveClick runs.
                    switch (dateState) {
                        case 4:
                            CpChairItemView.OnViewClickListener moveListener = CpChairItemView.this.getOnViewClickListener();
                            if (moveListener != null) {
                                ImageView moveView = CpChairItemView.this.getMMoveView();
                                // bindChair selects the move icon on the seat holding the master's
                                // current target, so clicking that seat passes 0 and clicking any
                                // other seat passes 1.
                                moveListener.onMoveClick(moveView != null && moveView.isSelected() ? 0 : 1);
                            }
                        default:
                            if (dateState == 5) {
                                CpChairItemView.OnViewClickListener chooseListener = CpChairItemView.this.getOnViewClickListener();
                                if (chooseListener != null) {
                                    chooseListener.onChooseClick();
                                }
                            }
                    }

                }
            }));
        }

    }

    private void applyVipLayout() {
        if (this.isVip && !this.vipApplied) {
            this.vipApplied = true;
            ConstraintLayout constraintLayout = (ConstraintLayout) this._$_findCachedViewById(R.id.frameTop);
            ViewGroup.LayoutParams lp = constraintLayout.getLayoutParams();
            Context context = this.getContext();
            // Head width comes from the VIP dimen, and the height adds 7 dp: at 2 px per dp, a 200
            // px width gives a height of 214 px.
            lp.width = context.getResources().getDimensionPixelSize(dimen.cp_chair_vip_head_width);
            int headWidth = lp.width;
            DisplayUtils displayUtils = DisplayUtils.INSTANCE;
            Context context2 = this.getContext();
            lp.height = headWidth + displayUtils.dp2px(context2, 7.0F);
            View switchCompat = this._$_findCachedViewById(R.id.switchCompat);
            ViewGroup.LayoutParams switchLp = switchCompat.getLayoutParams();
            // The switchCompat view is made a square as wide as the head area.
            switchLp.width = lp.width;
            switchLp.height = lp.width;
            RippleBackground headBg = this.headRingView;
            if (headBg != null) {
                DisplayUtils utils = DisplayUtils.INSTANCE;
                Context context3 = this.getContext();
                // The ripple ring radius becomes 18 dp.
                headBg.setRippleRaius(utils.dp2px(context3, 18.0F));
            }

        }

    }

    /**
     * Reports whether the name view holds any text once characters at or below a space are trimmed
     * from both ends, the same rule String.trim uses.
     */
    @Override
    protected boolean hasNameText() {
        String text = String.valueOf(this.nameText != null ? this.nameText.getText() : null);
        int start = 0;
        int end = text.length() - 1;
        boolean startFound = false;

        // First moves start past leading blanks, then moves end back past trailing blanks; the
        // loop stops when a non-blank is found at end or when the two cross.
        while (start <= end) {
            int index = !startFound ? start : end;
            boolean isBlank = text.charAt(index) <= ' ';
            if (!startFound) {
                if (!isBlank) {
                    startFound = true;
                } else {
                    ++start;
                }
            } else {
                if (!isBlank) {
                    break;
                }

                --end;
            }
        }

        // Worked cases: "  Ann \n" leaves start 2 and end 4, so "Ann" remains and the result is
        // true; "   " lets start pass end, which leaves an empty string and false.
        return TextUtils.isEmpty((CharSequence) text.subSequence(start, end + 1).toString()) ^ true;
    }

    @Override
    public void bindData(ChairBean bean, int chairPosition) {
        // The VIP resize comes first, so it is in place before the base class binds the seat.
        this.applyVipLayout();
        super.bindData(bean, chairPosition);
    }

    /**
     * Draws a seat with no player. chairInfo is null when bindChair got no bean at all, and then
     * the lock icon is never chosen.
     */
    private void updateEmptySeat(int chairPosition, ChairMessages.ChairInfo chairInfo) {
        ImageLoader.loadImage(this.getContext(), drawable.cp_normal_seat_icon, this.headImageView);
        if (this.nameText != null) {
            Context context = this.getContext();
            this.nameText.setTextColor(context.getResources().getColor(color.white));
        }

        if (this.charmView != null) {
            this.charmView.setVisibility(View.INVISIBLE);
        }

        // For the name text, a VIP seat shows VIP with its VIP background and no name strip. Seat
        // 0 shows the host label and leaves the strip as it was, and other seats show the
        // no-player label on a visible strip.
        if (this.isVip) {
            if (this.nameText != null) {
                this.nameText.setText((CharSequence) "VIP");
            }

            if (this.vipBgView != null) {
                this.vipBgView.setVisibility(View.VISIBLE);
            }

            if (this.flHeadNameView != null) {
                this.flHeadNameView.setVisibility(View.GONE);
            }
        } else if (chairPosition == 0) {
            if (this.nameText != null) {
                this.nameText.setText((CharSequence) this.getContext().getString(string.room_host));
            }
        } else {
            if (this.nameText != null) {
                this.nameText.setText((CharSequence) this.getContext().getString(string.seat_no_player));
            }

            if (this.vipBgView != null) {
                this.vipBgView.setVisibility(View.GONE);
            }

            if (this.flHeadNameView != null) {
                this.flHeadNameView.setVisibility(View.VISIBLE);
            }

            // Positions 1 to 4 get the female strip background and positions 5 and up the male
            // one; position 0 never reaches here.
            if (chairPosition < 5) {
                if (this.flHeadNameView != null) {
                    this.flHeadNameView.setBackgroundResource(drawable.cp_chair_female_name_bg);
                }
            } else if (this.flHeadNameView != null) {
                this.flHeadNameView.setBackgroundResource(drawable.cp_chair_male_name_bg);
            }
        }

        // The final head icon is chosen here. A VIP seat shows the not-in-chair icon while the
        // session has a nonzero VIP player id, a chair with status 1 shows the lock drawable, and
        // any other seat shows the normal icon.
        if (this.isVip) {
            if (this.vipBgView != null) {
                this.vipBgView.setVisibility(View.VISIBLE);
            }

            if (ServiceLocator2.getImpl(CPService.class).getCpDatingSession().getVipPlayerId() != 0L) {
                ImageLoader.loadImage(this.getContext(), drawable.cp_vip_seat_icon_not_in_chair, this.headImageView);
            } else {
                ImageLoader.loadImage(this.getContext(), drawable.cp_vip_seat_icon, this.headImageView);
            }
        } else if (chairInfo != null && chairInfo.status == 1) {
            if (this.vipBgView != null) {
                this.vipBgView.setVisibility(View.GONE);
            }
            ImageLoader.loadImage(this.getContext(), drawable.lock, this.headImageView);
        } else {
            if (this.vipBgView != null) {
                this.vipBgView.setVisibility(View.GONE);
            }
            ImageLoader.loadImage(this.getContext(), drawable.cp_normal_seat_icon, this.headImageView);
        }

        // Hides the publish, move, mask and hat views so markers drawn for an earlier player on
        // this seat do not remain.
        if (this.publishView != null) {
            this.publishView.setVisibility(View.GONE);
        }

        if (this.moveView != null) {
            this.moveView.setVisibility(View.GONE);
        }

        if (this.moveMaskView != null) {
            this.moveMaskView.setVisibility(View.GONE);
        }

        if (this.hatView != null) {
            this.hatView.setVisibility(View.INVISIBLE);
        }

    }

    public final void bindChair(final ChairBean cpChairInfo, CpProto.DateUser cpDateInfo, final int chairPosition) {
        if (cpChairInfo == null) {
            this.updateEmptySeat(chairPosition, (ChairMessages.ChairInfo) null);
        } else {
            this.bindData(cpChairInfo, chairPosition);
            Object roomService = ServiceLocator2.get(IRoomService.class);
            IRoomSession roomSession = ((IRoomService) roomService).getRoomSession();
            // The local player's chair id: the move marker below needs it above 0, and the publish
            // marker needs it equal to 0.
            int myPlayerChairId = roomSession.getChairsInfo().findMyChairId();
            int blindDateState = ServiceLocator2.getImpl(CPService.class).getCpDatingSession().getBlindDateInfo().state;
            ChairMessages.ChairInfo chair = cpChairInfo.getChair();
            ChairMessages.ChairNickInfo nickInfo = chair.player;
            if (this.chairIdView != null) {
                // The seat number text is the position passed in; updateChairName and the VIP
                // branch decide whether it is visible.
                this.chairIdView.setText((CharSequence) String.valueOf(chairPosition));
            }

            if (nickInfo != null) {
                if (this.flHeadNameView != null) {
                    this.flHeadNameView.setVisibility(View.VISIBLE);
                }

                this.updateChairName(myPlayerChairId, nickInfo, blindDateState, chairPosition, cpDateInfo);
                if (this.vipBgView != null) {
                    View it = this.vipBgView;
                    long vipPlayerId = ServiceLocator2.getImpl(CPService.class).getCpDatingSession().getVipPlayerId();
                    long playerId = nickInfo.id;
                    // The VIP background follows the player rather than the seat: it shows on
                    // whichever seat holds the session's VIP player id.
                    int visibility = vipPlayerId == playerId ? View.VISIBLE : View.GONE;
                    it.setVisibility(visibility);
                }

                if (this.chairIdView != null) {
                    this.chairIdView.setVisibility(View.VISIBLE);
                }

                // For the strip style, a VIP seat gets the VIP background and name colour with its
                // seat number hidden. Otherwise sex 1 gets the male background and any other value
                // the female one, both with white text.
                if (this.isVip) {
                    if (this.flHeadNameView != null) {
                        this.flHeadNameView.setBackgroundResource(drawable.cp_chair_vip_name_bg);
                    }

                    if (this.nameText != null) {
                        Context context = this.getContext();
                        this.nameText.setTextColor(context.getResources().getColor(color.cp_color_vip_chair_name));
                    }

                    if (this.chairIdView != null) {
                        this.chairIdView.setVisibility(View.GONE);
                    }
                } else if (nickInfo.sex == 1) {
                    if (this.flHeadNameView != null) {
                        this.flHeadNameView.setBackgroundResource(drawable.cp_chair_male_name_bg);
                    }

                    if (this.nameText != null) {
                        Context context = this.getContext();
                        this.nameText.setTextColor(context.getResources().getColor(color.white));
                    }
                } else {
                    if (this.flHeadNameView != null) {
                        this.flHeadNameView.setBackgroundResource(drawable.cp_chair_female_name_bg);
                    }

                    if (this.nameText != null) {
                        Context context = this.getContext();
                        this.nameText.setTextColor(context.getResources().getColor(color.white));
                    }
                }

                CpProto.DateUser masterDateInfo;
                // The move marker appears only in state 4, for a local chair id above 0, on seats
                // other than the local player's own.
                if (myPlayerChairId > 0 && blindDateState == 4 && myPlayerChairId != chairPosition) {
                    masterDateInfo = ServiceLocator2.getImpl(CPService.class).getCpDatingSession().getMasterDateInfo();
                    // While no target has been picked, every such seat shows an unselected marker.
                    if (masterDateInfo != null && masterDateInfo.targetPlayerId == 0L) {
                        if (this.moveView != null) {
                            this.moveView.setVisibility(View.VISIBLE);
                        }

                        if (this.moveView != null) {
                            this.moveView.setSelected(false);
                        }
                    } else {
                        long playerId = nickInfo.id;
                        masterDateInfo = ServiceLocator2.getImpl(CPService.class).getCpDatingSession().getMasterDateInfo();
                        // Once a target is picked, only the seat holding it shows the marker,
                        // selected. With target 1001, for example, the seat of player 1001 shows
                        // it and the seat of player 1002 hides it. A null master date info also
                        // hides it.
                        if (masterDateInfo != null && playerId == masterDateInfo.targetPlayerId) {
                            if (this.moveView != null) {
                                this.moveView.setSelected(true);
                            }

                            if (this.moveView != null) {
                                this.moveView.setVisibility(View.VISIBLE);
                            }
                        } else if (this.moveView != null) {
                            this.moveView.setVisibility(View.GONE);
                        }
                    }
                } else if (this.moveView != null) {
                    this.moveView.setVisibility(View.GONE);
                }

                // The publish marker needs state 5, a local chair id of 0, and date info that is
                // missing or has a publishState other than 1.
                if (myPlayerChairId == 0 && blindDateState == 5 && (cpDateInfo == null || cpDateInfo.publishState != 1)) {
                    if (this.publishView != null) {
                        this.publishView.setVisibility(View.VISIBLE);
                    }
                } else if (this.publishView != null) {
                    this.publishView.setVisibility(View.GONE);
                }

                // The clickable mask shows whenever either marker does, so this step must stay
                // after both are set; setupClickListener takes its clicks.
                if ((this.moveView != null && this.moveView.getVisibility() == View.VISIBLE) || (this.publishView != null && this.publishView.getVisibility() == View.VISIBLE)) {
                    if (this.moveMaskView != null) {
                        this.moveMaskView.setVisibility(View.VISIBLE);
                    }
                } else if (this.moveMaskView != null) {
                    this.moveMaskView.setVisibility(View.GONE);
                }



                if (this.hatView != null) {
                    // The hat level is null when the seat has no date info, and the player's sex
                    // is passed along with it.
                    this.hatView.setHatImage(cpDateInfo != null ? Integer.valueOf(cpDateInfo.hatLevel) : null, nickInfo.sex);
                }

                if (this.charmView != null) {
                    this.charmView.setVisibility(View.VISIBLE);
                }

                if (this.charmView != null) {
                    // The charm value shows as 0 when the seat has no date info.
                    this.charmView.setCharmValue((int) (cpDateInfo != null ? cpDateInfo.charm : 0L));
                }
            } else {
                // A chair with no player is drawn empty, with its chair info passed so the lock
                // icon can be chosen.
                this.updateEmptySeat(chairPosition, chair);
            }

        }
    }

    private void updateChairName(int myPlayerChairId, ChairMessages.ChairNickInfo nickInfo, int blindDateState, int chairPosition, CpProto.DateUser cpDateInfo) {
        // Without date info the name is the plain nickname and the seat number is shown.
        if (cpDateInfo == null) {
            if (this.nameText != null) {
                this.nameText.setText((CharSequence) nickInfo.name);
            }

            if (this.chairIdView != null) {
                this.chairIdView.setVisibility(View.VISIBLE);
            }

        } else {
            Object roomService = ServiceLocator2.get(IRoomService.class);
            IRoomSession roomSession = ((IRoomService) roomService).getRoomSession();
            // Finds which chair the player's target sits on; a negative result is treated below as
            // the target holding no chair.
            int chosenChairId = roomSession.getChairsInfo().findChairIdByPlayerId(cpDateInfo.targetPlayerId);
            switch (blindDateState) {
                case 4:
                    // In state 4 the local player's own seat shows its pick, while other seats
                    // only show whether a pick was made, with target 0 meaning none; the seat
                    // number is hidden on both.
                    if (myPlayerChairId == chairPosition) {
                        if (chosenChairId < 0) {
                            if (this.nameText != null) {
                                this.nameText.setText((CharSequence) this.getContext().getString(string.cp_had_no_choose));
                            }
                        } else {
                            String chosenText = String.valueOf(chosenChairId);
                            // Chair 9 is written as V rather than a number, while a target on
                            // chair 3 gives the cp_choose_num text with 3.
                            if (chosenChairId == 9) {
                                chosenText = "V";
                            }

                            if (this.nameText != null) {
                                this.nameText.setText((CharSequence) this.getContext().getString(string.cp_choose_num, new Object[]{chosenText}));
                            }
                        }

                        if (this.chairIdView != null) {
                            this.chairIdView.setVisibility(View.GONE);
                        }
                    } else {
                        if (cpDateInfo.targetPlayerId == 0L) {
                            if (this.nameText != null) {
                                this.nameText.setText((CharSequence) this.getContext().getString(string.cp_had_no_choose));
                            }
                        } else if (this.nameText != null) {
                            this.nameText.setText((CharSequence) this.getContext().getString(string.cp_had_choose));
                        }

                        if (this.chairIdView != null) {
                            this.chairIdView.setVisibility(View.GONE);
                        }
                    }

                    return;
                case 5:
                    // In state 5, publishState 0 keeps the nickname and seat number. publishState
                    // 1 shows the result: target 0 as no choice, a target on no chair as the
                    // choose-none text, and otherwise the chosen number.
                    switch (cpDateInfo.publishState) {
                        case 0:
                            if (this.nameText != null) {
                                this.nameText.setText((CharSequence) nickInfo.name);
                            }

                            if (this.chairIdView != null) {
                                this.chairIdView.setVisibility(View.VISIBLE);
                            }
                            return;
                        case 1:
                            if (cpDateInfo.targetPlayerId == 0L) {
                                if (this.nameText != null) {
                                    this.nameText.setText((CharSequence) this.getContext().getString(string.cp_had_no_choose));
                                }
                            } else if (chosenChairId < 0) {
                                if (this.nameText != null) {
                                    this.nameText.setText((CharSequence) this.getContext().getString(string.cp_choose_none));
                                }
                            } else {
                                String chosenText = String.valueOf(chosenChairId);
                                if (chosenChairId == 9) {
                                    chosenText = "V";
                                }

                                if (this.nameText != null) {
                                    this.nameText.setText((CharSequence) this.getContext().getString(string.cp_choose_num, new Object[]{chosenText}));
                                }
                            }

                            if (this.chairIdView != null) {
                                this.chairIdView.setVisibility(View.GONE);
                            }
                            return;
                        // Any other publishState leaves the name and seat number as they were.
                        default:
                            return;
                    }
                default:
                    // Any other state shows the nickname with the seat number visible.
                    if (this.nameText != null) {
                        this.nameText.setText((CharSequence) nickInfo.name);
                    }

                    if (this.chairIdView != null) {
                        this.chairIdView.setVisibility(View.VISIBLE);
                    }

                    return;
            }

        }
    }

    /**
     * Callbacks for mask clicks: onMoveClick gets 0 when the seat's move marker is selected and 1
     * otherwise, and onChooseClick fires in state 5.
     */
    public interface OnViewClickListener {
        void onMoveClick(int moveState);

        void onChooseClick();
    }

    @Override
    public void _$_clearFindViewByIdCache() {
        if (this.cachedViews != null) {
            this.cachedViews.clear();
        }

    }

    @Override
    public View _$_findCachedViewById(int id) {
        // Each id is found with findViewById once; a missed lookup stores null and is looked up
        // again on the next call.
        if (this.cachedViews == null) {
            this.cachedViews = new HashMap();
        }

        View view = (View) this.cachedViews.get(Integer.valueOf(id));
        if (view == null) {
            view = this.findViewById(id);
            this.cachedViews.put(Integer.valueOf(id), view);
        }

        return view;
    }
}
