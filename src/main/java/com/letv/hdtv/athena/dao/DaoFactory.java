/*
 * Builds one jdbi DBI from the database settings and hands out SQL object implementations of DAO
 * interfaces such as CoreDao.
 */
package com.letv.hdtv.athena.dao;

import com.letv.hdtv.athena.config.DbConfig;

import org.skife.jdbi.v2.DBI;

/**
 * One DBI per process; the config is used only on the first call.
 */
public class DaoFactory {
    private static DaoFactory instance;
    private final DBI dbi;

    private DaoFactory(DbConfig config) {
        dbi = new DBI(config.getUrl(), config.getUser(), config.getPassword());
    }

    /**
     * Synchronized, so that concurrent first calls create only one instance; later calls never
     * read config.
     */
    public static synchronized DaoFactory getInstance(DbConfig config) {
        if (instance == null) {
            instance = new DaoFactory(config);
        }
        return instance;
    }

    /**
     * Each call of the returned SQL object runs on its own connection.
     */
    public <T> T getDao(Class<T> type) {
        return dbi.onDemand(type);
    }
}
