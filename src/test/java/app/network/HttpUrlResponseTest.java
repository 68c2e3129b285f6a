/*
 * Checks how an HTTP response wrapper builds its error message from the status code and error
 * body. An anonymous connection stands in for the network, so each status code, a thrown failure
 * and a missing error stream can be tested without a server.
 */
package app.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HttpUrlResponseTest {
    /**
     * A negative code makes getResponseCode throw an IOException, and a 302 has no error stream;
     * every other code returns a two-line error body.
     */
    private static HttpUrlResponse response(int code) throws IOException {
        return new HttpUrlResponse(new HttpURLConnection(new URL("http://host/a.json")) {
            @Override
            public int getResponseCode() throws IOException {
                if (code < 0) {
                    throw new IOException("down");
                }
                return code;
            }

            @Override
            public InputStream getErrorStream() {
                return code == 302 ? null : new ByteArrayInputStream("gone\nfor good".getBytes());
            }

            @Override
            public void disconnect() {
            }

            @Override
            public boolean usingProxy() {
                return false;
            }

            @Override
            public void connect() {
            }
        });
    }

    @Test
    public void errorMessageTellsTheFailure() throws IOException {
        // A success code gives no message at all.
        assertNull(response(204).getErrorMessage());
        // The message is the URL and code on one line, then each body line followed by a newline.
        assertEquals("Unable to fetch http://host/a.json. Failed with 404\ngone\nfor good\n", response(404).getErrorMessage());
        // When reading the code fails, the exception's own message is passed through.
        assertEquals("down", response(-1).getErrorMessage());
        // With no error stream, only the header line and its newline remain.
        assertEquals("Unable to fetch http://host/a.json. Failed with 302\n", response(302).getErrorMessage());
    }
}
