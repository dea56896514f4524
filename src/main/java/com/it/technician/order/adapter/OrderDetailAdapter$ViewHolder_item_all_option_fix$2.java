/*
 * Click handler for the add button of a repair row. It takes the name typed into mFixTV and, when
 * the name is not blank, clears both the text field and the stored fixText of the item at
 * groupPosition and itemPosition. It then asks the adapter to add that name as an option under the
 * item's id.
 */
package com.it.technician.order.adapter;

import android.view.View;

import com.it.technician.bean.OrderDetailBean;
import com.it.technician.bean.OrderDetailItemBean;
import com.it.technician.utils.StringUtils;
import com.it.technician.utils.ToastMaster;

// 添加维修项目
class OrderDetailAdapter$ViewHolder_item_all_option_fix$2 implements View.OnClickListener {
    final OrderDetailAdapter.ViewHolder_item_all_option_fix viewHolder;
    final int groupPosition;
    final int itemPosition;

    OrderDetailAdapter$ViewHolder_item_all_option_fix$2(OrderDetailAdapter.ViewHolder_item_all_option_fix viewHolder, int groupPosition, int itemPosition) {
        this.viewHolder = viewHolder;
        this.groupPosition = groupPosition;
        this.itemPosition = itemPosition;
    }

    @Override
    public void onClick(View v) {
        // The text is read once, before anything is cleared, so addOption still gets the typed
        // name after the field is emptied.
        String fixText = this.viewHolder.mFixTV.getText().toString();
        if (StringUtils.isBlank(fixText)) {
            ToastMaster.showShortToast(this.viewHolder.adapter.context, "请输入维修项目的名称");
            return;
        }
        this.viewHolder.mFixTV.setText("");
        ((OrderDetailItemBean) ((OrderDetailBean) this.viewHolder.adapter.sections.get(this.groupPosition)).getItemList().get(this.itemPosition)).setFixText("");
        this.viewHolder.adapter.addOption(((OrderDetailItemBean) ((OrderDetailBean) this.viewHolder.adapter.sections.get(this.groupPosition)).getItemList().get(this.itemPosition)).getItemId(), fixText);
    }
}
