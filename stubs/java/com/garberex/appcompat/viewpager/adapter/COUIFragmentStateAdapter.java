// Stand-in for the device maker's COUI UI kit (com.garberex.appcompat, not on Maven): the fragment adapter of
// COUIViewPager2, which is androidx's FragmentStateAdapter.
package com.garberex.appcompat.viewpager.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

public abstract class COUIFragmentStateAdapter extends FragmentStateAdapter {

    public COUIFragmentStateAdapter(Fragment fragment) {
        super(fragment);
    }

    public COUIFragmentStateAdapter(FragmentActivity activity) {
        super(activity);
    }
}
