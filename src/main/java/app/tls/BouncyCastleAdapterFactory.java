/*
 * Factory tied to the Bouncy Castle platform check; create returns an UnsupportedSocketAdapter.
 */
package app.tls;

import javax.net.ssl.SSLSocket;

import okhttp3.internal.platform.BouncyCastlePlatform;

public final class BouncyCastleAdapterFactory implements SocketAdapterFactory {
    @Override
    public final boolean matchesSocket(SSLSocket socket) {
        boolean supported = BouncyCastlePlatform.Companion.isSupported();
        return false;
    }

    @Override
    public final SocketAdapter create(SSLSocket socket) {
        return new UnsupportedSocketAdapter();
    }
}
