/*
 * Bean for one stored point-to-point message that is also its own JDBI ResultSetMapper, so an
 * instance can be handed to a query to turn rows into OfflineMsg objects.
 */
package com.letv.hdtv.athena.domain;

import java.sql.ResultSet;
import java.sql.SQLException;

import lombok.Data;

import org.skife.jdbi.v2.StatementContext;
import org.skife.jdbi.v2.tweak.ResultSetMapper;

@Data
public class OfflineMsg implements ResultSetMapper<OfflineMsg> {
    private int id;
    private String msg;
    private String msgStatus;
    private String clientId;
    private String appId;


    @Override
    public OfflineMsg map(int i, ResultSet resultSet, StatementContext statementContext) throws SQLException {
        // map fills a new instance for every row and never touches this one, so a single mapper
        // instance can serve any number of rows; the column names id, app_id, client_id,
        // msg_status and msg must match the query's select list.
        OfflineMsg msg = new OfflineMsg();
        msg.setId(resultSet.getInt("id"));
        msg.setAppId(resultSet.getString("app_id"));
        msg.setClientId(resultSet.getString("client_id"));
        msg.setMsgStatus(resultSet.getString("msg_status"));
        msg.setMsg(resultSet.getString("msg"));
        return msg;
    }
}
