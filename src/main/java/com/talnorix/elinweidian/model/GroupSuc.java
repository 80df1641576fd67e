/*
 * Holds the groups formed for one group-sale item as a two-level tree: DataBean holds a list of
 * GroupListBean leaders, and each leader holds its own list of MemberListBean entries. Leader and
 * member carry the same four text fields, but they are separate types and neither extends the
 * other. Code that handles both must therefore be written once for each type or copy the fields
 * across. All members are plain accessors.
 */
package com.talnorix.elinweidian.model;

import java.util.List;

/**
 * Reply to the groups formed for one group-sale goods item: each leader with the members who
 * joined.
 */
public class GroupSuc {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Null when unset.
         */
        private List<GroupListBean> groupList;

        public List<GroupListBean> getGroupList() {
            return groupList;
        }

        public void setGroupList(List<GroupListBean> groupList) {
            this.groupList = groupList;
        }

        public static class GroupListBean {

            private String order_id;
            private String nickname;
            private String headpic;
            /**
             * Text, like add_time on members; no date format is enforced here.
             */
            private String add_time;
            /**
             * Belongs to this leader only and is null until set, so a leader with no joiners may
             * give either null or an empty list.
             */
            private List<MemberListBean> memberList;

            public String getOrder_id() {
                return order_id;
            }

            public void setOrder_id(String order_id) {
                this.order_id = order_id;
            }

            public String getNickname() {
                return nickname;
            }

            public void setNickname(String nickname) {
                this.nickname = nickname;
            }

            public String getHeadpic() {
                return headpic;
            }

            public void setHeadpic(String headpic) {
                this.headpic = headpic;
            }

            public String getAdd_time() {
                return add_time;
            }

            public void setAdd_time(String add_time) {
                this.add_time = add_time;
            }

            public List<MemberListBean> getMemberList() {
                return memberList;
            }

            public void setMemberList(List<MemberListBean> memberList) {
                this.memberList = memberList;
            }

            /**
             * Separate from GroupListBean despite the matching fields, so a member cannot be
             * passed where a leader is expected.
             */
            public static class MemberListBean {

                private String order_id;
                private String nickname;
                private String headpic;
                private String add_time;

                public String getOrder_id() {
                    return order_id;
                }

                public void setOrder_id(String order_id) {
                    this.order_id = order_id;
                }

                public String getNickname() {
                    return nickname;
                }

                public void setNickname(String nickname) {
                    this.nickname = nickname;
                }

                public String getHeadpic() {
                    return headpic;
                }

                public void setHeadpic(String headpic) {
                    this.headpic = headpic;
                }

                public String getAdd_time() {
                    return add_time;
                }

                public void setAdd_time(String add_time) {
                    this.add_time = add_time;
                }
            }
        }
    }
}
