/*
 * Models a postal address: a free-text detail line, phone, tel, username and zcode, plus a PcaBean
 * that nests three CityBean levels (provice, city, area). The name and id accessors each walk pca
 * down to one level and fall back to "" at any missing link. getFullAddress builds a display
 * string from the three names and the detail. The outer and nested classes all implement
 * Serializable, and their fields are strings, ints or CityBean, so a whole address tree can be
 * serialized together.
 */
package com.dorrodor.textile.shoppingmall.model.daifa;

import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.textile.common.model.BaseModel;

import java.io.Serializable;

public class AddressBean implements BaseModel,Serializable{
        /**
         * Free-text street part. It goes last in getFullAddress and is never checked against pca.
         */
        private String detail;

        public String getDetail() {
            return detail;
        }

        public void setDetail(String detail) {
            this.detail = detail;
        }

        public PcaBean getPca() {
            return pca;
        }

        public void setPca(PcaBean pca) {
            this.pca = pca;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getTel() {
            return tel;
        }

        public void setTel(String tel) {
            this.tel = tel;
        }

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public String getZcode() {
            return zcode;
        }

        public void setZcode(String zcode) {
            this.zcode = zcode;
        }

        /**
         * pca may stay null. Each name and id accessor tests it, and each level below it, before
         * reading, so callers need no null check of their own.
         */
        private PcaBean pca;
        private String phone;
        private String tel;
        private String username;
        private String zcode;

        /**
         * Joins province, city, area and detail, separated by single spaces. A part is skipped
         * when it fails the StringUtil.isNotEmpty check. Never returns null: with no parts it returns "".
         * Province "A", no city, area "C" and detail "D" give "A C D". With no province but a city
         * "B", the result starts with a space: " B".
         */
        public String getFullAddress(){
            StringBuilder fullAddress = new StringBuilder();
            if(StringUtil.isNotEmpty(getProvinceName())){
                fullAddress.append(getProvinceName());
            }
            if(StringUtil.isNotEmpty(getCityName())){
                fullAddress.append(" ");
                fullAddress.append(getCityName());
            }
            if(StringUtil.isNotEmpty(getAreaName())){
                fullAddress.append(" ");
                fullAddress.append(getAreaName());
            }
            if(StringUtil.isNotEmpty(getDetail())){
                fullAddress.append(" ");
                fullAddress.append(getDetail());
            }
            return fullAddress.toString();
        }

        /**
         * Returns "" rather than null when pca or the province is null, or when the name fails the
         * StringUtil.isNotEmpty check. This lets getFullAddress test the result directly.
         */
        public String getProvinceName(){
            if(getPca() != null && getPca().getProvice() != null
                    && StringUtil.isNotEmpty(getPca().getProvice().getArea_name())){
                return getPca().getProvice().getArea_name();
            }
            return "";
        }

        /**
         * Same null-safe walk as getProvinceName, taking pca.city. The province is not consulted,
         * so a city name can come back even when no province is set.
         */
        public String getCityName(){
            if(getPca() != null && getPca().getCity() != null
                    && StringUtil.isNotEmpty(getPca().getCity().getArea_name())){
                return getPca().getCity().getArea_name();
            }
            return "";
        }

        /**
         * Same walk for pca.area. Each level is tested on its own, so an area name can come back
         * with province and city both null.
         */
        public String getAreaName(){
            if(getPca() != null && getPca().getArea() != null
                    && StringUtil.isNotEmpty(getPca().getArea().getArea_name())){
                return getPca().getArea().getArea_name();
            }
            return "";
        }

        /**
         * Reads area_id instead of area_name at the province level, with the same "" fallback. A
         * CityBean built with the two-argument constructor and a null id therefore yields "".
         */
        public String getProvinceId(){
            if(getPca() != null && getPca().getProvice() != null
                    && StringUtil.isNotEmpty(getPca().getProvice().getArea_id())){
                return getPca().getProvice().getArea_id();
            }
            return "";
        }

        /**
         * City-level id, null-safe like the other accessors; returns "" when pca, city or the id
         * is missing.
         */
        public String getCityId(){
            if(getPca() != null && getPca().getCity() != null
                    && StringUtil.isNotEmpty(getPca().getCity().getArea_id())){
                return getPca().getCity().getArea_id();
            }
            return "";
        }

        /**
         * Area-level id with the same fallback. Paired with getAreaName, it reads the same
         * CityBean, so both describe one level.
         */
        public String getAreaId(){
            if(getPca() != null && getPca().getArea() != null
                    && StringUtil.isNotEmpty(getPca().getArea().getArea_id())){
                return getPca().getArea().getArea_id();
            }
            return "";
        }

        /**
         * One level of the region tree, used for province, city and area alike. area_parentid is
         * the id of the level above, kept as a string. idx and size are plain data that
         * AddressBean never reads.
         */
        public static class CityBean implements BaseModel,Serializable{
            private String area_id;//id
            private String area_name;//city_name
            private String area_parentid;//省ID
            private String idx;
            private int size;
            public String getArea_id() {
                return area_id;
            }

            public void setArea_id(String area_id) {
                this.area_id = area_id;
            }

            public String getArea_name() {
                return area_name;
            }

            public void setArea_name(String area_name) {
                this.area_name = area_name;
            }

            public String getArea_parentid() {
                return area_parentid;
            }

            public void setArea_parentid(String area_parentid) {
                this.area_parentid = area_parentid;
            }

            public String getIdx() {
                return idx;
            }

            public void setIdx(String idx) {
                this.idx = idx;
            }

            public int getSize() {
                return size;
            }

            public CityBean() {
            }

            /**
             * Sets only id and name. area_parentid and idx stay null and size stays 0.
             */
            public CityBean(String area_id, String area_name) {
                this.area_id = area_id;
                this.area_name = area_name;
            }

            public void setSize(int size) {
                this.size = size;
            }
        }

        /**
         * Groups the three region levels. Each may be null independently, and AddressBean checks
         * each one separately rather than assuming they are filled in order.
         */
        public static class PcaBean implements BaseModel,Serializable{
            private CityBean area;
            private CityBean city;
            private String idx;
            /**
             * Province level, read by getProvinceName and getProvinceId through getProvice.
             */
            private CityBean provice;
            private int size;

            public CityBean getArea() {
                return area;
            }

            public void setArea(CityBean area) {
                this.area = area;
            }

            public CityBean getCity() {
                return city;
            }

            public void setCity(CityBean city) {
                this.city = city;
            }

            public String getIdx() {
                return idx;
            }

            public void setIdx(String idx) {
                this.idx = idx;
            }

            public CityBean getProvice() {
                return provice;
            }

            public void setProvice(CityBean provice) {
                this.provice = provice;
            }

            public int getSize() {
                return size;
            }

            public void setSize(int size) {
                this.size = size;
            }
        }
}
