package com.vellara.app.push

import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.garradex.miya.service.activity.bean.DailyTaskBean
import com.vellara.app.common.router.RouterHelper

/**
 * The daily tasks under the sign dialog: a row a task with its name and progress; a task that
 * offers a jump opens it when its row is tapped.
 */
class SignTaskAdapter(private val tasks: List<DailyTaskBean>) : RecyclerView.Adapter<SignTaskAdapter.TaskHolder>() {

    /** The list shows this adapter's rows. */
    fun setRecyclerView(recyclerView: RecyclerView) {
        if (recyclerView.adapter !== this) {
            recyclerView.adapter = this
        }
    }

    override fun getItemCount(): Int = tasks.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TaskHolder =
        TaskHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_daily_task, parent, false))

    override fun onBindViewHolder(holder: TaskHolder, position: Int) {
        val task = tasks[position]
        holder.name.text = task.name
        holder.progress.text = "${task.completeNum}/${task.taskNum}"
        holder.itemView.setOnClickListener {
            val url = task.skipUrl
            if (task.isSkip && !url.isNullOrEmpty()) {
                RouterHelper.navigate(Uri.parse(url), it.context, null)
            }
        }
    }

    class TaskHolder(view: View) : RecyclerView.ViewHolder(view) {
        val name: TextView = view.findViewById(R.id.tv_task_name)
        val progress: TextView = view.findViewById(R.id.tv_task_progress)
    }
}
