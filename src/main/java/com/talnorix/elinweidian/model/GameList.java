/*
 * Holds the visible games reply, in which data is a JSON array of DataBean. Each entry has only a
 * name and a description, both as text.
 */
package com.talnorix.elinweidian.model;

import java.util.List;

/**
 * Reply to the visible games list; data is the list itself.
 */
public class GameList {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private String game_name;
        /**
         * Plain text for display; no length or format is enforced here.
         */
        private String game_des;

        public String getGame_name() {
            return game_name;
        }

        public void setGame_name(String game_name) {
            this.game_name = game_name;
        }

        public String getGame_des() {
            return game_des;
        }

        public void setGame_des(String game_des) {
            this.game_des = game_des;
        }
    }
}
