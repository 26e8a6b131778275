package com.letv.tvos.gamecenter.widget.metro;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.letv.tvos.gamecenter.R;

/**
 * Base class for shared set of common methods
 */
public abstract class BaseTileView extends FrameLayout {
    
    public static float focusScale = 1.2f; // default focus scale.
    
    /**
     * Static and shared by every tile view, so changing it shifts the ids of all tiles created
     * afterwards.
     */
    public static int idBase = 1001011; // build ids for keyboard
    
    protected RelativeLayout[] tiles;
    
    protected boolean shadowEnabled;

    protected boolean useSquareLayout = true;
    

	public BaseTileView(Context context) {
	    super(context);
	    setClipChildren(false);
	    setFocusable(false);
	}
	
	
	/**
	 * Generates new tile item view
	 * 
	 * @param position
	 *            number of this tile
	 * @param res
	 *            resource id of an item view
	 * @param width
	 *            tile width
	 * @param height
	 *            tile height
	 * @param scale
	 *            a value to scale this tile when it's focused on
	 * 
	 * @return tile, ready to use
	 */
	protected final RelativeLayout createTile(Context context, int position,
	        int res, int width, int height, float scale) {
	    
	    // Tiles made through this overload show a shadow while focused.
	    return createTile(context, position, res, width, height, scale, true);
	}
	
	/**
	 * Generates new tile item view
	 * 
	 * @param position
	 *            number of this tile
	 * @param res
	 *            resource id of an item view
	 * @param width
	 *            tile width
	 * @param height
	 *            tile height
	 * @param scale
	 *            a value to scale this tile when it's focused on
	 * @param enableShadow
	 *            a boolean value determining whether to keep shadow
	 *
	 * @return tile, ready to use
	 */
	protected final RelativeLayout createTile(Context context, int position,
			int res, int width, int height, float scale, boolean enableShadow) {
		RelativeLayout tile;
		// The square container is the default; the other container has no shadow.
		if (useSquareLayout) {
			tile = (RelativeLayout) View.inflate(context,
					R.layout.metro_view_item_square_container, null);
		} else {
			tile = (RelativeLayout) View.inflate(context,
					R.layout.metro_view_item_square_container_without_shadow,
					null);

		}
		tile.setFocusable(true);

		// With shadows off, tiles have no background at rest, and TileFocusListener adds one only
		// while focused.
		if (!shadowEnabled) {
			tile.setBackgroundDrawable(null);
		} else {
			tile.setBackgroundResource(R.drawable.shadow);
		}
		tile.setLayoutParams(new RelativeLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

		RelativeLayout frameLayout = (RelativeLayout) tile
				.findViewById(R.id.rl_metro_item_container);
		View view = View.inflate(context, res, null);
		// The item view gets exactly width by height. The container may be larger, and the layout
		// code centres that extra size.
		frameLayout.addView(view, new RelativeLayout.LayoutParams(width, height));

		// Callers may replace or remove this listener afterwards, which drops the focus scaling.
		tile.setOnFocusChangeListener(new TileFocusListener(this, position,
				scale, enableShadow));

		return tile;
	}
	
	OnTileFocusChangeListener focusListener;

	public final void setFocusListener(OnTileFocusChangeListener focusListener) {
	    this.focusListener = focusListener;
	}
	
	/**
	 * removes or keeps box shadows
	 * 
     * @param disable
     */
    public final void disableShadow(boolean disable) {
        this.shadowEnabled = !disable;
    }

	/**
	 * Sets an id of element to focus next if UP is pressed
	 * 
	 * @param id
	 */
	public void setNextFocusUp(int id) {
	    // override me
	}
	
	/**
	 * Gets a list of children
	 *
	 * @return tiles list
	 */
	public final RelativeLayout[] getTiles() {
	    return tiles;
	}
}
