package com.landatec.dr.okhttp;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.JsonParseException;
import com.landatec.dr.bean.BaseResponse;
import com.landatec.dr.bean.util.GsonUtil;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.io.IOException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * @description: 网络请求，异步执行，结果回到主线程
 * ================================================
 */
public class OkhttpUtil {

    private static final OkHttpClient client = new OkHttpClient();

    /** Form-encoded POST; a null value is sent as "". callBack may be null. */
    public static void okHttpPost(String url, Map<String, String> params, CallBackUtil callBack) {
        FormBody.Builder body = new FormBody.Builder();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            body.add(entry.getKey(), valueOf(entry.getValue()));
        }
        enqueue(new Request.Builder().url(url).post(body.build()).build(), callBack);
    }

    /**
     * Multipart POST: the file under fileKey, params as form fields. fileType is a media type or
     * only its main type ("image", sent as "image/*").
     */
    public static void okHttpUploadFile(String url, File file, String fileKey, String fileType,
                                        Map<String, String> params, CallBackUtil callBack) {
        MediaType type = MediaType.parse(fileType.contains("/") ? fileType : fileType + "/*");
        MultipartBody.Builder body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart(fileKey, file.getName(), RequestBody.create(type, file));
        for (Map.Entry<String, String> entry : params.entrySet()) {
            body.addFormDataPart(entry.getKey(), valueOf(entry.getValue()));
        }
        enqueue(new Request.Builder().url(url).post(body.build()).build(), callBack);
    }

    private static String valueOf(String value) {
        return value == null ? "" : value;
    }

    /** The parsed reply when its code is "-200", otherwise null (also for a body that is no envelope). */
    private static BaseResponse noSession(String body) {
        try {
            BaseResponse bean = GsonUtil.GsonToBean(body, BaseResponse.class);
            return bean != null && "-200".equals(bean.getCode()) ? bean : null;
        } catch (JsonParseException e) {
            return null;
        }
    }

    /**
     * Runs the request on OkHttp's threads and hands the result to the main thread. A reply whose
     * code is "-200" (no valid session) is also posted on EventBus as a BaseResponse, after the
     * callback has run.
     */
    private static void enqueue(Request request, CallBackUtil callBack) {
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                if (callBack != null) {
                    new Handler(Looper.getMainLooper()).post(() -> callBack.onFailure(call, e));
                }
            }

            @Override
            public void onResponse(Call call, Response response) {
                String body;
                try (ResponseBody responseBody = response.body()) {
                    if (!response.isSuccessful()) {
                        throw new IOException("HTTP " + response.code());
                    }
                    body = responseBody.string();
                } catch (IOException e) {
                    onFailure(call, e);
                    return;
                }
                BaseResponse noSession = noSession(body);
                new Handler(Looper.getMainLooper()).post(() -> {
                    if (callBack != null) {
                        callBack.onResponse(body);
                    }
                    if (noSession != null) {
                        EventBus.getDefault().post(noSession);
                    }
                });
            }
        });
    }
}
