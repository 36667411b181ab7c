/*
 * Endpoint, credentials and configuration are ignored, and both callbacks run on the calling
 * thread, whereas the SDK uploads to the storage service and calls back from its own background
 * threads.
 */
package com.alibaba.sdk.android.oss;

import android.content.Context;

import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider;
import com.alibaba.sdk.android.oss.internal.OSSAsyncTask;
import com.alibaba.sdk.android.oss.model.OSSRequest;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.alibaba.sdk.android.oss.model.ResumableUploadRequest;
import com.alibaba.sdk.android.oss.model.ResumableUploadResult;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Stand-in for the OSS SDK's OSSClient. An upload copies the local file to
 * {@code <files dir>/oss/<bucket>/<objectKey>} before the call returns, reporting progress as it
 * goes, then calls onSuccess; a missing or unreadable file gives onFailure with a ClientException.
 */
public class OSSClient {
    private final Context context;

    public OSSClient(Context context, String endpoint, OSSStsTokenCredentialProvider credentialProvider,
                     ClientConfiguration configuration) {
        this.context = context;
    }

    public OSSAsyncTask<PutObjectResult> asyncPutObject(PutObjectRequest request,
            OSSCompletedCallback<PutObjectRequest, PutObjectResult> callback) {
        return upload(request, new PutObjectResult(), callback);
    }

    public OSSAsyncTask<ResumableUploadResult> asyncResumableUpload(ResumableUploadRequest request,
            OSSCompletedCallback<ResumableUploadRequest, ResumableUploadResult> callback) {
        return upload(request, new ResumableUploadResult(), callback);
    }

    private <R extends OSSRequest<R>, S> OSSAsyncTask<S> upload(R request, S result, OSSCompletedCallback<R, S> callback) {
        File source = new File(request.getUploadFilePath());
        File target = new File(context.getFilesDir(), "oss/" + request.getBucketName() + "/" + request.getObjectKey());
        if (!source.isFile()) {
            callback.onFailure(request, new ClientException("The local file does not exist: " + source), null);
            return new OSSAsyncTask<>();
        }
        try {
            copy(request, source, target);
        } catch (IOException e) {
            callback.onFailure(request, new ClientException(e.getMessage(), e), null);
            return new OSSAsyncTask<>();
        }
        callback.onSuccess(request, result);
        return new OSSAsyncTask<>();
    }

    private static <R extends OSSRequest<R>> void copy(R request, File source, File target) throws IOException {
        target.getParentFile().mkdirs();
        OSSProgressCallback<R> progress = request.getProgressCallback();
        long total = source.length();
        long done = 0;
        byte[] buffer = new byte[64 * 1024];
        try (InputStream in = new FileInputStream(source); OutputStream out = new FileOutputStream(target)) {
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
                done += n;
                if (progress != null) {
                    progress.onProgress(request, done, total);
                }
            }
        }
    }
}
