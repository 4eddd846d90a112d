/*
 * Builds a RecyclerView list of up to two sections, each headed by a title row: first the
 * HallModels.GameBeanData items, then the GameInfo entries. getItemCount and getItemViewType
 * derive the same row layout from which of the two lists are non-null and non-empty, and
 * onBindViewHolder maps a position back to a list index using that layout. Each row view's tag
 * holds its bound data, which the click and download callbacks set up in onCreateViewHolder read
 * back before calling onItemClick.
 */
package com.talrelin.miya.game.ui.adapter

import android.annotation.SuppressLint
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.talrelin.miya.game.R
import com.talrelin.miya.game.ui.view.GameItemView
import com.talrelin.miya.game.ui.view.GameListItemView
import proto.game.GameMessages
import proto.model.HallModels

/**
 * Either list may be null or empty, and a section with no entries gets no title row either.
 * onItemClick receives an id, a name and a game id.
 */
class GameEntryAdapter constructor(private val items: List<HallModels.GameBeanData>?, private val gameInfos: List<app.proto.GameProto.GameInfo>?, private val onItemClick: ((Int, String, Long) -> Unit)?) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    companion object {
        private const val TYPE_ITEM_TITLE = 1

        private const val TYPE_GAME_TITLE = 2

        private const val TYPE_ITEM = 3

        private const val TYPE_GAME = 4
    }

    override fun getItemCount(): Int {
        val items = items
        if (items != null && items.isNotEmpty()) {
            val gameInfos = gameInfos
            if (gameInfos != null && gameInfos.isNotEmpty()) {
                // With both sections present, the two extra rows are the titles, so 3 items and 2
                // games give 7 rows.
                return 2 + items.size + gameInfos.size
            }
        }
        if (items != null && items.isNotEmpty()) {
            return 1 + items.size
        }
        return if (gameInfos != null && gameInfos.isNotEmpty()) {
            1 + gameInfos.size
        } else {
            0
        }
    }

    override fun getItemViewType(position: Int): Int {
        val items = items
        if (items != null && items.isNotEmpty()) {
            val gameInfos = gameInfos
            if (gameInfos != null && gameInfos.isNotEmpty()) {
                return when {
                    position == 0 -> TYPE_ITEM_TITLE
                    // Positions 1 through items.size are items, so with 3 items position 4 is the
                    // game title and positions 5 and 6 are games.
                    position > items.size -> {
                        when (position) {
                            items.size + 1 -> {
                                TYPE_GAME_TITLE
                            }
                            else -> {
                                TYPE_GAME
                            }
                        }
                    }
                    else -> {
                        TYPE_ITEM
                    }
                }
            }
        }
        if (items != null && items.isNotEmpty()) {
            return if (position == 0) {
                TYPE_ITEM_TITLE
            } else {
                TYPE_ITEM
            }
        }
        // Reached only when items is null or empty, so position 0 heads the game section.
        return if (position == 0) {
            TYPE_GAME_TITLE
        } else {
            TYPE_GAME
        }
    }

    @SuppressLint("InflateParams")
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            TYPE_ITEM -> {
                val view: GameItemView = GameItemView(parent.context)
                // The item comes from the tag set in onBindViewHolder, and nothing is invoked
                // while the tag is unset. The game id argument is always 0L for these rows.
                view.setOnClickListener { v ->
                    (v.getTag() as HallModels.GameBeanData?)?.let {
                        onItemClick?.invoke(it.id, it.name, 0L)
                    }
                }
                ItemViewHolder(view)
            }
            TYPE_GAME -> {
                val view : GameListItemView = GameListItemView(parent.context)
                // onItemClick fires only when the reported URL is non-empty, and it passes 81 as
                // the first argument together with the game's name and gameId.
                view.onDownloadFinish = { realUrl ->
                    (view.getTag() as app.proto.GameProto.GameInfo?)?.let { info ->
                        if(!TextUtils.isEmpty(realUrl)){
                            val i = 81
                            val s = info.name;
                            onItemClick?.invoke(i, s, info.gameId)
                        }
                    }
                }
                GameViewHolder(view)
            }
            else -> {
                // Both title row types share this TextView layout, and the heading text is set at
                // bind time.
                val view: TextView = LayoutInflater.from(parent.context).inflate(R.layout.item_template_title_tv, null, false) as TextView
                TextViewHolder(view)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (getItemViewType(position)) {
            TYPE_ITEM_TITLE -> {
                (holder as TextViewHolder).textView.text = "扩列娱乐"
            }
            TYPE_GAME_TITLE -> {
                (holder as TextViewHolder).textView.text = "互动小游戏"
            }
            TYPE_ITEM -> {
                // Subtracting 1 skips the item title row at position 0.
                val item = items!![position - 1]
                (holder as ItemViewHolder).view.run {
                    tag = item
                    bindGame(item)
                }
            }
            TYPE_GAME -> {
                // With items present, 2 is subtracted for the two title rows, so with 3 items
                // position 5 maps to game index 0. Without items only the game title comes first,
                // so position 1 maps to index 0.
                val gameItem = if (items != null && items.isNotEmpty()) {
                    gameInfos!![position - items.size - 2]
                } else {
                    gameInfos!![position - 1]
                }
                (holder as GameViewHolder).view.run {
                    tag = gameItem
                    bindGame(gameItem)
                }

            }
        }
    }
}
