/*
 * Wraps an AvatarDecoratorView as a RecyclerView row and keeps a typed reference to it, so an
 * adapter can call bind through getAvatarView without casting itemView.
 */
package com.vellara.app.user.ui.decorate.avatar;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

public final class AvatarDecoratorViewHolder extends RecyclerView.ViewHolder {
    private final AvatarDecoratorView avatarView;

    public AvatarDecoratorViewHolder(AvatarDecoratorView avatarDecoratorView) {
        super(avatarDecoratorView);
        Intrinsics.checkParameterIsNotNull(avatarDecoratorView, "view");
        this.avatarView = avatarDecoratorView;
    }

    public final AvatarDecoratorView getAvatarView() {
        return this.avatarView;
    }
}
