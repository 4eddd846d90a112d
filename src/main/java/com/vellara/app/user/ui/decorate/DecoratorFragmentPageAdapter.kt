/*
 * Pager adapter that builds one fragment per dress tab by reflection and keeps weak handles to the
 * pages that are currently attached. The titles and fragmentClasses lists are read at the same
 * position, so they must line up index for index, and the page count comes from titles alone.
 * instantiateItem records each attached page, and destroyItem drops that record before the parent
 * adapter tears the page down.
 */
package com.vellara.app.user.ui.decorate

import android.os.Bundle
import android.util.SparseArray
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.proto.MoneyProto
import com.vellara.app.widgets.adapter.SoftReferencePagerAdapter
import com.dalvenix.core.ui.baseview.BaseFragment
import java.lang.ref.WeakReference

class DecoratorFragmentPageAdapter(
    fm: FragmentManager,
    private val titles: java.util.ArrayList<MoneyProto.DressTab>,
    private val fragmentClasses: java.util.ArrayList<Class<*>>
) : SoftReferencePagerAdapter(fm) {

    /**
     * Maps each attached position to its fragment; entries are removed in destroyItem.
     */
    private val fragments = SparseArray<WeakReference<Fragment>>()

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val fragment = super.instantiateItem(container, position) as Fragment
        fragments.put(position, WeakReference(fragment))
        return fragment
    }

    override fun getItem(position: Int): BaseFragment? {
        try {
            // The class needs an accessible no-argument constructor; if reflection throws either
            // caught exception, the trace is printed and null is returned. Each fragment receives
            // its tab's type under the "dressType" argument key.
            val fragmentT = fragmentClasses[position].newInstance() as BaseFragment
            val bundle = Bundle()
            bundle.putInt("dressType", titles[position].type)
            fragmentT.arguments = bundle
            return fragmentT
        } catch (e: InstantiationException) {
            e.printStackTrace()
        } catch (e: IllegalAccessException) {
            e.printStackTrace()
        }

        return null
    }

    override fun getCount(): Int {
        return titles.size
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        fragments.remove(position)
        super.destroyItem(container, position, obj)
    }

}
