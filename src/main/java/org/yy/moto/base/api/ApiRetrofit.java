/*
 * Builds one shared Retrofit instance. Its OkHttp client adds fixed headers and a bearer token,
 * logs each request and response, and keeps a disk cache of responses. getInstance creates the
 * instance lazily, and getApi turns a service interface into a client bound to it. The header and
 * log interceptors run as application interceptors in that order, so the logged request already
 * carries the headers. The cache interceptor runs as a network interceptor and rewrites
 * Cache-Control on the responses, Gson parses bodies, and calls can be returned as RxJava
 * observables.
 */
package org.yy.moto.base.api;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.google.gson.GsonBuilder;

import java.io.File;
import java.io.IOException;
import java.net.URLDecoder;
import java.util.concurrent.TimeUnit;

import org.yy.moto.base.MAppliction;

import unnamed.AppLog;
import okio.Buffer;
import okhttp3.Cache;
import okhttp3.CacheControl;
import okhttp3.FormBody;
import retrofit2.converter.gson.GsonConverterFactory;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import unnamed.NetworkUtil;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import unnamed.ToastUtil;

public class ApiRetrofit {
    public static ApiRetrofit mApiRetrofit;
    public final Retrofit mRetrofit;
    public OkHttpClient mClient;

    /**
     * Copies the body into an in-memory buffer and reads it as UTF-8. A null body gives an empty
     * string, and a write failure gives the fixed text below.
     */
    public static String bodyToString(final RequestBody body){
        try {
            final Buffer buffer = new Buffer();
            if (body != null)
                body.writeTo(buffer);
            else
                return "";
            return buffer.readUtf8();
        } catch (final IOException e) {
            return "did not work";
        }
    }

    /**
     * When offline, the request is forced to accept a cached copy up to 365 days stale. The
     * response then says max-age=0 when online, so a stored entry must be revalidated, or allows
     * 2,419,200 seconds (60*60*24*28) of staleness when offline.
     */
    public Interceptor mCacheInterceptor = new Interceptor() {
        @Override
        public Response intercept(Chain chain) throws IOException {
            CacheControl.Builder cacheBuilder = new CacheControl.Builder();
            cacheBuilder.maxAge(0, TimeUnit.SECONDS);
            cacheBuilder.maxStale(365, TimeUnit.DAYS);
            CacheControl cacheControl = cacheBuilder.build();

            Request request = chain.request();
            if (!NetworkUtil.isNetworkAvailable()) {
                request = request.newBuilder()
                        .cacheControl(cacheControl)
                        .build();
            }
            Response response = chain.proceed(request);
            if (NetworkUtil.isNetworkAvailable()) {
                int maxAge = 0;
                return response.newBuilder()
                        .removeHeader("Pragma")
                        .header("Cache-Control", "public ,max-age=" + maxAge)
                        .build();
            } else {
                int maxStale = 60 * 60 * 24 * 28; // tolerate 4-weeks stale
                return response.newBuilder()
                        .removeHeader("Pragma")
                        .header("Cache-Control", "public, only-if-cached, max-stale=" + maxStale)
                        .build();
            }
        }
    };

    public Interceptor mLogInterceptor = new Interceptor() {
        @Override
        public Response intercept(Chain chain) throws IOException {
            Request request = chain.request();
            long t1 = System.currentTimeMillis();
            Response response = chain.proceed(chain.request());
            long t2 = System.currentTimeMillis();
            MediaType mediaType = response.body().contentType();
            // The response body is a one-shot stream, so once string() has read it the response is
            // rebuilt below with the same content and media type for later readers.
            String content = response.body().string();
            AppLog.warn("----------Request Start----------------");
            AppLog.warn("| " + request.toString());
            RequestBody requestBody = request.body();
            String formData = "";
            if (requestBody != null) {
                // Form bodies are logged as an empty string; other bodies are URL-decoded first,
                // or logged as they are where a % starts no escape (JSON or free text).
                if (!(requestBody instanceof FormBody)) {
                    formData = bodyToString(requestBody);
                    try {
                        formData = URLDecoder.decode(formData);
                    } catch (IllegalArgumentException e) {
                        // formData keeps the body as it is.
                    }
                }
            }
            AppLog.warn("| RequestBody " + formData);
            // The response content goes to the log file rather than to the warn log.
            AppLog.logToFile("| Response:" + content);
            AppLog.warn("----------Request End:" + (t2 - t1) + "毫秒----------");
            Response newResponse = response.newBuilder()
                    .body(ResponseBody.create(mediaType, content))
                    .build();
            return newResponse;
        }
    };

    public Interceptor mHeaderInterceptor = new Interceptor() {
        @Override
        public Response intercept(Chain chain) throws IOException {
            Request original = chain.request();

            Request.Builder requestBuilder = original.newBuilder()
                    .header("version", "2.0.0")
                    .header("deviceType", "phone_android")
                    .header("channel", "vivo")
                    .header("model", Build.MODEL);

            // The token is read on every request, so login and logout take effect without
            // rebuilding the client.
            if (!TextUtils.isEmpty(MAppliction.userToken)) {
                requestBuilder.header("Authorization", "Bearer " + MAppliction.userToken);
            }

            Request request = requestBuilder.build();
            return chain.proceed(request);
        }
    };

    /**
     * Each timeout is given in seconds; the constructor passes 10 for all three.
     */
    private OkHttpClient getClient(long connectTime, long readTime, long writeTime) {

        // 缓存
        File httpCacheDirectory = new File(ToastUtil.getContext().getCacheDir(), "responses");
        int cacheSize = 10 * 1024 * 1024; // 10 MiB
        Cache cache = new Cache(httpCacheDirectory, cacheSize);

        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.addNetworkInterceptor(mCacheInterceptor);
        builder.addInterceptor(mHeaderInterceptor);
        // 添加日志拦截器
        builder.addInterceptor(mLogInterceptor);
        builder.cache(cache);
        //设置超时
        builder.connectTimeout(connectTime, TimeUnit.SECONDS);
        builder.readTimeout(readTime, TimeUnit.SECONDS);
        builder.writeTimeout(writeTime, TimeUnit.SECONDS);
        return builder.build();
    }

    public ApiRetrofit() {
        Retrofit.Builder builder = new Retrofit.Builder();
        // The base URL can be overridden through the moto.base_url system property; otherwise the
        // default shown is used.
        builder.baseUrl(System.getProperty("moto.base_url", "https://app.example/"));
        //设置数据解析器
        builder.addConverterFactory(GsonConverterFactory.create(new GsonBuilder().create()));
        //支持RxJava
        builder.addCallAdapterFactory(RxJavaCallAdapterFactory.create());
        //设置请求客户端
        builder.client(getClient(10L, 10L, 10L));
        // Call callbacks on the main thread, as retrofit does by itself only when it sees Dalvik.
        builder.callbackExecutor(new Handler(Looper.getMainLooper())::post);
        mRetrofit = builder.build();
    }


    public static ApiRetrofit getInstance() {
        // The second null check inside the lock stops two threads that both passed the first check
        // from each building an instance.
        if (mApiRetrofit == null) {
            synchronized (Object.class) {
                if (mApiRetrofit == null) {
                    mApiRetrofit = new ApiRetrofit();
                }
            }
        }

        return mApiRetrofit;
    }


    /**
     * Each call builds a new proxy for the interface through Retrofit.create.
     */
    public <T> T getApi(Class<T> clazz) {
        return mRetrofit.create(clazz);
    }
}
