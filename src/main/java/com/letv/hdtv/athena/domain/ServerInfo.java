/*
 * Holds a push server's IP and port and also serves as the JDBI row mapper that builds such pairs
 * from query results; Lombok supplies the accessors and constructors.
 */
package com.letv.hdtv.athena.domain;

import java.sql.ResultSet;
import java.sql.SQLException;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

import org.skife.jdbi.v2.StatementContext;
import org.skife.jdbi.v2.tweak.ResultSetMapper;

/**
 * The address of a push server, as a client row stores it.
 */
@Data
@NoArgsConstructor
@AllArgsConstructor
public class ServerInfo implements ResultSetMapper<ServerInfo> {
    private String ip;
    private int port;

    @Override
    public ServerInfo map(int i, ResultSet resultSet, StatementContext statementContext) throws SQLException {
        // Builds a new instance from the server_ip and server_port columns; the mapper's own
        // fields are not read.
        return new ServerInfo(resultSet.getString("server_ip"), resultSet.getInt("server_port"));
    }
}
