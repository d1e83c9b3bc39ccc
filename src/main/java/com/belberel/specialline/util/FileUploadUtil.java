package com.belberel.specialline.util;

import android.os.Handler;
import android.os.Looper;

import com.basic.lattercore.app.Suns;
import com.belberel.specialline.app.SunsType;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * 图片上传：把本地文件以 PUT 方式传到图片服务器的 key 下，签名放在 Authorization 头里。
 * The key and sign come from res/get_cos_sign. Both callbacks run on the main thread, so callers
 * may touch their views.
 */
public class FileUploadUtil {

    public static final FileUploadUtil getInstance() {
        return SingletonHolder.INSTANCE;
    }

    private FileUploadUtil() {
    }

    private static class SingletonHolder {
        private static final FileUploadUtil INSTANCE = new FileUploadUtil();
    }

    private static final MediaType OCTET_STREAM = MediaType.parse("application/octet-stream");

    private final OkHttpClient mClient = new OkHttpClient.Builder()
            .connectTimeout(30, TimeUnit.SECONDS)
            .writeTimeout(60, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .build();

    private final Handler mMainHandler = new Handler(Looper.getMainLooper());

    /**
     * @param localPath 本地图片路径
     * @param key       上传凭证给出的对象 key
     * @param sign      上传凭证给出的签名
     * @param callback  onSuccess gets the key the file is now stored under
     */
    public void uploadImg(String localPath, final String key, String sign, final FileManagerCallback callback) {
        // The image host is put into the configuration by the splash screen from res/get_para.
        Object imgHost = Suns.getConfigurations().get(SunsType.IMG_HTTP_ADDR.name());
        Request request = new Request.Builder()
                .url(imgHost + "/" + key)
                .header("Authorization", sign)
                .put(RequestBody.create(OCTET_STREAM, new File(localPath)))
                .build();
        // enqueue runs the upload on OkHttp's own worker threads.
        mClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                postError(callback, "网络异常，上传失败");
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    if (response.isSuccessful()) {
                        postSuccess(callback, key);
                    } else {
                        postError(callback, "上传失败(" + response.code() + ")");
                    }
                } finally {
                    response.close();
                }
            }
        });
    }

    private void postSuccess(final FileManagerCallback callback, final String key) {
        if (callback == null) return;
        mMainHandler.post(new Runnable() {
            @Override
            public void run() {
                callback.onSuccess(key);
            }
        });
    }

    private void postError(final FileManagerCallback callback, final String msg) {
        if (callback == null) return;
        mMainHandler.post(new Runnable() {
            @Override
            public void run() {
                callback.onError(msg);
            }
        });
    }

    public interface FileManagerCallback {
        void onSuccess(String key);

        void onError(String msg);
    }
}
