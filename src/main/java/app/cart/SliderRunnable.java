/*
 * One slider step: shows sliderIndex on the home view pager, then advances it.
 */
package app.cart;

import androidx.viewpager.widget.ViewPager;

import app.resources.ViewIds;

public final class SliderRunnable implements Runnable
{
    public final int maxIndex;
       public final HomeFragment homeFragment;

    @Override
    public final void run() {
        // Wraps after maxIndex, so the pager cycles through maxIndex + 1 pages; with maxIndex 2 it
        // shows 0, 1, 2, 0. The index advances only when the pager exists.
        if (homeFragment.sliderIndex > maxIndex) {
            homeFragment.sliderIndex = 0;
        }

        if (homeFragment.findCachedViewById(ViewIds.view_pager) != null) {
            ((ViewPager) homeFragment.findCachedViewById(ViewIds.view_pager)).setCurrentItem(homeFragment.sliderIndex++, true);
        }
    }

    public SliderRunnable(HomeFragment homeFragment, int maxIndex) {
        this.homeFragment = homeFragment;
        this.maxIndex = maxIndex;
    }
}
