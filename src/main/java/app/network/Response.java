/*
 * Abstracts a fetched response: body stream, 2xx-style success flag, content type and error text,
 * closed when done.
 */
package app.network;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;

public interface Response extends Closeable {
   InputStream getInputStream() throws IOException;

   boolean isSuccessful();

   String getContentType();

   String getErrorMessage();
}
