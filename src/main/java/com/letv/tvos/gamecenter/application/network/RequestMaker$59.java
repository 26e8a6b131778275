/*
 * Captures IResponse<PrivilegeCardGiftListModel> as a Gson TypeToken so the generic type survives
 * erasure when parsing responses.
 */
package com.letv.tvos.gamecenter.application.network;

import com.google.gson.reflect.TypeToken;
import com.letv.tvos.gamecenter.appmodule.mine.model.PrivilegeCardGiftListModel;

class RequestMaker$59 extends TypeToken<IResponse<PrivilegeCardGiftListModel>> {
	final RequestMaker requestMaker;

	RequestMaker$59(RequestMaker rm) {
		this.requestMaker = rm;
	}
}
