package app.tls;

import java.util.List;

import javax.net.ssl.SSLSocket;

import okhttp3.internal.platform.android.AndroidSocketAdapter;

/**
 * Instances of one OpenSSLSocketImpl class, set up through that class's own methods by OkHttp's
 * Android adapter. Building it fails if the class lacks those methods. Subclasses may hand in
 * another OkHttp adapter to do the work.
 */
public class OpenSslSocketAdapter implements SocketAdapter {
    /**
     * Every method forwards here; this class adds no behaviour of its own.
     */
    public final okhttp3.internal.platform.android.SocketAdapter delegate;

    public OpenSslSocketAdapter(Class socketClass) {
        // Looking up socketClass's methods happens in this constructor, so a class lacking them
        // fails here.
        this(new AndroidSocketAdapter(socketClass));
    }

    protected OpenSslSocketAdapter(okhttp3.internal.platform.android.SocketAdapter delegate) {
        this.delegate = delegate;
    }

    @Override
    public final void configureTls(SSLSocket socket, String hostname, List protocols) {
        // protocols is a raw List and is passed on unchecked.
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
