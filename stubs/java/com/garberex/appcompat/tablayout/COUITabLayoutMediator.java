// Stand-in for the device maker's COUI UI kit (com.garberex.appcompat, not on Maven): links a COUITabLayout to a
// COUIViewPager2 (one tab a page, each tab configured by the caller, selection kept in step both ways).
package com.garberex.appcompat.tablayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.garberex.appcompat.viewpager.COUIViewPager2;

public class COUITabLayoutMediator {

    public interface TabConfigurationStrategy {
        void onConfigureTab(COUITab tab, int position);
    }

    private final COUITabLayout tabLayout;
    private final COUIViewPager2 viewPager;
    private final TabConfigurationStrategy strategy;

    public COUITabLayoutMediator(COUITabLayout tabLayout, COUIViewPager2 viewPager, TabConfigurationStrategy strategy) {
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
        this.strategy = strategy;
    }

    public void attach() {
        RecyclerView.Adapter<?> adapter = viewPager.getAdapter();
        if (adapter == null) {
            throw new IllegalStateException("COUITabLayoutMediator attached before the pager has an adapter");
        }
        for (int i = 0; i < adapter.getItemCount(); i++) {
            COUITab tab = tabLayout.newTab();
            strategy.onConfigureTab(tab, i);
            tabLayout.addTab(tab);
        }
        COUITab current = tabLayout.getTabAt(viewPager.getCurrentItem());
        if (current != null) tabLayout.selectTab(current);
        tabLayout.addOnTabSelectedListener(new COUITabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(COUITab tab) {
                viewPager.setCurrentItem(tab.getPosition(), true);
            }

            @Override
            public void onTabUnselected(COUITab tab) {
            }

            @Override
            public void onTabReselected(COUITab tab) {
            }
        });
        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                COUITab tab = tabLayout.getTabAt(position);
                if (tab != null && tabLayout.getSelectedTabPosition() != position) tabLayout.selectTab(tab);
            }
        });
    }
}
