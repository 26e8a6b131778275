/*
 * Asks the server for the log-reporting settings of one device, passing device type, version code,
 * uin and MAC in the URL. When the response comes back, it is parsed by the parser for that
 * device. A parsed result is pushed into LogReportServiceHelper, and then the caller's listener is
 * told. The device and listener are kept in fields that the response callback reads later, so the
 * latest call decides how any response is handled.
 */
package com.tencent.common.logcfg;

import com.tencent.commonsdk.http.TvGameHallHttpClient;
import com.tencent.commonsdk.log.LogReportServiceHelper;
import com.tencent.commonsdk.statistics.StatisticsReporter;
import com.tencent.commonsdk.util.NetHelper;

public class RequestLogCfgProtocol {
	/**
	 * Read in the response callback, not when the request is sent, so a second requestLogCfg
	 * before the first reply changes how the first reply is parsed.
	 */
	private DeviceType mDevice = null;
	private LogCfgListener mClientDataListener = null;
	
	public interface LogCfgListener{
		public void onControllerResponse(LogCfgResolver.ControllerClientData result);
		public void onTvResponse(LogCfgResolver.TvClientData result);
	}
	
	public void requestLogCfg(DeviceType device, int versionCode, long uin, String MAC, LogCfgListener listener){
		mClientDataListener = listener;
		mDevice = device;
		
		RequestLogCfgListener requestLogCfgListener = new RequestLogCfgListener();
		String url = NetHelper.getURLByRequestType(NetHelper.HttpRequestType.Get_Log_Cfg);
		// The keys are sent exactly as written here; the server-side names must match them,
		// including "VesionCode".
		String param = "Device="+device.getDeviceType()+"&VesionCode="+Integer.toString(versionCode)+"&uin="+Long.toString(uin)+"&MAC="+MAC;
		url += param;
		TvGameHallHttpClient httpClient = TvGameHallHttpClient.getInstance();
		// The event name is the device type appended to a fixed prefix, so each device type is
		// counted under its own event.
		StatisticsReporter.getInstance().reportEvent("RequestClientData"+device.getDeviceType(), true,-1L,-1L,null,true);
		// The reply arrives in RequestLogCfgListener.onResponse.
		httpClient.executePostWithUINCheck(requestLogCfgListener, url, "http://www.qq.com", null,uin, null);
	}
	
	private class RequestLogCfgListener implements TvGameHallHttpClient.OnResponseListener{

		@Override
		public void onResponse(String responseContent) {
			// Device types are compared by their string values; a device that is neither Tv nor
			// Control gets no parsing and no callback.
			if(mDevice.getDeviceType().equals(DeviceType.Tv.getDeviceType())){
				LogCfgResolver.TvClientData clientData = LogCfgResolver.TvClientDataResolver(responseContent);
				// A null parse result is dropped silently, and the listener is not called on
				// failure.
				if(clientData != null){
					// The reporting helper is configured before the listener runs, so the listener
					// already sees the new settings in effect.
					LogReportServiceHelper.getInstance().setClientDataInfo(clientData.activeLogReport, clientData.passiveLogReport, clientData.reportDataSize, clientData.startTime, clientData.endTime, clientData.logLevel);
					if(mClientDataListener!= null)
						mClientDataListener.onTvResponse(clientData);
				}
			}
			else if(mDevice.getDeviceType().equals(DeviceType.Control.getDeviceType())) {
				LogCfgResolver.ControllerClientData clientData = LogCfgResolver.ControllerClientDataResolver(responseContent);
				if(clientData != null){
					LogReportServiceHelper.getInstance().setClientDataInfo(clientData.activeLogReport, clientData.passiveLogReport, clientData.reportDataSize, clientData.startTime, clientData.endTime, clientData.logLevel);
					if(mClientDataListener!= null)
						mClientDataListener.onControllerResponse(clientData);
				}
			}
		}
	}
}
