/*
 * Implements the update library's HttpManager so the update flow runs on the app's own network
 * code. Both check methods go through asyncGet, which fetches the version from the fixed API and
 * turns the bean back into JSON text for the library. A null bean is reported as an error instead.
 * download streams the file to path/fileName with OkHttp, calling onBefore first, then onProgress
 * once per buffer, and finally onResponse or onError.
 */
package com.melsaren.core.common.apkupdate;

import com.google.gson.Gson;
import com.melsaren.core.common.ComcApi;
import com.melsaren.core.common.net.BaseObserver;
import com.melsaren.core.common.net.RetrofitClient;
import com.melsaren.core.common.net.RxHelper;
import com.vector.update_app.HttpManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Map;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Network side of the update check. The version check asks ComcApi.getAppVersions (the url that
 * ApkUpdateUtils hands over is only a placeholder) and answers the version's JSON; the download
 * saves the APK, reporting progress in percent (0..100) as VersionDialog shows it.
 */
public class UpdateHttpUtil implements HttpManager {

    @Override
    public void asyncGet(String url, Map<String, String> params, final Callback callBack) {
        // The url and params are not used; ComcApi fixes the endpoint.
        RetrofitClient.createApi(ComcApi.class).getAppVersions()
                .compose(RxHelper.<AppVersionBean>handleResult())
                .subscribe(new BaseObserver<AppVersionBean>(null, false) {
                    @Override
                    protected void onSuccess(AppVersionBean data) {
                        // Missing version data counts as already up to date and goes to onError
                        // rather than onResponse.
                        if (data == null) {
                            callBack.onError("已是最新版本");
                        } else {
                            // The library takes a JSON string, so the bean is serialised again
                            // with Gson.
                            callBack.onResponse(new Gson().toJson(data));
                        }
                    }

                    @Override
                    protected void onFailure(String message, int code) {
                        callBack.onError(message);
                    }
                });
    }

    @Override
    public void asyncPost(String url, Map<String, String> params, Callback callBack) {
        // A post gets the same fixed version request as a get.
        asyncGet(url, params, callBack);
    }

    @Override
    public void download(String url, String path, String fileName, final FileCallback callback) {
        final File file = new File(path, fileName);
        // onBefore runs on the calling thread before the request is queued; the callbacks below
        // run on OkHttp's own thread.
        callback.onBefore();
        new OkHttpClient().newCall(new Request.Builder().url(url).build()).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                callback.onError(e.getMessage());
            }

            @Override
            public void onResponse(Call call, Response response) {
                ResponseBody body = response.body();
                if (!response.isSuccessful() || body == null) {
                    // The body is closed here because this path never reads it.
                    response.close();
                    callback.onError("下载失败");
                    return;
                }
                // contentLength is -1 when the server sends no length; in that case no progress is
                // reported, only the final result.
                long total = body.contentLength();
                byte[] buffer = new byte[8192];
                long done = 0;
                try (InputStream in = body.byteStream(); FileOutputStream out = new FileOutputStream(file)) {
                    int read;
                    while ((read = in.read(buffer)) != -1) {
                        out.write(buffer, 0, read);
                        done += read;
                        if (total > 0) {
                            // Gives the percent as a float: 4096 of 16384 bytes gives 25.0, and
                            // the total byte count is passed with it.
                            callback.onProgress(done * 100f / total, total);
                        }
                    }
                } catch (IOException e) {
                    // Any read or write failure ends the download with onError and no onResponse.
                    callback.onError(e.getMessage());
                    return;
                }
                // Reached only after try-with-resources has closed both streams, so all written
                // bytes are in the file.
                callback.onResponse(file);
            }
        });
    }
}
