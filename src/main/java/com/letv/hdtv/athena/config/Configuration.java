/*
 * Lombok's @Data generates getters, setters, equals, hashCode and toString for the three sections.
 */
package com.letv.hdtv.athena.config;

import lombok.Data;

/**
 * The push server's settings, read by yamlbeans from server.yaml.
 */
@Data
public class Configuration {
    private ServerConfig server;
    private DbConfig db;
    private RedisConfig redis;
}
