/*
 * Hosts the gift record screen: a radio group picks a personal record page or a room record page,
 * and a spinner picks which room list the room tab shows, the full room detail or the over-100
 * detail. Every selection funnels into switchFragment, which swaps the matching child fragment
 * into recordContainer and remembers the shown type in currentTabType. Data comes from the
 * presenter: personal pages return through onPersonalGiftRecordGet and room lists through the two
 * update callbacks, each forwarded only to a child that currently exists. Children are created
 * lazily, report destruction back through onFragmentDestroy, and are rebuilt on next use.
 */
package com.vellara.app.room.gift

import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.RadioGroup
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.vellara.app.modules.room.R
import com.dalvenix.core.ui.mvp.MvpFragment
import com.vellara.app.utils.DensityUtils
import com.vellara.skin.R.drawable
import com.vellara.skin.R.string
import com.dalvenix.core.CoreValue
import com.dalvenix.core.log.Logger
import com.dalvenix.core.ui.baseview.launch
import kotlinx.android.synthetic.main.fragment_gift_record.*

class GiftRecordFragment : MvpFragment<IGiftRecordFragment, GiftRecordFragmentPresenter>(),
    AdapterView.OnItemSelectedListener, RadioGroup.OnCheckedChangeListener, LifecycleObserver,
    IGiftRecordFragment {

    private val TAG = "GiftRecordFragment"
    private var personalRecordFragment: PersonalRecordFragment? = null
    private var over100RecordFragment: RoomRecordFragment? = null
    private var roomRecordFragment: RoomRecordFragment? = null
    // Type of the child page now in the container, one of the RECORD_TYPE constants; it starts at
    // 0, the value of RECORD_TYPE_PERSONAL.
    private var currentTabType: Int = 0

    override fun createPresenter(): GiftRecordFragmentPresenter {
        return GiftRecordFragmentPresenter()
    }

    override fun getContentViewId(): Int = R.layout.fragment_gift_record

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Keeps this fragment instance and its fields across configuration changes, so only the
        // views are rebuilt through onViewCreated.
        retainInstance = true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
    }

    override fun onDestroyView() {
        // Listeners are detached and child references dropped so a rebuilt view starts from
        // scratch, with children created again on demand.
        roomGiftTypeSpinner?.onItemSelectedListener = null
        rgGift?.setOnCheckedChangeListener(null)
        personalRecordFragment = null
        over100RecordFragment = null
        roomRecordFragment = null

        super.onDestroyView()
    }

    private fun initViews() {
        roomGiftTypeSpinner.setPopupBackgroundDrawable(resources.getDrawable(drawable.icon_gift_record_dropdown))
        //显示位置
        roomGiftTypeSpinner.dropDownVerticalOffset = DensityUtils.dp2px(50f)
        roomGiftTypeSpinner.dropDownHorizontalOffset = DensityUtils.dp2px(-110f)
        // Option order fixes spinner positions: 0 is the room detail and 1 the over-100 detail,
        // and the radio label is set to match the initial selection 0.
        val adapter = ArrayAdapter<String>(activity, R.layout.tv_gift_record_option, arrayOf(
            getString(string.room_gift_detail),
            getString(string.over_100_gift_detail)
        ))
        roomGiftTypeSpinner.adapter = adapter
        roomGiftTypeSpinner.setSelection(0)
        rbRoomGiftRecord.text = getString(string.room_gift_detail)

        roomGiftTypeSpinner.onItemSelectedListener = this
        rgGift.setOnCheckedChangeListener(this)
        // The dropdown area opens the spinner popup and marks cbDropDown checked; onItemSelected
        // and onNothingSelected uncheck it again.
        viewDropdown.setOnClickListener {
            roomGiftTypeSpinner.performClick()
            cbDropDown.isChecked = true
        }

        // Selects the personal tab after the delay; the safe call skips it if the view is already
        // gone by then.
        launch(delay = 500) {
            rgGift?.check(R.id.rbPersonalGiftRecord)
        }
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {
        cbDropDown.isChecked = false
    }

    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        // Only a TextView row updates the tab; the radio listener is removed around check() so
        // onCheckedChanged does not run a second switch, and the switch is made directly below
        // instead.
        if (view is TextView) {
            rbRoomGiftRecord.text = view.text
            rgGift.setOnCheckedChangeListener(null)
            rgGift.check(R.id.rbRoomGiftRecord)
            rgGift.setOnCheckedChangeListener(this)
            onRoomRecordTypeSelected(view)
        }
        cbDropDown.isChecked = false

    }

    // Chooses the room list by comparing the shown text with the two option strings; text matching
    // neither leaves the current page as it is.
    private fun onRoomRecordTypeSelected(view: TextView) {
        val text = view.text
        when {
            text == getString(string.room_gift_detail) -> switchFragment(RECORD_TYPE_ROOM)
            text == getString(string.over_100_gift_detail) -> switchFragment(RECORD_TYPE_ROOM_OVER_100)
        }
    }

    // Forces the full room list: it switches first, then resets the label and checks the room
    // radio with the listener detached so no second switch follows.
    override fun switchToRoomRecodePage() {
        switchFragment(RECORD_TYPE_ROOM)
        rbRoomGiftRecord.text = getString(string.room_gift_detail)
        rgGift.setOnCheckedChangeListener(null)
        rgGift.check(R.id.rbRoomGiftRecord)
        rgGift.setOnCheckedChangeListener(this)
    }

    override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
        when (checkedId) {
            R.id.rbPersonalGiftRecord -> switchFragment(RECORD_TYPE_PERSONAL)
            R.id.rbRoomGiftRecord -> {
                // Returning to the room tab reuses whatever the spinner last selected; with no
                // selected view nothing is switched.
                if (roomGiftTypeSpinner != null && roomGiftTypeSpinner.selectedView != null) {
                    onRoomRecordTypeSelected(roomGiftTypeSpinner.selectedView as TextView)
                }
            }
        }
    }

    private fun switchFragment(type: Int) {
        // A request for the type already shown returns at once, so it neither replaces the
        // fragment nor fetches again.
        if (currentTabType == type) return
        val fragmentManager = super.getFragmentManager()
        when (type) {
            RECORD_TYPE_PERSONAL -> switchToPersonalRecord()
            RECORD_TYPE_ROOM -> {
                if (roomRecordFragment == null) {
                    roomRecordFragment = RoomRecordFragment()
                    roomRecordFragment?.setLifecycleObserver(this)
                }
                fragmentManager?.beginTransaction()
                    ?.replace(R.id.recordContainer, roomRecordFragment!!)?.commit()
                // The presenter's current room list is handed over right after the commit so the
                // page does not wait for the next update.
                roomRecordFragment?.onRecordUpdate(presenter.giftRecordList)
            }
            RECORD_TYPE_ROOM_OVER_100 -> {
                if (over100RecordFragment == null) {
                    over100RecordFragment = RoomRecordFragment()
                    over100RecordFragment?.setLifecycleObserver(this)
                }
                fragmentManager?.beginTransaction()
                    ?.replace(R.id.recordContainer, over100RecordFragment!!)?.commit()
                // The over-100 page is a second RoomRecordFragment fed from the presenter's
                // over-100 list instead.
                over100RecordFragment?.onRecordUpdate(presenter.giftOver100RecordList)
            }
        }
        currentTabType = type
    }

    private fun switchToPersonalRecord() {
        initPersonalFragment()
        if (personalRecordFragment != null) {
            // The type-change callback is cleared while page 1 loads; onPersonalGiftRecordGet
            // reinstalls it, so type switches made before a result arrives are not forwarded.
            personalRecordFragment?.onTypeChangeCallback = null
            fragmentManager?.beginTransaction()?.replace(
                R.id.recordContainer,
                personalRecordFragment!!
            )?.commit()
            // Maps the child's record type to the request type: 0 becomes 1 and any other value
            // becomes 2, so currentRecordType 1 requests type 2, page 1.
            val type = if (personalRecordFragment?.currentRecordType == 0) 1 else 2
            presenter.getPersonalGiftRecord(type, 1)
        }
    }

    private fun initPersonalFragment() {
        if (personalRecordFragment == null) {
            personalRecordFragment = PersonalRecordFragment()
            personalRecordFragment?.lifecycleObserver = this
            // Paging requests reuse the same type mapping with the page number the child supplies.
            personalRecordFragment?.toLoadData = { page ->
                val type =
                    if (personalRecordFragment?.currentRecordType == 0) 1 else 2
                presenter.getPersonalGiftRecord(type, page)
            }
            personalRecordFragment?.onTypeChangeCallback = { personType ->
                onPersonalTypeChanged(personType)
            }
        }
    }

    // Each child gets this fragment as its lifecycle observer; the argument is compared with each
    // child's view lifecycle owner, and a match drops that reference so the next switchFragment
    // builds a new child.
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onFragmentDestroy(fragment: Any?) {
        if (CoreValue.isDebuggable()) {
            Logger.info(TAG, "onFragmentDestroy(),fragment:" + fragment?.javaClass?.simpleName)
        }

        when (fragment) {
            personalRecordFragment?.viewLifecycleOwnerLiveData?.value -> {
                Logger.info(TAG, "onFragmentDestroy(),fragment:personalRecordFragment")
                personalRecordFragment = null
            }
            roomRecordFragment?.viewLifecycleOwnerLiveData?.value -> {
                Logger.info(TAG, "onFragmentDestroy(),fragment:roomRecordFragment")
                roomRecordFragment = null
            }
            over100RecordFragment?.viewLifecycleOwnerLiveData?.value -> {
                Logger.info(TAG, "onFragmentDestroy(),fragment:over100RecordFragment")
                over100RecordFragment = null
            }
        }
    }

    // Type 0 requests type 1 and type 1 requests type 2, both from page 1; other values are
    // ignored.
    private fun onPersonalTypeChanged(personType: Int) {
        when (personType) {
            0 -> {
                presenter.getPersonalGiftRecord(1, 1)
            }
            1 -> {
                presenter.getPersonalGiftRecord(2, 1)
            }
        }
    }

    override fun onPersonalGiftRecordGet(
        type: Int,
        recordList: List<PersonalRecordBean>,
        currentPage: Int
    ) {
        personalRecordFragment?.updateData(type, recordList, currentPage);
        // Reinstalls the callback cleared in switchToPersonalRecord now that a result has arrived.
        personalRecordFragment?.onTypeChangeCallback = { onPersonalTypeChanged(it) }
    }

    override fun onRoomRecordUpdate(list: ArrayList<GiftRecordBean>) {
        // With no room child at this moment the update is dropped here.
        roomRecordFragment?.onRecordUpdate(list)
    }

    override fun onOver100GiftRecordUpdate(list: ArrayList<GiftRecordBean>) {
        over100RecordFragment?.onRecordUpdate(list)
    }

    // Values compared against currentTabType: 0 personal, 1 full room list, 2 room list over 100.
    companion object {
        private const val RECORD_TYPE_PERSONAL = 0
        private const val RECORD_TYPE_ROOM = 1
        private const val RECORD_TYPE_ROOM_OVER_100 = 2

    }
}
