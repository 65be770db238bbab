package com.heytap.store.product.views.adapters

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

class ViewPager2Adapter : FragmentStateAdapter {
    private val fragmentsList = arrayListOf<Fragment>()
    constructor(activity: FragmentActivity):super(activity)
    constructor(fragment: Fragment):super(fragment)

    /**
     *将Fragment加入管理
     * @param fragment
     */
    fun addFragment(fragment: Fragment) {
        fragmentsList.add(fragment)
    }

    fun clearFragments() {
        // The list is emptied without touching the fragments' lifecycle, which the fragment
        // manager owns; the list itself is not notified to the pager.
        fragmentsList.clear()
    }

    fun getFragments(): ArrayList<Fragment> = fragmentsList

    /**
     * Replaces the whole list; the pager is not notified, so callers must trigger the refresh
     * themselves.
     */
    fun setFragments(fragments: ArrayList<out Fragment>) {
        fragmentsList.clear()
        fragmentsList.addAll(fragments)
    }

    override fun getItemCount(): Int = fragmentsList.size

    override fun getItemId(position: Int): Long = fragmentsList[position].hashCode().toLong()

    override fun containsItem(itemId: Long): Boolean =
        fragmentsList.any { it.hashCode().toLong() == itemId }

    override fun createFragment(position: Int): Fragment {
        // Returns the stored instance rather than building a new one, so each position always maps
        // to the fragment added at that index.
        return fragmentsList[position]
    }

}
