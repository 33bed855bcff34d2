/*
 * Builds one Retrofit instance at construction, backed by an OkHttp client with 20-second connect
 * and read timeouts, a disk cache under AppPaths.HTTP_CACHE_DIR and an interceptor that rewrites
 * every outgoing request. The interceptor flattens a form body into name=value pairs before
 * encrypting it, and it builds the header string from nine app and device fields. Subclasses
 * create their service interfaces from getRetrofit(). getGson supplies the Gson for the converter,
 * fetched once from GlobalFlags and then cached.
 */
package com.app.movie;

import android.util.Log;

import com.coder.mario.android.utils.DeviceUtil;
import com.google.gson.Gson;
import com.qy.enc.EncryptionManager;
import com.yf.soybean.AppPaths;
import com.yf.soybean.GlobalFlags;

import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

/**
 * Base for the Retrofit engines: requests carry an encrypted, signed "headers" header
 * and form bodies are sent encrypted as a single "params" field.
 */
public abstract class BaseEngineImpl {

    /**
     * Filled lazily by getGson. The first fill happens inside the constructor, because
     * initRetrofit needs it for the converter factory.
     */
    @SuppressWarnings("SpellCheckingInspection")
    private Gson gson;

    /**
     * Set once by initRetrofit during construction, so getRetrofit returns the built instance once
     * the constructor has completed.
     */
    private Retrofit retrofit;

    /**
     * The device identify.
     */
    private String deviceId;

    /**
     * The encoded channel name.
     */
    private String channel;

    /**
     * Runs initRetrofit first, so subclass constructors can call getRetrofit() right after
     * super(). Retrofit's build() throws if baseUrl is not a URL it accepts.
     */
    public BaseEngineImpl(@SuppressWarnings("SameParameterValue") String baseUrl) {
        initRetrofit(baseUrl);
        Log.e(" ApiDebug ", String.format(" ************ BaseEngineImpl:BaseEngineImpl(url = %s)", baseUrl));
    }

    /**
     * The cache and interceptor must be on the client before its build(), and the client and
     * converter on Retrofit before its build(). The cache is capped at 400 * 1024 * 1024 =
     * 419,430,400 bytes.
     */
    private void initRetrofit(String baseUrl) {
        // config network cache file and cache size
        Cache httpCacheDir = new Cache(new File(AppPaths.HTTP_CACHE_DIR), (400 * 1024 * 1024));

        OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder()
                .connectTimeout(20, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS)
        .cache(httpCacheDir);

        // Registered as an application interceptor, so it sees each call once, before OkHttp's
        // cache lookup, retries and redirects.
        clientBuilder.addInterceptor(new SignInterceptor());

        OkHttpClient httpClient = clientBuilder.build();

        Retrofit.Builder retrofitBuilder = new Retrofit.Builder();

        JsonConverterFactory factory = JsonConverterFactory.create(getGson());

        // RxJava2CallAdapterFactory lets service methods return io.reactivex.Observable, which
        // EngineImpl then maps through its converters.
        retrofit = retrofitBuilder.addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(factory)
                .client(httpClient)
                .baseUrl(baseUrl)
                .build();
    }

    protected Retrofit getRetrofit() {
        return retrofit;
    }

    /**
     * The first call reads the Gson from GlobalFlags and stores it. Later calls return that same
     * object even if GlobalFlags later holds a different one.
     */
    protected Gson getGson() {
        if (gson == null) {
            gson = GlobalFlags.getInstance().getGson();
        }
        return gson;
    }

    /**
     * Inner (non-static) class, so it can reach the outer instance's cached device id and channel
     * when signing each request.
     */
    private class SignInterceptor implements okhttp3.Interceptor {

        @Override
        public Response intercept(Chain chain) throws IOException {
            return chain.proceed(buildRequest(chain));
        }

