/*
 * Adapts an HttpURLConnection to Response, so callers read the body, test the status, get the
 * content type and build an error message from one object. isSuccessful and getErrorMessage both
 * query the response code. getErrorMessage also drains the error stream. close ends the connection
 * by disconnecting it.
 */
package app.network;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;

import com.airbnb.lottie.utils.Logger;

public class HttpUrlResponse implements Response {
   private final HttpURLConnection connection;

   public HttpUrlResponse(HttpURLConnection connection) {
      this.connection = connection;
   }

   /**
    * Appends '\n' after every line, including the last; a response without an error body gives
    * "". A failure while closing is ignored so it cannot hide the read result.
    */
   private String readErrorStream(HttpURLConnection connection) throws IOException {
      InputStream errorStream = connection.getErrorStream();
      if (errorStream == null) {
         return "";
      }
      BufferedReader reader = new BufferedReader(new InputStreamReader(errorStream));
      StringBuilder sb = new StringBuilder();

      try {
         String line;
         while ((line = reader.readLine()) != null) {
            sb.append(line).append('\n');
         }
      } finally {
         try {
            reader.close();
         } catch (Exception ignored) {
         }
      }

      return sb.toString();
   }

   @Override
   public InputStream getInputStream() throws IOException {
      return this.connection.getInputStream();
   }

   @Override
   public boolean isSuccessful() {
      try {
         // Any 2xx code is success: 204 / 100 == 2, while 304 / 100 == 3.
         return this.connection.getResponseCode() / 100 == 2;
      } catch (IOException ignored) {
         // A failure reading the status counts as unsuccessful rather than propagating.
         return false;
      }
   }

   @Override
   public void close() {
      this.connection.disconnect();
   }

   @Override
   public String getContentType() {
      return this.connection.getContentType();
   }

   @Override
   public String getErrorMessage() {
      try {
         // Null on success; otherwise one message joining the URL, the status code and the whole
         // error body, e.g. "Unable to fetch <url>. Failed with 404" then the body lines.
         return this.isSuccessful()
                 ? null
                 : "Unable to fetch "
                 + this.connection.getURL()
                 + ". Failed with "
                 + this.connection.getResponseCode()
                 + "\n"
                 + this.readErrorStream(this.connection);
      } catch (IOException ex) {
         Logger.warning("get error failed ", ex);
         // If reading the code or the error body throws, the exception's own message is returned,
         // which may itself be null.
         return ex.getMessage();
      }
   }
}
