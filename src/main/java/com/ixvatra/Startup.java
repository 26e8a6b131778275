/*
 * Sends a fire-and-forget startup notice to the server with the device's ids and a caller-given
 * type. execute reads the registered id from RegisterDevice and does nothing unless a device id
 * and a user id are present; it then queues a POST on the data queue, and the reply or error is
 * only logged.
 */
package com.ixvatra;

import android.content.Context;
import android.util.Log;

import com.ixvatra.api.NetworkAllocID;
import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

public class Startup implements Response.ErrorListener,Response.Listener<String> {

	private static final String TAG = "Startup";
	private Context mContext;

	
	public Startup(Context ctx){
		mContext = ctx;
	}
	public void InformStartup(String type){
		execute(type);
	}
	private void execute(final String type) {
		final NetworkAllocID networkAllocID = RegisterDevice.getInstance(mContext).getNetworkAllocID();
		if(networkAllocID == null 
				|| networkAllocID.getDeviceID() == null
				|| networkAllocID.getUserID() == -1)return;
		
		StringBuilder sb = new StringBuilder("http://www.games-api.example/api/xiaou/startup.php");
		
		Log.d(TAG, "the url is "+sb.toString());
		
		StringRequest JOR = new StringRequest(Request.Method.POST, sb.toString(), this, this) {
			@Override
			protected Map<String, String> getParams() throws AuthFailureError {
				Map<String, String> map = new HashMap<String, String>();
				map.put("device_id", networkAllocID.getDeviceID());
				map.put("user_id", String.valueOf(networkAllocID.getUserID()));
				map.put("device_type", type);
				return map;
			}
		};
		JOR.setTag("DATA");
		GameApplication.getInstance(mContext).getRequestQueueData().add(JOR);

	}
	@Override
	public void onResponse(String response) {
		// Nothing is parsed or retried; the reply is logged only.
		if(response != null){
			Log.d(TAG, "start up response is "+response);
		}
		
	}
	@Override
	public void onErrorResponse(VolleyError error) {
		if(error != null){
			Log.d(TAG, "start up error response is "+error);
		}
		
	}

}
