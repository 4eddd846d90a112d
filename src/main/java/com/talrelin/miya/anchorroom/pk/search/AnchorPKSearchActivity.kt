/*
 * Searches a list of rooms that can be invited to a PK and lets the anchor invite one of them.
 * setView loads past search terms into a TreeMap keyed by time and copies them, newest first, into
 * historyList, which the tag view shows. It also binds the result list to filteredRooms, while the
 * room data arrives later, through the presenter, into allRooms. A search can start from the input
 * box, the search button or a history tag, and each goes through searchFromInput and
 * performSearch. performSearch records the term, filters allRooms by substring match into
 * filteredRooms and refreshes the views. InviteAdapter draws each match, and its invite button
 * either posts a PK invite event or, when the master's speak state is off, shows a dialog that
 * posts an open-audio event.
 */
package com.talrelin.miya.anchorroom.pk.search

import android.os.Bundle
import android.text.TextUtils
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.garradex.miya.service.app.PathData
import com.garradex.miya.service.room.IRoomService
import com.garradex.miya.service.room.basicmgr.RoomEvent
import com.garradex.miya.service.room.session.MasterInfo
import com.garradex.miya.service.user.IUserService
import com.dalsarel.data.SharedData
import com.vellara.app.common.color.ColorUtil
import com.vellara.app.flutter.statusbar.StatusBarUtils
import com.vellara.app.glide.GlideImageView
import com.vellara.app.utils.ext.ContextUtils
import com.vellara.app.utils.ext.ViewUtils
import com.vellara.app.widgets.button.GradientButton
import com.vellara.app.widgets.dialog.CommonTipsDialog
import com.vellara.app.widgets.dialog.NormalTip
import com.vellara.app.widgets.dialog.CancelListener
import com.vellara.app.widgets.dialog.SureListener
import com.vellara.app.widgets.flowlayout.FlowLayout
import com.vellara.app.widgets.flowlayout.TagAdapter
import com.vellara.app.widgets.flowlayout.TagFlowLayout
import com.vellara.skin.R.drawable
import com.talrelin.miya.anchorroom.R
import com.talrelin.miya.anchorroom.pk.data.event.PkInviteEvent
import com.talrelin.miya.lib.qigsaw.activity.SplitSupportMVPActivity
import com.dalvenix.core.CoreEventBus
import com.dalvenix.core.service.ServiceLocator2
import com.dalvenix.core.util.ClickFilter
import com.dalvenix.core.util.DensityUtil

import app.proto.PkRoomMessages

import java.util.TreeMap

