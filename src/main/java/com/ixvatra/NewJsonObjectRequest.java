package com.ixvatra;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A JsonObjectRequest that stamps its category name into the delivered JSON under umido_cat_name,
 * so one shared listener can tell which request a response belongs to.
 */
public class NewJsonObjectRequest extends JsonObjectRequest {
	private static final String TAG = "NewJsonObjectRequest";
	private String mCatName;



	/**
	 * Creates a new request.
	 * 
	 * @param catName
	 *            category name attached to every delivered response
	 * @param method
	 *            the HTTP method to use
	 * @param url
	 *            URL to fetch the JSON at
	 * @param jsonRequest
	 *            A {@link JSONObject} to post with the request. Null is allowed
	 *            and indicates no parameters will be posted along with request.
	 * @param listener
	 *            Listener to receive the JSON response
	 * @param errorListener
	 *            Error listener, or null to ignore errors.
	 */
	public NewJsonObjectRequest(String catName ,int method, String url,
			JSONObject jsonRequest, Response.Listener<JSONObject> listener,
			Response.ErrorListener errorListener) {
		super(method, url, jsonRequest, listener, errorListener);
		mCatName = catName;
	}

	/**
	 * Constructor which defaults to <code>GET</code> if <code>jsonRequest</code>
	 * is <code>null</code>, <code>POST</code> otherwise.
	 * 
	 * @see #NewJsonObjectRequest(String, int, String, JSONObject, Response.Listener,
	 *      Response.ErrorListener)
	 */
	public NewJsonObjectRequest(String catName ,String url, JSONObject jsonRequest,
			Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
		super(url, jsonRequest, listener, errorListener);
		mCatName = catName;
	}
	
	public String getCatName(){
		return mCatName;
	}

	@Override
	protected void deliverResponse(JSONObject response) {
		try {
			// This mutates the parsed response in place, and a server field of the same name is
			// overwritten.
			response.put("umido_cat_name", mCatName);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		super.deliverResponse(response);
	}

	@Override
	public void deliverError(VolleyError error) {
		Log.d(TAG, "the error message is "+error.getMessage());
		Log.d(TAG, "the cause is "+error.getCause());
		Log.d(TAG, "the stack trace "+error.getStackTrace());
		// On failure the success listener first gets a synthetic reply with ret 1 and error_code
		// 4, and then the error listener still runs. put with a null value leaves game_array
		// absent.
		JSONObject jo = new JSONObject();
		try {
			jo.put("umido_cat_name", mCatName);
			jo.put("msg", "ok");
			jo.put("ret", 1);
			jo.put("error_code", 4);
			jo.put("game_array", null);
			super.deliverResponse(jo);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		super.deliverError(error);
	}
}
