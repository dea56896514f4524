/*
 * Drives the screen for editing an order's quotation options: a pinned-header list backed by
 * EditOptionAdapter, a right drawer that shows either a goods list or a maintenance project list,
 * a sliding fix-project panel, and an inline input overlay. Public methods such as showGoods,
 * showMtProjects, showFixProjects and showInput open these panels, and choices made in them are
 * written back into the option adapter. showInput records a row position and field type that
 * ensure later reads. Sending reads the quotation id, plan JSON and total from the adapter, asks
 * for a discounted price in a dialog, then submits it on a background thread.
 */
package com.it.technician.order;

import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.text.InputFilter;
import android.text.InputType;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.it.car.widgets.CustomDialog;
import com.it.technician.R;
import com.it.technician.api.ApiClient;
import com.it.technician.base.BaseTitleActivity;
import com.it.technician.bean.FixSecondItemBean;
import com.it.technician.bean.ProjectItemBean;
import com.it.technician.bean.QuotationBean;
import com.it.technician.event.SendPlanSuccessEvent;
import com.it.technician.order.adapter.EditOptionAdapter;
import com.it.technician.order.adapter.FixProjectListAdapter;
import com.it.technician.order.adapter.GoodsListAdapter;
import com.it.technician.order.adapter.MtProjectListAdapter;
import com.it.technician.utils.AppUtils;
import com.it.technician.utils.DensityUtil;
import com.it.technician.utils.ShowHideHelper;
import com.it.technician.utils.ShowHideHelperW;
import com.it.technician.utils.SoftKeyboardUtil;
import com.it.technician.utils.StringUtils;
import com.it.technician.utils.ToastMaster;
import com.it.technician.utils.Utils;
import com.it.technician.views.RightSlideView;
import com.plistview.PinnedHeaderListView;
import com.walnutlabs.android.ProgressWait;

import de.greenrobot.event.EventBus;

import java.util.List;
import java.util.Set;

public class EditOptionActivity extends BaseTitleActivity {

    @InjectView(R.id.contentLayout)View mContentLayout;
    @InjectView(R.id.listView) PinnedHeaderListView mListView;
    @InjectView(R.id.drawerLayout) DrawerLayout mDrawerLayout;
    @InjectView(R.id.rightLayout) FrameLayout mRightLayout;
    @InjectView(R.id.goodsInputET) EditText mGoodsInputET;
    @InjectView(R.id.goodsEnsureBtn) View mGoodsEnsureBtn;
    @InjectView(R.id.goodsListView) ListView mGoodsListView;
    @InjectView(R.id.mtProjectListView) ListView mMtProjectListView;
    @InjectView(R.id.fixRightView) RightSlideView mFixRightView;
    @InjectView(R.id.fixRightLinearLayout) View mFixRightLinearLayout;
    @InjectView(R.id.fixProjectNameTV) TextView mFixProjectNameTV;
    @InjectView(R.id.fixProjectListView) ListView mFixProjectListView;

    @InjectView(R.id.clickLayout) View mClickLayout;
    @InjectView(R.id.inputLayout) View mInputLayout;
    @InjectView(R.id.inputET) EditText mInputET;
    @InjectView(R.id.ensureBtn) View mEnsureBtn;

    EditOptionAdapter optionAdapter;
    GoodsListAdapter goodsAdapter;
    private MtProjectListAdapter mtProjectAdapter;
    private FixProjectListAdapter fixProjectAdapter;
    private ShowHideHelper fixHelper;
    private ShowHideHelperW fixRightHelper;

