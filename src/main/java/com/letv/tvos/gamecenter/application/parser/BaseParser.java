package com.letv.tvos.gamecenter.application.parser;

import com.letv.tvos.gamecenter.application.network.IResponse;

/**
 * Turns raw response text into a typed IResponse.
 */
public interface BaseParser<T extends IResponse> {
    /**
     * Parses the given string into a response object.
     */
    public T parse(String string);
}
