/*
 * Exposes four views by id, each fetched with requireViewById, which throws when the id is missing
 * from the current layout.
 */
package kotlinx.android.synthetic.main.activity_person_black_list

import android.app.Activity
import android.widget.ImageView
import android.widget.ListView
import android.widget.TextView
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.vellara.app.modules.user.R

/** The views of layout activity_person_black_list, by id. */
val Activity.ibt_black_back: ImageView get() = requireViewById(R.id.ibt_black_back)
/**
 * The same names are declared in the black_list package with findViewById and, for ibt_black_back
 * and lv_black_list, other types, so the import decides which lookup runs.
 */
val Activity.layoutRefresh: SmartRefreshLayout get() = requireViewById(R.id.layoutRefresh)
val Activity.lv_black_list: ListView get() = requireViewById(R.id.lv_black_list)
val Activity.tvEmpty: TextView get() = requireViewById(R.id.tvEmpty)