    /**
     * Read from the intent in loadOrder; ensure and sendPlanBtn use it to choose service-type
     * behaviour.
     */
    private String orderType;
    /**
     * inputPosition and inputType are set by showInput and read by ensure, so confirmed text goes
     * back to the row and field that opened the input.
     */
    private int inputPosition;
    private int inputType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.order_edit_option);
        ButterKnife.inject(this);

        setTitleText(getResources().getString(R.string.addOption));
        // Must follow ButterKnife.inject, because loadOrder and initViews use the injected views.
        loadOrder();
    }

    public void loadOrder() {
        String orderId = getIntent().getStringExtra("orderId");
        this.orderType = getIntent().getStringExtra("orderType");
        QuotationBean quotationBean = (QuotationBean) getIntent().getSerializableExtra("quotationInfo");

        optionAdapter = new EditOptionAdapter(this, mListView);
        mListView.setPinHeaders(false);
        mListView.setAdapter(optionAdapter);
        optionAdapter.loadData(orderId, orderType, quotationBean);
        initViews();
        // Created only after initViews; showFixProjects, onFixProjectPicked and onKeyDown all
        // depend on it being set.
        fixRightHelper = new ShowHideHelperW(mFixRightView);

    }

    private void initViews() {
        // Both panels span the screen width minus 80dp. For example, if dip2px returns 240 on a
        // 1080-pixel-wide screen, each panel is 840 pixels wide.
        mRightLayout.getLayoutParams().width = getResources().getDisplayMetrics().widthPixels - DensityUtil.dip2px(this, 80.0F);
        mFixRightLinearLayout.getLayoutParams().width = getResources().getDisplayMetrics().widthPixels - DensityUtil.dip2px(this, 80.0F);

        goodsAdapter = new GoodsListAdapter(this);
        mGoodsListView.setAdapter(goodsAdapter);
        goodsAdapter.setSelectListener(new GoodsListAdapter.SelectGoodListener() {
            @Override
            public void onGoodSelected(int position, String goodId, String goodName) {
                // The drawer is closed before the option row is updated with the chosen good's id
                // and name.
                mDrawerLayout.closeDrawer(mRightLayout);
                optionAdapter.updateGoods(position, goodId, goodName);
            }
        });
        mGoodsEnsureBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String goodName = mGoodsInputET.getText().toString();
                // Blank input is ignored, so the drawer stays open and the keyboard stays up.
                if (!StringUtils.isBlank(goodName)) {
                    // A visible goods list means showGoods opened the drawer, so the typed name
                    // replaces the good at the selected row with an empty id. Otherwise the drawer
                    // is in project mode and the name becomes a new custom option with item id
                    // "0".
                    if (mGoodsListView.getVisibility() == View.VISIBLE) {
                        optionAdapter.updateGoods(goodsAdapter.getPosition(), "", goodName);
                    } else {
                        ProjectItemBean item = new ProjectItemBean();
                        item.setItemId("0");
                        item.setItemName(goodName);
                        optionAdapter.addOption(item);
                    }
                    mGoodsInputET.setText("");
                    mDrawerLayout.closeDrawer(mRightLayout);
                    SoftKeyboardUtil.hideSoftKeyboard(mGoodsInputET, EditOptionActivity.this);
                }
            }
        });

        mtProjectAdapter = new MtProjectListAdapter(this);
        mMtProjectListView.setAdapter(mtProjectAdapter);
        // Checking and unchecking a project add it to or remove it from the option list, keeping
        // both lists in step.
        mtProjectAdapter.setCheckListener(new MtProjectListAdapter.CheckListener() {
            @Override
            public void onItemChecked(ProjectItemBean item) {
                optionAdapter.addOption(item);
            }

            @Override
            public void onItemUnchecked(ProjectItemBean item) {
                optionAdapter.removeOption(item);
            }
        });

        fixProjectAdapter = new FixProjectListAdapter(this);
        mFixProjectListView.setAdapter(fixProjectAdapter);
        fixProjectAdapter.setItemClickListener(new FixProjectListAdapter.ClickItemListener() {
            @Override
            public void onItemClick(FixSecondItemBean item) {
                onFixProjectPicked(item);
            }
        });

    }

    public void showGoods(String key, int verId) {
        // Exactly one of the two drawer lists is visible; the goods ensure button uses that
        // visibility to decide between replacing a good and adding an option.
        mGoodsListView.setVisibility(View.VISIBLE);
        mMtProjectListView.setVisibility(View.GONE);
        mDrawerLayout.openDrawer(mRightLayout);
        goodsAdapter.loadGoods(key, verId);
    }

    public void setMtProjects(List<ProjectItemBean> list) {
        mtProjectAdapter.setCachedItems(list);
    }

    public void showMtProjects(Set<String> selectedIds, String key) {
        mGoodsListView.setVisibility(View.GONE);
        mMtProjectListView.setVisibility(View.VISIBLE);
        mDrawerLayout.openDrawer(mRightLayout);
        mtProjectAdapter.loadProjects(selectedIds, key);
    }

    /**
     * Holds the row whose fix projects were last shown; -1 means none yet, so the first call never
     * matches.
     */
    int selectedFixPosition = -1;

    /**
     * If the panel is closed, it opens and loads. If it is open and the same position comes in, it
     * closes without reloading. If it is open and a different position comes in, it stays open and
     * its contents are replaced.
     */
    public void showFixProjects(String fixName, List<FixSecondItemBean> projects, int positon) {
        boolean set = true;
        // Tapping the same position again while the panel is open closes it
        if(!fixRightHelper.isVisible()) {
            fixRightHelper.toggle();
        } else {
            if(selectedFixPosition == positon) {
                set = false;
                fixRightHelper.toggle();
            }
        }
        selectedFixPosition = positon;

        if(set) {
            mFixProjectNameTV.setText(fixName);
            fixProjectAdapter.setItems(projects);
        }
    }

    public void onFixProjectPicked(FixSecondItemBean item) {
        // The panel closes on every pick, so choosing one item always returns to the option list.
        fixRightHelper.toggle();
        optionAdapter.addFixOption(item);
    }

    public void showInput(String text, int position, int type, String defText) {
        this.inputPosition = position;
        this.inputType = type;
        mInputLayout.setVisibility(View.VISIBLE);
        showClickLayer();
        // Null becomes empty so that setSelection(text.length()) below always has a valid length.
        if (text == null) text = "";
        // Types 1, 2, 5 and 6 are numeric and capped at 9 characters. Every other type is plain
        // text without a length cap.
        if (type == 1 || type == 2 || type == 5 || type == 6) {
            mInputET.setInputType(InputType.TYPE_CLASS_NUMBER);
            InputFilter[] filters = {new InputFilter.LengthFilter(9)};
            mInputET.setFilters(filters);
        } else {
            mInputET.setInputType(InputType.TYPE_CLASS_TEXT);
            // The filters are reset to an empty array so that a 9-character cap from an earlier
            // numeric call does not carry over to text types.
            mInputET.setFilters(new InputFilter[0]);
        }
        // The hint is set only when there is no text; otherwise the hint from the previous call
        // stays.
        if (StringUtils.isBlank(text)) {
            mInputET.setHint(defText);
        }
        mInputET.setText(text);
        // Places the cursor at the end of the prefilled text.
        mInputET.setSelection(text.length());
        mInputET.setFocusable(true);
        mInputET.setFocusableInTouchMode(true);
        mInputET.requestFocus();
        SoftKeyboardUtil.showSoftKeyboard(mInputET, this);
    }

    public void hideInput() {
        SoftKeyboardUtil.hideSoftKeyboard(mInputET, this);
        mInputLayout.setVisibility(View.GONE);
        hideClickLayer();
    }

    @OnClick(R.id.ensureBtn)
    public void ensure() {
        // Hiding the overlay does not clear the field, so reading the text afterwards still gets
        // what the user typed.
        hideInput();
        String text = mInputET.getText().toString();
        // For the primary service type every field goes through updateItemField. For other types,
        // type 3 is routed to applyFixText instead.
        if(AppUtils.getInstance().isPrimaryServiceType(orderType)) {
            optionAdapter.updateItemField(inputPosition, inputType, text);
        } else {
            if(inputType == 3) {
                optionAdapter.applyFixText(text);
            } else {
                optionAdapter.updateItemField(inputPosition, inputType, text);
            }
        }
    }

    @OnClick(R.id.clickLayout)
    public void clickLayout() {
        hideInput();
    }

    public void showClickLayer() {
        mClickLayout.setVisibility(View.VISIBLE);
    }

    public void hideClickLayer() {
        mClickLayout.setVisibility(View.GONE);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean handled = false;
        // Only the first back press is handled, because a held key repeats with repeatCount above
        // 0. Back closes the drawer first, then the fix panel, and finishes the activity only when
        // neither is open.
        if (event.getAction() == KeyEvent.ACTION_DOWN
                && event.getKeyCode() == KeyEvent.KEYCODE_BACK
                && event.getRepeatCount() == 0) {
            handled = true;
            if(mDrawerLayout.isDrawerOpen(Gravity.END)) {
                mDrawerLayout.closeDrawer(mRightLayout);
            } else if(fixRightHelper.isVisible()) {
                fixRightHelper.toggle();
            } else {
                finish();
            }
        } else {
            // Every other key falls through to the default handling.
            handled = super.onKeyDown(keyCode, event);
        }
        return handled;
    }

    /**
     * Only stores the quotation id in the adapter; sendPlanBtn reads it back through getQuotId.
     */
    public void addOption(String quotationId) {
        optionAdapter.setQuotId(quotationId);
    }

    public void showContent() {
        mContentLayout.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.sendPlanBtn)
    public void sendPlanBtn() {
        // The values are captured before the dialog opens, so later edits to the list do not
        // change what this dialog sends.
        final String quotId = optionAdapter.getQuotId();
        final String json = optionAdapter.buildPlanJson();
        final String totalPrice = optionAdapter.getTotalPrice();

        // A blank JSON means there are no items, so a toast asks the user to add items for the
        // order's service type. "-1" means the plan was already sent, and another toast says so.
        if(StringUtils.isBlank(json)) {
            ToastMaster.showShortToast(this, "请添加" + AppUtils.getInstance().getServiceTypeName(orderType) + "项目");
        } else if(json.equals("-1")) {
            ToastMaster.showShortToast(this, "该方案已发送");
        } else {
            // The dialog shows the market total and a numeric field limited to 9 characters (input
            // type 2 is TYPE_CLASS_NUMBER), and its title and message use gravity 3 (LEFT). Button
            // 0 cancels and button 1 confirms.
            new CustomDialog(this)
                    .init("市场价：￥" + totalPrice, "请在下面输入优惠后总价", new CustomDialog.ButtonClickListener() {
                @Override
                public void onButtonClick(CustomDialog dialog, int buttonIndex) {
                    switch (buttonIndex){
                        case 0:
                            dialog.dismiss();
                            break;
                        case 1:
                            String favPrice = dialog.getEditText().getText().toString();
                            if(StringUtils.isBlank(favPrice)) {
                                ToastMaster.showShortToast(EditOptionActivity.this, "请输入优惠价!");
                            } else {
                                // For example, with a total of "350" an entry of 300 is sent and
                                // closes the dialog, while 400 shows an error toast and keeps the
                                // dialog open for correction.
                                double fav = Double.parseDouble(favPrice);
                                double total = Double.parseDouble(totalPrice);
                                if(fav > total) {
                                    ToastMaster.showShortToast(EditOptionActivity.this, "优惠价不能大于市场总价!");
                                } else {
                                    // favPrice is sent as the string the user typed, not as the
                                    // parsed double.
                                    sendPlan(quotId, json, favPrice);
                                    dialog.dismiss();
                                }
                            }

                            break;
                    }
                }
            }, getResources().getString(R.string.cancel), getResources().getString(R.string.ensure))
                    .setTitleGravity(3).setMessageGravity(3).setTextColor(getResources().getColor(R.color.grayText))
                    .showEditText().setInputType(2).setMaxLength(9).setTouchOutsideCancelable(true).show();
        }
    }

    public void sendPlan(final String quotId, final String json, final String favPrice) {
        // The progress indicator appears on the UI thread; the API call runs on a new thread, and
        // mHandler.post brings the result back so the UI can be updated.
        final ProgressWait pw = ProgressWait.show(this);
        new Thread(new Runnable() {
            @Override
            public void run() {
                final String rs = ApiClient.getInstance().submitWorkTimes(quotId, json, favPrice);
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        pw.dismiss();
                        // "1" means success: a toast is shown, SendPlanSuccessEvent is posted on
                        // the default EventBus, and the activity finishes. Any other non-blank
                        // result is shown as the error message, and a blank result shows the
                        // generic failure text.
                        if("1".equals(rs)) {
                            ToastMaster.showShortToast(EditOptionActivity.this, getResources().getString(R.string.sendSuccess));
                            EventBus.getDefault().post(new SendPlanSuccessEvent());
                            finish();
                        } else {
                            if (!StringUtils.isBlank(rs)) {
                                ToastMaster.showShortToast(EditOptionActivity.this, rs);
                            } else {
                                ToastMaster.showShortToast(EditOptionActivity.this, getResources().getString(R.string.sendFailed));
                            }
                        }
                    }
                });
            }
        }).start();

    }

}
