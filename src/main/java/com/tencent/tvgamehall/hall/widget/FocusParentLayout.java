/*
 * Lays out a horizontal row of items and marks the focused one by scaling it to 1.1 and drawing a
 * focus-frame drawable around it, driven by one shared ValueAnimator. Focus enters through
 * onFocusChanged, gainFocus or setFocusToOne, then moves by D-pad keys in dispatchKeyEvent, by
 * mouse hovering in onFocusMove, or by setFocusChild. Each path ends in either a single
 * zoom/shrink animation or a move animation, and both write currentScaleX/Y and call invalidate.
 * dispatchDraw reads mCurrentScaleType to draw the frame, and during a move it also scrolls the
 * row. Child index 0 is never a focus target: navigation and hit tests start at index 1.
 */
package com.tencent.tvgamehall.hall.widget;

import android.animation.Animator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.LinearLayout;

import com.tencent.commonsdk.log.TvLog;
import com.tencent.tvgamehall.hall.ui.gamebox.GameItemCommonView;
import com.tencent.tvgameletvzone.R;
import com.tencent.zone.konka.callback.OnScrollEnterGameZoneListener;

/**
 * 横向布局，子项获得焦点时带放大与焦点框移动动画
 */
public class FocusParentLayout extends LinearLayout implements OnScrollEnterGameZoneListener {
   
    private static final String TAG = "FocusParentLayout";
    
    /** 动画执行时间 */
    private static final int ANIMATION_DURATION = 200;
    /** 放大倍数 */
    private static final float DEFINE_SCALE_SIZE = 1.1f;
    /** 鼠标靠近屏幕边缘的像素范围，用于触发左右切换 */
    private static final int DEFINE_PADDING_SCROLL_OFFSET = 10;
    /** 自定义 滚动间距 */
    private static final int DEFINE_SCROLL_MARGIN = 100;

    /**
     * Padding of the focus drawable, added outside the item bounds so the drawable's padded border
     * surrounds the item rather than overlapping it.
     */
    private Rect mSelectedPaddingRect = new Rect();
    private Drawable mMySelectedDrawable = null;
    
    /**
     * Index of the focused child; starts at 1 because getStartIndex and the left-key bound both
     * treat index 1 as the first item.
     */
    protected int mCurrentPosition = 1;
    
    /**
     * Chooses the drawing mode in dispatchDraw; set by each animation setup before it starts.
     */
    ScaleType mCurrentScaleType = ScaleType.SingleZoom;
    /**
     * Item losing focus during a move animation; drawFocus shrinks it while the new item grows.
     */
    private View mLastFoucusSonView = null;
    
    /** 正在Focus子项 */
    protected View mCurrentFocusSonView = null;

    private float screenWidth;
    /**
     * Animated scale shared by both animators; the frame's size and alpha are derived from how far
     * this is above 1.0.
     */
    private Float currentScaleY = 0f,currentScaleX = 0f;
    /**
     * Start and end frame rectangles for a move, in this layout's content coordinates, filled by
     * saveMoveViewPadding.
     */
    private Rect mLastFocusViewRect = null,mCurrentFocusViewRect = null;
    /**
     * Scroll state for ListViewMove: the scrollX when the move began, the total signed scroll to
     * apply, and how much of it drawFocus has already applied.
     */
    private int onMoveAnimationStartsScrollX = 0,scrollDistance = 0,lastScrollOffset = 0;

    /**
     * Only animator in use; while it runs, key events and further move requests are ignored.
     */
    private ValueAnimator mValueAnimator;

    enum ScaleType{
    	SingleZoom,
    	SingleNarrow,
    	FocusMove,
    	ListViewMove,
    	None
    }
    
    public FocusParentLayout(Context context) {
        super(context);
        init();
    }

