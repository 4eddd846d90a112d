/*
 * Gives a Fragment three getters. The list getter throws through requireView() when the fragment
 * has no view. The other two read view instead and return null, both when the fragment has no view
 * and when the id is absent.
 */
package kotlinx.android.synthetic.main.fragment_mall

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.vellara.app.modules.user.R
import com.vellara.app.user.ui.mall.MallBottomView
import com.vellara.app.widgets.view.EmptyView

/** The views of layout fragment_mall, by id. */
val Fragment.recyclerView: RecyclerView get() = requireView().findViewById(R.id.recyclerView)
val Fragment.layoutEmpty: EmptyView? get() = view?.findViewById(R.id.layoutEmpty)
val Fragment.bottomView: MallBottomView? get() = view?.findViewById(R.id.bottomView)
