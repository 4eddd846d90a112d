package kotlinx.android.synthetic.main.fragment_charge_record

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.talrelin.miya.charge.R

/** The views of layout fragment_charge_record, by id. */
val Fragment.mRecyclerView: RecyclerView? get() = view?.findViewById(R.id.mRecyclerView)
