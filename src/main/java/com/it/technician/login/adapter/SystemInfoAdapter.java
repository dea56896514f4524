/*
 * Lists pending join requests and lets the user accept each one. loadJoinRequests fetches the list
 * from ApiClient on a worker thread. On the handler's thread it then replaces joinList or shows
 * the server's message. Each row shows either a company or a person, depending on the join type.
 * The row's accept button makes the matching API call on another thread, then removes the row on
 * success or shows a toast.
 */
package com.it.technician.login.adapter;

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
import com.it.technician.bean.EnterpriseItemBean;
import com.it.technician.bean.JoinBean;
import com.it.technician.bean.JoinItemBean;
import com.it.technician.bean.UserInfoItemBean;
import com.it.technician.utils.StringUtils;
import com.it.technician.utils.ToastMaster;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.walnutlabs.android.ProgressWait;

import java.util.ArrayList;
import java.util.List;

public class SystemInfoAdapter extends BaseAdapter{
	
	Context context;
	Handler handler;
	
	/**
	 * Replaced whole by a successful load and shrunk by one per accepted request; getView and bind
	 * index into it by position.
	 */
	List<JoinItemBean> joinList;
	
	public SystemInfoAdapter(Context context) {
		this.joinList = new ArrayList<JoinItemBean>();
		this.handler = new Handler();
		this.context = context;
	}

	@Override
	public int getCount() {
		return joinList.size();
	}

	@Override
	public Object getItem(int position) {
		return joinList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		
		ViewHolder holder = null;
		
		if(convertView==null){
			convertView = LayoutInflater.from(context).inflate(R.layout.system_info_item_join, parent, false);
			holder = new ViewHolder(convertView);
			convertView.setTag(holder);
		}else{
			holder = (ViewHolder) convertView.getTag();
		}
		
		// Passes -1 as the section because this is a flat list.
		holder.bind(-1, position);
		
		return convertView;
	}
	
	public void loadJoinRequests() {
		// Dismissed in the posted runnable on every path, success or failure.
		final ProgressWait wait = ProgressWait.show(context);
		new Thread(new Runnable() {
			@Override
			public void run() {
				final JoinBean result = ApiClient.getInstance().getJoinList();
				handler.post(new Runnable() {
					@Override
					public void run() {
						wait.dismiss();
						// Status "1" with a non-null list replaces the rows, while a null list
						// keeps the old ones. Any other status shows the server's message, and a
						// null result shows nothing.
						if (result != null && result.getStatus().equals("1")) {
							if (result.getList() != null) {
								joinList = result.getList();
								notifyDataSetChanged();
							}
						}else{
							if (result != null) {
								ToastMaster.showShortToast(context, result.getMesage());
							}
						}
					}
				});
			}
		}).start();
	}
	
	class ViewHolder implements BaseViewHolder{
		/**
		 * Written on the worker thread and read in the runnable posted to handler afterwards.
		 */
		String resultMessage;
		@InjectView(R.id.layout)
		View mLayout;
		@InjectView(R.id.technicianHeadIV)
		ImageView mTechnicianHeadIV;
		@InjectView(R.id.technicianNameTV)
		TextView mTechnicianNameTV;
		@InjectView(R.id.lastMessageTV)
		TextView mLastMessageTV;
		@InjectView(R.id.acceptTV)
		TextView mAcceptTV;
		
		public ViewHolder(View convertView) {
	        ButterKnife.inject(this, convertView);
	    }

		@Override
		public void bind(int section, final int position) {
			final JoinItemBean bean = joinList.get(position);
			
			final String joinType = bean.getJoinType();
			String technicianName = "";
			String headImgURL = "";
			String lastMessage = "";
			
			// Join type "2" reads the name and logo from the company info and uses the chain-join
			// text; any other type, null included, reads the user info and uses the
			// enterprise-join text.
			if("2".equals(joinType)){
				EnterpriseItemBean comInfo = bean.getComInfo();
				technicianName = comInfo.getComName();
				headImgURL = comInfo.getLogo();
				lastMessage = context.getResources().getString(R.string.requestJoinChain);
			}else{
				UserInfoItemBean userInfo = bean.getUserInfo();
				technicianName = userInfo.getName();
				headImgURL = userInfo.getHeadImg();
				lastMessage = context.getResources().getString(R.string.requestJoinEnterprise);
			}
			mTechnicianNameTV.setText(technicianName);
			// The image path is appended to a fixed base address and loaded asynchronously with
			// the shared head-image options.
			ImageLoader.getInstance().displayImage("http://images.carservice.example/" + headImgURL,
					mTechnicianHeadIV, Constants.headImageOptions);
			mLastMessageTV.setText(lastMessage);
			
			// A new listener on each bind captures this row's bean, so a recycled view accepts the
			// request it currently shows.
			mAcceptTV.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					final ProgressWait wait = ProgressWait.show(context);
					new Thread(new Runnable() {
						@Override
						public void run() {
							// The same type test picks the call: the company ID for type "2", the
							// user ID otherwise, each sent with "1" as the second argument.
							if("2".equals(joinType)){
								resultMessage = ApiClient.getInstance().handleChainJoin(bean.getComInfo().getComId(), "1");
							}else{
								resultMessage = ApiClient.getInstance().handleJoinRequest(bean.getUserInfo().getUserId(), "1");
							}
							handler.post(new Runnable() {
								@Override
								public void run() {
									wait.dismiss();
									// A result of "1" counts as accepted and removes the bean from
									// joinList by equality. Any other non-blank result is shown as
									// is, and a blank one falls back to the generic failure text.
									if (resultMessage.equals("1")) {
										ToastMaster.showShortToast(context, context.getResources().getString(R.string.hasAccept));
										//接受加入后，移除该条请求，使UI更新
										joinList.remove(bean);
										notifyDataSetChanged();
									} else if(!StringUtils.isBlank(resultMessage)){
										ToastMaster.showShortToast(context, resultMessage);
									}else{
										ToastMaster.showShortToast(context, context.getResources().getString(R.string.submitFailed));
									}
								}
							});
						}
					}).start();
				}
			});
		}
	}
}
