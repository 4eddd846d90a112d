/*
 * Builds a test panel for picking gifts and replaying their send animations on a loop in a room.
 * The panel inflates a layout, and a radio group switches the gift grid between a price-sorted
 * flat grid and a grid grouped by animation file type. Item and group-title checkboxes write into
 * one shared selection list. After every change they call notifyDataSetChanged on whichever
 * adapter is current, so all checkboxes re-read that list. The start button picks a target seat
 * and then runs a coroutine that posts one gift animation event per second, built from the
 * selected gifts, until the hosting activity goes away or the seat empties.
 */
package com.vellara.app.room.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.RadioGroup
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.garradex.miya.service.gift.IGiftEvent
import com.garradex.miya.service.gift.IGiftService
import com.garradex.miya.service.gift.data.GiftAnimBean
import com.garradex.miya.service.gift.data.GiftsBean
import com.garradex.miya.service.room.IRoomService
import com.garradex.miya.service.room.bean.ChairBean
import com.garradex.miya.service.user.IUserService
import com.vellara.app.ext.showToast
import com.vellara.app.glide.ImageLoader
import com.vellara.app.modules.room.R
import com.dalvenix.core.EventBus
import com.dalvenix.core.service.SC
import com.dalvenix.core.ui.baseview.BaseView
import com.dalvenix.core.util.FileUtils
import kotlinx.coroutines.delay
import proto.message.GiftProtocol

