/*
 * Lists the user's certificates in a pinned-header list where a row can be swiped left to reveal a
 * delete tool. loadCertificates fetches the list on a worker thread, then posts back through the
 * handler to replace the sections and refresh. The list's touch listener sends horizontal drags to
 * the row's ViewHolder_item, which moves the content and tool views by changing their
 * RelativeLayout margins and animates them open or shut. expandedHolder and selectedItem are
 * shared by every row and track the one open certificate. Binding, swiping, closing and deleting
 * all read or clear them.
 */
package com.it.technician.authentication.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewConfiguration;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.it.technician.R;
import com.it.technician.api.ApiClient;
import com.it.technician.app.MyApplication;
import com.it.technician.authentication.AddCertificateActivity;
import com.it.technician.base.BaseViewHolder;
import com.it.technician.base.ScrollDeleteBaseViewHolder;
import com.it.technician.bean.CertListItemBean;
import com.it.technician.bean.PerAuthBean;
import com.it.technician.utils.AppUtils;
import com.it.technician.utils.CacheManager;
import com.it.technician.utils.StringUtils;
import com.it.technician.utils.ToastMaster;
import com.it.technician.views.SquareCenterImageView;
import com.nineoldandroids.animation.ValueAnimator;
import com.plistview.PinnedHeaderListView;
import com.plistview.SectionedBaseAdapter;
import com.walnutlabs.android.ProgressWait;

import java.util.ArrayList;
import java.util.List;

