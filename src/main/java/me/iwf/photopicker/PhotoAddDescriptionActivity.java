/*
 * Lets the user edit a photo description passed in the launching intent and returns it to the
 * caller. onCreate fills the text field from the "photoDes" extra and keeps the "photoTag" extra.
 * The done menu item, titled for saving, sends back the trimmed text and that tag with RESULT_OK.
 * The up arrow closes the screen without setting a result.
 */
package me.iwf.photopicker;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.EditText;

public class PhotoAddDescriptionActivity extends AppCompatActivity {
	private Toolbar toolbar;
	private EditText edt_photo_desc;
	private MenuItem addDoneItem;
	private String photoDes_Get;
	/**
	 * Echoed back unchanged as "photoTag_return" so the caller can match the reply to its request;
	 * it defaults to 0 when the extra is absent.
	 */
	private int photoTag=0;

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.__picker_add_photo_description);
		toolbar = (Toolbar) findViewById(R.id.toolbar);
		edt_photo_desc=(EditText)findViewById(R.id.edt_add_photo_desc);
		photoTag=this.getIntent().getIntExtra("photoTag",0);

		toolbar.setNavigationIcon(R.drawable.btn_goback);
		toolbar.setTitle(R.string.__picker_decs_title);
		toolbar.setTitleTextColor(getResources().getColor(R.color.__picker_common_primary));
		setSupportActionBar(toolbar);
		photoDes_Get=getIntent().getStringExtra("photoDes");
		edt_photo_desc.setText(photoDes_Get);
		// Puts the cursor after the existing text, so the "photoDes" extra has to be present;
		// calling length on a null string would throw here.
		edt_photo_desc.setSelection(photoDes_Get.length());
		ActionBar actionBar = getSupportActionBar();
		assert actionBar != null;
		actionBar.setDisplayHomeAsUpEnabled(true);
		if (Build.VERSION.SDK_INT>=21){
			actionBar.setElevation(25.0f);
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.__picker_menu_picker, menu);
		addDoneItem = menu.findItem(R.id.done);
		addDoneItem.setEnabled(true);
		addDoneItem.setTitle("保存");

		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean isSuccess;
		if (item.getItemId() == android.R.id.home) {
			super.onBackPressed();
			isSuccess=true;
		} else if (item.getItemId() == R.id.done) {
			Intent intent = new Intent();
			// Trimmed before returning, so "  sunset " comes back as "sunset".
			intent.putExtra("photo_desc", edt_photo_desc.getText().toString().trim());
			intent.putExtra("photoTag_return",photoTag);
			// The result must be set before finish so the caller receives it.
			setResult(Activity.RESULT_OK, intent);
			finish();
			isSuccess=true;
		} else {
			isSuccess=super.onOptionsItemSelected(item);
		}

		return isSuccess;
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}

}
