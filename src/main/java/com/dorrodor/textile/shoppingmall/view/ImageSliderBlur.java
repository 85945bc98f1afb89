/*
 * An image slider in which each slide stacks a main image over a background image, both loaded
 * from the same banner URL. setImages optionally sets aspect ratios from a requested height,
 * installs the slide provider, and on tap opens the banner's link and reports it through
 * MyInitADVUtil. The provider reads the placeholder fields each time a slide is built, so
 * setPlaceHolderId affects slides built after it is called.
 */
package com.dorrodor.textile.shoppingmall.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import androidx.collection.ArrayMap;

import com.dorrodor.textile.shoppingmall.MyInitADVUtil;
import com.dorrodor.textile.shoppingmall.R;
import com.dorrodor.textile.shoppingmall.model.home.Banner;
import com.jalrator.android.framework.image.ZImage;
import com.jalrator.android.framework.image.ZImageView;
import com.jalrator.android.framework.ui.widget.Slider;
import com.jalrator.android.framework.util.DensityUtil;
import com.jalrator.android.framework.util.ListUtil;
import com.jalrator.android.framework.util.NumberUtil;
import com.jalrator.android.framework.util.ViewUtil;
import com.jalrator.textile.common.router.Router;

import java.util.ArrayList;

public class ImageSliderBlur extends Slider {

    private ImageView.ScaleType placeHolderScaleType = ImageView.ScaleType.CENTER_INSIDE;

    public ImageSliderBlur(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private int placeHolderId;
    /**
     * Both stay 0 unless setImages gets a positive height; 0 tells getView to skip setting aspect
     * ratios.
     */
    float reHeight = 0;
    float width = 0;

    public void setImages(String reqHeight, final ArrayList<Banner> imageUris) {
        // Text that cannot be parsed gives 0, which leaves the slider's ratio untouched.
        float f = NumberUtil.parseFloat(reqHeight, 0);
        if (f > 0) {
            float value = 30;
            // Example: on a 1080px-wide screen at density 3, width is 1080 minus 90 = 990. A
            // height of "150" gives reHeight 450, so the ratio is 990 / (450 + 180), about 1.57.
            width = DensityUtil.getScreenWidth(getContext()) - DensityUtil.dip2px(getContext(), value);
            reHeight = DensityUtil.dip2pxFloat(getContext(), f);
            // The slider is 60dp taller than the main image, and the background image uses this
            // same ratio.
            setRatio(width / (reHeight + DensityUtil.dip2pxFloat(getContext(), 60)));
        }

        setSliderProvider(new SliderProvider() {
            @Override
            public int getCount() {
                return ListUtil.size(imageUris);
            }

            @Override
            public View getView(Context context, int index, View convertView) {
                // convertView is not reused; every call inflates a fresh slide.
                View imageSliderView = View.inflate(context, R.layout.view_blur_image_slider, null);
                ZImageView bgImage = (ZImageView) ViewUtil.findView(imageSliderView, R.id.iv_bg);
                ZImageView mainImage = (ZImageView) ViewUtil.findView(imageSliderView, R.id.iv_main);

                if (width > 0 && reHeight > 0) {
                    // With the numbers above, the main image gets 990 / 450 = 2.2, and the
                    // background matches the slider's ratio of about 1.57.
                    mainImage.setAspectRatio(width / reHeight);
                    bgImage.setAspectRatio(width / (reHeight + DensityUtil.dip2pxFloat(getContext(), 60)));
                }


                mainImage.suggestResize(ZImage.defaultResize.width, ZImage.defaultResize.height);
                bgImage.suggestResize(ZImage.defaultResize.width, ZImage.defaultResize.height);

                // The placeholder applies only to the main image, and only when a non-zero id and
                // a scale type are both set.
                if (placeHolderId != 0 && placeHolderScaleType != null) {
                    mainImage.placeholder(placeHolderId, placeHolderScaleType);
                }
                String imgUrl = imageUris.get(index).getImgUrl();
                mainImage.load(imgUrl);
                bgImage.load(imgUrl);
                return imageSliderView;
            }
        });

        setOnSlideClickListener(new Slider.OnSlideClickListener() {
            @Override
            public void onSlideClick(Slider slider, int position) {

                // The link opens first, then the click is reported with the banner's href and
                // adv_id as the sid field.
                Router.open(getContext(), imageUris.get(position).getHref());

                ArrayMap<String,String> map = new ArrayMap<>();
                map.put("adv_type","advertise");
                map.put("direct_url",imageUris.get(position).getHref());
                map.put("sid",imageUris.get(position).getAdv_id());
                MyInitADVUtil.getInstance().adv(map);

            }
        });
    }


    public void setPlaceHolderId(int placeHolderId, ImageView.ScaleType scaleType) {
        this.placeHolderId = placeHolderId;
        this.placeHolderScaleType = scaleType;
    }
}
