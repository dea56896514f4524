/*
 * Shows the result of looking up an enterprise by its number. search shows a progress dialog and
 * calls ApiClient on a new thread. The result is then posted to the handler, where the dialog is
 * dismissed, the list is cleared and the single result is added when the status is "1". Otherwise
 * search toasts the server's message or a generic failure text. Each row wraps an EnterpriseBean
 * whose comInfo feeds the holder, and tapping a row opens EnterpriseAuthInfoActivity with that
 * info.
 */
package com.it.technician.authentication.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.it.technician.R;
import com.it.technician.api.ApiClient;
import com.it.technician.api.Constants;
import com.it.technician.authentication.EnterpriseAuthInfoActivity;
import com.it.technician.base.BaseViewHolder;
import com.it.technician.bean.EnterpriseBean;
import com.it.technician.bean.EnterpriseItemBean;
import com.it.technician.utils.StringUtils;
import com.it.technician.utils.ToastMaster;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.walnutlabs.android.ProgressWait;

import java.util.ArrayList;
import java.util.List;

public class EnterpriseSearchAdapter extends BaseAdapter {
    Context context;
    /**
     * Captures the constructing thread's looper, so results posted by search run on that thread.
     */
    Handler handler = new Handler();
    List<EnterpriseBean> items = new ArrayList<EnterpriseBean>();

    public EnterpriseSearchAdapter(Context _context) {
        this.context = _context;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int i) {
        return items.get(i);
    }

    @Override
    public long getItemId(int i) {
        // Every row reports id 0.
        return 0;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.enterprise_search_item, viewGroup, false);
            viewHolder = new ViewHolder(view);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        viewHolder.bind(-1, position);
        return view;
    }

    class ViewHolder implements BaseViewHolder {

        @InjectView(R.id.topLayout)
        View topLayout;
        @InjectView(R.id.contentLayout)
        View mContentLayout;
        @InjectView(R.id.headIV)
        ImageView mHeadIV;
        @InjectView(R.id.nameTV)
        TextView mNameTV;
        @InjectView(R.id.introduceTV)
        TextView mIntroduceTV;

        public ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }

        @Override
        public void bind(int type, int position) {
            // Only the first row shows topLayout, which acts as a heading above the results.
            if (position == 0) {
                topLayout.setVisibility(View.VISIBLE);
            } else {
                topLayout.setVisibility(View.GONE);
            }
            // Any exception while binding, such as a null comInfo, is printed, and the row keeps
            // whatever its recycled views showed before.
            try {
                final EnterpriseItemBean bean = items.get(position).getComInfo();
                ImageLoader.getInstance().displayImage("http://res.carservice.example/" + bean.getLogo(),
                        mHeadIV, Constants.defaultEnOptions);
                mNameTV.setText(bean.getComName());
                String enterpriseNum = bean.getComNo();
                // With a blank number, the approval text follows the label in place of the number.
                mIntroduceTV.setText(context.getResources().getString(R.string.enterpriseNum_)
                        + (StringUtils.isBlank(enterpriseNum) ? context.getResources().getString(R.string.approval_) : enterpriseNum));
                mContentLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(context, EnterpriseAuthInfoActivity.class);
                        // The item info travels to EnterpriseAuthInfoActivity under the key
                        // "enterpriseInfo".
                        intent.putExtra("enterpriseInfo", bean);
                        context.startActivity(intent);
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The dialog is dismissed and the list changed only inside the posted runnable, never on the
     * worker thread.
     */
    public void search(final String keyword) {
        final ProgressWait progress = ProgressWait.show(context);
        new Thread(new Runnable() {
            @Override
            public void run() {
                final EnterpriseBean resultBean = ApiClient.getInstance().getEnterpriseByNo(
                        keyword);
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        progress.dismiss();
                        // The list is cleared on every outcome, so a failed search leaves it empty
                        // and a successful one shows exactly one row.
                        items.clear();
                        if (resultBean != null
                                && resultBean.getStatus().equals("1")) {
                            items.add(resultBean);
                        } else if (resultBean != null
                                && !StringUtils.isBlank(resultBean
                                .getMesage())) {
                            ToastMaster.showShortToast(context,
                                    resultBean.getMesage());
                        } else {
                            ToastMaster.showShortToast(context, context
                                    .getResources().getString(
                                            R.string.searchFailed));
                        }
                        notifyDataSetChanged();
                    }
                });
            }
        }).start();
    }
}
