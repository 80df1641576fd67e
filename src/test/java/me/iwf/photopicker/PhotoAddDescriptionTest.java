package me.iwf.photopicker;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;

@RunWith(RobolectricTestRunner.class)
public class PhotoAddDescriptionTest {

    @Test
    public void savesTheTrimmedDescriptionWithItsPhotoTag() {
        Intent start = new Intent().putExtra("photoDes", "旧的").putExtra("photoTag", 3);
        PhotoAddDescriptionActivity a = Robolectric.buildActivity(PhotoAddDescriptionActivity.class, start)
                .setup().get();
        EditText desc = (EditText) a.findViewById(com.talnorix.elinweidian.R.id.edt_add_photo_desc);
        assertEquals("旧的", desc.getText().toString());

        desc.setText("  新鲜的苹果 ");
        a.onOptionsItemSelected(new RoboMenuItem(com.talnorix.elinweidian.R.id.done));

        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        assertEquals("新鲜的苹果", shadowOf(a).getResultIntent().getStringExtra("photo_desc"));
        assertEquals(3, shadowOf(a).getResultIntent().getIntExtra("photoTag_return", 0));
    }
}
