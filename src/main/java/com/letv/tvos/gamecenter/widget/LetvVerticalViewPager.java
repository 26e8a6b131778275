/*
 * Pages adapter-supplied views along one axis (horizontal unless `vertical` is set) and keeps only
 * the current page and its neighbours attached as children. Key presses (via `dispatchKeyEvent`
 * and `arrowScroll`), mouse-wheel events and touch drags (through a `GestureDetector` whose
 * listener is this class) all end in `setCurrentItemInternal`. That method updates `currentItem`
 * and starts a `Scroller` animation, which `computeScroll` advances frame by frame.
 * `dataSetChanged` sets `needPopulate` and requests layout; `onLayout` then runs `populate` to
 * bind or recycle page views and places each page at the position from `getPageStart`. The
 * listener hears `onScrollStart` on a data change, `onScrollEnd` after the repopulate,
 * `onPageMeasured` when a scroll begins and `onPageAttached` when it finishes.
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

import com.letv.tvos.gamecenter.appmodule.basemodule.handling.RatioAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements `OnGestureListener` itself, so `onDown`, `onScroll` and `onFling` below are driven by
 * `gestureDetector` from the touch handlers.
 */
public class LetvVerticalViewPager extends ViewGroup implements GestureDetector.OnGestureListener {
	//切换动画的插值器
    private static final Interpolator sInterpolator = new QuinticEaseOutInterpolator();
    /**
     * Animates the page scroll; `computeScroll` copies its current position into `scrollTo` on
     * each frame.
     */
    private Scroller scroller;
    /**
     * Records for the pages currently attached as children; `populate` rebuilds it in buffer order
     * (previous, current, next).
     */
    private ArrayList<VerticalPagerItemInfo> items;
    /**
     * Set by `dataSetChanged`; makes `onLayout` call `populate` and makes `populate` rebind kept
     * pages through `adapter.getView`; cleared at the end of `populate`.
     */
    private boolean needPopulate;
    private RatioAdapter adapter;
    /**
     * Target page index; it is updated when a scroll starts, not when it ends.
     */
    private int currentItem;
    private int initialPage = 0;
    private VerticalPagerDataObserver dataSetObserver;
    /**
     * Chooses the axis for layout, scrolling, drag detection and edge bounce; false means
     * horizontal.
     */
    boolean vertical = false;
    //是否进行页面偏移，偏移因子由RatioAdapter提供
    private boolean centerPage = true;
    //是否设置ChildGroup为顶层
    private boolean bringGroupToFront = true;
    /**
     * Set when `setCurrentItemInternal` moves to a different index; `computeScroll` clears it and
     * fires `onPageAttached` once the scroller has finished.
     */
    private boolean pendingPageChange;
    /**
     * Enabled by `clearEdgeBounce(false)`; when set, moving past the first or last page plays a 40
     * px nudge animation instead of doing nothing.
     */
    private boolean edgeBounce = false;
    /**
     * Set by a move beyond `touchSlop` along the paging axis or by `onScroll`; `ACTION_UP` and
     * `onFling` only snap pages while it is true.
     */
    private boolean dragging = false;
    private int lastPosition = -1;
    /**
     * Sum of `GestureDetector` scroll distances since the last `onDown`; a positive value means
     * the content was pushed toward the next page.
     */
    private float dragOffset = 0;
    private boolean scrollStarted = false;
    /**
     * Paging touch slop in pixels, read once in `init`.
     */
    private int touchSlop;
    ViewPagerCallback pageChangeListener;
    private KeyInterceptor unhandledKeyListener;
    /**
     * Created during field initialisation with this view's context; this object receives its
     * callbacks.
     */
    private GestureDetector gestureDetector = new GestureDetector(getContext(), this);
    /**
     * Touch-down position; later moves measure `xDiff` and `yDiff` against it.
     */
    private Point lastTouch = new Point();
    private int activePointerId = -1;
    
    /**
     * Set by `computeScroll` while the scroller runs and by the edge-bounce branches; while true,
     * `dispatchKeyEvent` swallows keys and wheel paging is ignored.
     */
    boolean bouncing;

    /**
     * Both constructors finish in `init`.
     */
    public LetvVerticalViewPager(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        init(this.getContext());
    }

    public LetvVerticalViewPager(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        init(this.getContext());
    }

    /**
     * Returns a page's extent as a fraction of the pager's extent along the axis, e.g. item width
     * 960 in a 1920 px-wide horizontal pager gives 0.5. In vertical mode the adapter's item width
     * is divided by the pager height. A width of 0 falls back to `RatioAdapter.getScale()`.
     */
    private float getPageOffset(RatioAdapter adapter, int position) {
        float scale;
        int width = adapter.getItemWidth(position);//绘制实际宽度
        if (width == 0) {
            return RatioAdapter.getScale();
        }
        if (vertical) {//垂直模式
           scale = ((float) width) / ((float) getHeight());
        } else {//平移模式
           scale = ((float) width) / ((float) getWidth());
        }
        return scale;
    }

