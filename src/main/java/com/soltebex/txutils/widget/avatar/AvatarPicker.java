/*
 * A singleton front end for choosing an avatar image. start launches the picker page with the
 * stored compression quality, while takePhoto and pickFromAlbum fire system intents directly. The
 * camera target file sits in a static field shared by every caller until the next takePhoto or
 * setPhotoFile.
 */
package com.soltebex.txutils.widget.avatar;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;

/**
 * 头像选择。start：选图、压缩、上传并设为头像，结果回到 activity 的 onActivityResult
 * （请求码 REQUEST_ALBUM；RESULT_OK 时 "result" 为上传结果 TxFile，失败时结果码 RESULT_ERROR、
 * "result_error" 为原因）。takePhoto / pickFromAlbum 只打开系统相机、相册，由调用者处理结果。
 */
public class AvatarPicker {

    /**
     * 请求码：拍照
     */
    public static final int REQUEST_CAMERA = 1;
    /**
     * 请求码：相册
     */
    public static final int REQUEST_ALBUM = 2;
    /**
     * 结果码：上传失败
     */
    public static final int RESULT_ERROR = 99;

    private static final AvatarPicker INSTANCE = new AvatarPicker();
    /**
     * 拍照保存的文件
     */
    private static File photoFile;

    /**
     * Not range-checked here. Bitmap.compress throws IllegalArgumentException for values outside
     * 0-100 when the picker page compresses.
     */
    private int quality = 100;

    public static AvatarPicker getInstance() {
        return INSTANCE;
    }

    /**
     * @param quality 上传前 JPEG 压缩的质量（0-100）
     */
    public AvatarPicker quality(int quality) {
        // Mutates the shared instance, so a quality set once applies to every later start.
        this.quality = quality;
        return this;
    }

    public void start(Activity activity) {
        // start and pickFromAlbum both use REQUEST_ALBUM, so onActivityResult must tell them apart
        // by result code and extras.
        activity.startActivityForResult(new Intent(activity, AvatarPickerActivity.class)
                .putExtra(AvatarPickerActivity.EXTRA_QUALITY, quality), REQUEST_ALBUM);
    }

    /**
     * 系统相机拍照，照片存到 getPhotoFile()
     */
    public static void takePhoto(Activity activity) {
        // The millisecond timestamp gives each capture a new file name under the external cache
        // directory.
        photoFile = new File(activity.getExternalCacheDir(), "photo_" + System.currentTimeMillis() + ".jpg");
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(photoFile));
        activity.startActivityForResult(intent, REQUEST_CAMERA);
    }

    /**
     * 系统相册选图，结果的 getData() 为图片的 Uri
     */
    public static void pickFromAlbum(Activity activity) {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setType("image/*");
        activity.startActivityForResult(intent, REQUEST_ALBUM);
    }

    public static File getPhotoFile() {
        return photoFile;
    }

    public static void setPhotoFile(File file) {
        photoFile = file;
    }
}
