/*
 * A paging container, vertical by default, that shows an adapter's pages end to end and scrolls
 * between them one page at a time. Only the current page and its immediate neighbours are attached
 * as children: populate builds them, reusing views by type, and onLayout places each page after
 * the summed lengths and margins of the pages before it. Every page change from D-pad, Tab, wheel
 * or drag input goes through setCurrentItem, which starts a Scroller animation and sets
 * pageChangePending. computeScroll drives that animation and, when it ends, repopulates and
 * reports onPageChanged. A data change only sets a flag and requests layout, so the rebuild
 * happens in the next onLayout.
 */
package com.letv.tvos.gamecenter.widget;

import android.content.Context;
import android.graphics.Point;
import android.os.Build;
import android.support.v4.view.MotionEventCompat;
import android.support.v4.view.ViewCompat;
import android.support.v4.view.ViewConfigurationCompat;
import android.util.AttributeSet;
import android.util.Log;
import android.view.FocusFinder;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.SoundEffectConstants;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.ViewPropertyAnimator;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Interpolator;
import android.widget.Scroller;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class LetvViewPager extends ViewGroup implements GestureDetector.OnGestureListener {

	/**
	 * True while the Scroller is running or an edge bounce is in progress. dispatchKeyEvent
	 * consumes every key while it is set, and computeScroll clears it once the Scroller has
	 * finished.
	 */
	boolean scrolling;
	/**
	 * Set once a move passes the touch slop along the paging axis, or when the gesture detector
	 * reports a scroll. onFling and the up/cancel branch of onTouchEvent snap to a page only when
	 * it is set, and each ACTION_DOWN resets it.
	 */
	private boolean dragging;
	private boolean wasDragged;

	/**
	 * Index of the page being shown or scrolled to. setCurrentItem updates it before its animation
	 * ends, so during a scroll it already names the target.
	 */
	private int currentPage;
	private int initialPage = 0;
	private int activePointerId = INVALID_POINTER;
	/**
	 * Set by dataSetChanged(). The next onLayout runs populate, which rebinds kept views through
	 * the adapter and then clears the flag.
	 */
	private boolean dataSetChanged;
	/**
	 * Set when setCurrentItem moves to a different page. computeScroll consumes it after the
	 * animation ends, so it repopulates and fires onPageChanged once per move.
	 */
	private boolean pageChangePending;
	/**
	 * Infos for the pages currently attached as children: at most three, the start page and its
	 * neighbours, after populate.
	 */
	private ArrayList<ViewPagerItemInfo> pageItems;
	PagerEventListener pageChangeListener;
	private Scroller scroller;
	private PageLengthAdapter adapter;
	private ViewPagerDataObserver observer;
	private GestureDetector gestureDetector;

	/**
	 * 滚动方向
	 */
	boolean vertical = true;

	/**
	 * 分页居中
	 */
	private boolean centerPages = false;

	private int lastPage = -1;

	/**
	 * 焦点所在的页面置于顶层
	 */
	private boolean focusedPageOnTop = false;
	/**
	 * 无效的触点ID
	 */
	private static final int INVALID_POINTER = -1;

	/**
	 * 边界处的越界动画
	 */
	private boolean overScrollEnabled = true;

	/**
	 * 拖动累计位移
	 */
	private float dragOffset = 0;

	/**
	 * Paging touch slop in pixels. Movement along the paging axis must exceed it before a drag
	 * starts.
	 */
	private int touchSlop;
	/**
	 * Position of the last ACTION_DOWN, against which later move distances are measured.
	 */
	private Point touchDown = new Point();

	public LetvViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public LetvViewPager(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		init(context);
	}

	/**
	 * Returns a page's length as a fraction of the pager's height (vertical) or width. A non-zero
	 * absolute pixel length from the adapter takes precedence over its factor, e.g. 540 px in a
	 * 1080 px tall pager gives 0.5.
	 */
	private float getPageFraction(PageLengthAdapter pageAdapter, int position) {

		int absoluteSize = pageAdapter.getPageLength(position);
		if (absoluteSize != 0) {
			if (vertical) {
				return (float) absoluteSize / this.getHeight();
			} else {
				return (float) absoluteSize / this.getWidth();
			}
		} else {
			return pageAdapter.getPageLengthFactor(position);
		}

	}

	/**
	 * Walks up from a possibly nested descendant to the ancestor whose parent is this pager, then
	 * looks up that page's info. Returns null if the chain ends before reaching the pager.
	 */
	private ViewPagerItemInfo findItemForChild(View child) {
		while (true) {
			ViewParent viewParent = child.getParent();
			if (viewParent == this) {
				return findItemForView(pageItems, child);
			} else if (viewParent != null && viewParent instanceof View) {
				child = (View) viewParent;
			} else {
				return null;
			}
		}
	}

	/**
	 * Removes and returns the first item with the given page position, or returns null and leaves
	 * the list unchanged when none matches.
	 */
	private static ViewPagerItemInfo removeItemForPosition(
			ArrayList<ViewPagerItemInfo> items, int position) {
		ViewPagerItemInfo item = null;
		for (ViewPagerItemInfo info : items) {
			if (info.position == position) {
				item = info;
				break;
			}
		}
		if (item != null) {
			items.remove(item);
		}
		return item;
	}

	/**
	 * Matches by identity, not equals, so only the exact attached view finds its item.
	 */
	private static ViewPagerItemInfo findItemForView(
			ArrayList<ViewPagerItemInfo> items, View view) {
		for (int i = 0; i < items.size(); i++) {
			if (items.get(i).view == view) {
				return items.get(i);
			}
		}
		return null;
	}

	private void init(Context context) {

		setWillNotDraw(false);

		// Descendants get focus before the pager itself, and the pager is not focusable, so focus
		// rests on views inside pages.
		setDescendantFocusability(FOCUS_AFTER_DESCENDANTS);
		setFocusable(false);

		if (focusedPageOnTop) {
			setClipChildren(false);
		}

		// Field initializers have already run here, so currentPage starts at initialPage (0) and
		// the Scroller gets the shared static interpolator.
		currentPage = initialPage;
		scroller = new Scroller(context, scrollInterpolator);
		gestureDetector = new GestureDetector(getContext(), this);
		pageItems = new ArrayList<ViewPagerItemInfo>();

		observer = new ViewPagerDataObserver(this, (byte) 0);

		touchSlop = ViewConfigurationCompat
				.getScaledPagingTouchSlop(ViewConfiguration.get(getContext()));
	}

	/**
	 * Sums each earlier page's length plus its margin to give the scroll coordinate where a page
	 * starts. With size 1000, fractions 1.0 and margins 20, position 2 starts at 2040. The sum is
	 * recomputed on every call, and the method returns 0 without an adapter.
	 */
	private int getPageOffset(int position) {
		float offset = 0;

		if (adapter == null) {
			return 0;
		}
		int oldHeight = vertical ? this.getHeight() : this.getWidth();

		for (int i = 0; i < position; i++) {
			offset += (oldHeight * getPageFraction(adapter, i))
					+ adapter.getPageMargin(i);
		}

		return (int) offset;
	}

	/**
	 * Returns the ancestor of page that is a direct child of this pager, i.e. the page view
	 * holding it. A null input or a view whose parent is the pager itself yields null, and a view
	 * outside the pager yields its topmost ViewGroup ancestor.
	 */
	private ViewGroup getPageContainer(View page) {
		if (page == null) {
			return null;
		}

		ViewGroup currentParent = null;
		ViewParent nextParent = page.getParent();

		while (nextParent instanceof ViewGroup && nextParent != this) {
			currentParent = (ViewGroup) nextParent;
			nextParent = currentParent.getParent();
		}

		return currentParent;
	}

	/**
	 * Like removeItemForPosition, but matches the index field, which populate fills with the
	 * adapter's view type. A recycled view is therefore only rebound for a page of the same type.
	 */
	private static ViewPagerItemInfo removeItemForType(
			ArrayList<ViewPagerItemInfo> items, int index) {
		ViewPagerItemInfo item = null;
		for (ViewPagerItemInfo info : items) {
			if (info.index == index) {
				item = info;
				break;
			}
		}
		if (item != null) {
			items.remove(item);
		}
		return item;
	}

	/**
	 * Moves focus one step in direction, turning the page when needed, and returns whether the key
	 * was consumed. Focus on the pager itself, or on a view outside it, counts as no focus, so
	 * FocusFinder searches the pager from scratch.
	 */
	private boolean moveFocus(int direction) {
		View currentFocus = findFocus();
		if (currentFocus == this) {
			currentFocus = null;
		} else {
			if (currentFocus != null) {
				boolean isChild = false;
				for (ViewParent parent = currentFocus.getParent(); parent instanceof ViewGroup; parent = parent.getParent()) {
					if (parent == this) {
						isChild = true;
						break;
					}
				}
				if (!isChild) {
					StringBuilder sb = new StringBuilder();
					sb.append(currentFocus.getClass().getSimpleName());
					for (ViewParent parent = currentFocus.getParent(); parent instanceof ViewGroup; parent = parent
							.getParent()) {
						sb.append(" => ").append(
								parent.getClass().getSimpleName());
					}

					currentFocus = null;
				}
			}
		}
		boolean handled = false;

		View nextFocus = FocusFinder.getInstance().findNextFocus(this,
				currentFocus, direction);
		// Another focusable view exists that way. When it lies in a different page than the
		// current focus, the pager first turns one page toward it and then moves focus.
		if (nextFocus != null && nextFocus != currentFocus) {

			if (direction == View.FOCUS_UP || direction == View.FOCUS_LEFT) {
				ViewGroup nextFocusPage = getPageContainer(nextFocus);
				ViewGroup currentFocusPage = getPageContainer(currentFocus);

				if (nextFocusPage != null && currentFocusPage != null
						&& nextFocusPage != currentFocusPage) {
					if (currentPage > 0) {
						setCurrentItem(currentPage - 1);
					}
				}
				handled = nextFocus.requestFocus();

			} else if (direction == View.FOCUS_DOWN
					|| direction == View.FOCUS_RIGHT) {
				ViewGroup nextFocusPage = getPageContainer(nextFocus);
				ViewGroup currentFocusPage = getPageContainer(currentFocus);

				if (nextFocusPage != null && currentFocusPage != null
						&& nextFocusPage != currentFocusPage) {
					// Unlike the backward branch, this page turn is skipped while a scroll runs.
					// setCurrentItem clamps currentPage + 1 to the last page.
					if (adapter != null && currentPage >= 0
							&& currentPage < adapter.getCount() && !scrolling) {
						setCurrentItem(currentPage + 1);
					}
				}
				handled = nextFocus.requestFocus();
			}

		} else if (vertical
				&& (direction == View.FOCUS_UP || direction == View.FOCUS_BACKWARD)
				|| (!vertical && (direction == View.FOCUS_LEFT
						|| direction == View.FOCUS_BACKWARD))) {

			// No focusable view lies that way, so the pager goes back a page. At the first page it
			// plays the bounce instead, which moves the whole pager 40 px over 150 ms and sets
			// scrolling so keys are swallowed meanwhile.
			if (currentPage > 0) {
				setCurrentItem(currentPage - 1);
				handled = true;

			} else if (overScrollEnabled) {
				if (!scrolling) {
					scrolling = true;

					if (pageChangeListener != null) {
						pageChangeListener.onOverScroll();
					}

					ViewPropertyAnimator animator;

					if (vertical) {
						animator = this.animate().translationY(40);
					} else {
						animator = this.animate().translationX(40);
					}

					animator.setDuration(150)
							.setInterpolator(
									new AccelerateDecelerateInterpolator())
							.setListener(
									new HorizontalOverScrollEndListener(this));
				}

				// The key counts as handled even when a bounce is already running, so repeated
				// presses at the edge stay inside the pager.
				handled = true;
			}

		} else if (vertical
				&& (direction == View.FOCUS_DOWN || direction == View.FOCUS_FORWARD)
				|| (!vertical && (direction == View.FOCUS_RIGHT
						|| direction == View.FOCUS_FORWARD))) {

			// At the last page the mirror bounce moves the pager 40 px the other way.
			if (adapter != null && currentPage >= adapter.getCount() - 1) {
				if (overScrollEnabled) {
					if (!scrolling) {

						scrolling = true;

						if (pageChangeListener != null) {
							pageChangeListener.onOverScroll();
						}

						ViewPropertyAnimator animator;

						if (vertical) {
							animator = this.animate().translationY(-40);
						} else {
							animator = this.animate().translationX(-40);
						}

						animator.setDuration(150)
								.setInterpolator(
										new AccelerateDecelerateInterpolator())
								.setListener(
										new VerticalOverScrollEndListener(this));
					}

					handled = true;
				}

			} else {
				setCurrentItem(currentPage + 1);
				handled = true;
			}
		}

		// The navigation click sound plays only for consumed keys.
		if (handled) {
			playSoundEffect(SoundEffectConstants
					.getContantForFocusDirection(direction));
		}

		return handled;
	}

	/**
	 * Rebuilds the attached pages around currentPage, and dereferences adapter, so one must be
	 * set. Pages leaving the window are first offered for reuse by view type and only then
	 * detached. For example, moving from page 2 to page 3 of 5 keeps pages 2 and 3 and turns page
	 * 1's view into page 4's when their types match.
	 */
	private void populate() {
		int startPage = currentPage;

		// A currentPage past the end (after the data shrank) is clamped here only for building.
		// currentPage itself is corrected later in onLayout.
		if (startPage >= adapter.getCount()) {
			startPage = Math.max(adapter.getCount() - 1, 0);
		}
		// An empty adapter detaches all pages; startPage is then 0, because Math.max lifts -1.
		if (adapter.getCount() <= 0) {
			removeAllViews();
			pageItems.clear();
		} else {

			List<Integer> activePages = new ArrayList<Integer>();

			// Only keep the immediately surrounding pages
			if (startPage > 0) {
				activePages.add(startPage - 1);
			}

			activePages.add(startPage);

			if (startPage + 1 < adapter.getCount()) {
				activePages.add(startPage + 1);
			}

			ArrayList<ViewPagerItemInfo> keep = new ArrayList<ViewPagerItemInfo>();
			ArrayList<ViewPagerItemInfo> reuse = new ArrayList<ViewPagerItemInfo>();

			// Track items we keep and views that can be reused
			for (ViewPagerItemInfo info : pageItems) {

				if (activePages.contains(info.position)) {
					keep.add(info);
				} else {
					reuse.add(info);

				}
			}

			// Cleared here and refilled in window order, so after the loop it holds exactly the
			// active pages.
			pageItems.clear();

			// Fill the holes
			for (int i = 0; i < activePages.size(); i++) {

				ViewPagerItemInfo info = removeItemForPosition(keep,
						activePages.get(i));

				// If this page is missing a view
				if (info == null) {

					// Look for a reusable view for this page

					ViewPagerItemInfo recycledInfo = removeItemForType(reuse,
							adapter.getItemViewType(activePages.get(i)));

					// If we found one, put it in the pageItems
					if (recycledInfo != null) {
						pageItems.add(recycledInfo);

						// The recycled view is still attached, so it is rebound through getView
						// instead of being added again. Its index already equals this page's type.
						recycledInfo.view = adapter.getView(activePages.get(i),
								recycledInfo.view, this);
						recycledInfo.position = activePages.get(i);
						recycledInfo.offset = getPageFraction(adapter,
								activePages.get(i));

					} else {
						// Otherwise create a new view and put it in our items

						ViewPagerItemInfo newInfo = new ViewPagerItemInfo(this);
						newInfo.position = activePages.get(i);
						newInfo.view = adapter.getView(activePages.get(i),
								null, this);
						newInfo.index = adapter
								.getItemViewType(activePages.get(i));
						newInfo.offset = getPageFraction(adapter,
								activePages.get(i));
						pageItems.add(newInfo);

						this.addView(newInfo.view);

					}
				} else {

					// If we have an existing view for this page, reuse it.
					pageItems.add(info);

					// Kept pages are rebound only after a data change; otherwise their views stay
					// untouched.
					if (dataSetChanged) {
						info.view = adapter.getView(activePages.get(i),
								info.view, this);
					}
				}
			}

			// Views still in reuse found no page of their type, so they are detached.
			for (int i = 0; i < reuse.size(); i++) {
				this.removeView(reuse.get(i).view);
			}

			reuse.clear();
			keep.clear();
		}

		// If focus is inside the pager but not on the start page, e.g. it sat on a page just
		// detached, focus is moved into the start page's view.
		if (hasFocus()) {

			View focused = findFocus();

			ViewPagerItemInfo item = focused != null ? findItemForChild(focused)
					: null;
			if (item == null || item.position != startPage) {
				for (int i = 0; i < getChildCount(); i++) {
					View child = getChildAt(i);
					ViewPagerItemInfo itemInfo = findItemForView(pageItems,
							child);
					if (itemInfo != null && itemInfo.position == startPage) {
						if (child.requestFocus(FOCUS_FORWARD)) {
							break;
						}
					}
				}
			}
		}

		dataSetChanged = false;
	}

	/**
	 * Notifies the listener, marks the data as changed and requests layout. The rebuild itself
	 * happens in the next onLayout.
	 */
	public final void dataSetChanged() {
		if (pageChangeListener != null) {
			pageChangeListener.onNotifyDataSetChange();
		}
		dataSetChanged = true;
		if (focusedPageOnTop) {
			ViewGroup focusContainer = getPageContainer(findFocus());
			if (focusContainer != null) {
				focusContainer.bringToFront();
			}
		}
		this.invalidate();
		requestLayout();

	}

	public final void setCurrentItem(int item) {
		 setCurrentItem(item, true);
	}

	/**
	 * Clamps item into range. If the scroll position differs from the target and pages are
	 * attached, it starts the Scroller; otherwise nothing changes, not even currentPage.
	 */
	public final void setCurrentItem(int item, boolean smoothscroll) {

		if (adapter == null) {
			return;
		}

		// With count 5, item 7 becomes 4 and -2 becomes 0. With count 0, min gives -1 and max
		// lifts it to 0.
		item = Math.max(0, Math.min(item, adapter.getCount() - 1));
		int pos = getPageOffset(item);
		int curPos;

		int size;
		if (vertical) {
			curPos = this.getScrollY();
			size = this.getMeasuredWidth();
		} else {
			curPos = this.getScrollX();
			size = this.getMeasuredHeight();
		}

		if (curPos != pos && this.getChildCount() > 0) {

			int offset;
			// Centering aims the scroll so the page's centre sits where page 0's centre would.
			// Example: size 1000, page 0 fraction 0.8, this page 0.6 at pos 1600. Layout places
			// the page at 1700, and the target 1700 − 200 = 1500 centres its 600 px.
			if (centerPages) {
				float finalCenter = pos
						+ (size - size * getPageFraction(adapter, 0)) / 2f;
				offset = (int) (finalCenter
						- (size - size * getPageFraction(adapter, item)) / 2f
						- curPos);
			} else {
				offset = pos - curPos;
			}

			// Fired before the scroll and before currentPage changes, so getCurrentView here still
			// returns the old page's view.
			if (item != currentPage && pageChangeListener != null) {
				pageChangeListener.onPageChange(currentPage, item,
						getCurrentView());
			}

			if (vertical) {
				scrolling = true;
				// Duration grows with distance: 0.5 ms per pixel vertically and 0.4 ms
				// horizontally, so 1000 px takes 500 ms vertically. Without smoothscroll the
				// duration is 0.
				scroller.startScroll(0, curPos, 0, offset,
						smoothscroll ? (int) (Math.abs(offset) * .5) : 0);
			} else {
				scrolling = true;
				scroller.startScroll(curPos, 0, offset, 0,
						smoothscroll ? (int) (Math.abs(offset) * .4) : 0);
			}

			if (item != currentPage) {
				pageChangePending = true;
			}

			// currentPage changes now, but new neighbours are attached only when computeScroll
			// sees the animation end.
			currentPage = item;

			ViewCompat.postInvalidateOnAnimation(this);

			this.requestLayout();
		}
	}

	public final void setOnPageChangeListener(PagerEventListener listener) {
		pageChangeListener = listener;
	}

	/**
	 * Swapping adapters detaches the old observer and every page while keeping currentPage. The
	 * new adapter's pages appear at the next layout through dataSetChanged.
	 */
	public final void setAdapter(PageLengthAdapter adapter) {
		if (this.adapter != null) {
			this.adapter.unregisterDataSetObserver(this.observer);
			this.removeAllViewsInLayout();
			pageItems.clear();
		}

		this.adapter = adapter;
		if (adapter != null) {
			this.adapter.registerDataSetObserver(this.observer);
		}

		dataSetChanged();
	}

	/**
	 * 设置滚动方向
	 * 
	 * @param vertical
	 *            true为纵向，false为横向
	 */
	public final void setVerticalOrientation(boolean vertical) {
		if (this.vertical != vertical) {
			this.vertical = vertical;
			this.requestLayout();
		}
	}

	/**
	 * Sets the flag that swallows keys while an edge bounce runs; the bounce's end clears it.
	 */
	final void setOverScrolling(boolean overScrolling) {
		scrolling = overScrolling;
	}

	/**
	 * 获取当前view
	 * 
	 * @return 当前view，否则返回null
	 */
	public final View getCurrentView() {
		// Returns null when the current page is not attached, e.g. before the first layout after
		// setAdapter.
		ViewPagerItemInfo item = null;
		for (ViewPagerItemInfo info : pageItems) {
			if (info.position == currentPage) {
				item = info;
				break;
			}
		}

		return item != null ? item.view : null;
	}

	public final int getCurrentItem() {
		return currentPage;
	}

	/**
	 * Answers from the page index alone, in either orientation. A negative direction asks whether
	 * a previous page exists, a positive one whether a next page does.
	 */
	@Override
	public boolean canScrollHorizontally(int direction) {
		String label = "direction" + direction;
		if ((direction < 0 && currentPage > 0)
				|| (direction > 0 && adapter != null && currentPage < adapter
						.getCount() - 1)) {
			return true;
		}

		return false;
	}

	/**
	 * Runs during drawing. While the Scroller runs, each frame scrolls to its current point and
	 * schedules another frame. The first call after it ends consumes pageChangePending, attaching
	 * new neighbours and reporting onPageChanged, then clears scrolling.
	 */
	@Override
	public void computeScroll() {
		if (scroller.computeScrollOffset()) {

			scrollTo(scroller.getCurrX(), scroller.getCurrY());
			ViewCompat.postInvalidateOnAnimation(this);
			scrolling = true;

		} else {
			if (pageChangePending) {
				pageChangePending = false;
				ViewCompat.postInvalidateOnAnimation(this);
				populate();
				if (pageChangeListener != null) {
					pageChangeListener.onPageChanged(currentPage,
							getCurrentView());
				}
			}

			scrolling = false;
		}
	}

	/**
	 * While scrolling, every key is consumed without reaching the children. Otherwise children see
	 * the key first, and only unhandled ACTION_DOWN events become focus moves or page turns.
	 */
	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		boolean handled = false;
		boolean scroll = false;

		if (scrolling) {
			handled = true;
		} else {

			if (super.dispatchKeyEvent(event)) {
				handled = true;
			} else {
				if (focusedPageOnTop) {
					ViewGroup focusContainer = getPageContainer(findFocus());
					if (focusContainer != null) {
						focusContainer.bringToFront();
						this.invalidate();
					}
				}

				if (event.getAction() == KeyEvent.ACTION_DOWN) {

					switch (event.getKeyCode()) {

					case KeyEvent.KEYCODE_DPAD_LEFT:
						scroll = moveFocus(View.FOCUS_LEFT);
						break;

					case KeyEvent.KEYCODE_DPAD_RIGHT:
						scroll = moveFocus(View.FOCUS_RIGHT);
						break;

					case KeyEvent.KEYCODE_DPAD_DOWN:
						scroll = moveFocus(View.FOCUS_DOWN);
						break;

					case KeyEvent.KEYCODE_DPAD_UP:
						scroll = moveFocus(View.FOCUS_UP);
						break;

					case KeyEvent.KEYCODE_TAB:
						// The modifier checks need API 11. Shift+Tab moves backward, and other
						// modifier combinations are ignored.
						if (Build.VERSION.SDK_INT >= 11) {
							if (event.hasNoModifiers()) {
								scroll = moveFocus(FOCUS_FORWARD);
							} else if (event.hasModifiers(
									KeyEvent.META_SHIFT_ON)) {
								scroll = moveFocus(FOCUS_BACKWARD);
							}
						}
						break;

					}

					if (scroll) {
						handled = true;
					}
				}
			}
		}

		return handled;
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent event) {
		return super.dispatchTouchEvent(event);
	}

	/**
	 * Returning true keeps the GestureDetector tracking the gesture, so later onScroll and onFling
	 * calls arrive. The drag total restarts at zero.
	 */
	@Override
	public boolean onDown(MotionEvent e) {
		dragOffset = 0;
		return true;
	}

	/**
	 * Only a drag recognised by this pager turns a fling into a page change, and the direction
	 * comes from dragOffset, not velocity. Positive targets the next page, negative the previous
	 * one, and otherwise currentPage is re-targeted so the pager settles back.
	 */
	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
			float velocityY) {
		if (dragging && adapter != null) {
			if (dragOffset > 0 && currentPage < adapter.getCount() - 1) {
				setCurrentItem(currentPage + 1, true);
			} else {
				setCurrentItem(currentPage, true);
			}
			if (dragOffset < 0 && currentPage > 0) {
				setCurrentItem(currentPage - 1, true);
			} else {
				setCurrentItem(currentPage, true);
			}

			return true;
		} else {
			return false;
		}
	}

	/**
	 * On a wheel scroll, a positive vertical axis goes back a page and anything else goes forward,
	 * in either orientation. The event falls through to default handling while scrolling or at an
	 * end.
	 */
	@Override
	public boolean onGenericMotionEvent(MotionEvent event) {

		switch (event.getAction()) {
		case MotionEvent.ACTION_SCROLL:

			if (event.getAxisValue(MotionEvent.AXIS_VSCROLL) > 0) {
				if (adapter != null && currentPage > 0 && !scrolling) {
					setCurrentItem(currentPage - 1, true);
					return true;
				}

			} else {
				if (adapter != null && currentPage < adapter.getCount() - 1
						&& !scrolling) {
					setCurrentItem(currentPage + 1, true);
					return true;
				}
			}

			break;
		}

		return super.onGenericMotionEvent(event);
	}

	/**
	 * Always returns false, so children keep receiving touches. It only records the down point,
	 * primes the GestureDetector and decides whether a drag has started.
	 */
	@Override
	public boolean onInterceptTouchEvent(MotionEvent event) {

		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			gestureDetector.onTouchEvent(event);

			activePointerId = MotionEventCompat.getPointerId(event, 0);

			touchDown.x = (int) event.getX();
			touchDown.y = (int) event.getY();
			dragging = false;
			wasDragged = false;

			break;

		case MotionEvent.ACTION_MOVE: {

			// A drag starts only when movement along the paging axis exceeds the slop and is more
			// than twice the cross-axis movement. With slop 16, dy 30 and dx 10 qualifies (15 >
			// 10), while dx 20 does not.
			final int activePointerIndex = MotionEventCompat.findPointerIndex(
					event, activePointerId);
			float diffX = Math.abs(MotionEventCompat.getX(event,
					activePointerIndex) - touchDown.x);
			float diffY = Math.abs(MotionEventCompat.getY(event,
					activePointerIndex) - touchDown.y);

			// Once dragging, the parent is told not to intercept for the rest of the gesture.
			if (dragging) {
				ViewParent p = getParent();

				if (p != null) {
					p.requestDisallowInterceptTouchEvent(true);
				}
				return true;
			}

			// Check if we should start dragging
			if ((vertical && diffY > touchSlop && diffY * .5 > diffX)) {

				dragging = true;
				wasDragged = true;

			}

			if ((!vertical && diffX > touchSlop && diffX * .5 > diffY)) {
				dragging = true;
				wasDragged = true;
			}
			Log.i("TouchEvent", "Letv YDiff = " + diffY);
		}

		}
		Log.i("TouchEvent", "Letv_onInterceptTouchEvent" + event.getAction()
				+ "x" + event.getX() + "y" + event.getY());
		return false;
	}

	/**
	 * Measures every child to the pager's full size, then places each attached page at
	 * getPageOffset(position) plus the centering shift, with length item.offset times the pager
	 * size. Children sit in content coordinates, so with height 1000, fraction 1 and no margins,
	 * page 3 spans 3000–4000 and shows at scrollY 3000.
	 */
	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		if (adapter != null) {
			int scrolltopage = currentPage;

			if (dataSetChanged) {
				populate();

				if (pageChangeListener != null) {
					pageChangeListener.onNotifyDataSetChanged();
				}
			}

			int childCount = this.getChildCount();
			int width = MeasureSpec.makeMeasureSpec(this.getMeasuredWidth(),
					MeasureSpec.EXACTLY);
			int height = MeasureSpec.makeMeasureSpec(this.getMeasuredHeight(),
					MeasureSpec.EXACTLY);
			
			for (int i = 0; i < childCount; i++) {
				View child = this.getChildAt(i);
				child.measure(width, height);
			}

			int count = pageItems.size();
			int h = 0;
			float offset = 0;

			if (vertical) {
				h = this.getMeasuredHeight();
			} else {
				h = this.getMeasuredWidth();
			}

			// With centerPages, every page shifts by half the space page 0 leaves empty; height
			// 1000 and fraction 0.8 give 100 px.
			if (centerPages && count > 0
					&& h * getPageFraction(adapter, 0) != -1) {
				offset = (h - h * getPageFraction(adapter, 0)) / 2f;
			}

			for (int i = 0; i < count; i++) {

				ViewPagerItemInfo item = pageItems.get(i);

				if (item.view.getVisibility() != GONE) {
					if (vertical) {

						item.view.layout(0,
								(int) (getPageOffset(item.position) + offset),
								this.getWidth(), (int) (getPageOffset(item.position)
										+ offset + item.offset * this.getHeight()));
					} else {
						item.view.layout(
								(int) (getPageOffset(item.position) + offset),
								0,
								(int) (getPageOffset(item.position) + offset + item.offset
										* this.getWidth()), this.getHeight());
					}
				}
			}

			// After the data shrank past currentPage, scrolls to the new last page.
			if (scrolltopage >= adapter.getCount()) {
				setCurrentItem(adapter.getCount() - 1, true);
			}

		}
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}
	/**
	 * Static, so one interpolator is shared by every pager's Scroller.
	 */
	private static final Interpolator scrollInterpolator = new VerticalScrollInterpolator();

	@Override
	public void onLongPress(MotionEvent e) {
	}

	/**
	 * The detector's distances are the previous position minus the current one, so content follows
	 * the finger. dragOffset sums the net movement since onDown, and a positive value means the
	 * content moved forward.
	 */
	@Override
	public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,
			float distanceY) {
		if (vertical) {
			scrollBy(0, (int) distanceY);
			dragOffset += distanceY;
		} else {
			scrollBy((int) distanceX, 0);
			dragOffset += distanceX;
		}

		dragging = true;
		return true;
	}

	@Override
	public void onShowPress(MotionEvent e) {

	}

	/**
	 * Consumes the tap only when a drag is in progress.
	 */
	@Override
	public boolean onSingleTapUp(MotionEvent e) {
		return dragging;
	}

	/**
	 * Receives touches that children did not consume. On ACTION_DOWN it returns false when there
	 * are no pages, so the rest of that gesture is not delivered here.
	 */
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		boolean handled = true;
		Log.i("TouchEvent", "onTouchEvent" + event.getAction());
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:

			activePointerId = MotionEventCompat.getPointerId(event, 0);

			gestureDetector.onTouchEvent(event);

			touchDown.x = (int) event.getX();
			touchDown.y = (int) event.getY();
			dragging = false;

			if (adapter == null || adapter.getCount() == 0) {
				handled = false;
			} else {
				gestureDetector.onTouchEvent(event);
			}

			break;

		case MotionEvent.ACTION_CANCEL:
		case MotionEvent.ACTION_UP:
			if (adapter != null) {
				if (dragging) {
					// Release turns one page when the drag exceeds a third of the measured height.
					// With height 900, a dragOffset of 350 goes forward, while 250 settles back.
					if ((dragOffset > 0)
							&& (dragOffset > (this.getMeasuredHeight() / 3))
							&& currentPage < adapter.getCount() - 1) {
						setCurrentItem(currentPage + 1);
					} else {
						setCurrentItem(currentPage);
					}
					if ((dragOffset < 0)
							&& ((-dragOffset) > (this.getMeasuredHeight() / 3))
							&& currentPage > 0) {
						setCurrentItem(currentPage - 1);
					} else {
						setCurrentItem(currentPage);
					}
					break;
				}
			}
			// Without a drag the event is handled like a move
		case MotionEvent.ACTION_MOVE: {

			final int activePointerIndex = MotionEventCompat.findPointerIndex(
					event, activePointerId);
			float diffX = Math.abs(MotionEventCompat.getX(event,
					activePointerIndex) - touchDown.x);
			float diffY = Math.abs(MotionEventCompat.getY(event,
					activePointerIndex) - touchDown.y);

			// Here a drag starts once axis movement exceeds both the slop and the cross-axis
			// movement, which is looser than the 2:1 test in onInterceptTouchEvent. The parent is
			// then barred from intercepting.
			if ((vertical && diffY > touchSlop && diffY > diffX)) {

				dragging = true;

				ViewParent p = getParent();
				if (p != null) {
					p.requestDisallowInterceptTouchEvent(true);
				}

			}

			if ((!vertical && diffX > touchSlop && diffX > diffY)) {
				dragging = true;

				ViewParent p = getParent();
				if (p != null) {
					p.requestDisallowInterceptTouchEvent(true);
				}
			}

			// Every move, and any up or cancel that ended no drag, reaches the GestureDetector,
			// which calls back onScroll, onFling and onSingleTapUp.
			gestureDetector.onTouchEvent(event);
		}
		}
		return handled;
	}
}
