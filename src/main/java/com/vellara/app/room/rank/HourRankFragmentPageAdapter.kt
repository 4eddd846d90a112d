/*
 * Supplies a view pager with prebuilt fragments, taking each one by position from the array passed
 * in, while the page count comes from the titles list. Each fragment the superclass instantiates
 * is kept in a position-keyed map of weak references until the pager destroys that page.
 */
package com.vellara.app.room.rank

import android.util.SparseArray
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.vellara.app.widgets.adapter.SoftReferencePagerAdapter
import com.dalvenix.core.ui.baseview.BaseFragment
import java.lang.ref.WeakReference

class HourRankFragmentPageAdapter(fm: FragmentManager?, private val titles: List<String>?,private val mFragmentClass: Array<BaseFragment?>) : SoftReferencePagerAdapter(fm) {

    /**
     * Holds one weak reference per live page position; instantiateItem adds an entry and
     * destroyItem removes it.
     */
    private val fragmentRefs = SparseArray<WeakReference<Fragment>>()

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val fragment = super.instantiateItem(container, position) as Fragment
        fragmentRefs.put(position, WeakReference(fragment))
        return fragment
    }

    override fun getItem(position: Int): BaseFragment? {

        try {
            // Returns the same instance each time rather than a new one. Because getCount follows
            // titles, this array needs at least as many entries as there are titles.
            return mFragmentClass[position] as BaseFragment
        } catch (e: InstantiationException) {
            e.printStackTrace()
        } catch (e: IllegalAccessException) {
            e.printStackTrace()
        }

        return null
    }

    override fun getCount(): Int {
        // A null titles list gives zero pages.
        return titles?.size ?: 0
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        fragmentRefs.remove(position)
        super.destroyItem(container, position, `object`)
    }


}
