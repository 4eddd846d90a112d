/*
 * Gives a Fragment typed getters for a list, an empty-state view and a bottom panel under its root
 * view. requireView() throws IllegalStateException when the fragment has no view, so use these
 * only between onCreateView and onDestroyView.
 */
package kotlinx.android.synthetic.main.fragment_decorator

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.vellara.app.modules.user.R
import com.vellara.app.user.ui.decorate.DecoratorBottomView
import com.vellara.app.widgets.view.EmptyView

/** The views of layout fragment_decorator, by id. */
val Fragment.recyclerView: RecyclerView get() = requireView().findViewById(R.id.recyclerView)
val Fragment.layoutEmpty: EmptyView get() = requireView().findViewById(R.id.layoutEmpty)
val Fragment.bottomView: DecoratorBottomView get() = requireView().findViewById(R.id.bottomView)
