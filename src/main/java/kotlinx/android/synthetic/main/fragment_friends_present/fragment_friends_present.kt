/*
 * Gives a Fragment typed getters for a refresh layout, a list and an empty-state view under its
 * root. Each read calls requireView() and findViewById again, so store the result locally when
 * reading it repeatedly.
 */
package kotlinx.android.synthetic.main.fragment_friends_present

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.vellara.app.modules.user.R
import com.vellara.app.widgets.view.EmptyView

/** The views of layout fragment_friends_present, by id. */
val Fragment.layoutRefresh: SmartRefreshLayout get() = requireView().findViewById(R.id.layoutRefresh)
val Fragment.layoutRecycler: RecyclerView get() = requireView().findViewById(R.id.layoutRecycler)
/**
 * Same name and receiver as layoutEmpty in other packages, so in a file that imports more than
 * one, the reference is ambiguous unless one import is aliased.
 */
val Fragment.layoutEmpty: EmptyView get() = requireView().findViewById(R.id.layoutEmpty)
