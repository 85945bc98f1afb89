/*
 * A centered pop-up that shows a red-packet image. It is created only through BuildeDialog, which
 * applies the fade animation and centering. bind stores the bean and loads its image. Tapping the
 * image opens the bean's href through Router and closes the dialog, while the close icon only
 * dismisses it.
 */
package com.dorrodor.textile.shoppingmall.view.home;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;

import com.dorrodor.textile.shoppingmall.R;
import com.dorrodor.textile.shoppingmall.model.home.RedPacketBean;
import com.jalrator.android.framework.image.ZImageView;
import com.jalrator.android.framework.ui.data.Bindable;
import com.jalrator.android.framework.util.ViewUtil;
import com.jalrator.textile.common.router.Router;
import com.jalrator.textile.common.ui.dialog.DialogView;

public class RedPacketDialog extends DialogView implements Bindable<RedPacketBean> {

    private ZImageView imageView;
    private ImageView ivClose;
    private RedPacketBean data;

    private RedPacketDialog(Context context, int themeResID, int styleResID) {
        super(context, themeResID, styleResID);
        // build runs before the lookups below, which read from getView; the views are found once
        // here so bind can be called repeatedly.
        build();

        imageView = (ZImageView) ViewUtil.findView(getView(), R.id.iv_image);
        ivClose = (ImageView) ViewUtil.findView(getView(), R.id.iv_close);

        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A tap before bind has no target and is ignored, and the dialog stays open.
                if (data == null) return;
                Router.open(view.getContext(), data.href);
                dismiss();
            }
        });
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }

    public static RedPacketDialog BuildeDialog(Context context) {
        RedPacketDialog centerTip = new RedPacketDialog(context, R.style.DialogThemeDefalut, R.layout.dialog_red_packet);
        centerTip.setAnimation(R.style.CenterFadeAnim);
        centerTip.setGravity(Gravity.CENTER);
        return centerTip;
    }

    @Override
    public void bind(RedPacketBean data) {
        this.data = data;

        // Only the image is refreshed; the click target comes from the stored field at tap time,
        // so it always follows the latest bind.
        imageView.load(data.imgurl);

    }
}
