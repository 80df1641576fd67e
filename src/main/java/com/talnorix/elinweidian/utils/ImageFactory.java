/*
 * Loads an image file shrunk to fit a target width and height. It first decodes cheaply at a
 * power-of-two sample size, then scales exactly.
 */
package com.talnorix.elinweidian.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/**
 * 图片压缩
 */
public class ImageFactory {

    /**
     * 按比例缩小图片: 读取 imgPath, 采样到不小于 pixelW x pixelH 的最小尺寸再缩放到该范围内
     */
    public Bitmap ratio(String imgPath, float pixelW, float pixelH) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(imgPath, options);
        int w = options.outWidth;
        int h = options.outHeight;

        // 2 的幂次采样, 采样后宽高仍不小于目标
        int sampleSize = 1;
        // Example: a 4000x3000 image with target 1000x1000. Size 2000x1500 passes, 1000x750 fails
        // on height, so sampleSize ends at 2.
        while (w / (sampleSize * 2) >= pixelW && h / (sampleSize * 2) >= pixelH) {
            sampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sampleSize;
        options.inPreferredConfig = Bitmap.Config.RGB_565;
        Bitmap bitmap = BitmapFactory.decodeFile(imgPath, options);
        if (bitmap == null) {
            return null;
        }

        // 等比缩放到目标范围内
        float scale = Math.min(pixelW / bitmap.getWidth(), pixelH / bitmap.getHeight());
        // Continuing the example, 2000x1500 gets scale min(0.5, 0.667) = 0.5 and becomes 1000x750.
        // An image already inside the target is returned as decoded and is never enlarged.
        if (scale < 1f) {
            Bitmap scaled = Bitmap.createScaledBitmap(bitmap,
                    Math.max(1, Math.round(bitmap.getWidth() * scale)),
                    Math.max(1, Math.round(bitmap.getHeight() * scale)), true);
            // createScaledBitmap can hand back the same object when the size is unchanged.
            // Recycling it then would free the bitmap being returned.
            if (scaled != bitmap) {
                bitmap.recycle();
            }
            bitmap = scaled;
        }
        return bitmap;
    }
}
