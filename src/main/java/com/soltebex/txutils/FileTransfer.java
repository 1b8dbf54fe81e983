/*
 * Moves files between the device and remote services. It supports multi-file and single-file
 * uploads as OkHttpUtils form posts, an image upload through a Retrofit UploadApi built with long
 * timeouts, and downloads into a chosen folder. Upload addresses come from the tx.uploadUrl system
 * property when it is set, and otherwise from a default written in each method. Uploads accept a
 * Uri whose path is either a real file or a media-store entry, and every upload name gets a
 * timestamp prefix. Results reach the caller through the callback passed in, with progress given
 * as a whole percent and request failures wrapped in TxException.
 */
package com.soltebex.txutils;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.soltebex.txutils.log.PrettyLogger;
import com.soltebex.txutils.network.api2.UploadApi;
import com.soltebex.txutils.network.callback.ApiCallback;
import com.soltebex.txutils.network.callback.FileDownloadCallback;
import com.soltebex.txutils.network.callback.MultiFileCallback;
import com.soltebex.txutils.network.callback.TxFileCallback;
import com.soltebex.txutils.network.exception.TxException;
import com.soltebex.txutils.network.model.TxFile;
import com.soltebex.txutils.network.model.TxMultiFile;
import com.soltebex.txutils.util.JsonUtils;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.FileCallBack;
import com.zhy.http.okhttp.callback.StringCallback;
import com.zhy.http.okhttp.request.RequestCall;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;

/**
 * 文件工具类
 */
public class FileTransfer {

    private static final String TAG = FileTransfer.class.getSimpleName();

    /**
     * 上传服务地址的设置项（系统属性，如 http://127.0.0.1:8080/），未设置时用各方法中写明的地址
     */
    public static final String KEY_UPLOAD_URL = "tx.uploadUrl";

    /**
     * 上传服务的地址：设置项，未设置时为 defaultUrl
     */
    private static String uploadBaseUrl(String defaultUrl) {
        // The property is read on every call, so a change takes effect on the next upload; an
        // empty value counts as unset.
        String url = System.getProperty(KEY_UPLOAD_URL);
        return TextUtils.isEmpty(url) ? defaultUrl : url;
    }

    /**
     * 多文件上传
     *
     * @return 请求对象；若有文件不存在则返回 null
     */
    public static RequestCall uploadFiles(final Context context, List<String> fileList,
                                                      final MultiFileCallback callback) {
        // The endpoint path is appended directly, so a configured base address must end with a
        // slash.
        String url = uploadBaseUrl("http://cloud.upload.example/") + "pu/upload.php";
        Map<String, String> params = new HashMap<>();
        params.put("act", "multi");
        PostFormBuilder builder = OkHttpUtils.post();
        RequestCall requestCall = null;
        // Every path must exist. At the first missing file a message is logged and null is
        // returned, nothing is sent, and the callback is never called.
        for (int i = 0, size = fileList.size(); i < size; i++) {
            File file = new File(fileList.get(i));
            if (file.exists()) {
                // All files share the field name file[], so the server receives them as one array.
                builder.addFile("file[]", file.getName(), file);
            } else {
                PrettyLogger.json((Object) context.getString(R.string.tx_file_not_exist));
                return requestCall;
            }
        }
        requestCall = builder.url(url).params(params).build();
        requestCall.execute(new StringCallback() {

            @Override
            public void inProgress(float progress, long networkSpeed, int id) {
                // progress is a fraction from 0 to 1 and the cast truncates it, so 0.427 becomes
                // 42 and only a full 1.0 gives 100.
                callback.onProgress((int) (progress * 100), networkSpeed);
            }

            @Override
            public void onResponse(String response, int id) {
                // A body that does not parse, or parses with isSuccess false, is reported as an
                // error carrying the raw response text.
                TxMultiFile txFiles = JsonUtils.fromJson(response, TxMultiFile.class);
                if (txFiles != null && txFiles.isSuccess()) {
                    callback.onFiles(txFiles);
                } else {
                    callback.onError(new TxException(response));
                }
            }

            @Override
            public void onError(okhttp3.Call request, Exception e, int id) {
                callback.onError(new TxException(e.getMessage()));
            }
        });
        return requestCall;
    }

    /**
     * 根据文件名获得该图片的类别，只限定了 jpg、png、gif 三种类型，其他情况下默认 octet-stream
     */
    private static String getMimeType(String filename) {
        // The name is lowercased before matching, so photo.JPG maps to image/jpeg. Any other
        // ending, including .jpeg, falls to application/octet-stream.
        return filename.toLowerCase().endsWith(".jpg") ? "image/jpeg" : (filename.toLowerCase().endsWith
                (".png") ? "image/png" : (filename.toLowerCase().endsWith(".gif") ? "image/gif" :
                "application/octet-stream"));
    }

