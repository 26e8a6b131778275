/*
 * Passes client registration through to CoreDao.
 */
package com.letv.hdtv.athena.dao;

import com.letv.hdtv.athena.domain.ServerInfo;

import java.beans.ConstructorProperties;

public class CoreRepository {
    private final CoreDao coreDao;

    @ConstructorProperties({"coreDao"})
    public CoreRepository(CoreDao coreDao) {
        this.coreDao = coreDao;
    }

    /**
     * Stores the client as online on the given server, creating its row on first register.
     */
    public void saveOrUpdateClient(String clientId, String appId, ServerInfo serverInfo) {
        coreDao.saveOrUpdateClient(clientId, appId, serverInfo);
    }
}
