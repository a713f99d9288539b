/*
 * Single-method callback that receives a ViewPager.
 */
package app.sheet;

import androidx.viewpager.widget.ViewPager;

public interface ViewPagerListener {
    public void onViewPagerAttached(ViewPager pager);
}
