/*
 * Default chair-grid mode: draws each seat item from its chair data, handles seat taps with role
 * and login rules, and loads the room background. bindChair first runs the base binding, then
 * resets the mark, effect and name color. After that it sets the name, the name background and the
 * avatar from the seat's state and occupant. onChairClick picks one presenter action per tap;
 * unlike ChairClickHandler, it lets the owner act without a login check and sends taps on other
 * users to a profile view. onBind shows the seats and then refreshes the dating buttons.
 */
package com.vellara.app.room.home.animation;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.garradex.miya.service.app.PathData;
import com.garradex.miya.service.room.IRoomService;
import com.garradex.miya.service.room.basicmgr.RoomEvent;
import com.garradex.miya.service.room.bean.ChairBean;
import com.lansabex.utils.TextUtil;
import com.dalsarel.DisplayUtil;
import com.dalsarel.image.api.ImageLoader2;
import com.vellara.app.avatar.HeadImageLoader;
import com.vellara.app.glide.ImageLoader;
import com.vellara.app.room.RoomPresenter;
import com.vellara.app.room.home.chair.userchair.RoomChairItemView;
import com.vellara.app.room.home.chair.userchair.RoomChairViewPresent;
import com.vellara.app.room.home.chair.userchair.RoomCommonEffectView;
import com.vellara.app.room.home.operation.RoomOperationViewPresenter;
import com.vellara.skin.R;
import com.dalvenix.core.app.BaseApp;
import com.dalvenix.core.service.ServiceLocator;
import com.dalvenix.core.ui.ToastUtil;
import com.tencent.qgame.animplayer.AnimView;

import app.proto.ChairMessages;

public class DefaultChairView extends ChairViewBase {

    @SuppressLint("SetTextI18n")
    @Override
    public void bindChair(RoomCommonEffectView view, ChairBean data, int index) {
        super.bindChair(view, data, index);
        // The view must be a RoomChairItemView; the cast throws for any other
        // RoomCommonEffectView.
        RoomChairItemView itemView = (RoomChairItemView) view;
        // Mark, effect and name color are reset on every bind so nothing from an earlier binding
        // stays.
        if (itemView.markView != null) {
            itemView.markView.setVisibility(View.GONE);
        }

        if (itemView.effectView != null) {
            itemView.effectView.setVisibility(View.GONE);
        }

        if (itemView.nameText != null) {
            itemView.nameText.setTextColor(DisplayUtil.getColor(R.color.white));
        }

        // Seat 0 with no player gets the host placeholder name; other empty seats get an empty
        // name, which the numbered label below may replace.
        final ChairMessages.ChairInfo chair = data.getChair();
        final ChairMessages.ChairNickInfo player = chair.player;

        if (index == 0) {
            itemView.nameText.setText(player != null ? player.name : "暂无主持");
        } else {
            itemView.nameText.setText(player != null ? player.name : "");
        }

        // State 1 is checked before the occupant, so a player on a state-1 seat keeps their name
        // but shows the lock avatar, with the status view hidden.
        if (chair.state == 1) {
            HeadImageLoader.loadHeadResource(itemView.getContext(), R.drawable.room_date_lock,
                    itemView.avatarView);
            itemView.nameText.setBackgroundColor(Color.TRANSPARENT);
            if (itemView.playerStatusView != null) {
                itemView.playerStatusView.setVisibility(View.GONE);
            }
        } else if (player != null) {
            if (itemView.playerStatusView != null) {
                itemView.playerStatusView.setVisibility(View.VISIBLE);
            }

            // Name background follows player.sex: value 1 takes one drawable, any other value the
            // other.
            if (player.sex == 1) {
                itemView.nameText.setBackgroundResource(
                        R.drawable.datingroom_mail_name_bg);
            } else {
                itemView.nameText.setBackgroundResource(R.drawable.datingroom_femail_name_bg);
            }

            HeadImageLoader.loadHead(itemView.getContext(), player.icon, itemView.avatarView, false);
        } else {
            if (itemView.playerStatusView != null) {
                itemView.playerStatusView.setVisibility(View.GONE);
            }

            // Empty seats: seat 0 shows the host mic drawable, the others the chair drawable.
            if (index == 0) {
                HeadImageLoader.loadHeadResource(itemView.getContext(),
                        R.drawable.room_date_host_chair_mic_bg, itemView.avatarView);
            } else {
                HeadImageLoader.loadHeadResource(itemView.getContext(),
                        R.drawable.room_date_chair_bg, itemView.avatarView);
                // When on/off status 2 is on, empty seats other than 0 get a numbered label built
                // from index + 1, so index 3 reads as position 4.
                if (ServiceLocator.getService(IRoomService.class).getRoomSession().getRoomBaseInfo().getOnOffStatus(2)) {
                    itemView.nameText.setText(
                            BaseApp.getContext().getString(R.string.room_chair_position_name,
                                    index + 1));
                }
            }
            itemView.nameText.setBackgroundColor(Color.TRANSPARENT);
        }
    }

    @Override
    public void updateChairState(RoomOperationViewPresenter presenter) {
        super.updateChairState(presenter);
    }

