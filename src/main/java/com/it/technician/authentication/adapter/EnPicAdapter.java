/*
 * Feeds a picture grid from one shared list of beans, which can end with an "add picture" tile.
 * setPicUrls fills the list from a comma-separated string, and addPic inserts new pictures before
 * the last entry. getView reuses item views through ViewHolder, whose bind picks the add tile, a
 * deletable picture or a plain picture and then calls loadImage. Type 1 pictures go to AppUtils
 * for thumbnail display; other pictures are decoded through Utils and kept in a byte-sized
 * LruCache. Tapping a picture sends every non-add entry to the activity's preview.
 */
package com.it.technician.authentication.adapter;

import android.app.ActivityManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.support.v4.util.LruCache;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.it.technician.R;
import com.it.technician.app.MyApplication;
import com.it.technician.authentication.EnPicActivity;
import com.it.technician.base.BaseViewHolder;
import com.it.technician.bean.EnPicBean;
import com.it.technician.bean.ImageDataBean;
import com.it.technician.utils.AppUtils;
import com.it.technician.utils.StringUtils;
import com.it.technician.utils.Utils;
import com.it.technician.views.ChoosePhotoDialog;
import com.it.technician.views.SquareCenterImageView;

import java.util.ArrayList;
import java.util.List;

public class EnPicAdapter extends BaseAdapter {
    Context context;
    EnPicActivity activity;
    /**
     * Pictures come first and, when showAddButton is set, the add tile is the last entry; bind,
     * loadImage, the click handlers and getPicList all read or change this same list.
     */
    List<EnPicBean> beans = new ArrayList<EnPicBean>();
    private boolean showAddButton;

    public EnPicAdapter(Context _context, boolean showAddButton) {
        this.context = _context;
        // The context must be an EnPicActivity, or the cast throws; the preview click in loadImage
        // calls back into this activity.
        activity = (EnPicActivity) this.context;
        this.showAddButton = showAddButton;
        // a quarter of the app's memory class, in bytes
        int memoryClass = ((ActivityManager) _context.getSystemService(Context.ACTIVITY_SERVICE)).getMemoryClass();
        // For a memory class of 64 this is 64 * 1048576 / 4 = 16777216 bytes, a 16 MiB budget.
        final int cacheSize = 1024 * 1024 * memoryClass / 4;
        bitmapCache = new LruCache<String, Bitmap>(cacheSize) {
            @Override
            protected int sizeOf(String key, Bitmap bitmap) {
                return getBitmapSize(key, bitmap);
            }

            protected int getBitmapSize(String key, Bitmap bitmap) {
                return bitmap.getRowBytes() * bitmap.getHeight();
            }
        };
    }

    @Override
    public int getCount() {
        return beans.size();
    }

