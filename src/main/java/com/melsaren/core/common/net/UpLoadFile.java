/*
 * Turns file paths into multipart parts, sends one through ComcApi.uploadFile with the shared
 * Retrofit client, and reports the outcome to an UploadFileListener. The answer is unwrapped by
 * RxHelper.handleResult and received by a BaseObserver registered with the caller's RxManager.
 * Disposing that manager therefore drops the upload's callbacks.
 */
package com.melsaren.core.common.net;

import com.melsaren.core.common.ComcApi;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Multipart uploads. The server answers with the stored file's address in data.url.
 */
public class UpLoadFile {

    /**
     * One file part per entry: the key is the part's name, the value the file's path.
     */
    public static List<MultipartBody.Part> upLoadFileAndParams(Map<String, String> fileMap) {
        List<MultipartBody.Part> parts = new ArrayList<>();
        for (Map.Entry<String, String> entry : fileMap.entrySet()) {
            File file = new File(entry.getValue());
            RequestBody body = RequestBody.create(MediaType.parse("image/*"), file);
            parts.add(MultipartBody.Part.createFormData(entry.getKey(), file.getName(), body));
        }
        return parts;
    }

    /**
     * The listener is called on the main thread, since handleResult observes there.
     */
    public static void uploadFile(String filePath, RxManager rxManager, final UploadFileListener listener) {
        Map<String, String> fileMap = new HashMap<>();
        fileMap.put("file", filePath);
        RetrofitClient.createApi(ComcApi.class)
                .uploadFile(upLoadFileAndParams(fileMap))
                .compose(RxHelper.<Map<String, String>>handleResult())
                .subscribe(new BaseObserver<Map<String, String>>(rxManager) {
                    @Override
                    protected void onSuccess(Map<String, String> data) {
                        // A success answer without data arrives here as null and is reported as a
                        // failure.
                        if (data == null) {
                            listener.fail();
                            return;
                        }
                        // A map without a "url" key passes null to success.
                        listener.success(data.get("url"));
                    }

                    @Override
                    protected void onFailure(String message, int code) {
                        // Keeps the default error broadcast and then tells the listener. This
                        // observer uses the one-argument constructor, so showError is true.
                        super.onFailure(message, code);
                        listener.fail();
                    }
                });
    }
}
