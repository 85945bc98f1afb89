/*
 * Holds a two-level site list: the top-level model keeps a list of site groups plus one site group
 * id, and each SiteGroupBean keeps its display fields and a list of ChildrenBean entries, one per
 * site. All three classes are plain BaseModel holders whose snake_case field names match their
 * accessor names. No method computes, validates or copies anything, so lists are stored and
 * returned by reference and stay null until set.
 */
package com.dorrodor.textile.shoppingmall.model;

import com.jalrator.textile.common.model.BaseModel;

import java.util.ArrayList;

public class SiteListModel implements BaseModel{


    /**
     * Stored and returned by reference; callers that modify the returned list change this model's
     * contents, and it is null until setSite_group is called.
     */
    private ArrayList<SiteGroupBean> site_group;
    /**
     * A single group id kept beside the list; nothing here checks that it matches any
     * SiteGroupBean's own site_group_id, and it defaults to 0.
     */
    private int site_group_id;

    public ArrayList<SiteGroupBean> getSite_group() {
        return site_group;
    }

    public int getSite_group_id() {
        return site_group_id;
    }

    public void setSite_group(ArrayList<SiteGroupBean> site_group) {
        this.site_group = site_group;
    }

    public void setSite_group_id(int site_group_id) {
        this.site_group_id = site_group_id;
    }

    /**
     * One group of sites; its scalar fields describe the group itself, while children holds the
     * sites inside it.
     */
    public static class SiteGroupBean implements BaseModel{

        /**
         * Same reference semantics as the outer list: getChildren hands out the stored list
         * itself, or null when it was never set.
         */
        private ArrayList<ChildrenBean> children;
        /**
         * Colour and icon fields are kept as raw strings with no parsing or format check, so any
         * value the source supplies is passed through unchanged.
         */
        private String color_type;
        private String color_value;
        private String icon_url;
        private String site_group_desc;
        private int site_group_id;
        private String site_group_name;
        private String site_group_title;
        private String site_icon_url;

        public ArrayList<ChildrenBean> getChildren() {
            return children;
        }

        public String getColor_type() {
            return color_type;
        }

        public String getColor_value() {
            return color_value;
        }

        public String getIcon_url() {
            return icon_url;
        }

        public String getSite_group_desc() {
            return site_group_desc;
        }

        public int getSite_group_id() {
            return site_group_id;
        }

        public String getSite_group_name() {
            return site_group_name;
        }

        public String getSite_group_title() {
            return site_group_title;
        }

        public String getSite_icon_url() {
            return site_icon_url;
        }

        public void setChildren(ArrayList<ChildrenBean> children) {
            this.children = children;
        }

        public void setColor_type(String color_type) {
            this.color_type = color_type;
        }

        public void setColor_value(String color_value) {
            this.color_value = color_value;
        }

        public void setIcon_url(String icon_url) {
            this.icon_url = icon_url;
        }

        public void setSite_group_desc(String site_group_desc) {
            this.site_group_desc = site_group_desc;
        }

        public void setSite_group_id(int site_group_id) {
            this.site_group_id = site_group_id;
        }

        public void setSite_group_name(String site_group_name) {
            this.site_group_name = site_group_name;
        }

        public void setSite_group_title(String site_group_title) {
            this.site_group_title = site_group_title;
        }

        public void setSite_icon_url(String site_icon_url) {
            this.site_icon_url = site_icon_url;
        }

        /**
         * One site within a group; it repeats the colour and icon fields of its group and adds its
         * own id, code and name.
         */
        public static class ChildrenBean implements BaseModel{

            private String color_type;
            private String color_value;
            private String icon_url;
            /**
             * Kept as an int rather than a boolean; no code here interprets its values, so callers
             * decide what counts as default.
             */
            private int is_default;
            private String site_code;
            private String site_icon_url;
            /**
             * Defaults to 0 when never set, since it is a primitive int.
             */
            private int site_id;
            private String site_name;

            public String getColor_type() {
                return color_type;
            }

            public String getColor_value() {
                return color_value;
            }

            public String getIcon_url() {
                return icon_url;
            }

            public int getIs_default() {
                return is_default;
            }

            public String getSite_code() {
                return site_code;
            }

            public String getSite_icon_url() {
                return site_icon_url;
            }

            public int getSite_id() {
                return site_id;
            }

            public String getSite_name() {
                return site_name;
            }

            public void setColor_type(String color_type) {
                this.color_type = color_type;
            }

            public void setColor_value(String color_value) {
                this.color_value = color_value;
            }

            public void setIcon_url(String icon_url) {
                this.icon_url = icon_url;
            }

            public void setIs_default(int is_default) {
                this.is_default = is_default;
            }

            public void setSite_code(String site_code) {
                this.site_code = site_code;
            }

            public void setSite_icon_url(String site_icon_url) {
                this.site_icon_url = site_icon_url;
            }

            public void setSite_id(int site_id) {
                this.site_id = site_id;
            }

            public void setSite_name(String site_name) {
                this.site_name = site_name;
            }
        }
    }
}
