/*
 * Lists the goods of one category and reports a tapped item to a listener. loadGoods switches the
 * shown category. A cached category is shown at once; otherwise the list is emptied and the goods
 * are fetched on a background thread. The result is posted back through handler, where it is
 * cached and shown only if that category is still current. position and categoryId record the
 * latest loadGoods call, and position is handed back with every selection.
 */
package com.it.technician.order.adapter;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.it.technician.R;
import com.it.technician.base.BaseViewHolder;
import com.it.technician.bean.GoodsListBean;
import com.it.technician.bean.GoodsListItemBean;
import com.it.technician.api.ApiClient;
import com.it.technician.utils.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class GoodsListAdapter extends BaseAdapter {

	private Context context;

	/**
	 * Bound to the looper of the thread that builds the adapter, so the posted results reach
	 * notifyDataSetChanged on that thread.
	 */
	Handler handler = new Handler();

	public SelectGoodListener selectListener;

	/**
	 * Replaced rather than mutated on cache hits and fresh loads. The shown list is therefore
	 * never the list object held in goodsCache.
	 */
	List<GoodsListItemBean> goods = new ArrayList<GoodsListItemBean>();

	/**
	 * Keyed by category id. Only successful, non-empty responses are stored, so an empty category
	 * is fetched again on every visit.
	 */
	HashMap<String, List<GoodsListItemBean>> goodsCache = new HashMap<String, List<GoodsListItemBean>>();

	public GoodsListAdapter(Context c) {
		this.context = c;
	}

	@Override
	public int getCount() {
		return goods.size();
	}

	@Override
	public Object getItem(int position) {
		return getGoods(position);
	}

	public GoodsListItemBean getGoods(int position) {
		return goods.get(position);
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		BaseViewHolder holder = null;
		if (convertView == null) {
			convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.order_detail_goods_list_item, parent, false);
			holder = new ViewHolder(convertView);
			convertView.setTag(holder);
		} else
			holder = (BaseViewHolder) convertView.getTag();

		holder.bind(-1, position);
		return convertView;
	}

	class ViewHolder implements BaseViewHolder {

		@InjectView(R.id.itemLayout)
		View mItemLayout;

		@InjectView(R.id.goodsNameTV)
		TextView mGoodsNameTV;

		public ViewHolder(View view) {
			ButterKnife.inject(this, view);
		}

		@Override
		public void bind(int section, int position) {

			final GoodsListItemBean bean = goods.get(position);
			final String goodsId = bean.getGoodsId();
			final String name = bean.getName();

			mGoodsNameTV.setText(name);

			mItemLayout.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					// Reports the position given to the latest loadGoods, not this row's position,
					// together with the tapped goods' id and name.
					if (selectListener != null)
						selectListener.onGoodSelected(GoodsListAdapter.this.position, goodsId, name);
				}
			});
		}

	}

	public void loadGoods(final String categoryId, int position) {
		this.position = position;
		this.categoryId = categoryId;

		if (goodsCache.containsKey(categoryId)) {
			// copy so that clearing the shown list later does not empty the cached one
			goods = new ArrayList<GoodsListItemBean>(goodsCache.get(categoryId));
			notifyDataSetChanged();
			return;
		}

		// Clearing first keeps the previous category's goods from showing while the request runs.
		goods.clear();
		notifyDataSetChanged();

		// A blank id or "0" leaves the list empty and sends no request.
		if (StringUtils.isBlank(categoryId) || categoryId.equals("0"))
			return;
		new Thread(new Runnable() {

			@Override
			public void run() {
				final GoodsListBean bean = ApiClient.getInstance().getGoodsList(categoryId);
				handler.post(new Runnable() {

					@Override
					public void run() {
						// A failed or empty response changes nothing, so the list stays as the
						// clear above left it.
						if (bean != null && bean.getStatus().equals("1")) {
							List<GoodsListItemBean> list = bean.getList();
							if (list != null && list.size() > 0) {
								// The cache keeps the response list itself, while cache hits show
								// copies of it. A category left while its request ran is only
								// cached, not shown.
								goodsCache.put(categoryId, list);
								if (categoryId.equals(GoodsListAdapter.this.categoryId)) {
									goods = new ArrayList<GoodsListItemBean>(list);
									notifyDataSetChanged();
								}
							}
						}
					}
				});
			}
		}).start();
	}

	/**
	 * Set by each loadGoods call and returned by getPosition and in every selection callback. What
	 * it means is up to the caller.
	 */
	int position;

	/**
	 * Category of the last loadGoods, the one whose goods the list shows.
	 */
	String categoryId;

	public int getPosition() {
		return position;
	}

	public interface SelectGoodListener {

		void onGoodSelected(int position, String goodId, String name);
	}

	public void setSelectListener(SelectGoodListener listener) {
		this.selectListener = listener;
	}
}
