package com.welvomex.volley;

/** The server's response could not be parsed. */
@SuppressWarnings("serial")
public class ParseError extends VolleyError {
	public ParseError(Throwable cause) {
		super(cause);
	}
}
