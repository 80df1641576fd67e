/*
 * Connects each field of an AddEmployeeActivity to its view in the inflated layout, and later
 * releases those references. bind looks up every view by its resource id through the finder, casts
 * it to the field's type and assigns it on the target. unbind sets the same thirteen fields back
 * to null. bind must run after the target's layout is in place, since that is where every lookup
 * is made.
 */
package com.talnorix.elinweidian.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.talnorix.elinweidian.R;

/**
 * The type parameter is bounded by AddEmployeeActivity, so one binder serves that activity or any
 * subclass and writes its package-private fields directly.
 */
public class AddEmployeeActivity$$ViewBinder<T extends AddEmployeeActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * Each view follows the same two steps: look it up in source by id, then cast it to the
     * field's declared type. The quoted description names the field, so a failed lookup or cast
     * points at the binding that broke.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // A required lookup makes bind fail when the id is absent from source, rather than leaving
        // the field null.
        view = finder.findRequiredView(source, R.id.durian_back_image, "field 'durianBackImage'");
        target.durianBackImage = finder.castView(view, R.id.durian_back_image, "field 'durianBackImage'");
        view = finder.findRequiredView(source, R.id.tv_title_center, "field 'tvTitleCenter'");
        target.tvTitleCenter = finder.castView(view, R.id.tv_title_center, "field 'tvTitleCenter'");
        view = finder.findRequiredView(source, R.id.tv_title_right, "field 'tvTitleRight'");
        target.tvTitleRight = finder.castView(view, R.id.tv_title_right, "field 'tvTitleRight'");
        // The header container is the only lookup done as optional, matching the @Nullable field
        // on the activity. A layout without fl_header_layout therefore still binds, and the field
        // can be null afterwards.
        view = finder.findOptionalView(source, R.id.fl_header_layout, null);
        target.flHeaderLayout = finder.castView(view, R.id.fl_header_layout, "field 'flHeaderLayout'");
        view = finder.findRequiredView(source, R.id.edt_add_emp_phone, "field 'edtAddEmpPhone'");
        target.edtAddEmpPhone = finder.castView(view, R.id.edt_add_emp_phone, "field 'edtAddEmpPhone'");
        view = finder.findRequiredView(source, R.id.edt_add_emp_verify_code, "field 'edtAddEmpVerifyCode'");
        target.edtAddEmpVerifyCode = finder.castView(view, R.id.edt_add_emp_verify_code, "field 'edtAddEmpVerifyCode'");
        view = finder.findRequiredView(source, R.id.tv_add_emp_get_verify_code, "field 'tvAddEmpGetVerifyCode'");
        target.tvAddEmpGetVerifyCode = finder.castView(view, R.id.tv_add_emp_get_verify_code, "field 'tvAddEmpGetVerifyCode'");
        view = finder.findRequiredView(source, R.id.edt_add_emp_name, "field 'edtAddEmpName'");
        target.edtAddEmpName = finder.castView(view, R.id.edt_add_emp_name, "field 'edtAddEmpName'");
        view = finder.findRequiredView(source, R.id.rbt_add_emp_manager, "field 'rbtAddEmpManager'");
        target.rbtAddEmpManager = finder.castView(view, R.id.rbt_add_emp_manager, "field 'rbtAddEmpManager'");
        view = finder.findRequiredView(source, R.id.rbt_add_emp_worker, "field 'rbtAddEmpWorker'");
        target.rbtAddEmpWorker = finder.castView(view, R.id.rbt_add_emp_worker, "field 'rbtAddEmpWorker'");
        view = finder.findRequiredView(source, R.id.btn_add_emp, "field 'btnAddEmp'");
        target.btnAddEmp = finder.castView(view, R.id.btn_add_emp, "field 'btnAddEmp'");
        view = finder.findRequiredView(source, R.id.ll_add_emp_store_manager, "field 'llAddEmpStoreManager'");
        target.llAddEmpStoreManager = finder.castView(view, R.id.ll_add_emp_store_manager, "field 'llAddEmpStoreManager'");
        view = finder.findRequiredView(source, R.id.ll_add_emp_store_employee, "field 'llAddEmpStoreEmployee'");
        target.llAddEmpStoreEmployee = finder.castView(view, R.id.ll_add_emp_store_employee, "field 'llAddEmpStoreEmployee'");
    }

    /**
     * Clears all thirteen fields that bind assigned, so the activity no longer references its
     * views once unbound.
     */
    @Override public void unbind(T target) {
        target.durianBackImage = null;
        target.tvTitleCenter = null;
        target.tvTitleRight = null;
        target.flHeaderLayout = null;
        target.edtAddEmpPhone = null;
        target.edtAddEmpVerifyCode = null;
        target.tvAddEmpGetVerifyCode = null;
        target.edtAddEmpName = null;
        target.rbtAddEmpManager = null;
        target.rbtAddEmpWorker = null;
        target.btnAddEmp = null;
        target.llAddEmpStoreManager = null;
        target.llAddEmpStoreEmployee = null;
    }
}
