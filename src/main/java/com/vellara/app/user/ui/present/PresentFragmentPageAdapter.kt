/*
 * Supplies a view pager with one page per tab, building each page by reflection from the class at
 * the same index in mFragmentClass and passing that tab's type, empty text and dress bundle as
 * arguments. instantiateItem records each page it returns in a position-keyed map of weak
 * references, and destroyItem removes that entry before the superclass tears the page down.
 */
package com.vellara.app.user.ui.present

import android.os.Bundle
import android.util.SparseArray
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.vellara.app.widgets.adapter.SoftReferencePagerAdapter
import com.dalvenix.core.ui.baseview.BaseFragment
import java.lang.ref.WeakReference

/**
 * 赠送 Fragment 适配器
 */
internal class PresentFragmentPageAdapter(
    fm: FragmentManager,
    private val mTitles: ArrayList<PresentTab>,
    private val mFragmentClass: ArrayList<Class<*>>,
) : SoftReferencePagerAdapter(fm) {

    /**
     * Weak references keep this map from holding a page alive after the pager or the garbage
     * collector drops it.
     */
    private val fragmentRefs = SparseArray<WeakReference<Fragment>>()

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val fragment = super.instantiateItem(container, position) as Fragment
        // The page is recorded after the superclass call, so the stored reference is the fragment
        // the pager actually uses at this position.
        fragmentRefs.put(position, WeakReference(fragment))
        return fragment
    }

    override fun getItem(position: Int): BaseFragment? {
        return try {
            // Both lists are read at the same index, so mFragmentClass must be at least as long as
            // mTitles, which sets getCount. newInstance needs an accessible no-argument
            // constructor, and either caught failure returns null instead of a page.
            val fragment = mFragmentClass[position].newInstance() as BaseFragment
            val bundle = Bundle().apply {
                putInt("type", mTitles[position].type)
                putString("emptyStr", mTitles[position].emptyStr)
                putBundle("DressData", mTitles[position].dressData)
            }
            fragment.arguments = bundle
            fragment
        } catch (e: InstantiationException) {
            e.printStackTrace()
            null
        } catch (e: IllegalAccessException) {
            e.printStackTrace()
            null
        }
    }

    override fun getCount(): Int = mTitles.size

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        fragmentRefs.remove(position)
        super.destroyItem(container, position, `object`)
    }
}
