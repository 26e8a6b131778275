/*
 * Captures IResponse<PrivilegeCardGiftGetModel> as a Gson TypeToken so the parameterized response
 * type survives erasure for parsing.
 */
package com.letv.tvos.gamecenter.application.network;

import com.google.gson.reflect.TypeToken;
import com.letv.tvos.gamecenter.appmodule.mine.model.PrivilegeCardGiftGetModel;

class RequestMaker$63 extends TypeToken<IResponse<PrivilegeCardGiftGetModel>> {
	final RequestMaker requestMaker;

	RequestMaker$63(RequestMaker rm) {
		this.requestMaker = rm;
	}
}
