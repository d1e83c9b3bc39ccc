package com.belberel.specialline.json;

import java.util.List;

/**
 * 专线公告列表，滚动显示在找专线页顶部
 */
public class ScrollCompanyMsg {

    /**
     * Stays null when the response has no list; ScrollTextView takes null as empty.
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
         * The notice text the ticker shows.
         */
        private String content;

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }
}
