/*
 * Draws a five-step order progress bar made of points joined by four lines, with a label per step.
 * After inflation the views are bound, and initViews sets the container margins and gathers
 * points, lines and labels into arrays indexed from 0. setCurrentStatus maps a status string to
 * one of those indices, and setSelectPoint recolours everything relative to it. setCurrentStatus
 * and setSelectPoint must be called after onFinishInflate, since the arrays are null until then.
 */
package com.it.technician.order.views;

import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.it.technician.R;
import com.it.technician.api.Constants;
import com.it.technician.utils.DensityUtil;

public class OrderStatusLayout extends RelativeLayout {

    @InjectView(R.id.linePointLayout)
    View mLinePointLayout;
    @InjectView(R.id.point1)
    View mPoint1;
    @InjectView(R.id.point2)
    View mPoint2;
    @InjectView(R.id.point3)
    View mPoint3;
    @InjectView(R.id.point4)
    View mPoint4;
    @InjectView(R.id.point5)
    View mPoint5;
    @InjectView(R.id.line1)
    View mLine1;
    @InjectView(R.id.line2)
    View mLine2;
    @InjectView(R.id.line3)
    View mLine3;
    @InjectView(R.id.line4)
    View mLine4;
    @InjectView(R.id.statusTV1)
    TextView mStatusTV1;
    @InjectView(R.id.statusTV2)
    TextView mStatusTV2;
    @InjectView(R.id.statusTV3)
    TextView mStatusTV3;
    @InjectView(R.id.statusTV4)
    TextView mStatusTV4;
    @InjectView(R.id.statusTV5)
    TextView mStatusTV5;
    private Context context;
    private View[] pointViews;
    private View[] lineViews;
    private TextView[] statusViews;

    public static final String FROM_NEW_DEMAND = "fromNewDemand";
    public static final String FROM_WAIT_ENSURE = "fromWaitEnsure";

    public OrderStatusLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }


    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        ButterKnife.inject(this);
        initViews();
    }

    /**
     * 初始化控件
     */
    public void initViews() {
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mLinePointLayout.getLayoutParams();
        DisplayMetrics dm = getResources().getDisplayMetrics();
        int screenWidth = dm.widthPixels;
        float temp = screenWidth / 5f;
        // Splits the screen into five columns and uses half a column minus half of 17dp as the
        // side margin; e.g. 1080px wide gives a 216px column, and if 17dp is 51px the margin is
        // (int)(108 - 25.5) = 82.
        int dimen = (int) (temp / 2f - DensityUtil.dip2px(context, 17) / 2f);
        params.setMargins(dimen, 0, dimen, 0);
        pointViews = new View[]{mPoint1, mPoint2, mPoint3, mPoint4, mPoint5};
        lineViews = new View[]{mLine1, mLine2, mLine3, mLine4};
        statusViews = new TextView[]{mStatusTV1, mStatusTV2, mStatusTV3, mStatusTV4, mStatusTV5};
    }

    /**
     * 根据字符串设置当前状态
     */
    public void setCurrentStatus(String status) {
        // equals is called on the constants, so a null or unknown status matches no branch and
        // leaves the colouring unchanged. WAIT_OFFER and SELECTED_OFFER share step 1, BALANCE and
        // PAY step 3, GRADE and END step 4.
        if (FROM_NEW_DEMAND.equals(status)) {//从新需求界面过来的
            setSelectPoint(0);
        } else if (FROM_WAIT_ENSURE.equals(status)) {//从待确认界面过来的,默认报价中
            setSelectPoint(1);
        } else if (Constants.OrderState.WAIT_OFFER.toString().equals(status) ||
                Constants.OrderState.SELECTED_OFFER.toString().equals(status)) {//报价中
            setSelectPoint(1);
        } else if (Constants.OrderState.FIXING.toString().equals(status) ) {//进行中
            setSelectPoint(2);
        } else if (Constants.OrderState.BALANCE.toString().equals(status) ||
                Constants.OrderState.PAY.toString().equals(status)) {//尾款中
            setSelectPoint(3);
        } else if (Constants.OrderState.GRADE.toString().equals(status) ||//评价中
                Constants.OrderState.END.toString().equals(status)) {
            setSelectPoint(4);
        }
    }

    /**
     * 根据index修改状态
     */
    public void setSelectPoint(int index) {
        //处理圆点
        for (int i = 0; i < pointViews.length; i++) {
            // With index 2, points 0 and 1 get the red drawable, point 2 the current one, and
            // points 3 and 4 gray; an index above 4 makes every point red.
            if (i < index) {//红色
                pointViews[i].setBackgroundResource(R.drawable.ic_status_red);
            } else if (i == index) {
                pointViews[i].setBackgroundResource(R.drawable.ic_status_now);
            } else {//灰色
                pointViews[i].setBackgroundResource(R.drawable.ic_status_gray);
            }
        }

        for (int i = 0; i < lineViews.length; i++) {
            if (i < index) {//红色
                lineViews[i].setBackgroundColor(getResources().getColor(R.color.redBadge));
            } else {//灰色
                lineViews[i].setBackgroundColor(getResources().getColor(R.color.grayLine2));
            }
        }

        for (int i = 0; i < statusViews.length; i++) {
            // Only the current step's label is red; passed and later labels are all black.
            if (i == index) {//红色
                statusViews[i].setTextColor(getResources().getColor(R.color.redBadge));
            } else {//黑色
                statusViews[i].setTextColor(getResources().getColor(R.color.blackText));
            }
        }
    }

    /**
     * 根据类型修改状态
     */
    public void setOrderType(String status) {
        // status must be non-null since equals is called on it; any value other than "0" or "1"
        // shows onService.
        if (status.equals("0")) {
            mStatusTV3.setText(getResources().getString(R.string.onMaintenance));
        } else if (status.equals("1")) {
            mStatusTV3.setText(getResources().getString(R.string.onFix));
        } else {
            mStatusTV3.setText(getResources().getString(R.string.onService));
        }
    }
}
