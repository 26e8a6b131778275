/*
 * Captures IResponse<MineModel> as a Gson TypeToken so the generic type survives erasure when
 * parsing responses.
 */
package com.letv.tvos.gamecenter.application.network;

import com.google.gson.reflect.TypeToken;
import com.letv.tvos.gamecenter.appmodule.mine.model.MineModel;

class RequestMaker$6 extends TypeToken<IResponse<MineModel>> {
	final RequestMaker requestMaker;

	RequestMaker$6(RequestMaker rm) {
		this.requestMaker = rm;
	}
}
