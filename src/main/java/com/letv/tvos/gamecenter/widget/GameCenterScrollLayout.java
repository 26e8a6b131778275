/*
 * Horizontal pager for a TV screen that asks a GridAdapter for one view per page and keeps only
 * the previous, current and next pages attached. Setting the adapter or calling refresh marks the
 * layout dirty. The next onLayout then rebuilds that window in updateChildViews, sizes each child
 * to this view's full size and places it at its page offset. Key presses (through dispatchKeyEvent
 * and arrowScroll), drags and flings (in onTouchEvent) and setCurrentPage all turn pages through
 * scrollToPage, which starts the Scroller and sets pageChanged. computeScroll runs the animation
 * and, once it stops, reports the new page to the listener.
 */
package com.letv.tvos.gamecenter.widget;

import android.content.Context;
import android.os.Build;
import android.support.v4.view.ViewCompat;
import android.util.AttributeSet;
import android.util.Log;
import android.view.FocusFinder;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.SoundEffectConstants;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.animation.Interpolator;
import android.widget.Scroller;

import com.letv.tvos.gamecenter.appmodule.basemodule.handling.GridAdapter;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class GameCenterScrollLayout extends ViewGroup {

	private static final String TAG = "ScrollLayout";

	/**
	 * Fling speed in pixels per second, since the tracker is computed over 1000 ms, above which a
	 * release turns the page however little it was dragged.
	 */
	private static final int SNAP_VELOCITY = 2000;

	private Scroller scroller;
	private int currentPage;
	private float lastTouchX;

	private GridAdapter adapter;
	/**
	 * Set when the adapter or its data changes. It makes the next onLayout rebuild the pages and
	 * makes updateChildViews rebind reused views; it is cleared at the end of that method.
	 */
	private boolean dirty;
	private IndexChangeListener pageChangeListener;
	/**
	 * Raised by scrollToPage when the target differs from the current page, and consumed in
	 * computeScroll once the animation ends, so the listener hears of each change once.
	 */
	private boolean pageChanged;

	private ScrollLayoutDataObserver observer;
	private VelocityTracker velocityTracker;
	private int initialPage;

	private static final Interpolator scrollInterpolator = new EaseOutQuintInterpolator2();

	/**
	 * Pages currently built. Each entry holds a child view, its page index and, in its position
	 * field, the adapter view type used to recycle it.
	 */
	private ArrayList<ScrollLayoutItemInfo> pageItems;

	public GameCenterScrollLayout(Context context, AttributeSet attributeset) {
		super(context, attributeset);
		initialPage = 0;
		init(context);
	}

	public GameCenterScrollLayout(Context context, AttributeSet attributeset,
			int defStyle) {
		super(context, attributeset, defStyle);
		initialPage = 0;
		init(context);
	}

	public final GridAdapter getAdapter() {
		return adapter;
	}

	public final void setCurrentPage(int currentPage) {
		scrollToPage(currentPage, true);
	}

	/**
	 * The old observer and views are detached first. Setting dirty and calling requestLayout
	 * leaves building the new pages to onLayout.
	 */
	public final void setAdapter(GridAdapter gridAdapter) {
		if (adapter != null) {
			adapter.unregisterDataSetObserver(observer);
			removeAllViewsInLayout();
		}
		adapter = gridAdapter;
		if (gridAdapter != null) {
			adapter.registerDataSetObserver(observer);
		}
		dirty = true;

		requestLayout();
		// Puts the page holding focus last in child order so it draws above the other pages;
		// children are not clipped (see init).
		ViewGroup viewgroup = getTopLevelGroup(findFocus());
		if (viewgroup != null)
			viewgroup.bringToFront();

		invalidate();
	}

	public final void setPageChangeListener(
			IndexChangeListener indexChangeListener) {
		pageChangeListener = indexChangeListener;
	}

	/**
	 * Keeps the current pages, but dirty makes updateChildViews call getView again even for reused
	 * entries, so their views are rebound on the next layout.
	 */
	public final void refresh() {
		dirty = true;
		requestLayout();
		ViewGroup viewgroup = getTopLevelGroup(findFocus());
		if (viewgroup != null)
			viewgroup.bringToFront();
		invalidate();
	}

	/**
	 * Moves focus or the page in a View.FOCUS_* direction (17 left, 66 right, 1 backward, 2
	 * forward). Returns true when something moved, and then plays the matching navigation sound.
	 */
	public final boolean arrowScroll(int direction) {
		View focusedView = findFocus();
		if (focusedView == this) {
			focusedView = null;
		} else if (focusedView != null) {
			// FocusFinder needs a descendant to start from, so a focused view outside this layout
			// is logged with its parent chain and treated as no focus.
			boolean isChild = false;
			for (ViewParent viewParent = focusedView.getParent(); viewParent instanceof ViewGroup; viewParent = viewParent
					.getParent()) {
				if (viewParent != this)
					continue;
				isChild = true;
				break;
			}
			if (!isChild) {
				StringBuilder stringBuilder = new StringBuilder();
				stringBuilder.append(focusedView.getClass().getSimpleName());
				ViewParent viewParent = focusedView.getParent();
				do {
					if (!(viewParent instanceof ViewGroup))
						break;
					stringBuilder.append(" => ").append(
							((ViewParent) (viewParent)).getClass()
									.getSimpleName());
					viewParent = viewParent.getParent();
				} while (true);
				Log.e(TAG,
						(new StringBuilder("arrowScroll tried to find focus based on non-child current focused view "))
								.append(stringBuilder.toString()).toString());
				focusedView = null;
			}
		}

		View nextFocusView = FocusFinder.getInstance().findNextFocus(this,
				focusedView, direction);

		// Stays false when a focus target exists but the direction is neither left nor right, such
		// as Tab forward or backward.
		boolean nextView = false;
		if (nextFocusView != null && nextFocusView != focusedView) {
			// If the target lies on a different page than the current focus (getTopLevelGroup
			// gives each view's direct child of this layout), the layout scrolls back one page
			// before the target takes focus.
			if (direction == 17) {
				ViewGroup testViewGroup = getTopLevelGroup(nextFocusView);
				ViewGroup focusViewGroup = getTopLevelGroup(focusedView);
				if (testViewGroup != null && focusViewGroup != null
						&& testViewGroup != focusViewGroup && currentPage > 0) {
					setCurrentPage(currentPage - 1);
				}
				nextView = nextFocusView.requestFocus();
			} else if (direction == 66) {
				ViewGroup testViewGroup = getTopLevelGroup(nextFocusView);
				ViewGroup focusViewGroup = getTopLevelGroup(focusedView);
				if (testViewGroup != null && focusViewGroup != null
						&& testViewGroup != focusViewGroup
						&& adapter != null && currentPage >= 0
						&& currentPage < adapter.getCount()) {
					setCurrentPage(currentPage + 1);
				}
				nextView = nextFocusView.requestFocus();
			}
		} else if (direction == 17 || direction == 1) {
			if (currentPage > 0) {
				setCurrentPage(currentPage - 1);
				nextView = true;
			} else {
				nextView = false;
			}
		} else if (direction == 66 || direction == 2) {
			if (adapter == null || currentPage < adapter.getCount() - 1) {
				setCurrentPage(currentPage + 1);
				nextView = true;
			} else {
				nextView = false;
			}
		} else {
			nextView = false;
		}

		if (nextView) {
			playSoundEffect(SoundEffectConstants
					.getContantForFocusDirection(direction));
		}
		return nextView;
	}

	/**
	 * Returns the built child whose page index equals currentPage, or null when that page is not
	 * in pageItems, for example before the first layout.
	 */
	public final View getCurrentView() {
		View currentView = null;
		ScrollLayoutItemInfo itemInfo;
		for (Iterator<ScrollLayoutItemInfo> iterator = pageItems.iterator(); iterator
				.hasNext();) {
			itemInfo = iterator.next();
			if (itemInfo.index != currentPage)
				continue;
			currentView = ((ScrollLayoutItemInfo) (itemInfo)).child;
			break;
		}

		return currentView;
	}

	/**
	 * Called each frame. While the Scroller runs, it applies the new position and asks for another
	 * frame. After it ends, it notifies the listener once per page change, and only if the current
	 * page has a view.
	 */
	@Override
	public void computeScroll() {
		if (scroller.computeScrollOffset()) {
			scrollTo(scroller.getCurrX(), scroller.getCurrY());
			try {
				ViewCompat.postInvalidateOnAnimation(this);
			} catch (Exception e) {
			}
		} else {
			try {
				ViewCompat.postInvalidateOnAnimation(this);
			} catch (Exception e) {

			}
			if (pageChanged) {
				pageChanged = false;
				if (pageChangeListener != null && getCurrentView() != null) {
					pageChangeListener.onIndexChanged(currentPage);
				}
			}
		}

	}

	public final int getCurrentPage() {
		return currentPage;
	}

	/**
	 * Children get the key first, so a focused child's own handling wins; only unhandled presses
	 * become arrowScroll calls.
	 */
	@Override
	public boolean dispatchKeyEvent(KeyEvent keyEvent) {
		boolean isDispatch = false;
		if (!super.dispatchKeyEvent(keyEvent)) {
			ViewGroup viewgroup = getTopLevelGroup(findFocus());
			if (viewgroup != null) {
				viewgroup.bringToFront();
				invalidate();
			}
			boolean flag = false;
			if (keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
				switch (keyEvent.getKeyCode()) {
				case KeyEvent.KEYCODE_TAB:
					// hasNoModifiers and hasModifiers exist from API 11, so Tab is ignored on
					// older platforms. Tab maps to forward, Shift+Tab to backward.
					if (Build.VERSION.SDK_INT >= 11) {
						if (keyEvent.hasNoModifiers()) {
							flag = arrowScroll(2);
						} else if (keyEvent.hasModifiers(
								KeyEvent.META_SHIFT_ON)) {
							flag = arrowScroll(1);
						}
					}
					break;

				case KeyEvent.KEYCODE_DPAD_LEFT:
					flag = arrowScroll(17);
					break;

				case KeyEvent.KEYCODE_DPAD_RIGHT:
					flag = arrowScroll(66);
					break;

				default:
					break;
				}
			}

			if (flag) {
				isDispatch = true;
			}
		} else {
			isDispatch = true;
		}
		return isDispatch;
	}

	/**
	 * Rebuilds pages if dirty, sizes every child exactly to this layout and lays out each built
	 * page at the offset of its page index.
	 */
	@Override
	protected void onLayout(boolean flag, int i, int j, int k, int l) {

		if (adapter == null)
			return;

		int oldPage;
		oldPage = currentPage;
		if (dirty) {
			updateChildViews();
		}

		View view = null;

		int childViewCount = getChildCount();
		int widthMeasureSpec = MeasureSpec.makeMeasureSpec(getMeasuredWidth(),
				MeasureSpec.EXACTLY);
		int heightMeasureSpec = MeasureSpec.makeMeasureSpec(getMeasuredHeight(),
				MeasureSpec.EXACTLY);
		for (int index = 0; index < childViewCount; index++) {
			view = getChildAt(index);
			view.measure(widthMeasureSpec, heightMeasureSpec);
		}

		adapter.getPadding();
		int size = pageItems.size();

		for (int index = 0; index < size; index++) {
			view = pageItems.get(index).child;
			if (view.getVisibility() != GONE) {
				// A negative page index is laid out at offset 0.
				int pageScrollRightWidth = getPageOffset(Math.max(
						pageItems.get(index).index, 0));
				view.layout(pageScrollRightWidth, 0,
						pageScrollRightWidth + view.getMeasuredWidth(),
						view.getMeasuredHeight());
			}
		}

		// After data shrinks, for example count 3 while currentPage is 5, it scrolls to page 2
		// without rebuilding the window (flag false).
		if (oldPage >= adapter.getCount()) {
			scrollToPage(adapter.getCount() - 1, false);
		}

	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}

	/**
	 * Always consumes the event. Down stops a running scroll, move drags the content, and up picks
	 * the target page from fling speed or from the nearest page.
	 */
	@Override
	public boolean onTouchEvent(MotionEvent motionEvent) {
		int action = motionEvent.getAction();
		float x = motionEvent.getX();
		motionEvent.getY();
		switch (action) {

		default:
			break;

		case MotionEvent.ACTION_DOWN:
			Log.i("", "onTouchEvent  ACTION_DOWN");
			// The tracker is created on down and recycled on up; the down event is added only when
			// a new tracker is made.
			if (velocityTracker == null) {
				velocityTracker = VelocityTracker.obtain();
				velocityTracker.addMovement(motionEvent);
			}
			if (!scroller.isFinished()) {
				scroller.abortAnimation();
			}
			lastTouchX = x;
			break;


		case MotionEvent.ACTION_MOVE:
		{	int pos = (int) (lastTouchX - x);
			int scrollX = getScrollX();
			boolean shouldScroll = false;
			// Blocks dragging left of offset 0 and right of the last page's offset but allows
			// moving back into range. lastTouchX advances only when the drag is applied.
			if (scrollX > 0 || pos >= 0) {
				int finishX = adapter == null ? 0 : getPageOffset(adapter.getCount() - 1);
				if (scrollX < finishX || pos <= 0) {
					shouldScroll = true;
				}
			}

			if (shouldScroll) {
				if (velocityTracker != null) {
					velocityTracker.addMovement(motionEvent);
				}

				lastTouchX = x;
				scrollBy(pos, 0);
			}
		}
			break;

		case MotionEvent.ACTION_UP:
			int velocityX = 0;
			int currentPage;
			int offSetX;
			if (velocityTracker != null) {
				velocityTracker.addMovement(motionEvent);
				velocityTracker.computeCurrentVelocity(1000);
				velocityX = (int) velocityTracker.getXVelocity();
			}
			// Positive velocity means the finger moved right, which goes back a page; for example,
			// 2500 px/s on page 3 goes to page 2.
			if (velocityX > SNAP_VELOCITY && this.currentPage > 0) {
				Log.e(TAG, "snap left");
				scrollToPage(this.currentPage - 1, true);
			} else {
				if (velocityX < -SNAP_VELOCITY
						&& adapter != null && this.currentPage < adapter.getCount() - 1) {
					Log.e(TAG, "snap right");
					scrollToPage(this.currentPage + 1, true);
				} else {
					// On a slow release it rounds to the nearest page by width: width 1000 and
					// scrollX 1600 give (1600 + 500) / 1000 = 2.
					currentPage = getWidth();
					offSetX = (getScrollX() + currentPage / 2) / currentPage;
					scrollToPage(offSetX, true);
				}
			}
			if (velocityTracker != null) {
				velocityTracker.recycle();
				velocityTracker = null;
			}
			break;
		}
		return true;
	}

	/**
	 * FOCUS_AFTER_DESCENDANTS lets pages take focus before this layout, which is itself focusable
	 * so it can hold focus when no child can.
	 */
	private void init(Context context) {
		setWillNotDraw(false);
		setDescendantFocusability(FOCUS_AFTER_DESCENDANTS);
		setFocusable(true);
		currentPage = initialPage;
		scroller = new Scroller(context, scrollInterpolator);
		setClipChildren(false);
		pageItems = new ArrayList<ScrollLayoutItemInfo>();
		observer = new ScrollLayoutDataObserver(this);
	}


	/**
	 * Walks up from a descendant to the direct child of this layout and returns that child's
	 * entry. Returns null if the chain leaves this layout or the child is not tracked.
	 */
	private ScrollLayoutItemInfo findItemForView(View view) {
		ScrollLayoutItemInfo scrollinfo = null;
		do {
			ViewParent viewparent = view.getParent();
			if (viewparent == this) {
				scrollinfo = findItemInList(pageItems, ((View) (view)));
				break;
			}
			if (viewparent == null || !(viewparent instanceof View)) {
				scrollinfo = null;
				break;
			}

			view = (View) viewparent;
		} while (true);

		return scrollinfo;
	}

	private static ScrollLayoutItemInfo findItemInList(
			ArrayList<ScrollLayoutItemInfo> list, View view) {

		ScrollLayoutItemInfo itemInfo = null;

		int size = list.size();

		for (int index = 0; index < size; index++) {
			itemInfo = list.get(index);
			if (itemInfo.child == view) {
				return itemInfo;
			}
		}

		return null;

	}

	/**
	 * Removes and returns the first entry whose page index equals position, or null when none
	 * matches, including on an empty list.
	 */
	private static ScrollLayoutItemInfo removeItemByPosition(
			ArrayList<ScrollLayoutItemInfo> items, int position) {
		ScrollLayoutItemInfo itemInfo = null;
		Iterator<ScrollLayoutItemInfo> iterator = items.iterator();
		do {
			if (!iterator.hasNext()) {
				itemInfo = null;
				break;
			}
			itemInfo = iterator.next();
		} while (itemInfo.index != position);
		if (itemInfo != null) {
			items.remove(itemInfo);
		}
		return itemInfo;
	}

	/**
	 * Returns the direct child of this layout that contains view. Returns null for a null view or
	 * one whose parent is this layout; for a view outside it, the walk stops at its topmost
	 * ViewGroup ancestor.
	 */
	private ViewGroup getTopLevelGroup(View view) {
		ViewParent viewparent = null;
		ViewParent viewparent1 = null;

		if (view != null) {
			viewparent1 = view.getParent();
			while (viewparent1 instanceof ViewGroup && viewparent1 != this) {
				viewparent = viewparent1;
				viewparent1 = viewparent1.getParent();
			}
		}
		return (ViewGroup) viewparent;
	}

	/**
	 * Removes and returns the first entry whose position field equals the given view type, so a
	 * spare page view can be recycled for another page of that type; returns null if there is
	 * none.
	 */
	private static ScrollLayoutItemInfo removeItemByType(
			ArrayList<ScrollLayoutItemInfo> pageItems, int itemViewType) {
		ScrollLayoutItemInfo scrollinfo = null;
		Iterator<ScrollLayoutItemInfo> iterator = pageItems.iterator();
		do {
			// 跳出条件
			if (!iterator.hasNext()) {
				scrollinfo = null;
				break;
			}
			scrollinfo = iterator.next();
		} while (scrollinfo.position != itemViewType);

		if (scrollinfo != null) {
			pageItems.remove(scrollinfo);

		}
		return scrollinfo;

	}

	/**
	 * Adds one measured width plus the adapter's getColumnCount() for each page before index. For
	 * example, width 1920, column count 4 and index 2 give 2 × 1924 = 3848; index 0 or less gives
	 * 0.
	 */
	private int getPageOffset(int index) {
		int pos = 0;
		for (int position = 0; position < index; position++) {
			adapter.getPadding();
			pos = pos + (getMeasuredWidth() + adapter.getColumnCount());
		}

		return pos;
	}

	/**
	 * Clamps page to 0..count-1 and animates from the current scroll to its offset at half a
	 * millisecond per pixel; 1924 px takes 962 ms.
	 */
	private void scrollToPage(int page, boolean flag) {
		if (adapter != null) {
			int columnCount;
			columnCount = adapter.getCount();
			page = Math.max(0, Math.min(page, columnCount - 1));
			// Does nothing when there are no children or scrollX already equals page times the
			// view width.
			boolean isScrollable = getScrollX() != page * getWidth()
					&& getChildCount() > 0;

			if (isScrollable) {

				int scrolleredSpace = 0;

				adapter.getPadding();
				scrolleredSpace = getPageOffset(page) - getScrollX();
				scroller.startScroll(getScrollX(), 0, scrolleredSpace, 0,
						(int) ((double) Math.abs(scrolleredSpace) * 0.5));

				if (page != currentPage) {
					pageChanged = true;
				}

				currentPage = page;
				ViewCompat.postInvalidateOnAnimation(this);
				// With flag set, the window is rebuilt at once around the new page so its
				// neighbours exist during the animation.
				if (flag) {
					updateChildViews();
				}
				requestLayout();
			}
		}
	}

	/**
	 * Rebuilds pageItems for the pages around currentPage, clamped to the last page, keeping only
	 * those that exist. With count 5 this gives [0, 1] on page 0, [2, 3, 4] on page 3 and [3, 4]
	 * on page 4.
	 */
	private void updateChildViews() {
		int i = currentPage;
		System.out.println("addCurrentView");
		if (i >= adapter.getCount()) {
			i = Math.max(adapter.getCount() - 1, 0);
		}

		if (adapter.getCount() <= 0) {
			removeAllViews();
			pageItems.clear();
		} else {
			int itemViewType;
			// 需要显示的页面
			List<Integer> listIndex = new ArrayList<Integer>();

			// 前一页
			if (i > 0) {
				listIndex.add(Integer.valueOf(i - 1));
			}
			// 当前页
			listIndex.add(Integer.valueOf(i));

			// 后一页
			if (i + 1 < adapter.getCount()) {
				listIndex.add(Integer.valueOf(i + 1));
			}

			// 目标
			ArrayList<ScrollLayoutItemInfo> targetScrollLayItemInfo = new ArrayList<ScrollLayoutItemInfo>();

			// 其他项
			ArrayList<ScrollLayoutItemInfo> othersScrollLayItemInfo = new ArrayList<ScrollLayoutItemInfo>();

			// Entries already built for a window page are kept apart; the rest become recycling
			// candidates.
			Iterator<ScrollLayoutItemInfo> iterator = pageItems.iterator();
			ScrollLayoutItemInfo scrollLayItemInfo;
			do {
				if (!iterator.hasNext()) {
					break;
				}

				scrollLayItemInfo = (ScrollLayoutItemInfo) iterator.next();
				if (listIndex.contains(Integer.valueOf(scrollLayItemInfo.index))) {
					// 目标项
					targetScrollLayItemInfo.add(scrollLayItemInfo);
					continue;
				}
				// 其他项
				othersScrollLayItemInfo.add(scrollLayItemInfo);

			} while (true);

			pageItems.clear();
			ScrollLayoutItemInfo scrollLayItemInfo_i = null;
			for (int index = 0; index < listIndex.size(); index++) {

				// For each window page: reuse its own entry, else recycle a spare entry of the
				// same view type through getView with its old child, else create a new entry and
				// view.
				scrollLayItemInfo_i = removeItemByPosition(targetScrollLayItemInfo, ((Integer) listIndex.get(index)).intValue());
				if (scrollLayItemInfo_i == null) {

					itemViewType = adapter.getItemViewType(((Integer) listIndex.get(index)).intValue());
					scrollLayItemInfo_i = removeItemByType(othersScrollLayItemInfo, itemViewType);

					if (scrollLayItemInfo_i != null) {
						pageItems.add(scrollLayItemInfo_i);
						scrollLayItemInfo_i.child = adapter.getView(
								((Integer) listIndex.get(index)).intValue(),
								scrollLayItemInfo_i.child, this);

						scrollLayItemInfo_i.index = ((Integer) listIndex.get(index)).intValue();
						// A recycled child that was detached is attached again.
						if (scrollLayItemInfo_i.child.getParent() == null) {
							addView(scrollLayItemInfo_i.child);

						}

					} else {

						scrollLayItemInfo_i = new ScrollLayoutItemInfo(this);
						scrollLayItemInfo_i.index = ((Integer) listIndex.get(index)).intValue();
						scrollLayItemInfo_i.child = adapter.getView(
								((Integer) listIndex.get(index)).intValue(),
								null, this);

						scrollLayItemInfo_i.position = adapter.getItemViewType(scrollLayItemInfo_i.index);
						pageItems.add(scrollLayItemInfo_i);
						addView(scrollLayItemInfo_i.child);


					}

				} else {
					pageItems.add(scrollLayItemInfo_i);
					// Entries kept on the same page are rebound only when dirty.
					if (dirty) {
						scrollLayItemInfo_i.child = adapter.getView(
								((Integer) listIndex.get(index)).intValue(),
								scrollLayItemInfo_i.child, this);
					}
					if (scrollLayItemInfo_i.child.getParent() == null) {
						addView(scrollLayItemInfo_i.child);
					}
				}

			}

			// Spare entries that were not recycled lose their views and are dropped.
			for (int i_othersScrollLayItemInfo = 0; i_othersScrollLayItemInfo < othersScrollLayItemInfo
					.size(); i_othersScrollLayItemInfo++) {
				removeView(((ScrollLayoutItemInfo) othersScrollLayItemInfo.get(i_othersScrollLayItemInfo)).child);

			}

			othersScrollLayItemInfo.clear();
			targetScrollLayItemInfo.clear();
		}

		// If focus is inside this layout but not on page i, focus moves forward into the first
		// child of page i that accepts it.
		if (hasFocus()) {

			View focusedChild = findFocus();
			ScrollLayoutItemInfo scrollLayItemInfo = null;

			if (focusedChild != null) {
				scrollLayItemInfo = findItemForView(focusedChild);
			}

			if (scrollLayItemInfo == null || scrollLayItemInfo.index != i) {
				for (int l = 0; l < getChildCount(); l++) {
					focusedChild = getChildAt(l);
					ScrollLayoutItemInfo scrollinfo1 = findItemInList(pageItems, focusedChild);
					if (scrollinfo1 == null || scrollinfo1.index != i) {
						continue;
					}

					System.out.println((new StringBuilder("找到焦点:"))
							.append(focusedChild).toString());
					if (focusedChild.requestFocus(2)) {
						break;
					}
				}

			}

		}

		// Cleared on every path, so later layouts reuse pages without rebinding.
		dirty = false;
	}

}
