/*
 * Shows the real-name verification screen, with a company form and a personal form switched by a
 * radio group. initView finds all views by id right after setContentView. The verification-code
 * links only show a toast. Each submit button shows the progress dialog, then after a 2000 ms
 * delay on mHandler shows a success toast and closes the dialog; the shown code sends no data
 * anywhere.
 */
package com.talnorix.elinweidian.activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.talnorix.elinweidian.R;
import com.talnorix.elinweidian.view.MyProgressDialog;

/**
 * 实名认证界面
 */
public class StoreVerificationActivity extends BaseActivity implements View.OnClickListener
{
	private RadioButton rbtn_company,rbtn_personal;
	private RadioGroup radioGroup;
	
	private LinearLayout ll_company_container,ll_personal_container;
	
	private MyProgressDialog dialog;
	
	/**
	 * Created on the main thread, so its delayed runnables also run there and can show toasts and
	 * close the dialog.
	 */
	private Handler mHandler=new Handler();

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_store_verify);

		initView();
	}

	private void initView()
	{
		setImmerseLayout(findViewById(R.id.ll_store_verify_title));
		initBackButton();
		setTitleBar(R.string.store_verify);
		
		 dialog = new MyProgressDialog(this, R.style.progress_dialog);
			
		
		 radioGroup=(RadioGroup) findViewById(R.id.radiogroup_store_verify);
		 
		 rbtn_company=(RadioButton) findViewById(R.id.rbtn_store_verify_company);
		
		 rbtn_personal=(RadioButton) findViewById(R.id.rbtn_store_verify_personal);
		 
		 ll_company_container=(LinearLayout) findViewById(R.id.ll_store_verify_company_container);
		 ll_personal_container=(LinearLayout) findViewById(R.id.ll_store_verify_personal_container);
		 
		 findViewById(R.id.btn_store_verify_company_commit).setOnClickListener(this);
		 findViewById(R.id.btn_store_verify_personal_commit).setOnClickListener(this);
		 
		 findViewById(R.id.tv_store_verify_company_get_verifycode).setOnClickListener(this);
		 findViewById(R.id.tv_store_verify_personal_get_verifycode).setOnClickListener(this);
		 
		 // Checking the company or personal button makes exactly one container visible. Any other
		 // id, such as -1 after the check is cleared, leaves both containers unchanged. The
		 // starting visibility comes from the layout.
		 radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener()
		 {
			
			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId)
			{
				if(rbtn_company.getId()==checkedId){
					
					ll_company_container.setVisibility(View.VISIBLE);
					ll_personal_container.setVisibility(View.GONE);
					
				}
				
				if(rbtn_personal.getId()==checkedId){
					
					ll_company_container.setVisibility(View.GONE);
					ll_personal_container.setVisibility(View.VISIBLE);
					
				}
			}
		});
		 
		
	}

	@Override
	public void onClick(View v)
	{
		switch (v.getId())
		{
		case R.id.tv_store_verify_company_get_verifycode:
			
			showToast("企业店家获取验证码");
			break;
			
case R.id.btn_store_verify_company_commit:
			
			dialog.show();
			// Runs 2000 ms later. Pressing submit again before then queues another runnable, which
			// shows a second toast.
			mHandler.postDelayed(new Runnable()
			{
				
				@Override
				public void run()
				{
					showToast("提交成功");
					dialog.dismiss();
				}
			},2000);
			break;
			
case R.id.tv_store_verify_personal_get_verifycode:
			
	          showToast("个人店家获取验证码");
			break;
			
 case R.id.btn_store_verify_personal_commit:
	 
	 dialog.show();
		// Same delayed show-toast-then-dismiss sequence as the company submit.
		mHandler.postDelayed(new Runnable()
		{
			
			@Override
			public void run()
			{
				showToast("提交成功");
				dialog.dismiss();
			}
		},2000);
	 
			break;

		default:
			break;
		}
	}

}
