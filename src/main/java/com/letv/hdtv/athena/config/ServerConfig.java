/*
 * Lombok's @Data gives the three settings getters, setters, equals, hashCode and toString.
 */
package com.letv.hdtv.athena.config;

import lombok.Data;

/**
 * ip and port are what this server listens on and tells its clients; clientIdleTime is in seconds.
 */
@Data
public class ServerConfig {
    private String ip;
    private int port;
    private int clientIdleTime;
}
