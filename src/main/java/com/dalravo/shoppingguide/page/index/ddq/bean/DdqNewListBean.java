/*
 * A read-only model of one flash-sale module. It has only getters, so a fresh instance has type 0
 * and null lists until something fills its fields.
 */
package com.dalravo.shoppingguide.page.index.ddq.bean;

import java.util.List;

/**
 * One module of a flash-sale round: its type and its goods.
 */
public class DdqNewListBean {

    private int type;
    private List<ListBean> list;

    public int getType() {
        return type;
    }

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {

        private String id;
        private String title;
        /**
         * The image URL that RecHotNewAdapter loads into each cell.
         */
        private String pic;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getPic() {
            return pic;
        }
    }
}
