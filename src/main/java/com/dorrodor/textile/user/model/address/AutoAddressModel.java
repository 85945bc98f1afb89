package com.dorrodor.textile.user.model.address;

import com.jalrator.textile.common.model.BaseModel;

/**
 * Payload of the address recognition call: the name, phone and detail found in the pasted text,
 * and its province, city and area (pca), each with its id and name.
 */
public class AutoAddressModel implements BaseModel {
    private String username;
    private String phone;
    private String detail;
    private Pca pca;

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public Pca getPca() {
        return pca;
    }

    public void setPca(Pca pca) {
        this.pca = pca;
    }

    /** Province (spelled "provice" by the server), city and area; any may be missing. */
    public static class Pca {
        private Area provice;
        private Area city;
        private Area area;

        public Area getProvice() {
            return provice;
        }

        public void setProvice(Area provice) {
            this.provice = provice;
        }

        public Area getCity() {
            return city;
        }

        public void setCity(Area city) {
            this.city = city;
        }

        public Area getArea() {
            return area;
        }

        public void setArea(Area area) {
            this.area = area;
        }
    }

    public static class Area {
        private String area_id;
        private String area_name;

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
    }
}
