/*
 * Gives the mall pager one fragment per dress-store config, built by reflection and handed that
 * config's id as its "dressType" argument. Live pages are tracked by position in weak references,
 * which destroyItem removes and onFragmentDestroy clears. The adapter observes each page
 * fragment's lifecycle from the time it is instantiated.
 */
package com.vellara.app.user.ui.mall

import android.os.Bundle
import android.util.SparseArray
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.proto.DressStoreProto
import com.vellara.app.widgets.adapter.SoftReferencePagerAdapter
import com.dalvenix.core.ui.baseview.BaseFragment
import java.lang.ref.WeakReference

class MallFragmentPageAdapter(
    fragmentManager: FragmentManager?,
    private val titles: ArrayList<DressStoreProto.DressStoreConf>,
    private val fragmentClasses: ArrayList<Class<*>>
) : SoftReferencePagerAdapter(fragmentManager) {

    private var fragmentManager: FragmentManager? = fragmentManager
    /**
     * Maps position to page fragment; the references are weak so this map does not keep a fragment
     * alive.
     */
    private val fragmentRefs = SparseArray<WeakReference<Fragment>>()

    override fun getCount(): Int {
        return titles.size
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val fragment = super.instantiateItem(container, position) as Fragment
        // Removing before adding keeps the adapter registered only once when the same fragment is
        // instantiated again for a position.
        fragment.lifecycle.removeObserver(this@MallFragmentPageAdapter)
        fragment.lifecycle.addObserver(this@MallFragmentPageAdapter)
        fragmentRefs.put(position, WeakReference(fragment))
        return fragment
    }

    /**
     * The page count comes from titles, so fragmentClasses needs an entry at each of those
     * positions. An out-of-range index, a class without a public no-arg constructor, or a class
     * that is not a BaseFragment is caught and yields null.
     */
    override fun getItem(position: Int): BaseFragment? {
        try {
            val fragment = fragmentClasses[position].newInstance() as BaseFragment
            val bundle = Bundle()
            bundle.putInt("dressType", titles[position].id)
            fragment.arguments = bundle
            return fragment
        } catch (e: InstantiationException) {
            e.printStackTrace()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        fragmentRefs.remove(position)
        super.destroyItem(container, position, `object`)
    }

    override fun onFragmentDestroy(`object`: Any?) {
        super.onFragmentDestroy(`object`)
        if (`object` is Fragment) {
            val size = fragmentRefs.size()
            for (i in 0 until size) {
                val index = fragmentRefs.keyAt(i)
                val ref = fragmentRefs.valueAt(i)
                if (ref?.get() == `object`) {
                    // Sets the value to null instead of removing the key, and stops at the first
                    // matching position.
                    fragmentRefs.put(index, null)
                    `object`.lifecycle.removeObserver(this)
                    return
                }
            }
        }
    }

    override fun destroy() {
        super.destroy()
        fragmentRefs.clear()
        fragmentManager = null
    }
}
