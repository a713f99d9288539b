// Stand-in for Volley's com.android.volley.RequestQueue: sends each request over HTTP on a worker thread and
// delivers the reply, or the error, on the main looper. The system property backend.url (such as
// http://127.0.0.1:8080), when set, points every request at that address, keeping the URL's path and query.
package com.android.volley;

import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class RequestQueue {
    private final Set<Request<?>> current = Collections.synchronizedSet(new HashSet<>());
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final ExecutorService network = Executors.newFixedThreadPool(4, runnable -> {
        Thread thread = new Thread(runnable, "network");
        thread.setDaemon(true);
        return thread;
    });

    /** The URL with its scheme, host and port replaced by backend.url's when that property is set. */
    public static String resolve(String url) {
        String backend = System.getProperty("backend.url");
        if (backend == null || backend.isEmpty() || url == null) return url;
        URI uri = URI.create(url);
        return backend.replaceAll("/+$", "") + uri.getRawPath() + (uri.getRawQuery() == null ? "" : "?" + uri.getRawQuery());
    }

    /**
     * Sends at once with no start() call and no cache lookup, unlike Volley, whose queue sends
     * nothing until start() and can answer GETs from its cache.
     */
    public <T> Request<T> add(Request<T> request) {
        current.add(request);
        network.execute(() -> perform(request));
        return request;
    }

    /**
     * A null tag cancels nothing here, unlike Volley, which throws IllegalArgumentException.
     */
    public void cancelAll(Object tag) {
        synchronized (current) {
            for (Request<?> request : current) {
                if (tag != null && tag.equals(request.tag)) request.cancel();
            }
        }
    }

    private <T> void perform(Request<T> request) {
        Runnable delivery;
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(resolve(request.url)).openConnection();
            // Fixed ten-second timeouts and a single attempt, unlike Volley, whose retry policy
            // sets the timeout and can retry.
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            connection.setRequestMethod(request.method == 1 ? "POST" : "GET");
            byte[] body = request.getBody();
            if (body != null) {
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", request.getBodyContentType());
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(body);
                }
            }
            int status = connection.getResponseCode();
            InputStream in = status < 400 ? connection.getInputStream() : connection.getErrorStream();
            String text = in == null ? "" : read(in);
            if (status < 200 || status > 299) {
                VolleyError error = new VolleyError("HTTP " + status + ": " + text);
                delivery = () -> request.deliverError(error);
            } else {
                T response = request.parseNetworkResponse(text);
                delivery = () -> request.deliverResponse(response);
            }
        } catch (Exception e) {
            VolleyError error = e instanceof VolleyError ? (VolleyError) e : new VolleyError(e);
            delivery = () -> request.deliverError(error);
        }
        Runnable deliver = delivery;
        mainHandler.post(() -> {
            current.remove(request);
            if (!request.isCanceled()) deliver.run();
        });
    }

    private static String read(InputStream in) throws java.io.IOException {
        try (InputStream stream = in) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = stream.read(buffer)) > 0; ) bytes.write(buffer, 0, n);
            return bytes.toString(StandardCharsets.UTF_8.name());
        }
    }
}