    @Override
    public void onBind(RoomChairViewPresent presenter) {
        // Seats are shown before the dating buttons are refreshed.
        presenter.showMateChoiceChairs();
        presenter.updateDatingButtons();
    }

    @Override
    public void onChairClick(RoomChairViewPresent presenter, int index) {
        final ChairBean userEntryBean = presenter.getChairInfo(index);
        if (userEntryBean == null || userEntryBean.getChair() == null) {
            return;
        }
        ChairMessages.ChairNickInfo player = userEntryBean.getChair().player;

        // The owner is handled before, and without, the login check. An occupied seat opens the
        // profile. An empty one goes to updateChairStatusAlt with true for state 1 (else false),
        // whether micState is 0, the index, and 1 if the owner is seated.
        if (presenter.isMeRoomOwner()) {
            if (player != null) {
                presenter.showUserProfile(userEntryBean.getChair());
            } else {
                if (userEntryBean.getChair().state == 1) {
                    presenter.updateChairStatusAlt(true, userEntryBean.getChair().micState == 0,
                            index, presenter.isOnChair() ? 1 : 0);
                } else
                    presenter.updateChairStatusAlt(false,
                            userEntryBean.getChair().micState != 0 ? false : true, index,
                            presenter.isOnChair() ? 1 : 0);
            }
        } else {
            // 非房主
            if (presenter.isLogin()) {
                // Logged-in non-owners: their own seat opens seat editing with their id, and
                // anyone else's seat opens the profile.
                if (player != null) {
                    if (presenter.isMe(player.id)) {
                        presenter.updateChairValue(index, player.id);
                    } else {
                        presenter.showUserProfile(userEntryBean.getChair());
                    }
                } else if (userEntryBean.getChair().state == 1) {
                    // On a state-1 seat, admins call updateChairState with true and a fixed last
                    // argument of 1; non-admins get a toast only when ranking alone is allowed.
                    if (presenter.isMeAdmin()) {
                        presenter.updateChairState(true, userEntryBean.getChair().micState == 0, index, 1);
                    } else if (presenter.isOnlyRank()) {
                        ToastUtil.show("房管已禁止排麦");
                    }
                } else if (presenter.isOnChair()) {

                    // A seated caller who is admin changes the seat's state at any index; a
                    // non-admin gets a toast on seat 0 and otherwise moves there through
                    // sitOrMoveToChair.
                    if (index == 0) {
                        if (presenter.isMeAdmin()) {
                            presenter.updateChairState(false, userEntryBean.getChair().micState == 0, index,
                                    1);
                        } else {
                            ToastUtil.show("您不是管理员，不能上此麦");
                        }
                    } else {
                        if (presenter.isMeAdmin()) {
                            presenter.updateChairState(false, userEntryBean.getChair().micState == 0, index,
                                    1);
                        } else {
                            presenter.sitOrMoveToChair(index);
                        }
                    }
                } else {
                    // An unseated admin also changes the seat state, passing 0 as the last
                    // argument where the seated branch passes 1.
                    if (presenter.isMeAdmin()) {
                        presenter.updateChairState(false,
                                userEntryBean.getChair().micState != 0 ? false : true, index,
                                0);
                    } else {
                        // Off chair, non-admins are blocked from seat 0. Any
                        // other seat seats them directly.
                        if (index == 0) {
                            ToastUtil.show("您不是管理员，不能上此麦");
                        } else {
                            presenter.sitChair(index, presenter.getMyUserId());
                        }
                    }
                }
            } else {
                // A logged-out non-owner is sent to login for every seat.
                presenter.goLogin();
            }
        }
    }

    @Override
    public void handleDragonBall(RoomEvent.ShowDragonBoll event, RoomChairViewPresent presenter) {
        super.handleDragonBall(event, presenter);
    }

    @Override
    public void reset() {

    }

    @Override
    public void bindRoomBackground(ImageView bgView, AnimView bgSVGAView, RoomPresenter presenter) {
        // The color filter is cleared before either path, so an earlier tint does not carry over
        // to the new background.
        bgView.clearColorFilter();
        final ChairMessages.DecorateConfigItem pattern = presenter.getRoomThemeNormalPattern();
        // Only the theme pattern is consulted here, not the room icon the base method uses;
        // without a theme, the animation stops and the default drawable is applied.
        if (pattern != null && !TextUtils.isEmpty(pattern.bgUrl)) {
            if (TextUtil.isMp4Link(pattern.bgUrl)) {
                Mp4AnimationLoader.INSTANCE.loadMp4Animation(bgView, bgSVGAView, pattern.bgUrl, R.drawable.room_load_bg_default);
            } else {
                bgSVGAView.stopPlay();
                ImageLoader2.getInstance().loadImage(bgView,
                        PathData.getOssCdnUrl(pattern.bgUrl),
                        R.drawable.room_load_bg_default);
            }
        } else {
            bgSVGAView.stopPlay();

            // The placeholder is applied directly and then again through ImageLoader2 with a null
            // URL and the same drawable.
            ImageLoader.INSTANCE.loadPlaceholder(bgView.getContext(), R.drawable.room_load_bg_default, bgView);
            ImageLoader2.getInstance().loadImage(bgView,
                    null,
                    R.drawable.room_load_bg_default);
        }
    }
}
