/*
 * @Data supplies the getters DaoFactory reads to build its DBI.
 */
package com.letv.hdtv.athena.config;

import lombok.Data;

/**
 * A JDBC url with its user and password.
 */
@Data
public class DbConfig {
    private String url;
    private String user;
    private String password;
}
