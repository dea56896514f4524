/*
 * Lists the chain enterprises linked to the cached enterprise id. loadChains fetches the list on a
 * new thread and posts the result to the handler, so items change and notifyDataSetChanged runs on
 * the thread that built the adapter. setItems replaces the list directly. getView reuses rows
 * through ViewHolder, whose bind shows each name and a logo loaded from a fixed host plus the
 * bean's logo path.
 */
package com.it.technician.authentication.adapter;

import android.content.Context;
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
import com.it.technician.base.BaseViewHolder;
import com.it.technician.bean.ChainItemBean;
import com.it.technician.bean.ChainListBean;
import com.it.technician.utils.CacheManager;
import com.it.technician.utils.StringUtils;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class EnterpriseChainListAdapter extends BaseAdapter {
    private Context context;
    List<ChainItemBean> items = new ArrayList<ChainItemBean>();
    /**
     * Bound to the looper of the constructing thread, so the adapter has to be built on a thread
     * with a Looper, normally the main thread, for loadChains to deliver results there.
     */
    Handler handler = new Handler();

    public EnterpriseChainListAdapter(Context _context) {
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
            view = LayoutInflater.from(context).inflate(R.layout.chain_enterprise_list_item, viewGroup, false);
            viewHolder = new ViewHolder(view);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        viewHolder.bind(-1, position);
        return view;
    }

    class ViewHolder implements BaseViewHolder {
        @InjectView(R.id.headIV)
        ImageView mHeadIV;
        @InjectView(R.id.nameTV)
        TextView mNameTV;
        @InjectView(R.id.layout)
        View mLayout;

        public ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }

        @Override
        public void bind(int type, int position) {
            // ImageLoader fetches the logo asynchronously, using the fixed host plus the bean's
            // logo path and the defaultEnOptions display settings.
            final ChainItemBean bean = items.get(position);
            mNameTV.setText(bean.getComName());
            ImageLoader.getInstance().displayImage("http://res.carservice.example/" + bean.getLogo(), mHeadIV, Constants.defaultEnOptions);
            mLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                }
            });
        }
    }

    /**
     * Null or empty input is ignored and the old rows stay. Otherwise the caller's list object
     * itself becomes the adapter's list.
     */
    public void setItems(ArrayList<ChainItemBean> _items) {
        if (_items != null && _items.size() > 0) {
            this.items = _items;
            notifyDataSetChanged();
        }
    }

    /**
     * A blank cached enterprise id starts no request and leaves the rows as they are.
     */
    public void loadChains() {
        final String enterpriseId = CacheManager.getInstance().getEnterpriseId();
        if (!StringUtils.isBlank(enterpriseId)) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    final ChainListBean bean = ApiClient.getInstance().getChainList(enterpriseId);
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            // Only status "1" touches the list; a null response or any other
                            // status leaves the current rows unchanged. On success, a null or
                            // empty chainInfo clears the list.
                            if (bean != null && bean.getStatus().equals("1")) {
                                ArrayList<ChainItemBean> chainInfo = bean.getChainInfo();
                                items.clear();
                                if (chainInfo != null && chainInfo.size() > 0) {
                                    items.addAll(chainInfo);
                                }
                                notifyDataSetChanged();
                            }
                        }
                    });
                }
            }).start();

        }
    }
}
