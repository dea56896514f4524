/*
 * Gives title screens an in-place picture viewer. showImagePreview adds one black ViewPager over
 * the content on first use, installs a fresh adapter over the picture list and jumps to the chosen
 * index. Each page is a PhotoView loaded from the network or from a local file, and it is kept in
 * mPhotoViews while the pager holds it. Hiding drops the adapter, so every preview starts from a
 * clean page set.
 */
package com.it.technician.base;

import android.content.Intent;
import android.graphics.Color;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import com.it.technician.api.Constants;
import com.it.technician.bean.ImageDataBean;
import com.it.technician.utils.AppUtils;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import uk.co.senab.photoview.PhotoView;
import uk.co.senab.photoview.PhotoViewAttacher;

/**
 * Title screen with a full-screen picture preview: a pager of zoomable PhotoViews laid over the
 * content. A tap on a picture or BACK closes it.
 */
public class BaseScanActivity extends BaseTitleActivity {

    /**
     * Null until the first preview.
     */
    public ViewPager mPhotoPager;
    /**
     * The PhotoViews the pager holds, by position.
     */
    public Map<Integer, PhotoView> mPhotoViews = new HashMap<>();

    /**
     * Opens the preview at index. urlType 1 pictures are remote (a bare path gets the image host),
     * urlType 2 are local files.
     */
    public void showImagePreview(View clicked, final ArrayList<ImageDataBean> images, int index, List<View> thumbViews) {
        // The pager is created once and reused. addContentView lays it over the existing layout,
        // filling the window.
        if (mPhotoPager == null) {
            mPhotoPager = new ViewPager(this);
            mPhotoPager.setBackgroundColor(Color.BLACK);
            addContentView(mPhotoPager, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        // Forgets the pages of the previous preview before the new adapter creates its own.
        mPhotoViews.clear();
        mPhotoPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return images.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, final int position) {
                final PhotoView photoView = new PhotoView(container.getContext());
                ImageDataBean bean = images.get(position);
                if (bean.getUrlType() == 1) {
                    AppUtils.getInstance().displayFullImage(bean.getPicPath(), photoView);
                } else {
                    ImageLoader.getInstance().displayImage("file://" + bean.getPicPath(), photoView, Constants.loadingPicOptions);
                }
                photoView.setOnViewTapListener(new PhotoViewAttacher.OnViewTapListener() {
                    @Override
                    public void onViewTap(View view, float x, float y) {
                        hidePhotoPreview(photoView, position);
                    }
                });
                container.addView(photoView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                // Pages are kept by position so BACK can find the showing page through
                // getCurrentItem.
                mPhotoViews.put(position, photoView);
                return photoView;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
                // Discarded pages leave the map too, so it holds only pages still in the pager.
                mPhotoViews.remove(position);
            }
        });
        // false jumps to the chosen picture without a scroll animation.
        mPhotoPager.setCurrentItem(index, false);
        mPhotoPager.setVisibility(View.VISIBLE);
    }

    public void hidePhotoPreview(PhotoView photoView, int position) {
        mPhotoPager.setVisibility(View.GONE);
        // Without an adapter the pager destroys its pages, which also empties mPhotoViews through
        // destroyItem.
        mPhotoPager.setAdapter(null);
    }

    @Override
    public void onBackPressed() {
        // BACK closes an open preview instead of the screen. When no pager exists yet or it is
        // hidden, normal back handling runs.
        if (mPhotoPager != null && mPhotoPager.getVisibility() == View.VISIBLE) {
            int current = mPhotoPager.getCurrentItem();
            hidePhotoPreview(mPhotoViews.get(current), current);
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Shares a link with the apps that take text.
     */
    public void share(String url, String title, String content, int iconRes) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, title);
        // The link follows the content after one space, e.g. content "Offer" and url "u" give
        // "Offer u".
        intent.putExtra(Intent.EXTRA_TEXT, content + " " + url);
        startActivity(Intent.createChooser(intent, title));
    }
}
