/*
 * Captures IResponse<PrivilegeCardAddModel> as a Gson TypeToken so the parameterized response type
 * survives erasure for parsing.
 */
package com.letv.tvos.gamecenter.application.network;

import com.google.gson.reflect.TypeToken;
import com.letv.tvos.gamecenter.appmodule.mine.model.PrivilegeCardAddModel;

class RequestMaker$61 extends TypeToken<IResponse<PrivilegeCardAddModel>> {
	final RequestMaker requestMaker;

	RequestMaker$61(RequestMaker rm) {
		this.requestMaker = rm;
	}
}
