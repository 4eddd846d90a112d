/*
 * Shows one random title-and-content prompt from the user's voice word list and lets a refresh
 * control swap in another. Each constructor inflates the layout, wires the refresh click and
 * starts loadWords. loadWords fetches the list through UserSuspends.getUserVoiceConf, stores it
 * and shows a first pick. Every shown prompt is also kept in selectedVoiceItem.
 */
package com.vellara.app.user.ui.voice

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import app.proto.PushProto
import com.vellara.app.modules.user.R
import com.vellara.service.protocol.suspends.ktx.UserSuspends
import com.dalvenix.core.ui.baseview.BaseFrameLayout
import kotlinx.android.synthetic.main.view_voice_words.view.*
import kotlin.random.Random

/**
 * 声音内容列表
 */
class VoiceWordsView : BaseFrameLayout {

    /**
     * The prompt last shown, null until a non-empty list has loaded.
     */
    var selectedVoiceItem: PushProto.VoiceWordItem? = null

    private val wordsList = ArrayList<PushProto.VoiceWordItem>()

    constructor(context: Context) : super(context) {
        LayoutInflater.from(context).inflate(R.layout.view_voice_words, this, true)
        llRefresh.setOnClickListener {
            pickRandomWord()
        }
        loadWords()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        LayoutInflater.from(context).inflate(R.layout.view_voice_words, this, true)
        llRefresh.setOnClickListener {
            pickRandomWord()
        }
        loadWords()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        LayoutInflater.from(context).inflate(R.layout.view_voice_words, this, true)
        llRefresh.setOnClickListener {
            pickRandomWord()
        }
        loadWords()
    }

    private fun loadWords() {
        launch {
            val result = UserSuspends.getUserVoiceConf(this@VoiceWordsView)
            if (result.isSuccess) {
                val data = result.res as PushProto.VoiceWordsRes?
                if ((data?.list != null) && data.list.isNotEmpty()) {
                    // Items are added to whatever is already stored. After a failed call or an
                    // empty list nothing new is shown, and refresh taps pick nothing.
                    wordsList.addAll(data.list)
                    pickRandomWord()
                }
            }
        }

    }

    /**
     * 从内容列表里随机挑内容
     */
    private fun pickRandomWord() {
        val item = getRandomVoiceItem()
        item?.let {
            selectedVoiceItem = it
            showWords(it)
        }
    }


    /**
     * Returns null on an empty list, so pickRandomWord ignores a tap made before loading.
     */
    private fun getRandomVoiceItem(): PushProto.VoiceWordItem? {
        if (wordsList.size <= 0) {
            return null
        }
        val seed: Long = System.currentTimeMillis()
        // Each pick makes a new generator seeded from the clock; nextInt(size) gives 0 up to size
        // minus 1, for example 0, 1 or 2 for three items.
        val random = Random(seed)
        val index = random.nextInt(wordsList.size)
        return if (index < wordsList.size) {
            wordsList[index]
        } else {
            null
        }
    }

    private fun showWords(item: PushProto.VoiceWordItem) {
        // Text is set only when the title view is found.
        if (tvWordsTitle != null) {
            tvWordsTitle.text = item.title
            tvWordsContent.text = item.content
        }
    }

}
