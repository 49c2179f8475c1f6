/*
 * Carries every server request of the api package. call and upload wrap a blocking POST in an
 * Observable that runs on the io scheduler and parse the answer with Gson into the requested type;
 * callCompletable keeps only success or failure. post sends the token stored by setSession and
 * turns an error status into an IOException carrying the server's reason. deliver moves the
 * outcome to the main thread, binds it to an optional lifecycle, and hands it to an ApiCallback as
 * a result or a reason string.
 */
package com.lorvavan.chat.module.api;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.trello.rxlifecycle2.LifecycleTransformer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Type;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * The HTTP transport of ApiHelper and ApiProvider: each call is a POST of a JSON body to
 * {base url}/api/{name}; the answer is the JSON of the VCProto message, or an error status
 * with {"error": reason}. The base url is the setting "vc.api.url" (a system property),
 * by default this machine.
 */
final class ApiClient {
    static final String DEFAULT_BASE_URL = "http://127.0.0.1:18480";
    static final Gson GSON = new Gson();

    /** The signed-in account; its token goes with every request. */
    static volatile String jid;
    /**
     * volatile so that a session set on the main thread is seen by the io threads that run post. A
     * null token means no X-Token header is sent.
     */
    static volatile String token;

    private ApiClient() {
    }

    static String baseUrl() {
        // Read on every request, so a changed property takes effect on the next call.
        return System.getProperty("vc.api.url", DEFAULT_BASE_URL);
    }

    static void setSession(String newJid, String newToken) {
        jid = newJid;
        token = newToken;
    }

    /** Runs the call on the io scheduler (see deliver and onMain for the main-thread hand-over). */
    static <T> Observable<T> call(final String name, final Object body, final Type type) {
        return Observable.fromCallable(() -> {
            // A null body becomes {}. Gson gives null for an empty answer, and that is turned into
            // an IOException because an Observable cannot emit null.
            T result = GSON.fromJson(post(name, "application/json", GSON.toJson(body == null ? new JsonObject() : body)
                    .getBytes(StandardCharsets.UTF_8)), type);
            if (result == null) {
                throw new IOException(name + ": empty answer");
            }
            return result;
        }).subscribeOn(Schedulers.io());
    }

    static <T> Observable<T> onMain(Observable<T> call) {
        return call.observeOn(AndroidSchedulers.mainThread());
    }

    static Completable callCompletable(String name, Object body) {
        return call(name, body, JsonObject.class).ignoreElements();
    }

    static <T> Observable<T> upload(final File file, final Type type) {
        return Observable.fromCallable(() -> {
            // The file name goes into the query string URL-encoded, so "my photo.jpg" becomes
            // "my+photo.jpg". The whole file is read into memory and sent as the raw body.
            T result = GSON.fromJson(post("upload?name=" + URLEncoder.encode(file.getName(), "UTF-8"),
                    "application/octet-stream", Files.readAllBytes(file.toPath())), type);
            if (result == null) {
                throw new IOException("upload: empty answer");
            }
            return result;
        }).subscribeOn(Schedulers.io());
    }

    private static String post(String name, String contentType, byte[] body) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(baseUrl() + "/api/" + name).openConnection();
        try {
            // Connecting times out after 10 seconds and reading after 20, either of which ends the
            // call with an IOException.
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(20000);
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", contentType);
            if (token != null) {
                connection.setRequestProperty("X-Token", token);
            }
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body);
            }
            int code = connection.getResponseCode();
            // Statuses of 400 and above are read from the error stream, which may be null; in that
            // case the text is empty.
            InputStream in = code < 400 ? connection.getInputStream() : connection.getErrorStream();
            String text = in == null ? "" : read(in);
            if (code >= 400) {
                String reason = "HTTP " + code;
                // A 402 answer of {"error":"no coins"} gives the reason "no coins". A body that is
                // not a JSON object with "error" keeps "HTTP 402".
                try {
                    JsonObject error = GSON.fromJson(text, JsonObject.class);
                    if (error != null && error.has("error")) {
                        reason = error.get("error").getAsString();
                    }
                } catch (RuntimeException ignored) {
                    // not JSON: keep the status as the reason
                }
                throw new IOException(reason);
            }
            return text;
        } finally {
            // Disconnecting in finally releases the connection on success and on every exception.
            connection.disconnect();
        }
    }

    private static String read(InputStream in) throws IOException {
        try (InputStream input = in) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            // The bytes are gathered first and decoded once at the end, so a UTF-8 character split
            // across two reads stays whole.
            while ((n = input.read(buffer)) > 0) {
                bytes.write(buffer, 0, n);
            }
            return bytes.toString("UTF-8");
        }
    }

    /** Binds the call to the caller's lifecycle (if any) and hands the outcome to the callback. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    static <T> void deliver(LifecycleTransformer lifecycle, Observable<T> call, final ApiCallback callback) {
        // onMain is applied before the lifecycle transformer, so results arrive on the main thread
        // and are dropped once the lifecycle ends.
        Observable<T> bound = lifecycle == null ? onMain(call) : onMain(call).compose(lifecycle);
        bound.subscribe(result -> {
            if (callback != null) {
                callback.onSuccess(result);
            }
        }, error -> {
            if (callback != null) {
                callback.onFail(reason(error));
            }
        });
    }

    @SuppressWarnings("rawtypes")
    static void deliver(LifecycleTransformer lifecycle, Completable call, final ApiCallback callback) {
        // andThen(just(TRUE)) turns completion into one item so the Observable overload can be
        // reused. The wrapper then reports success as onSuccess(null).
        deliver(lifecycle, call.<Object>andThen(Observable.just(Boolean.TRUE)), new ApiCallback() {
            @Override
            @SuppressWarnings("unchecked")
            public void onSuccess(Object result) {
                if (callback != null) {
                    callback.onSuccess(null);
                }
            }

            @Override
            public void onFail(String reason) {
                if (callback != null) {
                    callback.onFail(reason);
                }
            }
        });
    }

    static String reason(Throwable error) {
        // Errors without a message fall back to toString; for example, a bare NullPointerException
        // gives "java.lang.NullPointerException".
        return error.getMessage() != null ? error.getMessage() : error.toString();
    }
}
