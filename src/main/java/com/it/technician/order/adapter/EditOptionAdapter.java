/*
 * Backs a pinned-header list that edits the plan of a quotation: section 0 holds the chosen
 * options, and section 1 holds the catalogue to pick from, which is a project list or a fix list
 * depending on chooseType. loadData fetches the catalogue on a worker thread, then on the main
 * thread rebuilds both sections from the quotation and records a snapshot for each quoted item.
 * Row holders and the hosting EditOptionActivity change section 0 through addOption, removeOption,
 * updateGoods and updateItemField, and removed quoted rows are kept in removedItems. buildPlanJson
 * compares section 0 against the snapshots and the removals to produce add, change and delete
 * actions, while getTotalPrice sums the row prices.
 */
package com.it.technician.order.adapter;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import antistatic.spinnerwheel.WheelVerticalView;
import antistatic.spinnerwheel.adapters.ArrayWheelAdapter;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.it.technician.R;
import com.it.technician.api.ApiClient;
import com.it.technician.api.Constants;
import com.it.technician.base.BaseViewHolder;
import com.it.technician.bean.FixItemBean;
import com.it.technician.bean.FixListBean;
import com.it.technician.bean.FixSecondItemBean;
import com.it.technician.bean.OrderDetailBean;
import com.it.technician.bean.OrderDetailItemBean;
import com.it.technician.bean.ProjectItemBean;
import com.it.technician.bean.ProjectListBean;
import com.it.technician.bean.QuotationBean;
import com.it.technician.bean.QuotationItemBean;
import com.it.technician.bean.SendPlanItemBean;
import com.it.technician.order.EditOptionActivity;
import com.it.technician.utils.AppUtils;
import com.it.technician.utils.StringUtils;
import com.it.technician.utils.ToastMaster;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.plistview.PinnedHeaderListView;
import com.plistview.SectionedBaseAdapter;
import com.walnutlabs.android.ProgressWait;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class EditOptionAdapter extends SectionedBaseAdapter {
	Context context;
	/**
	 * Same object as context, cast in the constructor, which throws ClassCastException if the
	 * context is not an EditOptionActivity.
	 */
	EditOptionActivity activity;
	/**
	 * After loadData with a quotation, index 0 is the chosen-options section and index 1 is the
	 * catalogue section; most methods index these two positions directly.
	 */
	List<OrderDetailBean> sections;
	private QuotationBean quotation;
	private String orderId;
	private PinnedHeaderListView listView;
	/**
	 * Created in the constructor, so it posts to that thread's looper; loadData uses it to return
	 * from the worker thread before touching views and sections.
	 */
	Handler handler;
	
	/**
	 * These values serve as header types, row types and, in updateItemField, as field selectors;
	 * PRICE_GOODS and PRICE_MAN are used only as selectors.
	 */
	public static final int TYPE_CHOOSE=1;
	public static final int TYPE_ALL=2;
	public static final int TYPE_FIX=3;
	public static final int TYPE_FIX2=4;
	public static final int PRICE_GOODS=5;
	public static final int PRICE_MAN=6;
	
	String quotId;
	
	ProjectListBean projectList;
	FixListBean fixList;
	/**
	 * Compared against the codes "0" to "3": "1" selects the fix list, and "0", "2" and "3" each
	 * select one of three project lists.
	 */
	String chooseType;
	
	/**
	 * Keyed by qInfoId; each value concatenates goods id, goods name, goods price and labour cost
	 * as loaded, and buildPlanJson compares it with the row's current values.
	 */
	HashMap<String, String> savedSnapshots;//保存的状态快照
	/**
	 * Quoted rows (non-blank qInfoId) removed from section 0; each entry becomes a delete action
	 * in buildPlanJson, and loadData does not clear this list.
	 */
	List<OrderDetailItemBean> removedItems;
	
	public EditOptionAdapter(Context context,PinnedHeaderListView listView) {
		this.context = context;
		this.activity=(EditOptionActivity) context;
		this.handler=new Handler();
        this.sections = new ArrayList<OrderDetailBean>();
        this.savedSnapshots = new HashMap<String, String>();
        this.removedItems = new ArrayList<OrderDetailItemBean>();
        this.listView = listView;
	}

	/**
	 * Inflates a header layout by type only when no view is recycled and stores the holder as the
	 * view tag; only TYPE_CHOOSE and TYPE_ALL have header layouts.
	 */
	@Override
	public View getSectionView(final int sectionIndex, View convertView,
			ViewGroup parent) {
		BaseViewHolder viewHolder=null;
        int section_type = getSectionHeaderViewType(sectionIndex);
        if (convertView == null) 
        {
            switch (section_type) 
            {
            case TYPE_CHOOSE:
                convertView = LayoutInflater.from(context).inflate(R.layout.order_detail_section_choose_option, parent, false);
                viewHolder=new ViewHolder_section_choose_option(convertView);
                convertView.setTag(viewHolder);
                break;
            case TYPE_ALL:
                convertView = LayoutInflater.from(context).inflate(R.layout.order_detail_section_all_option, parent, false);
                viewHolder=new ViewHolder_section_all_option(convertView);
                convertView.setTag(viewHolder);
                break;	
            default:
                break;
            }
        } 
        else
        {
        	viewHolder=(BaseViewHolder) convertView.getTag();
        }
        // Binding runs on every call, for recycled and new views alike, so the header always shows
        // the current section data; -1 marks that a header has no row.
        viewHolder.bind(sectionIndex, -1);
        return convertView;
	}

	/**
	 * Uses the same pattern as the headers; rows of type TYPE_CHOOSE, TYPE_FIX and TYPE_FIX2 have
	 * layouts, and a recycled view is only handed back for its own type.
	 */
	@Override
	public View getItemView(final int section, final int itemPosition,
			View convertView, ViewGroup parent) {
		BaseViewHolder viewHolder=null;
        int item_type = getItemViewType(section, itemPosition);
        if (convertView == null) 
        {
            switch (item_type) 
            {
            case TYPE_CHOOSE:
                convertView = LayoutInflater.from(context).inflate(R.layout.order_detail_item_choose_option, parent, false);
                viewHolder=new ViewHolder_item_choose_option(convertView);
                convertView.setTag(viewHolder);
                break;
            case TYPE_FIX:
                convertView = LayoutInflater.from(context).inflate(R.layout.order_detail_item_all_option_fix, parent, false);
                viewHolder=new ViewHolder_item_all_option_fix(convertView);
                convertView.setTag(viewHolder);
                break;
            case TYPE_FIX2:
                convertView = LayoutInflater.from(context).inflate(R.layout.order_detail_item_all_option_fix2, parent, false);
                viewHolder=new ViewHolder_item_all_option_fix2(convertView);
                convertView.setTag(viewHolder);
                break;		
            default:
                break;
            }
        } 
        else
        {
        	viewHolder=(BaseViewHolder) convertView.getTag();
        }
        viewHolder.bind(section, itemPosition);
        return convertView;
	}
	
	@Override
	public int getSectionHeaderViewType(int section) {
		// A bean's stored type decides its layout and holder: section_type for headers and
		// item_type for rows.
		return sections.get(section).getSection_type();
	}

	@Override
	public int getSectionHeaderViewTypeCount() {
		return 5;
	}

	@Override
	public int getItemViewType(int section, int position) {
		return sections.get(section).getItemList().get(position).getItem_type();
	}
	
	@Override
    public int getSectionCount()
    {
	    return sections.size();
    }

	@Override
	public int getItemViewTypeCount() {
		return 7;
	}

	@Override
	public int getCountForSection(int section) {
		return sections.get(section).getItemList().size();
	}

	@Override
	public long getItemId(int section, int position) {
		return 0;
	}

	@Override
	public Object getItem(int groupPosition, int childPosition) {
		return getDetailItem(groupPosition, childPosition);
	}
	
	/**
	 * Throws IndexOutOfBoundsException for a section or row position outside the current data.
	 */
	public OrderDetailItemBean getDetailItem(int groupPosition, int childPosition) {
		return sections.get(groupPosition).getItemList().get(childPosition);
	}
	
	
	/**
	 * 获得选择的项目集合
	 * @return Set<String>
	 */
	public Set<String> getSelectedOptionIds() {
		// Collects the option ids of section 0, with duplicates collapsed by the set; the
		// all-options header passes this set to showMtProjects.
		List<OrderDetailItemBean> list=sections.get(0).getItemList();
		Set<String> set=new HashSet<String>();
		for(OrderDetailItemBean bean:list)
		{
			set.add(bean.getOption_id());
		}
		return set;
	}
	
	public void refreshCheckedState() {
		// Runs only for primary service types when section 1 is the catalogue; each catalogue row
		// is checked exactly when its project itemId is among the chosen ids, e.g. chosen {a, c}
		// over catalogue a, b, c gives true, false, true.
		if(AppUtils.getInstance().isPrimaryServiceType(chooseType) && sections.get(1)!=null&&sections.get(1).getSection_type()==TYPE_ALL)
		{
			List<OrderDetailItemBean> list=sections.get(0).getItemList();
			List<OrderDetailItemBean> list2=sections.get(1).getItemList();
			Set<String> set=new HashSet<String>();
			for(OrderDetailItemBean bean:list)
			{
				set.add(bean.getOption_id());
			}
			
			for(int i=0;i<list2.size();i++)
			{
				if(set.contains(list2.get(i).getProjectItemBean().getItemId()))
				{
					sections.get(1).getItemList().get(i).getProjectItemBean().setChecked(true);
				}
				else
				{
					sections.get(1).getItemList().get(i).getProjectItemBean().setChecked(false);
				}
			}
		}
	}
	
	
	/**------------------------choose_option_start------------------------**/
	public void addOption(ProjectItemBean projectItemBean) 
	{
		// Appends an unquoted row with no qInfoId, so buildPlanJson reports it as new; the goods
		// name starts empty, and planCount is kept equal to the row count.
		OrderDetailItemBean bean=new OrderDetailItemBean();
		bean.setItem_type(TYPE_CHOOSE);
		bean.setOption_id(projectItemBean.getItemId());
		bean.setOption_name(projectItemBean.getItemName());
		bean.setOption_goodsName("");
		// No existing row is checked here, so adding the same id twice gives two rows, and
		// removeOption later removes only the first of them.
		sections.get(0).getItemList().add(bean);
		sections.get(0).setPlanCount(sections.get(0).getItemList().size());
		notifyDataSetChanged();
	}
	
	
	/**
	 * Same as addOption but takes the id and name directly; the fix rows use it, since they have
	 * no ProjectItemBean.
	 */
	public void addOptionById(String itemid,String itemName) 
	{
		OrderDetailItemBean bean=new OrderDetailItemBean();
		bean.setItem_type(TYPE_CHOOSE);
		bean.setOption_id(itemid);
		bean.setOption_name(itemName);
		bean.setOption_goodsName("");
		sections.get(0).getItemList().add(bean);
		sections.get(0).setPlanCount(sections.get(0).getItemList().size());
		notifyDataSetChanged();
	}
	
	
	public void removeOption(ProjectItemBean projectItemBean) 
	{
		//去除itemId相同的项
		String itemId=projectItemBean.getItemId();
		// Removes only the first row whose option id matches. If nothing matches, the list stays
		// unchanged, but the count is still reset and the list refreshed.
		List<OrderDetailItemBean> list=sections.get(0).getItemList();
		for(int i=0;i<list.size();i++)
		{
			if(list.get(i).getOption_id().equals(itemId))
			{
				//如果是来自报价的数据，则需要保存该项以发送到服务端
				if(!StringUtils.isBlank(sections.get(0).getItemList().get(i).getOption_qInfoId()))
				{
					removedItems.add(sections.get(0).getItemList().get(i));
				}
				sections.get(0).getItemList().remove(i);
				break;
			}
		}
		sections.get(0).setPlanCount(sections.get(0).getItemList().size());
		notifyDataSetChanged();
	}
	
	public void updateGoods(int itemPosition,String goodsId,String goodsName)
	{
		// A non-blank goods id set here makes copyToPlanItem send an empty goods name, so the
		// goods is identified by id alone.
		List<OrderDetailItemBean> list=sections.get(0).getItemList();
		list.get(itemPosition).setOption_goodsId(goodsId);
		list.get(itemPosition).setOption_goodsName(goodsName);
		notifyDataSetChanged();
	}
	
	public void updateItemField(int itemPosition,int type,String value)
	{
		// The type selects the field: goods price for PRICE_GOODS or TYPE_CHOOSE, labour cost for
		// PRICE_MAN or TYPE_ALL, and goods name for TYPE_FIX2 (4). These are the codes the
		// choose-option holder hands to showInput, so every pair must stay mapped. Any other type
		// only refreshes the list.
		switch (type) {
		case PRICE_GOODS:
		case TYPE_CHOOSE:
			sections.get(0).getItemList().get(itemPosition).setOption_goodsPrice(value);
			break;
		case PRICE_MAN:
		case TYPE_ALL:
			sections.get(0).getItemList().get(itemPosition).setOption_manPrice(value);
			break;
		case TYPE_FIX2:
			sections.get(0).getItemList().get(itemPosition).setOption_goodsName(value);
			break;

		default:
			break;
		}
		notifyDataSetChanged();
	}
	
	public void setQuotId(String quotId) {
		this.quotId = quotId;
	}
	
	public String getQuotId() {
		return quotId;
	}
	
	
	/**
	 * Returns the Gson JSON of the action list when it has entries, "-1" when section 0 has rows
	 * but none was added, changed or removed, and "" when section 0 is empty and nothing was
	 * removed.
	 */
	public String buildPlanJson() {
		//处理已选的项
		List<OrderDetailItemBean> list=sections.get(0).getItemList();
		//发送到服务端的项
		List<SendPlanItemBean> planList=new ArrayList<SendPlanItemBean>();
		//根据save与remove的信息来确定以下三种状态：新增项、修改项、删除项
		for(int i=0;i<list.size();i++)
		{
			OrderDetailItemBean bean=list.get(i);
			SendPlanItemBean planBean=new SendPlanItemBean(); 
			String qInfoId=bean.getOption_qInfoId();
			if(StringUtils.isBlank(qInfoId))
			{//新增(报价没有的项)
				planBean.setAction("0");
				copyToPlanItem(planBean,bean);
				planList.add(planBean);
				continue;
			}
			//修改
			String snapshot=bean.getOption_goodsId()+bean.getOption_goodsName()+bean.getOption_goodsPrice()+bean.getOption_manPrice();
			// A quoted row with no saved snapshot produces neither an add nor a change action.
			if(savedSnapshots.containsKey(qInfoId)&&!savedSnapshots.get(qInfoId).equals(snapshot))
			{
				//有修改
				planBean.setAction("1");
				copyToPlanItem(planBean, bean);
				planList.add(planBean);
			}
		}
		//删除
		for(int i=0;i<removedItems.size();i++)
		{
			// Removing a quoted row and then adding the same project again gives a delete action
			// for the old row and an add action for the new, unquoted one.
			OrderDetailItemBean bean=removedItems.get(i);
			SendPlanItemBean planBean=new SendPlanItemBean(); 
			planBean.setAction("2");
			copyToPlanItem(planBean, bean);
			planList.add(planBean);
		}
		if(planList.size()>0)
		{
			return new Gson().toJson(planList);	
		}
		else if(list!=null&&list.size()>0&&planList.size()==0)
		{
			return "-1";
		}
		else
		{
			return "";
		}
	}

	public void copyToPlanItem(SendPlanItemBean planBean,OrderDetailItemBean bean) 
	{
		planBean.setqInfoId(bean.getOption_qInfoId());
		planBean.setItemId(bean.getOption_id());
		planBean.setItemName(bean.getOption_name());
		planBean.setGoodsId(bean.getOption_goodsId());
		// The goods name is sent only when there is no goods id, as for a free-typed name; a
		// picked goods is sent by its id with an empty name.
		planBean.setGoodsName(StringUtils.isBlank(bean.getOption_goodsId())?bean.getOption_goodsName():"");
		planBean.setGoodsPrice(bean.getOption_goodsPrice());
		planBean.setManHourCost(bean.getOption_manPrice());
	}
	
    /**
     * Adds the goods and labour prices of every section 0 row. Blank values are skipped, and an
     * unparsable value prints its exception while the other field of that row still counts. E.g.
     * rows (12.5, 30) and ("abc", 7) give 49.50.
     */
    public String getTotalPrice() 
    {
    	//处理已选的项
		List<OrderDetailItemBean> list=sections.get(0).getItemList();
		double totalPrice=0.00;
		for(int i=0;i<list.size();i++)
		{
			OrderDetailItemBean bean=list.get(i);
			String goodsPrice=bean.getOption_goodsPrice();
			String manPrice=bean.getOption_manPrice();
			try 
			{
				if(!StringUtils.isBlank(goodsPrice))
				{
					double price=Double.parseDouble(goodsPrice);
					totalPrice+=price;
				}
			} 
			catch (Exception e) 
			{
				e.printStackTrace();
			}
			
			try 
			{
				if(!StringUtils.isBlank(manPrice))
				{
					double price=Double.parseDouble(manPrice);
					totalPrice+=price;
				}
			} 
			catch (Exception e) 
			{
				e.printStackTrace();
			}
			
		}
		// "#0.00" keeps at least one integer digit and exactly two decimals, so a zero total reads
		// 0.00; DecimalFormat rounds half-even by default.
		DecimalFormat decimalFormat=new DecimalFormat("#0.00");
		return decimalFormat.format(totalPrice);
    }
	
	/**------------------------choose_option_end------------------------**/
	
	
	/**------------------------maintenance_option_start------------------------**/
	
	class ViewHolder_item_all_option_maintenance implements BaseViewHolder
	{
		@InjectView(R.id.itemLayout)View mItemLayout;
		@InjectView(R.id.checkBox)CheckBox mCheckBox;
		@InjectView(R.id.planTV)TextView mPlanTV;
		
		public ViewHolder_item_all_option_maintenance(View view){
			ButterKnife.inject(this, view);
		}
		
		/**
		 * Shows the project name and its checked flag; tapping the row performs a click on the
		 * check box, so both paths share one handler.
		 */
		@Override
		public void bind(final int section, final int itemPosition) {
			final ProjectItemBean projectItemBean=sections.get(section).getItemList().get(itemPosition).getProjectItemBean();
			final boolean checked=projectItemBean.isChecked();
			final String itemName=projectItemBean.getItemName();
					
			mPlanTV.setText(itemName);

			mItemLayout.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					mCheckBox.performClick();
				}
			});
			
			
			mCheckBox.setChecked(checked);
			// The handler flips the flag captured at bind time and mirrors the change into section
			// 0: checking adds the project as a new chosen row, and unchecking removes the first
			// row with that id. Both calls refresh the list, which rebinds this holder with the
			// new flag.
			mCheckBox.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					sections.get(section).getItemList().get(itemPosition).getProjectItemBean().setChecked(!checked);
					//需要刷新第一个列表项目
					if(!checked)
					{
						//添加项目到第一个列表的choose_option
						addOption(projectItemBean);
					}
					else
					{
						//从第一个列表的choose_option中去除
						removeOption(projectItemBean);
					}
				}
			});
		}
	}
	
	/**------------------------maintenance_option_end------------------------**/
	
	
	/**------------------------load_data_start------------------------**/
	public void loadData(final String orderId, final String chooseType,final QuotationBean quotation)
	{
		// These fields are set before the worker starts, so holders bound afterwards already read
		// the new chooseType.
		this.orderId = orderId;
		this.chooseType=chooseType;
		this.quotation = quotation;
	
		
		// The dialog is dismissed in the posted callback, on success and on failure alike.
		final ProgressWait progressWait=ProgressWait.show(context);
		
		// Network fetches run off the main thread; the worker writes fixList or projectList, and
		// the posted runnable reads them on the handler's thread.
		new Thread(new Runnable() {
			
			@Override
			public void run() 
			{
				if(chooseType.equals("1"))
				{
					// A cached catalogue is fetched again only when it is missing or empty. A
					// chooseType outside "0" to "3" fetches nothing and ends in the failure toast
					// unless a catalogue is already cached.
					if(fixList==null||(fixList!=null&&(fixList.getList()==null||fixList.getList().size()==0)))
					{
						fixList=ApiClient.getInstance().getFixList();
					}
				}
				else
				{
					if(projectList==null||(projectList!=null&&(projectList.getList()==null||projectList.getList().size()==0)))
					{
						if(chooseType.equals("0"))
						{
							projectList=ApiClient.getInstance().getProjectList();
						}
						else if(chooseType.equals("2"))
						{
							projectList=ApiClient.getInstance().getFacialProjects();
						}
						else if(chooseType.equals("3"))
						{
							projectList=ApiClient.getInstance().getRefitProjects();
						}
					}
				}
				handler.post(new Runnable() {
					public void run() {
						progressWait.dismiss();
						// Success needs a project list for a primary service type or a fix list
						// for "1"; otherwise only a failure toast is shown and the current
						// sections stay as they were.
						if( ( AppUtils.getInstance().isPrimaryServiceType(chooseType) && projectList != null )
										|| (chooseType.equals("1") 
										&& fixList!=null)
						  )
						{
							// Both sections are rebuilt from scratch here, while savedSnapshots
							// and removedItems keep their earlier contents.
							sections.clear();
							//第一个项目(已选)
							if(quotation!=null)
							{
								List<QuotationItemBean> quotationItemList=quotation.getItemInfo();
								List<QuotationItemBean> tempList=new ArrayList<QuotationItemBean>();
								for(int i=0;i<quotationItemList.size();i++)
								{
									// Quotation items of type "2" are left out of section 0 and
									// get no snapshot.
									if(!quotationItemList.get(i).getType().equals("2"))
									{
										tempList.add(quotationItemList.get(i));
									}
								}
								OrderDetailBean orderDetailBean=new OrderDetailBean();
								orderDetailBean.setSection_type(TYPE_CHOOSE);
								orderDetailBean.setPlanCount(tempList!=null?tempList.size():0);
								orderDetailBean.setItemList(new ArrayList<OrderDetailItemBean>());
								for(int i=0;i<tempList.size();i++)
								{
									QuotationItemBean quotationItemBean=tempList.get(i);
									
									OrderDetailItemBean bean=new OrderDetailItemBean();
									bean.setItem_type(TYPE_CHOOSE);
									bean.setOption_qInfoId(quotationItemBean.getqInfoId());
									bean.setOption_id(quotationItemBean.getItemId());
									bean.setOption_name(quotationItemBean.getItemName());
									bean.setOption_goodsId(quotationItemBean.getGoodsId());
									bean.setOption_goodsName(quotationItemBean.getGoodsName());
									bean.setOption_goodsPrice(quotationItemBean.getGoodsPrice());
									bean.setOption_manPrice(quotationItemBean.getManHourCost());
									
									orderDetailBean.getItemList().add(bean);
									
									//保存快照以比较修改
									savedSnapshots.put(quotationItemBean.getqInfoId(), quotationItemBean.getGoodsId()+quotationItemBean.getGoodsName()+quotationItemBean.getGoodsPrice()+quotationItemBean.getManHourCost());
								}
								// Section 0 exists only when a quotation is given; with a null
								// quotation neither section is added, and the content is shown
								// with an empty list.
								sections.add(orderDetailBean);
								//设置报价ID
								setQuotId(quotation.getQuotId());
							}
							//第二个项目(全部)
							if(quotation!=null)
							{
								OrderDetailBean orderDetailBean=new OrderDetailBean();
								orderDetailBean.setSection_type(TYPE_ALL);
								orderDetailBean.setItemList(new ArrayList<OrderDetailItemBean>());
								
								if(AppUtils.getInstance().isPrimaryServiceType(chooseType) && projectList!=null)
								{
									List<ProjectItemBean> projectItemList=projectList.getList();
									orderDetailBean.setPlanCount(projectItemList!=null?projectItemList.size():0);
								}
								
								// For primary types section 1 gets no rows, only the catalogue
								// size as its count; the project list goes to the activity, which
								// the header tap opens through showMtProjects.
								if(AppUtils.getInstance().isPrimaryServiceType(chooseType) && projectList!=null)
								{
									activity.setMtProjects(projectList.getList());
								}
								//维修
								else if(fixList!=null)
								{
									// In fix mode, section 1 starts with one TYPE_FIX entry row
									// holding the whole fix list, followed by one TYPE_FIX2 row
									// per fix category; applyFixText and setFixItemId rely on that
									// entry being at row 0.
									OrderDetailItemBean bean=new OrderDetailItemBean();
									bean.setItem_type(TYPE_FIX);
									bean.setFixBean(fixList);
									orderDetailBean.getItemList().add(bean);
									//fix2
									List<FixItemBean> fixList2=fixList.getList();
									for(int i=0;i<fixList2.size();i++)
									{
										OrderDetailItemBean bean2=new OrderDetailItemBean();
										bean2.setItem_type(TYPE_FIX2);
										bean2.setFixItemBean(fixList2.get(i));
										orderDetailBean.getItemList().add(bean2);
									}
								}
								sections.add(orderDetailBean);
							}
							
							notifyDataSetChanged();
							activity.showContent();
						}
						else
						{
							ToastMaster.showShortToast(context,context.getResources().getString(R.string.requestDataFailed));
						}
					}
				});
			}
		}).start();
	}
	
	/**------------------------load_data_end------------------------**/
	
	
	/**------------------------others_start------------------------**/
	public void addFixOption(FixSecondItemBean fixSecondItemBean) 
	{
		// Adds the picked fix sub-item as a new, unquoted chosen row, which buildPlanJson later
		// reports as an add.
		addOptionById(fixSecondItemBean.getItemId(), fixSecondItemBean.getItemName());
		notifyDataSetChanged();
	}
	
	/**
	 * Stores the typed text on the fix entry row (section 1, row 0) and sets its item id to "0";
	 * the entry holder then shows that text, and its add button creates a chosen row with that id
	 * and text.
	 */
	public void applyFixText(String text) 
	{
		((OrderDetailItemBean)sections.get(1).getItemList().get(0)).setFixText(text);
		setFixItemId("0");
		notifyDataSetChanged();
	}
	
	/**
	 * Requires section 1 to exist with at least one row; otherwise the index lookup throws.
	 */
	public void setFixItemId(String itemId) 
	{
		((OrderDetailItemBean)sections.get(1).getItemList().get(0)).setItemId(itemId);
	}

	/**------------------------others_end------------------------**/
	
	class ViewHolder_section_choose_option implements BaseViewHolder
	{
		@InjectView(R.id.tv1)TextView mTv1;
		@InjectView(R.id.countTV)TextView mCountTV;
		
		public ViewHolder_section_choose_option(View view){
			ButterKnife.inject(this, view);
		}
		
		@Override
		public void bind(int section, int itemPosition) 
		{
			// The title uses the name that AppUtils gives for chooseType; the count shows
			// planCount, which loadData sets to the quoted row count and add and remove keep equal
			// to the row count.
			mTv1.setText("已选"+AppUtils.getInstance().getServiceTypeName(chooseType)+"项目");
			mCountTV.setText(""+sections.get(section).getPlanCount());
		}
	}
	
	class ViewHolder_section_all_option implements BaseViewHolder
	{
		@InjectView(R.id.layout)View mLayout;
		@InjectView(R.id.tv1)TextView mTv1;
		@InjectView(R.id.countTV)TextView mCountTV;
		@InjectView(R.id.tv2)TextView mTv2;
		@InjectView(R.id.arrow)View arrow;
		
		public ViewHolder_section_all_option(View view){
			ButterKnife.inject(this, view);
		}
		
		@Override
		public void bind(final int section, int itemPosition) 
		{
			// Primary types show the count, hint and arrow over a pressable background; other
			// types hide them with INVISIBLE, which keeps their space in the layout.
			if(AppUtils.getInstance().isPrimaryServiceType(chooseType))
			{
				mCountTV.setVisibility(View.VISIBLE);
				mTv2.setVisibility(View.VISIBLE);
				arrow.setVisibility(View.VISIBLE);
				
				mCountTV.setText(""+sections.get(section).getPlanCount());
				mLayout.setBackgroundResource(R.drawable.btn_bg_white_gray);
			}
			else
			{
				mCountTV.setVisibility(View.INVISIBLE);
				mTv2.setVisibility(View.INVISIBLE);
				arrow.setVisibility(View.INVISIBLE);
				
				mLayout.setBackgroundColor(context.getResources().getColor(R.color.white));
			}
			mTv1.setText("可选的"+AppUtils.getInstance().getServiceTypeName(chooseType)+"项目");
			
			// The listener is set in both branches, so a tap opens the project picker with the
			// chosen ids whatever the service type.
			mLayout.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					activity.showMtProjects(getSelectedOptionIds(),chooseType);
				}
			});
		}
	}
	
	class ViewHolder_item_choose_option implements BaseViewHolder
	{
		@InjectView(R.id.chooseIV)ImageView mChooseIV;
		@InjectView(R.id.itemNameTV)TextView mItemNameTV;
		@InjectView(R.id.goodsNameLayout)View mGoodsNameLayout;
		@InjectView(R.id.goodsNameTV)TextView mGoodsNameTV;
		@InjectView(R.id.goodsPriceTV)TextView mGoodsPriceTV;
		@InjectView(R.id.manPriceTV)TextView mManPriceTV;
		@InjectView(R.id.arrow)View arrow;
		
		public ViewHolder_item_choose_option(View view){
			ButterKnife.inject(this, view);
		}
		
		@Override
		public void bind(final int section, final int itemPosition) 
		{
			// Values are captured at bind time for the listeners below; every change calls
			// notifyDataSetChanged, which rebinds the rows and refreshes these captures.
			final OrderDetailItemBean bean=sections.get(section).getItemList().get(itemPosition);
			final String qInfoId=bean.getOption_qInfoId();
			final String optionId=bean.getOption_id();
			final String optionName=bean.getOption_name();
			final String goodsName=bean.getOption_goodsName();
			final String goodsPrice=bean.getOption_goodsPrice();
			final String manPrice=bean.getOption_manPrice();
			
			mItemNameTV.setText(optionName);
			mGoodsNameTV.setText(StringUtils.isBlank(goodsName)?"":goodsName);
			mGoodsPriceTV.setText(AppUtils.getInstance().formatPrice(goodsPrice));
			mManPriceTV.setText(AppUtils.getInstance().formatPrice(manPrice));
			
			
			mChooseIV.setOnClickListener(new View.OnClickListener() 
			{
				@Override
				public void onClick(View v) 
				{
					//如果是来自报价，则需要保存该项以发送到服务端
					if(!StringUtils.isBlank(bean.getOption_qInfoId()))
					{
						// After the row is removed, refreshCheckedState unchecks the matching
						// catalogue entry for primary types, and the refresh rebinds the shifted
						// rows.
						removedItems.add(bean);
					}
					
					sections.get(section).getItemList().remove(itemPosition);
					sections.get(section).setPlanCount(sections.get(section).getItemList().size());
					refreshCheckedState();
					notifyDataSetChanged();
				}
			});

			mGoodsNameLayout.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) 
				{
					// Primary types open a goods picker for this option; other types open
					// free-text input with code 4 (TYPE_FIX2), which updateItemField maps to the
					// goods name.
					if(AppUtils.getInstance().isPrimaryServiceType(chooseType))
					{
						activity.showGoods(optionId,itemPosition);
					}
					else
					{
						String itemName=mGoodsNameTV.getText().toString();
						activity.showInput(itemName,itemPosition, 4, "请输入使用商品的名称");
					}
				}
			});

			mGoodsPriceTV.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) 
				{
					// Both codes passed here, TYPE_CHOOSE and PRICE_GOODS, select the goods price
					// in updateItemField.
					activity.showInput(goodsPrice,itemPosition, AppUtils.getInstance().isPrimaryServiceType(chooseType)?TYPE_CHOOSE:PRICE_GOODS, "请输入"+optionName+"的用品费用");
				}
			});
			
			mManPriceTV.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) 
				{
					// Both codes passed here, TYPE_ALL and PRICE_MAN, select the labour cost in
					// updateItemField.
					activity.showInput(manPrice,itemPosition, AppUtils.getInstance().isPrimaryServiceType(chooseType)?TYPE_ALL:PRICE_MAN, "请输入"+optionName+"的工时费用");
				}
			});
			
			//已经生成报价的项，不可再进行修改
			if(!StringUtils.isBlank(qInfoId))
			{
				// Disabling comes after the listeners are set, because setOnClickListener makes a
				// view clickable again.
				mGoodsNameLayout.setClickable(false);
				mGoodsPriceTV.setClickable(false);
				mManPriceTV.setClickable(false);
				arrow.setVisibility(View.INVISIBLE);
				mGoodsNameLayout.setBackgroundDrawable(null);
				mGoodsPriceTV.setBackgroundDrawable(null);
				mManPriceTV.setBackgroundDrawable(null);
			}
			else
			{
				// Each property changed in the quoted branch is reset here, because a recycled
				// view may come from a quoted row.
				mGoodsNameLayout.setClickable(true);
				mGoodsPriceTV.setClickable(true);
				mManPriceTV.setClickable(true);
				if(AppUtils.getInstance().isPrimaryServiceType(chooseType))
				{
					arrow.setVisibility(View.VISIBLE);
				}
				else
				{
					arrow.setVisibility(View.INVISIBLE);
				}
				mGoodsNameLayout.setBackgroundResource(R.drawable.gray_rect_bg1px);
				mGoodsPriceTV.setBackgroundResource(R.drawable.gray_rect_bg1px);
				mManPriceTV.setBackgroundResource(R.drawable.gray_rect_bg1px);
			}
			
		}
		
		@OnClick(R.id.itemLayout)
		public void itemLayout()  
		{
		}

		
	}
	
	class ViewHolder_item_all_option_fix implements BaseViewHolder
	{
		@InjectView(R.id.fixTV)TextView mFixTV;
		@InjectView(R.id.addIV)ImageView mAddIV;
		@InjectView(R.id.leftWheel)WheelVerticalView mLeftWheel;
		@InjectView(R.id.rightWheel)WheelVerticalView mRightWheel;
		
		private String[] fixNames;
		private ArrayWheelAdapter leftAdapter;
		private ArrayWheelAdapter rightAdapter;
		private List<String[]> rightOptions;
		
		
		public ViewHolder_item_all_option_fix(View view){
			ButterKnife.inject(this, view);
		}

		@Override
		public void bind(final int section, final int itemPosition) {
			OrderDetailItemBean bean=sections.get(section).getItemList().get(itemPosition);
			FixListBean fixListBean=bean.getFixBean();
			int leftIndex=bean.getLeftArrayIndex();
			int rightIndex=bean.getRightArrayIndex();
			// Shows the stored fix text; tapping it opens input for row 0 with code 3 (TYPE_FIX).
			mFixTV.setText(bean.getFixText());
			mFixTV.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					String itemName=mFixTV.getText().toString();
					activity.showInput(itemName, 0, 3, "请输入维修项目的名称");
				}
			});
			
			mAddIV.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					// A blank text is refused with a toast; otherwise the view and the stored text
					// are both cleared, and a chosen row is added with the entry's stored item id,
					// e.g. "0" after applyFixText.
					String text=mFixTV.getText().toString();
					if(StringUtils.isBlank(text))
					{
						ToastMaster.showShortToast(context, "请输入维修项目的名称");
						return ;
					}
					mFixTV.setText("");
					// Clearing the stored text as well stops the next rebind from putting the old
					// text back into the label.
					sections.get(section).getItemList().get(itemPosition).setFixText("");
					addOptionById(sections.get(section).getItemList().get(itemPosition).getItemId(),text);
				}
			});
		}
	}
	
	
	class ViewHolder_item_all_option_fix2 implements BaseViewHolder
	{
		@InjectView(R.id.layout)View mLayout;
		@InjectView(R.id.fixProjectIV)ImageView fixProjectIV;
		@InjectView(R.id.fixProjectTV)TextView mFixProjectTV;
		
		public ViewHolder_item_all_option_fix2(View view) {
			ButterKnife.inject(this, view);
		}
		
		@Override
		public void bind(final int section, final int itemPosition) 
		{
			// Each category row loads its icon from the fixed base address followed by the icon
			// path and shows the category name; a tap passes the name, its sub-items and the row
			// position to the activity's fix picker.
			FixItemBean fixItemBean=sections.get(section).getItemList().get(itemPosition).getFixItemBean();
			final String icon=fixItemBean.getTypeIcon();
			final String name=fixItemBean.getName();
			final List<FixSecondItemBean> list=fixItemBean.getValue();
			
			ImageLoader.getInstance().displayImage("http://res.example/"+icon, fixProjectIV,Constants.defaultGoodsOptions);
			mFixProjectTV.setText(name);
			mLayout.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					activity.showFixProjects(name,list,itemPosition);
				}
			});
			
		}
	}
	
	
	
}