    /**
     * Climbs from any descendant to the direct child of this pager and returns that child's page
     * record; returns null if the parent chain ends before reaching this pager.
     */
    private VerticalPagerItemInfo findPageFor(View child) {
        while (true) {
            ViewParent parent = child.getParent();
            if (parent == this) {
                return findPageForView(items, child);
            }

            if (parent == null || !(parent instanceof View)) {
                return null;
            }

            child = (View) parent;
        }
    }

    /**
     * Removes and returns the first record with the given position, or null. The loop breaks
     * before `remove`, so the list is not modified while being iterated.
     */
    private static VerticalPagerItemInfo removePageByPosition(ArrayList<VerticalPagerItemInfo> buff, int position) {
        VerticalPagerItemInfo vpii = null;

        for (VerticalPagerItemInfo ii : buff) {
            if (ii.position == position) {
                vpii = ii;
                break;
            }
        }
        if (vpii != null) {
            buff.remove(vpii);
        }
        return vpii;
    }

    /**
     * Matches on `index`, which `populate` fills from `adapter.getItemViewType`, so it picks a
     * recycled record whose view has the requested view type.
     */
    private static VerticalPagerItemInfo removePageByType(
            ArrayList<VerticalPagerItemInfo> buff, int type) {
        VerticalPagerItemInfo vpii = null;

        for (VerticalPagerItemInfo ii : buff) {
            if (ii.index == type) {
                vpii = ii;
                break;
            }
        }
        if (vpii != null) {
            buff.remove(vpii);
        }
        return vpii;
    }

    /**
     * Identity comparison on the record's view; returns null when no record holds it.
     */
    private static VerticalPagerItemInfo findPageForView(ArrayList<VerticalPagerItemInfo> viewList, View view) {
        for (int i = 0; i < viewList.size(); i++) {
            VerticalPagerItemInfo info = viewList.get(i);
            if (info.view == view)
                return info;
        }
        return null;
    }

    private void init(Context context) {
        setWillNotDraw(false);
        // Lets descendants take focus first; the pager itself is made non-focusable just below, so
        // focus lands on page content.
        setDescendantFocusability(FOCUS_AFTER_DESCENDANTS);
        setFocusable(false);
        if (bringGroupToFront) {
            // `bringGroupToFront` is already true here because field initialisers run before the
            // constructor body; with clipping off, a page group brought to front can draw outside
            // its own bounds.
            setClipChildren(false);
        }
        currentItem = initialPage;
        scroller = new Scroller(context, sInterpolator);
        items = new ArrayList<VerticalPagerItemInfo>();
        dataSetObserver = new VerticalPagerDataObserver(this, (byte) 0);
        // Paging slop scaled for the display density.
        touchSlop = ViewConfigurationCompat.getScaledPagingTouchSlop(ViewConfiguration.get(getContext()));
    }
    
    /**
     * Sums the extent of every earlier page plus the adapter padding, e.g. width 1000, each offset
     * 0.8, padding 20 gives page 2 a start of 2 × (800 + 20) = 1640. The sum is kept as a float
     * and truncated once at the end. Returns 0 for id 0 or when no adapter is set.
     */
    private int getPageStart(int id) {
        if (adapter == null) {
        	return 0;
        }
        int size = vertical ? getHeight() : getWidth();

        float offset = 0;
        for(int i = 0; i < id; i++) {
        	offset += size * getPageOffset(adapter, i) + adapter.getPadding();
        }
        int end = (int) offset;
        return end;

    }

    /**
     * Returns the `ViewGroup` that sits directly under this pager and contains the view, i.e. its
     * page root. It returns null for a null view or a direct child of this pager. If the chain
     * never reaches this pager, it returns the topmost `ViewGroup` found.
     */
    private ViewGroup findChildGroup(View view) {
        if (view == null)
            return null;

        ViewParent parent = view.getParent();
        ViewGroup prev = null;
        while (parent instanceof ViewGroup) {
            if (parent == this)
                return prev;
            prev = (ViewGroup) parent;
            parent = parent.getParent();
        }
        return prev;
    }

