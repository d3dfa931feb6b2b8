package com.brarador.sjx.ad.https;

import android.os.Handler;
import android.os.Looper;

import com.brarador.sjx.ad.entity.AD;
import com.brarador.sjx.ad.listener.OnADListener;
import com.brarador.sjx.ad.util.Constants;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Requests to the server at Constants.SERVER. The work runs off the main thread and the answer
 * comes back on it.
 */
public class RequestManager {
    private static final RequestManager INSTANCE = new RequestManager();

    public static RequestManager getInstance() {
        return INSTANCE;
    }

    /** Fetches the ad configuration; any failure comes back as onOffFail. */
    public void requestAD(OnADListener listener) {
        Handler mainHandler = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            try {
                JSONObject data = new JSONObject(get("ad")).getJSONObject("data");
                AD ad = new AD(new AD.DataBean(data.getInt("news")));
                mainHandler.post(() -> listener.onOffSuccess(ad.getData()));
            } catch (IOException | JSONException e) {
                mainHandler.post(() -> listener.onOffFail(-1, String.valueOf(e.getMessage())));
            }
        }).start();
    }

    /** GETs path from the server and returns the body; an answer other than 200 throws. Blocks. */
    public String get(String path) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(Constants.SERVER + path).openConnection();
        connection.setConnectTimeout(5000);
        connection.setReadTimeout(5000);
        try {
            int status = connection.getResponseCode();
            if (status != HttpURLConnection.HTTP_OK) {
                throw new IOException("HTTP " + status);
            }
            try (InputStream in = connection.getInputStream()) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[4096];
                for (int n; (n = in.read(buffer)) != -1; ) {
                    out.write(buffer, 0, n);
                }
                return out.toString("UTF-8");
            }
        } finally {
            connection.disconnect();
        }
    }
}
