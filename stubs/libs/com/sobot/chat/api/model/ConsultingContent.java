// Stand-in for the Sobot SDK's ConsultingContent (outside library, not served here): the goods
// card a chat starts with.
package com.sobot.chat.api.model;

public class ConsultingContent {
    private String title, imgUrl, fromUrl, describe, lable;
    private boolean autoSend;

    public void setSobotGoodsTitle(String title) { this.title = title; }
    public void setSobotGoodsImgUrl(String imgUrl) { this.imgUrl = imgUrl; }
    public void setSobotGoodsFromUrl(String fromUrl) { this.fromUrl = fromUrl; }
    public void setSobotGoodsDescribe(String describe) { this.describe = describe; }
    public void setSobotGoodsLable(String lable) { this.lable = lable; }
    public void setAutoSend(boolean autoSend) { this.autoSend = autoSend; }
}
