/*
 * Binds the profile screen's ten views onto the activity after the shared title-bar views, and
 * wires six clickable rows to the activity's navigation methods. Each lookup is required, so a
 * layout missing any of these ids fails during injection, naming the field or method. reset clears
 * only the view fields; the click listeners stay on the views themselves.
 */
package com.it.technician.login;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.it.car.circleimageview.CircleImageView;
import com.it.technician.R;
import com.it.technician.base.BaseTitleActivity$$ViewInjector;
import com.it.technician.views.LevelLinearLayout;

public class UserActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final UserActivity target, Object source) {
    // Base bindings run first so the title-bar fields exist before this screen's own fields are
    // set.
    BaseTitleActivity$$ViewInjector.inject(finder, target, source);

    target.mHeadIV = (CircleImageView) finder.findRequiredView(source, R.id.headIV, "field 'mHeadIV'");
    target.mNameTV = (TextView) finder.findRequiredView(source, R.id.nameTV, "field 'mNameTV'");
    target.mUserNameTV = (TextView) finder.findRequiredView(source, R.id.userNameTV, "field 'mUserNameTV'");
    // The red-dot images are bound here as required views, while the activity's setters still
    // check them for null, which covers calls made after reset has cleared them.
    target.authentication_red_dot = (ImageView) finder.findRequiredView(source, R.id.authentication_red_dot, "field 'authentication_red_dot'");
    target.enterprise_red_dot = (ImageView) finder.findRequiredView(source, R.id.enterprise_red_dot, "field 'enterprise_red_dot'");
    target.mLevelLayout = (LevelLinearLayout) finder.findRequiredView(source, R.id.levelLayout, "field 'mLevelLayout'");
    target.mEnterpriseTV = (TextView) finder.findRequiredView(source, R.id.enterpriseTV, "field 'mEnterpriseTV'");
    target.mPerAuthIconIV1 = (ImageView) finder.findRequiredView(source, R.id.perAuthIconIV1, "field 'mPerAuthIconIV1'");
    target.mPerAuthIconIV2 = (ImageView) finder.findRequiredView(source, R.id.perAuthIconIV2, "field 'mPerAuthIconIV2'");
    target.mEnterpriseAuthIconIV = (ImageView) finder.findRequiredView(source, R.id.enterpriseAuthIconIV, "field 'mEnterpriseAuthIconIV'");
    // Clicks go through DebouncingOnClickListener, which drops a click that follows another too
    // closely; openHistoryOrder and openLevel add their own Utils.isClickAllowed check on top.
    finder.findRequiredView(source, R.id.turn2OrderListLayout, "method 'openHistoryOrder'").setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(android.view.View p0) {
          target.openHistoryOrder();
        }
      });
    finder.findRequiredView(source, R.id.myLevelLayout, "method 'openLevel'").setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(android.view.View p0) {
          target.openLevel();
        }
      });
    // This row and the three below reach their methods with only the listener's debouncing; those
    // methods make no isClickAllowed check.
    finder.findRequiredView(source, R.id.systemMessageLayout, "method 'openSystemInfo'").setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(android.view.View p0) {
          target.openSystemInfo();
        }
      });
    finder.findRequiredView(source, R.id.authenticationLayout, "method 'openPerAuth'").setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(android.view.View p0) {
          target.openPerAuth();
        }
      });
    finder.findRequiredView(source, R.id.enterpriseLayout, "method 'openEnterprise'").setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(android.view.View p0) {
          target.openEnterprise();
        }
      });
    finder.findRequiredView(source, R.id.setLayout, "method 'openSet'").setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(android.view.View p0) {
          target.openSet();
        }
      });
  }

  /**
   * Nulls each bound view field so the activity holds no view references after reset; the base
   * reset clears the title-bar fields.
   */
  public static void reset(UserActivity target) {
    BaseTitleActivity$$ViewInjector.reset(target);

    target.mHeadIV = null;
    target.mNameTV = null;
    target.mUserNameTV = null;
    target.authentication_red_dot = null;
    target.enterprise_red_dot = null;
    target.mLevelLayout = null;
    target.mEnterpriseTV = null;
    target.mPerAuthIconIV1 = null;
    target.mPerAuthIconIV2 = null;
    target.mEnterpriseAuthIconIV = null;
  }
}