    /**
     * Moves focus within the pager and changes page when focus crosses from one page group to
     * another; when no focusable target exists in that direction, it pages directly or bounces at
     * the ends. Returns whether the key was consumed, and plays the matching navigation sound if
     * so.
     */
    private boolean arrowScroll(int direction) {
        View currentFocused = findFocus();
        if (currentFocused == this) {
            currentFocused = null;
        } else if (currentFocused != null) {
            // Walks up from the focused view: reaching this pager keeps it as the search origin;
            // any other end of the chain logs the ancestry and searches from scratch with a null
            // origin.
            ViewParent parent = currentFocused.getParent();
            while (true) {
                boolean isChild = false;
                if (parent instanceof ViewGroup) {
                    if (parent != this) {
                        parent = parent.getParent();
                        continue;
                    }
                    isChild = true;
                }
                //不是按照目前ViewPager为父布局
                if (!isChild) {
                    StringBuilder sb = new StringBuilder();
                    sb.append(currentFocused.getClass().getSimpleName());
                    parent = currentFocused.getParent();
                    while (parent instanceof ViewGroup) {
                        sb.append(" => ").append(parent.getClass().getSimpleName());
                        parent = parent.getParent();
                    }
                    Log.e("LetvVerticalViewPager",
                            "arrowScroll tried to find focus based on non-child current focused view " + sb.toString());
                    currentFocused = null;
                }
                break;
            }
        }

        // The search is limited to this pager's descendants, so null means nothing focusable lies
        // further in that direction inside the pager.
        View nextFocused = FocusFinder
                .getInstance()
                .findNextFocus(this, currentFocused, direction);

        boolean handled = false;
        if (nextFocused != null && nextFocused != currentFocused) {
            // Only the four arrow directions are handled here; for `FOCUS_FORWARD` and
            // `FOCUS_BACKWARD` with a found target, `handled` stays false.
            if (direction == FOCUS_UP || direction == FOCUS_LEFT) {
                ViewGroup newGroup = findChildGroup(nextFocused);
                ViewGroup lastGroup = findChildGroup(currentFocused);

                if (newGroup != null && lastGroup != null
                        && newGroup != lastGroup) {
                    // Focus moved into a different page group, so the pager steps back one page
                    // before focus is requested.
                    if (currentItem > 0) {
                        setCurrentItem(currentItem - 1);
                    }
                }

                // Raises the destination page so it draws above its neighbours, which may overlap
                // since child clipping is off.
                if (bringGroupToFront && newGroup != null) {
                    newGroup.bringToFront();
                }
                handled = nextFocused.requestFocus();
            } else if (direction == FOCUS_DOWN || direction == FOCUS_RIGHT) {
                ViewGroup newGroup = findChildGroup(nextFocused);
                ViewGroup lastGroup = findChildGroup(currentFocused);

                if (newGroup != null && lastGroup != null
                        && newGroup != lastGroup) {
                    // Even at the last page this calls `setCurrentItem`, whose clamp to
                    // `getCount() - 1` keeps the index unchanged.
                    if (adapter != null && currentItem >= 0 && currentItem < adapter.getCount()) {
                        setCurrentItem(currentItem + 1);
                    }
                }

                if (bringGroupToFront && newGroup != null) {
                    newGroup.bringToFront();
                }

                handled = nextFocused.requestFocus();
            }
        } else if ((vertical && (direction == FOCUS_UP ||
                direction == FOCUS_BACKWARD)) ||
                (!vertical && (direction == FOCUS_LEFT ||
                        direction == FOCUS_BACKWARD))) {
            if (currentItem > 0) {
                setCurrentItem(currentItem - 1);
                handled = true;
            } else if (edgeBounce) {
                if (!bouncing) {
                    System.out.println("执行回弹动画");
                    bouncing = true;
                    if (pageChangeListener != null) {
                        ViewPagerCallback listener = pageChangeListener;
                    }
                    ViewPropertyAnimator a;
                    // Shifts this pager 40 px from where it is laid out, along the paging axis.
                    if (vertical) {
                        // Shifts this pager 40 px from where it is laid out.
                        a = animate().translationY(40);
                    } else {
                        a = animate().translationX(40);
                    }
                    a.setDuration(150).
                            setInterpolator(new AccelerateDecelerateInterpolator()).
                            setListener(new VerticalSettleListener(this));
                }
                // At the first page the key counts as handled only when `edgeBounce` is on;
                // otherwise it falls through unhandled.
                handled = true;
            }
        } else if ((vertical && (direction == FOCUS_DOWN ||
                direction == FOCUS_FORWARD)) ||
                (!vertical && (direction == FOCUS_RIGHT ||
                        direction == FOCUS_FORWARD))) {
            // At or past the last page only a bounce is possible; the key is consumed only if
            // `edgeBounce` is on.
            if (adapter != null && currentItem >= adapter.getCount() - 1) {
                if (edgeBounce) {
                    if (!bouncing) {
                        System.out.println("执行回弹动画");
                        bouncing = true;
                        if (pageChangeListener != null) {
                            ViewPagerCallback listener = pageChangeListener;
                        }
                        ViewPropertyAnimator a;
                        if (vertical) {
                            // A negative translation nudges the other way from the start-edge
                            // bounce.
                            a = animate().translationY(-40);
                        } else {
                            a = animate().translationX(-40);
                        }
                        a.setDuration(150).
                                setInterpolator(new AccelerateDecelerateInterpolator()).
                                setListener(new HorizontalSettleListener(this));
                    }


                    handled = true;
                }
            } else {
              setCurrentItem(currentItem + 1);
              handled = true;
            }
        }

        if (handled) {
            playSoundEffect(SoundEffectConstants.getContantForFocusDirection(direction));
        }
        return handled;
    }

