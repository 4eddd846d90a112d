/*
 * Hosts a Cocos game as a game container view and hands nearly every lifecycle call to
 * ICocosService, which it fetches from ServiceLocator on each call. loadUrl has to succeed before
 * anything else is useful. It checks that the path is a directory, that the host is a
 * FragmentActivity and that the game session has room and game info. It then records the game URL
 * and the activity's input container, and asks the service to load into cocosGameContainer. As a
 * CountdownListener, the view shows that input container above a given height and hides it on
 * finish. Back navigation, cache clearing and pushes do nothing.
 */
package com.talrelin.miya.game.ui.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import com.garradex.miya.service.cocos.ICocosService
import com.garradex.miya.service.game.IGameContainerView
import com.garradex.miya.service.game.IGameService
import com.vellara.app.utils.DisplayUtil
import com.talrelin.miya.game.R
import com.talrelin.miya.game.presenter.RoomKeyboardPresenter
import com.dalvenix.core.log.LogUtil
import com.dalvenix.core.service.ServiceLocator
import com.dalvenix.core.ui.mvp.BaseMvpView
import java.io.File

class CocosGameView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    BaseMvpView<CountdownListener, RoomKeyboardPresenter>(
        context,
        attrs,
        defStyleAttr
    ), IGameContainerView, CountdownListener {

    /**
     * Changed only through setDestroy. destroy() sets it to true.
     */
    private var destroyed = false
    /**
     * Stays null until loadUrl passes all its checks. Kept so that onSaveInstanceState can write
     * it out.
     */
    private var gameUrl: String? = null
    /**
     * Looked up in the host activity, not in this view. While it is null, onCountdown and onFinish
     * do nothing.
     */
    private var inputContainer: FrameLayout? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.view_cocos_game, this, true)
    }

    /** The layout is inflated in init. */
    override fun getContentViewId(): Int = 0

    override fun createPresenter(): RoomKeyboardPresenter {
        return RoomKeyboardPresenter()
    }

    override fun isDestroy(): Boolean {
        return destroyed
    }

    override fun setDestroy(isDestroy: Boolean) {
        destroyed = isDestroy
    }

    override fun loadUrl(url: String, bundle: Bundle?): Boolean {
        LogUtil.info("loadUrl(),url:$url")
        // A plain file or a missing path returns false before the game session is read.
        if (!File(url).isDirectory) {
            LogUtil.warn("file is not Directory!")
            return false
        }

        if (context is FragmentActivity) {
            val roomInfo = ServiceLocator.getService(IGameService::class.java).gameSession.currentGameRoomInfo
            val gameInfo = ServiceLocator.getService(IGameService::class.java).gameSession.gameInfo
            if (roomInfo == null || gameInfo == null) {
                LogUtil.warn("gameRoomInfo == null || gameInfo == null")
                return false
            }
            // Adds a trailing separator, so "/data/game" becomes "/data/game/".
            val gameUrl = "$url${File.separator}"
            this.gameUrl = gameUrl
            // This searches the whole activity, and a missing id gives null, which is passed on to
            // the service unchanged.
            val inputContainer: FrameLayout? = (context as FragmentActivity).findViewById(R.id.gameInputContainer)
            this.inputContainer = inputContainer
            val cocosService = ServiceLocator.getService(ICocosService::class.java)
            // loadUrl returns whatever the Cocos service reports.
            return cocosService.loadUrl(
                context as FragmentActivity,
                gameUrl,
                findViewById(R.id.cocosGameContainer),
                inputContainer
            )
        } else {
            LogUtil.warn("context is not FragmentActivity!")
            return false
        }
    }

    override fun onPause() {
    }

    override fun onResume() {
        ServiceLocator.getService(ICocosService::class.java).onResume()
    }

    override fun destroyView() {
        LogUtil.info("destroyView()")
        ServiceLocator.getService(ICocosService::class.java).destroyView()
        // Clears the session's game web view after the service has torn down its own view.
        ServiceLocator.getService(IGameService::class.java).gameSession.setGameWebView(null)
    }

    override fun destroy() {
        LogUtil.info("destroy()")
        // The flag is set before the service is destroyed, so isDestroy already reports true while
        // the teardown runs.
        setDestroy(true)
        ServiceLocator.getService(ICocosService::class.java).destroy()
    }

    override fun onSaveInstanceState(bundle: Bundle) {
        // Stores null when loadUrl never got as far as recording a URL.
        bundle.putString("bundle_game_url", gameUrl)
        ServiceLocator.getService(ICocosService::class.java).onSaveInstanceState(bundle)
    }

    override fun onStart() {
        // A host that is not a FragmentActivity never gets onStart forwarded to the service.
        if (context is FragmentActivity) {
            val cocosService = ServiceLocator.getService(ICocosService::class.java)
            cocosService.onStart(context as FragmentActivity)
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        ServiceLocator.getService(ICocosService::class.java)
            .onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        ServiceLocator.getService(ICocosService::class.java).onActivityResult(requestCode, resultCode, data)
    }

    override fun clearCache() {
    }

    override fun goBack() {
    }

    override fun canGoBack(): Boolean = false

    /** ICocosService carries no pushes to the engine, so none is handed on. */
    override fun onPush(method: String, data: Any?) {
    }

    override fun onGameFinish() {
        ServiceLocator.getService(ICocosService::class.java).onGameFinish()
    }

    override fun onCountdown(height: Int) {
        if (inputContainer != null) {
            inputContainer?.visibility = View.VISIBLE
            // The bar is full width and 48 dp tall. New params are built on each call, replacing
            // any earlier margin.
            val layoutParams = ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DisplayUtil.dp2px(48f))
            // 0 constrains these sides to the parent
            layoutParams.startToStart = 0
            layoutParams.endToEnd = 0
            layoutParams.bottomToBottom = 0
            // The height lifts the bar off the bottom. For example, 600 puts the bar's bottom edge
            // 600 px above the parent's bottom.
            layoutParams.bottomMargin = height
            inputContainer?.layoutParams = layoutParams
        }
    }

    override fun onFinish() {
        if (inputContainer != null) {
            // GONE also frees the bar's space in the layout until the next countdown shows it
            // again.
            inputContainer?.visibility = View.GONE
        }
    }

    companion object

}
