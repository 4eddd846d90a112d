/*
 * Hosts the result dialog layout, which holds a close button and a list of players. Building the
 * view inflates the layout, connects the close button to a callback set through setOnCloseClick,
 * and shows the close text with 10 seconds. showGameResult runs the base handling first. It then
 * uses a coroutine to fetch the profiles of every player in the result and binds them to a
 * UserAdapter, together with the players keyed by userId and the raw result.
 */
package com.talrelin.miya.game.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.vellara.service.protocol.suspends.GradeService
import com.vellara.skin.R.string
import com.talrelin.miya.game.R
import com.talrelin.miya.game.ui.adapter.UserAdapter
import proto.game.GameMessages
import proto.model.HallModels

/**
 * 两人以上游戏结算页面
 */
class GameResultTwoMoreView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseGameResultView(context, attrs, defStyleAttr) {

    /**
     * The click listener reads this field when the click happens, so the callback can be set after
     * construction; while it is null, a click does nothing.
     */
    private var onCloseClick: (() -> Unit)? = null

    override fun setOnCloseClick(function: (() -> Unit)?) {
        onCloseClick = function
    }

    init {
        LayoutInflater.from(context).inflate(R.layout.dialog_game_result_two_more, this, true)
        setupListeners()
    }

    private fun setupListeners() {
        findViewById<TextView>(R.id.tvClose).setOnClickListener {
            onCloseClick?.invoke()
        }
        // 显示关闭按钮的初始秒数
        showCloseCountdown(10)
    }

    override fun showGameResult(gameResult: app.proto.GameProto.GameResult) {
        super.showGameResult(gameResult)
        context ?: return
        findViewById<RecyclerView>(R.id.recyclerView2) ?: return
        // The profile fetch suspends, so context and the list are checked again after the
        // coroutine starts.
        launch {
            context ?: return@launch
            findViewById<RecyclerView>(R.id.recyclerView2) ?: return@launch
            val userList = getUserList(gameResult.gameResult)
            findViewById<RecyclerView>(R.id.recyclerView2).layoutManager =
                LinearLayoutManager(context)
            // The adapter finds each player's data by userId; if a userId appears twice, the later
            // entry wins.
            val playersHashMap = HashMap<Long, GameMessages.GamePlayer>()
            gameResult.gameResult.forEach {
                playersHashMap[it.userId] = it
            }
            findViewById<RecyclerView>(R.id.recyclerView2).adapter =
                UserAdapter(userList, playersHashMap, gameResult)
        }
    }

    /**
     * Returns an empty list when there are no players, when the request fails or when it returns
     * no users. With no players, no request is made.
     */
    private suspend fun getUserList(players: Array<GameMessages.GamePlayer>): List<HallModels.GameUser> {
        val result = listOf<Long>().toMutableList()
        players.forEach {
            result.add(it.userId)
        }
        if (result.isEmpty()) {
            return emptyList()
        }
        val userListResponse = GradeService.getUsers(result, this)
        if (userListResponse.isSuccess && userListResponse.data?.users?.isNotEmpty() == true) {
            return userListResponse.data?.users!!.asList()
        }
        return emptyList()
    }

    /**
     * The seconds value is put into a string resource. If context is null, the text becomes empty.
     */
    override fun showCloseCountdown(seconds: Int) {
        findViewById<TextView>(R.id.tvClose)?.let { textView ->
            textView.text = context?.getString(string.game_result_close, seconds) ?: ""
        }
    }
}
