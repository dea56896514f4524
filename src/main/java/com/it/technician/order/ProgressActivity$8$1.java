package com.it.technician.order;

import android.view.View;

import com.it.technician.R;
import com.it.technician.api.Constants;
import com.it.technician.bean.ProgressBean;
import com.it.technician.bean.ProgressItemBean;
import com.it.technician.utils.StringUtils;
import com.it.technician.utils.ToastMaster;

import java.util.Collections;
import java.util.List;

/**
 * Main-thread handler for the progress list result.
 */
class ProgressActivity$8$1 implements Runnable {

    final ProgressActivity$8 loadTask;
    final ProgressBean progressResult;

    ProgressActivity$8$1(final ProgressActivity$8 loadTask, final ProgressBean progressResult) {
        this.loadTask = loadTask;
        this.progressResult = progressResult;
    }

    @Override
    public void run() {
        // Always dismisses the wait dialog opened before the detail load, on success and on
        // failure.
        loadTask.activity.progressWait.dismiss();
        // Status "1" means success. Anything else, or a null result, shows the failure toast.
        if (progressResult != null && progressResult.getStatus().equals("1")) {
            loadTask.activity.mListView.setVisibility(View.VISIBLE);
            List<ProgressItemBean> item = progressResult.getTraceList();
            if (item != null && item.size() > 0) {
                Collections.sort(item, new ProgressActivity$8$1$1(this));
                // After sorting, item 0 is the newest. Its nowTotal prefills the price field, with
                // the cursor at the end.
                String nowTotal = item.get(0).getNowTotal();
                if (!StringUtils.isBlank(nowTotal)) {
                    loadTask.activity.totalPriceEdit.setText(nowTotal);
                    loadTask.activity.totalPriceEdit.setSelection(loadTask.activity.totalPriceEdit.length());
                }
                final String traceType = item.get(0).getTraceType();
                // A newest END trace means the order is already complete, so the area for
                // adding steps is hidden.
                if (!StringUtils.isBlank(traceType) && traceType.equals(Constants.TraceType.END.toString())) {
                    loadTask.activity.progressLayout.setVisibility(View.GONE);
                }
                // A null or empty list leaves the adapter unchanged.
                loadTask.activity.adapter.setItems(item);
            }
        } else {
            ToastMaster.showLongToast(loadTask.activity, loadTask.activity.getResources().getString(R.string.getOrderDetailFailed));
        }
    }
}
