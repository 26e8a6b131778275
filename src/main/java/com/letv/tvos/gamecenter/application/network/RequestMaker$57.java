/*
 * Captures IResponse<PrivilegeCardListModel> as a Gson TypeToken so the parameterized response
 * type survives erasure for parsing.
 */
package com.letv.tvos.gamecenter.application.network;

import com.google.gson.reflect.TypeToken;
import com.letv.tvos.gamecenter.appmodule.mine.model.PrivilegeCardListModel;

class RequestMaker$57 extends TypeToken<IResponse<PrivilegeCardListModel>> {
	final RequestMaker requestMaker;

	RequestMaker$57(RequestMaker rm) {
		this.requestMaker = rm;
	}
}
