package com.dorrodor.textile.shoppingmall.model.search;

import com.jalrator.textile.common.model.BaseModel;

import java.util.ArrayList;

/**
 * Payload of the search page advert call: the adverts of one advert position, each a picture and
 * the link it opens. (Field names follow the PHP advert lists of the home feed; a guess.)
 */
public class AdvModel implements BaseModel {
    private String ap_code;
    private ArrayList<Adv> adv_list;

    public String getAp_code() {
        return ap_code;
    }

    public void setAp_code(String ap_code) {
        this.ap_code = ap_code;
    }

    public ArrayList<Adv> getAdv_list() {
        return adv_list;
    }

    public void setAdv_list(ArrayList<Adv> adv_list) {
        this.adv_list = adv_list;
    }

    /** One advert: its title, picture and the link a tap opens. */
    public static class Adv implements BaseModel {
        private String adv_title;
        private String adv_pic;
        private String adv_url;

        public String getAdv_title() {
            return adv_title;
        }

        public void setAdv_title(String adv_title) {
            this.adv_title = adv_title;
        }

        public String getAdv_pic() {
            return adv_pic;
        }

        public void setAdv_pic(String adv_pic) {
            this.adv_pic = adv_pic;
        }

        public String getAdv_url() {
            return adv_url;
        }

        public void setAdv_url(String adv_url) {
            this.adv_url = adv_url;
        }
    }
}
