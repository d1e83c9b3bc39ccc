package com.belberel.specialline.json;

import java.util.List;

/**
 * 省市区三级数据，读自 assets/cityList.json：{"msg":{"list":[{"name","children":[{"name","children":[{"name"}]}]}]}}
 */
public class CityMsg {

    private MsgBean msg;

    public MsgBean getMsg() {
        return msg;
    }

    public void setMsg(MsgBean msg) {
        this.msg = msg;
    }

    public static class MsgBean {

        /**
         * The provinces, in the order of the file.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * 省
         */
        public static class ListBean {

            private String name;
            /**
             * The cities of this province. Every province must carry the array, even an empty one,
             * since CityUtil walks it without a null check.
             */
            private List<ChildrenBeanX> children;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public List<ChildrenBeanX> getChildren() {
                return children;
            }

            public void setChildren(List<ChildrenBeanX> children) {
                this.children = children;
            }

            /**
             * 市
             */
            public static class ChildrenBeanX {

                private String name;
                /**
                 * The counties of this city. fastjson fills it with an ArrayList, which CityUtil
                 * relies on when it casts.
                 */
                private List<ChildrenBean> children;

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public List<ChildrenBean> getChildren() {
                    return children;
                }

                public void setChildren(List<ChildrenBean> children) {
                    this.children = children;
                }

                /**
                 * 区县
                 */
                public static class ChildrenBean {

                    private String name;

                    public String getName() {
                        return name;
                    }

                    public void setName(String name) {
                        this.name = name;
                    }
                }
            }
        }
    }
}
