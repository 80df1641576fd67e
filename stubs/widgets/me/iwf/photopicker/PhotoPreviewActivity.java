/*
 * Stand-in for the photopicker library's photo preview page (no registry serves it): shows the
 * caller's photos one at a time from the tapped one, opens PhotoAddDescriptionActivity for the
 * shown photo and returns the descriptions under "describe".
 */
package me.iwf.photopicker;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.talnorix.elinweidian.R;

import java.util.ArrayList;

import circlelibrary.ImageLoaderHelper;

public class PhotoPreviewActivity extends AppCompatActivity implements View.OnClickListener {

    /** 图片路径 (本地文件或网址) */
    public static final String EXTRA_PHOTOS = "photos";
    /** 先显示的图片序号 */
    public static final String EXTRA_CURRENT_ITEM = "current_item";
    /** 传入已有的描述 (可不传); 返回时同名, 9 项, 没有描述的为 null */
    public static final String KEY_DESCRIBE = "describe";
    /** 商品最多 9 张图片 */
    public static final int MAX_PHOTOS = 9;

    private static final int REQUEST_DESCRIPTION = 1;

    private ArrayList<String> photos;
    private final String[] describe = new String[MAX_PHOTOS];
    private int current;
    private ImageView imvPhoto;
    private TextView tvTitle;
    private TextView tvDesc;
    private ImageLoaderHelper imageLoader;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.photopicker_preview);
        photos = getIntent().getStringArrayListExtra(EXTRA_PHOTOS);
        current = getIntent().getIntExtra(EXTRA_CURRENT_ITEM, 0);
        String[] given = getIntent().getStringArrayExtra(KEY_DESCRIBE);
        if (given != null) {
            System.arraycopy(given, 0, describe, 0, Math.min(given.length, MAX_PHOTOS));
        }
        imageLoader = new ImageLoaderHelper(this);
        imvPhoto = (ImageView) findViewById(R.id.photopicker_preview_image);
        tvTitle = (TextView) findViewById(R.id.photopicker_preview_title);
        tvDesc = (TextView) findViewById(R.id.photopicker_preview_desc);
        findViewById(R.id.photopicker_preview_back).setOnClickListener(this);
        findViewById(R.id.photopicker_preview_done).setOnClickListener(this);
        findViewById(R.id.photopicker_preview_prev).setOnClickListener(this);
        findViewById(R.id.photopicker_preview_next).setOnClickListener(this);
        tvDesc.setOnClickListener(this);
        show();
    }

    private void show() {
        current = Math.max(0, Math.min(current, photos.size() - 1));
        String path = photos.get(current);
        imageLoader.loadImage(path.contains("://") ? path : "file://" + path, imvPhoto);
        tvTitle.setText((current + 1) + "/" + photos.size());
        tvDesc.setText(describe[current] == null ? "添加描述" : describe[current]);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.photopicker_preview_back) {
            finish();
        } else if (id == R.id.photopicker_preview_done) {
            setResult(RESULT_OK, new Intent().putExtra(KEY_DESCRIBE, describe));
            finish();
        } else if (id == R.id.photopicker_preview_prev) {
            current--;
            show();
        } else if (id == R.id.photopicker_preview_next) {
            current++;
            show();
        } else if (id == R.id.photopicker_preview_desc) {
            Intent intent = new Intent(this, PhotoAddDescriptionActivity.class);
            intent.putExtra("photoDes", describe[current] == null ? "" : describe[current]);
            intent.putExtra("photoTag", current);
            startActivityForResult(intent, REQUEST_DESCRIPTION);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_DESCRIPTION && resultCode == RESULT_OK && data != null) {
            String desc = data.getStringExtra("photo_desc");
            int tag = data.getIntExtra("photoTag_return", current);
            describe[tag] = desc.length() == 0 ? null : desc;
            show();
        }
    }
}
