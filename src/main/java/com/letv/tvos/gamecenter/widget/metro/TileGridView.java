/*
 * Builds a 3 by 3 grid of tiles whose center tile holds a start view. Only that start view gets
 * listeners, which pass index 4 to the grid's highlightListener on focus change and its
 * clickListener on click. onMeasure sizes the view to exactly fit the grid, and onLayout places
 * each tile at its row and column, centering tiles whose measured size exceeds the tile size.
 */
package com.letv.tvos.gamecenter.widget.metro;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.letv.tvos.gamecenter.R;

/**
 * Generates a 3x3 set of tiles
 */
public final class TileGridView extends FrameLayout {
    
    public static float focusScale = 1.09f; // default focus scale.
    
    /**
     * 9 tile views.
     */
    protected RelativeLayout[] tiles;
    
    private int layoutMode = 0;

    
    private int tileWidth;

    private int tileHeight;

   
    private int gapX;

   
    private int gapY;

   
    private int paddingTop;

    
    private int columns;

   
    private int rows;

    
    public TileGridView(Context context, int homescreenWidth,
            int tileWidth, int tileHeight, int gapX, int gapY,
            int paddingTop, int columns, int rows) {

        super(context);
        setClipChildren(false);
        setFocusable(false);

        this.tileWidth = tileWidth;
        this.tileHeight = tileHeight;
        this.gapX = gapX;
        this.gapY = gapY;
        this.paddingTop = paddingTop;
        // The grid is fixed at 3 by 3 whatever columns and rows are passed, and initTiles,
        // onMeasure and onLayout all read these fields.
        this.columns = 3;
        this.rows = 3;
        // Runs last because it reads the tile size, column and row fields set above.
        initTiles(context, R.layout.exercise_raffle_item);
    }

    private void initTiles(Context context, int layout) {
        int items = this.columns * this.rows;
        tiles = new RelativeLayout[items];
        for (int i = 0; i < items; i++) {
            int width = tileWidth;
            int height = tileHeight;
            float scale = focusScale;
            RelativeLayout tile = (RelativeLayout) View.inflate(context,
                    R.layout.exercise_raffle_item_square_container, null);
            // Clearing the container background leaves the tiles without a shadow drawable.
            tile.setBackgroundDrawable(null);
            tile.setLayoutParams(new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
            // the center tile holds the start view
            if(i==4){
            	RelativeLayout rly = (RelativeLayout)tile.findViewById(R.id.rl_exercise_raffle_item_container);
            	View view = View.inflate(context, R.layout.exercise_raffle_start_view, null);
            	rly.addView(view,new RelativeLayout.LayoutParams(width, height));
            	// Focus goes to the inner start view, not the tile container, which is why its
            	// listeners are attached to that view below.
            	tile.findViewById(R.id.tv_raffle_sweeptake).setFocusable(true);
            }else{
            	RelativeLayout rly = (RelativeLayout)tile.findViewById(R.id.rl_exercise_raffle_item_container);
            	rly.addView(View.inflate(context, layout, null),
            			new RelativeLayout.LayoutParams(width, height));
            }            
            if(i==4){
            	// The fixed index 4 is what the highlight and click listeners receive.
            	tile.findViewById(R.id.tv_raffle_sweeptake).setOnFocusChangeListener(new ItemFocusListener(this,i));
            	tile.findViewById(R.id.tv_raffle_sweeptake).setOnClickListener(new ItemClickListener(this,i));
            }
            // Ids run from 10010132 to 10010140, one per tile in creation order.
            tile.setId(10010132 + i);
            tiles[i] = tile;
            addView(tile);
        }
    }

    

    public OnTileClickListener clickListener;

    public final void setClickListener(OnTileClickListener clickListener) {
        this.clickListener = clickListener;
    }
    

    OnTileHighlightListener highlightListener;

    public final void setHighlightListener(OnTileHighlightListener highlightListener) {
        this.highlightListener = highlightListener;
    }

    
    /**
     * Gets the tile views
     * 
     * @return
     */
    public final RelativeLayout[] getTiles() {
        return tiles;
    }

    @SuppressLint("DrawAllocation")
    @Override
    protected final void onLayout(boolean changed, int left, int top, int right,
            int bottom) {
        super.onLayout(changed, left, top, right, bottom);

        int childCount = tiles.length;
        Rect r = new Rect();
        int columnsWidth = (tileWidth * columns) + (gapX * (columns - 1));
        // onMeasure sets the measured width to exactly columnsWidth, so this offset comes out as
        // 0.
        int startPox = (getMeasuredWidth() - columnsWidth) / 2;
        for (int i = 0; i < childCount; i++) {
            int width = tiles[i].getMeasuredWidth(); 
            int height = tiles[i].getMeasuredHeight();
            int row, column;
            // In mode 0 tiles fill column by column, for example i = 5 gives row 2, column 1,
            // while index 4 is the center tile in either mode.
            if (layoutMode == 0) {
                row = i % rows;
                column = i / rows;
            } else {
                row = i / columns;
                column = i % columns;
            }
            // Example: tileWidth 150, gapX 20 and measured width 170 put column 1 at left 170 - 10
            // = 160, centering the wider tile on its slot.
            r.left = startPox + column * (tileWidth + gapX)
                    - (width - tileWidth) / 2;
            // The same centering applies vertically, shifted down by paddingTop, so row 0 of
            // height 170 with tileHeight 150 and paddingTop 10 starts at top 0.
            r.top = row * (tileHeight + gapY) - (height - tileHeight) / 2
                    + paddingTop;
            r.right = r.left + width;
            r.bottom = r.top + height;
            tiles[i].layout(r.left, r.top, r.right, r.bottom);
        }
    }

    @Override
    protected final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // super.onMeasure measures the children, which onLayout needs for getMeasuredWidth and
        // getMeasuredHeight.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // Measure specs are ignored. For example, 3 rows of 150 with paddingTop 10 and gapY 20
        // measure 3 * 150 + 10 + 2 * 20 = 500 high, as onLayout places them.
        setMeasuredDimension(tileWidth * columns + gapX * (columns - 1), tileHeight
                * rows + paddingTop + gapY * (rows - 1));
    }

}
