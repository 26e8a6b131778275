/*
 * Checked exception that HttpRequestManager catches while parsing, keeping any HTTP error message
 * over its text.
 */
package com.letv.tvos.gamecenter.application.network;

/**
 * Thrown by a Parser when the response body cannot be turned into the model.
 */
public class ParseException extends Exception {
    public ParseException(String message) {
        super(message);
    }

    public ParseException(String message, Throwable cause) {
        super(message, cause);
    }
}
