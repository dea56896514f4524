/*
 * Builds one row per bank card for a list. The row shows the bank's name and logo, the last four
 * characters of the card number and a default-card mark. loadBanks fetches the list on a worker
 * thread, then posts it to a Handler, which replaces items and refreshes the list. Each row
 * recycles a ViewHolder_Bank stored in the view's tag. The editable flag controls two things:
 * whether the row arrow is shown, and whether a tap opens the edit screen or posts the chosen card
 * on the EventBus.
 */
package com.it.technician.revenue.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.support.v4.app.FragmentActivity;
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
import com.it.technician.base.BaseViewHolder;
import com.it.technician.bean.RevenueBankItemListBean;
import com.it.technician.bean.RevenueBankListBean;
import com.it.technician.event.ChooseRvenueBankEvent;
import com.it.technician.revenue.RevenueAddBankActivity;
import com.it.technician.utils.StringUtils;
import com.it.technician.utils.ToastMaster;
import com.walnutlabs.android.ProgressWait;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class RevenueAddBankItemAdapter extends BaseAdapter {

    /**
     * Starts out empty, so getCount is 0 until loadBanks succeeds, which replaces the whole list
     * instead of appending to it.
     */
    List<RevenueBankItemListBean> items = new ArrayList<RevenueBankItemListBean>();
    Context context;
    /**
     * Tied to the looper of the thread that builds the adapter, and loadBanks sends its UI work
     * through it.
     */
    Handler handler = new Handler();
    /**
     * When false, the arrow is hidden and a tap selects the card. When true, a tap opens the edit
     * screen.
     */
    Boolean editable;

    public RevenueAddBankItemAdapter(Context context, Boolean editable) {
        this.context = context;
        this.editable = editable;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the row index, so it only stays stable while items is unchanged.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new row inflates the layout and keeps its holder in the tag, and a recycled row reuses
        // that holder. Either way the row is bound again for its current position.
        BaseViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.revenue_bank_item_details, parent,
                    false);
            holder = new ViewHolder_Bank(convertView);
            convertView.setTag(holder);
        } else {
            holder = ((BaseViewHolder) convertView.getTag());
        }
        // There is only one section here, so -1 fills the section argument, and bind never reads
        // it.
        holder.bind(-1, position);
        return convertView;
    }

    class ViewHolder_Bank implements BaseViewHolder {

        @InjectView(R.id.bankNameTV)
        TextView mBankNameTV;

        @InjectView(R.id.bankLastNumber)
        TextView mBankLastNumber;

        @InjectView(R.id.authenticationLayout)
        View mBankItem;

        @InjectView(R.id.arrow_bankInfo)
        ImageView mArrowBankInfo;

        @InjectView(R.id.authenticationIV)
        ImageView mAuthenticationIV;

        @InjectView(R.id.defaultBankCardTV)
        TextView mDefaultBankCardTV;

        public ViewHolder_Bank(View view) {
            ButterKnife.inject(this, view);
        }

        @Override
        public void bind(int section, final int position) {
            try {
                if (!editable) {
                    mArrowBankInfo.setVisibility(View.INVISIBLE);
                }
                // Read fresh from items on every bind, so a recycled row always shows the card at
                // its current position.
                final RevenueBankItemListBean bean = items.get(position);
                mBankNameTV.setText(StringUtils.isBlank(bean.getBank()) ? "" : bean.getBank());
                // Names are compared exactly. No name, or one matching none of these, shows no logo
                // rather than the one the recycled row had.
                if (StringUtils.isBlank(bean.getBank())) {
                    mAuthenticationIV.setBackgroundResource(0);
                } else if (bean.getBank().equals("中国工商银行")) {
                    mAuthenticationIV.setBackgroundResource(R.drawable.bank_gongshang);
                } else if (bean.getBank().equals("中国农业银行")) {
                    mAuthenticationIV.setBackgroundResource(R.drawable.bank_nongye);
                } else if (bean.getBank().equals("中国银行")) {
                    mAuthenticationIV.setBackgroundResource(R.drawable.bank_china);
                } else if (bean.getBank().equals("中国建设银行")) {
                    mAuthenticationIV.setBackgroundResource(R.drawable.bank_jianshe);
                } else if (bean.getBank().equals("中国招商银行")) {
                    mAuthenticationIV.setBackgroundResource(R.drawable.bank_zhaoshang);
                } else if (bean.getBank().equals("平安银行")) {
                    mAuthenticationIV.setBackgroundResource(R.drawable.bank_pinan);
                } else if (bean.getBank().equals("交通银行")) {
                    mAuthenticationIV.setBackgroundResource(R.drawable.bank_jiaotong);
                } else if (bean.getBank().equals("中信银行")) {
                    mAuthenticationIV.setBackgroundResource(R.drawable.bank_zhongxing);
                } else if (bean.getBank().equals("兴业银行")) {
                    mAuthenticationIV.setBackgroundResource(R.drawable.bank_xinye);
                } else if (bean.getBank().equals("光大银行")) {
                    mAuthenticationIV.setBackgroundResource(R.drawable.bank_guangda);
                } else if (bean.getBank().equals("中国民生银行")) {
                    mAuthenticationIV.setBackgroundResource(R.drawable.bank_mingsheng);
                } else if (bean.getBank().equals("中国邮政储蓄银行")) {
                    mAuthenticationIV.setBackgroundResource(R.drawable.bank_youzheng);
                } else {
                    mAuthenticationIV.setBackgroundResource(0);
                }

                // Shows only the last four characters, e.g. "12345678" gives "5678". A blank
                // number shows none.
                if (!StringUtils.isBlank(bean.getCardNo())) {
                    String cardNo = bean.getCardNo();
                    // Takes the last four characters, counting back from the end of the string.
                    String lastFour = cardNo.substring(cardNo.length() - 4, cardNo.length());
                    mBankLastNumber.setText(lastFour);
                } else {
                    mBankLastNumber.setText("");
                }

                // Only the default card shows the mark. Others use GONE, so the mark takes no
                // space in the row.
                if (bean.isDefault()) {
                    mDefaultBankCardTV.setVisibility(View.VISIBLE);
                } else {
                    mDefaultBankCardTV.setVisibility(View.GONE);
                }
                // Read once here, so the tap handler checks the value the bean had when the row
                // was bound.
                final String isAuth = bean.getIsAuth();

                // The listener is replaced on every bind, so a tap always acts on the bean this
                // row last showed.
                mBankItem.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (editable) {
                            Intent intent = new Intent(context, RevenueAddBankActivity.class);
                            // The whole bean goes into the extra, so the edit screen gets the
                            // card's data without a new request.
                            intent.putExtra("revenueBankInfo", bean);
                            context.startActivity(intent);
                        } else {
                            // Only a card whose isAuth is exactly "1" can be chosen. It is posted
                            // with its bank, number and id, and any other value shows a toast.
                            if (!StringUtils.isBlank(isAuth) && isAuth.equals("1")) {
                                EventBus.getDefault().post(
                                        new ChooseRvenueBankEvent(bean.getBank(), bean.getCardNo(), bean.getId()));
                            } else {
                                ToastMaster.showShortToast(context, "该银行卡未审核通过，请重新选择");
                            }
                        }
                    }
                });


            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Shows a progress dialog and fetches on a new thread. The result is handled on the handler's
     * thread, which dismisses the dialog and then takes one of three paths. Status "1" with a list
     * replaces items and redraws. A blank-free server message is toasted. Anything else shows a
     * generic failure toast.
     */
    public void loadBanks() {
        final ProgressWait wait = ProgressWait.show(context);
        new Thread(new Runnable() {
            @Override
            public void run() {
                // A blocking network call, which is why it runs off the handler's thread.
                final RevenueBankListBean bean = ApiClient.getInstance().getBankList();
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // A screen destroyed meanwhile (left, or recreated on rotation) took the
                        // dialog's window with it.
                        if (((FragmentActivity) context).getSupportFragmentManager().isDestroyed()) return;
                        wait.dismiss();
                        if (bean != null && bean.getStatus().equals("1") && bean.getList()!= null) {
                            // Swaps the reference instead of copying, so the adapter now holds the
                            // response's own list.
                            items = bean.getList();
                            notifyDataSetChanged();
                        }else if(bean != null && !StringUtils.isBlank(bean.getMesage())){
                            ToastMaster.showShortToast(context, bean.getMesage());
                        } else {
                            ToastMaster.showShortToast(context, "请求失败");
                        }
                    }
                });
            }
        }).start();

    }
}
