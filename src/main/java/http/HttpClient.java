package http;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

/** The app's HTTP client: opens GET connections that follow redirects, with the app's time-outs. */
public class HttpClient {

    private static final int TIMEOUT_MILLIS = 15000;

    /** A connected GET request; a response code of 300 or more is an IOException. */
    public HttpURLConnection get(String url) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setConnectTimeout(TIMEOUT_MILLIS);
        connection.setReadTimeout(TIMEOUT_MILLIS);
        // HttpURLConnection does not follow a redirect that changes protocol, such as http to
        // https; that response comes back as 3xx.
        connection.setInstanceFollowRedirects(true);
        // Connects and sends the request here; a time-out throws SocketTimeoutException.
        int code = connection.getResponseCode();
        // A code of 300 or more disconnects before throwing. Otherwise the caller owns the
        // connection and must close it.
        if (code >= 300) {
            connection.disconnect();
            throw new IOException(code + " " + connection.getResponseMessage() + " for " + url);
        }
        return connection;
    }
}
