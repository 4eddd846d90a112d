/*
 * Value classes for effect change events. EffectService sends PlayerEffectEvent through
 * dispatchEvent and posts LoadDynamicTailFinishEvent and DecorateEffectEvent on CoreEventBus, and
 * subscribers read their fields through the getters. The three OnUsing classes each carry an
 * EffectConfig with a setter, so their payload can be swapped after construction.
 */
package com.garradex.miya.service.effect;

import app.proto.CommonProtos;

import java.util.List;

public class IEffectEvent {

    public static class PlayerEffectEvent {
        /**
         * The boxed player id comes from the request or the push. The effects list may be empty
         * when the player has none.
         */
        private Long mPlayerId;
        private List<CommonProtos.PlayerEffect> mEffects;

        public PlayerEffectEvent(Long playerId, List<CommonProtos.PlayerEffect> effects) {
            mPlayerId = playerId;
            mEffects = effects;
        }

        public Long getPlayerId() {
            return mPlayerId;
        }

        public List<CommonProtos.PlayerEffect> getEffects() {
            return mEffects;
        }
    }
    public static class OnUsingEnterShowUpdate {
        private CommonProtos.EffectConfig  mConfig;
        public OnUsingEnterShowUpdate(CommonProtos.EffectConfig config) {
            mConfig = config;
        }

        public CommonProtos.EffectConfig getConfig() {
            return mConfig;
        }

        public void setConfig(CommonProtos.EffectConfig config) {
            mConfig = config;
        }
    }
    public static class OnUsingAvatarDecorateUpdate {
        private CommonProtos.EffectConfig  mConfig;
        public OnUsingAvatarDecorateUpdate(CommonProtos.EffectConfig config) {
            mConfig = config;
        }

        public CommonProtos.EffectConfig getConfig() {
            return mConfig;
        }

        public void setConfig(CommonProtos.EffectConfig config) {
            mConfig = config;
        }
    }
    public static class OnUsingMaterialCardUpdate {
        private CommonProtos.EffectConfig  mConfig;
        public OnUsingMaterialCardUpdate(CommonProtos.EffectConfig config) {
            mConfig = config;
        }

        public CommonProtos.EffectConfig getConfig() {
            return mConfig;
        }

        public void setConfig(CommonProtos.EffectConfig config) {
            mConfig = config;
        }
    }
    /**
     * Carries no data, so the event type itself is the signal.
     */
    public static class NotifyMyEffectUpdate {

    }

    public static class LoadDynamicTailFinishEvent {
        /**
         * This is the same url key used in mTailVideoEntities. Passing it to
         * getDynamicTailVideoEntity now returns the decoded entity, unless it has been collected
         * again.
         */
        private String mTailPath;
        public LoadDynamicTailFinishEvent(String path) {
           mTailPath = path;
        }

        public String getTailPath() {
            return mTailPath;
        }
    }

    public static class DecorateEffectEvent {
        private int type;
        /**
         * Holds the index given to decorateEffect, echoed back unchanged because it is never sent
         * to the server.
         */
        private int position;
        public DecorateEffectEvent(int type, int position) {
            this.type = type;
            this.position = position;
        }

        public int getPosition() {
            return position;
        }

        public int getType() {
            return type;
        }
    }
}
