/*
 * Shows each employee from the employee array as a row with the user name and a role label from
 * roleName. Rows are recycled through a ViewHolder kept in the view's tag. A null Employee or null
 * data gives a count of 0, so the list is empty.
 */
package com.talnorix.elinweidian.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.talnorix.elinweidian.R;
import com.talnorix.elinweidian.model.Employee;

/**
 * 店铺员工列表: 姓名和角色
 */
public class EmployeeListAdapter extends BaseAdapter {

    private Context mContext;
    private Employee employee;

    public EmployeeListAdapter(Context mContext, Employee employee) {
        this.mContext = mContext;
        this.employee = employee;
    }

    @Override
    public int getCount() {
        // 请求失败时没有 data
        return employee == null || employee.getData() == null ? 0 : employee.getData().getEmployeeArr().size();
    }

    @Override
    public Object getItem(int position) {
        // Neither getItem nor getView checks for null. They are only reached for positions below
        // getCount, which is 0 when data is missing.
        return employee.getData().getEmployeeArr().get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.employee_list_item, null);
            viewHolder = new ViewHolder();
            viewHolder.tvName = (TextView) convertView.findViewById(R.id.tv_employee_item_name);
            viewHolder.tvRole = (TextView) convertView.findViewById(R.id.tv_employee_item_role);
            convertView.setTag(viewHolder);
        } else {
            // A recycled row brings its holder back from the tag, so the two findViewById lookups
            // are skipped.
            viewHolder = (ViewHolder) convertView.getTag();
        }
        Employee.DataBean.EmployeeArrBean emp = employee.getData().getEmployeeArr().get(position);
        viewHolder.tvName.setText(emp.getUser_name());
        viewHolder.tvRole.setText(roleName(emp.getRoles()));
        return convertView;
    }

    /**
     * 角色: 1 店主, 2 店长, 3 店员, 4 配送员
     */
    private static String roleName(String roles) {
        // Codes are compared as strings. Any other value, including null, gives an empty label.
        // Example: "5" leaves the role blank.
        if ("1".equals(roles)) {
            return "店主";
        } else if ("2".equals(roles)) {
            return "店长";
        } else if ("3".equals(roles)) {
            return "店员";
        } else if ("4".equals(roles)) {
            return "配送员";
        }
        return "";
    }

    static class ViewHolder {
        TextView tvName;
        TextView tvRole;
    }
}
