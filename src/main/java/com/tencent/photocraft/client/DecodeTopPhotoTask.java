/*
 * Decodes the image at page.transferImagePath into a small round-cornered bitmap and hands it to
 * the UI thread, alternating between two bitmap slots on the page. It runs only while
 * page.topPhotoDrawn is set, and it clears that flag once a new bitmap is posted, so further runs
 * do nothing until the page sets it again. The refresh task it posts for either slot calls
 * setTopPhotoItemDrawable on the page.
 */
package com.tencent.photocraft.client;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

class DecodeTopPhotoTask implements Runnable {
    final PhotoShowPage page;
    
    DecodeTopPhotoTask(PhotoShowPage page) {
        this.page = page;
    }
    
    @Override
    public void run() {
        synchronized (this) {
            if (page.topPhotoDrawn) {
                BitmapFactory.Options option = new BitmapFactory.Options();
                Bitmap bitmap;
                // The first pass reads only the image size into option, without allocating pixels.
                option.inJustDecodeBounds = true;
                BitmapFactory.decodeFile(page.transferImagePath, option);
                option.inJustDecodeBounds = false;

                // 按186像素的目标边长计算采样率
                int height = option.outHeight/186;
                int width = option.outWidth/186;
                // The sample rate is the smaller of the two ratios, so the shorter side stays at
                // or above about 186 px. For example, 3264x2448 gives 17 and 13, so 13, about
                // 251x188. Images under 186 px give 0, which is raised to 1.
                int be = (height<width) ? height : width;
                if(be < 1) be = 1;
                option.inSampleSize = be;
                bitmap=BitmapFactory.decodeFile(page.transferImagePath,option);
                if (bitmap != null) {
                    // usePrimaryBitmap names the slot filled last; this run recycles and refills
                    // the other slot, so the bitmap last posted to the UI is left alone.
                    if (page.usePrimaryBitmap) {
                        if (page.secondaryBitmap != null && !page.secondaryBitmap.isRecycled()) {
                            page.secondaryBitmap.recycle();
                            page.secondaryBitmap = null;
                        }
                        page.secondaryBitmap = page.toRoundCorner(bitmap, 93);
                        // Only the bitmap returned by toRoundCorner (radius argument 93, half of
                        // 186) is kept, and the decoded source is recycled at once. If it returns
                        // null, the flags stay as they were and the next run refills the same
                        // slot.
                        bitmap.recycle();
                        if (page.secondaryBitmap != null) {
                            page.usePrimaryBitmap = false;
                            page.topPhotoDrawn = false;
                            page.runOnUiThread(new SecondaryPhotoRefreshTask(this));
                        }
                    } else {
                        if (page.primaryBitmap != null && !page.primaryBitmap.isRecycled()) {
                            page.primaryBitmap.recycle();
                            page.primaryBitmap = null;
                        }
                        page.primaryBitmap = page.toRoundCorner(bitmap, 93);
                        bitmap.recycle();
                        if (page.primaryBitmap != null) {
                            page.usePrimaryBitmap = true;
                            page.topPhotoDrawn = false;
                            page.runOnUiThread(new PrimaryPhotoRefreshTask(this));
                        }
                    }
                    System.gc();
                }
            }
        }
    }
}
