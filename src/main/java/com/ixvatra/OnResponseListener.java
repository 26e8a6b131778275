/*
 * Receives a parsed result, or an error code with an optional Volley error.
 */
package com.ixvatra;

import com.android.volley.VolleyError;

public interface OnResponseListener<T> {
	void onComplete(T t);
	void onError(int code,VolleyError error);
}
