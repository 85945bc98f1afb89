/*
 * Loads an image URL into a Fresco SimpleDraweeView. Once the final image arrives, it resizes the
 * view so that its height equals the given value and its width keeps the image's aspect ratio.
 */
package com.dorrodor.textile.shoppingmall.view.cart.newview;

import android.graphics.drawable.Animatable;
import android.net.Uri;
import android.util.Log;
import android.view.ViewGroup;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;
import com.facebook.drawee.controller.AbstractDraweeControllerBuilder;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.image.ImageInfo;

public class UitlsToos {


    /**
     * 加载图片，并按给定高度等比例设置view的宽度
     */
    public static void setControllerListener(final SimpleDraweeView v, String url, final int hint){
        // 获取当前view的LayoutParams
        final ViewGroup.LayoutParams layoutParams = v.getLayoutParams();
        // Only the final image resizes the view; intermediate results are just logged, and
        // failures print the stack trace and leave the layout size as it was.
        BaseControllerListener controllerListener = new BaseControllerListener<ImageInfo>() {
            @Override
            public void onFinalImageSet(String id, ImageInfo imageInfo, Animatable
                    animatable) {
                if (imageInfo == null) {
                    return;
                }

                int imgHeight = imageInfo.getHeight();//Fresco返回的图片的像素高度
                int imgWidth = imageInfo.getWidth();//Fresco返回的图片的像素宽度
                // 根据返回的图片宽高比重新设置imageView的宽高
                layoutParams.height = hint;
                // Width scales with the fixed height: for hint 100 and a 400 by 200 image, 100*400
                // = 40000, divided by 200 gives a width of 200.
                layoutParams.width = (int)((float)(layoutParams.height*imgWidth)/imgHeight);
                // The captured LayoutParams object is changed in place, and setting it again makes
                // the view request a layout with the new size.
                v.setLayoutParams(layoutParams);
            }
            @Override
            public void onIntermediateImageSet(String id, ImageInfo info) {
                Log.d("TAG", "Intermediate image received");
            }
            @Override
            public void onFailure(String id, Throwable throwable) {
                throwable.printStackTrace();
            }
        };
        AbstractDraweeControllerBuilder builder = Fresco.newDraweeControllerBuilder();
        builder.setControllerListener(controllerListener);
        v.setController(((PipelineDraweeControllerBuilder) builder).setUri(Uri.parse(url)).build());
    }
}
