/*
 * Recognizes Play-services Conscrypt sockets by class name and adapts each through its
 * OpenSSLSocketImpl ancestor class.
 */
package app.tls;

import javax.net.ssl.SSLSocket;

import kotlin.text.StringsKt;

public final class GmsConscryptAdapterFactory implements SocketAdapterFactory {
    @Override
    public final boolean matchesSocket(SSLSocket socket) {
        // Case-sensitive prefix check on the socket's full class name.
        return StringsKt.startsWith(socket.getClass().getName(), "com.google.android.gms.org.conscrypt.", false);
    }

    @Override
    public final SocketAdapter create(SSLSocket socket) {
        Class<?> socketClass = socket.getClass();
        Class<?> current = socketClass;
        // walk up the hierarchy to the OpenSSLSocketImpl class
        while (true) {
            if (current.getSimpleName().equals("OpenSSLSocketImpl")) {
                return new OpenSslSocketAdapter(current);
            }
            current = current.getSuperclass();
            if (current == null) {
                throw new AssertionError("No OpenSSLSocketImpl superclass of socket of type " + socketClass);
            }
        }
    }
}
