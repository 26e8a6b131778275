/*
 * Unit of work run asynchronously by MessageHandlerLauncher.
 */
package com.letv.hdtv.athena.msg;

public interface MessageHandler {
    void handle();
}
