/*
 * Attaches the bar's two CheckedTextView fields and their click handling to the inflated views,
 * and undoes that in unbind. The constructor looks up each id under source, casts it, and stores
 * it both on the target and in a private field. It then sends clicks through a debouncing listener
 * to onViewClicked. unbind clears the target's fields and both listeners.
 */
package com.dorrodor.textile.shoppingmall.view.storenew.list;

import android.view.View;
import android.widget.CheckedTextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrodor.textile.shoppingmall.R;

public class StoreFilterBarNew_ViewBinding implements Unbinder {
  private StoreFilterBarNew target;

  private View viewCtClass;

  private View viewCtArea;

  @UiThread
  public StoreFilterBarNew_ViewBinding(StoreFilterBarNew target) {
    // The one-argument form searches the target's own view tree.
    this(target, target);
  }

  @UiThread
  public StoreFilterBarNew_ViewBinding(final StoreFilterBarNew target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent, and the exception message names the field and
    // method from the description string.
    view = Utils.findRequiredView(source, R.id.ct_class, "field 'ctClass' and method 'onViewClicked'");
    target.ctClass = Utils.castView(view, R.id.ct_class, "field 'ctClass'", CheckedTextView.class);
    viewCtClass = view;
    // DebouncingOnClickListener ignores clicks that arrive before the previous one has been
    // handled, so a double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ct_area, "field 'ctArea' and method 'onViewClicked'");
    target.ctArea = Utils.castView(view, R.id.ct_area, "field 'ctArea'", CheckedTextView.class);
    viewCtArea = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    StoreFilterBarNew target = this.target;
    // The target is nulled on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ctClass = null;
    target.ctArea = null;

    // The listeners hold the target, so clearing them drops that reference.
    viewCtClass.setOnClickListener(null);
    viewCtClass = null;
    viewCtArea.setOnClickListener(null);
    viewCtArea = null;
  }
}
