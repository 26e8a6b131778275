/*
 * Gson TypeToken for IResponse<ADCache>, keeping the element type at runtime so Gson can build the
 * response.
 */
package com.letv.tvos.gamecenter.application.network;

import com.google.gson.reflect.TypeToken;
import com.letv.tvos.gamecenter.appmodule.ad.model.ADCache;

class RequestMaker$62 extends TypeToken<IResponse<ADCache>> {
	final RequestMaker requestMaker;

	RequestMaker$62(RequestMaker rm) {
		this.requestMaker = rm;
	}
}
