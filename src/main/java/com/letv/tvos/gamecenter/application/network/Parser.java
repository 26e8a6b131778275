/*
 * Subclasses implement parseRawData; the final package-private parse is the only entry point the
 * network code calls.
 */
package com.letv.tvos.gamecenter.application.network;

/**
 * Turns a response body's raw bytes into the request's entity (for requests without the custom
 * envelope rules).
 */
public abstract class Parser<T> {
    protected abstract T parseRawData(byte[] data) throws ParseException;

    final T parse(byte[] data) throws ParseException {
        return parseRawData(data);
    }
}
