/*
 * Gson TypeToken for IResponse<PrivilegeCardDescriptionModel>, keeping the full generic type at
 * runtime so Gson can deserialize into it.
 */
package com.letv.tvos.gamecenter.application.network;

import com.google.gson.reflect.TypeToken;
import com.letv.tvos.gamecenter.appmodule.mine.model.PrivilegeCardDescriptionModel;

class RequestMaker$60 extends TypeToken<IResponse<PrivilegeCardDescriptionModel>> {
	final RequestMaker requestMaker;

	RequestMaker$60(RequestMaker rm) {
		this.requestMaker = rm;
	}
}
