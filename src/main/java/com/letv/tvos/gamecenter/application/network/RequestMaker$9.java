/*
 * Gson TypeToken for IResponse<MedalsModel>, keeping the element type at runtime so Gson can build
 * it.
 */
package com.letv.tvos.gamecenter.application.network;

import com.google.gson.reflect.TypeToken;
import com.letv.tvos.gamecenter.appmodule.mine.model.MedalsModel;

class RequestMaker$9 extends TypeToken<IResponse<MedalsModel>> {
	final RequestMaker requestMaker;

	RequestMaker$9(RequestMaker rm) {
		this.requestMaker = rm;
	}
}
