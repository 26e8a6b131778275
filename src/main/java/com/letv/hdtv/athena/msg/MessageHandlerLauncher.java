/*
 * Runs a MessageHandler on a background thread.
 */
package com.letv.hdtv.athena.msg;

import java.beans.ConstructorProperties;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class MessageHandlerLauncher {
    private final MessageHandler handler;

    @ConstructorProperties({"handler"})
    public MessageHandlerLauncher(MessageHandler handler) {
        this.handler = handler;
    }

    public void launch() {
        // Every launch call creates a new single-thread executor, so handle runs away from the
        // caller's thread and launch returns right away.
        ExecutorService executor = Executors.newSingleThreadExecutor();
        executor.execute(new Runnable() {
            @Override
            public void run() {
                handler.handle();
            }
        });
    }
}