    /**
     * Rebuilds `items` for a window of at most three positions around the current page. Kept
     * records are reused as they are, records of the same view type are recycled, new ones are
     * created, and any leftovers are detached. Afterwards it moves focus onto the current page if
     * the pager held focus. It calls `adapter` unguarded, so callers must ensure an adapter is
     * set, as `onLayout` does.
     */
    private void populate() {
    	
    	System.out.println("addCurrentView");
    	
    	//更新当前的ViewItem
    	int cNext = currentItem;
    	// Clamps only the local copy, e.g. count 3 and `currentItem` 5 give `cNext` 2; `onLayout`
    	// later corrects `currentItem` itself.
    	if (cNext >= adapter.getCount()) {
    		cNext = Math.max(adapter.getCount() - 1, 0);
    	}
    	
    	//没有子元素
    	if (adapter.getCount() <= 0) {
    		removeAllViews();
    		items.clear();
    	} else {
    		//申请一个Buffer,保存Position
    		List<Integer> bufferPositions = new ArrayList<Integer>();
    		// Buffer examples with 5 pages: `cNext` 0 gives [0, 1], 2 gives [1, 2, 3] and 4 gives
    		// [3, 4].
    		if (cNext > 0) {
    			bufferPositions.add(cNext - 1);
    		}
    		bufferPositions.add(cNext);
    		
    		if (cNext + 1 < adapter.getCount()) {
    			bufferPositions.add(cNext + 1);
    		}
    		
    		ArrayList<VerticalPagerItemInfo> keptItems = new ArrayList<VerticalPagerItemInfo>();
    		ArrayList<VerticalPagerItemInfo> reusable  = new ArrayList<VerticalPagerItemInfo>();
    		
    		//遍历Items把Position在Buffer里的放到keptItems里
    		for (VerticalPagerItemInfo ii : items) {
    			if (bufferPositions.contains(ii.position)) {
    				keptItems.add(ii);
    			} else {
    				reusable.add(ii);
    			}
    		}
    		
    		items.clear();
    		//遍历Buffer
    		for (int i = 0; i < bufferPositions.size(); i++) {
    			VerticalPagerItemInfo kept = removePageByPosition(keptItems, bufferPositions.get(i));
    			
    			if (kept == null) { //如果keptItems没有找到，则尝试从reusable里复用
    				// The recycled record's old view is passed as `convertView`; the record is not
    				// re-added with `addView`, and `index` is left as is since it already equals
    				// the requested type.
    				VerticalPagerItemInfo reused = removePageByType(reusable, adapter.getItemViewType(bufferPositions.get(i)));
    				if (reused != null) {
    					items.add(reused);
    					reused.view = adapter.getView(bufferPositions.get(i), reused.view, this);
    					reused.position = bufferPositions.get(i);
    					reused.offset = getPageOffset(adapter, bufferPositions.get(i));
    				} else {
    					// No record of this type is spare, so a view is created with a null
    					// `convertView` and attached.
    					VerticalPagerItemInfo toAdd = new VerticalPagerItemInfo(this);
    					toAdd.position = bufferPositions.get(i);    					
    					toAdd.view = adapter.getView(bufferPositions.get(i), null, this);
    					toAdd.index = adapter.getItemViewType(bufferPositions.get(i));
    					toAdd.offset = getPageOffset(adapter, bufferPositions.get(i));
    					items.add(toAdd);
    					addView(toAdd.view);
    				}
    			} else { //找到了
    				items.add(kept);
    				// Kept pages are rebound only after a data change; a plain page change leaves
    				// their views untouched.
    				if (needPopulate) {
    					kept.view = adapter.getView(bufferPositions.get(i), kept.view, this);
    				}
    			}
    			
    		}
    		
    		// Records neither in the window nor recycled are detached from the pager.
    		for (int i = 0; i < reusable.size(); i++) {
    			removeView(reusable.get(i).view);
    		}
    		
    		reusable.clear();
    		keptItems.clear();
    		
    		
    	}
    	
    	
    	//重新设置当前的Focus
    	VerticalPagerItemInfo currentInfo;
    	
    	View topParent = findTopParentView();
    	// `topParent` starts at this view and is never null, so the branch is skipped only when
    	// the pager lacks focus and some other view in the window holds it.
    	if (!hasFocus() 
    			&& (topParent == null 
    				|| topParent.findFocus() != null)) {
    		System.out.println("没有焦点");
    		
    	} else {
    		currentInfo = null;
    		View current = findFocus();
    		if (current != null) {
    			currentInfo = findPageFor(current);
    		}
    		System.out.println("当前焦点是:" + current + "找到的page:" + currentInfo);
	        System.out.println("有焦点");
	        
	        // Focus is already on the current page's content when the record matches `cNext`;
	        // otherwise the first child belonging to `cNext` that accepts focus gets it.
	        if (currentInfo == null ||
	        		currentInfo.position != cNext) {
	       	 	for (int i = 0; i < getChildCount(); i++) {
	       	 		final View child = getChildAt(i);
	       	 		currentInfo = findPageForView(items, child);
	       		 	if (currentInfo != null &&
	       	 				currentInfo.position == cNext) {
	       	 			System.out.println("找到焦点:" + child);
	       	 			if (child.requestFocus(View.FOCUS_FORWARD)) {
	       	 				break;
	       	 			}
		       	 	}	
	       	 	}
	        }

        }
        needPopulate = false;

             
    }
    
