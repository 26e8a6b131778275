/*
 * Gson TypeToken for IResponse<PrivilegeCardGiftAppListModel>, keeping the full generic type at
 * runtime so Gson can deserialize into it.
 */
package com.letv.tvos.gamecenter.application.network;

import com.google.gson.reflect.TypeToken;
import com.letv.tvos.gamecenter.appmodule.mine.model.PrivilegeCardGiftAppListModel;

class RequestMaker$58 extends TypeToken<IResponse<PrivilegeCardGiftAppListModel>> {
	final RequestMaker requestMaker;

	RequestMaker$58(RequestMaker rm) {
		this.requestMaker = rm;
	}
}