public class PerAuthAdapter extends SectionedBaseAdapter {
	Context context;
	private PinnedHeaderListView listView;
	/**
	 * Holder whose tool view is open; set by bind for the selected item and by animateOpen,
	 * cleared by animateClose, onScroll and a successful delete.
	 */
	public ViewHolder_item  expandedHolder;
	/**
	 * Certificate whose row is open; rows compare against it with equals, so the open state
	 * follows the certificate rather than a recycled view.
	 */
	CertListItemBean selectedItem;
	/**
	 * The no-argument Handler binds to the constructing thread's Looper, so the posted updates to
	 * sections run there; the adapter must be built on the main thread.
	 */
	Handler handler=new Handler();
	List<PerAuthBean> sections= new ArrayList<PerAuthBean>();
	public PerAuthAdapter(Context context, PinnedHeaderListView listView)
	{
		this.context=context;
		this.listView = listView;
		// touching the list closes any item whose delete tool is open
		listView.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View view, MotionEvent motionEvent) {
				// Once a horizontal drag has started the event is consumed, so the list neither
				// scrolls nor runs the close below.
				if (dragRow(motionEvent)) {
					return true;
				}
				if (expandedHolder != null) {
					expandedHolder.animateClose(0);
				}

				// Returning false leaves the touch to the list's normal handling.
				return false;
			}
		});
	}

	/**
	 * Position of the latest ACTION_DOWN; every later drag distance is measured from it.
	 */
	float downX, downY;
	/**
	 * Holder under the finger at touch-down, or null; dragging stays true for the rest of the
	 * gesture so later moves skip the slop test.
	 */
	ViewHolder_item dragHolder;
	boolean dragging;

	// A horizontal drag on a certificate row feeds the row's holder: onScroll slides it open,
	// onScrollEnd slides the open one shut; the release finishes the slide.
	private boolean dragRow(MotionEvent e) {
		if (e.getActionMasked() == MotionEvent.ACTION_DOWN) {
			downX = e.getX();
			downY = e.getY();
			// pointToPosition gives an adapter position, so the first visible position is
			// subtracted to get a child index; a miss yields a negative index and getChildAt
			// returns null.
			View row = listView.getChildAt(listView.pointToPosition((int) downX, (int) downY) - listView.getFirstVisiblePosition());
			// Header rows carry section holders in their tag, so they give null and are never
			// dragged.
			dragHolder = row != null && row.getTag() instanceof ViewHolder_item ? (ViewHolder_item) row.getTag() : null;
			dragging = false;
			return false;
		}
		// Only MOVE and UP drive a drag; DOWN was handled above and CANCEL or other actions are
		// passed on.
		if (dragHolder == null || !dragHolder.isSwipeEnabled()
				|| (e.getActionMasked() != MotionEvent.ACTION_MOVE && e.getActionMasked() != MotionEvent.ACTION_UP)) {
			return false;
		}
		int dx = (int) (e.getX() - downX);
		// Before a drag starts the move must pass the touch slop and be more horizontal than
		// vertical. With slop 8, dx 5 is ignored; dx 20 with dy 30 is left to the list for
		// scrolling.
		if (!dragging && (Math.abs(dx) < ViewConfiguration.get(context).getScaledTouchSlop() || Math.abs(dx) < Math.abs(e.getY() - downY))) {
			return false;
		}
		dragging = true;
		boolean released = e.getActionMasked() == MotionEvent.ACTION_UP;
		// An open row is closed by a rightward (positive) dx and a closed row is opened by a
		// leftward (negative) dx; each method clamps the other direction to zero.
		if (dragHolder.isSelected()) {
			dragHolder.onScrollEnd(dx, released);
		} else {
			dragHolder.onScroll(dx, released);
		}
		return true;
	}

	public void loadCertificates(){
		// Cleared so no row reopens after a reload; if the fetch returns null or an empty list,
		// nothing is posted and the old sections stay.
		selectedItem = null;
		new Thread(new Runnable() {
			@Override
			public void run() {
				String userId = CacheManager.getInstance().getUserId();
				final List<CertListItemBean> list = ApiClient.getInstance().getCertList(userId);
				if(list != null && list.size() > 0){
					// sections is only changed on the handler thread, because the list reads it
					// during layout.
					handler.post(new Runnable() {
						@Override
						public void run() {
							PerAuthBean bean1 = new PerAuthBean();
							bean1.setSectionType(0);
							bean1.setItemList(list);
							// empty bottom section that only shows its header
							PerAuthBean bean2 = new PerAuthBean();
							bean2.setSectionType(1);
							bean2.setItemList(new ArrayList());
							sections.clear();
							sections.add(bean1);
							sections.add(bean2);
							notifyDataSetChanged();
						}
					});
				}
			}
		}).start();
	}


	@Override
	public View getItemView(final int section, int position, View convertView, ViewGroup parent) {
		ScrollDeleteBaseViewHolder holder;
		if (convertView == null) {
			switch (getItemViewType(section, position)) {
				case 0:
					convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.personal_auth_item, parent, false);
					holder = new ViewHolder_item(convertView);
					break;
				default:
					holder = null;
			}
			convertView.setTag(holder);
		} else {
			// A recycled view keeps its holder in the tag, and bind below refills it from the
			// current sections.
			holder = (ScrollDeleteBaseViewHolder) convertView.getTag();
		}
		holder.bind(section, position);
		return convertView;
	}

	public class ViewHolder_item extends ScrollDeleteBaseViewHolder{
		@InjectView(R.id.contentLayout)
		View mContentView;
		@InjectView(R.id.toolLayout)
		View mToolView;
		@InjectView(R.id.certificateNameTV)
		TextView mCerNameTV;
		/**
		 * Indices of the latest bind; deleteCertificate uses sectionIndex to find the list to
		 * remove from.
		 */
		int sectionIndex;
		int itemIndex;
		@InjectView(R.id.certificateIVLayout)
		LinearLayout imagesLayout;

		private CertListItemBean item;

		public ViewHolder_item(View view) {
			ButterKnife.inject(this, view);
		}

		public boolean isSwipeEnabled() {
			return true;
		}

		@Override
		public void bind(final int sectionIndex, final int position) {
			this.sectionIndex=sectionIndex;
			this.itemIndex = position;
			// The item lists are assumed to hold only CertListItemBean objects.
			this.item = (CertListItemBean) sections.get(sectionIndex).getItemList().get(position);
			final String certId = item.getCertId(),certName = item.getCertName(),imgs = item.getImgs();
			// imgs is a comma-separated list of URLs, one per child image view. With "a,b" and
			// four children, two thumbnails are shown and two are blanked, so a recycled row shows
			// no stale image.
			String[] imgList = imgs.split(",");
			mCerNameTV.setText(certName);

			for(int i=0;i<imagesLayout.getChildCount();i++){
				SquareCenterImageView imgview = (SquareCenterImageView)imagesLayout.getChildAt(i);
				if(i < imgList.length){
					String url = imgList[i];
					AppUtils.getInstance().displayThumbnail(url, imgview, (int)(MyApplication.screenWidth/4f));
				}
				else{
					imgview.setImageBitmap(null);
				}
			}
			final String isAuth = item.getIsAuth();

			// The listener captures this bind's values and is replaced on every rebind.
			imagesLayout.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					Intent intent = new Intent(context, AddCertificateActivity.class);
					intent.putExtra("isEdit",true);
					// hasAuthSuccess is true only when isAuth is exactly "1"; blank or any other
					// value gives false.
					intent.putExtra("hasAuthSuccess", StringUtils.isBlank(isAuth) ? false : (isAuth.equals("1")? true:false));
					intent.putExtra("certId", certId);
					intent.putExtra("certName",certName);
					intent.putExtra("imgs",imgs);
					context.startActivity(intent);
				}
			});

			final RelativeLayout.LayoutParams lparamContent = (RelativeLayout.LayoutParams) mContentView.getLayoutParams();
			final RelativeLayout.LayoutParams lparamTools = (RelativeLayout.LayoutParams) mToolView.getLayoutParams();

			// the tool view takes the height of the content once it has been measured
			mContentView.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
				@Override
				public boolean onPreDraw() {
					if (mContentView.getViewTreeObserver().isAlive()) {
						mContentView.getViewTreeObserver().removeOnPreDrawListener(this);
					}
					lparamTools.height = mContentView.getMeasuredHeight();
					mToolView.requestLayout();
					return false;
				}
			});

			// Restores the open layout when a recycled view is bound to the selected certificate.
			// With a tool width of 160 and a content width of 720, the content margins become -160
			// and 160 and the tool's left margin becomes 560.
			if (isSelected()) {
				expandedHolder = this;
				mToolView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
				mToolView.setVisibility(View.VISIBLE);
				lparamContent.leftMargin = -mToolView.getMeasuredWidth();
				lparamContent.rightMargin = mToolView.getMeasuredWidth();
				lparamTools.leftMargin = mContentView.getWidth() - mToolView.getMeasuredWidth();
				lparamTools.rightMargin = 0;
				mContentView.requestLayout();
				mToolView.requestLayout();
			} else {
				lparamContent.leftMargin = 0;
				lparamContent.rightMargin = 0;
				mToolView.setVisibility(View.GONE);
				mContentView.requestLayout();
			}
		}

		@OnClick(R.id.deleteCertificateTV)
		public void deleteCertificate(){
			final ProgressWait wait = ProgressWait.show(context);
			// The certificate bound at the tap is kept, as the row may be rebound to another one
			// before the reply.
			final CertListItemBean deleted = item;
			new Thread(new Runnable() {
				@Override
				public void run() {
				String certId = deleted.getCertId();
				final String result = ApiClient.getInstance().deleteCertificate(certId);
				handler.post(new Runnable() {
					@Override
					public void run() {
						wait.dismiss();
						// "1" means success; any other non-blank reply is shown as the message,
						// and a blank one gives the generic failure text. The wait dialog is
						// dismissed in every case.
						if (result.equals("1")) {
							ToastMaster.showShortToast(context, context.getResources().getString(R.string.hasDelete));
							expandedHolder = null;
							selectedItem = null;
							// The item is removed by equals from the list and then redrawn, with
							// no second fetch.
							sections.get(sectionIndex).getItemList().remove(deleted);
							notifyDataSetChanged();
						}else if(!StringUtils.isBlank(result))
							ToastMaster.showShortToast(context, result);
						else
							ToastMaster.showShortToast(context, context.getResources().getString(R.string.deleteFailed));
					}
				});
				}
			}).start();
		}

		@Override
		public boolean isSelected() {
			// Compares beans rather than positions, so the open row stays open when rows shift or
			// views are recycled.
			return selectedItem == null ? false : selectedItem.equals(item);
		}

		public CertListItemBean getItem() {
			return this.item;
		}

		@Override
		public void onScroll(int offset, boolean isFinished) {
			// close another item that is still open, otherwise forget the open state
			if (expandedHolder != null && (!expandedHolder.equals(this) && expandedHolder.getItem().equals(selectedItem))) {
				expandedHolder.animateClose(0);
			} else {
				expandedHolder = null;
				selectedItem = null;
			}

			// Clamps offset to the range from minus the tool width to zero. With tool width 160,
			// dx -200 becomes -160 and dx 30 becomes 0.
			offset = offset > 0 ? 0 : offset;
			mToolView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
			int maxOffset = -mToolView.getMeasuredWidth();
			offset = offset < maxOffset ? maxOffset : offset;

			if (!mToolView.isShown()) {
				mToolView.setVisibility(View.VISIBLE);
			}
			if (isFinished) {
				animateOpen(offset);
			} else {
				final RelativeLayout.LayoutParams lparamContent = (RelativeLayout.LayoutParams) mContentView.getLayoutParams();
				final RelativeLayout.LayoutParams lparamTools = (RelativeLayout.LayoutParams) mToolView.getLayoutParams();
				// Content and tool move together, so the tool's left edge follows the content's
				// right edge. With offset -60, width 720 and tool 160, the content margins are -60
				// and 60 and the tool margins are 660 and -100.
				lparamContent.leftMargin = offset;
				lparamContent.rightMargin = -offset;
				lparamTools.leftMargin = mContentView.getWidth() + offset;
				lparamTools.rightMargin = -mToolView.getMeasuredWidth() - offset;
				mToolView.requestLayout();
				mContentView.requestLayout();
			}
		}

		@Override
		public void onScrollEnd(int offset, boolean isFinished) {

			// Clamps to the range from zero to the tool width; zero keeps the fully open layout
			// and the tool width reaches the closed one.
			offset = offset < 0 ? 0 : offset;
			mToolView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
			int maxOffset = mToolView.getMeasuredWidth();
			offset = offset > maxOffset ? maxOffset : offset;

			if (isFinished) {
				animateClose(offset);
			} else {
				final RelativeLayout.LayoutParams lparamContent = (RelativeLayout.LayoutParams) mContentView.getLayoutParams();
				final RelativeLayout.LayoutParams lparamTools = (RelativeLayout.LayoutParams) mToolView.getLayoutParams();
				lparamContent.leftMargin = -mToolView.getWidth() + offset;
				lparamContent.rightMargin = mToolView.getWidth() - offset;
				lparamTools.leftMargin = mContentView.getWidth() - mToolView.getWidth() + offset;
				lparamTools.rightMargin = -offset;
				mToolView.requestLayout();
				mContentView.requestLayout();
			}
		}

		// slides the content left until the tool view is fully shown
		private void animateOpen(final int offset) {
			final RelativeLayout.LayoutParams lparamContent = (RelativeLayout.LayoutParams) mContentView.getLayoutParams();
			final RelativeLayout.LayoutParams lparamTools = (RelativeLayout.LayoutParams) mToolView.getLayoutParams();
			mToolView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
			ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
			// The duration is in proportion to the distance left, with 300 ms for the full width.
			// With tool 160 and offset -40, integer arithmetic gives (160-40)*300/160 = 225 ms.
			animator.setDuration((mToolView.getMeasuredWidth() - Math.abs(offset)) * 300 / mToolView.getMeasuredWidth());
			animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

				@Override
				public void onAnimationUpdate(ValueAnimator valueAnimator) {
					Float value = (Float) valueAnimator.getAnimatedValue();
					// As value goes from 0 to 1, leftMargin moves from offset to minus the tool
					// width. With offset -40 and tool 160 that is -40 - 120*value, ending at -160.
					lparamContent.leftMargin = (int) (offset - (mToolView.getMeasuredWidth() + offset) * value);
					lparamContent.rightMargin = -(int) (offset - (mToolView.getMeasuredWidth() + offset) * value);
					mContentView.requestLayout();
					lparamTools.leftMargin = (int) (mContentView.getWidth() + offset - (mToolView.getMeasuredWidth() + offset) * value);
					lparamTools.rightMargin = (int) (-mToolView.getMeasuredWidth() - offset + (mToolView.getMeasuredWidth() + offset) * value);
					mToolView.requestLayout();
				}
			});

			animator.start();
			// The open state is set when the animation starts, not when it ends, so isSelected is
			// already true while it runs.
			expandedHolder = this;
			selectedItem = item;
		}

		// slides the content back until the tool view is hidden
		public void animateClose(final int offset) {
			final RelativeLayout.LayoutParams lparamContent = (RelativeLayout.LayoutParams) mContentView.getLayoutParams();
			final RelativeLayout.LayoutParams lparamTools = (RelativeLayout.LayoutParams) mToolView.getLayoutParams();
			mToolView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
			ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
			// Same duration rule with a positive offset; animateClose(0) always takes the full 300
			// ms.
			animator.setDuration((mToolView.getMeasuredWidth() - Math.abs(offset)) * 300 / mToolView.getMeasuredWidth());
			animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

				@Override
				public void onAnimationUpdate(ValueAnimator valueAnimator) {
					Float value = (Float) valueAnimator.getAnimatedValue();
					// leftMargin moves from minus the tool width plus offset up to 0, putting the
					// content back in place.
					lparamContent.leftMargin = (int) (-mToolView.getWidth() + offset + (mToolView.getWidth() - offset) * value);
					lparamContent.rightMargin = (int) (mToolView.getWidth() - offset - (mToolView.getWidth() - offset) * value);
					mContentView.requestLayout();
					lparamTools.leftMargin = (int) (mContentView.getWidth() - mToolView.getWidth() + offset + (mToolView.getWidth() - offset) * value);
					lparamTools.rightMargin = (int) (-offset - (mToolView.getWidth() - offset) * value);
					mToolView.requestLayout();
				}
			});

			animator.start();
			// Cleared at the start of the animation, so a rebind during the slide already lays the
			// row out as closed.
			expandedHolder = null;
			selectedItem = null;
		}
	}

	@Override
	public View getSectionView(int section, View convertView, final ViewGroup parent) {
		BaseViewHolder holder;
		if (convertView == null) {
			// Type 0 uses a bare View, so the certificate section shows no visible header. Type 1
			// inflates the bottom layout.
			switch (getSectionHeaderViewType(section)) {
				case 0:
					convertView = new View(context);
					holder = new ViewHolder_section_normal(convertView);
					break;
				case 1:
					convertView = LayoutInflater.from(parent.getContext()).inflate(
							R.layout.personal_auth_section_bottom, parent, false);
					holder = new ViewHolder_section_bottom(convertView);
					break;
				default:
					holder = null;
			}
			convertView.setTag(holder);
		} else {
			holder = (BaseViewHolder) convertView.getTag();
		}
		// Position -1 marks a header bind; the section holders ignore both arguments.
		holder.bind(section, -1);
		return convertView;
	}

	@Override
	public int getSectionCount() {
		return sections.size();
	}

	@Override
	public int getSectionHeaderViewType(int section) {
		// The stored sectionType is used as the header view type directly, so it must be 0 or 1 to
		// stay within the count of two.
		return sections.get(section).getSectionType();
	}

	@Override
	public Object getItem(int section, int position) {
		return getCertItem(section, position);
	}

	@Override
	public long getItemId(int section, int position) {
		// Every row reports id 0.
		return 0;
	}

	public CertListItemBean getCertItem(int section, int position) {
		return (CertListItemBean) sections.get(section).getItemList().get(position);
	}

	@Override
	public int getSectionHeaderViewTypeCount() {
		return 2;
	}

	@Override
	public int getCountForSection(int section) {
		// The bottom section's list is empty, so it adds only its header.
		return sections.get(section).getItemList().size();
	}

	/**
	 * Holder for the blank header; there is nothing to bind.
	 */
	public class ViewHolder_section_normal implements BaseViewHolder {
		public ViewHolder_section_normal(View view) {
		}

		@Override
		public void bind(int section, int position) {
		}
	}

	public class ViewHolder_section_bottom implements BaseViewHolder {
		public ViewHolder_section_bottom(View view) {
			ButterKnife.inject(this, view);
		}

		@Override
		public void bind(int section, int position) {
		}
	}
}
