package com.dorrodor.textile.shoppingmall.model.goods;

import com.jalrator.textile.common.model.BaseModel;

import java.util.ArrayList;

/**
 * Adverts matched to a search keyword.
 */
public class KeywordAdvertModel implements BaseModel {

    private ContentBean content;

    public ContentBean getContent() {
        return content;
    }

    public void setContent(ContentBean content) {
        this.content = content;
    }


    /**
     * The adverts.
     */
    public static class ContentBean implements BaseModel {

        private ArrayList<KeywordAdvertBean> body;

        public ArrayList<KeywordAdvertBean> getBody() {
            return body;
        }

        public void setBody(ArrayList<KeywordAdvertBean> body) {
            this.body = body;
        }

        /**
         * An advert: its image, link and recommendation id.
         */
        public static class KeywordAdvertBean implements BaseModel {

            private String image;
            private String url;
            private String rec_item_id;

            public String getImage() {
                return image;
            }

            public String getUrl() {
                return url;
            }

            public String getRec_item_id() {
                return rec_item_id;
            }

            public void setImage(String image) {
                this.image = image;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            public void setRec_item_id(String rec_item_id) {
                this.rec_item_id = rec_item_id;
            }
        }
    }
}