class AnchorPKSearchActivity : SplitSupportMVPActivity<AnchorPKSearchView, AnchorPKSearchPresenter>(),
    AnchorPKSearchView {
    private val allRooms = mutableListOf<PkRoomMessages.PkInviteItem>()

    /**
     * Returns the live backing list, not a copy, so callers see later reloads of allRooms.
     */
    fun getRoomList(): List<PkRoomMessages.PkInviteItem> {
        return allRooms
    }

    private var adapter: InviteAdapter? = null

    /**
     * The adapter is built over this exact list object, so the list is cleared and refilled in
     * place. Assigning a new list here would leave the adapter showing the old one.
     */
    private val filteredRooms = mutableListOf<PkRoomMessages.PkInviteItem>()

    /**
     * Holds search terms in display order, newest first. Tag positions from the flow layout index
     * straight into this list.
     */
    private val historyList: ArrayList<String> = ArrayList<String>()

    override fun createPresenter(): AnchorPKSearchPresenter? {
        return newPresenter()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        StatusBarUtils.setLightStatusBar(this, true)

        // Sets the search bar's top margin to the status bar height plus 6 dp, so the bar sits
        // below the status bar.
        val lp = findViewById<ConstraintLayout>(R.id.llSearchView).layoutParams as ConstraintLayout.LayoutParams
        lp.topMargin = StatusBarUtils.getStatusBarHeight(this) + DensityUtil.dp2px(this, 6f)
        findViewById<ConstraintLayout>(R.id.llSearchView).layoutParams = lp
    }

    override fun getContentViewId(): Int {
        return R.layout.anchor_pk_search_layout
    }

    override fun newPresenter(): AnchorPKSearchPresenter {
        return AnchorPKSearchPresenter()
    }

    private var tagAdapter: TagAdapter<String>? = null

    override fun setView() {
        // Restore the saved search history
        val lastSearch = loadHistory(3)
        // Only argument 3 makes loadHistory read stored data. A null or empty result hides the
        // history section.
        if (lastSearch != null && !lastSearch.isEmpty()) {
            searchHistory.putAll(lastSearch)
            refreshHistoryView(searchHistory)
        } else {
            ViewUtils.hide(findViewById<LinearLayout>(R.id.llHis))
        }
        // The tag adapter is created after the first refreshHistoryView call, so that call skips
        // notifyDataChanged. The adapter still wraps historyList, which is already filled by then.
        tagAdapter = object : TagAdapter<String>(historyList) {
            override fun getView(parent: FlowLayout, position: Int, bean: String): View {
                val tv = LayoutInflater.from(this@AnchorPKSearchActivity).inflate(R.layout.anchor_pk_search_word_layout, findViewById<TagFlowLayout>(R.id.flHisSearch), false) as TextView
                tv.setText(bean)
                return tv
            }

        }
        findViewById<TagFlowLayout>(R.id.flHisSearch).setAdapter(tagAdapter)

        findViewById<RecyclerView>(R.id.rvPlayer).layoutManager = LinearLayoutManager(this)
        adapter = InviteAdapter(filteredRooms)
        findViewById<RecyclerView>(R.id.rvPlayer).adapter = adapter

        // Load the rooms that can be searched
        getPresenter().loadRooms { rl->
            rl?.let {
                // The result is applied through ContextUtils.postToActivity, and a null result
                // leaves allRooms untouched. Until the rooms arrive, every search matches nothing.
                ContextUtils.postToActivity(this) {
                    allRooms.clear()
                    allRooms.addAll(it.roomList.toList())
                }
            }
        }
    }

    override fun setListener() {
        // Search Editor Action Listener
        findViewById<EditText>(R.id.etSearch).setOnEditorActionListener(TextView.OnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH || (event != null && event.keyCode == KeyEvent.KEYCODE_ENTER)) {
                // Both the IME search action and a hardware Enter key land here. When there is a
                // key event, only ACTION_UP runs a search, so a down/up pair searches once, and
                // returning true consumes both events.
                if (event == null || event.action == KeyEvent.ACTION_UP) {
                    searchFromInput()
                }
                return@OnEditorActionListener true
            }
            false
        })

        // Cancel
        findViewById<ImageView>(R.id.tvCancel).setOnClickListener { finish() }

        // Search button
        findViewById<TextView>(R.id.tvSearch).setOnClickListener { searchFromInput() }

        // Delete history icon
        findViewById<ImageView>(R.id.ivDeleteHis).setOnClickListener { showClearDialog() }

        // Clear text
        findViewById<ImageView>(R.id.ivClear).setOnClickListener {
            // Clearing the text does not change filteredRooms, so the previous results stay in the
            // list.
            findViewById<EditText>(R.id.etSearch).setText("")
            adapter?.notifyDataSetChanged()
        }

        // Select a tag to search history
        findViewById<TagFlowLayout>(R.id.flHisSearch).setOnSelectListener(object : TagFlowLayout.OnSelectListener {
            override fun onSelected(selectPosSet: Set<Int>) {
                // The selection is cleared at once, so a tag never stays checked. isFastClick with
                // 1000 is used to drop rapid repeat taps.
                tagAdapter?.clearSelection()
                if (throttle.isFastClick(this, 1000)) {
                    return
                }
                for (pos in selectPosSet) {
                    // Each selected term is copied into the input with the cursor at its end, then
                    // searched the same way as typed text.
                    val item = historyList[pos]
                    findViewById<EditText>(R.id.etSearch).setText(item)
                    findViewById<EditText>(R.id.etSearch).setSelection(item.length)
                    searchFromInput()
                }
            }
        })
    }

    fun showResults(results: List<PkRoomMessages.PkInviteItem>) {
        // The history section is hidden whenever results are shown. The no-result panel depends
        // only on whether the argument is empty, while the adapter itself renders filteredRooms.
        findViewById<LinearLayout>(R.id.llHis).setVisibility(View.GONE)

        if (results.isEmpty()) {
            findViewById<LinearLayout>(R.id.llNoResult).setVisibility(View.VISIBLE)
        } else {
            findViewById<LinearLayout>(R.id.llNoResult).setVisibility(View.GONE)
        }

        adapter?.notifyDataSetChanged()
    }

    override fun exitPage() {
        finish()
    }

    private fun searchFromInput() {
        // Empty input is ignored. Text made only of spaces is not empty, so it is still searched.
        if (TextUtils.isEmpty(findViewById<EditText>(R.id.etSearch).text.toString())) {
            return
        }
        performSearch(findViewById<EditText>(R.id.etSearch).text.toString())
    }

    private fun performSearch(searchText: String?) {
        if (TextUtils.isEmpty(searchText)) return
        // The term is sent to the presenter and added to history before filtering, so a search
        // with no matches still becomes the newest tag.
        getPresenter().saveSearch(searchText!!)
        addToHistory(searchText, searchHistory)
        refreshHistoryView(searchHistory)

        filteredRooms.clear()
        // addToHistory has just stored a non-empty term, so this check passes for any text that
        // reaches here.
        if (searchHistory.size > 0) {
            for (room in allRooms) {
                val data = room.anchorRoomInfo
                var flag: Boolean = false
                // Match the text against the room's ids and names

                if("${room.roomId}".contains(searchText.toString()))
                    flag = true
                else if("${data?.userId}".contains(searchText.toString()))
                    flag = true
                else if("${data?.nickName}".contains(searchText.toString()))
                    flag = true
                else if("${data?.roomId}".contains(searchText.toString()))
                    flag = true
                else if("${data?.showId}".contains(searchText.toString()))
                    flag = true
                else if("${data?.roomName}".contains(searchText.toString()))
                    flag = true

                if (flag) {
                    filteredRooms.add(room)
                }
            }
            showResults(filteredRooms)
            // The whole history map is handed to the presenter only after the results are shown.
            getPresenter().saveHistory(searchHistory)
        }
    }


    /**
     * Only argument 3 reads anything: the comma-joined string stored under SEARCH_ANCHOR_PK plus
     * the current user's id. Any other argument, or a missing or empty string, returns null.
     */
    private fun loadHistory(userId: Int): MutableMap<Long, String>? {
        var data: MutableMap<Long, String>? = null
        var getD: String? = null
        when (userId) {
            3 -> getD = SharedData.getInstance().getString("SEARCH_ANCHOR_PK" + ServiceLocator2.get<IUserService>(
                IUserService::class.java).getUserSession().getMasterProfile().getId())
        }
        if (getD != null && getD != "") {
            data = TreeMap<Long, String>()
            val datarr: Array<String> = getD.split(",".toRegex()).toTypedArray()
            run {
                var i = 0
                while (i < datarr.size) {
                    // Keys are the current time plus the index, so entries keep their stored order
                    // in the TreeMap. For example, a,b,c loaded at time T become T→a, T+1→b and
                    // T+2→c. After refreshHistoryView reverses them, c is shown first.
                    data[System.currentTimeMillis() + i] = datarr[i]
                    i++
                }
            }
        }
        return data
    }

    private val throttle = ClickFilter()

    /**
     * Keyed by insertion time, so firstKey is the oldest term and iteration runs from oldest to
     * newest.
     */
    private val searchHistory = TreeMap<Long, String>()

    private fun refreshHistoryView(history: Map<Long, String>) {
        // The TreeMap yields values oldest first, and the list is reversed so the newest term
        // becomes the first tag.
        val strs = ArrayList(history.values)
        historyList.clear()
        if (!strs.isEmpty()) {
            historyList.addAll(strs)
            historyList.reverse()
        }
        if (tagAdapter != null) {
            tagAdapter!!.notifyDataChanged()
        }
        // An empty history hides the tag section and shows the no-history text instead. Otherwise
        // the reverse happens.
        if (historyList.size == 0) {
            ViewUtils.hide(findViewById<LinearLayout>(R.id.llHis))
            findViewById<TextView>(R.id.tvNoSearchHis).setVisibility(View.VISIBLE)
        } else {
            ViewUtils.show(findViewById<LinearLayout>(R.id.llHis))
            findViewById<TextView>(R.id.tvNoSearchHis).setVisibility(View.GONE)
        }
    }

    private fun addToHistory(data: String?, history: TreeMap<Long, String>) {
        if (data == null || data == "") {
            return
        }
        // Keep at most 10 entries, dropping the oldest
        var flag = false
        // The size is checked before the duplicate case, but a duplicate returns early and never
        // evicts anything.
        if (history.size >= 10) {
            flag = true
        }
        if (history.containsValue(data)) {
            // A repeated term is moved to the newest slot: its old key is removed and the term is
            // added again under the current time, so the size stays the same. Returning at once
            // stops the iteration right after the map is changed.
            for ((key, value1) in history.entries) {
                if (data == value1) {
                    history.remove(key)
                    history.put(System.currentTimeMillis(), data)
                    return
                }
            }
        }
        if (flag) {
            // Example: with 10 stored terms and a new one, the oldest key is dropped and the new
            // term is added, so the count stays at 10.
            history.remove(history.firstKey())
        }
        history.put(System.currentTimeMillis(), data)
    }

    private fun showClearDialog() {
        val mClearDialog = NormalTip(this)
        mClearDialog.setContent(resources.getString(com.vellara.skin.R.string.search_delete))
        mClearDialog.setTextSure(resources.getString(com.vellara.skin.R.string.search_delete_sure))
        mClearDialog.setSureListener(object : SureListener {
            override fun onSure() {
                // Clears the presenter's stored history, then the in-memory map and the tag list
                // together, so the view and the next save both start empty.
                getPresenter().clearHistory()
                searchHistory.clear()
                historyList.clear()
                if (tagAdapter != null) {
                    tagAdapter?.notifyDataChanged()
                }
                findViewById<TextView>(R.id.tvNoSearchHis).setVisibility(View.VISIBLE)
                ViewUtils.hide(findViewById<LinearLayout>(R.id.llHis))
            }
        })
        mClearDialog.setCancleListener(object : CancelListener {
            override fun onCancel() {
                mClearDialog.dismiss()
            }
        })
        mClearDialog.show()
    }

    override fun findView() {}

    /**
     * Rows are bound from the mutable list passed in, which is the activity's filteredRooms.
     */
    class InviteAdapter(data: MutableList<PkRoomMessages.PkInviteItem>) :
        BaseQuickAdapter<PkRoomMessages.PkInviteItem, BaseViewHolder>(R.layout.anchor_pk_invite_item_layout, data) {

        override fun convert(holder: BaseViewHolder, item: PkRoomMessages.PkInviteItem) {
            bindItem(holder, item)
        }

        protected fun bindItem(holder: BaseViewHolder, item: PkRoomMessages.PkInviteItem) {
            val data = item.anchorRoomInfo
            // Avatar, name, relation, audience count, crystal count and sex icon are set only when
            // anchorRoomInfo is present.
            data?.let {
                holder.itemView.findViewById<GlideImageView>(R.id.iconIv).with(context)
                    .load(getHeadUrl(it.userImage))
                holder.itemView.findViewById<TextView>(R.id.nickNameTv).text = it.nickName

                var userRelation = ""
                val relationTv = holder.itemView.findViewById<TextView>(R.id.userRelationTv)
                // Only relation codes 1, 2 and 5 show the label, each with its own background
                // shape. Any other code hides the label and leaves its text empty.
                when (it.relation) {
                    1 -> {
                        userRelation = "\u5173\u6ce8"
                        ViewUtils.show(relationTv)
                        relationTv.setBackgroundResource(drawable.shape_pk_invite_item_user_relation3)
                    }
                    2 -> {
                        userRelation = "\u597d\u53cb"
                        ViewUtils.show(relationTv)
                        relationTv.setBackgroundResource(drawable.shape_pk_invite_item_user_relation)
                    }
                    5 -> {
                        userRelation = "\u7c89\u4e1d"
                        ViewUtils.show(relationTv)
                        relationTv.setBackgroundResource(drawable.shape_pk_invite_item_user_relation2)
                    }
                    else -> {
                        ViewUtils.hide(relationTv)
                    }
                }
                relationTv.text = userRelation

                // The anchor is not counted as a listener
                var audienceNum = it.onlineNum
                // An onlineNum of 5 shows 4. An onlineNum of 0 would give -1 and is clamped to 0.
                audienceNum = audienceNum - 1
                if (audienceNum < 0) {
                    audienceNum = 0
                }
                holder.itemView.findViewById<TextView>(R.id.audienceTv).text =
                    "${audienceNum}\u542c\u4f17\uff5c"


                holder.itemView.findViewById<TextView>(R.id.crystalCountTv).text =
                    "\u672c\u573a${it.crystalCount}\u6c34\u6676"

                // A sex value of 2 picks the anchor_icon_girl drawable. Every other value,
                // including 0, picks anchor_icon_boy.
                if (it.sex.toInt() == 2) {
                    holder.itemView.findViewById<ImageView>(R.id.sexIv)
                        .setImageResource(drawable.anchor_icon_girl)
                } else {
                    holder.itemView.findViewById<ImageView>(R.id.sexIv)
                        .setImageResource(drawable.anchor_icon_boy)
                }

            }

            val historyArray = item.latelyMatchResultWithMe
            val lastRecordTv = holder.itemView.findViewById<TextView>(R.id.lastRecordTv)
            // Only the first entry of latelyMatchResultWithMe is read. Codes 1, 2 and 3 each set
            // their own text, and codes 2 and 3 share the same colours. Any other code, or an
            // empty list, hides the view.
            if (historyArray.isNotEmpty()) {
                ViewUtils.show(lastRecordTv)
                // Result of the latest PK against this anchor
                when(item.latelyMatchResultWithMe.get(0))  {
                    1 -> {
                        lastRecordTv.text = "\u60a8\u5728\u6700\u8fd1\u4e00\u6b21\u4e0eta\u7684PK\u4e2d\u8d62\u4e86"
                        lastRecordTv.setBackgroundColor(ColorUtil.parseColor("#ECF6FF"))
                        lastRecordTv.setTextColor(ColorUtil.parseColor("#35afff"))
                    }
                    2 -> {
                        lastRecordTv.text = "\u60a8\u5728\u6700\u8fd1\u4e00\u6b21\u4e0eta\u7684PK\u4e2d\u8f93\u4e86"
                        lastRecordTv.setBackgroundColor(ColorUtil.parseColor("#FFF6E7"))
                        lastRecordTv.setTextColor(ColorUtil.parseColor("#FFAE12"))
                    }
                    3 -> {
                        lastRecordTv.text = "\u60a8\u5728\u6700\u8fd1\u4e00\u6b21\u4e0eta\u7684PK\u4e2d\u5e73\u5c40"
                        lastRecordTv.setBackgroundColor(ColorUtil.parseColor("#FFF6E7"))
                        lastRecordTv.setTextColor(ColorUtil.parseColor("#FFAE12"))
                    }
                    else -> ViewUtils.hide(lastRecordTv)
                }

            } else {
                ViewUtils.hide(lastRecordTv)
            }

            // Invite
            holder.itemView.findViewById<GradientButton>(R.id.inviteBtr).setOnClickListener {
                val chairsInfo =
                    ServiceLocator2.get(IRoomService::class.java).roomSession.chairsInfo
                // If the chair list is missing or empty, the invite button does nothing.
                if (chairsInfo.chairBeans == null || chairsInfo.chairBeans.isEmpty()) {
                    return@setOnClickListener
                }
                // Starting a PK requires the microphone to be on
                val master: MasterInfo =
                    ServiceLocator2.get(IRoomService::class.java).roomSession.masterInfo
                // When isSpeakOnOff is true, an invite event is posted with the current room's id
                // and this row's roomId. Otherwise a tips dialog is shown, and its confirm posts
                // an open-audio event for this row's roomId.
                if (master.isSpeakOnOff()) {
                    val roomId: Long = ServiceLocator2.get(IRoomService::class.java)
                        .roomSession.roomBaseInfo.roomId
                    CoreEventBus.post(PkInviteEvent(roomId,
                        item.roomId,
                        "",
                        0))
                } else {
                    val tipsDialog = CommonTipsDialog<String>()
                    tipsDialog.setContent("",
                        "\u53d1\u8d77PK\u9700\u8981\u4fdd\u8bc1\u60a8\u7684\u9ea6\u514b\u98ce\u4e3a\u5f00\u542f\u72b6\u6001",
                        "\u53d6\u6d88",
                        "\u5f00\u542f\u9ea6\u514b\u98ce",
                        null)
                    tipsDialog.setConfirmListener(object : CommonTipsDialog.ConfirmListener<String> {
                        override fun onConfirm(s: String?) {
                            CoreEventBus.post(RoomEvent.OpenAudioEvent(item.roomId))
                        }
                    })
                    tipsDialog.showDialog()
                }
            }
        }

        private fun getHeadUrl(url: String): String {
            // Passes the stored image value to PathData.getHeadImgUrl, with 0 as the second
            // argument.
            return PathData.getHeadImgUrl(url, 0)
        }

    }
}
