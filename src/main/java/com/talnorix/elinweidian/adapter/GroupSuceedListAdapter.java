/*
 * Feeds an expandable list from one GroupSuc response: each group row is one entry of
 * getData().getGroupList(), and that entry's member list gives its child rows. Group and child
 * rows reuse recycled views through holder objects kept in the view tag. Each row loads a head
 * picture, shows a nickname and a time with a suffix, and wires its check-order text to open
 * OrderInfoActivity with that row's order_id. Every count and lookup reads the response again on
 * each call, so rows show whatever the list holds at that moment; the adapter never edits it.
 */
package com.talnorix.elinweidian.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import circlelibrary.ImageLoaderHelper;

import com.talnorix.elinweidian.R;
import com.talnorix.elinweidian.activity.OrderInfoActivity;
import com.talnorix.elinweidian.model.GroupSuc;
import com.talnorix.elinweidian.view.CircularImage;

public class GroupSuceedListAdapter extends BaseExpandableListAdapter {
    /**
     * Source of every group and member row; it, its data and its group list must be non-null,
     * because every count and lookup dereferences them with no checks.
     */
    GroupSuc groupSuc;
    Context mContext;
    boolean isCheckMore=false;

    public GroupSuceedListAdapter(GroupSuc groupSuc, Context mContext) {
        this.groupSuc = groupSuc;
        this.mContext=mContext;
    }

    @Override
    public int getGroupCount() {
        // One group row per group list entry; an empty list gives an expandable list with no rows.
        return groupSuc.getData().getGroupList().size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A group whose member list is empty shows no children when expanded.
        return groupSuc.getData().getGroupList().get(groupPosition).getMemberList().size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return groupSuc.getData().getGroupList().get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return groupSuc.getData().getGroupList().get(groupPosition).getMemberList().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // The group id is the position itself, so the third group gets id 2.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public View getGroupView(final int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        GroupViewHolder groupViewHolder;
        // Views are inflated and looked up only when no recycled view is offered; a recycled row
        // still holds the previous row's image, text and listener, so every bind step below must
        // run on both paths.
        if (convertView == null) {
             // Inflated with a null parent, so the root layout parameters from the XML are not
             // applied.
             convertView = LayoutInflater.from(mContext).inflate(R.layout.group_suc_parent_item, null);
             groupViewHolder = new GroupViewHolder();
             groupViewHolder.civTzHead = (CircularImage) convertView.findViewById(R.id.icv_group_suc_tz_head);
             groupViewHolder.tvTzName = (TextView) convertView.findViewById(R.id.tv_group_suc_parent_tz_name);
             groupViewHolder.tvOpenGroupTime = (TextView) convertView.findViewById(R.id.tv_group_suc_parent_open_time);
             groupViewHolder.llCheckMore = (LinearLayout) convertView.findViewById(R.id.ll_group_suc_parent_check_more);
             groupViewHolder.imvArrow = (ImageView) convertView.findViewById(R.id.imv_group_parent_down_arrow);
             groupViewHolder.tvParentCheckOrder = (TextView) convertView.findViewById(R.id.tv_group_suc_check_order_parent);
             convertView.setTag(groupViewHolder);
        }else {
             groupViewHolder = (GroupViewHolder) convertView.getTag();
        }
        // A new ImageLoaderHelper is built on every bind and loads the group leader's head picture
        // into the circular image.
        new ImageLoaderHelper(mContext).loadImage(groupSuc.getData().getGroupList().get(groupPosition).getHeadpic(),groupViewHolder.civTzHead);
        groupViewHolder.tvTzName.setText(groupSuc.getData().getGroupList().get(groupPosition).getNickname());
        groupViewHolder.tvOpenGroupTime.setText(groupSuc.getData().getGroupList().get(groupPosition).getAdd_time()+" 开团");
        // The listener is set again on every bind so that a recycled view opens the order of the
        // group it now shows; groupPosition is final so the anonymous listener can capture it.
        groupViewHolder.tvParentCheckOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, OrderInfoActivity.class);
                // OrderInfoActivity receives the group entry's order_id under the key "order_id".
                intent.putExtra("order_id",groupSuc.getData().getGroupList().get(groupPosition).getOrder_id());
                mContext.startActivity(intent);
            }
        });
        return convertView;
    }

    @Override
    public View getChildView(final int groupPosition,final int childPosition,boolean isLastChild, View convertView, ViewGroup parent) {
        ChildViewHolder childViewHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.group_suc_child_item, null);
            childViewHolder = new ChildViewHolder();
            childViewHolder.civChildHead = (CircularImage) convertView.findViewById(R.id.icv_group_suc_child_head);
            childViewHolder.tvChildName = (TextView) convertView.findViewById(R.id.tv_group_suc_child_ty_name);
            childViewHolder.tvJoinGroupTime = (TextView) convertView.findViewById(R.id.tv_group_suc_child_join_time);
            childViewHolder.tvChildCheckOrder = (TextView) convertView.findViewById(R.id.tv_group_suc_check_order_child);
            convertView.setTag(childViewHolder);
        }else {
            childViewHolder = (ChildViewHolder) convertView.getTag();
        }
        new ImageLoaderHelper(mContext).loadImage(groupSuc.getData().getGroupList().get(groupPosition).getMemberList().get(childPosition).getHeadpic(),childViewHolder.civChildHead);
        childViewHolder.tvChildName.setText(groupSuc.getData().getGroupList().get(groupPosition).getMemberList().get(childPosition).getNickname());
        childViewHolder.tvJoinGroupTime.setText(groupSuc.getData().getGroupList().get(groupPosition).getMemberList().get(childPosition).getAdd_time()+" 参团");
        // The listener is set again on every bind so a recycled child view opens the order of the
        // member it now shows.
        childViewHolder.tvChildCheckOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent_child=new Intent(mContext, OrderInfoActivity.class);
                // The member's own order_id is passed, not the group leader's.
                intent_child.putExtra("order_id",groupSuc.getData().getGroupList().get(groupPosition).getMemberList().get(childPosition).getOrder_id());
                mContext.startActivity(intent_child);
            }
        });
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    /**
     * Holds one group row's looked-up views so that findViewById runs once per inflated view, not
     * once per bind.
     */
    class GroupViewHolder {
        CircularImage civTzHead;
        TextView tvTzName;
        TextView tvOpenGroupTime;
        LinearLayout llCheckMore;
        ImageView imvArrow;
        TextView tvParentCheckOrder;
    }

    /**
     * Holds one member row's looked-up views for reuse across binds.
     */
    class ChildViewHolder {
        CircularImage civChildHead;
        TextView tvChildName;
        TextView tvJoinGroupTime;
        TextView tvChildCheckOrder;
    }
}
