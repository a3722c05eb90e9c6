package org.yy.moto.base.api;

import android.os.Build;
import android.text.TextUtils;

import com.google.gson.GsonBuilder;

import java.io.File;
import java.io.IOException;
import java.net.URLDecoder;
import java.util.concurrent.TimeUnit;

import org.yy.moto.base.MAppliction;

import unnamed.AppLog;
import unnamed.Buffer;
import unnamed.Cache;
import unnamed.CacheControl;
import unnamed.FormBody;
import unnamed.GsonConverterFactory;
import unnamed.Interceptor;
import unnamed.MediaType;
import unnamed.NetworkUtil;
import unnamed.OkHttpClient;
import unnamed.Request;
import unnamed.RequestBody;
import unnamed.Response;
import unnamed.ResponseBody;
import unnamed.Retrofit;
import unnamed.RxJavaCallAdapterFactory;
import unnamed.ToastUtil;

/**
 * Single Retrofit client for the app's API, with caching, common headers and request logging.
 */
public class ApiRetrofit {
    public static ApiRetrofit mApiRetrofit;
    public final Retrofit mRetrofit;
    public OkHttpClient mClient;

    /**
     * Returns "" for a null body and "did not work" if writing the body fails.
     */
    public static String bodyToString(final RequestBody request){
        try {
            final Buffer buffer = new Buffer();
            if (request != null)
                request.writeTo(buffer);
            else
                return "";
            return buffer.t();
        } catch (final IOException e) {
            return "did not work";
        }
    }

    /**
     * Offline, the request is rebuilt with the cache control above. The response headers then
     * differ by connectivity.
     */
    public Interceptor mCacheInterceptor = new Interceptor() {
        @Override
        public Response intercept(Chain chain) throws IOException {
            CacheControl.Builder cacheBuilder = new CacheControl.Builder();
            cacheBuilder.a(0, TimeUnit.SECONDS);
            cacheBuilder.b(365, TimeUnit.DAYS);
            CacheControl cacheControl = cacheBuilder.build();

            Request request = chain.request();
            if (!NetworkUtil.isNetworkAvailable()) {
                request = request.newBuilder()
                        .cacheControl(cacheControl)
                        .build();
            }
            Response response = chain.proceed(request);
            if (NetworkUtil.isNetworkAvailable()) {
                // With max-age=0, a cached copy counts as stale at once while the network is up.
                int maxAge = 0;
                return response.newBuilder()
                        .b("Pragma")
                        .b("Cache-Control", "public ,max-age=" + maxAge)
                        .build();
            } else {
                // 60 * 60 * 24 * 28 = 2,419,200 seconds. Offline, a cached response up to this old
                // may be served.
                int maxStale = 60 * 60 * 24 * 28; // tolerate 4-weeks stale
                return response.newBuilder()
                        .b("Pragma")
                        .b("Cache-Control", "public, only-if-cached, max-stale=" + maxStale)
                        .build();
            }
        }
    };

    public Interceptor mLogInterceptor = new Interceptor() {
        @Override
        public Response intercept(Chain chain) throws IOException {
            Request request = chain.request();
            long t1 = System.currentTimeMillis();
            Response response;
            // Timing covers only the call down the chain, not the logging below.
            response = chain.proceed(chain.request());
            long t2 = System.currentTimeMillis();
            MediaType mediaType = response.body().contentType();
            // Reading the body here uses it up. The response is rebuilt below from the same
            // content and media type, so callers still get the payload.
            String content = response.body().string();
            AppLog.warn("----------Request Start----------------");
            AppLog.warn("| " + request.toString());
            RequestBody requestBody = request.body();
            String formData = "";
            if (requestBody != null) {
                // Form bodies are logged as an empty string; other bodies are URL-decoded first.
                boolean isForm = requestBody instanceof FormBody;
                if (!isForm) {
                    String str = bodyToString(requestBody);
                    String decode = URLDecoder.decode(str);
                    formData = decode;
                }
            }
            AppLog.warn("| RequestBody " + formData);
            AppLog.logToFile("| Response:" + content);
            // Elapsed time is in milliseconds.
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
                    .a("version", "2.0.0")
                    .a("deviceType", "phone_android")
                    .a("channel", "vivo")
                    .a("model", Build.MODEL);

            // The token is read on every request, so a login or logout applies to the next call
            // without rebuilding the client.
            if (!TextUtils.isEmpty(MAppliction.userToken)) {
                requestBuilder.a("Authorization", "Bearer " + MAppliction.userToken);
            }

            Request request = requestBuilder.build();
            return chain.proceed(request);
        }
    };

    private OkHttpClient getClient(long connectTime, long readTime, long writeTime) {

        // 缓存
        File httpCacheDirectory = new File(ToastUtil.getContext().getCacheDir(), "responses");
        // 10 * 1024 * 1024 = 10,485,760 bytes.
        int cacheSize = 10 * 1024 * 1024; // 10 MiB
        Cache cache = new Cache(httpCacheDirectory, cacheSize);

        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.b(mCacheInterceptor);
        builder.a(mHeaderInterceptor);
        // 添加日志拦截器
        builder.a(mLogInterceptor);
        builder.cache(cache);
        //设置超时
        builder.a(connectTime, TimeUnit.SECONDS);
        builder.c(readTime, TimeUnit.SECONDS);
        builder.b(writeTime, TimeUnit.SECONDS);
        return builder.build();
    }

    public ApiRetrofit() {
        Retrofit.Builder builder = new Retrofit.Builder();
        builder.baseUrl("https://app.example/");
        //设置数据解析器
        builder.addConverterFactory(GsonConverterFactory.create(new GsonBuilder().create()));
        //支持RxJava
        builder.addCallAdapterFactory(RxJavaCallAdapterFactory.a());
        //设置请求客户端
        builder.client(getClient(10L, 10L, 10L));
        mRetrofit = builder.build();
    }


    /**
     * Created lazily on first use and shared afterwards.
     */
    public static ApiRetrofit getInstance() {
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
     * Each call builds a new service proxy from the shared Retrofit.
     */
    public <T> T getApi(Class<T> clazz) {
        return mRetrofit.create(clazz);
    }
}
