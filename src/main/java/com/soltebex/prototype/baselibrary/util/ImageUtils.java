/*
 * Opens the Album library's multi-select image picker with three columns and the camera entry
 * enabled, and reports the chosen files or a cancellation through the given callbacks.
 */
package com.soltebex.prototype.baselibrary.util;

import android.app.Activity;

import com.yanzhenjie.album.Action;
import com.yanzhenjie.album.Album;
import com.yanzhenjie.album.AlbumFile;

import java.util.ArrayList;

/**
 * 图片选择（Album 多选）
 */
public class ImageUtils {

    /** 默认最多选择的张数 */
    private static final int DEFAULT_MAX = 3;

    public static void chooseImages(Activity activity, ArrayList<AlbumFile> checked,
                                    Action<ArrayList<AlbumFile>> onResult, Action<String> onCancel) {
        // Without a max, the picker caps the selection at DEFAULT_MAX, which is three images.
        chooseImages(activity, checked, DEFAULT_MAX, onResult, onCancel);
    }

    /**
     * @param checked 已选的图片，再次打开时保持选中
     * @param max     最多选择的张数
     */
    public static void chooseImages(Activity activity, ArrayList<AlbumFile> checked, int max,
                                    Action<ArrayList<AlbumFile>> onResult, Action<String> onCancel) {
        Album.image(activity)
                .multipleChoice()
                .columnCount(3)
                .selectCount(max)
                .camera(true)
                .checkedList(checked)
                .onResult(onResult)
                .onCancel(onCancel)
                .start();
    }
}
