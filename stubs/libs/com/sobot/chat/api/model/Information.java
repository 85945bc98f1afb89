// Stand-in for the Sobot SDK's Information (outside library, not served here): who opens a chat
// and from where.
package com.sobot.chat.api.model;

import java.util.Map;

public class Information {
    private String appKey, partnerId, userName, userNick, userTels, visitTitle, visitUrl;
    private Map<String, String> params;
    private ConsultingContent consultingContent;

    public void setApp_key(String appKey) { this.appKey = appKey; }
    public void setPartnerid(String partnerId) { this.partnerId = partnerId; }
    public void setUser_name(String userName) { this.userName = userName; }
    public void setUser_nick(String userNick) { this.userNick = userNick; }
    public void setUser_tels(String userTels) { this.userTels = userTels; }
    public void setVisit_title(String visitTitle) { this.visitTitle = visitTitle; }
    public void setVisit_url(String visitUrl) { this.visitUrl = visitUrl; }
    public void setParams(Map<String, String> params) { this.params = params; }
    public void setConsultingContent(ConsultingContent consultingContent) { this.consultingContent = consultingContent; }
}
