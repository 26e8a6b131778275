/*
 * A jdbi SQL object interface: jdbi implements each method from its annotation and binds
 * parameters by name. Clients register and go offline through the online flag of the clients
 * table, which getLoginServerByClientId reads. Offline messages are stored, fetched by status and
 * marked in offline_msgs.
 */
package com.letv.hdtv.athena.dao;

import com.letv.hdtv.athena.domain.OfflineMsg;
import com.letv.hdtv.athena.domain.ServerInfo;

import java.util.List;

import org.skife.jdbi.v2.sqlobject.Bind;
import org.skife.jdbi.v2.sqlobject.BindBean;
import org.skife.jdbi.v2.sqlobject.GetGeneratedKeys;
import org.skife.jdbi.v2.sqlobject.SqlQuery;
import org.skife.jdbi.v2.sqlobject.SqlUpdate;
import org.skife.jdbi.v2.sqlobject.customizers.RegisterMapper;

/**
 * The apps, clients and offline messages of schema.sql.
 */
@RegisterMapper({OfflineMsg.class, ServerInfo.class})
public interface CoreDao {

    /**
     * @return the app's id, or null for an unknown key and secret
     */
    @SqlQuery("select id from apps where app_key = :appKey and app_secret = :appSecret")
    String checkApp(@Bind("appKey") String appKey, @Bind("appSecret") String appSecret);

    // A MySQL upsert: when the insert hits an existing key, that row takes the new app id, server
    // ip and port and is set online again. @BindBean fills :ip and :port from the serverInfo's
    // properties.
    @SqlUpdate("insert into clients (client_id, app_id, server_ip, server_port, online) values (:clientId, :appId, :ip, :port, 1)"
            + " on duplicate key update app_id = :appId, server_ip = :ip, server_port = :port, online = 1")
    void saveOrUpdateClient(@Bind("clientId") String clientId, @Bind("appId") String appId, @BindBean ServerInfo serverInfo);

    // The row stays, but getLoginServerByClientId then returns null for this client.
    @SqlUpdate("update clients set online = 0 where client_id = :clientId")
    void offlineClient(@Bind("clientId") String clientId);

    /**
     * @return the client's messages whose status is not the given one, oldest first
     */
    @SqlQuery("select id, app_id, client_id, msg, msg_status from offline_msgs where client_id = :clientId and msg_status <> :status order by id")
    List<OfflineMsg> getOfflineMsg(@Bind("clientId") String clientId, @Bind("status") String status);

    // An id with no row changes nothing.
    @SqlUpdate("update offline_msgs set msg_status = :status where id = :id")
    void updateOfflineMsgStatus(@Bind("id") int id, @Bind("status") String status);

    // Returns the key generated for the new row, the message id. The named parameters are filled
    // from the msg's bean properties.
    @SqlUpdate("insert into offline_msgs (app_id, client_id, msg, msg_status) values (:appId, :clientId, :msg, :msgStatus)")
    @GetGeneratedKeys
    int saveOfflineMsg(@BindBean OfflineMsg msg);

    /**
     * @return the server the client is online on, or null when it is offline or unknown
     */
    @SqlQuery("select server_ip, server_port from clients where client_id = :clientId and online = 1")
    ServerInfo getLoginServerByClientId(@Bind("clientId") String clientId);
}