    /**
     * Climbs `View` parents and stops at the first non-`View` parent, returning the root view of
     * this window's hierarchy.
     */
    private View findTopParentView() {
    	View topView = this;
    	while (topView.getParent() != null) {
    		if (topView.getParent() instanceof View) {
    			topView = (View) topView.getParent();
    		} else {
    			break;
    		}
    	}
    	return topView;
    }

    public final RatioAdapter getAdapter() {
        return this.adapter;
    }

    /**
     * Page change with repopulation and a smooth scroll.
     */
    public final void setCurrentItem(int item) {
        this.setCurrentItemInternal(item, true, true);
    }

    /**
     * Clamps the index, computes the scroll distance to the page (centred when `centerPage` is
     * set), notifies the listener and starts the scroller. It also updates `currentItem`,
     * optionally repopulates, and requests layout.
     */
    public final void setCurrentItemInternal(int item, boolean populate, boolean smoothScroll) {
        int pageStart;
        if (this.adapter == null) {
            return;
        }
        // e.g. with 4 pages, 7 becomes 3 and -1 becomes 0; with no pages the result is 0.
        item = Math.max(0, Math.min(item, this.adapter.getCount() - 1));

        //计算Item的起始坐标
        pageStart = getPageStart(item);
        
        int currentX, currentLength;
        
        if (vertical) {
            currentX = getScrollY();
            currentLength = getMeasuredHeight();
        } else {
            currentX = getScrollX();
            currentLength = getMeasuredWidth();
        }

        // Nothing happens, not even an index update, when the current scroll already equals the
        // uncentred `pageStart` or no child is attached.
        if (currentX != pageStart && getChildCount() > 0) {
            int deltaPos = 0;
            if (centerPage) {
            	//全屏的偏移
            	float fullSize = currentLength;
                // This local shadows the `dragOffset` field, which stays untouched. Example:
                // length 1000, page 0 offset 0.8 gives 100; target offset 0.6 gives `viewOffset`
                // 200, so the scroll lands 100 px before the page start. That centres the page
                // once `onLayout` shifts every page by the page-0 margin.
                float dragOffset = (fullSize - fullSize * getPageOffset(this.adapter, 0)) / 2f;
                //部分的偏移
                float viewOffset = (fullSize - fullSize * getPageOffset(this.adapter, item)) / 2f;
            	//实际应该滑动的距离
                deltaPos = (int)(getPageStart(item) + dragOffset - viewOffset - currentX);
            } else {
                deltaPos = pageStart - currentX;
            }

            // The listener gets the old and new indices before `currentItem` changes; the
            // `getCurrentView()` result is discarded.
            if (this.pageChangeListener != null) {
            	System.out.println("OnPageChange");
                ViewPagerCallback listener = this.pageChangeListener;
                int lastItem = currentItem;
                getCurrentView();
                listener.onPageMeasured(lastItem, item);
            }
            if (vertical) {
                // Duration grows with distance: 0.5 ms per px vertically and 0.4 ms horizontally,
                // e.g. 800 px horizontal takes 320 ms. Without `smoothScroll` the duration is 0,
                // so the next `computeScroll` jumps straight to the end.
                this.scroller.startScroll(0, currentX, 0, deltaPos, smoothScroll ? (int) (Math.abs(deltaPos) * 0.5) : 0);
            } else {
                this.scroller.startScroll(currentX, 0, deltaPos, 0, smoothScroll ? (int) (Math.abs(deltaPos) * 0.4) : 0);
            }
            if (item != this.currentItem) {
                this.pendingPageChange = true;
            }
            // Set before `populate`, so the new window is built around the target page while the
            // scroll is still running.
            this.currentItem = item;
            ViewCompat.postInvalidateOnAnimation(this);
            if (populate) {
                this.populate();
            }
            this.requestLayout();
        }
    }

    /**
     * Detaches the old adapter's observer and all children without a layout pass, then schedules a
     * full populate; a null adapter is allowed and leaves `onLayout` doing nothing.
     */
    public final void setAdapter(RatioAdapter adapter) {
        if (this.adapter != null) {
            this.adapter.unregisterDataSetObserver(this.dataSetObserver);
            removeAllViewsInLayout();
            items.clear();
        }
        this.adapter = adapter;
        if (adapter != null) {
            this.adapter.registerDataSetObserver(this.dataSetObserver);
        }
        dataSetChanged();
    }

