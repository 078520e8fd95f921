/*
 * Loads Picasso's images through HttpClient, so they get its time-outs and redirects, and an error
 * status reaches Picasso as an IOException.
 */
package imaging;

import android.net.Uri;

import com.squareup.picasso.Downloader;

import java.io.IOException;
import java.net.HttpURLConnection;

import http.HttpClient;

/** Picasso's image downloads through the app's HTTP client. */
public class ImageDownloader implements Downloader {

    private final HttpClient client;

    public ImageDownloader(HttpClient client) {
        this.client = client;
    }

    @Override
    public Response load(Uri uri, int networkPolicy) throws IOException {
        HttpURLConnection connection = client.get(uri.toString());
        // false marks the bytes as fetched rather than cached; the length is -1 when the server
        // sends none.
        return new Response(connection.getInputStream(), false, connection.getContentLengthLong());
    }

    @Override
    public void shutdown() {
    }
}
