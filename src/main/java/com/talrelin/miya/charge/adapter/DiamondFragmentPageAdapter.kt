/*
 * Supplies a view pager with fragments created by reflection from the class array, one class per
 * position, and keeps weak references to the fragments that are currently instantiated. The page
 * count comes from the titles list rather than from the class array. instantiateItem records each
 * fragment under its position, and destroyItem removes that entry before delegating to the base
 * adapter.
 */
package com.talrelin.miya.charge.adapter

import android.util.SparseArray
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.vellara.app.widgets.adapter.SoftReferencePagerAdapter
import com.dalvenix.core.ui.baseview.BaseFragment
import java.lang.ref.WeakReference

class DiamondFragmentPageAdapter(
    fm: FragmentManager, private val titles: List<String>?,
    private val mFragmentClass: Array<Class<*>>
) : SoftReferencePagerAdapter(fm) {
    /**
     * Filled in instantiateItem and cleared in destroyItem; weak references let a fragment be
     * collected even while its entry remains here.
     */
    private val fragmentRefs: SparseArray<WeakReference<Fragment>> = SparseArray()

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val fragment = super.instantiateItem(container, position) as Fragment
        fragmentRefs.put(position, WeakReference(fragment))
        return fragment
    }

    override fun getItem(position: Int): BaseFragment? {
        try {
            // Calls the class's no-argument constructor; on instantiation or access failure the
            // stack trace is printed and null is returned.
            return mFragmentClass[position].newInstance() as BaseFragment
        } catch (e: InstantiationException) {
            e.printStackTrace()
        } catch (e: IllegalAccessException) {
            e.printStackTrace()
        }

        return null
    }

    override fun getCount(): Int {
        // A null titles list yields zero pages.
        return titles?.size ?: 0
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        fragmentRefs.remove(position)
        super.destroyItem(container, position, `object`)
    }

}
