/*
 * Builds the Retrofit and OkHttp stack that the repository subclasses use to call the backend.
 * Every request passes through an interceptor that adds device, app, channel and location headers.
 * When parameter encryption is on, the interceptor first folds all form fields into one encrypted
 * field. Subclass constructor bodies run after initRetrofit, so retrofit is ready for them to
 * create services, while getCachedRetrofit lazily builds a second instance that always encrypts.
 * Both clients share one disk cache, and the static httpClient holds whichever client was built
 * last.
 */
package com.app.movie;

import com.js.movie.util.ApkInstaller;
import com.js.movie.util.CryptoUtils;
import com.js.movie.util.DeviceUtils;
import com.js.movie.util.SignUtil;

import android.net.Uri;

import java.io.File;
import java.net.Proxy;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.FormBody;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

/**
 * API 客户端基类
 */
public abstract class BaseApiClient {
    /**
     * Set by initRetrofit; it stays null if building failed, because the exception is only logged.
     */
    public Retrofit retrofit;
    private Retrofit cachedRetrofit;
    private boolean encryptParams = false;
    /**
     * When null, ServerConfig.apiUrl is used as the base URL.
     */
    private String baseUrl;

    /**
     * Static, so each new instance's initRetrofit overwrites it for all instances, while each
     * Retrofit object keeps the client it was built with.
     */
    static OkHttpClient httpClient;

    /**
     * One disk cache for the cache directory, shared by every client built here.
     */
    private static Cache okCache;

    public BaseApiClient() {
        initRetrofit();
    }

    public BaseApiClient(String baseUrl) {
        this.baseUrl = baseUrl;
        initRetrofit();
    }

    /**
     * The interceptor lambda reads encryptParams on every request, so a later setEncryptParams
     * call changes requests sent through this already built client.
     */
    public void initRetrofit() {
        try {
            File okCacheDir = new File(StoragePaths.okhttpCacheDir);
            // 400 MiB is 419,430,400 bytes, which fits in an int, and only the first call to
            // sharedCache uses it.
            int cacheSize = 400 * 1024 * 1024;
            Cache cacheUrl = sharedCache(okCacheDir, cacheSize);
            // When this preference is on, the client uses the default proxy selection; otherwise
            // Proxy.NO_PROXY sends requests straight to the server and ignores any system proxy.
            if (AppContext.getPrefBoolean("is_open_catch", false)) {
                httpClient = new OkHttpClient.Builder()
                        .cache(cacheUrl)
                        .readTimeout(20L, TimeUnit.SECONDS)
                        .connectTimeout(20L, TimeUnit.SECONDS)
                        .addInterceptor(chain -> chain.proceed(encryptParams ? encryptRequest(chain) : addCommonHeaders(chain.request(), null)))
                        .build();
            } else {
                httpClient = new OkHttpClient.Builder()
                        .cache(cacheUrl)
                        .readTimeout(20L, TimeUnit.SECONDS)
                        .connectTimeout(20L, TimeUnit.SECONDS)
                        .proxy(Proxy.NO_PROXY)
                        .addInterceptor(chain -> chain.proceed(encryptParams ? encryptRequest(chain) : addCommonHeaders(chain.request(), null)))
                        .build();
            }
            retrofit = new Retrofit.Builder()
                    .baseUrl(baseUrl != null ? baseUrl : ServerConfig.apiUrl)
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .addConverterFactory(JsonConverterFactory.create(AppContext.getInstance().getGson()))
                    .client(httpClient).build();

        } catch (Exception e) {
            ErrorLogger.log(e);
        }
    }

    public void setEncryptParams(boolean encryptParams) {
        this.encryptParams = encryptParams;
    }

    /**
     * Synchronized so that concurrent first calls create a single Cache; the directory and size
     * from the first call win, and later arguments are ignored.
     */
    public static synchronized Cache sharedCache(File dir, int size) {
        if (okCache == null) {
            okCache = new Cache(dir, size);
        }
        return okCache;
    }

