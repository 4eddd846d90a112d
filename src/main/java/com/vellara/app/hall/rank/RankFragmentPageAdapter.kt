/*
 * A pager adapter that serves fragments straight from a list owned by its caller. It also keeps a
 * weak reference to the live fragment at each position. The page count is the size of the titles
 * list, not the fragment list, so fragments beyond the titles are never requested. instantiateItem
 * records each instance and destroyItem forgets it, letting getFragmentAt return the attached
 * fragment or null.
 */
package com.vellara.app.hall.rank

import android.util.SparseArray
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.vellara.app.widgets.adapter.SoftReferencePagerAdapter
import com.dalvenix.core.ui.baseview.BaseFragment
import java.lang.ref.WeakReference

class RankFragmentPageAdapter(fm: FragmentManager?, private val titles: List<String>?, private val fragmentClasses: ArrayList<*>) : SoftReferencePagerAdapter(fm) {
    /**
     * Weak references never keep a fragment alive by themselves, so getFragmentAt returns null
     * once a fragment has been collected.
     */
    private val fragmentRefs = SparseArray<WeakReference<Fragment>>()

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val fragment = super.instantiateItem(container, position) as Fragment
        fragmentRefs.put(position, WeakReference(fragment))
        return fragment
    }

    /**
     * Returns the existing object at that index instead of creating one, so the same instance is
     * reused. An entry that is not a BaseFragment throws ClassCastException, which these catches
     * do not handle.
     */
    override fun getItem(position: Int): BaseFragment? {
        try {
            return fragmentClasses[position] as BaseFragment
        } catch (e: InstantiationException) {
            e.printStackTrace()
        } catch (e: IllegalAccessException) {
            e.printStackTrace()
        }

        return null
    }

    /**
     * A null titles list yields zero pages.
     */
    override fun getCount(): Int {
        return titles?.size ?: 0
    }

    fun getFragmentAt(position: Int): Fragment? {
        val weakRef = fragmentRefs.get(position)
        return weakRef?.get()
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        fragmentRefs.remove(position)
        super.destroyItem(container, position, `object`)
    }
}
