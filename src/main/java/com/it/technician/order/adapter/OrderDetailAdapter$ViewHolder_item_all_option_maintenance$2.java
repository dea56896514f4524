/*
 * Click handler for a maintenance checkbox. It flips the checked flag on the project bean of the
 * item at groupPosition and itemPosition, then keeps the adapter's selection in step by adding or
 * removing projectItem.
 */
package com.it.technician.order.adapter;

import android.view.View;

import com.it.technician.bean.OrderDetailBean;
import com.it.technician.bean.OrderDetailItemBean;
import com.it.technician.bean.ProjectItemBean;

// 切换保养项目的选中状态
class OrderDetailAdapter$ViewHolder_item_all_option_maintenance$2 implements View.OnClickListener {
    final OrderDetailAdapter.ViewHolder_item_all_option_maintenance viewHolder;
    /**
     * Checked state captured when the row was bound; the handler inverts this value rather than
     * reading the checkbox.
     */
    final boolean checked;
    final int groupPosition;
    final int itemPosition;
    final ProjectItemBean projectItem;

    OrderDetailAdapter$ViewHolder_item_all_option_maintenance$2(OrderDetailAdapter.ViewHolder_item_all_option_maintenance viewHolder, int groupPosition, int itemPosition, boolean checked, ProjectItemBean projectItem) {
        this.viewHolder = viewHolder;
        this.groupPosition = groupPosition;
        this.itemPosition = itemPosition;
        this.checked = checked;
        this.projectItem = projectItem;
    }

    @Override
    public void onClick(View v) {
        ((OrderDetailItemBean) ((OrderDetailBean) this.viewHolder.adapter.sections.get(this.groupPosition)).getItemList().get(this.itemPosition)).getProjectItemBean().setChecked(!this.checked);
        // Example: bound with checked false, a click stores true and adds projectItem; bound with
        // true, it stores false and removes it.
        if (!this.checked) {
            this.viewHolder.adapter.addProjectItem(this.projectItem);
        } else {
            this.viewHolder.adapter.removeProjectItem(this.projectItem);
        }
    }
}
