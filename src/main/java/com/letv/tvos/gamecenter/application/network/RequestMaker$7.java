/*
 * Gson TypeToken for IResponse<MineModel>, keeping the element type at runtime so Gson can build
 * it.
 */
package com.letv.tvos.gamecenter.application.network;

import com.google.gson.reflect.TypeToken;
import com.letv.tvos.gamecenter.appmodule.mine.model.MineModel;

class RequestMaker$7 extends TypeToken<IResponse<MineModel>> {
	final RequestMaker requestMaker;

	RequestMaker$7(RequestMaker rm) {
		this.requestMaker = rm;
	}
}
