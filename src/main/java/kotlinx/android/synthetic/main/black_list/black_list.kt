/*
 * Exposes four views by id through findViewById, repeating the lookup on every read. Only
 * lv_black_list is nullable, so it yields null where the layout has no such id.
 */
package kotlinx.android.synthetic.main.black_list

import android.app.Activity
import android.view.View
import android.widget.ListView
import android.widget.TextView
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.vellara.app.modules.room.R

/** The views of layout black_list, by id. */
val Activity.ibt_black_back: View get() = findViewById(R.id.ibt_black_back)
val Activity.layoutRefresh: SmartRefreshLayout get() = findViewById(R.id.layoutRefresh)
val Activity.lv_black_list: ListView? get() = findViewById(R.id.lv_black_list)
val Activity.tvEmpty: TextView get() = findViewById(R.id.tvEmpty)
