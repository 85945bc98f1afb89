/*
 * A Slider whose pages each show up to four ad images from one `DiscoverModel.ADS` entry.
 * `setImages` installs a provider that inflates a fresh page per request. The page fills image
 * slots 1 to 4 from the first four banners of the entry at that position. Tapping a filled slot
 * opens its banner URL through Router. The placeholder, scale type, rounding and radius are read
 * when a page is built, not when `setImages` is called. Setters therefore affect only pages
 * created after they run.
 */
package com.dorrodor.textile.shoppingmall.view.home;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.dorrodor.textile.shoppingmall.R;
import com.dorrodor.textile.shoppingmall.model.home.DiscoverModel;
import com.jalrator.android.framework.image.ZImage;
import com.jalrator.android.framework.image.ZImageView;
import com.jalrator.android.framework.ui.widget.Slider;
import com.jalrator.android.framework.util.DensityUtil;
import com.jalrator.android.framework.util.ListUtil;
import com.jalrator.textile.common.router.Router;

import java.util.ArrayList;

public class FeaturedStoreSlider extends Slider {
    /**
     * 0 means no placeholder is applied to the four slots.
     */
    private int placeHolderId;

    private boolean asRoundRect = false;
    /**
     * Evaluated during construction from the View's context; `setRadius` overrides this 3dp
     * default.
     */
    private int radius = DensityUtil.dip2px(getContext(), 3f);

    /**
     * Used only when a placeholder id is set. The one-argument `setPlaceHolderId` leaves this at
     * CENTER_INSIDE.
     */
    private ImageView.ScaleType placeHolderScaleType = ImageView.ScaleType.CENTER_INSIDE;

    public FeaturedStoreSlider(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    public void setImageSliderAsRoundRect(boolean asRoundRect) {
        this.asRoundRect = asRoundRect;
    }

    /**
     * The list is captured by the provider, not copied, so later changes to it change what pages
     * show.
     */
    public void setImages(final ArrayList<DiscoverModel.ADS> adsList) {
        setSliderProvider(new SliderProvider() {
            @Override
            public int getCount() {
                // The page count equals the number of ADS entries; a null list yields the count
                // `ListUtil.size` returns for it.
                return ListUtil.size(adsList);
            }

            @Override
            public View getView(Context context, int position, View convertView) {
                // A new page is inflated on every call and `convertView` is ignored, so views are
                // not reused between pages.
                View view = LayoutInflater.from(context).inflate(R.layout.featured_store_slider, null);

                ZImageView ivGoodsImage1 = view.findViewById(R.id.iv_goods_image1);
                ZImageView ivGoodsImage2 = view.findViewById(R.id.iv_goods_image2);
                ZImageView ivGoodsImage3 = view.findViewById(R.id.iv_goods_image3);
                ZImageView ivGoodsImage4 = view.findViewById(R.id.iv_goods_image4);

                ivGoodsImage1.suggestResize(ZImage.defaultResize.width, ZImage.defaultResize.height);
                ivGoodsImage2.suggestResize(ZImage.defaultResize.width, ZImage.defaultResize.height);
                ivGoodsImage3.suggestResize(ZImage.defaultResize.width, ZImage.defaultResize.height);
                ivGoodsImage4.suggestResize(ZImage.defaultResize.width, ZImage.defaultResize.height);

                // Placeholders and rounding are applied to all four slots, including slots left
                // empty when the entry has fewer banners.
                if (placeHolderId != 0) {
                    ivGoodsImage1.placeholder(placeHolderId, placeHolderScaleType);
                    ivGoodsImage2.placeholder(placeHolderId, placeHolderScaleType);
                    ivGoodsImage3.placeholder(placeHolderId, placeHolderScaleType);
                    ivGoodsImage4.placeholder(placeHolderId, placeHolderScaleType);
                }

                if (asRoundRect) {
                    ivGoodsImage1.asRoundRect(radius);
                    ivGoodsImage2.asRoundRect(radius);
                    ivGoodsImage3.asRoundRect(radius);
                    ivGoodsImage4.asRoundRect(radius);
                }

                // Example: an entry with 2 banners fills slots 1 and 2. Slots 3 and 4 get no image
                // and no click listener.
                ArrayList<DiscoverModel.ADS.BannerBean> banner = adsList.get(position).getBanner();

                // Each check is against the banner count, so extra banners beyond the fourth are
                // ignored.
                if (ListUtil.size(banner) > 0) {
                    DiscoverModel.ADS.BannerBean adsBean = banner.get(0);
                    ivGoodsImage1.scaleType(ImageView.ScaleType.FIT_XY).load(adsBean.getPic());
                    ivGoodsImage1.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // `getContext()` here is the slider's context, not the `context`
                            // passed to `getView`.
                            Router.open(getContext(), adsBean.getUrl());
                        }
                    });
                }

                if (ListUtil.size(banner) > 1) {
                    DiscoverModel.ADS.BannerBean adsBean = banner.get(1);
                    ivGoodsImage2.scaleType(ImageView.ScaleType.FIT_XY).load(adsBean.getPic());
                    ivGoodsImage2.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Router.open(getContext(), adsBean.getUrl());
                        }
                    });
                }

                if (ListUtil.size(banner) > 2) {
                    DiscoverModel.ADS.BannerBean adsBean = banner.get(2);
                    ivGoodsImage3.scaleType(ImageView.ScaleType.FIT_XY).load(adsBean.getPic());
                    ivGoodsImage3.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Router.open(getContext(), adsBean.getUrl());
                        }
                    });
                }

                if (ListUtil.size(banner) > 3) {
                    DiscoverModel.ADS.BannerBean adsBean = banner.get(3);
                    ivGoodsImage4.scaleType(ImageView.ScaleType.FIT_XY).load(adsBean.getPic());
                    ivGoodsImage4.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Router.open(getContext(), adsBean.getUrl());
                        }
                    });
                }

                return view;
            }
        });
    }


    /**
     * Leaves the placeholder scale type as previously set.
     */
    public void setPlaceHolderId(int placeHolderId) {
        this.placeHolderId = placeHolderId;
    }


    public void setRadius(int radius) {
        this.radius = radius;
    }

    /**
     * Sets the placeholder and its scale type together, for callers that need something other than
     * the CENTER_INSIDE default.
     */
    public void setPlaceHolderId(int placeHolderId, ImageView.ScaleType placeHolderScaleType) {
        this.placeHolderId = placeHolderId;

        this.placeHolderScaleType = placeHolderScaleType;
    }
}
