/*
 * A plain data holder for a list of labels: the outer object carries the list and each nested
 * ListBean carries one label string.
 */
package com.belberel.specialline.json;

import java.util.List;

/**
 * 专线标签列表
 */
public class SlMarkMsg {

    /**
     * Starts as null, not as an empty list, until setList is called.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean {

        /**
         * The label text.
         */
        private String str;

        public String getStr() {
            return str;
        }

        public void setStr(String str) {
            this.str = str;
        }
    }
}
