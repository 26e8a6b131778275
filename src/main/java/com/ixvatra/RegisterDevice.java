/*
 * Registers the device with the games server and keeps the resulting ids for other requests.
 * getInstance builds one shared object whose constructor loads any saved result from
 * SharedPreferences; startRegisterDevice either reports that saved result at once or calls
 * register, which sends device details as a GET query. The reply comes back to this object as both
 * Volley listeners, is parsed into a NetworkAllocID, saved, and passed to the OnResponseListener.
 * SearchGameList and Startup read the stored id through getNetworkAllocID.
 */
package com.ixvatra;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;

import com.ixvatra.api.DeviceInfo;
import com.ixvatra.api.NetworkAllocID;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;

import debug.XuDebug;

import org.json.JSONException;
import org.json.JSONObject;

public class RegisterDevice implements Response.ErrorListener,Response.Listener<JSONObject> {
	
	private static final String TAG = "RegisterDevice";
	private static RegisterDevice mInstance;
	private Context mContext;
	private GameApplication mGameApplication;
	private OnResponseListener<NetworkAllocID> mResponseListener;
	
	private DeviceInfo mDeviceInfo;
	private NetworkAllocID mNetworkAllocID;
	
	/**
	 * The context of the first caller is the one kept; contexts passed on later calls are ignored.
	 */
	public static RegisterDevice getInstance(Context ctx){
		if(mInstance == null){
			synchronized (RegisterDevice.class) {
				if(mInstance == null){
					mInstance = new RegisterDevice(ctx);
				}
			}
		}
		return mInstance;
	}
	private RegisterDevice(Context ctx){
		mContext = ctx;
		mGameApplication = GameApplication.getInstance(ctx);
		mDeviceInfo = DeviceInfo.getInstance(ctx);
		mNetworkAllocID = loadRegisterResult();
	}
	public void setDeviceInfo(DeviceInfo info){
		mDeviceInfo = info;
	}
	public void setOnResponseListener(OnResponseListener<NetworkAllocID> l){
		mResponseListener = l;
	}
	/**
	 * A saved result with a null device id, or a user id or level of -1, counts as missing and
	 * triggers a new registration; otherwise onComplete runs synchronously, so the listener must
	 * be set before this call.
	 */
	public void startRegisterDevice(){
		if(mNetworkAllocID == null 
				|| mNetworkAllocID.getDeviceID() == null 
				|| mNetworkAllocID.getUserID() == -1
				|| mNetworkAllocID.getLevel() == -1){
			register();
		}else{
			if(mResponseListener != null)
				mResponseListener.onComplete(mNetworkAllocID);
		}

	}
	public NetworkAllocID getNetworkAllocID(){
		return mNetworkAllocID;
	}
	public void register() {
		DeviceInfo info = mDeviceInfo;
		// Each value goes through String.valueOf and Uri.encode, so a null field is sent as the
		// text null, and characters such as & or spaces cannot break the query.
		String device_type = "device_type=" + Uri.encode(String.valueOf(info.getDeviceType()));
		String product_id = "product_id=" + Uri.encode(String.valueOf(info.getProductID()));
		String resolution = "resolution=" + Uri.encode(String.valueOf(info.getReslution()));
		String cpu = "cpu=" + Uri.encode(String.valueOf(info.getCPUName()));
		String gpu = "gpu=" + Uri.encode(String.valueOf(info.getGPUName()));
		String ram = "ram=" + Uri.encode(String.valueOf(info.getRAMSize()));
		String rom = "rom=" + Uri.encode(String.valueOf(info.getROMSize()));

		JsonObjectRequest JOR = new JsonObjectRequest(
				JsonObjectRequest.Method.GET,
				"http://www.games-api.example/api/xiaou/register_device_letv.php?"+device_type+"&"
				+product_id+"&"
				+resolution+"&"
				+cpu+"&"
				+gpu+"&"
				+ram+"&"
				+rom,
				null,
				this, this);
		JOR.setTag("DATA");
		mGameApplication.getRequestQueueData().add(JOR);
	}
	@Override
	public void onErrorResponse(VolleyError error) {
		if(mResponseListener != null){
			// Code 3 marks a network or transport failure, as opposed to 1, 2 or 4 for a bad
			// reply.
			mResponseListener.onError(3,error);
		}
	}
	@Override
	public void onResponse(JSONObject response) {
		// On a failed reply parase has already called onError, and onComplete is not called. The
		// in-memory id then becomes null; the saved copy is kept because null is never written.
		NetworkAllocID id = parase(response);
		mNetworkAllocID = id;
		XuDebug.d(TAG, response.toString());
		saveRegisterResult(id);
		if(id != null && mResponseListener != null){
			mResponseListener.onComplete(id);
		}
	}
	/**
	 * Success needs msg "ok", ret 0 and error_code 0 together; a missing key or a wrongly typed
	 * value throws JSONException and is reported as code 4.
	 */
	private NetworkAllocID parase(JSONObject json) {
		NetworkAllocID NAID = null;
		try {
			String msg = json.getString("msg");
			int ret = json.getInt("ret");
			int error_code = json.getInt("error_code");
			if("ok".equals(msg) && ret == 0 && error_code == 0){
				NAID = new NetworkAllocID();
				NAID.setUserID(json.getLong("user_id"));
				NAID.setDeviceID(json.getString("device_id"));
				NAID.setLevel(json.getInt("level"));
			}else{
				// codes other than 1 and 2 are reported as 4
				if(error_code != 1 && error_code != 2){
					error_code = 4;
				}
				if(mResponseListener != null){
					mResponseListener.onError(error_code,null);
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
			if(mResponseListener != null){
				mResponseListener.onError(4,null);
			}
		}
		return NAID;
	}
	private synchronized void saveRegisterResult(NetworkAllocID id) {
		if(id == null)return;
		SharedPreferences sp = mContext.getSharedPreferences(TAG, Context.MODE_PRIVATE);
		SharedPreferences.Editor ed = sp.edit();
		ed.putLong("user", id.getUserID());
		ed.putString("device", id.getDeviceID());
		ed.putInt("level", id.getLevel());
		// commit writes synchronously, so the result is stored before onComplete runs.
		ed.commit();
	}
	private NetworkAllocID loadRegisterResult() {
		SharedPreferences sp = mContext.getSharedPreferences(TAG, Context.MODE_PRIVATE);
		NetworkAllocID id = null;
		// A result is loaded only if all three keys exist, which saveRegisterResult always writes
		// together; otherwise null makes startRegisterDevice register.
		if(sp.contains("user") && sp.contains("device") && sp.contains("level")){
			id = new NetworkAllocID();
			id.setUserID(sp.getLong("user", -1));
			id.setDeviceID(sp.getString("device", null));
			id.setLevel(sp.getInt("level", -1));
		}
		return id;
		
	}

}
