/*
 * Display contract that EffectPresenter drives, with one method per effect event; most receive the
 * event's config, which may be null.
 */
package com.vellara.app.user.ui.decorate;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garradex.miya.service.user.event.UserEvent;

import app.proto.CommonProtos.EffectConfig;

public interface DecorateView {
    void showEnterShow(@Nullable EffectConfig config);

    void showUserEffects(@NonNull UserEvent.OnUserEffectGet event);

    void showAvatarDecorate(@Nullable EffectConfig config);

    void showMaterialCard(@Nullable EffectConfig config);

    /**
     * Takes no data, so the implementation reloads its own effect list.
     */
    void refreshMyEffects();
}
