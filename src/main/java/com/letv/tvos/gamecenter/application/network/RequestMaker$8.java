/*
 * Captures IResponse<UserDetailInfoModel> as a Gson TypeToken so the generic type survives erasure
 * for response parsing.
 */
package com.letv.tvos.gamecenter.application.network;

import com.google.gson.reflect.TypeToken;
import com.letv.tvos.gamecenter.appmodule.basemodule.model.UserDetailInfoModel;

class RequestMaker$8 extends TypeToken<IResponse<UserDetailInfoModel>> {
	final RequestMaker requestMaker;

	RequestMaker$8(RequestMaker rm) {
		this.requestMaker = rm;
	}
}
