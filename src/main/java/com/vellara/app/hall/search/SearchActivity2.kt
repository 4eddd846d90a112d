/*
 * Runs the search screen: it shows past searches and hot-word tags, sends a search to the
 * presenter, and shows the room and player results it gets back. setView loads the saved history
 * for the signed-in user into searchHistory and binds the lists and tag adapters. setListener
 * wires the input, the tags and the clear and delete buttons so that each search goes through
 * searchFromInput and then recordSearch. The presenter answers through showSearchResult and
 * showHotWords. searchHistory holds words oldest first by time key, and historyList is its
 * reversed copy, newest first, which the history tag adapter reads.
 */
package com.vellara.app.hall.search

import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.garradex.miya.service.user.IUserService
import com.dalsarel.data.SharedData
import com.vellara.app.flutter.statusbar.StatusBarUtils
import com.vellara.app.modules.hall.R
import com.vellara.app.widgets.dialog.NormalTip
import com.vellara.app.widgets.flowlayout.FlowLayout
import com.vellara.app.widgets.flowlayout.TagAdapter
import com.vellara.app.widgets.flowlayout.TagFlowLayout
import com.talrelin.miya.lib.qigsaw.activity.SplitSupportMVPActivity
import com.dalvenix.core.service.ServiceLocator2
import com.dalvenix.core.util.ClickFilter
import com.dalvenix.core.util.DensityUtil
import com.dalvenix.core.util.JsonUtil
import proto.message.SearchResponses
import java.util.TreeMap

/**
 * Other code opens this screen by this ARouter path, not by the class name.
 */
@Route(path = "/hall/SearchActivity")
class SearchActivity2 : SplitSupportMVPActivity<SearchView, SearchPresenter>(), SearchView {
    private lateinit var roomAdapter: RoomSearchAdapter
    private lateinit var playerAdapter: PlayerSearchAdapter
    private var historyAdapter: TagAdapter<String>? = null
    private var hotWordAdapter: TagAdapter<String>? = null
    /**
     * The tag adapters wrap these same list objects, so the lists are only cleared and refilled in
     * place and then notifyDataChanged is called, never reassigned.
     */
    private val historyList: ArrayList<String> = ArrayList()
    private val hotWordList: ArrayList<String> = ArrayList()
    /**
     * Both tag listeners share this filter with a 1000 ms window, each passing itself as the first
     * argument.
     */
    private val clickThrottle = ClickFilter()

    protected fun getClickThrottle(): ClickFilter {
        return clickThrottle
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtils.setLightStatusBar(this, true)
        val layout = findViewById<ConstraintLayout>(R.id.llSearchView)
        val params = layout.layoutParams as ConstraintLayout.LayoutParams
        // The margin is the status bar height plus dip2px of 6, so the search bar starts below the
        // status bar.
        params.topMargin = StatusBarUtils.getStatusBarHeight(this) + DensityUtil.dip2px(this, 6f)
        // Setting layoutParams again makes the view apply the changed margin.
        findViewById<ConstraintLayout>(R.id.llSearchView).layoutParams = params
    }

    override fun newPresenter(): SearchPresenter {
        return SearchPresenter()
    }

    override fun getContentViewId(): Int {
        return R.layout.activity_search2
    }

    override fun setView() {
        // Only game id 2 reads stored history; any other id returns null.
        val map = loadHistory(2)
        // On an empty or missing history, refreshHistory is skipped and the empty-history label
        // keeps its layout visibility.
        if (map != null && !map.isEmpty()) {
            searchHistory.putAll(map)
            refreshHistory(searchHistory)
        }

        findViewById<RecyclerView>(R.id.rvRoom).layoutManager = LinearLayoutManager(this)
        roomAdapter = RoomSearchAdapter()
        findViewById<RecyclerView>(R.id.rvRoom).adapter = roomAdapter

        findViewById<RecyclerView>(R.id.rvPlayer).layoutManager = LinearLayoutManager(this)
        playerAdapter = PlayerSearchAdapter()
        findViewById<RecyclerView>(R.id.rvPlayer).adapter = playerAdapter

        historyAdapter = object : TagAdapter<String>(historyList) {
            override fun getView(parent: FlowLayout, position: Int, bean: String): View {
                // The view is inflated against the tag layout for its layout params but not
                // attached; the flow layout adds it itself.
                val textView = LayoutInflater.from(this@SearchActivity2).inflate(R.layout.search_word_layout, findViewById<View>(R.id.flHisSearch) as TagFlowLayout?, false) as TextView
                textView.text = bean
                return textView
            }
        }
        findViewById<TagFlowLayout>(R.id.flHisSearch).adapter = historyAdapter
        hotWordAdapter = object : TagAdapter<String>(hotWordList) {
            override fun getView(parent: FlowLayout, position: Int, bean: String): View {
                val textView = LayoutInflater.from(this@SearchActivity2).inflate(R.layout.search_word_layout, findViewById<View>(R.id.flHotWord) as TagFlowLayout?, false) as TextView
                textView.text = bean
                return textView
            }
        }
        findViewById<TagFlowLayout>(R.id.flHotWord).adapter = hotWordAdapter
    }

