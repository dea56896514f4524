/*
 * Lists progress trace entries as a vertical timeline. The adapter owns a list of ProgressItemBean
 * that setItems replaces and addItem prepends to, and each call notifies the list so it redraws.
 * getView recycles rows through a ViewHolder kept in the view's tag. bind colours each entry and
 * picks its marker by trace type, and hides the top connecting line on the first row so the
 * timeline starts at its first point.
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
import com.it.technician.api.Constants;
import com.it.technician.base.BaseViewHolder;
import com.it.technician.bean.ProgressItemBean;
import com.it.technician.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class ProgressAdapter extends BaseAdapter
{
    class ViewHolder
        implements BaseViewHolder
    {

        @Override
        public void bind(int section, int position)
        {
            ProgressItemBean progressItem = items.get(position);
            String content = progressItem.getContent();
            String traceTime = progressItem.getTraceTime();
            String traceType = progressItem.getTraceType();
            mTextTV.setText(content);
            mTimeTV.setText(traceTime);
            int color;
            // Only the END trace gets red text and the car marker. Null, blank and every other
            // value get grey text and the grey dot.
            if (StringUtils.isBlank(traceType) || !traceType.equals(Constants.TraceType.END.toString()))
            {
                color = context.getResources().getColor(R.color.grayText);
                mGrayPoint.setVisibility(View.VISIBLE);
                mCarPoint.setVisibility(View.INVISIBLE);
            } else
            {
                color = context.getResources().getColor(R.color.redText);
                mGrayPoint.setVisibility(View.INVISIBLE);
                mCarPoint.setVisibility(View.VISIBLE);
            }
            mTextTV.setTextColor(color);
            // Row 0, which is where addItem puts a new entry, has nothing above it, so its top
            // line is hidden; both branches set visibility because rows are recycled.
            if (position == 0)
            {
                mVerticalTopLine.setVisibility(View.INVISIBLE);
                return;
            } else
            {
                mVerticalTopLine.setVisibility(View.VISIBLE);
                return;
            }
        }

        @InjectView(R.id.carPoint)
        View mCarPoint;
        @InjectView(R.id.grayPoint)
        View mGrayPoint;
        @InjectView(R.id.textTV)
        TextView mTextTV;
        @InjectView(R.id.timeTV)
        TextView mTimeTV;
        @InjectView(R.id.verticalTopLine)
        View mVerticalTopLine;

        public ViewHolder(View view)
        {
            ButterKnife.inject(this, view);
        }
    }


    /**
     * Starts with an empty list, so getCount returns 0 until items are set or added.
     */
    public ProgressAdapter(Context context)
    {
        items = new ArrayList<ProgressItemBean>();
        handler = new Handler();
        this.context = context;
    }

    @Override
    public int getCount()
    {
        return items.size();
    }

    @Override
    public Object getItem(int i)
    {
        return items.get(i);
    }

    @Override
    public long getItemId(int i)
    {
        return 0L;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent)
    {
        // Same recycling as elsewhere: a null view is inflated from progress_item and tagged with
        // a new holder, and a reused view supplies its stored holder; -1 marks the absence of
        // sections.
        BaseViewHolder holder;
        if (view == null)
        {
            view = LayoutInflater.from(context).inflate(R.layout.progress_item, parent, false);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else
        {
            holder = (BaseViewHolder)view.getTag();
        }
        holder.bind(-1, position);
        return view;
    }

    /**
     * The given list itself is kept, not a copy, and notifyDataSetChanged makes the list redraw
     * from it.
     */
    public void setItems(List<ProgressItemBean> list)
    {
        items = list;
        notifyDataSetChanged();
    }

    /**
     * Inserts at index 0 and shifts existing entries down; for example, with three entries the new
     * one becomes row 0 and the old row 0 becomes row 1, which gets its top line back.
     */
    public void addItem(ProgressItemBean item)
    {
        items.add(0, item);
        notifyDataSetChanged();
    }

    private Context context;
    private Handler handler;
    private List<ProgressItemBean> items;
}
