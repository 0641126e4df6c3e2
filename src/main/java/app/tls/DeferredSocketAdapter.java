/*
 * Postpones building the real adapter until a socket arrives: getDelegate asks the factory whether
 * the socket matches and, on the first match, creates and caches the delegate that later calls
 * reuse. Until then, getSelectedProtocol returns null and configureTls does nothing.
 */
package app.tls;

import java.util.List;

import javax.net.ssl.SSLSocket;

import kotlin.jvm.internal.Intrinsics;

public final class DeferredSocketAdapter implements SocketAdapter {
    public final SocketAdapterFactory factory;
    public SocketAdapter delegate;

    public DeferredSocketAdapter(SocketAdapterFactory socketAdapterFactory) {
        this.factory = socketAdapterFactory;
    }

    @Override
    public final boolean matchesSocket(SSLSocket socket) {
        return this.factory.matchesSocket(socket);
    }

    @Override
    public final String getSelectedProtocol(SSLSocket socket) {
        SocketAdapter delegate = getDelegate(socket);
        return delegate != null ? delegate.getSelectedProtocol(socket) : null;
    }

    @Override
    public final void configureTls(SSLSocket socket, String hostname, List protocols) {
        Intrinsics.checkNotNullParameter(protocols, "protocols");
        SocketAdapter delegate = getDelegate(socket);
        if (delegate != null) {
            delegate.configureTls(socket, hostname, protocols);
        }
    }

    /**
     * Synchronized so concurrent first calls create at most one delegate; once cached, later
     * sockets are no longer checked against the factory.
     */
    public final synchronized SocketAdapter getDelegate(SSLSocket socket) {
        if (this.delegate == null && this.factory.matchesSocket(socket)) {
            this.delegate = this.factory.create(socket);
        }
        return this.delegate;
    }

    @Override
    public final boolean isSupported() {
        return true;
    }
}