    /**
     * Views are looked up by id each time they are used, so nothing is cached here.
     */
    override fun findView() {}

    /**
     * The null check covers a call that arrives before setView has built the adapter.
     */
    override fun showHotWords(wordList: List<String>) {
        hotWordList.clear()
        hotWordList.addAll(wordList)
        if (hotWordAdapter != null) {
            hotWordAdapter!!.notifyDataChanged()
        }
    }

    /**
     * The storage key is a fixed prefix plus the current user's profile id, so each user has their
     * own saved history.
     */
    private fun loadHistory(gameId: Int): Map<Long, String>? {
        var json: String? = null
        if (gameId == 2) {
            json = SharedData.getInstance()
                    .getString("SEARCH_HOT_HISTORY_WORD" + ServiceLocator2.get(IUserService::class.java).getUserSession().getMasterProfile().getId())
        }
        if (json == null || "" == json) {
            return null
        }
        val historyMap: MutableMap<Long, String> = TreeMap()
        // The presenter stores the words as a JSON list.
        val split = JsonUtil.fromJsonList(json, String::class.java).toTypedArray()
        for (i in split.indices) {
            // Keys are the current time plus the index, so the TreeMap keeps the stored order and
            // no two entries share a key. For ["a","b","c"] loaded at time t, the keys are t, t+1
            // and t+2.
            historyMap[System.currentTimeMillis() + i] = split[i]
        }
        return historyMap
    }

