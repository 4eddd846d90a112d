package com.vellara.app.gift.gifteffect;

import java.util.ArrayList;
import java.util.List;

/**
 * What the gift effects play app-wide: whether a small effect or a full-screen one is playing, the
 * small effects waiting, and the effect on screen.
 */
public final class GiftPlaybackState {
    private static final GiftPlaybackState INSTANCE = new GiftPlaybackState();

    private final List<GiftEffect> pendingEffects = new ArrayList<>();
    private GiftEffect currentEffect;
    private boolean effectPlaying;
    private boolean fullScreenPlaying;

    public static GiftPlaybackState getInstance() {
        return INSTANCE;
    }

    public List<GiftEffect> getPendingEffects() {
        return pendingEffects;
    }

    public GiftEffect getCurrentEffect() {
        return currentEffect;
    }

    public boolean isEffectPlaying() {
        return effectPlaying;
    }

    public void setEffectPlaying(boolean playing) {
        effectPlaying = playing;
    }

    public boolean isFullScreenPlaying() {
        return fullScreenPlaying;
    }

    public void setFullScreenPlaying(boolean playing) {
        fullScreenPlaying = playing;
    }

    /** Forgets what played: no effect on screen or waiting, none playing. */
    public void release() {
        pendingEffects.clear();
        currentEffect = null;
        effectPlaying = false;
        fullScreenPlaying = false;
    }
}
