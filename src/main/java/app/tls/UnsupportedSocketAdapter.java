package app.tls;

import java.util.List;

import javax.net.ssl.SSLSocket;

import okhttp3.internal.platform.BouncyCastlePlatform;

/**
 * BouncyCastle's sockets. That library is not part of the app, so no socket matches: nothing is
 * set up and no protocol is reported.
 */
public final class UnsupportedSocketAdapter implements SocketAdapter {
    @Override
    public final void configureTls(SSLSocket socket, String hostname, List protocols) {
    }

    @Override
    public final String getSelectedProtocol(SSLSocket socket) {
        return null;
    }

    @Override
    public final boolean isSupported() {
        // This reports the platform check alone. matchesSocket still returns false, so no socket
        // is handled.
        return BouncyCastlePlatform.Companion.isSupported();
    }

    @Override
    public final boolean matchesSocket(SSLSocket socket) {
        return false;
    }
}
