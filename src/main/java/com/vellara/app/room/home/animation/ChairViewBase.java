/*
 * Shared behaviour for chair-grid modes. It routes emoji, emotion and dragon-ball messages to the
 * seat of the player they name, refreshes the operation area through a cached ChairStateSelector,
 * and loads the room background. Subclasses supply onBind, onChairClick and reset and may override
 * the rest; updateIntimate and clearChairView re-run the seat display through the presenter. Each
 * message handler looks the seat up with presenter.findChairPositionByPlayerId and drops the
 * message when the resulting position is out of range.
 */
package com.vellara.app.room.home.animation;

import android.text.TextUtils;
import android.widget.ImageView;

import com.garradex.miya.service.app.PathData;
import com.garradex.miya.service.room.IRoomService;
import com.garradex.miya.service.room.basicmgr.RoomEvent;
import com.garradex.miya.service.room.bean.ChairBean;
import com.lansabex.utils.TextUtil;
import com.dalsarel.image.api.ImageLoader2;
import com.vellara.app.glide.ImageLoader;
import com.vellara.app.room.RoomPresenter;
import com.vellara.app.room.data.EmojiConfigData;
import com.vellara.app.room.home.chair.userchair.RoomChairViewPresent;
import com.vellara.app.room.home.chair.userchair.RoomCommonEffectView;
import com.vellara.app.room.home.chairstate.ChairStateSelector;
import com.vellara.app.room.home.operation.RoomOperationViewPresenter;
import com.vellara.app.room.plugin.emoji.EmojiManager;
import com.vellara.skin.R;
import com.dalvenix.core.log.LogUtil;
import com.dalvenix.core.service.ServiceLocator;
import com.tencent.qgame.animplayer.AnimView;

import app.proto.ChairMessages;

public abstract class ChairViewBase implements ChairAction {

    /**
     * Built on the first updateChairState call with that call's presenter and reused afterwards,
     * so a presenter passed in later does not replace it.
     */
    private ChairStateSelector stateSelector;

    public void bindChair(RoomCommonEffectView view, ChairBean data, int index) {
        // The base binding only hands data and index to the view; subclasses add their decoration
        // after calling this.
        view.bindChair(data, index);

    }

    // value format: "emojiId#playerId[#result]"
    public void handleEmojiMessage(String value, RoomChairViewPresent presenter) {
        // Example: "12#34567#3" gives emoji 12, player 34567, result 3, while "12#34567" leaves
        // result at -1. A value with fewer than two parts or a non-numeric part throws, and
        // nothing here catches it.
        final String[] emojiValues = value.split("#");
        int emojiId = Integer.parseInt(emojiValues[0]);
        long uid = Long.parseLong(emojiValues[1]);
        int result = -1;
        if (emojiValues.length > 2) {
            result = Integer.parseInt(emojiValues[2]);
        }
        // Unknown emoji ids and players with no seat are ignored; only a known emoji on a found
        // seat is shown.
        final EmojiConfigData.EmojiBean e2 = EmojiManager.getInstance().getEmojiBean(emojiId);
        if (e2 != null) {
            int chairIndex = presenter.findChairPositionByPlayerId(uid);
            if (chairIndex >= 0) {
                presenter.showChairEmoji(e2, result, chairIndex);
            }
        }
    }

    public void handleEmotionMessage(ChairMessages.EmotionConfig msg, RoomChairViewPresent presenter) {
        // The emotion is looked up by msg.emotionId in the room service's emotion data; a missing
        // entry or an unseated player shows nothing.
        ChairMessages.EmotionBean emotion =
                ServiceLocator.getService(IRoomService.class).getRoomBasicMgr().getEmotionDataManager().getMEmotionArray().get(msg.emotionId);
        if (emotion != null) {
            int chairIndex = presenter.findChairPositionByPlayerId(msg.playerId);
            if (chairIndex >= 0) {
                presenter.showChairEmotion(emotion, msg, chairIndex);
            }
        }
    }

