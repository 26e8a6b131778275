package com.letv.hdtv.athena.server;

/**
 * An empty interface that declares no methods or constants.
 */
public interface AppChecker {

}