    public FocusParentLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public FocusParentLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }
    
    /**
     * Resets navigation back to item 1 with no focused view. It does not touch view scales or a
     * running animator.
     */
    public void initFocus() {
    	mCurrentFocusSonView = null;
        mLastFocusViewRect = null;
        scrollDistance = 0;
        lastScrollOffset = 0;
        currentScaleY = currentScaleX = 0f;
        mCurrentPosition = 1;
        mCurrentScaleType = ScaleType.SingleZoom;
        onMoveAnimationStartsScrollX = 0;
    }

    private void init() {
        // Screen width in pixels, compared with window x coordinates and with item edges relative
        // to scrollX to detect off-screen items.
        screenWidth = getResources().getDisplayMetrics().widthPixels;
        mMySelectedDrawable = getResources().getDrawable(R.drawable.tui_grid_focus);
        mSelectedPaddingRect = new Rect();
        mMySelectedDrawable.getPadding(mSelectedPaddingRect);
    }

    public void setFocusToOne() {
        // Only acts when focus is on or before item 1; FOCUS_RIGHT then scrolls back to 0 and
        // zooms item 1.
        if (mCurrentPosition <= 1) {
            gainFocus(true, FOCUS_RIGHT);
        }
    }
    
    @Override
    protected void onFocusChanged(boolean gainFocus, int direction, Rect previouslyFocusedRect) {
        TvLog.log(TAG, "onFocusChanged gainFocus=" + gainFocus + ",direction=" + direction+",hasFocus="+hasFocus()+",mCurrentFocusSonView="+mCurrentFocusSonView, false);
        super.onFocusChanged(gainFocus, direction, previouslyFocusedRect);
        // Routes the framework's focus change into gainFocus; losing focus does nothing there.
        gainFocus(gainFocus, direction);
    }

    public void gainFocus(boolean gainFocus, int direction) {
    	if(gainFocus){
	        // Directions other than left and right keep whatever mCurrentFocusSonView already
	        // holds.
	        switch (direction) {
		        case FOCUS_LEFT:
		            // Wraps to the last child only from index 0; from any other index the current
		            // position is kept.
		            if(mCurrentPosition == 0) {
		                mCurrentPosition = getChildCount()-1;
		            }
		            mCurrentFocusSonView = getChildAt(mCurrentPosition);
		            break;
		        case FOCUS_RIGHT: {
		            // Entering from the right always resets the scroll and lands on item 1.
		            scrollTo(0,0);
		            scrollDistance = getScrollX();
		            mCurrentPosition = 1;
		            mCurrentFocusSonView = getChildAt(mCurrentPosition);
		            break;
		        }	
	        }
	        
	        // Fallback when no item was chosen, e.g. up/down entry before any item was focused.
	        if (mCurrentFocusSonView == null) {
	            mCurrentPosition = 1;
	            mCurrentFocusSonView = getChildAt(mCurrentPosition);
	        }
	        
	        // Plays the zoom-in, which on end requests focus on the item itself.
	        initSingleFocusScaleAnimation(mCurrentFocusSonView,gainFocus,true,false);
    	}
    }
    
    /** Focus enters the zone from the given direction: the first or the last item takes it. */
    @Override
    public void onScrollDirectEnter(int direct) {
        // Reuses gainFocus, so the given direction is treated as a View focus direction such as
        // FOCUS_LEFT or FOCUS_RIGHT.
        gainFocus(true, direct);
    }

    public View getFirstChild(){
    	// Also resets mCurrentPosition, so callers that use this as a fallback move the selection
    	// back to item 1.
    	mCurrentPosition = 1;
    	return getChildAt(mCurrentPosition);
    }
    
    public int getSelectedItemPosition(){
    	return mCurrentPosition;
    }

    @Override
    public void dispatchDraw(Canvas canvas) {
        // Children are drawn first, so the focus frame is painted over them.
        super.dispatchDraw(canvas);

        switch (mCurrentScaleType) {
	        case SingleZoom:
	        case SingleNarrow:{
	        	drawSingleZoom(canvas, mCurrentFocusSonView);
	        }break;
	        
	        case FocusMove:
	        case ListViewMove: {
	            drawFocus(canvas, mCurrentFocusSonView,mLastFoucusSonView);
	        } break;
	        
	        default:{
	        }break;
        }
    }
    
    public void setFocusChild(int pos){
    	// getFirstChild sets mCurrentPosition to 1, but the next line overwrites it with pos.
    	if (mCurrentFocusSonView == null) {
    		mCurrentFocusSonView = getFirstChild();
        }
    	mCurrentPosition = pos;
    	View nextFocusChildView = getChildAt(mCurrentPosition);
        // Only true if there is no child at index 1; then the target is simply zoomed.
        if (mCurrentFocusSonView == null) {
        	initSingleFocusScaleAnimation(nextFocusChildView,true,false,false);
        } else {
        	// Animates from the current item to the item at pos, e.g. from 1 to 3 the frame glides
        	// across and item 3 grows.
        	initMoveAnimation(nextFocusChildView,mCurrentFocusSonView,false);
        }
    }
    
    /**
     * 获取需要将要Focus的View控件
     * @param eventKeyCode
     * @return
     */
    protected View getDirectKeyEventView(int eventKeyCode){
    	// Left and right move mCurrentPosition as a side effect before returning the new item, so
    	// a caller must animate to the result or the index and the focused view diverge.
    	switch (eventKeyCode) {
        case KeyEvent.KEYCODE_DPAD_UP: {
            // Searched from this layout, so the result may be a view outside it; callers check its
            // parent.
            View upfocus = focusSearch(FOCUS_UP);
            return upfocus;
        }
        case KeyEvent.KEYCODE_DPAD_DOWN: {
            View downfocus = focusSearch(FOCUS_DOWN);
            return downfocus;
        }
        case KeyEvent.KEYCODE_DPAD_LEFT: {
	        // Stops at index 1: pressing left on item 1 returns null and keeps the position.
	        if(mCurrentPosition > 1){
	            mCurrentPosition--;
	            return getChildAt(mCurrentPosition);
	        }
            break;
        }
        case KeyEvent.KEYCODE_DPAD_RIGHT: {
            // Stops at the last child: right on it returns null.
            if(mCurrentPosition < getChildCount()-1){
                mCurrentPosition++;
                return getChildAt(mCurrentPosition);
            }
            break;
        }
        default:return null;
        }
    	return null;
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
		// MENU is handled first, even while an animation runs; it opens the popup for the focused
		// GameItemCommonView and is always consumed.
		if (event.getKeyCode() == KeyEvent.KEYCODE_MENU
				&& event.getAction() == KeyEvent.ACTION_DOWN) {
			View mCurrentFocusSonView = findFocus();
			if (mCurrentFocusSonView != null
					&& mCurrentFocusSonView instanceof GameItemCommonView) {
				((GameItemCommonView) mCurrentFocusSonView)
						.showFormatPopupWindow();
			}
			return true;
		}

        TvLog.log(TAG, "dispatchKeyEvent action=" + event.getAction() + ",code=" + event.getKeyCode()+",mCurrentFocusSonView="+mCurrentFocusSonView, false);
        
        // While any focus animation runs every key is swallowed, including BACK, so a new move
        // cannot start from a half-drawn frame.
        if(mValueAnimator != null && mValueAnimator.isRunning()) {
            TvLog.log(TAG, "mValueAnimator != null && mValueAnimator.isRunning()", false);
            return true;
        }
        
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            // After removeFocus clears the view, the next key press restarts from item 1.
            if (mCurrentFocusSonView == null) {
                mCurrentFocusSonView = getFirstChild();
                TvLog.log(TAG, "mCurrentFocusSonView getFirstChild", false);
            }
            
            // Evaluated for every key code; only the arrow keys change mCurrentPosition.
            View nextfocusChildView = getDirectKeyEventView(event.getKeyCode());
            
            switch (event.getKeyCode()) {
	            case KeyEvent.KEYCODE_BACK: {
	            	return super.dispatchKeyEvent(event);
	            }
	            
		        case KeyEvent.KEYCODE_DPAD_UP:
		        case KeyEvent.KEYCODE_DPAD_DOWN: {
		            TvLog.log(TAG, "nextfocusChildView=" + nextfocusChildView, false);
		            // A sibling item in this row gets a move animation; otherwise the current item
		            // is zoomed again. Up/down are consumed either way, so they never reach super
		            // here.
		            if(nextfocusChildView != null && nextfocusChildView.getParent() == this) {
		                TvLog.log(TAG, "nextfocusChildView=" + nextfocusChildView + ",mCurrentFocusSonView=" + mCurrentFocusSonView, false);
		                initMoveAnimation(nextfocusChildView,mCurrentFocusSonView,true);
		            } else if(event.getKeyCode() == KeyEvent.KEYCODE_DPAD_UP || event.getKeyCode() == KeyEvent.KEYCODE_DPAD_DOWN) {
		                if(mCurrentFocusSonView != null)
		                    initSingleFocusScaleAnimation(mCurrentFocusSonView,true,true,false);
		            }
		            return true;
		        }
		            
		        case KeyEvent.KEYCODE_ENTER:
		        case KeyEvent.KEYCODE_DPAD_CENTER: {
		        	// Clicks the item even if it is not the framework's focused view. With no
		        	// item, the key falls through to super.
		        	if(mCurrentFocusSonView != null) {
		        		TvLog.log(TAG, "mCurrentFocusSonView.performClick()", false);
		        		mCurrentFocusSonView.performClick();
		        		return true;
		        	}
		            break;
		        }
		        case KeyEvent.KEYCODE_DPAD_LEFT:
		        case KeyEvent.KEYCODE_DPAD_RIGHT: {
		            TvLog.log(TAG, "nextfocusChildView=" + nextfocusChildView, false);
		            // At either end getDirectKeyEventView returns null and the key is still
		            // consumed, so focus does not leave the row sideways.
		            if(nextfocusChildView != null && nextfocusChildView.getParent() == this) {
		                TvLog.log(TAG, "nextfocusChildView=" + nextfocusChildView + ",mCurrentFocusSonView=" + mCurrentFocusSonView, false);
		                initMoveAnimation(nextfocusChildView,mCurrentFocusSonView,true);
		            } 
		            return true;
		        }
		        default:break;
            }
        }
        
        // Key-up events and unhandled codes go to the normal dispatch.
        return super.dispatchKeyEvent(event);
    }
    
    private void initMoveAnimation(View currentfocus,View lastfocus,boolean isKeyEvent) {
    	// Both views are needed: drawFocus interpolates between them.
    	if(currentfocus == null || lastfocus == null){
    		return;
    	}
    	
        //Focus动画进行时不处理
        if (mValueAnimator != null && mValueAnimator.isRunning()) {
            return;
        }

        // Snaps the previously left item back to normal size in case an earlier move was cut
        // short.
        if (mLastFoucusSonView != null && mLastFoucusSonView.getScaleX() != 1.0f) {
        	mLastFoucusSonView.setScaleX(1.0f);
        	mLastFoucusSonView.setScaleY(1.0f);
            invalidate();
        }

        // Runs before the reassignment below, so this snaps the outgoing item (every caller passes
        // it as lastfocus) to full zoom; drawFocus then shrinks it from 1.1.
        if (mCurrentFocusSonView != null &&  mCurrentFocusSonView.getScaleX() != DEFINE_SCALE_SIZE) {
        	mCurrentFocusSonView.setScaleX(DEFINE_SCALE_SIZE);
        	mCurrentFocusSonView.setScaleY(DEFINE_SCALE_SIZE);
            invalidate();
        }
        
        if (mValueAnimator != null && mValueAnimator.isRunning()) {
            mValueAnimator.cancel();
        }

        mCurrentFocusSonView = currentfocus;
        mLastFoucusSonView = lastfocus;

        onMoveAnimationStartsScrollX = getScrollX();

        // Signed gap between right edges: positive means the new item lies to the left. E.g. old
        // right 900, new right 600 gives 300.
        int temp_offset = mLastFoucusSonView.getRight() - currentfocus.getRight();

        TvLog.log(TAG, "temp_offset=" + temp_offset + ",rect=(" + mCurrentFocusSonView.getLeft() + "," + mCurrentFocusSonView.getRight() + ")," + "onMoveAnimationStartsScrollX=" + onMoveAnimationStartsScrollX, false);

        if (temp_offset > 0 ) {
            //向左边移动
        	if(mCurrentFocusSonView.getLeft() - onMoveAnimationStartsScrollX <= 0 ){
        		mCurrentScaleType = ScaleType.ListViewMove;
	            // Scroll never goes past 0. E.g. scrollX 150 and offset 300 gives scrollDistance
	            // 150, ending at scrollX 0.
	            if (onMoveAnimationStartsScrollX - temp_offset >= 0) {
	                scrollDistance = temp_offset;
	            } else {
	                scrollDistance = onMoveAnimationStartsScrollX;
	            }

	            lastScrollOffset = 0;
            }else{
            	mCurrentScaleType = ScaleType.FocusMove;
            }

        } else {
        	// New item's right edge reaches past the screen, so the row scrolls right; temp_offset
        	// is zero or negative here.
        	if (mCurrentFocusSonView.getRight() - onMoveAnimationStartsScrollX >= screenWidth) {
        		mCurrentScaleType = ScaleType.ListViewMove;
	            // Caps the scroll using the layout width and DEFINE_SCROLL_MARGIN. E.g. scrollX 0,
	            // screen 1920, width 2200, offset -300: 1920+300-100=2120 < 2200, so
	            // scrollDistance is -300.
	            if (onMoveAnimationStartsScrollX + screenWidth - temp_offset - DEFINE_SCROLL_MARGIN >= getWidth()) {
	                scrollDistance = (int) (onMoveAnimationStartsScrollX + screenWidth - (DEFINE_SCROLL_MARGIN) - getWidth());
	            } else {
	                scrollDistance = temp_offset;
	            }

	            TvLog.log(TAG, "scrollDistance=" + scrollDistance, false);

	            lastScrollOffset = 0;
        	} else {
        		mCurrentScaleType = ScaleType.FocusMove;
	        }
		}
        
        //保存动画要达到的焦点框位置
        saveMoveViewPadding(mCurrentFocusSonView,mLastFoucusSonView);
	
	    final String strScaleX = "scaleX";
	    final String strScaleY = "scaleY";
	    // Only drives the progress value; the views are scaled by hand in drawFocus, not by this
	    // animator.
	    final PropertyValuesHolder pvhScaleX = PropertyValuesHolder.ofFloat(strScaleX, 1.0f, DEFINE_SCALE_SIZE);
	    final PropertyValuesHolder pvhScaleY = PropertyValuesHolder.ofFloat(strScaleY, 1.0f, DEFINE_SCALE_SIZE);
	    
	    mValueAnimator = ValueAnimator.ofPropertyValuesHolder(pvhScaleX, pvhScaleY).setDuration(ANIMATION_DURATION);
	    mValueAnimator.setInterpolator(new DecelerateInterpolator());
	    mValueAnimator.addListener(new Animator.AnimatorListener() {
	        @Override
	        public void onAnimationStart(Animator arg0) {
	
	        }
	
	        @Override
	        public void onAnimationRepeat(Animator arg0) {
	
	        }
	
	        @Override
	        public void onAnimationEnd(Animator arg0) {
	            if (mCurrentFocusSonView != null) {
	                // Real focus and selection are handed to the item only after the frame
	                // arrives.
	                mCurrentFocusSonView.requestFocus();
	                mCurrentFocusSonView.setSelected(true);
	            }
	            // Pins the progress at its final value so later redraws keep the full-size frame.
	            currentScaleX = currentScaleY = 1.1f;
	            invalidate();
	
	        }
	
	        @Override
	        public void onAnimationCancel(Animator arg0) {
	            currentScaleX = currentScaleY = 1.1f;
	            invalidate();
	
	        }
	    });
	    
	    mValueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
	        public void onAnimationUpdate(ValueAnimator animation) {
	            // Each tick redraws; drawFocus turns the value into frame position, both scales
	            // and scroll.
	            currentScaleX = (Float) animation.getAnimatedValue(strScaleX);
	            currentScaleY = (Float) animation.getAnimatedValue(strScaleY);
	            invalidate();
	        }
	    });
	    
	    mValueAnimator.start();
    }
    
    /**
     * 保存移动状态下焦点框的起止Rect
     * @param focusView
     * @param mLastFocusView
     */
    private void saveMoveViewPadding(View focusView,View mLastFocusView){
    	TvLog.log(TAG, "saveMoveViewPadding focusView=" + focusView + ",mLastFocusView=" + mLastFocusView, false);
        
        float ScaleOffset = DEFINE_SCALE_SIZE - 1.0f;
        if (mLastFocusView != null) {
            Rect mLRect = getFocusSonViewRect(mLastFocusView);

            mLastFocusViewRect = new Rect(
            		Math.round(mLRect.left - (mLRect.right - mLRect.left)*ScaleOffset/2),
                    Math.round(mLRect.top - (mLRect.bottom - mLRect.top)*ScaleOffset/2),
                    Math.round(mLRect.right + (mLRect.right - mLRect.left)*ScaleOffset/2), 
                    Math.round(mLRect.bottom + (mLRect.bottom - mLRect.top)*ScaleOffset/2));
            
            Rect focusRect = getFocusSonViewRect(focusView);
            mCurrentFocusViewRect = new Rect(
            		Math.round(focusRect.left - (focusRect.right - focusRect.left)*ScaleOffset/2),
                    Math.round(focusRect.top - (focusRect.bottom - focusRect.top)*ScaleOffset/2), 
                    Math.round(focusRect.right + (focusRect.right - focusRect.left)*ScaleOffset/2),
                    Math.round(focusRect.bottom + (focusRect.bottom - focusRect.top)*ScaleOffset/2));

            TvLog.log(TAG, "mLastFocusViewRect=" + mLastFocusViewRect + ",mCurrentFocusViewRect=" + mCurrentFocusViewRect, false);
        }
    }
    
    /**
     * 获取当前焦点所在的view
     * @return
     */
    public View getCurrentFocusView (){
        return getChildAt(mCurrentPosition);
    }

    /**
     * Used for both zoom and shrink; frame size and opacity track the current scale.
     */
    private void drawSingleZoom(Canvas canvas,View focusView){
    	if(focusView != null){
	        float ScaleOffset = DEFINE_SCALE_SIZE - 1.0f;
	        float currentX = currentScaleX - 1.0f;
	        float currentY = currentScaleY - 1.0f;
	        
	        // The item's scale is applied here during drawing, not by the animator.
	        focusView.setScaleX(currentScaleX);  
	        focusView.setScaleY(currentScaleY);
	        
	        Rect focusRect = getFocusSonViewRect(focusView);
	        
	        Rect currentRect = new Rect(
	        		Math.round(focusRect.left - (focusRect.right - focusRect.left)*currentX/2),
	                Math.round(focusRect.top - (focusRect.bottom - focusRect.top)*currentY/2), 
	                Math.round(focusRect.right + (focusRect.right - focusRect.left)*currentX/2),
	                Math.round(focusRect.bottom + (focusRect.bottom - focusRect.top)*currentY/2));
	        
	        currentRect.top -= mSelectedPaddingRect.top;
	        currentRect.left -= mSelectedPaddingRect.left;
	        currentRect.right += mSelectedPaddingRect.right;
	        currentRect.bottom +=mSelectedPaddingRect.bottom;
	        
	        mMySelectedDrawable.setBounds(currentRect);
	        // Opacity follows progress: at scale 1.05 the ratio is 0.5 and alpha is 127; at 1.0
	        // the frame is invisible.
	        int alpha = (int) (255 * (currentX/ScaleOffset));
	        mMySelectedDrawable.setAlpha(alpha);
	        mMySelectedDrawable.draw(canvas);
	        mMySelectedDrawable.setVisible(true, true);
    	}
        
    }

    /**
     * Each child must contain a view with id main_frame_layout. The rectangle is that view's
     * bounds minus its padding, shifted by the child's position, e.g. child left 400, inner left
     * 20, padding 10 gives 430.
     */
    protected Rect getFocusSonViewRect(View focusView){
    	View focusSonView = focusView.findViewById(R.id.main_frame_layout);
        Rect focusRect = new Rect(
                focusSonView.getLeft() + focusSonView.getPaddingLeft() + focusView.getLeft(), 
                focusSonView.getTop() + focusSonView.getPaddingTop() + focusView.getTop(), 
                focusSonView.getRight() - focusSonView.getPaddingRight() + focusView.getLeft(), 
                focusSonView.getBottom() - focusSonView.getPaddingBottom() + focusView.getTop());
        return focusRect;
    }
    
    /**
     * Only reached after initMoveAnimation, which guarantees both views and both rectangles are
     * set.
     */
    private void drawFocus(Canvas canvas,View focusView,View lastFocusView) {
        Rect dstRect;
        
        float ScaleOffset = DEFINE_SCALE_SIZE - 1.0f;
        float currentX = currentScaleX - 1.0f;
        float currentY = currentScaleY - 1.0f;
        
        focusView.setScaleX(currentScaleX);  
        focusView.setScaleY(currentScaleY);
        
        // Mirrors the growth: as focusView goes from 1.0 to 1.1, the old item goes from 1.1 to
        // 1.0.
        lastFocusView.setScaleX(2.1f - currentScaleX);
        lastFocusView.setScaleY(2.1f - currentScaleY);
       
        if(mCurrentScaleType == ScaleType.ListViewMove){
        	// Applies only the scroll not yet applied. E.g. scrollDistance 300 at half progress
        	// gives 150 and scrollBy(-150). A negative scrollDistance scrolls right instead.
        	int scrollTo = (int) (scrollDistance*currentX/ScaleOffset);
            scrollBy(lastScrollOffset-scrollTo,0);
            lastScrollOffset = scrollTo;
        }

        // Linear interpolation between the saved start and end rectangles, using the same progress
        // ratio as the scroll.
        int left = Math.round(mLastFocusViewRect.left + (mCurrentFocusViewRect.left - mLastFocusViewRect.left)*currentX/ScaleOffset);
        int right = Math.round(mLastFocusViewRect.right + (mCurrentFocusViewRect.right - mLastFocusViewRect.right)*currentX/ScaleOffset);
        int top = Math.round(mLastFocusViewRect.top + (mCurrentFocusViewRect.top - mLastFocusViewRect.top)*currentY/ScaleOffset);
        int bottom = Math.round(mLastFocusViewRect.bottom + (mCurrentFocusViewRect.bottom - mLastFocusViewRect.bottom)*currentY/ScaleOffset);
        dstRect = new Rect(left,top,right,bottom);
        
        dstRect.top -= mSelectedPaddingRect.top;
        dstRect.left -= mSelectedPaddingRect.left;
        dstRect.right += mSelectedPaddingRect.right;
        dstRect.bottom += mSelectedPaddingRect.bottom;
        
        // Full opacity throughout a move, unlike the fading single zoom.
        mMySelectedDrawable.setAlpha(255);
        mMySelectedDrawable.setBounds(dstRect);
        mMySelectedDrawable.draw(canvas);
        mMySelectedDrawable.setVisible(true, true);
    }
    
    /**
     * 初始化单个Focus放大与缩小的动画 的过程
     * @param focusSonView
     * @param isZoom            true 放大  false  缩小
     * @param isKeyEvent     是否键盘请求
     * @param isClearData     是否清除缩小变量
     */
    public void initSingleFocusScaleAnimation(final View focusSonView,final boolean isZoom,final boolean isKeyEvent, final boolean isClearData) {
        TvLog.log(TAG, "initSingleFocusScaleAnimation isZoom=" + isZoom + ",isKeyEvent=" + isKeyEvent + ",focusSonView=" + focusSonView, false);
        if (focusSonView == null) {
            return;
        }
        
        // Cancelling runs the old animator's cancel and end callbacks while mCurrentFocusSonView
        // still holds the previous view.
        if (mValueAnimator != null && mValueAnimator.isRunning()) {
            mValueAnimator.cancel();
        }

        // Zoom and shrink both draw with drawSingleZoom; the type only records direction.
        mCurrentScaleType = isZoom?ScaleType.SingleZoom:ScaleType.SingleNarrow;
        mCurrentFocusSonView = focusSonView;
        PropertyValuesHolder pvhScaleX;
        PropertyValuesHolder pvhScaleY;
        if (isZoom) {
        	pvhScaleX = PropertyValuesHolder.ofFloat("scaleX", 1.0f, DEFINE_SCALE_SIZE);
        	pvhScaleY = PropertyValuesHolder.ofFloat("scaleY", 1.0f, DEFINE_SCALE_SIZE);
        } else {
        	pvhScaleX = PropertyValuesHolder.ofFloat("scaleX", DEFINE_SCALE_SIZE, 1.0f);
        	pvhScaleY = PropertyValuesHolder.ofFloat("scaleY", DEFINE_SCALE_SIZE, 1.0f);
        }

        mValueAnimator = ValueAnimator.ofPropertyValuesHolder(pvhScaleX, pvhScaleY).setDuration(ANIMATION_DURATION);
        mValueAnimator.setInterpolator(new DecelerateInterpolator());
        mValueAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator arg0) {

            }

            @Override
            public void onAnimationRepeat(Animator arg0) {

            }

            @Override
            public void onAnimationEnd(Animator arg0) {
                // Final scale is set explicitly so the frame stays at its end state after the
                // animator stops.
                currentScaleX = isZoom? DEFINE_SCALE_SIZE:1f;
                currentScaleY = isZoom? DEFINE_SCALE_SIZE:1f;
                TvLog.log(TAG, "onAnimationEnd=" + mCurrentFocusSonView + ",isZoom=" + isZoom, false);
                if (mCurrentFocusSonView != null) {
	                if (isZoom) {
	                    // The zoomed item takes real focus only once it is fully enlarged.
	                    boolean focusResult=mCurrentFocusSonView.requestFocus();
	                    TvLog.log(TAG, "focusResult="+focusResult, false);
	                    mCurrentFocusSonView.setScaleX(currentScaleX);  
	                    mCurrentFocusSonView.setScaleY(currentScaleX);
	                } else {
	                    // A shrink drops the item's focus. With isClearData the reference is also
	                    // cleared, so key and mouse handling start over from item 1.
	                    mCurrentFocusSonView.clearFocus();
	                    if(isClearData) {
	                        mCurrentFocusSonView = null;
	                    }
	                }
                }
                invalidate();

            }

            @Override
            public void onAnimationCancel(Animator arg0) {
            	// A cancelled animation jumps to its end scale without changing focus.
            	currentScaleX = isZoom?DEFINE_SCALE_SIZE:1f;
                currentScaleY =!isZoom?1f:DEFINE_SCALE_SIZE;
                invalidate();
            }
        });
        mValueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            public void onAnimationUpdate(ValueAnimator animation) {
                currentScaleX = (Float) animation.getAnimatedValue("scaleX");
                currentScaleY = (Float) animation.getAnimatedValue("scaleY");
                invalidate();
            }
        });
        
        mValueAnimator.start();
    }

    /**
     * 根据鼠标点击的坐标点,判断应该触发那个Item的点击事件
     * @param x
     * @param y
     */
    public void onMouseClick(int x,int y) {
        TvLog.log(TAG, "onMouseClick X:" + x + " Y:" + y, false);
        // Hit test in window coordinates from index 1; the first child whose rectangle contains
        // the point is clicked, without any focus change.
        for (int i = getStartIndex(), size = getChildCount(); i < size; i++) {
            View nextView = getChildAt(i);
            int[] location  = new int[2] ;    
            nextView.getLocationInWindow(location);
            Rect focusRect = new Rect(
            		location[0], 
            		location[1], 
            		location[0]+nextView.getWidth(), 
            		location[1]+nextView.getHeight());
            TvLog.log(TAG, "onMouseClick i:" + i + " x:" + location[0] + " y:" + location[1] + " w:" + location[0]+nextView.getWidth() + " h:" + location[1]+nextView.getHeight(), false);
            if(focusRect.contains((int)x,(int)y)){
            	nextView.performClick();
            	return ;
            }
        }
        
        TvLog.log(TAG, "onMouseClick err no view.performClick()",false);
    }
    
    public void removeFocus() {
    	// Only an enlarged item is shrunk; isClearData makes the next navigation start fresh.
    	if (mCurrentFocusSonView != null && mCurrentFocusSonView.getScaleX() > 1.0f) {
    		initSingleFocusScaleAnimation(mCurrentFocusSonView,false,false,true);
    	}
    }
    
    /**
     * 处理Android Box，传递过来的鼠标移动事件，自动gainFocus
     * @param x
     * @param y
     * @return 始终返回true
     */
    public boolean onFocusMove(int x, int y) {
        TvLog.log(TAG, "onFocusMove x=" + x + ",y=" + y + ",hasfocus=" + hasFocus() , false);

        for (int i = getStartIndex(), size = getChildCount(); i < size; i++) {
            View nextView = getChildAt(i);
            int[] location  = new int[2] ;    
            nextView.getLocationInWindow(location);
            Rect focusRect = new Rect(
            		location[0], 
            		location[1], 
            		location[0]+nextView.getWidth(), 
            		location[1]+nextView.getHeight());
            if(focusRect.contains((int)x,(int)y)){
            	// Hovering over the item that already has focus does not return here; it falls
            	// through to the screen-edge check below.
            	if (nextView != mCurrentFocusSonView) {
            		mCurrentPosition = i;
		            TvLog.log(TAG, "onFocusMove nextView=" + nextView, false);
                    
		            if (mCurrentFocusSonView == null) {
		            	initSingleFocusScaleAnimation(nextView,true,false,false);
		            } else {
		                initMoveAnimation(nextView,mCurrentFocusSonView,false);
		            }
		            return true;
            	}
            }
        }
        
        //Focus动画进行时不处理
        if (mValueAnimator != null && mValueAnimator.isRunning()) {
            return true;
        }
        //鼠标移动到屏幕边缘时左右切换焦点
        View nextView = null;
        //鼠标移动到右侧
        if (x >= screenWidth - DEFINE_PADDING_SCROLL_OFFSET) {
        	nextView = getDirectKeyEventView(KeyEvent.KEYCODE_DPAD_RIGHT);
        } 
        //鼠标移动到左侧
        else if (x <= DEFINE_PADDING_SCROLL_OFFSET){
        	nextView = getDirectKeyEventView(KeyEvent.KEYCODE_DPAD_LEFT);
        }
        if (nextView != null) {
        	if (mCurrentFocusSonView == null) {
        		initSingleFocusScaleAnimation(nextView,true,false,false);
            } else {
                initMoveAnimation(nextView,mCurrentFocusSonView,false);
            }
        }
        return true;
    }
    
    public int getStartIndex(){
    	// Index of the first item; child 0 is skipped by mouse hit tests and by navigation.
    	return 1;
    }
}
