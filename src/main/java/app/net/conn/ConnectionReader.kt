package app.net.conn

/** The reader of one HTTP/2 connection; [state] is the connection its frames update. */
class ConnectionReader(val state: ConnectionState)
