package app.tls;

/**
 * Conscrypt sockets, set up by OkHttp's own Conscrypt adapter.
 */
public final class ConscryptSocketAdapter extends OpenSslSocketAdapter {
    public ConscryptSocketAdapter() {
        // Every method forwards to the OkHttp adapter passed here.
        super(new okhttp3.internal.platform.android.ConscryptSocketAdapter());
    }
}
