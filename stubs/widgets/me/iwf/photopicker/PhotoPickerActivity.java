/*
 * Stand-in for the photopicker library's PhotoPickerActivity (no registry serves it): lists the
 * device's images from MediaStore in a grid, lets the user tick up to the allowed number and
 * returns the chosen file paths under KEY_SELECTED_PHOTOS.
 */
package me.iwf.photopicker;

import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v7.app.AppCompatActivity;
import android.util.LruCache;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.talnorix.elinweidian.R;

import java.util.ArrayList;
import java.util.List;

public class PhotoPickerActivity extends AppCompatActivity {

    public static final String EXTRA_MAX_COUNT = "MAX_COUNT";
    public static final String EXTRA_GRID_COLUMN = "column";
    /** 调用方已有的图片数, 本次最多再选 MAX_COUNT - photoSize 张 */
    public static final String EXTRA_PHOTO_SIZE = "photoSize";
    public static final String KEY_SELECTED_PHOTOS = "SELECTED_PHOTOS";

    public static final int DEFAULT_MAX_COUNT = 9;
    public static final int DEFAULT_COLUMN_NUMBER = 3;

    private final List<String> photos = new ArrayList<String>();
    /** 按点选顺序 */
    private final ArrayList<String> selected = new ArrayList<String>();

    private int maxCount;
    private int itemSize;
    private TextView tvDone;
    private TextView tvEmpty;
    private PhotoGridAdapter adapter;
    private LruCache<String, Bitmap> thumbCache;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.photopicker_activity);

        Intent intent = getIntent();
        int photoCount = intent.getIntExtra(EXTRA_MAX_COUNT, DEFAULT_MAX_COUNT);
        int photoSize = intent.getIntExtra(EXTRA_PHOTO_SIZE, 0);
        maxCount = Math.max(photoCount - photoSize, 0);
        int column = intent.getIntExtra(EXTRA_GRID_COLUMN, DEFAULT_COLUMN_NUMBER);
        if (column < 1) {
            column = DEFAULT_COLUMN_NUMBER;
        }
        itemSize = getResources().getDisplayMetrics().widthPixels / column;

        int cacheKb = (int) (Runtime.getRuntime().maxMemory() / 1024 / 8);
        thumbCache = new LruCache<String, Bitmap>(cacheKb) {
            @Override
            protected int sizeOf(String key, Bitmap value) {
                return value.getByteCount() / 1024;
            }
        };

        tvDone = (TextView) findViewById(R.id.photopicker_done);
        tvEmpty = (TextView) findViewById(R.id.photopicker_empty);
        GridView grid = (GridView) findViewById(R.id.photopicker_grid);
        grid.setNumColumns(column);

        findViewById(R.id.photopicker_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvDone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent data = new Intent();
                data.putStringArrayListExtra(KEY_SELECTED_PHOTOS, selected);
                setResult(RESULT_OK, data);
                finish();
            }
        });

        loadPhotos();
        adapter = new PhotoGridAdapter();
        grid.setAdapter(adapter);
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                toggle(photos.get(position));
            }
        });
        updateDone();
    }

    /** 读取外部存储中的全部图片, 新的在前 */
    private void loadPhotos() {
        Cursor cursor = null;
        try {
            cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    new String[]{MediaStore.Images.Media.DATA}, null, null,
                    MediaStore.Images.Media.DATE_ADDED + " DESC");
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    String path = cursor.getString(0);
                    if (path != null && path.length() > 0) {
                        photos.add(path);
                    }
                }
            }
            tvEmpty.setText("没有图片");
        } catch (SecurityException e) {
            tvEmpty.setText("没有读取图片的权限");
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        tvEmpty.setVisibility(photos.isEmpty() ? View.VISIBLE : View.GONE);
    }

    private void toggle(String path) {
        if (selected.contains(path)) {
            selected.remove(path);
        } else if (selected.size() >= maxCount) {
            Toast.makeText(this, "最多只能选择" + maxCount + "张图片", Toast.LENGTH_SHORT).show();
            return;
        } else {
            selected.add(path);
        }
        adapter.notifyDataSetChanged();
        updateDone();
    }

    private void updateDone() {
        tvDone.setText("完成(" + selected.size() + "/" + maxCount + ")");
        tvDone.setEnabled(!selected.isEmpty());
    }

    private class PhotoGridAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return photos.size();
        }

        @Override
        public Object getItem(int position) {
            return photos.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            if (convertView == null) {
                convertView = getLayoutInflater().inflate(R.layout.photopicker_item, parent, false);
                convertView.setLayoutParams(new AbsListView.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, itemSize));
                holder = new ViewHolder();
                holder.image = (ImageView) convertView.findViewById(R.id.photopicker_item_image);
                holder.check = (CheckBox) convertView.findViewById(R.id.photopicker_item_check);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            String path = photos.get(position);
            holder.check.setChecked(selected.contains(path));
            showThumb(holder.image, path);
            return convertView;
        }
    }

    private static class ViewHolder {
        ImageView image;
        CheckBox check;
    }

    private void showThumb(ImageView imageView, String path) {
        imageView.setTag(path);
        Bitmap cached = thumbCache.get(path);
        if (cached != null) {
            imageView.setImageBitmap(cached);
            return;
        }
        imageView.setImageDrawable(null);
        new ThumbTask(imageView, path).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /** 在后台按格子大小缩小解码 */
    private class ThumbTask extends AsyncTask<Void, Void, Bitmap> {
        private final ImageView imageView;
        private final String path;

        ThumbTask(ImageView imageView, String path) {
            this.imageView = imageView;
            this.path = path;
        }

        @Override
        protected Bitmap doInBackground(Void... params) {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(path, options);
            if (options.outWidth <= 0 || options.outHeight <= 0) {
                return null;
            }
            int sample = 1;
            int shortSide = Math.min(options.outWidth, options.outHeight);
            while (shortSide / (sample * 2) >= itemSize) {
                sample *= 2;
            }
            options.inJustDecodeBounds = false;
            options.inSampleSize = sample;
            return BitmapFactory.decodeFile(path, options);
        }

        @Override
        protected void onPostExecute(Bitmap bitmap) {
            if (bitmap == null) {
                return;
            }
            thumbCache.put(path, bitmap);
            // 格子已被复用给别的图片时不再设置
            if (path.equals(imageView.getTag())) {
                imageView.setImageBitmap(bitmap);
            }
        }
    }
}