    /**
     * 获取始终加密请求参数的Retrofit实例（懒加载）
     */
    public Retrofit getCachedRetrofit() {
        // Lazily built and not synchronized. If building fails, the exception is logged, null is
        // returned and the next call tries again.
        if (cachedRetrofit != null) {
            return cachedRetrofit;
        }
        try {
            File okCacheDir = new File(StoragePaths.okhttpCacheDir);
            int cacheSize = 400 * 1024 * 1024;
            Cache cacheUrl = sharedCache(okCacheDir, cacheSize);
            // Unlike initRetrofit, this interceptor always encrypts and no proxy setting is made;
            // the client stays local and is not stored in httpClient.
            OkHttpClient client = new OkHttpClient.Builder()
                    .cache(cacheUrl)
                    .readTimeout(20L, TimeUnit.SECONDS)
                    .connectTimeout(20L, TimeUnit.SECONDS)
                    .addInterceptor(chain -> chain.proceed(encryptRequest(chain)))
                    .build();

            cachedRetrofit = new Retrofit.Builder()
                    .baseUrl(baseUrl != null ? baseUrl : ServerConfig.apiUrl)
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .addConverterFactory(JsonConverterFactory.create(AppContext.getInstance().getGson()))
                    .client(client)
                    .build();

        } catch (Exception e) {
            ErrorLogger.log(e);
        }
        return cachedRetrofit;
    }

    /**
     * For a form body with fields a=1 and b=2, the plain text a=1&b=2 is encrypted and sent as the
     * single form field par. Any other body, including no body, is passed on unchanged.
     */
    private Request encryptRequest(Interceptor.Chain chain) {
        StringBuilder contentBuilder = new StringBuilder();
        Request originalRequest = chain.request();
        RequestBody originalBody = originalRequest.body();
        RequestBody formBody = originalBody;

        if (originalBody instanceof FormBody) {
            FormBody body = (FormBody) originalBody;
            for (int i = 0; i < body.size(); i++) {
                if (i != 0) {
                    contentBuilder.append("&");
                }
                contentBuilder.append(body.name(i)).append("=").append(body.value(i));
            }

            String outParams = CryptoUtils.encrypt(contentBuilder.toString());
            formBody = new FormBody.Builder().add("par", outParams).build();
        }
        // formBody is null for body-less requests, and passing it lets addCommonHeaders keep the
        // original method in that case.
        return addCommonHeaders(originalRequest, formBody);
    }

    /**
     * Header values are read fresh from the app context and preferences each time the interceptor
     * runs.
     */
    private Request addCommonHeaders(
            Request originalRequest,
            RequestBody body) {
        long serverTimestamp = System.currentTimeMillis(); // 使用本地时间作为时间戳
        String pkg = ApkInstaller.getPackageName(AppContext.getInstance());
        String version = ApkInstaller.getVersionName(AppContext.getInstance());
        String versionCode = String.valueOf(ApkInstaller.getVersionCode(AppContext.getInstance()));
        String uuid = DeviceUtils.getDeviceUuid(AppContext.getInstance());
        String channel = ApkInstaller.getChannelName(AppContext.getInstance());
        channel = SignUtil.encode(channel);
        // 获取上次定位的城市信息
        String cityJs = AppContext.getPrefString("sp_key_city_js", "");
        // OkHttp rejects header values outside tab and printable ASCII. A city name with Chinese
        // characters is therefore percent-encoded by Uri.encode, while a plain ASCII name is sent
        // as is.
        if (!cityJs.matches("[\\t\\x20-\\x7e]*")) {
            cityJs = Uri.encode(cityJs);
        }
        Request.Builder builder = originalRequest.newBuilder()
                .addHeader("os", "Android")
                .addHeader("package", pkg)
                .addHeader("version", version)
                .addHeader("version-code", versionCode)
                .addHeader("device", uuid)
                .addHeader("timestamp", serverTimestamp + "")
                .addHeader("channel", channel)
                .addHeader("last_location", cityJs)
                .addHeader("abi", DeviceUtils.getAbiOrUnknown());
        
        // 如果有 RequestBody，使用 POST 方法；否则保持原请求方法
        if (body == null) {
            return builder.build();
        } else {
            // Any non-null body is sent with POST, whatever the original method was.
            return builder.post(body).build();
        }
    }
}
