package com.tencent.photocraft.client;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.tencent.photocraft.widget.ImageViewEx;

/**
 * One zoomable page per image URI, loaded with the activity's display options.
 */
class ImagePagerAdapter extends PagerAdapter {
    final ImagePagerActivity activity;
    final String[] imageUrls;

    ImagePagerAdapter(ImagePagerActivity activity, String[] imageUrls) {
        this.activity = activity;
        this.imageUrls = imageUrls;
    }

    @Override
    public int getCount() {
        return imageUrls.length;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageViewEx imageView = new ImageViewEx(activity);
        container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        ImageLoader.getInstance().displayImage(imageUrls[position], imageView, activity.displayOptions, new SimpleImageLoadingListener(), null);
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
