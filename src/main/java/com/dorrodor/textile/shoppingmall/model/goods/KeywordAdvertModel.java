/*
 * Nests keyword adverts two levels deep: the model holds a ContentBean, which holds the list of
 * KeywordAdvertBean entries, each an image, a url and a rec_item_id. Reaching an advert means
 * calling getContent() and then getBody(), and either may return null if it was never set.
 */
package com.dorrodor.textile.shoppingmall.model.goods;

import com.jalrator.textile.common.model.BaseModel;
import java.util.ArrayList;

/**
 * Adverts recommended for a search keyword.
 */
public class KeywordAdvertModel implements BaseModel {
    private ContentBean content;

    public ContentBean getContent() {
        return content;
    }

    public void setContent(ContentBean content) {
        this.content = content;
    }

    public static class ContentBean implements BaseModel {
        /**
         * The setter keeps the list it is given, not a copy, so changes made through getBody()
         * show up in this bean.
         */
        private ArrayList<KeywordAdvertBean> body;

        public ArrayList<KeywordAdvertBean> getBody() {
            return body;
        }

        public void setBody(ArrayList<KeywordAdvertBean> body) {
            this.body = body;
        }

        public static class KeywordAdvertBean implements BaseModel {
            private String image;
            private String url;
            private String rec_item_id;

            public String getImage() {
                return image;
            }

            public void setImage(String image) {
                this.image = image;
            }

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            public String getRec_item_id() {
                return rec_item_id;
            }

            public void setRec_item_id(String rec_item_id) {
                this.rec_item_id = rec_item_id;
            }
        }
    }
}
