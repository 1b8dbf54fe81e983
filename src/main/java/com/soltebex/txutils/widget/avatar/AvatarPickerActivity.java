/*
 * Runs the Album gallery in single-choice mode and compresses the chosen image to a JPEG in the
 * internal cache. It then uploads the file through TxUserManager.uploadFile and finishes with a
 * result for its caller. Decode, save and upload failures all go through fail. The caller
 * therefore receives RESULT_OK, RESULT_ERROR or, on cancel, the default result.
 */
package com.soltebex.txutils.widget.avatar;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;

import com.soltebex.txutils.TxUserManager;
import com.soltebex.txutils.network.callback.GenericCallback;
import com.soltebex.txutils.network.exception.TxException;
import com.soltebex.txutils.network.model.TxFile;
import com.yanzhenjie.album.Action;
import com.yanzhenjie.album.Album;
import com.yanzhenjie.album.AlbumFile;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;

/**
 * AvatarPicker.start 打开的透明页面：Album 选一张图，压缩后上传并设为头像，把结果交回打开它的页面
 */
public class AvatarPickerActivity extends Activity {

    /**
     * Intent extra key written by AvatarPicker.start and read back in upload.
     */
    static final String EXTRA_QUALITY = "quality";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Album.image(this)
                .singleChoice()
                .camera(true)
                .columnCount(3)
                .onResult(new Action<ArrayList<AlbumFile>>() {
                    @Override
                    public void onAction(ArrayList<AlbumFile> result) {
                        // singleChoice yields one file, so only the first entry is used.
                        upload(result.get(0).getPath());
                    }
                })
                .onCancel(new Action<String>() {
                    @Override
                    public void onAction(String result) {
                        // Finishing without setResult leaves Activity's default RESULT_CANCELED
                        // with no data.
                        finish();
                    }
                })
                .start();
    }

    private void upload(String path) {
        File file;
        try {
            // Quality falls back to 100 when the extra is missing.
            file = compress(path, getIntent().getIntExtra(EXTRA_QUALITY, 100));
        } catch (IOException e) {
            fail(e.getMessage());
            return;
        }
        TxUserManager.uploadFile(Uri.fromFile(file), new GenericCallback<TxFile>(this) {
            @Override
            public void onSuccess(TxFile txFile) {
                // The uploaded TxFile travels under the extra key result.
                setResult(RESULT_OK, new Intent().putExtra("result", txFile));
                finish();
            }

            @Override
            public void onError(TxException e) {
                fail(e.getDetailMessage());
            }
        });
    }

    /**
     * The shared exit for compression and upload errors. The reason string travels under
     * result_error.
     */
    private void fail(String reason) {
        setResult(AvatarPicker.RESULT_ERROR, new Intent().putExtra("result_error", reason));
        finish();
    }

    /**
     * 按质量压缩为 JPEG，存到缓存目录
     */
    private File compress(String path, int quality) throws IOException {
        // decodeFile returns null for a missing or undecodable file. That null becomes an
        // IOException, so upload reports it through fail.
        Bitmap bitmap = BitmapFactory.decodeFile(path);
        if (bitmap == null) {
            throw new IOException("图片读取失败");
        }
        File file = new File(getCacheDir(), "avatar_" + System.currentTimeMillis() + ".jpg");
        // try-with-resources closes the stream even when compress fails or throws.
        try (OutputStream out = new FileOutputStream(file)) {
            if (!bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out)) {
                throw new IOException("图片保存失败");
            }
        }
        return file;
    }
}
