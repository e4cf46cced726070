package com.ap.schoolattendance.workflow;

import com.google.firebase.installations.FirebaseInstallationsException;
import com.google.firebase.perf.network.FirebasePerfUrlConnection;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.Callable;

/**
 * Callable that downloads the URL in source (action 0, the one the app uses). A source that is not
 * a String throws ClassCastException.
 */
public final class BackgroundTask implements Callable<Object> {
    public final int action;
    public final Object source;

    public BackgroundTask(final Object source, final int action) {
        this.action = action;
        this.source = source;
    }

    @Override
    public final Object call() throws FirebaseInstallationsException, IOException {
        // The app builds it for one job (action 0): the roles R8 merged in from Firebase's own
        // callables (remote config, installations) are Firebase's and stay there.
        final Object source = this.source;
            {
                // Download the given URL into a byte array
                final String s = (String)source;
                final int requestCode = DynamicLibraryDashboardActivity.NO_REQUEST_CODE;
                // Wrapping the connection lets Firebase Performance record this request as a
                // network trace.
                final HttpURLConnection httpURLConnection = (HttpURLConnection)FirebasePerfUrlConnection.instrument(new URL(s).openConnection());
                httpURLConnection.setRequestMethod("GET");
                // Timeouts are in milliseconds: 10 s to connect and 15 s for each blocking read.
                httpURLConnection.setConnectTimeout(10000);
                httpURLConnection.setReadTimeout(15000);
                try {
                httpURLConnection.connect();
                // Only status 200 is accepted. Any other code, including other 2xx codes, throws
                // an IOException that names the code.
                if (httpURLConnection.getResponseCode() == 200) {
                    final InputStream inputStream = httpURLConnection.getInputStream();
                    try {
                    final ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                    // Reads 4096-byte chunks until read returns -1. The whole body is kept in
                    // memory.
                    final byte[] array = new byte[4096];
                    while (true) {
                        final int read = inputStream.read(array);
                        if (read == -1) {
                            break;
                        }
                        byteArrayOutputStream.write(array, 0, read);
                    }
                    return byteArrayOutputStream.toByteArray();
                    } finally {
                        inputStream.close();
                    }
                }
                throw new IOException("Server returned HTTP " + httpURLConnection.getResponseCode());
                } finally {
                    httpURLConnection.disconnect();
                }
            }
    }
}
