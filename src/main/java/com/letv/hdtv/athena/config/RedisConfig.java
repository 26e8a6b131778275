/*
 * Redis host and port; Lombok's @Data generates their getters and setters.
 */
package com.letv.hdtv.athena.config;

import lombok.Data;

@Data
public class RedisConfig {
    private String host;
    private int port;
}
