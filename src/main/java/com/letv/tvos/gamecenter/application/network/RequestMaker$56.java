/*
 * Gson TypeToken for IResponse<EventModel>, keeping the element type at runtime so Gson can build
 * it.
 */
package com.letv.tvos.gamecenter.application.network;

import com.google.gson.reflect.TypeToken;
import com.letv.tvos.gamecenter.appmodule.event.model.EventModel;

class RequestMaker$56 extends TypeToken<IResponse<EventModel>> {
	final RequestMaker requestMaker;

	RequestMaker$56(RequestMaker rm) {
		this.requestMaker = rm;
	}
}