    /**
     * 上传图片
     */
    public static void uploadImage(Uri uri, ApiCallback<TxFile> callback) {
        // The Uri's own path is tried first. Only when no file exists there is the Uri looked up
        // in the media store, and a failed lookup ends with onError before any request is built.
        String path = uri.getPath();
        if (!new File(path).exists()) {
            path = getPathFromUri(uri);
            if (path == null) {
                callback.onError(new TxException(TxSdk.getInstance().getContext().getString(R.string.tx_file_not_exist)));
                return;
            }
        }

        // A new client with five-minute connect and read timeouts is built on every call. This
        // createService overload does not cache and adds its header interceptor on top of this
        // client.
        UploadApi uploadApi = ServiceFactory.createService(
                UploadApi.class, new OkHttpClient.Builder()
                        .connectTimeout(300L, TimeUnit.SECONDS)
                        .readTimeout(300L, TimeUnit.SECONDS)
                        .build(), uploadBaseUrl("http://upload.example/"));

        // Computed once, so the multipart filename and the first uploadFile argument carry the
        // same timestamp.
        final String name = buildTimestampName(new File(path).getName());

        File file = new File(path);
        RequestBody requestBody = RequestBody.create(MediaType.parse("image/*"), file);
        MultipartBody.Part photoPart =
                MultipartBody.Part.createFormData("file",  name, requestBody);
        uploadApi.uploadFile(name, "file", photoPart)
                .execute(callback);
    }

    /**
     * 文件上传
     */
    public static void uploadFile(Uri uri, final TxFileCallback callback) {
        String path = uri.getPath();
        if (!new File(path).exists()) {
            path = getPathFromUri(uri);
            if (path == null) {
                callback.onError(new TxException(TxSdk.getInstance().getContext().getString(R.string.tx_file_not_exist)));
                return;
            }
        }
        File file = new File(path);
        // Same endpoint as the multi-file upload, but with a single file field and no act
        // parameter.
        String url = uploadBaseUrl("http://cloud.upload.example/") + "pu/upload.php";
        String filename = buildTimestampName(file.getName());
        OkHttpUtils.post()
                .addFile("file", filename, file)
                .url(url)
                .build()
                .execute(new StringCallback() {

                    @Override
                    public void inProgress(float progress, long networkSpeed, int id) {
                        callback.onProgress((int) (progress * 100), networkSpeed);
                    }

                    @Override
                    public void onError(okhttp3.Call request, Exception e, int id) {
                        callback.onError(new TxException(e.getMessage()));
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        TxFile txFile = JsonUtils.fromJson(response, TxFile.class);
                        if (txFile != null && txFile.isSuccess()) {
                            callback.onFile(txFile);
                        } else {
                            callback.onError(new TxException(response));
                        }
                    }
                });

    }

    public static void downloadFile(final String url, final String destFileDir, final String destFileName,
                                    final FileDownloadCallback fileDownloadCallback) {
        OkHttpUtils.get()
                .url(url)
                .tag((Object) url)
                .build()
                .execute(new FileCallBack(destFileDir, destFileName) {
                    @Override
                    public void inProgress(float progress, long networkSpeed, int id) {
                        fileDownloadCallback.onProgress((int) (progress * 100), networkSpeed);
                    }

                    @Override
                    public void onError(okhttp3.Call call, Exception e, int id) {
                        fileDownloadCallback.onError(new TxException(e.getMessage()));
                    }

                    @Override
                    public void onResponse(File response, int id) {
                        // Receives the file written as destFileName inside destFileDir.
                        fileDownloadCallback.onFile(response);
                    }
                });
    }

    public static void downloadFile(final String url, final String destFileDir, final FileDownloadCallback fileDownloadCallback) {
        // The last path segment becomes the file name; for example, a URL ending in
        // /files/report.pdf?v=2 saves as report.pdf, because the query is not part of the path.
        downloadFile(url, destFileDir, Uri.parse(url).getLastPathSegment(), fileDownloadCallback);
    }

    public static void downloadFile(final String url, final FileDownloadCallback fileDownloadCallback) {
        // Uses a download folder at the root of external storage, with the same last-segment file
        // name.
        downloadFile(url, Environment.getExternalStorageDirectory().getAbsolutePath() + "/download/", Uri.parse(url).getLastPathSegment(), fileDownloadCallback);
    }

    /**
     * 根据 uri 获得文件的路径地址
     */
    public static String getPathFromUri(Uri contentUri) {
        // Only the DATA column is requested; getColumnIndexOrThrow throws IllegalArgumentException
        // if the provider does not return it.
        String[] projection = {MediaStore.Images.Media.DATA};
        String result = null;
        ContentResolver contentResolver = TxSdk.getInstance().getContext().getContentResolver();
        Cursor cursor = contentResolver.query(contentUri, projection, null, null, null);
        int column_index;

        // A null cursor or an empty result leaves result null, which the upload methods report as
        // a missing file.
        if (cursor != null) {
            column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);

            if (cursor.getCount() > 0 && cursor.moveToFirst()) {
                result = cursor.getString(column_index);
            }
            cursor.close();
        }
        return result;
    }

    /**
     * 对原先的文件名添加系统时间
     *
     * @param rawName 原文件名
     * @return 添加时间后的文件名
     */
    public static String buildTimestampName(String rawName) {
        // A new formatter is made per call because SimpleDateFormat is not safe to share across
        // threads; the pattern gives a 14-digit stamp accurate to the second.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMddHHmmss", Locale.CHINA);
        String date = dateFormat.format(new Date());
        // The stamp goes directly before the name with no separator, so photo.jpg becomes 14
        // digits followed by photo.jpg. Two calls in the same second give the same name.
        return TextUtils.concat(date, rawName).toString();
    }
}
