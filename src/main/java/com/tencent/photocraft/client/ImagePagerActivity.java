/*
 * Full-screen pager over an array of image URLs passed in the starting intent, opening at a given
 * index. It keeps a "current/total" counter in sync through a page-change listener. It fades a
 * title bar in and out. A handler with a runnable is tied to the title bar, and hiding drops any
 * queued run. The current page is saved across re-creation, and the shared image loader's memory
 * cache is cleared when the screen finishes.
 */
package com.tencent.photocraft.client;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.tencent.photocraft.R;

public class ImagePagerActivity extends BaseActivity {

	public static final String TAG_FILE = "ImagePagerActivity";

	public static final String EXTRA_IMAGES = "Images";
	public static final String EXTRA_POSITION = "Position";

	ViewPager viewPager;
	DisplayImageOptions displayOptions;

	/**
	 * Runs hideRunnable on the main thread; hideControls removes any pending posts of it.
	 */
	private Handler hideHandler = new Handler();
	private final Runnable hideRunnable = new HideControlsRunnable(this);
	private View titleBar;

	private void showControls() {
		if (titleBar.getVisibility() != View.VISIBLE) {
			// Fade-in lasts 200 ms and fade-out 600 ms. Visibility is changed right after the
			// animation starts, so the view state is already final while the animation plays.
			Animation fadeIn = new AlphaAnimation(0, 1);
			fadeIn.setDuration(200);
			titleBar.startAnimation(fadeIn);
			titleBar.setVisibility(View.VISIBLE);
		}
	}

	final void hideControls() {
		if (titleBar.getVisibility() == View.VISIBLE) {
			Animation fadeOut = new AlphaAnimation(1, 0);
			fadeOut.setDuration(600);
			titleBar.startAnimation(fadeOut);
			titleBar.setVisibility(View.INVISIBLE);
			// Drops any queued hideRunnable once the bar is hidden, so a pending run does not fire
			// against a bar that is already hidden.
			hideHandler.removeCallbacks(hideRunnable);
		}
	}

	final void toggleControls() {
		if (titleBar.getVisibility() == View.VISIBLE) {
			hideControls();
		} else {
			showControls();
		}
	}

	@Override
	public void finish() {
		super.finish();
		// Frees decoded bitmaps held in the process-wide ImageLoader memory cache once the pager
		// is closed; the disk cache is left alone.
		ImageLoader.getInstance().clearMemoryCache();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_image_pager);

		Bundle bundle = getIntent().getExtras();
		assert bundle != null;
		String[] imageUrls = bundle.getStringArray(EXTRA_IMAGES);
		int pagerPosition = bundle.getInt(EXTRA_POSITION, 0);

		// A saved position overrides the intent's index, so re-creation returns to the page last
		// shown.
		if (savedInstanceState != null) {
			pagerPosition = savedInstanceState.getInt(EXTRA_POSITION);
		}

		// Empty URIs and failed loads both show the default album drawable. RGB_565 uses 2 bytes
		// per pixel, against 4 for ARGB_8888, halving bitmap memory.
		displayOptions = new DisplayImageOptions.Builder()

		.showImageForEmptyUri(R.drawable.album_logo_default)

		.showImageOnFail(R.drawable.album_logo_default)

		.resetViewBeforeLoading(true)

		.cacheOnDisk(true)

		.imageScaleType(ImageScaleType.EXACTLY)

		.bitmapConfig(Bitmap.Config.RGB_565)

		.considerExifParams(true)

		.displayer(new FadeInBitmapDisplayer(300))

		.build();

		titleBar = findViewById(R.id.title);
		final TextView textview = (TextView) findViewById(R.id.textview);
		findViewById(R.id.back).setOnClickListener(new AboutFinishListener(this));

		viewPager = (ViewPager) findViewById(R.id.pager);
		ImagePagerAdapter adapter = new ImagePagerAdapter(this, imageUrls);
		viewPager.setAdapter(adapter);
		viewPager.setCurrentItem(pagerPosition);
		viewPager.setOnPageChangeListener(new PageChangeListener(this, textview));
		// The counter is 1-based: position 0 of 5 images reads "1/5".
		textview.setText((pagerPosition + 1) + "/" + viewPager.getAdapter().getCount());
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Read back in onCreate under the same key as the intent extra.
		outState.putInt(EXTRA_POSITION, viewPager.getCurrentItem());
	}
}
