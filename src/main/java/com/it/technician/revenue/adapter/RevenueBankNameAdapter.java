/*
 * Lists a fixed set of twelve banks, each a name with a drawable, and lets the user pick one.
 * loadBanks fills bankList and redraws, and getView builds or reuses a row whose ViewHolder_car
 * fills it from the bean at that position. The checkbox click handler is the only code that
 * changes the selection: it updates the beans' checked flags and selectedPosition, then redraws so
 * every visible row shows them. getSelectedBankName reads the result.
 */
package com.it.technician.revenue.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.it.technician.R;
import com.it.technician.base.BaseViewHolder;
import com.it.technician.bean.RevenueBankNameBean;

import java.util.ArrayList;
import java.util.List;

public class RevenueBankNameAdapter extends BaseAdapter {

    private Context context;
    /**
     * Index into bankList of the bank last chosen, or -1 while none has been; the click handler
     * keeps it in step with the beans' checked flags.
     */
    int selectedPosition = -1;

    List<RevenueBankNameBean> bankList;
    /**
     * Starts as twelve zeros and is replaced in loadBanks, the only method that reads it; each
     * bean gets its own image id from it.
     */
    private int[] bankImageIds = new int[12];

    @Override
    public Object getItem(int position) {
        return getBean(position);
    }

    public RevenueBankNameAdapter(Context cont) {
        this.context = cont;
        bankList = new ArrayList<RevenueBankNameBean>();
    }

    @Override
    public int getCount() {
        return bankList.size();
    }


    public RevenueBankNameBean getBean(int position) {
        return bankList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }


    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        BaseViewHolder holder = null;
        // A recycled row already carries its holder in the tag, so views are looked up only when a
        // row is first inflated.
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.revenue_bank_choose_item, parent, false);
            holder = new ViewHolder_car(convertView);
            convertView.setTag(holder);
        } else {
            holder = (BaseViewHolder) convertView.getTag();
        }
        holder.bind(-1, position);
        return convertView;
    }

    public String getSelectedBankName() {
        // Returns an empty string for -1, before any click, and for any index past the end of
        // bankList.
        if (selectedPosition >= 0 && selectedPosition <= bankList.size() - 1) {
            return bankList.get(selectedPosition).getName();
        } else
            return "";
    }

    class ViewHolder_car implements BaseViewHolder {
        @InjectView(R.id.bankNameLayout)
        View mBankNameLayout;
        @InjectView(R.id.checkBox)
        CheckBox mCheckBox;
        @InjectView(R.id.bankNameTV)
        TextView mBankNameTV;
        @InjectView(R.id.bankImageTV)
        ImageView mBankImageTV;


        public ViewHolder_car(View view) {
            ButterKnife.inject(this, view);
        }


        @Override
        public void bind(int i, final int position) {
            RevenueBankNameBean bean = bankList.get(position);
            final boolean checked = bankList.get(position).isChecked();

            final String bankNameStr = bean.getName();
            final int bankImageId = bean.getBankImageId();

            mBankImageTV.setBackgroundResource(bankImageId);
            mBankNameTV.setText(bankNameStr);

            // A tap anywhere on the row is forwarded as a click on the checkbox, so both go
            // through the same handler below.
            mBankNameLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mCheckBox.performClick();
                }
            });

            // The box mirrors the bean's flag on each bind; setChecked does not fire the click
            // listener, so binding alone never changes the selection.
            mCheckBox.setChecked(checked);
            mCheckBox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A click always marks the tapped bank checked, even if it already was, so
                    // tapping the chosen row keeps it chosen. Example: with 2 chosen, tapping 5
                    // checks bean 5, unchecks bean 2 and sets selectedPosition to 5; the redraw
                    // then updates both rows.
                    bankList.get(position).setChecked(true);

                    if (selectedPosition != -1 && selectedPosition != position) {
                        bankList.get(selectedPosition).setChecked(false);
                    }
                    selectedPosition = position;

                    notifyDataSetChanged();
                }
            });

        }
    }

    public void loadBanks() {
        bankImageIds = new int[]{R.drawable.bank_gongshang, R.drawable.bank_nongye, R.drawable.bank_china,
                R.drawable.bank_jianshe, R.drawable.bank_zhaoshang, R.drawable.bank_pinan,
                R.drawable.bank_jiaotong, R.drawable.bank_zhongxing, R.drawable.bank_xinye,
                R.drawable.bank_guangda, R.drawable.bank_mingsheng, R.drawable.bank_youzheng};

        String[] bankNames = {"中国工商银行", "中国农业银行", "中国银行", "中国建设银行", "中国招商银行", "平安银行", "交通银行", "中信银行", "兴业银行", "光大银行", "中国民生银行", "中国邮政储蓄银行"};

        for (int i = 0; i < bankNames.length; i++) {
            final RevenueBankNameBean bean = new RevenueBankNameBean(bankNames[i], bankImageIds[i]);
            bankList.add(bean);
        }

        notifyDataSetChanged();
    }
}
