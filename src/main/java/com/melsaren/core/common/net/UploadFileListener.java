/*
 * Result of UpLoadFile.uploadFile: success with the returned url, or fail.
 */
package com.melsaren.core.common.net;

public interface UploadFileListener {
    void success(String url);

    void fail();
}
