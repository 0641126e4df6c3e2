/*
 * OpenSslSocketAdapter subclass that only passes its socket class up.
 */
package app.tls;

public final class LegacyOpenSslSocketAdapter extends OpenSslSocketAdapter {
    public LegacyOpenSslSocketAdapter(Class socketClass) {
        super(socketClass);
    }
}
