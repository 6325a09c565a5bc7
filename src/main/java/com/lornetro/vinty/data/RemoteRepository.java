/*
 * Sends a purchase record to the server and reports the server's "result" field. addPurchase
 * returns a lazy Single: nothing goes over the network until something subscribes. The callable
 * form-encodes the values, POSTs them, reads the whole body and parses it as JSON. Any IOException
 * or JSONException thrown there reaches the subscriber's error path, such as the consumer from
 * DatabaseObserver.getErrorSubscriber.
 */
package com.lornetro.vinty.data;

import com.lornetro.vinty.R;
import com.lornetro.vinty.ThemeApp;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

import org.json.JSONObject;

/**
 * The purchase API. The address comes from R.string.config_purchase_api_url; the answer is JSON
 * whose "result" is "0" when the server took the purchase.
 */
public final class RemoteRepository {

    public static class PurchaseResponse {
        public String result;

        public void citrus() {}
    }

    /**
     * Posts the four values as a form on an io thread; the answer arrives on the main thread.
     */
    public static Single<PurchaseResponse> addPurchase(final String orderId, final String userId, final String appName, final String type) {
        // The URL is read when addPurchase is called, not when the request runs.
        final String url = ThemeApp.getContext().getString(R.string.config_purchase_api_url);
        return Single.fromCallable(() -> {
            // URLEncoder turns spaces into '+' and '&' into %26, so "a b&c" becomes "a+b%26c" and
            // cannot split the form. A null value throws inside the callable and ends up as an
            // error.
            final String form = "order_id=" + URLEncoder.encode(orderId, "UTF-8") + "&user_id=" + URLEncoder.encode(userId, "UTF-8")
                    + "&app_name=" + URLEncoder.encode(appName, "UTF-8") + "&type=" + URLEncoder.encode(type, "UTF-8");
            final HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            try {
                connection.setRequestMethod("POST");
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                // The try block closes the request body before the response is read.
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(form.getBytes("UTF-8"));
                }
                final ByteArrayOutputStream body = new ByteArrayOutputStream();
                // For an HTTP error status, HttpURLConnection throws here, so the Single fails.
                try (InputStream in = connection.getInputStream()) {
                    final byte[] buffer = new byte[4096];
                    // Copies up to 4096 bytes per pass until read returns -1 at the end of the
                    // stream.
                    for (int n; (n = in.read(buffer)) != -1; ) {
                        body.write(buffer, 0, n);
                    }
                }
                final PurchaseResponse response = new PurchaseResponse();
                // Throws JSONException if the body is not a JSON object or has no "result" key.
                response.result = new JSONObject(body.toString("UTF-8")).getString("result");
                return response;
            } finally {
                // Runs on success and on every exception alike.
                connection.disconnect();
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public void citrus() {}
}
