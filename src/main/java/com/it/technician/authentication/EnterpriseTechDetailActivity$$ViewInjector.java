/*
 * Binds the technician detail screen. The title views are bound first through BaseTitleActivity's
 * injector. Then come the avatar, name, level, experience, tech level and phone views, plus click
 * handlers for the phone, manager-transfer and relieve views. reset follows the same order,
 * clearing the base fields and then the six view fields.
 */
package com.it.technician.authentication;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.it.technician.R;
import com.it.technician.base.BaseTitleActivity$$ViewInjector;
import com.it.technician.views.LevelLinearLayout;

/**
 * EnterpriseTechDetailActivity$$ViewInjector
 *
 */
public class EnterpriseTechDetailActivity$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final EnterpriseTechDetailActivity activity, Object source) {
        // Delegating to the parent injector fills the fields declared in BaseTitleActivity, which
        // this class does not bind itself.
        BaseTitleActivity$$ViewInjector.inject(finder, activity, source);
        activity.mTechnicianHeadIV = (ImageView) finder.findRequiredView(source, R.id.technicianHeadIV, "field 'mTechnicianHeadIV'");
        activity.mTechnicianNameTV = (TextView) finder.findRequiredView(source, R.id.technicianNameTV, "field 'mTechnicianNameTV'");
        activity.mLevelLayout = (LevelLinearLayout) finder.findRequiredView(source, R.id.levelLayout, "field 'mLevelLayout'");
        activity.mExperienceTV = (TextView) finder.findRequiredView(source, R.id.experienceTV, "field 'mExperienceTV'");
        activity.mTechLevelTV = (TextView) finder.findRequiredView(source, R.id.techLevelTV, "field 'mTechLevelTV'");
        // The phone view is looked up once and used both as the mPhoneTV field and as the click
        // target for makePhone.
        View view = finder.findRequiredView(source, R.id.phoneTV, "field 'mPhoneTV' and method 'makePhone'");
        activity.mPhoneTV = (TextView) view;
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View view) {
                        activity.makePhone();
                    }
                });
        // Neither button is kept as a field; their listeners call changeManager and
        // relieveRelation, and findRequiredView fails if either id is absent from the layout.
        finder.findRequiredView(source, R.id.changeManagerBtn, "method 'changeManager'").setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View view) {
                        activity.changeManager();
                    }
                });
        finder.findRequiredView(source, R.id.relieveRelationBtn, "method 'relieveRelation'").setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View view) {
                        activity.relieveRelation();
                    }
                });
    }

    /**
     * Only fields are nulled; the listeners set on the views stay attached.
     */
    public static void reset(EnterpriseTechDetailActivity activity) {
        BaseTitleActivity$$ViewInjector.reset(activity);
        activity.mTechnicianHeadIV = null;
        activity.mTechnicianNameTV = null;
        activity.mLevelLayout = null;
        activity.mExperienceTV = null;
        activity.mTechLevelTV = null;
        activity.mPhoneTV = null;
    }
}
