package com.tencent.photocraft.client;

import android.support.v4.view.ViewPager;
import android.widget.TextView;

/**
 * Keeps the "n/total" counter in step with the page shown.
 */
class PageChangeListener implements ViewPager.OnPageChangeListener {
    final ImagePagerActivity activity;
    final TextView textview;

    PageChangeListener(ImagePagerActivity activity, TextView textview) {
        this.activity = activity;
        this.textview = textview;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // Same text as the one ImagePagerActivity sets for the first page: index 2 of 5 shows "3/5".
        textview.setText((position + 1) + "/" + activity.viewPager.getAdapter().getCount());
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
