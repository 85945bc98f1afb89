/*
 * Holds the advertising data for one position: an id, a code and a list of advert groups. Each
 * group in turn holds a list of ads, each with a picture and two link strings.
 * AppMiners.advertising returns a list of these models, one per position, for the codes it is
 * asked for. All fields stay null until set. The getters hand back the stored lists themselves, so
 * changes made through them alter this model.
 */
package com.dorrodor.textile.model;

import com.jalrator.textile.common.model.BaseModel;

import java.util.ArrayList;

public class AdvertisingModel implements BaseModel {

    private String ap_id;
    private String ap_code;
    /**
     * Advert groups for this position; null when absent.
     */
    private ArrayList<BaseDataX> adv_list;

    public String getAp_id() {
        return ap_id;
    }

    public void setAp_id(String ap_id) {
        this.ap_id = ap_id;
    }

    public String getAp_code() {
        return ap_code;
    }

    public void setAp_code(String ap_code) {
        this.ap_code = ap_code;
    }

    public ArrayList<BaseDataX> getAdv_list() {
        return adv_list;
    }

    public void setAdv_list(ArrayList<BaseDataX> adv_list) {
        this.adv_list = adv_list;
    }

    /**
     * Non-static inner class, so each instance is tied to an enclosing AdvertisingModel and can
     * only be created through one.
     */
    public class BaseDataX implements BaseModel {

        private String adv_id;
        private String adv_title;
        /**
         * Ads in this group; null when absent.
         */
        private ArrayList<AdsX> ads;

        public String getAdv_id() {
            return adv_id;
        }

        public void setAdv_id(String adv_id) {
            this.adv_id = adv_id;
        }

        public String getAdv_title() {
            return adv_title;
        }

        public void setAdv_title(String adv_title) {
            this.adv_title = adv_title;
        }

        public ArrayList<AdsX> getAds() {
            return ads;
        }

        public void setAds(ArrayList<AdsX> ads) {
            this.ads = ads;
        }

        /**
         * Also an inner class, so it can only be created through a BaseDataX, which in turn needs
         * an AdvertisingModel.
         */
        public class AdsX implements BaseModel {

            private String pic;
            private String rawUrl;
            private String url;

            public String getPic() {
                return pic;
            }

            public void setPic(String pic) {
                this.pic = pic;
            }

            public String getRawUrl() {
                return rawUrl;
            }

            public void setRawUrl(String rawUrl) {
                this.rawUrl = rawUrl;
            }

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }
        }
    }
}
