/*
 * Lists the employees of an Employee response as single-choice rows and reports the chosen one's
 * name and user id through OnEmpItemCheckedListener. Because row views are recycled, the checked
 * state is kept per position in the states map and not in the radio buttons. A row click sets
 * every stored flag to false, marks its own position, tells the listener and calls
 * notifyDataSetChanged. getView then sets each radio button from the map.
 */
package com.talnorix.elinweidian.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.talnorix.elinweidian.R;
import com.talnorix.elinweidian.model.Employee;

import java.util.HashMap;

/**
 * @Description:选择员工
 */
public class EmpPopupListAdapter extends BaseAdapter {

    private Context mContext;
    private Employee employee;
    /**
     * Maps a row position to its checked flag. After any click only the clicked position is true,
     * and positions are added as false when first drawn.
     */
    HashMap<Integer, Boolean> states = new HashMap<>();
    OnEmpItemCheckedListener empItemCheckedListener;

    public EmpPopupListAdapter(Context mContext, Employee employee, OnEmpItemCheckedListener empItemCheckedListener) {
        this.mContext = mContext;
        this.employee = employee;
        this.empItemCheckedListener = empItemCheckedListener;
    }

    @Override
    public int getCount() {
        // A null employee gives zero rows.
        return employee == null ? 0 : employee.getData().getEmployeeArr().size();
    }

    @Override
    public Object getItem(int position) {
        return employee.getData().getEmployeeArr().get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int i, View convertView, ViewGroup viewGroup) {
        ViewHolder viewHolder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.popup_emp_item, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        viewHolder.tvEmpListItemName.setText(employee.getData().getEmployeeArr().get(i).getUser_name());
        // The radio button's view id is replaced by the row position on every bind.
        viewHolder.rbEmpListItem.setId(i);
        final ViewHolder holder = viewHolder;
        viewHolder.llEmpItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only positions already in the map are reset. Every drawn row has an entry, so
                // the previous choice is always cleared.
                for (Integer p : states.keySet()) {
                    states.put(p, false);
                }
                holder.rbEmpListItem.setChecked(true);
                // Stores true for this position, because the radio button was just checked.
                states.put(i, holder.rbEmpListItem.isChecked());
                if (holder.rbEmpListItem.isChecked()) {
                    empItemCheckedListener.getEmpInfo(employee.getData().getEmployeeArr().get(i).getUser_name(),
                            employee.getData().getEmployeeArr().get(i).getUser_id());
                }
                // Redraws all visible rows so their radio buttons follow the updated map.
                notifyDataSetChanged();
            }

        });
        boolean res = false;
        // A position missing from the map is added as false, so the reset loop in the click
        // handler will cover it later.
        if (states.get(i) == null || states.get(i) == false) {
            res = false;
            states.put(i, false);
        } else if (states.get(i)) {
            res = true;
        }

        // The radio button is set from the map every time, which undoes any checked state left on
        // a recycled row.
        viewHolder.rbEmpListItem.setChecked(res);

        return convertView;
    }

    public interface OnEmpItemCheckedListener {
        public void getEmpInfo(String empName, String empId);
    }

    static class ViewHolder {

        @Bind(R.id.tv_emp_list_item_name)
        TextView tvEmpListItemName;
        @Bind(R.id.rb_emp_list_item)
        RadioButton rbEmpListItem;
        @Bind(R.id.ll_emp_item)
        LinearLayout llEmpItem;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
