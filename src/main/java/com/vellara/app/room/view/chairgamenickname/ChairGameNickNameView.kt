/*
 * Shows a game nickname next to a copy icon, and tapping either the whole view or the icon copies
 * the nickname to the system clipboard and shows a toast. The overrides hand BaseMvpCustomView its
 * presenter, layout id, background and padding, and click handlers. setGameNickName hides the
 * whole view for a missing name. setNameStyle and setIconSize let callers resize the text and icon
 * using dp values.
 */
package com.vellara.app.room.view.chairgamenickname

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.alibaba.android.arouter.utils.TextUtils
import com.vellara.app.modules.room.R
import com.vellara.app.utils.DensityUtils
import com.dalvenix.core.ui.ToastUtils
import com.dalvenix.core.ui.mvp.BaseMvpCustomView

class ChairGameNickNameView : BaseMvpCustomView<Any, ChairGameNickNamePresenter> {
    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    override fun createPresenter(): ChairGameNickNamePresenter {
        return ChairGameNickNamePresenter()
    }

    override fun getContentViewId(): Int {
        return R.layout.chair_game_nick_name_view
    }

    override fun setView() {
        setBackgroundResource(com.vellara.skin.R.drawable.chair_game_nick_name_bg)
        setGravity(Gravity.CENTER_VERTICAL)
        // Padding is 6dp left and right and 2dp top and bottom, converted to pixels by
        // DensityUtils.
        setPadding(
            DensityUtils.dpToPx(6f),
            DensityUtils.dpToPx(2f),
            DensityUtils.dpToPx(6f),
            DensityUtils.dpToPx(2f)
        )
    }

    /**
     * The text is read from tvNickName at click time, so the copy always holds whatever
     * setGameNickName last displayed.
     */
    override fun setListener() {
        setOnClickListener {
            //获取剪贴板管理器：
            val cm = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            // 创建普通字符型ClipData
            val mClipData: ClipData = ClipData.newPlainText(
                "Label",
                findViewById<TextView>(R.id.tvNickName).text
            )
            // 将ClipData内容放到系统剪贴板里。
            cm.setPrimaryClip(mClipData)
            ToastUtils.show3("已复制游戏昵称")
        }
        // The icon needs its own identical listener because a child with a click listener handles
        // the tap itself, so the parent's listener would not fire for it.
        findViewById<ImageView>(R.id.ivCopyNickName).setOnClickListener {
            //获取剪贴板管理器：
            val cm = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            // 创建普通字符型ClipData
            val mClipData: ClipData = ClipData.newPlainText(
                "Label",
                findViewById<TextView>(R.id.tvNickName).text
            )
            // 将ClipData内容放到系统剪贴板里。
            cm.setPrimaryClip(mClipData)
            ToastUtils.show3("已复制游戏昵称")
        }
    }


    /**
     * 昵称的最大宽度
     */
    fun setNameStyle(nickNameMaxWidth: Float, textSize: Float) {
        // The width is given in dp and converted to pixels. textSize is passed unconverted to the
        // TextView property, which treats it as sp. The safe calls skip a view missing from the
        // layout.
        findViewById<TextView>(R.id.tvNickName)?.maxWidth = DensityUtils.dpToPx(nickNameMaxWidth)
        findViewById<TextView>(R.id.tvNickName)?.textSize = textSize
    }

    fun setIconSize(iconSize: Float) {
        // With null layout params nothing changes. Assigning the params back makes the view
        // request a new layout, so the new dp size takes effect.
        val layoutParams = findViewById<ImageView>(R.id.ivCopyNickName)?.layoutParams
        layoutParams?.let {
            layoutParams.width = DensityUtils.dpToPx(iconSize)
            layoutParams.height = DensityUtils.dpToPx(iconSize)
            findViewById<ImageView>(R.id.ivCopyNickName)?.layoutParams = layoutParams
        }
    }

    /**
     * 设置游戏昵称
     */
    fun setGameNickName(nickName: String?) {
        // A null or empty name hides the whole view, including the copy icon.
        if (TextUtils.isEmpty(nickName)) {
            visibility = View.GONE
        } else {
            visibility = View.VISIBLE
            findViewById<TextView>(R.id.tvNickName).text = nickName
        }
    }
}
