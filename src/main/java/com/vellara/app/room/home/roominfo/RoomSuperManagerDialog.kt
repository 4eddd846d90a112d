/*
 * Shows a bottom dialog for room-level operations, with an optional end time picked through
 * chained date and time pickers. Tapping the duration text opens a date picker; confirming it
 * stores the date and opens a time picker, and both steps refresh the same text. Choosing a row in
 * the operation list opens a confirmation tip and closes this dialog, and confirming the tip sends
 * the operation type with the chosen time in seconds, or 0 when no date was set. `onCreateView`
 * must run before `setUiBeforShow`, since the latter reads `contentView`.
 */
package com.vellara.app.room.home.roominfo

import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.Context
import android.content.DialogInterface
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.DatePicker
import android.widget.TextView
import android.widget.TimePicker
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.garradex.miya.service.room.IRoomService
import com.vellara.app.widgets.recyclerview.SpaceItemDecoration
import com.vellara.app.modules.room.R
import com.vellara.app.utils.DensityUtils
import com.vellara.app.widgets.adapter.BaseRecyclerAdapter
import com.vellara.app.widgets.dialog.BottomBaseDialog
import com.vellara.app.widgets.dialog.NormalTip
import com.vellara.app.widgets.dialog.SureListener
import com.vellara.skin.R as SkinR
import com.dalvenix.core.service.ServiceLocator2
import java.text.SimpleDateFormat
import java.util.Calendar

class RoomSuperManagerDialog(context: Context) : BottomBaseDialog<RoomSuperManagerDialog>(context) {
    private lateinit var contentView: View
    private var durationView: TextView? = null
    private var selectedDate: String = ""
    /**
     * Always zero-padded HH:mm in 24-hour form; it stays at its last value if the time picker is
     * dismissed without a choice.
     */
    private var selectedTime: String = "00:00"

    init {
        showAnimation = null
        hideAnimation = null
    }

    override fun onCreateView(): View {
        contentView = LayoutInflater.from(context).inflate(R.layout.room_supermanager_dialog, null)
        durationView = contentView.findViewById(R.id.tvDuration)
        durationView?.setOnClickListener { view -> showDatePicker() }
        return contentView
    }

