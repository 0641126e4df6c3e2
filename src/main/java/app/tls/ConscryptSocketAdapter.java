package app.tls;

import java.util.List;

import javax.net.ssl.SSLSocket;

/**
 * Conscrypt sockets, set up by OkHttp's own Conscrypt adapter.
 */
public final class ConscryptSocketAdapter implements SocketAdapter {
    public final okhttp3.internal.platform.android.SocketAdapter delegate =
            new okhttp3.internal.platform.android.ConscryptSocketAdapter();

    @Override
    public final void configureTls(SSLSocket socket, String hostname, List protocols) {
        this.delegate.configureTlsExtensions(socket, hostname, protocols);
    }

    @Override
    public final String getSelectedProtocol(SSLSocket socket) {
        return this.delegate.getSelectedProtocol(socket);
    }

    @Override
    public final boolean isSupported() {
        return this.delegate.isSupported();
    }

    @Override
    public final boolean matchesSocket(SSLSocket socket) {
        return this.delegate.matchesSocket(socket);
    }
}
