/*
 * Connects the enterprise authentication screen's fields to views in the inflated layout and
 * routes clicks on those views to the screen's handler methods. inject first runs the base title
 * screen's binding, then looks up every required view, stores the ones the screen keeps in fields
 * and attaches a debouncing click listener to each clickable view. reset runs the base reset and
 * then nulls the same fields, so the two methods must list the same fields.
 */
package com.it.technician.authentication;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.it.technician.R;
import com.it.technician.base.BaseTitleActivity$$ViewInjector;

public class EnterpriseAuthActivity$$ViewInjector {
  /**
   * The finder resolves each id against source; findRequiredView fails with the given description
   * if the id is not found, so a layout missing any of these ids stops binding at that view.
   */
  public static void inject(ButterKnife.Finder finder, final com.it.technician.authentication.EnterpriseAuthActivity target, Object source) {
    // The inherited title views are bound before the subclass fields, and reset clears them in the
    // same order.
    BaseTitleActivity$$ViewInjector.inject(finder, target, source);

    // Reused for views that are both stored in a field and given a click listener, so the lookup
    // happens once per view.
    View view;
    target.mLicenseIV = (ImageView) finder.findRequiredView(source, R.id.licenseIV, "field 'mLicenseIV'");
    target.mTaxIV = (ImageView) finder.findRequiredView(source, R.id.taxIV, "field 'mTaxIV'");
    target.mOrganizationIV = (ImageView) finder.findRequiredView(source, R.id.organizationIV, "field 'mOrganizationIV'");
    // The three delete buttons are the only views here that are both kept as fields and made
    // clickable; each clears one picture slot.
    view = finder.findRequiredView(source, R.id.delete1, "field 'delete1' and method 'clearLicense'");
    target.delete1 = (ImageView) view;
    // DebouncingOnClickListener filters rapid repeat clicks, so a double tap calls the handler
    // once; the clicked view argument is ignored.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.clearLicense(
          );
        }
      });
    view = finder.findRequiredView(source, R.id.delete2, "field 'delete2' and method 'clearTax'");
    target.delete2 = (ImageView) view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.clearTax(
          );
        }
      });
    view = finder.findRequiredView(source, R.id.delete3, "field 'delete3' and method 'clearOrganization'");
    target.delete3 = (ImageView) view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.clearOrganization(
          );
        }
      });
    // These text views and icons are only stored; their click handling comes from the surrounding
    // layouts bound further down.
    target.mEnterpriseNameTV = (TextView) finder.findRequiredView(source, R.id.enterpriseNameTV, "field 'mEnterpriseNameTV'");
    target.mEnShortNameTV = (TextView) finder.findRequiredView(source, R.id.enShortNameTV, "field 'mEnShortNameTV'");
    target.mEnterpriseContactPersonTV = (TextView) finder.findRequiredView(source, R.id.enterpriseContactPersonTV, "field 'mEnterpriseContactPersonTV'");
    target.mEnterprisePhoneTV = (TextView) finder.findRequiredView(source, R.id.enterprisePhoneTV, "field 'mEnterprisePhoneTV'");
    target.mEnterpriseAddressTV = (TextView) finder.findRequiredView(source, R.id.enterpriseAddressTV, "field 'mEnterpriseAddressTV'");
    target.mEnterpriseTypeLogoIV = (ImageView) finder.findRequiredView(source, R.id.enterpriseTypeLogoIV, "field 'mEnterpriseTypeLogoIV'");
    target.mEnterpriseTypeTV = (TextView) finder.findRequiredView(source, R.id.enterpriseTypeTV, "field 'mEnterpriseTypeTV'");
    target.mEnterpriseTypeIV = (ImageView) finder.findRequiredView(source, R.id.enterpriseTypeIV, "field 'mEnterpriseTypeIV'");
    target.arrow_enterpriseName = (ImageView) finder.findRequiredView(source, R.id.arrow_enterpriseName, "field 'arrow_enterpriseName'");
    target.arrow_enterpriseContactPerson = (ImageView) finder.findRequiredView(source, R.id.arrow_enterpriseContactPerson, "field 'arrow_enterpriseContactPerson'");
    target.arrow_enterprisePhone = (ImageView) finder.findRequiredView(source, R.id.arrow_enterprisePhone, "field 'arrow_enterprisePhone'");
    target.arrow_enterpriseAddress = (ImageView) finder.findRequiredView(source, R.id.arrow_enterpriseAddress, "field 'arrow_enterpriseAddress'");
    target.arrow_enterpriseType = (ImageView) finder.findRequiredView(source, R.id.arrow_enterpriseType, "field 'arrow_enterpriseType'");
    // The row layouts are not kept in fields, so only their click listeners refer to them; each
    // one calls an edit or choose method on the target.
    finder.findRequiredView(source, R.id.enterpriseNameLayout, "method 'editEnterpriseName'").setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.editEnterpriseName(
          );
        }
      });
    finder.findRequiredView(source, R.id.enShortNameLayout, "method 'editShortName'").setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.editShortName(
          );
        }
      });
    finder.findRequiredView(source, R.id.enterpriseContactPersonLayout, "method 'editContactPerson'").setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.editContactPerson(
          );
        }
      });
    finder.findRequiredView(source, R.id.enterprisePhoneLayout, "method 'editPhone'").setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.editPhone(
          );
        }
      });
    finder.findRequiredView(source, R.id.enterpriseAddressLayout, "method 'editAddress'").setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.editAddress(
          );
        }
      });
    finder.findRequiredView(source, R.id.enterpriseTypeLayout, "method 'chooseEnterpriseType'").setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.chooseEnterpriseType(
          );
        }
      });
    // The next button routes to submit, which either validates and uploads or, for an already
    // registered enterprise, only opens the info screen.
    finder.findRequiredView(source, R.id.nextBtn, "method 'submit'").setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.submit(
          );
        }
      });
  }

  /**
   * Nulls every field that inject assigned so the screen no longer refers to its views; the click
   * listeners stay on the views themselves.
   */
  public static void reset(com.it.technician.authentication.EnterpriseAuthActivity target) {
    // Base fields are cleared first, mirroring the order in inject.
    BaseTitleActivity$$ViewInjector.reset(target);

    target.mLicenseIV = null;
    target.mTaxIV = null;
    target.mOrganizationIV = null;
    target.delete1 = null;
    target.delete2 = null;
    target.delete3 = null;
    target.mEnterpriseNameTV = null;
    target.mEnShortNameTV = null;
    target.mEnterpriseContactPersonTV = null;
    target.mEnterprisePhoneTV = null;
    target.mEnterpriseAddressTV = null;
    target.mEnterpriseTypeLogoIV = null;
    target.mEnterpriseTypeTV = null;
    target.mEnterpriseTypeIV = null;
    target.arrow_enterpriseName = null;
    target.arrow_enterpriseContactPerson = null;
    target.arrow_enterprisePhone = null;
    target.arrow_enterpriseAddress = null;
    target.arrow_enterpriseType = null;
  }
}
