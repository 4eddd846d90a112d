/*
 * Shows the room's current pattern as a short label and, when tapped, asks the room service to
 * open its room-mode dialog. In setView the presenter says whether the gate can open, and
 * setGateEnabled applies that answer to the view's enabled flag, the label text and the arrow.
 */
package com.vellara.app.room.home.pattern.gate

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.TextView
import com.garradex.miya.service.room.IRoomService
import com.vellara.app.modules.room.R
import com.vellara.app.utils.ext.ContextUtils
import com.dalvenix.core.service.ServiceLocator2
import com.dalvenix.core.ui.mvp.BaseMvpCustomView

class ChoicePatternGateView : BaseMvpCustomView<PatternGateView, PatternGatePresenter>, PatternGateView {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    override fun createPresenter(): PatternGatePresenter {
        return PatternGatePresenter()
    }

    protected override fun findView() {}
    protected override fun setView() {
        var presenter = mPresenter
        if (presenter != null) {
            setGateEnabled(presenter.canOpenGate())
        }
    }

    protected override fun setListener() {
        // Taps are throttled to one per 1000 ms, so fast repeated taps open the dialog only once.
        // The dialog is shown only while the view is hosted in an activity.
        ContextUtils.throttleClick(this, 1000) {
            if (getActivity() != null) {
                var roomService = ServiceLocator2.get(IRoomService::class.java)
                roomService.roomTemplate.showRoomModeDialog()
            }
        }
    }

    override fun getContentViewId(): Int {
        return R.layout.room_view_choice_pattern_gate
    }

    /**
     * The label text is refreshed on every call, not only when the enabled flag changes. When
     * disabled, the arrow is GONE, so it takes no space in the layout.
     */
    override fun setGateEnabled(enabled: Boolean) {
        isEnabled = enabled
        findViewById<TextView>(R.id.tvPatternName)?.text = roomPatternName
        findViewById<TextView>(R.id.tvPatternName)?.isEnabled = enabled
        findViewById<ImageView>(R.id.ivArrow).visibility = if (enabled) VISIBLE else GONE
    }

    /**
     * A presenter patternName of two or more characters gives its first two. Otherwise roomPattern
     * picks one of five fixed labels, and any other value, or no presenter, gives "". A
     * one-character name is not used as the label; it goes on to the roomPattern table.
     */
    private val roomPatternName: String
        get() {
            var presenter = mPresenter
            var name = ""
            if (presenter != null) {
                // Show at most the first two characters of the pattern name
                if (!TextUtils.isEmpty(presenter.patternName) && (presenter.patternName?.length ?: 0) >= 2) {
                    return presenter.patternName?.substring(0, 2).toString()
                }
                var patternType = presenter.roomPattern
                when (patternType) {
                    1 -> name = "娱乐"
                    81 -> name = "游戏"
                    100 -> name = "心动"
                    102 -> name = "开黑"
                    103 -> name = "电竞"
                }
            }
            return name
        }

    /**
     * A null argument leaves the label unchanged. The next setGateEnabled call overwrites whatever
     * text is set here.
     */
    fun setText(s: String?) {
        if (s == null) return
        findViewById<TextView>(R.id.tvPatternName)?.text = s
    }
}
