/*
 * Keeps one Proxy per remote ip:port pair for the whole process, reached through the singleton
 * getInstance. Each Proxy is built at most once, even when several threads ask for the same pair
 * at the same time.
 */
package com.letv.hdtv.athena.proxy;

import java.util.concurrent.Callable;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;

/**
 * Holds proxies.
 */
public class ProxyStore {
    private static ProxyStore instance = new ProxyStore();
    private ConcurrentHashMap<String, Future<Proxy>> map = new ConcurrentHashMap<>();

    private ProxyStore() {

    }

    public static ProxyStore getInstance() {
        return instance;
    }

    public Proxy proxy(final String remoteIp, final int remotePort) throws InterruptedException {
        final String key = remoteIp + ":" + remotePort;
        Future<Proxy> proxy = map.get(key);
        if (proxy == null) {
            final Callable<Proxy> eval = new Callable<Proxy>() {

                @Override
                public Proxy call() throws Exception {
                    return new Proxy(remoteIp, remotePort);
                }
            };
            FutureTask<Proxy> futureTask = new FutureTask<>(eval);
            // Racing callers each build their own FutureTask, but putIfAbsent lets only one into
            // the map. That caller runs it on its own thread, while the others block in get until
            // it finishes.
            proxy = map.putIfAbsent(key, futureTask);
            if (proxy == null) {
                proxy = futureTask;
                futureTask.run();
            }
        }
        try {
            return proxy.get();
        } catch (ExecutionException e) {
            // A failure while constructing the Proxy reaches the caller as an unchecked exception
            // that wraps the cause.
            throw new RuntimeException("Can't create a proxy", e);
        }
    }
}
