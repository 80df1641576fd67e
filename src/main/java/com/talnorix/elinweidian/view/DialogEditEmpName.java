/*
 * Shows a dialog for typing an employee name and hands the trimmed name to an
 * EditEmpNameConfirmCallBack. onCreate sets the layout, binds the views and routes both buttons to
 * onClick. Cancel just closes the dialog. Confirm refuses blank input with a toast, and otherwise
 * passes the name on and closes. No server request is made here; the caller decides what happens
 * to the name.
 */
package com.talnorix.elinweidian.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.talnorix.elinweidian.R;
import com.talnorix.elinweidian.utils.ToastUtils;

public class DialogEditEmpName extends Dialog implements View.OnClickListener {
    @Bind(R.id.tv_edit_emp_title)
    TextView tvEditEmpTitle;
    @Bind(R.id.edt_edit_emp_dialog)
    EditText edtEditEmpDialog;
    @Bind(R.id.rl_edit_emp_dialog_cancel)
    RelativeLayout rlEditEmpDialogCancel;
    @Bind(R.id.rl_edit_emp_dialog_confirm)
    RelativeLayout rlEditEmpDialogConfirm;

    Context mContext;
    EditEmpNameConfirmCallBack editEmpNameConfirmCallBack;

    public DialogEditEmpName(Context context, int theme, EditEmpNameConfirmCallBack callBack) {
        super(context, theme);
        mContext = context;
        editEmpNameConfirmCallBack = callBack;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.custom_dialod_edit_emp);
        ButterKnife.bind(this);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        rlEditEmpDialogCancel.setOnClickListener(this);
        rlEditEmpDialogConfirm.setOnClickListener(this);


    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_edit_emp_dialog_cancel:
                dismiss();
                break;
            case R.id.rl_edit_emp_dialog_confirm:
                // The empty check uses the trimmed text, so whitespace-only input is rejected.
                if(edtEditEmpDialog.getText().toString().trim().length()==0){
                    ToastUtils.ToastMessage(mContext,"请输入员工姓名");
                    break;
                }else {
                    // The caller receives the trimmed text, so "  abc  " arrives as "abc". The
                    // callback runs before dismiss, and there is no length limit here.
                    editEmpNameConfirmCallBack.getEditEmpName(edtEditEmpDialog.getText().toString().trim());
                    dismiss();
                    break;
                }
        }
    }

    /**
     * Receives the non-blank, trimmed name only when confirm succeeds; cancel never calls it.
     */
    public interface EditEmpNameConfirmCallBack {
        void getEditEmpName(String name);
    }
}