class GiftTestConfigDialogView(
    context: Context
) : BaseView(context, null) {

    /**
     * Holds whichever adapter was last installed on the grid, so that item and title views in both
     * layouts refresh through the same reference.
     */
    private var gridAdapter: RecyclerView.Adapter<*>? = null
    /**
     * allGifts is sorted, cleared and refilled in place by the grid setup methods, so its order
     * and contents depend on which grid was built last.
     */
    private val allGifts = SC.get(IGiftService::class.java).giftDataManager.displayGifts
    private val mp4Gifts = arrayListOf<GiftsBean>()
    private val lottieGifts = arrayListOf<GiftsBean>()
    private val svgaGifts = arrayListOf<GiftsBean>()
    /**
     * This is the only selection state, and the running test loop reads it live. Ticking or
     * unticking gifts after start changes what is animated, without restarting the loop.
     */
    private val selectedList = arrayListOf<GiftsBean>()

    init {
        LayoutInflater.from(context).inflate(R.layout.view_gift_test_dialog, this, true)
        initListeners()
    }

    private fun initListeners() {
        // Switching mode rebuilds the grid and adapter from scratch, while selectedList keeps its
        // contents across the switch.
        findViewById<RadioGroup>(R.id.radioGroup3)?.setOnCheckedChangeListener { _, checkedId ->
            if (checkedId == R.id.rbType) {
                setupMixedGrid()
            } else if (checkedId == R.id.rbPrice) {
                setupPlainGrid()
            }
        }

        // check() fires the change listener only when the checked id actually changes. When rbType
        // is already checked, the mixed grid has to be built directly, otherwise nothing would be
        // shown.
        if (findViewById<RadioGroup>(R.id.radioGroup3).checkedRadioButtonId != R.id.rbType) {
            findViewById<RadioGroup>(R.id.radioGroup3).check(R.id.rbType)
        } else {
            setupMixedGrid()
        }

        // Start needs at least one selected gift and a seat held by someone other than the current
        // user. Each failing check shows a toast and stops there.
        findViewById<TextView>(R.id.tvStart).setOnClickListener {
            if (selectedList.isEmpty()) {
                showToast("请选择需要进行测试的礼物！")
                return@setOnClickListener
            }

            // The last occupied seat whose user is not the current user
            val targetSeat =
                SC.get(IRoomService::class.java).roomSession.chairsInfo.chairBeans.lastOrNull {
                    it?.chair?.player != null &&
                        it.chair.player.userId != SC.get(IUserService::class.java).userSession.masterProfile.id
                }

            // lastOrNull returns null when no seat qualifies, including the case where only the
            // current user is seated.
            if (targetSeat == null) {
                showToast("麦上需要有一个『除了你之外』用户才能进行压测流程！")
                return@setOnClickListener
            }

            toTest(targetSeat)
        }
    }

    /**
     * The loop keeps the ChairBean captured at start and re-reads its player on every pass. If the
     * seat's player becomes null, the loop ends with a toast.
     */
    private fun toTest(
        targetSeat: ChairBean
    ) {
        // Each tap on start launches its own coroutine, and each one ends only through the exits
        // below.
        launch {
            // The order is shuffled once at start. Gifts added later are appended and are not
            // reshuffled.
            selectedList.shuffle()
            var index = 0
            // The activity lifetime is the normal stop condition. Once the activity is null or
            // destroyed, no more events are posted.
            while (getActivity() != null && !getActivity()!!.isDestroyed) {
                val targetUser = targetSeat.chair?.player ?: run {
                    this@GiftTestConfigDialogView.showToast("用户已下麦！测试将终止！")
                    return@launch
                }
                // If every gift is deselected while the loop runs, it idles in 1-second steps and
                // resumes once something is selected again.
                if (selectedList.isEmpty()) {
                    delay(1000L)
                    continue
                }
                // This wraps the index when it runs off the end, including when the list has
                // shrunk since the last pass. For example, with 3 gifts left and index 5, the loop
                // restarts at 0.
                if (index >= selectedList.size) {
                    index = 0
                }
                val giftAnim = arrayListOf<GiftAnimBean>()
                // The broadcast is built locally from room and profile data and is never sent. It
                // only feeds the animation builder with a sender, a target seat and a count of
                // one.
                val shakeMsg = GiftProtocol.GiftBroadcast().apply {
                    roomId = SC.get(IRoomService::class.java).roomSession.roomBaseInfo.roomId
                    roomId2 = SC.get(IRoomService::class.java).roomSession.roomBaseInfo.roomId2
                    roomName = SC.get(IRoomService::class.java).roomSession.roomBaseInfo.roomName
                    // sendTime is in whole seconds, because integer division by 1000 drops the
                    // milliseconds.
                    sendTime = System.currentTimeMillis() / 1000
                    val fromUser = SC.get(IUserService::class.java).userSession.masterProfile
                    fromUserId = fromUser.id
                    fromUserId2 = fromUser.id2
                    fromUserIcon = fromUser.icon
                    toUserId = targetUser.userId
                    toUserPosition = targetSeat.chair.position.toString()
                    toUserSeat = targetSeat.chair.chairId.toString()
                    giftCount = 1
                    giftId = selectedList[index].giftId
                }
                val sendGiftAnim = GiftAnimBeanBuilder.toGiftAnimBean(shakeMsg, selectedList[index])
                giftAnim.add(sendGiftAnim)
                // The wait comes before each post, so the first animation appears about 1 second
                // after start, and later ones follow at least 1 second apart.
                delay(1000L)
                EventBus.post(IGiftEvent.GiftAnimEvent(giftAnim))
                index++
            }
        }
    }

    /**
     * The mixed grid has 4 columns. Each group title spans the full row, and each gift takes one
     * cell.
     */
    private fun setupMixedGrid() {
        groupGiftsByType()
        val manager = GridLayoutManager(context, 4)
        // The span rules mirror MixedGiftAdapter.getItemViewType. With 2 lottie, 3 svga and 1 mp4
        // gifts, the titles sit at positions 0, 3 and 7 and span 4 cells, and positions 1–2, 4–6
        // and 8 take 1 cell each.
        manager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int = when (position) {
                0 -> 4
                in 1..lottieGifts.size -> 1
                lottieGifts.size + 1 -> 4
                in (lottieGifts.size + 2)..(lottieGifts.size + 1 + svgaGifts.size) -> 1
                lottieGifts.size + 2 + svgaGifts.size -> 4
                else -> 1
            }
        }

        findViewById<RecyclerView>(R.id.rcvGifts).apply {
            layoutManager = manager
            adapter = MixedGiftAdapter(svgaGifts, lottieGifts, mp4Gifts)
        }
        gridAdapter = findViewById<RecyclerView>(R.id.rcvGifts).adapter
    }

    /**
     * Sorting by price first means each group stays in descending price order. The lists are
     * cleared first so that rebuilding the grid does not duplicate entries.
     */
    private fun groupGiftsByType() {
        svgaGifts.clear()
        lottieGifts.clear()
        mp4Gifts.clear()
        if (allGifts.size > 1) {
            allGifts.sortWith(compareByDescending<GiftsBean> { it.price })
        }
        // The type is decided only by the extension of the animation path. The svga and json
        // checks are case-sensitive, while the mp4 check ignores case.
        allGifts.forEach { giftsBean ->
            val animPath = SC.get(IGiftService::class.java).giftDataManager
                .getGiftAnimPath(giftsBean.giftId)
            val ext = FileUtils.getFileExtension(animPath)
            when {
                ".svga" == ext -> svgaGifts.add(giftsBean)
                ".json" == ext -> lottieGifts.add(giftsBean)
                ".mp4".equals(ext, ignoreCase = true) -> mp4Gifts.add(giftsBean)
            }
        }
        // allGifts is refilled with only the three grouped lists, so gifts with any other
        // extension drop out of it. They stay out even in the flat grid shown afterwards.
        allGifts.clear()
        allGifts.addAll(svgaGifts)
        allGifts.addAll(lottieGifts)
        allGifts.addAll(mp4Gifts)
    }

    /**
     * The flat grid shows allGifts in descending price order, with no titles and 4 cells per row.
     */
    private fun setupPlainGrid() {
        if (allGifts.size > 1) {
            allGifts.sortWith(compareByDescending<GiftsBean> { it.price })
        }
        val adapter = GiftGridAdapter(allGifts)
        val manager = GridLayoutManager(context, 4)
        findViewById<RecyclerView>(R.id.rcvGifts).apply {
            layoutManager = manager
            this.adapter = adapter
        }
        gridAdapter = findViewById<RecyclerView>(R.id.rcvGifts).adapter
    }

    /**
     * A single gift cell. Its checkbox mirrors whether the bound gift is in selectedList, and
     * toggling it adds or removes that gift.
     */
    inner class GiftItemView2 @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
    ) : BaseView(context, attrs, defStyleAttr), CompoundButton.OnCheckedChangeListener {
        private var gift: GiftsBean? = null
        init {
            LayoutInflater.from(context).inflate(R.layout.item_gift, this, true)
            // Tapping the icon flips the checkbox, which then goes through the same listener as a
            // direct tap.
            findViewById<ImageView>(R.id.imageView3).setOnClickListener {
                findViewById<CheckBox>(R.id.cbGift).apply {
                    isChecked = !isChecked
                }
            }
            findViewById<CheckBox>(R.id.cbGift).setOnCheckedChangeListener(this)
        }
        fun bindGift(giftsBean: GiftsBean) {
            gift = giftsBean
            ImageLoader.loadImage(context, giftsBean.giftIcon, findViewById(R.id.imageView3))
            findViewById<TextView>(R.id.tvPrice).text = giftsBean.price.toString()
            findViewById<TextView>(R.id.tvName).text = giftsBean.name
            // The listener is detached while the checked state is restored. Otherwise a recycled
            // view would add or remove its gift just from being rebound.
            findViewById<CheckBox>(R.id.cbGift).setOnCheckedChangeListener(null)
            findViewById<CheckBox>(R.id.cbGift).apply {
                isChecked = selectedList.contains(giftsBean)
            }
            findViewById<CheckBox>(R.id.cbGift).setOnCheckedChangeListener(this)
        }
        /**
         * The view acts only after bindGift has set a gift. Events that arrive before any binding
         * are ignored.
         */
        override fun onCheckedChanged(p0: CompoundButton?, checked: Boolean) {
            gift?.let {
                if (checked) {
                    selectedList.add(it)
                } else {
                    selectedList.remove(it)
                }
                // A full refresh lets group titles recompute whether all of their gifts are still
                // selected.
                gridAdapter?.notifyDataSetChanged()
            }
        }
    }

    inner class GiftGridAdapter(private val gifts: List<GiftsBean>) :
        RecyclerView.Adapter<GiftItemHolder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GiftItemHolder {
            return GiftItemHolder(GiftItemView2(parent.context))
        }

        override fun getItemCount(): Int = gifts.size

        override fun onBindViewHolder(holder: GiftItemHolder, position: Int) {
            holder.view.bindGift(gifts[position])
        }
    }

    /**
     * The mixed grid lays out lottie, then svga, then mp4 gifts, each group led by a title row.
     * The group order here differs from the svga-first order written into allGifts.
     */
    inner class MixedGiftAdapter(
        private val svgaGifts: ArrayList<GiftsBean>,
        private val lottieGifts: ArrayList<GiftsBean>,
        private val mp4Gifts: ArrayList<GiftsBean>,
    ) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        /**
         * Each title view is tied at creation to the group list for its view type. Recycling only
         * reuses holders of the same type, so a title always stays with its own group.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            return when (viewType) {
                1 -> GiftTitleHolder(GiftTitleView(parent.context, lottieGifts))
                2 -> GiftTitleHolder(GiftTitleView(parent.context, svgaGifts))
                3 -> GiftTitleHolder(GiftTitleView(parent.context, mp4Gifts))
                else -> GiftItemHolder(GiftItemView2(parent.context))
            }
        }

        /**
         * The + 3 accounts for the three title rows. Empty groups still get a title.
         */
        override fun getItemCount(): Int =
            lottieGifts.size + svgaGifts.size + mp4Gifts.size + 3

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            when (getItemViewType(position)) {
                1 -> (holder as GiftTitleHolder).view.bindTitle(1)
                2 -> (holder as GiftTitleHolder).view.bindTitle(2)
                3 -> (holder as GiftTitleHolder).view.bindTitle(3)
                4 -> (holder as GiftItemHolder).view.bindGift(lottieGifts[position - 1])
                // The offset skips the first title, the lottie items and the second title. For
                // example, with 2 lottie gifts, position 4 maps to svga index 0.
                5 -> (holder as GiftItemHolder).view.bindGift(svgaGifts[position - lottieGifts.size - 2])
                // The offset skips all three titles and both earlier groups. For example, with 2
                // lottie and 3 svga gifts, position 8 maps to mp4 index 0.
                6 -> (holder as GiftItemHolder).view.bindGift(
                    mp4Gifts[position - svgaGifts.size - lottieGifts.size - 3]
                )
            }
        }

        /**
         * Types 1–3 are titles for the lottie, svga and mp4 groups, and types 4–6 are gift cells
         * in the same group order. Any position past the third title falls to mp4.
         */
        override fun getItemViewType(position: Int): Int = when (position) {
            0 -> 1 // Title
            in 1..lottieGifts.size -> 4 // Lottie
            lottieGifts.size + 1 -> 2 // Title
            in (lottieGifts.size + 2)..(lottieGifts.size + 1 + svgaGifts.size) -> 5 // SVGA
            lottieGifts.size + 2 + svgaGifts.size -> 3 // Title
            else -> 6 // MP4
        }
    }

    inner class GiftItemHolder(val view: GiftItemView2) : RecyclerView.ViewHolder(view)

    inner class GiftTitleHolder(val view: GiftTitleView) : RecyclerView.ViewHolder(view)

    /**
     * A group header whose checkbox selects or clears every gift in the group it was created with.
     */
    inner class GiftTitleView(
        context: Context,
        private val gifts: List<GiftsBean>
    ) : BaseView(context, null), CompoundButton.OnCheckedChangeListener {
        init {
            LayoutInflater.from(context).inflate(R.layout.item_gift_title, this, true)
            findViewById<CheckBox>(R.id.cbGiftTitle).setOnCheckedChangeListener(this)
        }

        @SuppressLint("SetTextI18n")
        fun bindTitle(title: Int) {
            when (title) {
                1 -> findViewById<CheckBox>(R.id.cbGiftTitle).apply {
                    text = "Lottie动画"
                }
                2 -> findViewById<CheckBox>(R.id.cbGiftTitle).apply {
                    text = "SVGA动画"
                }
                3 -> findViewById<CheckBox>(R.id.cbGiftTitle).apply {
                    text = "MP4动画"
                }
                else -> findViewById<CheckBox>(R.id.cbGiftTitle).apply {
                    text = "其他类型"
                }
            }
            findViewById<CheckBox>(R.id.cbGiftTitle).setOnCheckedChangeListener(null)
            findViewById<CheckBox>(R.id.cbGiftTitle).apply {
                // containsAll is true for an empty group, so the title of an empty group shows as
                // checked.
                isChecked = selectedList.containsAll(gifts)
            }
            findViewById<CheckBox>(R.id.cbGiftTitle).setOnCheckedChangeListener(this)
        }

        /**
         * The same listener runs for user taps and for the programmatic check state set in
         * bindTitle once the listener is re-attached.
         */
        override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
            if (isChecked) {
                // Only gifts not already selected are added, so a gift picked individually is not
                // added a second time.
                selectedList.addAll(gifts.filterNot { selectedList.contains(it) })
            } else {
                selectedList.removeAll(gifts)
            }
            // Refreshing rebinds every cell and title, so the item checkboxes and other titles
            // follow the group change.
            gridAdapter?.notifyDataSetChanged()
        }
    }

    companion object
}
