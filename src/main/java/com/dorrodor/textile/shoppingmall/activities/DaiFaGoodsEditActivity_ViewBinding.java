/*
 * Binds the views of an edit screen's layout into fields of DaiFaGoodsEditActivity and wires six
 * clickable views to its single onViewClicked handler. The constructor finds each view by id under
 * a root view and stores typed references on the activity. It also keeps its own reference to
 * every clickable view, and unbind later reverses both steps. Binding must happen after the layout
 * is set, because every lookup is required and fails if the id is absent.
 */
package com.dorrodor.textile.shoppingmall.activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrodor.textile.shoppingmall.R;
import com.dorrodor.textile.shoppingmall.view.daifa.TextAndEdit;
import com.jalrator.android.framework.image.ZImageView;

public class DaiFaGoodsEditActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. Unbind sets it to null, which is how a second unbind
   * call is detected.
   */
  private DaiFaGoodsEditActivity target;

  /**
   * Clickable views are kept here as well as on the activity because clean_tv and add_zero_goods
   * have no activity field, and unbind needs every one of them to detach its listener.
   */
  private View sivAddView;

  private View addTvView;

  private View sureTvView;

  private View ivDelPicView;

  private View cleanTvView;

  private View addZeroGoodsView;

  /**
   * Uses the window's decor view as the search root, so the layout must already be attached with
   * setContentView.
   */
  public DaiFaGoodsEditActivity_ViewBinding(DaiFaGoodsEditActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DaiFaGoodsEditActivity_ViewBinding(final DaiFaGoodsEditActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view has the wrong type; the quoted
    // text names the field in that error.
    target.pinpaiEdit = Utils.findRequiredViewAsType(source, R.id.pinpai_edit, "field 'pinpaiEdit'", TextAndEdit.class);
    target.goodsNameEdit = Utils.findRequiredViewAsType(source, R.id.goods_name_edit, "field 'goodsNameEdit'", TextAndEdit.class);
    target.tv_goods_name_size = Utils.findRequiredViewAsType(source, R.id.tv_goods_name_size, "field 'tv_goods_name_size'", TextView.class);
    target.colorEdit = Utils.findRequiredViewAsType(source, R.id.color_edit, "field 'colorEdit'", TextAndEdit.class);
    target.specEdit = Utils.findRequiredViewAsType(source, R.id.spec_edit, "field 'specEdit'", TextAndEdit.class);
    target.numEdit = Utils.findRequiredViewAsType(source, R.id.num_edit, "field 'numEdit'", TextAndEdit.class);
    target.priceEdit = Utils.findRequiredViewAsType(source, R.id.price_edit, "field 'priceEdit'", TextAndEdit.class);
    // For clickable views, the plain view is found once, cast for the field, remembered for
    // unbind, then given a listener.
    view = Utils.findRequiredView(source, R.id.siv_add, "field 'sivAdd' and method 'onViewClicked'");
    target.sivAdd = Utils.castView(view, R.id.siv_add, "field 'sivAdd'", ZImageView.class);
    sivAddView = view;
    // Every listener forwards to the same onViewClicked, so the activity must tell the six sources
    // apart by view id. The debouncing base class drops rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_tv, "field 'addTv' and method 'onViewClicked'");
    target.addTv = Utils.castView(view, R.id.add_tv, "field 'addTv'", TextView.class);
    addTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.sure_tv, "field 'sureTv' and method 'onViewClicked'");
    target.sureTv = Utils.castView(view, R.id.sure_tv, "field 'sureTv'", TextView.class);
    sureTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_del_pic, "field 'ivDelPic' and method 'onViewClicked'");
    target.ivDelPic = Utils.castView(view, R.id.iv_del_pic, "field 'ivDelPic'", ImageView.class);
    ivDelPicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Only a listener is attached here; the activity gets no field for this view.
    view = Utils.findRequiredView(source, R.id.clean_tv, "method 'onViewClicked'");
    cleanTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_zero_goods, "method 'onViewClicked'");
    addZeroGoodsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    DaiFaGoodsEditActivity target = this.target;
    // Target is cleared before the rest, so a repeated unbind fails fast instead of nulling the
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pinpaiEdit = null;
    target.goodsNameEdit = null;
    target.tv_goods_name_size = null;
    target.colorEdit = null;
    target.specEdit = null;
    target.numEdit = null;
    target.priceEdit = null;
    target.sivAdd = null;
    target.addTv = null;
    target.sureTv = null;
    target.ivDelPic = null;

    // Listeners are removed so the views stop holding references back to the activity.
    sivAddView.setOnClickListener(null);
    sivAddView = null;
    addTvView.setOnClickListener(null);
    addTvView = null;
    sureTvView.setOnClickListener(null);
    sureTvView = null;
    ivDelPicView.setOnClickListener(null);
    ivDelPicView = null;
    cleanTvView.setOnClickListener(null);
    cleanTvView = null;
    addZeroGoodsView.setOnClickListener(null);
    addZeroGoodsView = null;
  }
}
