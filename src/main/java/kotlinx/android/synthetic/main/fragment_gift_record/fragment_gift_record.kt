/*
 * Gives a Fragment typed getters for a spinner, a radio group and button, a plain view and a
 * checkbox. Each goes through view!!, so reading one while the fragment has no view throws
 * NullPointerException rather than the IllegalStateException that requireView() gives.
 */
package kotlinx.android.synthetic.main.fragment_gift_record

import android.view.View
import android.widget.CheckBox
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.Spinner
import androidx.fragment.app.Fragment
import com.vellara.app.modules.room.R

/** The views of layout fragment_gift_record, by id. */
val Fragment.roomGiftTypeSpinner: Spinner get() = view!!.findViewById(R.id.roomGiftTypeSpinner)
val Fragment.rgGift: RadioGroup get() = view!!.findViewById(R.id.rgGift)
val Fragment.rbRoomGiftRecord: RadioButton get() = view!!.findViewById(R.id.rbRoomGiftRecord)
/**
 * Plain View type: only View members are reachable without a cast.
 */
val Fragment.viewDropdown: View get() = view!!.findViewById(R.id.viewDropdown)
val Fragment.cbDropDown: CheckBox get() = view!!.findViewById(R.id.cbDropDown)
