/*
 * Resolves resource IDs by name at runtime in the caller's own package through getIdentifier,
 * which returns 0 when no match exists. String, drawable, layout, anim and style names are
 * prefixed with "xu_", while id and dimen names are used as given. For example, getLayoutID(ctx,
 * "app_manager_activity") looks up the layout named xu_app_manager_activity.
 */
package com.xu.xuplaza;

import android.content.Context;

public class XuResUtil {
	
	public static int getStringID(Context context, String name) {
		return context.getResources().getIdentifier("xu_" + name, "string",
				context.getPackageName());
	}
	
	public static int getDrawableID(Context context, String name) {
		return context.getResources().getIdentifier("xu_" + name, "drawable",
				context.getPackageName());
	}
	
	public static int getLayoutID(Context context, String name) {
		return context.getResources().getIdentifier("xu_" + name, "layout",
				context.getPackageName());
	}
	
	public static int getAnimID(Context context, String name) {
		return context.getResources().getIdentifier("xu_" + name, "anim",
				context.getPackageName());
	}
	
	/**
	 * View IDs get no "xu_" prefix, so pass the exact id name.
	 */
	public static int getID(Context context, String name) {
		return context.getResources().getIdentifier(name, "id",
				context.getPackageName());
	}
	
	public static int getDimID(Context context, String name) {
		return context.getResources().getIdentifier(name, "dimen",
				context.getPackageName());
	}
	
	public static int getStyleID(Context context, String name) {
		return context.getResources().getIdentifier("xu_" + name, "style",
				context.getPackageName());
	}

}
