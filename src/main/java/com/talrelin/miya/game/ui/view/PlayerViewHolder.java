/*
 * Plain holder for the widgets of one player slot (avatar, badge, name, role, secondary text and
 * status icon) plus the GameUser shown in it. It does no binding itself: callers set the views and
 * later read them back through the getters. Every field stays null until its setter is called.
 */
package com.talrelin.miya.game.ui.view;

import android.widget.ImageView;
import android.widget.TextView;

import proto.model.HallModels;

public final class PlayerViewHolder {
    private ImageView avatarView;
    private ImageView badgeView;
    private TextView nameText;
    private TextView roleText;
    private TextView subText;
    private ImageView statusIcon;
    /**
     * Only stored and returned here; nothing in this holder reads it to update the views.
     */
    private HallModels.GameUser userInfo;

    public final HallModels.GameUser getUserInfo() {
        return this.userInfo;
    }

    public final void setUserInfo(HallModels.GameUser gameUser) {
        this.userInfo = gameUser;
    }

    public final void setNameText(TextView textView) {
        this.nameText = textView;
    }

    public final TextView getNameText() {
        return this.nameText;
    }

    public final void setSubText(TextView textView) {
        this.subText = textView;
    }

    public final TextView getSubText() {
        return this.subText;
    }

    public final void setAvatarView(ImageView imageView) {
        this.avatarView = imageView;
    }

    public final void setBadgeView(ImageView imageView) {
        this.badgeView = imageView;
    }

    public final ImageView getBadgeView() {
        return this.badgeView;
    }

    public final void setRoleText(TextView textView) {
        this.roleText = textView;
    }

    public final TextView getRoleText() {
        return this.roleText;
    }

    public final void setStatusIcon(ImageView imageView) {
        this.statusIcon = imageView;
    }

    public final ImageView getStatusIcon() {
        return this.statusIcon;
    }
}
