package com.talrelin.miya.game.ui.view

import android.widget.ImageView
import android.widget.TextView
import app.proto.CommonProtos
import com.vellara.app.glide.GlideImageView

/**
 * The views of one player's line in GameResultUserView, and the player bound to it.
 */
class UserViewHolder {
    var avatarFrame: ImageView? = null
    var avatar: GlideImageView? = null
    var winIcon: ImageView? = null
    var followView: TextView? = null
    var nickName: TextView? = null
    var scoreView: TextView? = null
    var user: CommonProtos.UserInfo? = null
}
