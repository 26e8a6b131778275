-- The push server's tables (see com.letv.hdtv.athena.dao.CoreDao), and the apps that the
-- bundled clients use (PushClient's demos, the game center's PushService).
create table if not exists apps (
  id int auto_increment primary key,
  app_key varchar(64) not null unique,
  app_secret varchar(64) not null
);

create table if not exists clients (
  client_id varchar(64) primary key,
  app_id varchar(64) not null,
  server_ip varchar(64) not null,
  server_port int not null,
  online tinyint not null default 0
);

create table if not exists offline_msgs (
  id int auto_increment primary key,
  app_id varchar(64),
  client_id varchar(64) not null,
  msg text,
  msg_status varchar(16) not null,
  index (client_id)
);

insert ignore into apps (app_key, app_secret) values
  ('YOUR_APP_KEY', 'YOUR_APP_SECRET'),
  ('YOUR_PUSH_APP_KEY', 'YOUR_PUSH_APP_SECRET');
