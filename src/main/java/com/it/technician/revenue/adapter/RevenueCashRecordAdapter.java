/*
 * Shows cash list records, one row per item in the base class's items list. The base
 * RevenueCashRecordPullRefreshAdapter owns paging and loading and calls requestPage on a worker
 * thread; this subclass supplies the API call for a page and the row layout. Each row shows the
 * amount, the apply time and a status image picked from the record's state.
 */
package com.it.technician.revenue.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.it.technician.R;
import com.it.technician.api.ApiClient;
import com.it.technician.api.Constants;
import com.it.technician.base.BaseViewHolder;
import com.it.technician.bean.RevenueApplyCashListBean;
import com.it.technician.bean.RevenueApplyCashListItemBean;
import com.it.technician.revenue.fragment.BaseRevenueCashRecordFragment;
import com.it.technician.utils.StringUtils;

public class RevenueCashRecordAdapter extends RevenueCashRecordPullRefreshAdapter {

    public RevenueCashRecordAdapter(Context cont, BaseRevenueCashRecordFragment fragment, PullToRefreshListView listView) {
        super(cont, fragment, listView);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        BaseViewHolder holder = null;
        // Rows are inflated with the base class's context and keep their holder in the tag, so a
        // recycled row is rebound without new view lookups.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.revenue_cash_record_item, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (BaseViewHolder) convertView.getTag();
        }
        holder.bind(-1, position);
        return convertView;
    }

    class ViewHolder implements BaseViewHolder {
        @InjectView(R.id.cashMoneyAmount)
        TextView mCashMoneyAmount;
        @InjectView(R.id.dateTV)
        TextView mDateTV;
        @InjectView(R.id.cashInProgressTV)
        ImageView mCashInProgressTV;
        @InjectView(R.id.cashCheckTV)
        ImageView mCashCheckTV;
        @InjectView(R.id.cashSucessTV)
        ImageView mCashSucessTV;

        public ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }

        @Override
        public void bind(int i, int position) {
            // position is below getCount, which is items.size(), and items changes only in the
            // base class's posted runnable, so this get stays in range.
            RevenueApplyCashListItemBean bean = items.get(position);
            String cash = bean.getCash();
            String applyTime = bean.getApplyTime();
            String state = bean.getState();

            // A blank cash or apply time skips setText, so a recycled row keeps the text it showed
            // for its previous record.
            if (!StringUtils.isBlank(cash)) {
                mCashMoneyAmount.setText(cash);
            }

            if (!StringUtils.isBlank(applyTime)) {
                mDateTV.setText(applyTime);
            }

            // A blank state skips colour as well as images, and a value outside "0" to "2" also
            // keeps the previous colour.
            if (!StringUtils.isBlank(state)) {
                // For states "0", "1" and "2", exactly one of the three status images is visible.
                // Any other value leaves the visibilities as the reused view had them. Only state
                // "2" shows the amount in black; "0" and "1" put back the layout's colour.
                if (state.equals("0")) {
                    mCashMoneyAmount.setTextColor(context.getResources().getColor(R.color.sub_text));
                    mCashCheckTV.setVisibility(View.VISIBLE);
                    mCashInProgressTV.setVisibility(View.INVISIBLE);
                    mCashSucessTV.setVisibility(View.INVISIBLE);
                } else if (state.equals("1")) {
                    mCashMoneyAmount.setTextColor(context.getResources().getColor(R.color.sub_text));
                    mCashInProgressTV.setVisibility(View.VISIBLE);
                    mCashCheckTV.setVisibility(View.INVISIBLE);
                    mCashSucessTV.setVisibility(View.INVISIBLE);
                } else if (state.equals("2")) {
                    mCashMoneyAmount.setTextColor(Color.BLACK);
                    mCashSucessTV.setVisibility(View.VISIBLE);
                    mCashCheckTV.setVisibility(View.INVISIBLE);
                    mCashInProgressTV.setVisibility(View.INVISIBLE);
                }
            }
        }
    }

    /**
     * pageIndex and the page size go to the API as decimal strings; the base class moves pageIndex
     * on only after a reply with status "1", so a failed page is asked for again.
     */
    @Override
    public RevenueApplyCashListBean requestPage() {
        // Called on a background thread. The base class's last-page check uses the same page size.
        return ApiClient.getInstance().getCashList(pageIndex + "", Constants.pageSize + "");
    }

}
