/*
 * Sends form-encoded POST requests to the host from the manifest meta-data plus a path, and hands
 * the parsed data object to an Answer. All requests share one worker thread, so they run one at a
 * time in call order, and their answers are posted to the main looper in that same order.
 */
package com.brabevel.yysdk.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.brabevel.sdk.utils.LogUtil;
import com.brabevel.yysdk.BrabeVel;
import com.brabevel.yysdk.bean.UserDataBean;

import org.json.JSONObject;

import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Scanner;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

//子线程请求平台，主线程回调，失败时为null
public class HttpUtil {
    /**
     * A single worker means a slow request delays every later one, heartbeats included.
     */
    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();

    public interface Answer {
        void on(UserDataBean data);
    }

    /**
     * params alternate key and value. Keys are written unencoded, values are URL-encoded, and a
     * null value is sent as empty; for example ("uid","a b","x",null) gives the body uid=a+b&x=.
     */
    public static void post(Context context, String path, Answer answer, String... params) {
        String url = BrabeVel.meta(context, "brabevelHost") + path;
        // Built on the caller's thread from the main looper, so post may be called from any
        // thread.
        Handler handler = new Handler(Looper.getMainLooper());
        EXECUTOR.execute(() -> {
            UserDataBean data = null;
            try {
                StringBuilder body = new StringBuilder();
                // An odd number of params throws inside the try, and the catch turns that into a
                // null answer.
                for (int i = 0; i < params.length; i += 2) {
                    body.append(i == 0 ? "" : "&").append(params[i]).append('=')
                            .append(URLEncoder.encode(params[i + 1] == null ? "" : params[i + 1], "UTF-8"));
                }
                HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                connection.setDoOutput(true);
                connection.getOutputStream().write(body.toString().getBytes(StandardCharsets.UTF_8));
                // The \A delimiter reads the whole response as one token. An HTTP error status, an
                // empty body or a non-JSON body throws here and becomes null.
                JSONObject result = new JSONObject(new Scanner(connection.getInputStream(), "UTF-8").useDelimiter("\\A").next());
                // Only code 0 counts as success, and a missing code also reads as 0 through
                // optInt; after that, a missing data object throws.
                if (result.optInt("code") == 0) {
                    data = new UserDataBean(result.getJSONObject("data"));
                }
            } catch (Exception e) {
                LogUtil.i(path + " 请求失败：" + e);
            }
            // An effectively final copy is needed for use inside the lambda.
            UserDataBean answerData = data;
            handler.post(() -> answer.on(answerData));
        });
    }
}
