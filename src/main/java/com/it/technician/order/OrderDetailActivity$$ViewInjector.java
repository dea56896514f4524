/*
 * Binds OrderDetailActivity's view fields and click handlers to the views found in a source, and
 * unbinds them again. inject first runs the BaseTitleActivity injector so the parent's fields are
 * bound. It then looks up each id through the Finder, casts the result wherever the field type is
 * narrower than View, and stores it on the target. Four ids also get debounced click listeners
 * that call methods on the target. reset clears the parent's fields first and then nulls each
 * field that inject set.
 */
package com.it.technician.order;

import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.it.technician.R;
import com.it.technician.order.views.OrderBottomLayout;
import com.it.technician.order.views.OrderStatusLayout;
import com.it.technician.views.RightSlideView;
import com.plistview.PinnedHeaderListView;

/** Injector for com.it.technician.order.OrderDetailActivity */
public class OrderDetailActivity$$ViewInjector {
  /**
   * findRequiredView throws when the id is absent from source, and the third argument names the
   * field or method in that error, so a layout missing any of these ids fails here rather than
   * later with a null field.
   */
  public static void inject(ButterKnife.Finder finder, final com.it.technician.order.OrderDetailActivity target, Object source) {
    // Parent bindings run first, so the base-class fields are set before any subclass field or
    // listener.
    com.it.technician.base.BaseTitleActivity$$ViewInjector.inject(finder, target, source);
    target.mContentLayout = finder.findRequiredView(source, R.id.contentLayout, "field 'mContentLayout'");
    target.mStatusLayout = (OrderStatusLayout) finder.findRequiredView(source, R.id.statusLayout, "field 'mStatusLayout'");
    target.mBottomLayout = (OrderBottomLayout) finder.findRequiredView(source, R.id.bottomLayout, "field 'mBottomLayout'");
    target.mListView = (PinnedHeaderListView) finder.findRequiredView(source, R.id.listView, "field 'mListView'");
    target.mDrawerLayout = (DrawerLayout) finder.findRequiredView(source, R.id.drawerLayout, "field 'mDrawerLayout'");
    target.mRightLayout = (FrameLayout) finder.findRequiredView(source, R.id.rightLayout, "field 'mRightLayout'");
    target.mGoodsInputET = (EditText) finder.findRequiredView(source, R.id.goodsInputET, "field 'mGoodsInputET'");
    target.mGoodsEnsureBtn = finder.findRequiredView(source, R.id.goodsEnsureBtn, "field 'mGoodsEnsureBtn'");
    target.mGoodsListView = (ListView) finder.findRequiredView(source, R.id.goodsListView, "field 'mGoodsListView'");
    target.mMtProjectListView = (ListView) finder.findRequiredView(source, R.id.mtProjectListView, "field 'mMtProjectListView'");
    target.mFixRightView = (RightSlideView) finder.findRequiredView(source, R.id.fixRightView, "field 'mFixRightView'");
    target.mFixRightLinearLayout = finder.findRequiredView(source, R.id.fixRightLinearLayout, "field 'mFixRightLinearLayout'");
    target.mFixProjectNameTV = (TextView) finder.findRequiredView(source, R.id.fixProjectNameTV, "field 'mFixProjectNameTV'");
    target.mFixProjectListView = (ListView) finder.findRequiredView(source, R.id.fixProjectListView, "field 'mFixProjectListView'");
    // One local is reused for every view that needs a listener, whether or not it is also stored
    // in a field.
    View view;
    // clickLayout is the only id here that is both stored in a field and given a click handler.
    view = finder.findRequiredView(source, R.id.clickLayout, "field 'mClickLayout' and method 'onBlankAreaClick'");
    target.mClickLayout = view;
    // DebouncingOnClickListener ignores further clicks until its re-enable is posted to the main
    // thread, so a rapid double tap calls onBlankAreaClick only once.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View v
        ) {
          target.onBlankAreaClick();
        }
      });
    target.mInputLayout = finder.findRequiredView(source, R.id.inputLayout, "field 'mInputLayout'");
    target.mInputET = (EditText) finder.findRequiredView(source, R.id.inputET, "field 'mInputET'");
    target.mAddLayout = finder.findRequiredView(source, R.id.addLayout, "field 'mAddLayout'");
    // ensureBtn, addPlanBtn and addPicTextBtn are looked up only to attach listeners and are never
    // stored, so reset has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.ensureBtn, "method 'onInputEnsure'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View v
        ) {
          target.onInputEnsure();
        }
      });
    view = finder.findRequiredView(source, R.id.addPlanBtn, "method 'onAddPlanClick'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View v
        ) {
          target.onAddPlanClick();
        }
      });
    view = finder.findRequiredView(source, R.id.addPicTextBtn, "method 'onAddPicTextClick'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View v
        ) {
          target.onAddPicTextClick();
        }
      });
  }

  /**
   * Only fields are nulled; the click listeners set in inject stay attached to their views.
   */
  public static void reset(com.it.technician.order.OrderDetailActivity target) {
    com.it.technician.base.BaseTitleActivity$$ViewInjector.reset(target);
    target.mContentLayout = null;
    target.mStatusLayout = null;
    target.mBottomLayout = null;
    target.mListView = null;
    target.mDrawerLayout = null;
    target.mRightLayout = null;
    target.mGoodsInputET = null;
    target.mGoodsEnsureBtn = null;
    target.mGoodsListView = null;
    target.mMtProjectListView = null;
    target.mFixRightView = null;
    target.mFixRightLinearLayout = null;
    target.mFixProjectNameTV = null;
    target.mFixProjectListView = null;
    target.mClickLayout = null;
    target.mInputLayout = null;
    target.mInputET = null;
    target.mAddLayout = null;
  }
}
