/*
 * Binds the bank-card screen's views into the activity's fields and routes their taps to its
 * methods. The title-bar base class binds its own views first. inject finds each view by id in
 * source through the ButterKnife finder, casts it to the field's type and stores it on target.
 * Each tappable view gets a DebouncingOnClickListener that calls the matching activity method.
 * reset undoes the field half, parent first, so the activity drops its view references.
 */
package com.it.technician.revenue;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.it.technician.R;
import com.it.technician.base.BaseTitleActivity$$ViewInjector;

public class RevenueAddBankActivity$$ViewInjector {
    /**
     * Base bindings run first; the lookups after them do not depend on each other.
     * findRequiredView fails with an error naming the quoted field or method when the id is
     * missing, so every id below must exist in the hierarchy that source refers to.
     */
    public static void inject(ButterKnife.Finder finder, final com.it.technician.revenue.RevenueAddBankActivity target, Object source) {
        BaseTitleActivity$$ViewInjector.inject(finder, target, source);
        View view;
        // The local view is reused for every lookup, so each result is stored on target before the
        // next lookup overwrites it.
        view = finder.findRequiredView(source, R.id.bankAccountNameTV, "field 'mBankAccountNameTV'");
        target.mBankAccountNameTV = (TextView) view;
        view = finder.findRequiredView(source, R.id.bankShowNameTV, "field 'mBankShowNameTV'");
        target.mBankShowNameTV = (TextView) view;
        view = finder.findRequiredView(source, R.id.bankAreaNameTV, "field 'mBankAreaNameTV'");
        target.mBankAreaNameTV = (TextView) view;
        view = finder.findRequiredView(source, R.id.bankShowBranchNameTV, "field 'mBankShowBranchNameTV'");
        target.mBankShowBranchNameTV = (TextView) view;
        view = finder.findRequiredView(source, R.id.showbankNumberTV, "field 'mShowbankNumberTV'");
        target.mShowbankNumberTV = (TextView) view;
        // The save button is both stored and wired: a tap runs validateAndSubmit.
        // DebouncingOnClickListener drops further taps that arrive in quick succession after the
        // one it passes on.
        view = finder.findRequiredView(source, R.id.saveAccountBtn, "field 'mSaveAccountBtn' and method 'validateAndSubmit'");
        target.mSaveAccountBtn = (TextView) view;
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override public void doClick(
                            android.view.View p0
                    ) {
                        target.validateAndSubmit();
                    }
                });
        view = finder.findRequiredView(source, R.id.imagesLayout, "field 'mImagesLayout'");
        target.mImagesLayout = (LinearLayout) view;
        // Each delete icon is tied to a fixed slot: delete1 runs deleteFirstImage (slot 0) and
        // delete2 runs deleteSecondImage (slot 1).
        view = finder.findRequiredView(source, R.id.delete1, "field 'delete1' and method 'deleteFirstImage'");
        target.delete1 = (ImageView) view;
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override public void doClick(
                            android.view.View p0
                    ) {
                        target.deleteFirstImage();
                    }
                });
        view = finder.findRequiredView(source, R.id.delete2, "field 'delete2' and method 'deleteSecondImage'");
        target.delete2 = (ImageView) view;
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override public void doClick(
                            android.view.View p0
                    ) {
                        target.deleteSecondImage();
                    }
                });
        // The arrows are kept as plain View references because the activity only changes their
        // visibility.
        view = finder.findRequiredView(source, R.id.arrow_accountMeasure, "field 'arrow_account'");
        target.arrow_account = view;
        view = finder.findRequiredView(source, R.id.arrow_bankAreaMeasure, "field 'arrow_bankArea'");
        target.arrow_bankArea = view;
        view = finder.findRequiredView(source, R.id.arrow_bankBranchNameMeasure, "field 'arrow_bankBranch'");
        target.arrow_bankBranch = view;
        view = finder.findRequiredView(source, R.id.arrow_bankNameMeasure, "field 'arrow_bankName'");
        target.arrow_bankName = view;
        view = finder.findRequiredView(source, R.id.arrow_bankNumberMeasure, "field 'arrow_bankNumber'");
        target.arrow_bankNumber = view;
        // These rows are wired but not stored, so no field is set for them. BankAccountNameTV is a
        // separate id from bankAccountNameTV above, and tapping it runs editAccountName.
        finder.findRequiredView(source, R.id.BankAccountNameTV, "method 'editAccountName'")
                .setOnClickListener(
                        new DebouncingOnClickListener() {
                            @Override public void doClick(
                                    android.view.View p0
                            ) {
                                target.editAccountName();
                            }
                        });
        // The bank-name view opens the picker through chooseBankName. The area, branch and number
        // views below each reach their own edit method.
        finder.findRequiredView(source, R.id.bankNameTV, "method 'chooseBankName'")
                .setOnClickListener(
                        new DebouncingOnClickListener() {
                            @Override public void doClick(
                                    android.view.View p0
                            ) {
                                target.chooseBankName();
                            }
                        });
        finder.findRequiredView(source, R.id.bankPlaceTV, "method 'editBankArea'")
                .setOnClickListener(
                        new DebouncingOnClickListener() {
                            @Override public void doClick(
                                    android.view.View p0
                            ) {
                                target.editBankArea();
                            }
                        });
        finder.findRequiredView(source, R.id.bankBranchNameTV, "method 'editBranchName'")
                .setOnClickListener(
                        new DebouncingOnClickListener() {
                            @Override public void doClick(
                                    android.view.View p0
                            ) {
                                target.editBranchName();
                            }
                        });
        finder.findRequiredView(source, R.id.bankNumberTV, "method 'editBankNumber'")
                .setOnClickListener(
                        new DebouncingOnClickListener() {
                            @Override public void doClick(
                                    android.view.View p0
                            ) {
                                target.editBankNumber();
                            }
                        });
    }

    /**
     * Clears every field reference that inject set, base class first. The click listeners on the
     * views are left attached.
     */
    public static void reset(com.it.technician.revenue.RevenueAddBankActivity target) {
        BaseTitleActivity$$ViewInjector.reset(target);
        target.mBankAccountNameTV = null;
        target.mBankShowNameTV = null;
        target.mBankAreaNameTV = null;
        target.mBankShowBranchNameTV = null;
        target.mShowbankNumberTV = null;
        target.mSaveAccountBtn = null;
        target.mImagesLayout = null;
        target.delete1 = null;
        target.delete2 = null;
        target.arrow_account = null;
        target.arrow_bankArea = null;
        target.arrow_bankBranch = null;
        target.arrow_bankName = null;
        target.arrow_bankNumber = null;
    }
}