        /**
         * Picks one of four shapes. A body and a header string give a POST with the header. Only a
         * header string keeps the original method. Only a body posts it without the header.
         * Neither rebuilds the request unchanged.
         */
        private Request buildRequest(Chain chain) {
            // get original request from chain object
            Request originalRequest = chain.request();
            // create encoded form body
            RequestBody formBody = encodeFormBody(originalRequest);
            // build encoded parameters
            String params = buildSignParams();
            final Request request;
            if (formBody != null && params != null) {
                Request.Builder builder = originalRequest.newBuilder().addHeader("headers", params);
                // Only when AppConfig.appId equals the debug build id is an extra debugKey header
                // added. The same check repeats in the next branch.
                if (AppConfig.appId == 279346L) {
                    // extra debug key header for this build id
                    builder.addHeader("debugKey", "DEBUG_KEY_PLACEHOLDER");
                }
                // post() sets the method to POST whatever the original method was.
                request = builder.post(formBody).build();
            } else if (params != null) {
                Request.Builder builder = originalRequest.newBuilder().addHeader("headers", params);
                if (AppConfig.appId == 279346L) {
                    // extra debug key header for this build id
                    builder.addHeader("debugKey", "DEBUG_KEY_PLACEHOLDER");
                }
                request = builder.build();
            } else if (formBody != null) {
                request = originalRequest.newBuilder().post(formBody).build();
            } else {
                request = originalRequest.newBuilder().build();
            }
            return request;
        }

        /**
         * Non-form bodies, including a null body, come back unchanged. A form with fields a=1 and
         * b=2 is joined as "a=1&b=2", encrypted, and sent as the single field params.
         */
        private RequestBody encodeFormBody(Request originalRequest) {
            RequestBody formBody = originalRequest.body();
            if (formBody instanceof FormBody) {
                FormBody body = (FormBody) formBody;
                StringBuilder sb = new StringBuilder();
                for (int i = 0, size = body.size(); i < size; i++) {
                    if (i != 0) sb.append("&");
                    sb.append(String.format("%s=%s", body.name(i), body.value(i)));
                }
                String encoded = EncryptionManager.encryptOld(sb.toString());
                formBody = new FormBody.Builder().add("params", encoded).build();
            }
            return formBody;
        }

        /**
         * Builds a fixed-order string of nine fields and encrypts it. It returns null when
         * URL-encoding the channel throws UnsupportedEncodingException.
         */
        private String buildSignParams() {
            String result = null;
            try {
                // The clock is read once, and that value fills both the timestamp field and the
                // signature input, so the two always agree.
                String timestamp = getTimestamp();
                String sourceArg1 = String.format("appVersionCode=%s&", getAppVersionCode())
                        + String.format("appPackage=%s&", getPackageName2())
                        + String.format("appVersion=%s&", getAppVersion())
                        + String.format("appChannel=%s&", getChannel())
                        + String.format("timestamp=%s&", timestamp)
                        + String.format("appName=%s&", getAppName())
                        + String.format("device=%s&", getDeviceId())
                        + String.format("key=%s&", sign(getDeviceId(), getAppVersion(), timestamp))
                        + String.format("os=%s", getOsName());
                result = EncryptionManager.encryptOld(sourceArg1);
            } catch (UnsupportedEncodingException e) {
                ErrorLogger.log(e);
            }
            return result;
        }
    }

    /**
     * Read from DeviceUtil on first use and then cached, so every request from this engine carries
     * the same device value.
     */
    private String getDeviceId() {
        if (deviceId == null) {
            deviceId = DeviceUtil.getUniqueIdentify();
        }
        return deviceId;
    }

    private String getPackageName2() {
        return GlobalFlags.getContext().getPackageName();
    }

    /**
     * Always "4", sent as appVersionCode next to getAppVersion's "1.0.4".
     */
    private String getAppVersionCode() {
        return String.valueOf(4);
    }

    private String getAppVersion() {
        return "1.0.4";
    }

    private String getAppName() {
        return "soybean";
    }

    private String getTimestamp() {
        return String.valueOf(System.currentTimeMillis());
    }

    private String getOsName() {
        return "android";
    }

    /**
     * URL-encoded once and cached. "develop" contains only letters, so encoding leaves it as
     * "develop".
     */
    private String getChannel() throws UnsupportedEncodingException {
        if (channel == null) {
            channel = URLEncoder.encode("develop", "UTF-8");
        }
        return channel;
    }

    /**
     * Joins device, version and timestamp with "C" and appends a fixed suffix before hashing. For
     * device "d", version "1.0.4" and timestamp "123", the input begins "dC1.0.4C123".
     */
    private String sign(String device, String version, String timestamp) {
        return HashUtil.hash(device + "C" + version + "C" + timestamp + "SIGN_SALT_PLACEHOLDER");
    }
}
