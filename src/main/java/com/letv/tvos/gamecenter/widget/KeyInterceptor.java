package com.letv.tvos.gamecenter.widget;

/**
 * to intercept key events.
 */
public interface KeyInterceptor {

    /**
     * Optionally, intercept key events.
     *
     * @param code
     *            the key code.
     *
     * @return whether the key is intercepted.
     */
    boolean intercept(int code);
}