    override fun setListener() {
        // Returns the screen to its start state: empty input and results, history and hot words
        // shown, result and no-result views hidden.
        findViewById<View>(R.id.ivClear).setOnClickListener {
            findViewById<EditText>(R.id.etSearch).setText("")

            roomAdapter.clear2()
            playerAdapter.clear2()

            findViewById<View>(R.id.llHis).visibility = View.VISIBLE
            findViewById<View>(R.id.llHotWord).visibility = View.VISIBLE
            findViewById<View>(R.id.llNoResult).visibility = View.GONE
            findViewById<NestedScrollView>(R.id.clResult).visibility = View.GONE
        }
        findViewById<View>(R.id.tvCancel).setOnClickListener { onBackPressed() }
        findViewById<EditText>(R.id.etSearch).setOnEditorActionListener(TextView.OnEditorActionListener { _, actionId, event ->
            // Both the down and up events are consumed, but the search runs only on ACTION_UP, so
            // one key press searches once. The keyboard's search key comes with no event.
            if (actionId == EditorInfo.IME_ACTION_SEARCH || (event != null && event.keyCode == KeyEvent.KEYCODE_ENTER)) {
                if (event == null || event.action == KeyEvent.ACTION_UP) {
                    searchFromInput()
                }
                true
            } else {
                false
            }
        })
        findViewById<TagFlowLayout>(R.id.flHisSearch).setOnSelectListener(object : TagFlowLayout.OnSelectListener {
            override fun onSelected(selectPosSet: Set<Int>) {
                // The selection is cleared before the throttle check, so even a throttled tap
                // doesn't leave the tag highlighted and it can be tapped again.
                historyAdapter?.clearSelection()
                if (clickThrottle.isFastClick(this, 1000)) {
                    return
                }
                // Each selected word is put in the input with the cursor at its end, and
                // searchFromInput reads it back from there; one selected tag gives one search.
                for (i in selectPosSet) {
                    // historyList is newest first, the same order the tags are shown in.
                    val key = historyList[i]
                    findViewById<EditText>(R.id.etSearch).setText(key)
                    findViewById<EditText>(R.id.etSearch).setSelection(key.length)
                    searchFromInput()
                }
            }
        })
        findViewById<TagFlowLayout>(R.id.flHotWord).setOnSelectListener(object : TagFlowLayout.OnSelectListener {
            override fun onSelected(selectPosSet: Set<Int>) {
                hotWordAdapter?.clearSelection()
                if (clickThrottle.isFastClick(this, 1000)) {
                    return
                }
                for (i in selectPosSet) {
                    // Hot words follow the same path as history tags, so a tapped hot word also
                    // enters the search history.
                    val key = hotWordList[i]
                    findViewById<EditText>(R.id.etSearch).setText(key)
                    findViewById<EditText>(R.id.etSearch).setSelection(key.length)
                    searchFromInput()
                }
            }
        })
        findViewById<View>(R.id.ivDeleteHis).setOnClickListener { v: View? -> showDeleteHistoryDialog() }
        // The clear icon is shown only while the input has text.
        findViewById<EditText>(R.id.etSearch).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                if (s == null || s.isEmpty()) {
                    findViewById<View>(R.id.ivClear).visibility = View.GONE
                } else {
                    findViewById<View>(R.id.ivClear).visibility = View.VISIBLE
                }
            }
        })
    }

    private fun showDeleteHistoryDialog() {
        val dialog = NormalTip(this)
        dialog.setContent(resources.getString(com.vellara.skin.R.string.search_delete))
        dialog.setTextSure(resources.getString(com.vellara.skin.R.string.search_delete_sure))
        // Confirming clears the presenter's stored history, the in-memory map and the shown list,
        // then shows the empty-history label.
        dialog.setSureListener { presenter.clearHistory(); searchHistory.clear()
            historyList.clear(); historyAdapter?.notifyDataChanged()
            findViewById<View>(R.id.tvNoSearchHis).visibility = View.VISIBLE }
        dialog.setCancleListener {
            dialog.dismiss()
        }
        dialog.show()
    }

    private fun searchFromInput() {
        // TextUtils.isEmpty checks only length, so input of just spaces still searches.
        if (TextUtils.isEmpty(findViewById<EditText>(R.id.etSearch).text.toString())) {
            return
        }
        recordSearch(findViewById<EditText>(R.id.etSearch).text.toString())
    }

    override fun showSearchResult(res: SearchResponses.SearchResult) {
        findViewById<LinearLayout>(R.id.llHis).visibility = View.GONE
        findViewById<LinearLayout>(R.id.llHotWord).visibility = View.GONE
        // When both lists are empty, the no-result view replaces the results; history and hot
        // words stay hidden either way.
        if (res.listPlayer.isEmpty() && res.listRoom.isEmpty()) {
            findViewById<View>(R.id.llNoResult).visibility = View.VISIBLE
            findViewById<View>(R.id.clResult).visibility = View.GONE
            return
        }
        findViewById<View>(R.id.llNoResult).visibility = View.GONE
        findViewById<View>(R.id.clResult).visibility = View.VISIBLE
        playerAdapter.setItems(res.listPlayer.toList())
        // The room adapter gets the recommendation and the current input text before its items.
        roomAdapter.setRecommend(res.recommend)
        roomAdapter.setKeyword(findViewById<EditText>(R.id.etSearch).text.toString())
        roomAdapter.setItems(res.listRoom.toList())
    }

    /**
     * A failed search leaves the screen as it was.
     */
    override fun showSearchFailed() { }

    override fun createPresenter(): SearchPresenter {
        return newPresenter()
    }

    /**
     * The steps run in order: the search is sent, the word is added to history, the shown list is
     * rebuilt, and then the map is saved through the presenter.
     */
    private fun recordSearch(searchWord: String?) {
        if (!TextUtils.isEmpty(searchWord)) {
            presenter.search(searchWord!!)
            addToHistory(searchWord, searchHistory)
            refreshHistory(searchHistory)
            if (searchHistory.size > 0) {
                presenter.saveHistory(searchHistory)
            }
        }
    }

    /**
     * Keys are millisecond times, so ascending order is oldest first and firstKey is the oldest
     * word.
     */
    private val searchHistory: TreeMap<Long, String> = TreeMap()

    // Keeps at most five words keyed by time; a repeated word is moved to the newest key.
    private fun addToHistory(wordName: String?, wordMap: TreeMap<Long, String>) {
        if (wordName == null || "" == wordName) {
            return
        }
        var needDel = false
        // needDel is decided before the repeat check, so a repeated word never removes another
        // entry. With {t1:a, t2:b, t3:c, t4:d, t5:e}, adding c removes t3 and puts c at the
        // current time, and the size stays 5.
        if (wordMap.size >= 5) {
            needDel = true
        }
        if (wordMap.containsValue(wordName)) {
            // The return right after the removal exits addToHistory, so the iteration doesn't go
            // on over the changed map.
            wordMap.entries.forEach {
                if (wordName == it.value) {
                    wordMap.remove(it.key)
                    wordMap[System.currentTimeMillis()] = wordName
                    return
                }
            }
        }
        if (needDel) {
            // A new word at full size drops the oldest: adding f to the map above removes t1:a
            // before f is stored.
            wordMap.remove(wordMap.firstKey())
        }
        wordMap[System.currentTimeMillis()] = wordName
    }

    /**
     * Copies the values in key order and reverses them to show newest first: {t1:a, t2:b} becomes
     * [b, a]. The empty-history label is shown only when the result is empty.
     */
    private fun refreshHistory(searchHistory: MutableMap<Long, String>) {
        historyList.clear()
        val temp: List<String> = ArrayList(searchHistory.values)
        if (temp.isNotEmpty()) {
            historyList.addAll(temp)
            historyList.reverse()
        }
        historyAdapter?.notifyDataChanged()
        findViewById<TextView>(R.id.tvNoSearchHis).visibility = if (historyList.size == 0) View.VISIBLE else View.GONE
    }
}