    @Override
    public Object getItem(int i) {
        return beans.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The id is the position itself, so ids shift when an entry is removed.
        return i;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.en_pic_item, viewGroup, false);
            viewHolder = new ViewHolder(view);
            // The holder rides on the view's tag, so a recycled view skips the id lookups.
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        // The type argument is not read by this holder's bind.
        viewHolder.bind(-1, position);
        return view;
    }

    private LruCache<String, Bitmap> bitmapCache;

    /**
     * Entries from setPicUrls (type 1) are handed to AppUtils as thumbnails. Any other entry, such
     * as one from addPic, is decoded synchronously here and capped at a third of the screen width
     * (360 for a 1080-wide screen). The decoded bitmap is cached under its path.
     */
    public void loadImage(final ImageView iv, final int position) {
        EnPicBean enPicBean = beans.get(position);
        final String picUrl = enPicBean.getPicUrl();
        if (enPicBean.getUrlType() == 1) {
            AppUtils.getInstance()
                    .displayThumbnail(picUrl, iv, (int) (MyApplication.screenWidth / 3.0f));
        } else {
            int maxSize = (int) (MyApplication.screenWidth / 3.0f);
            if (bitmapCache.get(picUrl) != null) {
                iv.setImageBitmap(bitmapCache.get(picUrl));
            } else {
                Bitmap bitmap = Utils.loadSampledBitmap(picUrl, maxSize);
                // On a null bitmap the view is cleared and nothing is cached, so the next bind
                // tries the decode again.
                if (bitmap != null) {
                    iv.setImageBitmap(bitmap);
                    bitmapCache.put(picUrl, bitmap);
                } else {
                    iv.setImageBitmap(null);
                }
            }
        }

        // The listener is set again on every bind because a recycled view keeps the one from its
        // previous position.
        iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ArrayList<ImageDataBean> imageList = new ArrayList<>();
                List<View> listviews = new ArrayList<>();
                // Add tiles are skipped. Because the add tile sits after the pictures, the adapter
                // position still points at the same picture in imageList.
                for (int i = 0; i < beans.size(); i++) {
                    if (!beans.get(i).isAdd()) {
                        ImageDataBean bean = new ImageDataBean();
                        bean.setPicPath(beans.get(i).getPicUrl());
                        bean.setUrlType(beans.get(i).getUrlType());
                        imageList.add(bean);
                        listviews.add(beans.get(i).getView());
                    }
                }
                activity.showImagePreview(view, imageList, position, listviews);
            }
        });
    }

    class ViewHolder implements BaseViewHolder {
        @InjectView(R.id.picIV)
        SquareCenterImageView mPicIV;
        @InjectView(R.id.deleteIV)
        ImageView mDeleteIV;

        public ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }

        @Override
        public void bind(int type, final int position) {
            // Records the on-screen view in the bean so the preview click can collect each
            // picture's view.
            beans.get(position).setView(mPicIV);
            // The add tile is detected by position rather than by isAdd, so it has to be the last
            // entry.
            if (showAddButton) {
                // the last item is the "add picture" button
                if (position == beans.size() - 1) {
                    mDeleteIV.setVisibility(View.GONE);
                    mPicIV.setImageResource(R.drawable.ic_add_en_pic);
                    mPicIV.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            new ChoosePhotoDialog(context).show();
                        }
                    });
                } else {
                    mDeleteIV.setVisibility(View.VISIBLE);
                    mDeleteIV.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Other rows' captured positions go stale after the removal until
                            // notifyDataSetChanged rebinds the visible rows with fresh ones.
                            beans.remove(position);
                            notifyDataSetChanged();
                        }
                    });
                    loadImage(mPicIV, position);
                }
            } else {
                mDeleteIV.setVisibility(View.GONE);
                loadImage(mPicIV, position);
            }
        }
    }

    /**
     * Appends rather than replaces: "a,b" gives two type 1 entries plus, with showAddButton, the
     * add tile, so getCount returns 3. A blank string adds only the add tile.
     */
    public void setPicUrls(String _picUrls) {
        if (!StringUtils.isBlank(_picUrls)) {
            String[] urls = _picUrls.split(",");
            for (int i = 0; i < urls.length; i++) {
                EnPicBean bean = new EnPicBean();
                bean.setPicUrl(urls[i]);
                bean.setUrlType(1);
                bean.setIsAdd(false);
                beans.add(bean);
            }
        }
        if (showAddButton) {
            EnPicBean bean = new EnPicBean();
            bean.setIsAdd(true);
            beans.add(bean);
        }
        notifyDataSetChanged();
    }

    /**
     * Inserts just before the last entry, which is expected to be the add tile. On an empty list
     * the index is -1 and List.add throws.
     */
    public void addPic(String _picUrl) {
        EnPicBean bean = new EnPicBean();
        bean.setPicUrl(_picUrl);
        bean.setUrlType(2);
        bean.setIsAdd(false);
        beans.add(beans.size() - 1, bean);
        notifyDataSetChanged();
    }

    /**
     * Returns the live list, add tile included, so callers see and can change the adapter's own
     * data.
     */
    public List<EnPicBean> getPicList() {
        return beans;
    }
}
