/*
 * Binds the views of the EnterpriseAuthInfoActivity layout to that activity's fields and sends
 * taps on chosen rows to its handler methods. inject first fills the base title views through
 * BaseTitleActivity$$ViewInjector. It then looks up each id in source through the Finder, casts
 * the view to the field's type and stores it on target. reset clears the same fields in the same
 * order. inject must run after the layout is set, because every lookup is required and a missing
 * id makes it fail partway through.
 */
package com.it.technician.authentication;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.it.car.widgets.JDatePickerView;
import com.it.technician.R;
import com.it.technician.base.BaseTitleActivity$$ViewInjector;

public class EnterpriseAuthInfoActivity$$ViewInjector {
  /**
   * Each findRequiredView call takes the view id and a description string that names the field or
   * method. That string is used only in the error raised when the id is missing. The casts are
   * checked only at run time, so a layout element of another widget type fails here with
   * ClassCastException rather than later.
   */
  public static void inject(ButterKnife.Finder finder, final com.it.technician.authentication.EnterpriseAuthInfoActivity target, Object source) {
    // The base bindings go first so the title views are set before this class's fields. reset
    // follows the same order.
    BaseTitleActivity$$ViewInjector.inject(finder, target, source);

    target.mEnterpriseHeadIV = (ImageView) finder.findRequiredView(source, R.id.enterpriseHeadIV, "field 'mEnterpriseHeadIV'");
    target.mEnterpriseTypeLogoIV = (ImageView) finder.findRequiredView(source, R.id.enterpriseTypeLogoIV, "field 'mEnterpriseTypeLogoIV'");
    target.mEnterpriseNameTV = (TextView) finder.findRequiredView(source, R.id.enterpriseNameTV, "field 'mEnterpriseNameTV'");
    target.mEnterpriseNumTV = (TextView) finder.findRequiredView(source, R.id.enterpriseNumTV, "field 'mEnterpriseNumTV'");
    // One local variable is reused for every view that gets a click handler, whether or not it
    // also gets a field.
    View view;
    view = finder.findRequiredView(source, R.id.enFinanceLayout, "field 'mEnFinanceLayout' and method 'enFinanceLayout'");
    target.mEnFinanceLayout = view;
    // DebouncingOnClickListener ignores a tap that comes too soon after the previous one.
    // Otherwise doClick passes the tapped view on to the activity's handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.enFinanceLayout(view);
      }
    });
    target.mTechCountTV = (TextView) finder.findRequiredView(source, R.id.techCountTV, "field 'mTechCountTV'");
    // This listener forwards to an empty techListLayout1 handler. loadTechList later calls
    // setOnClickListener on the same view, which replaces this listener with one that opens the
    // technician list.
    view = finder.findRequiredView(source, R.id.techListLayout1, "field 'mTechListLayout1' and method 'techListLayout1'");
    target.mTechListLayout1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.techListLayout1(view);
      }
    });
    target.mTechListLayout2 = (LinearLayout) finder.findRequiredView(source, R.id.techListLayout2, "field 'mTechListLayout2'");
    target.mChoosePicLayout = (LinearLayout) finder.findRequiredView(source, R.id.choosePicLayout, "field 'mChoosePicLayout'");
    target.mChoosePicChildLayout = (LinearLayout) finder.findRequiredView(source, R.id.choosePicChildLayout, "field 'mChoosePicChildLayout'");
    view = finder.findRequiredView(source, R.id.introduceLayout, "field 'mIntroduceLayout' and method 'introduceLayout'");
    target.mIntroduceLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.introduceLayout(view);
      }
    });
    target.mIntroduceTV = (TextView) finder.findRequiredView(source, R.id.introduceTV, "field 'mIntroduceTV'");
    target.mJDatePickerLayout = (LinearLayout) finder.findRequiredView(source, R.id.datePickerLayout, "field 'mJDatePickerLayout'");
    target.mJDatePicker = (JDatePickerView) finder.findRequiredView(source, R.id.datePicker, "field 'mJDatePicker'");
    target.mDateTV = (TextView) finder.findRequiredView(source, R.id.dateTV, "field 'mDateTV'");
    target.mAreaMeasureTV = (TextView) finder.findRequiredView(source, R.id.areaMeasureTV, "field 'mAreaMeasureTV'");
    target.mWorkSpaceCountTV = (TextView) finder.findRequiredView(source, R.id.workSpaceCountTV, "field 'mWorkSpaceCountTV'");
    // This view is kept as a plain View and gets no handler here. loadChainList sets its click
    // listener once the chain list arrives.
    target.mMakeLinkLayout = finder.findRequiredView(source, R.id.makeLinkLayout, "field 'mMakeLinkLayout'");
    target.mMyLinkLayout = (LinearLayout) finder.findRequiredView(source, R.id.myLinkLayout, "field 'mMyLinkLayout'");
    target.mChooseBrandLayout = (LinearLayout) finder.findRequiredView(source, R.id.chooseBrandLayout, "field 'mChooseBrandLayout'");
    target.mChooseBusinessLayout = (LinearLayout) finder.findRequiredView(source, R.id.chooseBusinessLayout, "field 'mChooseBusinessLayout'");
    target.mChooseBusinessTV = (TextView) finder.findRequiredView(source, R.id.chooseBusinessTV, "field 'mChooseBusinessTV'");
    // The arrow_ views get no handlers. hideArrows makes them invisible when the enterprise is not
    // the user's own.
    target.arrow_head = finder.findRequiredView(source, R.id.arrow_head, "field 'arrow_head'");
    target.arrow_shopPic = finder.findRequiredView(source, R.id.arrow_shopPic, "field 'arrow_shopPic'");
    target.arrow_introduce = finder.findRequiredView(source, R.id.arrow_introduce, "field 'arrow_introduce'");
    target.arrow_date = finder.findRequiredView(source, R.id.arrow_date, "field 'arrow_date'");
    target.arrow_areaMeasure = finder.findRequiredView(source, R.id.arrow_areaMeasure, "field 'arrow_areaMeasure'");
    target.arrow_workSpaceCount = finder.findRequiredView(source, R.id.arrow_workSpaceCount, "field 'arrow_workSpaceCount'");
    target.arrow_makeLink = finder.findRequiredView(source, R.id.arrow_makeLink, "field 'arrow_makeLink'");
    target.arrow_mainBrand = finder.findRequiredView(source, R.id.arrow_mainBrand, "field 'arrow_mainBrand'");
    target.arrow_mainBusiness = finder.findRequiredView(source, R.id.arrow_mainBusiness, "field 'arrow_mainBusiness'");
    // From here on, views get only a click handler and no field, so reset has nothing to clear for
    // them.
    view = finder.findRequiredView(source, R.id.enterpriseHeadLayout, "method 'enterpriseHeadLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.enterpriseHeadLayout(view);
      }
    });
    view = finder.findRequiredView(source, R.id.shopPicLayout, "method 'shopPicLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.shopPicLayout(view);
      }
    });
    view = finder.findRequiredView(source, R.id.dateLayout, "method 'chooseDate'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.chooseDate(view);
      }
    });
    // The area and workspace handlers take no argument, so doClick drops the view it receives.
    view = finder.findRequiredView(source, R.id.areaMeasureLayout, "method 'onAreaMeasureClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onAreaMeasureClick();
      }
    });
    view = finder.findRequiredView(source, R.id.workSpaceCountLayout, "method 'onWorkSpaceCountClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onWorkSpaceCountClick();
      }
    });
    view = finder.findRequiredView(source, R.id.mainBrandLayout, "method 'mainBrandLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.mainBrandLayout(view);
      }
    });
    view = finder.findRequiredView(source, R.id.mainBusinessLayout, "method 'mainBusinessLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.mainBusinessLayout(view);
      }
    });
  }

  /**
   * Nulls every field that inject set, after the base reset has run. The click listeners that
   * inject attached are not touched and stay on the views.
   */
  public static void reset(com.it.technician.authentication.EnterpriseAuthInfoActivity target) {
    BaseTitleActivity$$ViewInjector.reset(target);

    target.mEnterpriseHeadIV = null;
    target.mEnterpriseTypeLogoIV = null;
    target.mEnterpriseNameTV = null;
    target.mEnterpriseNumTV = null;
    target.mEnFinanceLayout = null;
    target.mTechCountTV = null;
    target.mTechListLayout1 = null;
    target.mTechListLayout2 = null;
    target.mChoosePicLayout = null;
    target.mChoosePicChildLayout = null;
    target.mIntroduceLayout = null;
    target.mIntroduceTV = null;
    target.mJDatePickerLayout = null;
    target.mJDatePicker = null;
    target.mDateTV = null;
    target.mAreaMeasureTV = null;
    target.mWorkSpaceCountTV = null;
    target.mMakeLinkLayout = null;
    target.mMyLinkLayout = null;
    target.mChooseBrandLayout = null;
    target.mChooseBusinessLayout = null;
    target.mChooseBusinessTV = null;
    target.arrow_head = null;
    target.arrow_shopPic = null;
    target.arrow_introduce = null;
    target.arrow_date = null;
    target.arrow_areaMeasure = null;
    target.arrow_workSpaceCount = null;
    target.arrow_makeLink = null;
    target.arrow_mainBrand = null;
    target.arrow_mainBusiness = null;
  }
}
