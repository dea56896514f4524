/*
 * Shows an enterprise's technicians as a flat list of rows, each with a head image and a name.
 * loadTechList reads the enterprise id from the cache, fetches the list on a new thread and hands
 * the result to the handler, which rewrites techList and notifies the view. setTechList can supply
 * a list directly instead. getView recycles rows through ViewHolder, whose bind fills a row from
 * techList at the given position and wires its click to the detail screen.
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
import com.it.technician.authentication.EnterpriseTechDetailActivity;
import com.it.technician.base.BaseViewHolder;
import com.it.technician.bean.TechListBean;
import com.it.technician.bean.UserInfoItemBean;
import com.it.technician.utils.CacheManager;
import com.it.technician.utils.StringUtils;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class EnterpriseTechListAdapter extends BaseAdapter {

    Context context;

    /**
     * Backing list read by getCount, getItem and bind; loadTechList changes it only inside the
     * runnable it posts to the handler.
     */
    List<UserInfoItemBean> techList = new ArrayList();
    /**
     * Made when the adapter is built, so posted work runs on that thread's looper, which is the UI
     * thread when the adapter is created there.
     */
    Handler handler = new Handler();

    public EnterpriseTechListAdapter(Context context) {
        this.context = context;
    }//end EnterpriseTechListAdapter

    @Override
    public int getCount() {
        return techList.size();
    }

    @Override
    public Object getItem(int position) {
        return techList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.tech_list_item, parent, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }//end if
        // The list has no sections, so -1 fills the section slot, which bind ignores.
        viewHolder.bind(-1, position);
        return convertView;
    }//end getView

    public void setTechList(ArrayList<UserInfoItemBean> techList) {
        // A null or empty list is ignored, so this cannot clear the rows. A non-empty list becomes
        // the backing list itself, and later loads clear and refill that same object.
        if (techList != null && techList.size() > 0) {
            this.techList = techList;
            notifyDataSetChanged();
        }//end if
    }//end setTechList

    public void loadTechList() {
        final String enterpriseId = CacheManager.getInstance().getEnterpriseId();
        // Without an enterprise id nothing is fetched and the current rows stay.
        if (StringUtils.isBlank(enterpriseId)) {
            return;
        }//end if

        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                final TechListBean bean = ApiClient.getInstance().getTechList(enterpriseId);
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Only a non-null bean with status "1" changes the rows; any other result
                        // leaves the rows already shown.
                        if (bean != null && bean.getStatus().equals("1")) {
                            ArrayList<UserInfoItemBean> list = bean.getTechList();
                            // Clearing first means a successful reply with a null or empty list
                            // leaves no rows.
                            techList.clear();
                            if (list != null && list.size() > 0) {
                                techList.addAll(list);
                            }//end if
                            notifyDataSetChanged();
                        }//end if
                    }//end run
                });
            }//end run
        });

        thread.start();
    }//end loadTechList

    class ViewHolder implements BaseViewHolder {

        @InjectView(R.id.layout)
        View mLayout;
        @InjectView(R.id.technicianHeadIV)
        ImageView mTechnicianHeadIV;
        @InjectView(R.id.technicianNameTV)
        TextView mTechnicianNameTV;

        public ViewHolder(View view) {
            ButterKnife.inject(this,view);
        }//end ViewHolder

        @Override
        public void bind(int section, int position) {
            final UserInfoItemBean bean = techList.get(position);
            mTechnicianNameTV.setText(bean.getName());
            ImageLoader.getInstance().displayImage("http://media.example/" + bean.getHeadImg(), mTechnicianHeadIV, Constants.headImageOptions);
            mLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only an admin gets the detail screen, and not for their own row; for anyone
                    // else the click does nothing.
                    if(CacheManager.getInstance().isAdmin() && !bean.getUserId().equals(CacheManager.getInstance().getUserId())){
                        Intent intent = new Intent(context, EnterpriseTechDetailActivity.class);
                        intent.putExtra("UserInfoItemBean",bean);
                        context.startActivity(intent);
                    }//end if
                }//end onClick
            });
        }//end bind
    }
}
