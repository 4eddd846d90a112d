/*
 * Lists screening conditions as a single-choice RecyclerView list. It shows a room title and a
 * no-limit entry, then an entertainment section of patterns and a games section, each present only
 * when its list is non-empty. getItemViewType maps a position to a row type, getItemCount counts
 * the same rows, and onBindViewHolder turns the position back into a list index. The chosen entry
 * is kept in companion fields shared by every instance, so it outlasts any single adapter. Tapping
 * a condition row updates it and redraws all rows, so only the matching row shows as checked.
 */
package com.vellara.app.hall.hall.yule.dialog

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.vellara.app.modules.hall.R
import proto.nano.hall.ScreenConditionGame
import proto.nano.hall.ScreenConditionPattern

class ConditionAdapter(private val conditionPatterns: List<ScreenConditionPattern>?,
                       private val gamePatterns: List<ScreenConditionGame>?) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    companion object {
        /**
         * selectedType records what is chosen: 0 for the no-limit entry, 1 for a pattern, 2 for a
         * game; selectedId holds the patternId or gameId, or -1 for no limit.
         */
        var selectedType = 0
        var selectedId = -1
        var selectedName = ""

        /**
         * Resets type and id but leaves selectedName as it was, and refreshes no adapter.
         */
        fun clearSelection() {
            selectedType = 0
            selectedId = -1
        }
    }

    @SuppressLint("InflateParams")
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            // Types 3, 4 and 7 are selectable rows; the listener reads the tag set in
            // onBindViewHolder, so it follows whatever item the recycled view currently shows.
            3, 4, 7 -> {
                val condition = ConditionItemView(parent.context)
                condition.findViewById<View>(R.id.conditionCoverView).setOnClickListener {
                    val tag = condition.tag
                    if (tag is ScreenConditionPattern) {
                        selectedType = 1
                        selectedId = tag.patternId
                        selectedName = tag.patternName
                    } else if (tag is ScreenConditionGame) {
                        selectedType = 2
                        selectedId = tag.gameId
                        selectedName = tag.gameName
                    } else if (tag == -1) {
                        selectedType = 0
                        selectedId = -1
                        selectedName = ""
                    }
                    // A full refresh is needed because the previously checked row may be anywhere
                    // in the list.
                    notifyDataSetChanged()
                }
                ConditionViewHolder(condition)
            }
            else -> {
                // Types 1, 2 and 6 are title rows, inflated without a parent, which is why the
                // InflateParams lint warning is suppressed.
                val view = LayoutInflater.from(parent.context).inflate(R.layout.item_condition_title_tv, null, false) as TextView
                GameListPresenter(view)
            }
        }
    }

    override fun getItemCount(): Int {
        // Two fixed rows (the room title and no limit), plus one title row for each non-empty
        // section and that section's items; 2 patterns and 3 games give 2 + 1 + 2 + 1 + 3 = 9.
        return if (conditionPatterns != null && conditionPatterns.isNotEmpty() && gamePatterns != null && gamePatterns.isNotEmpty()) {
            2 + 1 + conditionPatterns.size + 1 + gamePatterns.size
        } else if (conditionPatterns != null && conditionPatterns.isNotEmpty()) {
            2 + 1 + conditionPatterns.size
        } else if (gamePatterns != null && gamePatterns.isNotEmpty()) {
            2 + 1 + gamePatterns.size
        } else {
            2
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (getItemViewType(position)) {
            6 -> {
                val gameListPresenter = holder as GameListPresenter
                gameListPresenter.getTitleView().text = holder.itemView.context.getString(com.vellara.skin.R.string.room)
            }
            3 -> {
                // Patterns start at position 3, after the room title, the no-limit row and the
                // entertainment title, so position 3 is index 0.
                val entertainmentConditionPattern = conditionPatterns!![position - 3]

                val gamePresenter = holder as ConditionViewHolder
                gamePresenter.getConditionView().tag = entertainmentConditionPattern
                gamePresenter.getConditionView().setPattern(entertainmentConditionPattern)
                gamePresenter.getConditionView().setCheck(selectedType == 1
                        && entertainmentConditionPattern.patternId == selectedId)
            }
            7 -> {
                val conditionHolder = holder as ConditionViewHolder
                conditionHolder.getConditionView().tag = -1
                conditionHolder.getConditionView().setTitle(holder.itemView.context.getString(com.vellara.skin.R.string.no_limit))
                conditionHolder.getConditionView().setCheck(selectedType == 0 && -1 == selectedId)
            }
            1 -> {
                val titleHolder = holder as GameListPresenter
                titleHolder.getTitleView().text = holder.itemView.context.getString(com.vellara.skin.R.string.entertainment)
            }
            4 -> {
                var gameConditionPattern: ScreenConditionGame? = null
                gameConditionPattern = if (conditionPatterns != null && conditionPatterns.isNotEmpty()) {
                    // With both sections present, games follow the patterns and the games title;
                    // with 2 patterns, position 6 gives 6 - 2 - 4 = 0, the first game.
                    gamePatterns!![position - conditionPatterns.size - 4]
                } else {
                    // Without patterns, the games title sits at position 2 and games start at
                    // position 3.
                    gamePatterns!![position - 3]
                }

                val gamePresenter = holder as ConditionViewHolder
                gamePresenter.getConditionView().tag = gameConditionPattern
                gamePresenter.getConditionView().setGame(gameConditionPattern)
                gamePresenter.getConditionView().setCheck(selectedType == 2
                        && gameConditionPattern.gameId == selectedId)
            }
            2 -> {
                val titleHolder = holder as GameListPresenter
                titleHolder.getTitleView().text = holder.itemView.context.getString(com.vellara.skin.R.string.games)
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        // Positions 0 and 1 are always the room title and the no-limit row, whatever the lists
        // hold.
        if (position == 0) {
            return 6
        }
        if (position == 1) {
            return 7
        }
        return if (conditionPatterns != null && conditionPatterns.isNotEmpty() && gamePatterns != null && gamePatterns.isNotEmpty()) {
            when {
                position - 2 == 0 -> 1
                // With 2 patterns, positions 3 and 4 give offsets 1 and 2 and are pattern rows;
                // offset 3 at position 5 is the games title.
                position - 2 <= conditionPatterns.size -> 3
                position - 2 == conditionPatterns.size + 1 -> 2
                else -> 4
            }
        } else if (conditionPatterns != null && conditionPatterns.isNotEmpty()) {
            when {
                position - 2 == 0 -> 1
                else -> 3
            }
        } else {
            // Reached when only games exist; if neither list has items, getItemCount is 2 and
            // counted positions never get here.
            when {
                position - 2 == 0 -> 2
                else -> 4
            }
        }
    }

    /**
     * Same reset as clearSelection, plus a redraw of this adapter; selectedName is left unchanged
     * here too.
     */
    fun resetSelection() {
        selectedType = 0
        selectedId = -1
        notifyDataSetChanged()
    }
}
