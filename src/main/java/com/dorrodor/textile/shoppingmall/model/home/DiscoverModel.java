/*
 * Gathers banners, store navigation, articles, a ranking, template lists, hot keywords, popularity
 * ads, an alert and store ads, and can move all of them through an Android Parcel. writeToParcel
 * writes each field in a fixed order, and the Parcel constructor reads them back in that order.
 * Lists are rebuilt through each element type's CREATOR and single objects through readParcelable.
 * getRecommendKey is the one method with logic: it finds a named entry in hotkeywords and splits
 * its value into new HotKeyModel items.
 */
package com.dorrodor.textile.shoppingmall.model.home;

import android.os.Parcel;
import android.os.Parcelable;

import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.textile.common.model.BaseModel;

import java.util.ArrayList;
import java.util.List;

public class DiscoverModel implements Parcelable ,BaseModel {

    /**
     * Starts as an empty string rather than null. The setter can still store null, and writeString
     * and readString carry a null through the Parcel unchanged.
     */
    private String bannerheight = "";
    private ArticleModel articles;
    private RankingModel ranking;
    private ArrayList<TemplateModel> specials;
    private ArrayList<HotKeyModel> hotkeywords;
    private ArrayList<PopularityModel> ads;

    private ArrayList<Banner> banners;
    private ArrayList<Navigation> store_navigation;

    /**
     * Public and not final, so a reassignment anywhere changes the value every caller sees.
     */
    public static String RECOMMEND_KEY_TYPE_APP = "hot_search_zjfapp";
    public static String RECOMMEND_KEY_TYPE_GOODS = "hot_search_zjfapp_recommend";

    public DiscoverModel() {
    }

    public ArrayList<PopularityModel> getAds() {
        return ads;
    }

    private AlertModel alart;
    private List<TemplateModel> store_adv;

    public AlertModel getAlart() {
        return alart;
    }

    public ArticleModel getArticles() {
        return articles;
    }

    public String getBannerheight() {
        return bannerheight;
    }

    public ArrayList<Banner> getBanners() {
        return banners;
    }

    public ArrayList<HotKeyModel> getHotkeywords() {
        return hotkeywords;
    }

    public RankingModel getRanking() {
        return ranking;
    }

    /** Parses the "name|value" entries, separated by commas, of the hot keyword with the given name. */
    public ArrayList<HotKeyModel> getRecommendKey(String recommend_key_type){
        // A null hotkeywords list gives null, the same result as finding no match. Callers
        // therefore cannot tell the two cases apart.
        if (hotkeywords == null) return null;
        for (HotKeyModel hotKeyModel : hotkeywords) {
            // Only the first entry whose name matches and whose value passes StringUtil.isNotEmpty
            // is used. A matching entry that fails that check is skipped and the loop goes on to
            // later entries.
            if (StringUtil.isEqual(recommend_key_type, hotKeyModel.getName()) && StringUtil.isNotEmpty(hotKeyModel.getValue())) {
                ArrayList<HotKeyModel> recommend_key_list = new ArrayList<>();
                // For the value "a|1,b,c|3|x", this gives the pieces "a|1", "b" and "c|3|x", which
                // become items (a, 1), (b with value unset) and (c, 3). Text after a second bar is
                // dropped.
                String[] recommend_keys_array = hotKeyModel.getValue().split(",");
                // String.split drops trailing empty strings, so a value made only of commas, such
                // as ",,", yields a zero-length array and this method returns an empty list, not
                // null.
                if (recommend_keys_array.length > 0){
                    for (String recommend_key : recommend_keys_array) {
                        // The bar is escaped because split takes a regular expression, in which a
                        // bare | means alternation. A piece such as "|x" splits into "" and "x",
                        // giving an item with an empty name.
                        String[] recommend_key_content = recommend_key.split("\\|");
                        HotKeyModel hotKeyModel1 = new HotKeyModel();
                        hotKeyModel1.setName(recommend_key_content[0]);
                        if (recommend_key_content.length > 1) {
                            hotKeyModel1.setValue(recommend_key_content[1]);
                        }
                        recommend_key_list.add(hotKeyModel1);
                    }
                }
                // Returns as soon as the first matching entry has been processed, even if the list
                // it built is empty.
                return recommend_key_list;
            }
        }
        return null;
    }