    private fun showDatePicker() {
        // Builds the picker's lower bound and, when a date was stored earlier, the calendar used
        // to reselect it.
        val now = Calendar.getInstance()
        var year = now[Calendar.YEAR]
        var month = now[Calendar.MONTH]
        var day = now[Calendar.DAY_OF_MONTH]
        val minCalendar = Calendar.getInstance()
        // Sets year, month and day on a calendar that keeps the current time of day, so the
        // minimum date is today and past days can't be picked.
        minCalendar[year, month] = day
        val selectedCalendar = Calendar.getInstance()
        if (!TextUtils.isEmpty(selectedDate)) {
            // Splits the stored text into year, month and day; for example "Y-5-7" yields month 5,
            // which `selectedCalendar` receives as 4 because `Calendar` months are 0-based.
            var splits: Array<String> =
                selectedDate.split("-".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
            year = Integer.valueOf(splits[0])
            month = Integer.valueOf(splits[1])
            day = Integer.valueOf(splits[2])
            selectedCalendar.set(year, month - 1, day)
        }
        // The picker always opens on today, with no date listener; the result is read from the
        // picker when the positive button is pressed.
        val datePickerDialog: DatePickerDialog = DatePickerDialog(
            context,
            DatePickerDialog.THEME_HOLO_LIGHT,
            null,
            now[Calendar.YEAR],
            now[Calendar.MONTH],
            now[Calendar.DAY_OF_MONTH]
        )
        val datePicker: DatePicker = datePickerDialog.getDatePicker()
        datePicker.setMinDate(minCalendar.getTimeInMillis())
        if (selectedDate.length > 0) {
            val minDate: Long = datePicker.getMinDate()
            val maxDate: Long = datePicker.getMaxDate()
            val seletectedTimestamp: Long = selectedCalendar.getTimeInMillis()
            // Reselects the stored date only if it lies within the picker's min and max bounds;
            // otherwise the picker stays on today.
            if (minDate <= seletectedTimestamp && maxDate > seletectedTimestamp) {
                // the stored month is 1-based, the picker expects 0-based
                datePicker.updateDate(year, month - 1, day)
            }
        }
        datePickerDialog.setCancelable(true)
        datePickerDialog.setCanceledOnTouchOutside(true)
        datePickerDialog.setButton(
            DialogInterface.BUTTON_POSITIVE,
            context.getString(SkinR.string.confirm),
            DialogInterface.OnClickListener { dialog, which ->
                val picker = datePickerDialog.getDatePicker()
                val curYear = picker.getYear()
                // The picker's month is 0-based, so 1 is added to keep the stored form 1-based.
                val curMonth = picker.getMonth() + 1
                val curDayOfMonth = picker.getDayOfMonth()
                selectedDate = curYear.toString() + "-" + curMonth + "-" + curDayOfMonth
                durationView?.text = "${selectedDate} ${selectedTime}"
                // Choosing a date always leads straight into choosing a time.
                showTimePicker()
            })
        datePickerDialog.setButton(
            DialogInterface.BUTTON_NEGATIVE,
            context.getString(SkinR.string.cencle),
            DialogInterface.OnClickListener { dialoginterface: DialogInterface?, i: Int -> })
        datePickerDialog.show()
    }

    private fun showTimePicker() {
        // The time picker always opens at 00:00 in 24-hour mode, whatever time was chosen before.
        val timePickerDialog = TimePickerDialog(
            context,
            TimePickerDialog.THEME_HOLO_LIGHT,
            { view: TimePicker?, hourOfDay: Int, minute: Int ->
                val hour = String.format("%02d", hourOfDay)
                val min = String.format("%02d", minute)
                selectedTime = "$hour:$min"
                durationView?.text = "${selectedDate} ${selectedTime}"
            },
            0,
            0,
            true
        )
        timePickerDialog.show()
    }

    override fun setUiBeforShow() {
        val rvOperate = contentView.findViewById<RecyclerView>(R.id.rvOperate)
        rvOperate.setLayoutManager(LinearLayoutManager(context))
        val operateAdapter = OperateAdapter()
        rvOperate.setAdapter(operateAdapter)
        rvOperate.addItemDecoration(SpaceItemDecoration(context, 1, DensityUtils.dip2px(8f), 0))
        // Position 0 and position 1 in this list map to operation types 1 and 2 in
        // `onOperateSelected`.
        operateAdapter.setItems(arrayListOf("隐藏房间","隐藏房间并踢出所有用户"))
        operateAdapter.operateListener =
            OperateAdapter.OnOperateListener { position: Int -> onOperateSelected(position) }
    }

    fun onOperateSelected(position: Int) {
        // Any other position shows no tip, but the dialog is still dismissed.
        when (position) {
            0 -> showConfirmTip("确认隐藏此房间？", 1)
            1 -> showConfirmTip("确认隐藏房间并踢出所有用户？", 2)
            else -> {}
        }
        // Runs after the tip is shown, so the tip stays on screen while this dialog closes.
        dismiss()
    }

    fun showConfirmTip(content: String, operateType: Int) {
        val tip = NormalTip(context)
        tip.setContent(content)
        tip.setSureListener(object : SureListener {
            override fun onSure() {
                submitOperate(operateType)
            }
        })
        tip.show()
    }

    /**
     * Sends the chosen end time in seconds, or 0 if no date was set or the parsed time is not
     * positive.
     */
    fun submitOperate(type: Int) {
        if (!TextUtils.isEmpty(selectedDate)) {
            val date = SimpleDateFormat("yyyy-MM-dd HH:mm").parse("$selectedDate $selectedTime")
            val timestamp = date.time
            if (timestamp > 0) {
                // the service expects seconds
                (ServiceLocator2.get(IRoomService::class.java) as IRoomService).superManagerOperate(
                    type,
                    timestamp / 1000
                )
            } else {
                (ServiceLocator2.get(IRoomService::class.java) as IRoomService).superManagerOperate(
                    type,
                    0
                )
            }
        } else {
            (ServiceLocator2.get(IRoomService::class.java) as IRoomService).superManagerOperate(type, 0)
        }
    }

    class OperateAdapter : BaseRecyclerAdapter<String, RecyclerView.ViewHolder>() {
        var operateListener: OnOperateListener? = null

        override fun customViewHolder(group: ViewGroup, i: Int): RecyclerView.ViewHolder {
            return createOperateViewHolder(group, i)
        }

        override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, i: Int) {
            bind(viewHolder as OperateViewHolder, i)
        }

        fun bind(baseVH: OperateViewHolder, position: Int) {
            // Rows with no item at this position are left unbound.
            val operateStr = getItem(position) ?: return
            baseVH.itemView.findViewById<TextView>(R.id.room_chair_tv_operate).text = operateStr
            // The position is captured at bind time and passed to the listener; nothing happens if
            // no listener is set.
            baseVH.itemView.setOnClickListener { v: View? -> if (null != operateListener) operateListener!!.onOperate(position) }
        }

        fun createOperateViewHolder(viewGroup: ViewGroup?, i: Int): OperateViewHolder {
            val itemVew: View =
                LayoutInflater.from(viewGroup!!.context).inflate(R.layout.room_chair_admin_operation_item, viewGroup, false)
            return OperateViewHolder(itemVew)
        }

        class OperateViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

        fun interface OnOperateListener {
            fun onOperate(position: Int)
        }
    }
}
