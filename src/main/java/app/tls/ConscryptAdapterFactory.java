package app.tls;

import javax.net.ssl.SSLSocket;

import org.conscrypt.Conscrypt;

import platform.ConscryptPlatform;
import platform.ConscryptSupport;

public final class ConscryptAdapterFactory implements SocketAdapterFactory {
    @Override
    public final boolean matchesSocket(SSLSocket socket) {
        boolean supported = ConscryptPlatform.isSupported;
        // Availability is checked first so isConscrypt runs only when the library is present.
        return ConscryptSupport.isAvailable() && Conscrypt.isConscrypt(socket);
    }

    @Override
    public final SocketAdapter create(SSLSocket socket) {
        return new ConscryptSocketAdapter();
    }
}