    public ArrayList<TemplateModel> getSpecials() {
        return specials;
    }

    public List<TemplateModel> getStore_adv() {
        return store_adv;
    }

    public ArrayList<Navigation> getStore_navigation() {
        return store_navigation;
    }

    public void setAds(ArrayList<PopularityModel> ads) {
        this.ads = ads;
    }

    public void setAlart(AlertModel alart) {
        this.alart = alart;
    }

    public void setArticles(ArticleModel articles) {
        this.articles = articles;
    }

    public void setBannerheight(String bannerheight) {
        this.bannerheight = bannerheight;
    }

    public void setBanners(ArrayList<Banner> banners) {
        this.banners = banners;
    }

    public void setHotkeywords(ArrayList<HotKeyModel> hotkeywords) {
        this.hotkeywords = hotkeywords;
    }

    public void setRanking(RankingModel ranking) {
        this.ranking = ranking;
    }

    public void setSpecials(ArrayList<TemplateModel> specials) {
        this.specials = specials;
    }

    public void setStore_adv(List<TemplateModel> store_adv) {
        this.store_adv = store_adv;
    }

    public void setStore_navigation(ArrayList<Navigation> store_navigation) {
        this.store_navigation = store_navigation;
    }

    public static final Creator<DiscoverModel> CREATOR = new Creator<DiscoverModel>() {
        @Override
        public DiscoverModel createFromParcel(Parcel source) {
            return new DiscoverModel(source);
        }

        @Override
        public DiscoverModel[] newArray(int size) {
            return new DiscoverModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each list goes through writeTypedList and each single object through writeParcelable
        // with the same flags. Adding a field means inserting it at the same position on both
        // sides.
        dest.writeString(this.bannerheight);
        dest.writeTypedList(this.banners);
        dest.writeTypedList(this.store_navigation);
        dest.writeParcelable(this.articles, flags);
        dest.writeParcelable(this.ranking, flags);
        dest.writeTypedList(this.specials);
        dest.writeTypedList(this.hotkeywords);
        dest.writeTypedList(this.ads);
        dest.writeParcelable(this.alart, flags);
        dest.writeTypedList(this.store_adv);
    }

    protected DiscoverModel(Parcel in) {
        this.bannerheight = in.readString();
        this.banners = in.createTypedArrayList(Banner.CREATOR);
        this.store_navigation = in.createTypedArrayList(Navigation.CREATOR);
        // readParcelable reads the class name stored by writeParcelable and resolves it with this
        // class loader. It returns null when a null object was written.
        this.articles = in.readParcelable(ArticleModel.class.getClassLoader());
        this.ranking = in.readParcelable(RankingModel.class.getClassLoader());
        // specials and store_adv are both TemplateModel lists read with the same CREATOR. Only
        // their position in the sequence tells them apart, so swapping them on one side swaps
        // their contents silently.
        this.specials = in.createTypedArrayList(TemplateModel.CREATOR);
        this.hotkeywords = in.createTypedArrayList(HotKeyModel.CREATOR);
        this.ads = in.createTypedArrayList(PopularityModel.CREATOR);
        this.alart = in.readParcelable(AlertModel.class.getClassLoader());
        this.store_adv = in.createTypedArrayList(TemplateModel.CREATOR);
    }

    /**
     * One featured-store slide: up to four banner images.
     */
    public static class ADS implements BaseModel {

        /**
         * The setter stores the list as given, without checking its length or copying it.
         */
        private ArrayList<BannerBean> banner;

        public ArrayList<BannerBean> getBanner() {
            return banner;
        }

        public void setBanner(ArrayList<BannerBean> banner) {
            this.banner = banner;
        }

        /**
         * Plain holder with no Parcel methods. pic and url stay null until set.
         */
        public static class BannerBean implements BaseModel {

            private String pic;
            private String url;

            public String getPic() {
                return pic;
            }

            public void setPic(String pic) {
                this.pic = pic;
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
