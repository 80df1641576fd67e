package circlelibrary;

import android.content.Context;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

/**
 * 网络图片加载: shows the image at a URL in an ImageView through Universal Image Loader,
 * cached in memory and on disk.
 */
public class ImageLoaderHelper {

    private static final DisplayImageOptions OPTIONS = new DisplayImageOptions.Builder()
            .cacheInMemory(true)
            .cacheOnDisk(true)
            .build();

    private final ImageLoader imageLoader;

    public ImageLoaderHelper(Context context) {
        imageLoader = ImageLoader.getInstance();
        // 第一次使用时以默认配置初始化
        if (!imageLoader.isInited()) {
            imageLoader.init(ImageLoaderConfiguration.createDefault(context.getApplicationContext()));
        }
    }

    public void loadImage(String url, ImageView imageView) {
        imageLoader.displayImage(url, imageView, OPTIONS);
    }
}
