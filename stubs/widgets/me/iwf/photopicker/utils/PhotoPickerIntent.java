/*
 * Stand-in for the photopicker library's PhotoPickerIntent (no registry serves it): puts the
 * picker's options into the intent that starts PhotoPickerActivity.
 */
package me.iwf.photopicker.utils;

import android.content.Intent;

import me.iwf.photopicker.PhotoPickerActivity;

public class PhotoPickerIntent {

    private PhotoPickerIntent() {
    }

    /** 最多可选图片数 */
    public static void setPhotoCount(Intent intent, int photoCount) {
        intent.putExtra(PhotoPickerActivity.EXTRA_MAX_COUNT, photoCount);
    }

    /** 网格列数 */
    public static void setColumn(Intent intent, int columnNumber) {
        intent.putExtra(PhotoPickerActivity.EXTRA_GRID_COLUMN, columnNumber);
    }
}