    public void updateChairState(RoomOperationViewPresenter presenter) {
        // 这里选择不同的状态
        if (this.stateSelector == null) {
            this.stateSelector = new ChairStateSelector(presenter);
        }
        // Rank mode, only-rank and the clan chair limit all take refreshOnChair; every other room
        // takes refreshOffChair. The state object itself is picked by role inside the selector on
        // each call, so a role change shows on the next refresh.
        if (presenter.isRoomChairRankMode()) {
            this.stateSelector.getChairState().refreshOnChair();
        } else if (presenter.isOnlyRank()) {
            this.stateSelector.getChairState().refreshOnChair();
        } else if (presenter.isClanChairLimit()) {
            this.stateSelector.getChairState().refreshOnChair();
        } else {
            this.stateSelector.getChairState().refreshOffChair();
        }
    }

    public void handleDragonBall(RoomEvent.ShowDragonBoll event, RoomChairViewPresent presenter) {
        final int playerIdx = presenter.findChairPositionByPlayerId(event.getPlayerId());
        // Positions are shifted down by one and only results 0 to 7 pass, so players at positions
        // 1 to 8 get effects, while position 0, or -1 when not found, is skipped. Example:
        // position 3 gives chairIndex 2.
        final int chairIndex = playerIdx - 1;
        if (chairIndex >= 0 && chairIndex <= 7) {
            final long uid = presenter.getMyUserId();
            // Effects are flagged as the user's own when the event's player id equals the current
            // user id.
            final boolean isMySelf = event.getPlayerId() == uid;
            presenter.updateChairEffects(isMySelf,
                    event.getDragonBall(),
                    event.getShowType(),
                    chairIndex);
        }
    }

    /**
     * Intimacy between seated players changed: the grid is bound again so each seat shows it.
     */
    public void updateIntimate(RoomChairViewPresent presenter) {
        onBind(presenter);
    }

    public void clearChairView(RoomChairViewPresent presenter) {
        // Clearing re-shows the seats through the same presenter call DefaultChairView.onBind
        // makes first.
        presenter.showMateChoiceChairs();
    }

    public void bindRoomBackground(ImageView bgView, AnimView bgSVGAView, RoomPresenter presenter) {
        // The theme pattern's bgUrl wins over the room icon. Mp4 links go to the animation loader
        // with both views; other URLs stop the animation, clear the color filter and load through
        // the OSS CDN path.
        final ChairMessages.DecorateConfigItem pattern = presenter.getRoomThemeNormalPattern();
        if (pattern != null && !TextUtils.isEmpty(pattern.bgUrl)) {
            LogUtil.log("intimateBg", "roomTheme:%s", new Object[]{pattern.bgUrl});
            if (TextUtil.isMp4Link(pattern.bgUrl)) {
                Mp4AnimationLoader.INSTANCE.loadMp4Animation(bgView, bgSVGAView, pattern.bgUrl, R.drawable.room_load_bg_default);
            } else {
                bgSVGAView.stopPlay();
                bgView.clearColorFilter();
                ImageLoader2.getInstance().loadImage(bgView,
                        PathData.getOssCdnUrl(pattern.bgUrl),
                        R.drawable.room_load_bg_default);
            }
        } else {
            bgSVGAView.stopPlay();
            final String bgIcon = presenter.getBgIcon();
            // The room icon is used only when it is set and the room pattern equals 1; otherwise
            // the animation is stopped and the default drawable is shown.
            if (!TextUtils.isEmpty(bgIcon) && 1 == ServiceLocator.getService(IRoomService.class).getRoomSession().getRoomBaseInfo().getRoomPattern()) {
                if (TextUtil.isMp4Link(bgIcon)) {
                    Mp4AnimationLoader.INSTANCE.loadMp4Animation(bgView, bgSVGAView, bgIcon, R.drawable.room_load_bg_default);
                } else {
                    // Icon images resolve through getCdnImagePath, unlike theme images, which use
                    // getOssCdnUrl.
                    ImageLoader.INSTANCE.loadImage(bgView.getContext(),
                            PathData.getCdnImagePath(bgIcon),
                            Integer.valueOf(R.drawable.room_load_bg_default),
                            bgView);
                }
            } else {
                bgSVGAView.stopPlay();
                applyDefaultBackground(bgView);
            }
        }
    }

    private void applyDefaultBackground(ImageView bgView) {
        ImageLoader.INSTANCE.loadPlaceholder(bgView.getContext(),
                Integer.valueOf(R.drawable.room_load_bg_default),
                bgView);
    }
}
