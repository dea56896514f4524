/*
 * Worker-thread loader for the order detail screen. It fetches the order and fills the adapter
 * caches (fix or project list, progress trace, comment) that OrderDetailUpdateTask later reads on
 * the handler to build sections. A cancelled order short-circuits to CanceledToastTask. Every
 * other path, a null order included, ends by posting OrderDetailUpdateTask, which dismisses the
 * spinner.
 */
package com.it.technician.order.adapter;

import com.it.technician.api.ApiClient;
import com.it.technician.api.Constants;
import com.it.technician.bean.EditOrderItemBean;
import com.it.technician.bean.ProgressBean;
import com.it.technician.utils.StringUtils;
import com.walnutlabs.android.ProgressWait;

class LoadOrderTask implements Runnable {
    final String orderId;
    final ProgressWait wait;
    final OrderDetailAdapter adapter;

    LoadOrderTask(OrderDetailAdapter adapter, String orderId, ProgressWait wait) {
        this.adapter = adapter;
        this.orderId = orderId;
        this.wait = wait;
    }

    @Override
    public void run() {
        EditOrderItemBean bean = ApiClient.getInstance().getOrderDetail(orderId);
        if (bean != null) {
            try {
                // Returning here skips the final post, so CanceledToastTask is the only one that
                // dismisses the spinner in this case.
                if (bean.getState().equals(Constants.OrderState.CANCELED.toString())) {//客户取消订单
                    adapter.handler.post(new CanceledToastTask(this));
                    return;
                }

                adapter.orderType = bean.getOrderType();
                String fromPage = adapter.activity.getFromWhich();
                if (!StringUtils.isBlank(fromPage) && fromPage.equals("fromWaitEnsure")) {//待确认直接进入订单详情
                    if (adapter.orderType.equals("1")) {//维修项目
                        // A list is fetched only when the cached one is null or empty, so a
                        // previously loaded non-empty list is reused.
                        if (adapter.fixList == null || adapter.fixList.getList() == null || adapter.fixList.getList().size() == 0) {
                            adapter.fixList = ApiClient.getInstance().getFixList();
                        }
                    } else {
                        if (adapter.projectList == null || adapter.projectList.getList() == null || adapter.projectList.getList().size() == 0) {
                            // Order type 0, 2 and 3 each load a different project catalogue; any
                            // other non-"1" type leaves projectList as it was.
                            if (adapter.orderType.equals("0")) {
                                adapter.projectList = ApiClient.getInstance().getProjectList();
                            } else if (adapter.orderType.equals("2")) {
                                adapter.projectList = ApiClient.getInstance().getFacialProjects();
                            } else if (adapter.orderType.equals("3")) {
                                adapter.projectList = ApiClient.getInstance().getRefitProjects();
                            }
                        }
                    }
                }

                // State is compared numerically. Below FIXING the progress list keeps its previous
                // contents. When getProgress returns null, the cleared list stays empty and no
                // progress section is built.
                if (Integer.parseInt(bean.getState()) >= Constants.OrderState.FIXING.code) {
                    adapter.progressItems.clear();
                    ProgressBean progressBean = ApiClient.getInstance().getProgress(orderId);
                    if (progressBean != null) {
                        adapter.progressItems = progressBean.getTraceList();
                    }
                }
                // Nulling first means that if getComment throws, no earlier comment survives into
                // the END screen.
                if (bean.getState().equals(Constants.OrderState.END.toString())) {
                    adapter.comment = null;
                    adapter.comment = ApiClient.getInstance().getComment(orderId);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Posting even when bean is null lets the update task dismiss the spinner and show the
        // request-failed toast.
        adapter.handler.post(new OrderDetailUpdateTask(this, bean));
    }
}
