package com.vellara.app.gift.service;

import com.garradex.miya.service.gift.data.GiftsBean;
import com.garradex.miya.service.room.bean.PlayerBean;

import java.util.List;

/** The gift panel's events: the tab, gift, count and receivers chosen, and the panel shown. */
public final class GiftServiceEvents {
    private GiftServiceEvents() {
    }

    /** The panel opens, aimed at a player (or at the room's seats when null). */
    public static class GiftPanelShowEvent {
        private final PlayerBean player;

        public GiftPanelShowEvent(PlayerBean player) {
            this.player = player;
        }

        public PlayerBean getPlayer() {
            return player;
        }

        public PlayerBean getPlayerBean() {
            return player;
        }
    }

    public static class GiftPanelVisibilityEvent {
        private final int visibility;

        public GiftPanelVisibilityEvent(int visibility) {
            this.visibility = visibility;
        }

        public int getVisibility() {
            return visibility;
        }
    }

    /** A gift tab is chosen; its classify id names the page. */
    public static class GiftTabSelectEvent {
        private final int classifyId;

        public GiftTabSelectEvent(int classifyId) {
            this.classifyId = classifyId;
        }

        public int getClassifyId() {
            return classifyId;
        }

        public int getCurrentPage() {
            return classifyId;
        }
    }

    /** A gift is chosen on the page of the given classify. */
    public static class SetSelectGiftEvent {
        private final int giftClassify;
        private final GiftsBean gift;

        public SetSelectGiftEvent(int giftClassify, GiftsBean gift) {
            this.giftClassify = giftClassify;
            this.gift = gift;
        }

        public int getGiftClassify() {
            return giftClassify;
        }

        public GiftsBean getGift() {
            return gift;
        }
    }

    public static class GiftNumEvent {
        private final int giftNum;

        public GiftNumEvent(int giftNum) {
            this.giftNum = giftNum;
        }

        public int getGiftNum() {
            return giftNum;
        }
    }

    /** A receiver is added to the selection. */
    public static class AddSelectPlayerEvent extends PlayerEvent {
        public AddSelectPlayerEvent(PlayerBean player) {
            super(player);
        }
    }

    /** A receiver becomes the only one selected (a single-target gift). */
    public static class AddSingleSelectPlayerEvent extends PlayerEvent {
        public AddSingleSelectPlayerEvent(PlayerBean player) {
            super(player);
        }
    }

    public static class DelectSelectPlayerEvent extends PlayerEvent {
        public DelectSelectPlayerEvent(PlayerBean player) {
            super(player);
        }
    }

    public static class SingleDelectSelectPlayerEvent extends PlayerEvent {
        public SingleDelectSelectPlayerEvent(PlayerBean player) {
            super(player);
        }
    }

    /** The selection is the receivers flagged selected in this list. */
    public static class ChangeSelectPlayerEvent {
        private final List<PlayerBean> players;

        public ChangeSelectPlayerEvent(List<PlayerBean> players) {
            this.players = players;
        }

        public List<PlayerBean> getPlayers() {
            return players;
        }
    }

    /** Whether every receiver is selected. */
    public static class AllSelectEvent {
        private final boolean allSelected;

        public AllSelectEvent(boolean allSelected) {
            this.allSelected = allSelected;
        }

        public boolean isAllSelected() {
            return allSelected;
        }
    }

    abstract static class PlayerEvent {
        private final PlayerBean player;

        PlayerEvent(PlayerBean player) {
            this.player = player;
        }

        public PlayerBean getPlayer() {
            return player;
        }
    }
}
