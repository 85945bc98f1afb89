/*
 * Renders a server-described action as a bordered, filled text chip and performs that action on
 * tap. setFunction stores the Function and applies its colors, corner radius and name. A click
 * first forwards to any callback set through setOnClickCallBack, then runs onAction, which
 * branches on the stored Function's tag. COPY puts the params string on the clipboard and shows a
 * toast, ROUTER parses the params as JSON and opens the contained href, and any other tag does
 * nothing.
 */
package com.dorrodor.textile.user.view.order;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.dorrodor.textile.user.model.Function;
import com.dorrodor.textile.user.model.FunctionParam;
import com.jalrator.android.framework.data.ZJson;
import com.jalrator.android.framework.util.DensityUtil;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.ToastUtil;
import com.jalrator.textile.common.router.Router;
import com.jalrator.textile.common.tools.ColorPhraseUtil;
import com.jalrator.textile.common.tools.ColorUtil;
import com.jalrator.textile.common.tools.ActivityFunction;

public class OrderGoodsStateView extends AppCompatTextView {
    private Function function;
    private View.OnClickListener listener;

    public OrderGoodsStateView(Context context) {
        this(context, null);
    }

    public OrderGoodsStateView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // The external callback runs before onAction, so it sees the view before any clipboard
        // change or navigation happens.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClick(v);
                }
                onAction();
            }
        });
    }

    /**
     * Does nothing for blank params, for JSON that parses to null, or for a blank href.
     */
    private void router(String func_params) {
        if (StringUtil.isBlank(func_params)) {
            return;
        }

        FunctionParam param = ZJson.parseObject(func_params, FunctionParam.class);
        if (param != null && StringUtil.isNotBlank(param.getHref())) {
            Router.open(getContext(), param.getHref());
        }
    }

    public void onAction() {
        if (function == null) {
            return;
        }
        // Blank params are skipped for COPY, so no empty text is copied and no toast is shown.
        if (StringUtil.isEqual("COPY", function.getFunc_tag())) {
            if (StringUtil.isBlank(function.getFunc_params())) {
                return;
            }
            ActivityFunction.copyTextToClipboard(getContext(), function.getFunc_params(), false);
            ToastUtil.show(getContext(), "复制成功");
        } else if (StringUtil.isEqual("ROUTER", function.getFunc_tag())) {
            router(function.getFunc_params());
        }
    }

    public void setFunction(Function function) {
        this.function = function;
        // function must be non-null here, unlike in onAction; each color gets a hash prefix before
        // parsing, and an invalid color falls back to the parser's default.
        String font_bordercolor = ColorUtil.ensureHashPrefix(function.getFont_bordercolor());
        String bg_color = ColorUtil.ensureHashPrefix(function.getBg_color());
        String font_color = ColorUtil.ensureHashPrefix(function.getFont_color());
        int padding = DensityUtil.dip2px(getContext(), 1.0F);
        setBackgroundDrawable(ColorPhraseUtil.createStrokeSolidDrawable(function.getRadius(), ColorUtil.parseColorOrDefault(font_bordercolor), 1, ColorUtil.parseColorOrDefault(bg_color)));
        // setPadding works in pixels: horizontal padding is the 1dp value, while vertical padding
        // is a raw 2px.
        setPadding(padding, 2, padding, 2);
        setTextColor(ColorUtil.parseColorOrDefault(font_color));
        setText(function.getFunc_name());
    }

    public void setOnClickCallBack(OnClickListener listener) {
        this.listener = listener;
    }
}
