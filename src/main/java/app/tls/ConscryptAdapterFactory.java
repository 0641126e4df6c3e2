/*
 * Claims a socket only when the Conscrypt platform is available and the socket is itself a
 * Conscrypt socket; each claimed socket gets a new ConscryptSocketAdapter.
 */
package app.tls;

import javax.net.ssl.SSLSocket;

import okhttp3.internal.platform.ConscryptPlatform;

import org.conscrypt.Conscrypt;

public final class ConscryptAdapterFactory implements SocketAdapterFactory {
    @Override
    public final boolean matchesSocket(SSLSocket socket) {
        boolean supported = ConscryptPlatform.Companion.isSupported();
        // Short-circuiting skips the Conscrypt.isConscrypt call when the platform is unsupported.
        return supported && Conscrypt.isConscrypt(socket);
    }

    @Override
    public final SocketAdapter create(SSLSocket socket) {
        return new ConscryptSocketAdapter();
    }
}
