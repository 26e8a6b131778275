/*
 * Captures IResponse<EventModel> as a Gson TypeToken so the generic type survives erasure when
 * parsing responses.
 */
package com.letv.tvos.gamecenter.application.network;

import com.google.gson.reflect.TypeToken;
import com.letv.tvos.gamecenter.appmodule.event.model.EventModel;

class RequestMaker$55 extends TypeToken<IResponse<EventModel>> {
	final RequestMaker requestMaker;

	RequestMaker$55(RequestMaker rm) {
		this.requestMaker = rm;
	}
}
