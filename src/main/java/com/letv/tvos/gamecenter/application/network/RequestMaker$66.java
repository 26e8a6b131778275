/*
 * Gson TypeToken for IResponse<HomePageOrEasyPlayListModel>; the anonymous-style subclass keeps
 * the full parameterized type readable by Gson at runtime.
 */
package com.letv.tvos.gamecenter.application.network;

import com.google.gson.reflect.TypeToken;
import com.letv.tvos.gamecenter.appmodule.homepage.model.HomePageOrEasyPlayListModel;

class RequestMaker$66 extends TypeToken<IResponse<HomePageOrEasyPlayListModel>> {
	final RequestMaker requestMaker;

	RequestMaker$66(RequestMaker rm) {
		this.requestMaker = rm;
	}
}
