/*
 * Pager adapter for a player's profile tabs: the page count comes from the title list, and each
 * page's fragment is built from the class at the same index. Fragments the pager instantiates are
 * tracked weakly by position, so getFragment can reach the live page. Entries are added in
 * instantiateItem and dropped in destroyItem.
 */
package com.garradex.miya.community.ui.trend.othertrend

import android.util.SparseArray
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

import com.garradex.miya.community.ui.trend.othertrend.group.OtherGroupFragment
import com.garradex.miya.community.ui.trend.othertrend.trend.OtherTrendFragment
import com.vellara.app.widgets.adapter.SoftReferencePagerAdapter
import com.dalvenix.core.ui.baseview.BaseFragment

import java.lang.ref.WeakReference

class OtherTrendPageAdapter(
    fm: FragmentManager,
    private val mTitles: List<String>?,
    private val mFragmentClass: Array<Class<*>>,
    private val mPlayerId: Long
) : SoftReferencePagerAdapter(fm) {

    /**
     * Maps position to fragment through weak references, so this map alone does not keep a
     * destroyed page in memory.
     */
    private val mFragmentArray = SparseArray<WeakReference<Fragment>>()

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val fragment = super.instantiateItem(container, position) as Fragment
        mFragmentArray.put(position, WeakReference(fragment))
        return fragment
    }

    override fun getCount(): Int {
        // A null title list gives zero pages. mFragmentClass must have at least this many entries,
        // since getItem indexes it by the same position.
        return mTitles?.size ?: 0
    }

    override fun getItem(position: Int): BaseFragment? {
        return try {
            when {
                // The two known classes get the player id through their factories. Any other class
                // is created reflectively with no arguments and must be a BaseFragment.
                mFragmentClass[position] == OtherTrendFragment::class.java -> OtherTrendFragment.newInstance(mPlayerId)
                mFragmentClass[position] == OtherGroupFragment::class.java -> OtherGroupFragment.newInstance(mPlayerId)
                else -> mFragmentClass[position].newInstance() as BaseFragment
            }
        } catch (e: InstantiationException) {
            // Only these two reflective failures are turned into a null page; other exceptions
            // propagate.
            e.printStackTrace()
            null
        } catch (e: IllegalAccessException) {
            e.printStackTrace()
            null
        }

    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        mFragmentArray.remove(position)
        super.destroyItem(container, position, obj)
    }

    /**
     * Returns null when the position was never instantiated, when it was destroyed, and when its
     * fragment has already been collected.
     */
    fun getFragment(position: Int): Fragment? {
        val weakReference = mFragmentArray.get(position)
        return if (weakReference != null) {
            weakReference.get()
        } else {
            null
        }
    }
}
