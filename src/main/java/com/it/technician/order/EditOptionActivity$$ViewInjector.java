/*
 * Binds the view fields of EditOptionActivity from a ButterKnife Finder and source object, and
 * wires three click targets to activity methods through debouncing listeners. The
 * BaseTitleActivity injector runs first in both inject and reset, so inherited fields are handled
 * before the subclass ones. Every lookup uses findRequiredView, so a layout missing any of these
 * ids fails during injection instead of leaving a null field. reset clears the same fields again
 * so the activity keeps no view references after unbinding.
 */
package com.it.technician.order;

import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.it.technician.R;
import com.it.technician.base.BaseTitleActivity$$ViewInjector;
import com.it.technician.views.RightSlideView;
import com.plistview.PinnedHeaderListView;

public class EditOptionActivity$$ViewInjector
{
  public static void inject(ButterKnife.Finder finder, final EditOptionActivity target, Object source)
  {
    // Inherited fields from the title base class are bound first, before this class adds its own.
    BaseTitleActivity$$ViewInjector.inject(finder, target, source);

    target.mContentLayout = ((View)finder.findRequiredView(source, R.id.contentLayout, "field 'mContentLayout'"));
    target.mListView = ((PinnedHeaderListView)finder.findRequiredView(source, R.id.listView, "field 'mListView'"));
    target.mDrawerLayout = ((DrawerLayout)finder.findRequiredView(source, R.id.drawerLayout, "field 'mDrawerLayout'"));
    target.mRightLayout = ((FrameLayout)finder.findRequiredView(source, R.id.rightLayout, "field 'mRightLayout'"));
    target.mGoodsInputET = ((EditText)finder.findRequiredView(source, R.id.goodsInputET, "field 'mGoodsInputET'"));
    target.mGoodsEnsureBtn = ((View)finder.findRequiredView(source, R.id.goodsEnsureBtn, "field 'mGoodsEnsureBtn'"));
    target.mGoodsListView = ((ListView)finder.findRequiredView(source, R.id.goodsListView, "field 'mGoodsListView'"));
    target.mMtProjectListView = ((ListView)finder.findRequiredView(source, R.id.mtProjectListView, "field 'mMtProjectListView'"));
    target.mFixRightView = ((RightSlideView)finder.findRequiredView(source, R.id.fixRightView, "field 'mFixRightView'"));
    target.mFixRightLinearLayout = ((View)finder.findRequiredView(source, R.id.fixRightLinearLayout, "field 'mFixRightLinearLayout'"));
    target.mFixProjectNameTV = ((TextView)finder.findRequiredView(source, R.id.fixProjectNameTV, "field 'mFixProjectNameTV'"));
    target.mFixProjectListView = ((ListView)finder.findRequiredView(source, R.id.fixProjectListView, "field 'mFixProjectListView'"));

    // clickLayout is both a stored field and a click target, so its description string names both;
    // the local view variable is then reused for the next two bindings.
    View view = finder.findRequiredView(source, R.id.clickLayout, "field 'mClickLayout' and method 'clickLayout'");
    target.mClickLayout = view;
    // DebouncingOnClickListener drops a repeated click that arrives before the previous one has
    // been handled, so a double tap calls clickLayout only once.
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View p0)
      {
        target.clickLayout();
      }
    });
    target.mInputLayout = ((View)finder.findRequiredView(source, R.id.inputLayout, "field 'mInputLayout'"));
    target.mInputET = ((EditText)finder.findRequiredView(source, R.id.inputET, "field 'mInputET'"));

    view = finder.findRequiredView(source, R.id.ensureBtn, "field 'mEnsureBtn' and method 'ensure'");
    target.mEnsureBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View p0)
      {
        target.ensure();
      }
    });

    // sendPlanBtn is bound only as a click target with no field, which is why reset has nothing to
    // clear for it.
    view = finder.findRequiredView(source, R.id.sendPlanBtn, "method 'sendPlanBtn'");
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View p0)
      {
        target.sendPlanBtn();
      }
    });
  }

  /**
   * Nulls each field that inject assigned; the listeners set on the views are left in place.
   */
  public static void reset(EditOptionActivity target)
  {
    BaseTitleActivity$$ViewInjector.reset(target);

    target.mContentLayout = null;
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
    target.mEnsureBtn = null;
  }
}
