package com.heytap.store.home

import androidx.recyclerview.widget.RecyclerView
import com.heytap.store.EmptyReactFragment
import com.heytap.store.home.view.fragment.HomeFragment
import com.heytap.store.view.MainActivity

/** Main's native home page (the HOME tab's EmptyReactFragment hosts HomeFragment), once it is made. */
fun MainActivity.homeFragment(): HomeFragment? = supportFragmentManager.fragments.filterIsInstance<EmptyReactFragment>().firstOrNull()
    ?.childFragmentManager?.fragments?.filterIsInstance<HomeFragment>()?.firstOrNull()

/** The module list of home's first category page. */
fun MainActivity.homeModuleList(): RecyclerView? =
    homeFragment()?.getFragmentList()?.firstOrNull()?.view?.findViewById(R.id.recyclerView_home_fragment)
