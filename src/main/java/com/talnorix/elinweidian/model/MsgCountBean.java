/*
 * Holds an unread-message count nested as data.readItem.unReadCount, with plain accessors at each
 * level.
 */
package com.talnorix.elinweidian.model;

/**
 * Reply to the unread message count shown on the messages tab.
 */
public class MsgCountBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private ReadItemBean readItem;

        public ReadItemBean getReadItem() {
            return readItem;
        }

        public void setReadItem(ReadItemBean readItem) {
            this.readItem = readItem;
        }

        public static class ReadItemBean {

            /**
             * An int, so it reads 0 if never set. A null readItem, by contrast, makes
             * getReadItem() return null, so check it before calling getUnReadCount().
             */
            private int unReadCount;

            public int getUnReadCount() {
                return unReadCount;
            }

            public void setUnReadCount(int unReadCount) {
                this.unReadCount = unReadCount;
            }
        }
    }
}