    public final void setOnPageChangeListener(ViewPagerCallback onPageChangeListener) {
        pageChangeListener = onPageChangeListener;
    }

    public final void setUnhandledKeyListener(KeyInterceptor unhandledKeyListener) {
        this.unhandledKeyListener = unhandledKeyListener;
    }

    /**
     * Inverted sense: passing false turns bouncing on.
     */
    public final void clearEdgeBounce(boolean clear) {
        edgeBounce = !clear;
    }

    /**
     * `onScrollStart` here is paired with `onScrollEnd` in `onLayout` after `populate` runs.
     */
    public final void dataSetChanged() {
        if (pageChangeListener != null) {
            pageChangeListener.onScrollStart();
        }
        this.needPopulate = true;
        if (bringGroupToFront) {
            // Keeps the focused page group drawn on top across the rebuild.
            ViewGroup newGroup = findChildGroup(findFocus());
            if (newGroup != null) {
                newGroup.bringToFront();
            }
        }
        invalidate();
        requestLayout();
    }

    /**
     * Returns null while the current page has no record, e.g. before the first layout.
     */
    public final View getCurrentView() {
        VerticalPagerItemInfo info = null;
        for (VerticalPagerItemInfo ii : items) {
            if (ii.position == currentItem) {
                info = ii;
                break;
            }
        }
        return info == null ? null : info.view;
    }

    /**
     * Answers from the page index alone, for either orientation: negative directions need a
     * previous page and positive directions a next one.
     */
    public boolean canScrollHorizontally(int direction) {
        boolean handled = false;
        String d = "direction" + direction;
        if ((direction < 0 && currentItem > 0) ||
                (direction > 0 && adapter != null && currentItem < (adapter.getCount() - 1))) {
            handled =  true;
        }
        return handled;
    }

    /**
     * Called while drawing; `bouncing` stays true as long as the scroller runs, which blocks key
     * paging. `onPageAttached` fires once per page change, on the first call after the scroll
     * ends.
     */
    @Override
    public void computeScroll() {
        
        if (scroller.computeScrollOffset()) {
            scrollTo(scroller.getCurrX(), scroller.getCurrY());
            ViewCompat.postInvalidateOnAnimation(this);
            this.bouncing = true;
        } else {
            if (pendingPageChange) {
                pendingPageChange = false;
                ViewCompat.postInvalidateOnAnimation(this);
                if (pageChangeListener != null) {
                    pageChangeListener.onPageAttached(currentItem, getCurrentView());
                }
            }
            bouncing = false;
        }
    }

    public final int getCurrentItem() {
    	return this.currentItem;
    }

