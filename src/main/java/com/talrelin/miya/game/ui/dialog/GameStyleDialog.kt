/*
 * In initViews, builds the dialog from the GameStyle: it sets the description text, adds one
 * ImageView per picture path to the container, and wires the close button to dismiss.
 */
package com.talrelin.miya.game.ui.dialog

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.proto.GameProto
import com.garradex.miya.service.app.PathData
import com.talrelin.miya.game.R
import com.talrelin.miya.game.util.ImageLoader
import com.vellara.app.widgets.dialog.SimpleDialogHelper

/**
 * The game's way of play (the game room's 玩法 button, GameStyleClickListener): its description,
 * then its pictures one under another.
 */
class GameStyleDialog(activity: Activity, private val gameStyle: GameProto.GameStyle) : SimpleDialogHelper(activity) {

    override fun getLayoutID(): Int = R.layout.dialog_game_style

    override fun initViews() {
        val desc = findView<TextView>(R.id.tvStyleDesc)
        desc?.text = gameStyle.desc
        // The text is set in any case; the view is hidden only when the description is null or
        // empty.
        desc?.visibility = if (gameStyle.desc.isNullOrEmpty()) View.GONE else View.VISIBLE
        val container = findView<LinearLayout>(R.id.llContainer) ?: return
        // The pictures are added in list order; an empty list leaves only the description.
        for (image in gameStyle.descImgList) {
            val imageView = ImageView(activity)
            // With the width matching the parent and the height wrapping, adjustViewBounds makes
            // the height follow the picture's aspect ratio.
            imageView.adjustViewBounds = true
            // Each entry is a path that PathData.getOssCdnUrl turns into the address that is
            // loaded.
            ImageLoader.loadImage(activity, PathData.getOssCdnUrl(image), imageView)
            container.addView(imageView, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT))
        }
        findView<ImageView>(R.id.ivClose)?.setOnClickListener { dismiss() }
    }
}
