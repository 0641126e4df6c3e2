package app.tls;

import java.util.List;

import javax.net.ssl.SSLSocket;

import okhttp3.internal.platform.android.AndroidSocketAdapter;

/**
 * Instances of one OpenSSLSocketImpl class, set up through that class's own methods by OkHttp's
 * Android adapter. Building it fails if the class lacks those methods.
 */
public class OpenSslSocketAdapter implements SocketAdapter {
    public final AndroidSocketAdapter delegate;

    public OpenSslSocketAdapter(Class socketClass) {
        this.delegate = new AndroidSocketAdapter(socketClass);
    }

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