    /**
     * Children get the key first through `super`; only unconsumed `ACTION_DOWN` arrow and Tab keys
     * drive `arrowScroll`, and key-up events return false.
     */
    public boolean dispatchKeyEvent(KeyEvent event) {
        boolean handled = false;
        int keyDirection = FOCUS_LEFT;
        if (bouncing
                || super.dispatchKeyEvent(event)) {
            return true;
        }

        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            switch (event.getKeyCode()) {
                case KeyEvent.KEYCODE_DPAD_LEFT:
                    keyDirection = FOCUS_LEFT;
                    handled = arrowScroll(FOCUS_LEFT);
                    break;
                case KeyEvent.KEYCODE_DPAD_RIGHT:
                    keyDirection = FOCUS_RIGHT;
                    handled = arrowScroll(FOCUS_RIGHT);
                    break;
                case KeyEvent.KEYCODE_DPAD_UP:
                    keyDirection = FOCUS_UP;
                    handled = arrowScroll(FOCUS_UP);
                    break;
                case KeyEvent.KEYCODE_DPAD_DOWN:
                    keyDirection = FOCUS_DOWN;
                    handled = arrowScroll(FOCUS_DOWN);
                    break;
                case KeyEvent.KEYCODE_TAB:
                    // `hasNoModifiers` and `hasModifiers` need API 11.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                        if (event.hasNoModifiers()) {
                            keyDirection = FOCUS_FORWARD;
                            handled = arrowScroll(FOCUS_FORWARD);
                            break;
                        }
                        if (event.hasModifiers(KeyEvent.META_SHIFT_ON)) {
                            keyDirection = FOCUS_BACKWARD;
                            handled = arrowScroll(FOCUS_BACKWARD);
                            break;
                        }
                    }
                    // 其他TAB组合按未处理的按键对待
                default:
                    keyDirection = -1;
                    handled = false;
                    break;
            }
            // The interceptor receives the focus direction of the key, or -1 for other keys.
            if (!handled && unhandledKeyListener != null) {
                handled = unhandledKeyListener.intercept(keyDirection);
            }
        }

        return handled;
    }


    public boolean dispatchTouchEvent(MotionEvent event) {
        return super.dispatchTouchEvent(event);
    }

    /**
     * Starts a new drag measurement; returning true lets the detector go on to deliver scroll and
     * fling callbacks.
     */
    public boolean onDown(MotionEvent e) {
        dragOffset = 0;
        return true;
    }

    /**
     * The two blocks run one after the other, e.g. `dragOffset` 50 on page 2 of 5 moves to page 3.
     * The second block then sees a non-negative offset and targets page 3 again from the current
     * scroll position.
     */
    public boolean onFling(MotionEvent moveEvent, MotionEvent upEvent, float x, float y) {
        boolean handled = false;
        if (dragging && adapter != null) {

                if (dragOffset > 0 &&
                        (currentItem < adapter.getCount() - 1) ) {
                    setCurrentItemInternal(currentItem + 1, true, true);
                } else {
                    setCurrentItemInternal(currentItem, true, true);
                }

                if (dragOffset < 0 &&
                        currentItem > 0) {
                    setCurrentItemInternal(currentItem - 1, true, true);
                } else {
                    setCurrentItemInternal(currentItem, true, true);
                }
            handled = true;
        }
        return handled;
    }

    @Override
    public boolean onGenericMotionEvent(MotionEvent event) {
        boolean handled = false;
        switch (event.getAction()) {
            case MotionEvent.ACTION_SCROLL:
                // A positive vertical wheel value goes to the previous page and any other value to
                // the next; unhandled events go to `super`.
                if (event.getAxisValue(MotionEvent.AXIS_VSCROLL) > 0.0f) {
                    if (adapter != null
                            && currentItem > 0 && !bouncing) {
                        setCurrentItemInternal(currentItem - 1, true, true);
                        handled = true;
                    }
                } else {
                    if (adapter != null
                            && currentItem < adapter.getCount() - 1 && !bouncing) {
                        setCurrentItemInternal(currentItem + 1, true, true);
                        handled = true;
                    }
                }
                break;
        }
        return handled ? true : super.onGenericMotionEvent(event);
    }

    /**
     * Decides when a drag is along the paging axis: the axis difference must exceed `touchSlop`
     * and be more than twice the cross-axis difference. For example, with slop 16, yDiff 30 and
     * xDiff 14 start a vertical drag. The move that sets `dragging` still returns false; only
     * later moves return true and take the gesture from the children.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
    	final int action = event.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                // Feeds the down event to the detector here, since `onTouchEvent` may never see it
                // when a child handles the touch.
                gestureDetector.onTouchEvent(event);
                activePointerId = MotionEventCompat.getPointerId(event, 0);
                lastTouch.x = (int)event.getX();
                lastTouch.y = (int)event.getY();
                dragging = false;
                scrollStarted = false;
                break;
            case MotionEvent.ACTION_MOVE: {
                final int index = MotionEventCompat.findPointerIndex(event, activePointerId);
                float xDiff = Math.abs(MotionEventCompat.getX(event, index) - lastTouch.x);
                float yDiff = Math.abs(MotionEventCompat.getY(event, index) - lastTouch.y);               
                if (dragging) {
                	ViewParent parent = getParent();
                	if (parent != null) {
                		// Stops ancestors from intercepting for the rest of the gesture.
                		parent.requestDisallowInterceptTouchEvent(true);
                	}
                    return true;
                }
                
                if (vertical && yDiff > touchSlop &&
                        yDiff * 0.5 > xDiff) {
                    dragging = true;
                    scrollStarted = true;
                }

                if (!vertical && xDiff > touchSlop &&
                        xDiff * 0.5 > yDiff) {
                    dragging = true;
                    scrollStarted = true;
                }
                Log.i("TouchEvent", "Letv YDiff = " + yDiff);
                break;
            }
        }
        Log.i("TouchEvent", "Letv_onInterceptTouchEvent" + event.getAction() +
        		"x" + event.getX() + "y" + event.getY());
        return false;
    }

    /**
     * Runs a pending `populate`, then measures every child at the pager's full size. Each page is
     * laid out at its start plus the page-0 centring margin `f`. Example: width 1000, offsets 0.8,
     * padding 20 give `f` = 100, so page 1 spans 920 to 1720. Children that are `GONE` are not
     * laid out.
     */
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
    	
        if (adapter != null) {
            int current = currentItem;
            if (needPopulate) {
                populate();
                if (pageChangeListener != null) {
                    pageChangeListener.onScrollEnd();
                }
            }
            
            //对各个Item进行measure和Layout
            int childCount = getChildCount();
            int widthSize = MeasureSpec.makeMeasureSpec(getMeasuredWidth(), MeasureSpec.EXACTLY);
            int heightSize = MeasureSpec.makeMeasureSpec(getMeasuredHeight(), MeasureSpec.EXACTLY);
            for (int i = 0; i < childCount; i++) {
            	this.getChildAt(i).measure(widthSize, heightSize);
            }
            
            int count = items.size();
            float f = 0;
            int itemSize;
                if (vertical) {
                    itemSize = getMeasuredHeight();
                } else {
                    itemSize = getMeasuredWidth();
                }

            if (centerPage && count > 0 && itemSize * getPageOffset(adapter, 0) != -1) {
            	//全屏的偏移
                float fullSize = itemSize;
                float offSet = (fullSize - fullSize * getPageOffset(adapter, 0)) / 2f;
                f = offSet;
            }
            
            //遍历各个Item进行布局
            for (int i = 0; i < count; ++i) {
                VerticalPagerItemInfo vpii = items.get(i);
                if (vpii.view.getVisibility() != GONE) {
                    if (vertical) {
                        vpii.view.layout(0, (int) (getPageStart(vpii.position) + f),
                                getWidth(), (int) (getPageStart(vpii.position) + f + vpii.offset * getHeight()));
                    } else {
                        vpii.view.layout((int) (getPageStart(vpii.position) + f), 0,
                                (int) (getPageStart(vpii.position) + f + vpii.offset * getWidth()),
                                getHeight());
                    }
                }
            }

            // The data shrank below the saved index, so the pager moves to the last page without
            // repopulating.
            if (current >= adapter.getCount()) {
                setCurrentItemInternal(adapter.getCount() - 1, false, true);
            }
        }
    }

    public void onLongPress(MotionEvent e) {
    }

    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    	// Only the pager's own size is set here; children are measured in `onLayout`.
    	super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    	getMeasuredWidth();
    }

    /**
     * The detector's distances are the previous minus the current position, so a finger moving
     * left gives a positive x and scrolls toward the next page.
     */
    public boolean onScroll(MotionEvent moveEvent, MotionEvent upEvent, float x, float y) {
        if (vertical) {
            scrollBy(0, (int)y);
            dragOffset += y;
        } else {
            scrollBy((int)x, 0);
            dragOffset += x;
        }
        dragging = true;
        return true;
    }

    public void onShowPress(MotionEvent e) {
    }

    /**
     * Consumes the tap only if a drag was in progress.
     */
    public boolean onSingleTapUp(MotionEvent e) {
        return dragging;
    }

    public boolean onTouchEvent(MotionEvent event) {
        boolean handled = true;
        Log.i("TouchEvent", "onTouchEvent" + event.getAction());
        final int action = event.getAction();
        
        switch (action) {

            case MotionEvent.ACTION_DOWN:
            	activePointerId = MotionEventCompat.getPointerId(event, 0);
            	gestureDetector.onTouchEvent(event);
                lastTouch.x = (int)event.getX();
                lastTouch.y = (int)event.getY();
                dragging = false;
                // With no pages the down event is refused, so no further events of this gesture
                // arrive here.
                if (adapter == null || adapter.getCount() == 0) {
                    handled = false;
                } else {
                    gestureDetector.onTouchEvent(event);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (adapter != null && dragging) {
                    // The threshold is a third of the measured height in either orientation, with
                    // integer division, e.g. 1080 px needs a drag of more than 360 px to change
                    // page.
                    if (dragOffset > 0 && 
                    	dragOffset > getMeasuredHeight() / 3 && currentItem < adapter.getCount() - 1) {
                        setCurrentItem(currentItem + 1);
                    } else {
                        setCurrentItem(currentItem);
                    }

                    if (dragOffset < 0 && 
                    	-dragOffset > getMeasuredHeight() / 3 && currentItem > 0) {
                        setCurrentItem(currentItem - 1);
                    } else {
                        setCurrentItem(currentItem);
                    }
                    break;
                }
                // 未拖动时按移动事件继续处理
                
            case MotionEvent.ACTION_MOVE: {
                final int index = MotionEventCompat.findPointerIndex(event, activePointerId);
                float xDiff = Math.abs(MotionEventCompat.getX(event, index) - lastTouch.x );
                float yDiff = Math.abs(MotionEventCompat.getY(event, index) - lastTouch.y);

                // Here a drag starts once the axis difference exceeds the slop and the cross-axis
                // difference, a looser test than the 2:1 ratio in `onInterceptTouchEvent`.
                if (vertical &&
                        yDiff > touchSlop &&
                        yDiff > xDiff) {
                    dragging = true;
                    ViewParent parent = getParent();
                    if (parent != null) {
                        parent.requestDisallowInterceptTouchEvent(true);
                    }
                }

                if (!vertical &&
                        xDiff > touchSlop &&
                        xDiff > yDiff) {
                    dragging = true;
                    ViewParent parent = getParent();
                    if (parent != null) {
                        parent.requestDisallowInterceptTouchEvent(true);
                    }
                }

                // Moves reach the detector, which calls `onScroll` to drag the content.
                gestureDetector.onTouchEvent(event);

                break;
            }
        }
        return handled;
    }

}
