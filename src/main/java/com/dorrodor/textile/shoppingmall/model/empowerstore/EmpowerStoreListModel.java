/*
 * Holds a page as a list of EmpowerStoreModel rows. Each row has an id, store name and logo, an
 * int status with a status_str label, int button_type and type, an auth_url string and a free-form
 * state map. The int codes are only stored; this class maps none of them to text or actions.
 */
package com.dorrodor.textile.shoppingmall.model.empowerstore;

import com.jalrator.textile.common.model.BaseModel;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * A page of the user's empowered stores.
 */
public class EmpowerStoreListModel implements BaseModel {
    /**
     * Null until setData; getData returns this same list.
     */
    private ArrayList<EmpowerStoreModel> data;

    public ArrayList<EmpowerStoreModel> getData() {
        return data;
    }

    public void setData(ArrayList<EmpowerStoreModel> data) {
        this.data = data;
    }

    public static class EmpowerStoreModel implements BaseModel {
        private String id;
        private String storeName;
        private String logo;
        /**
         * status and status_str are set independently; setStatus does not update the label, so the
         * two can disagree if set apart.
         */
        private int status;
        private String status_str;
        private int button_type;
        /**
         * type, button_type and status all default to 0 when never set.
         */
        private int type;
        private String auth_url;
        /**
         * Map contents are not typed here; a reader must cast each value it takes out, and the map
         * is null until set.
         */
        private HashMap<String,Object> state;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getStoreName() {
            return storeName;
        }

        public void setStoreName(String storeName) {
            this.storeName = storeName;
        }

        public String getLogo() {
            return logo;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getStatus_str() {
            return status_str;
        }

        public void setStatus_str(String status_str) {
            this.status_str = status_str;
        }

        public int getButton_type() {
            return button_type;
        }

        public void setButton_type(int button_type) {
            this.button_type = button_type;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getAuth_url() {
            return auth_url;
        }

        public void setAuth_url(String auth_url) {
            this.auth_url = auth_url;
        }

        public HashMap<String,Object> getState() {
            return state;
        }

        public void setState(HashMap<String,Object> state) {
            this.state = state;
        }
    }
}
