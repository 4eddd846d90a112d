/*
 * Shows a paged list of gift records and switches between income and outgoing records through a
 * radio group. The host supplies the records: it sets onTypeChangeCallback and toLoadData, then
 * answers by calling updateData with a page number and that page's records. The fragment and its
 * adapter share one list, so updateData edits that list in place and then notifies the adapter.
 * When the last row is bound, the adapter asks for the next page, until a later page comes back
 * empty.
 */
package com.vellara.app.room.gift

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RadioGroup
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleObserver
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.vellara.app.modules.room.R
import com.dalvenix.core.log.Logger

class PersonalRecordFragment : Fragment(),
    RadioGroup.OnCheckedChangeListener {

    companion object {
        const val PERSONAL_RECORD_TYPE_INCOME = 0
        const val PERSONAL_RECORD_TYPE_OUTCOME = 1
    }

    private val TAG = "PersonalRecordFragment"
    private var adapter: PersonalRecordAdapter? = null
    /**
     * This same instance is handed to the adapter; it is replaced on page 1 and appended to on
     * later pages.
     */
    private val data = ArrayList<PersonalRecordBean>()
    /**
     * Last page number passed to updateData; the adapter requests this value plus one.
     */
    private var currentPage = 1

    //当前记录类型 0 收入记录 1 支出记录
    var currentRecordType = PERSONAL_RECORD_TYPE_INCOME
        private set

    /**
     * Added to the view lifecycle in onViewCreated and cleared in onDestroyView, so a recreated
     * view gets no observer unless it is set again.
     */
    var lifecycleObserver: LifecycleObserver? = null

    /**
     * Invoked with the record type once the view is set up and after each radio change.
     */
    var onTypeChangeCallback: ((Int) -> Unit)? = null

    /**
     * Receives the page number to fetch when the list binds its last row.
     */
    var toLoadData: ((Int) -> Unit)? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(
            R.layout.fragment_personal_gift_record, null, false
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        lifecycleObserver?.let {
            viewLifecycleOwner.lifecycle.addObserver(it)
        }
        initViews()
    }

    override fun onDestroyView() {
        requireView().findViewById<RadioGroup>(R.id.radioGroup2)
            ?.setOnCheckedChangeListener(null)
        super.onDestroyView()
        lifecycleObserver = null
        // Clears the adapter's back reference, so a later bind no longer calls into this fragment.
        adapter?.onDestroy()
        adapter = null
    }

    //初始化视图 显示默认数据
    private fun initViews() {
        requireView().findViewById<RecyclerView>(R.id.rcvPersonalRecord)?.layoutManager =
            LinearLayoutManager(activity)
        adapter = PersonalRecordAdapter(this, data)
        requireView().findViewById<RecyclerView>(R.id.rcvPersonalRecord)?.adapter = adapter
        // Income is checked before the listener is attached, so this check never reaches
        // onCheckedChanged; the callback below reports the initial type instead.
        requireView().findViewById<RadioGroup>(R.id.radioGroup2).check(R.id.rbInCome)
        requireView().findViewById<RadioGroup>(R.id.radioGroup2)
            .setOnCheckedChangeListener(this)
        onTypeChangeCallback?.invoke(currentRecordType)
    }

    //更新数据 显示
    fun updateData(type: Int, data: List<PersonalRecordBean>, _currentPage: Int) {
        Logger.info(TAG, "updateData(), type:$type,page:$_currentPage")
        // Page 1 or lower replaces the list and toggles the empty-state text; higher pages only
        // append.
        if (_currentPage <= 1) {
            if (data.isEmpty()) {
                requireView().findViewById<TextView>(R.id.textView)?.isVisible = true
            } else {
                requireView().findViewById<TextView>(R.id.textView)?.isVisible = false
            }
            this.data.clear()
        }
        this.data.addAll(data)
        this.currentPage = _currentPage
        // Here data is the new batch, not the field. Page 1 always allows more loading; if a later
        // page such as 3 returns no records, isCanLoadMore turns false and binding the last row
        // stops asking for page 4.
        if (requireView().findViewById<RecyclerView>(R.id.rcvPersonalRecord)?.adapter != null) {
            (requireView().findViewById<RecyclerView>(R.id.rcvPersonalRecord).adapter as PersonalRecordAdapter).isCanLoadMore =
                if (currentPage == 1) true else data.isEmpty().not()
            requireView().findViewById<RecyclerView>(R.id.rcvPersonalRecord).adapter!!.notifyDataSetChanged()
        }
    }

    class PersonalRecordViewHolder(val view: RecordItemView) : RecyclerView.ViewHolder(view)

    class PersonalRecordAdapter(
        fragment: PersonalRecordFragment?,
        private val data: ArrayList<PersonalRecordBean>
    ) :
        RecyclerView.Adapter<PersonalRecordViewHolder>() {

        var isCanLoadMore = true

        private var fragment: PersonalRecordFragment? = null

        init {
            this.fragment = fragment
        }

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): PersonalRecordViewHolder {
            val view = RecordItemView(parent.context)
            view.layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
            return PersonalRecordViewHolder(view)
        }

        override fun getItemCount(): Int {
            return data.size
        }

        //加载更多
        override fun onBindViewHolder(holder: PersonalRecordViewHolder, position: Int) {
            // Passes true only for the outgoing type, 1.
            holder.view.updateView(data.get(position), fragment?.currentRecordType == 1)
            // Binding the final row triggers the next-page request; once the fragment reference is
            // cleared, nothing is called.
            if (position == data.size - 1 && isCanLoadMore) {
                fragment?.toLoadData?.invoke((fragment?.currentPage ?: 0) + 1)
            }
        }

        fun onDestroy() {
            fragment = null
        }
    }

    /**
     * Ids other than the two buttons leave the type unchanged but still notify the host.
     */
    override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
        if (checkedId == R.id.rbInCome) {
            currentRecordType = PERSONAL_RECORD_TYPE_INCOME
        } else if (checkedId == R.id.rbOutCome) {
            currentRecordType = PERSONAL_RECORD_TYPE_OUTCOME
        }
        onTypeChangeCallback?.invoke(currentRecordType)
    }
}
