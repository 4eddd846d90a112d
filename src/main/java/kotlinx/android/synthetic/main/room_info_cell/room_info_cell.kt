package kotlinx.android.synthetic.main.room_info_cell

import android.app.Dialog
import android.widget.TextView
import com.vellara.app.modules.room.R

/** The views of layout room_info_cell, by id. */
val Dialog.roomHistoryTv: TextView get() = findViewById(R.id.roomHistoryTv)
val Dialog.scoreTv: TextView get() = findViewById(R.id.scoreTv)
