/*
 * Connects the form views of CompanySubmitRealNameActivity by id and wires its click targets.
 * Seventeen activity fields are filled. Five of them, the licence name, credit code, legal person
 * name, ID card and address inputs, get no listener. The other twelve, plus tv_sure, which has no
 * field, all send clicks to the single onViewClicked method, which must tell them apart by view
 * id. Every clickable view is also kept in a field here so unbind can detach its listener. unbind
 * clears the fields and the listeners and throws if called twice.
 */
package com.dorrodor.textile.shoppingmall.activities;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorrodor.textile.shoppingmall.R;
import com.jalrator.android.framework.image.ZImageView;

public class CompanySubmitRealNameActivity_ViewBinding implements Unbinder {
  private CompanySubmitRealNameActivity target;

  /**
   * Each of these thirteen fields holds a view that got a click listener in the constructor.
   * unbind removes the listener through it and then nulls it.
   */
  private View etIdCardPeriodView;
  private View ivBusinessLicenceView;
  private View ivIdCarFrontView;
  private View ivIdCarBackView;
  private View ivAddBusinessLicenceView;
  private View deleteBusinessLicenceView;
  private View ivAddIdCarFrontView;
  private View ivDeleteIdCarFrontView;
  private View ivAddIdCarBackView;
  private View ivDeleteIdCarBackView;
  private View etIdSelectOccupationView;
  private View etIdSelectCityView;
  private View tvSureView;

  public CompanySubmitRealNameActivity_ViewBinding(CompanySubmitRealNameActivity target) {
    // Uses the window's decor view as the root for all id lookups below.
    this(target, target.getWindow().getDecorView());
  }

  public CompanySubmitRealNameActivity_ViewBinding(final CompanySubmitRealNameActivity target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup fails with the quoted description if the id is absent, and with the
    // type-checked form if the view is not an EditText.
    target.etLicenceName = Utils.findRequiredViewAsType(source, R.id.et_licence_name, "field 'etLicenceName'", EditText.class);
    target.etUnifiedCreditCode = Utils.findRequiredViewAsType(source, R.id.et_unified_credit_code, "field 'etUnifiedCreditCode'", EditText.class);
    target.etLegalPersonName = Utils.findRequiredViewAsType(source, R.id.et_legal_person_name, "field 'etLegalPersonName'", EditText.class);
    target.etIdCard = Utils.findRequiredViewAsType(source, R.id.et_id_card, "field 'etIdCard'", EditText.class);
    // Bound as a TextView with a click listener rather than as a typed input. The single view is
    // stored both on the activity and in etIdCardPeriodView.
    view = Utils.findRequiredView(source, R.id.et_id_card_period, "field 'etIdCardPeriod' and method 'onViewClicked'");
    target.etIdCardPeriod = Utils.castView(view, R.id.et_id_card_period, "field 'etIdCardPeriod'", TextView.class);
    etIdCardPeriodView = view;
    // Each listener is a debounced wrapper that passes the clicked view on, so onViewClicked sees
    // the same View object whose id it compares.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The three image views for the licence and the front and back of the ID card are ZImageView
    // instances. Clicks on them also go to onViewClicked.
    view = Utils.findRequiredView(source, R.id.iv_business_licence, "field 'ivBusinessLicence' and method 'onViewClicked'");
    target.ivBusinessLicence = Utils.castView(view, R.id.iv_business_licence, "field 'ivBusinessLicence'", ZImageView.class);
    ivBusinessLicenceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_id_car_front, "field 'ivIdCarFront' and method 'onViewClicked'");
    target.ivIdCarFront = Utils.castView(view, R.id.iv_id_car_front, "field 'ivIdCarFront'", ZImageView.class);
    ivIdCarFrontView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_id_car_back, "field 'ivIdCarBack' and method 'onViewClicked'");
    target.ivIdCarBack = Utils.castView(view, R.id.iv_id_car_back, "field 'ivIdCarBack'", ZImageView.class);
    ivIdCarBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The add and delete icons for each of the three images are separate ImageViews, each with its
    // own listener, giving six more click routes into the same handler.
    view = Utils.findRequiredView(source, R.id.iv_add_business_licence, "field 'ivAddBusinessLicence' and method 'onViewClicked'");
    target.ivAddBusinessLicence = Utils.castView(view, R.id.iv_add_business_licence, "field 'ivAddBusinessLicence'", ImageView.class);
    ivAddBusinessLicenceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.delete_business_licence, "field 'deleteBusinessLicence' and method 'onViewClicked'");
    target.deleteBusinessLicence = Utils.castView(view, R.id.delete_business_licence, "field 'deleteBusinessLicence'", ImageView.class);
    deleteBusinessLicenceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_add_id_car_front, "field 'ivAddIdCarFront' and method 'onViewClicked'");
    target.ivAddIdCarFront = Utils.castView(view, R.id.iv_add_id_car_front, "field 'ivAddIdCarFront'", ImageView.class);
    ivAddIdCarFrontView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_delete_id_car_front, "field 'ivDeleteIdCarFront' and method 'onViewClicked'");
    target.ivDeleteIdCarFront = Utils.castView(view, R.id.iv_delete_id_car_front, "field 'ivDeleteIdCarFront'", ImageView.class);
    ivDeleteIdCarFrontView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_add_id_car_back, "field 'ivAddIdCarBack' and method 'onViewClicked'");
    target.ivAddIdCarBack = Utils.castView(view, R.id.iv_add_id_car_back, "field 'ivAddIdCarBack'", ImageView.class);
    ivAddIdCarBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_delete_id_car_back, "field 'ivDeleteIdCarBack' and method 'onViewClicked'");
    target.ivDeleteIdCarBack = Utils.castView(view, R.id.iv_delete_id_car_back, "field 'ivDeleteIdCarBack'", ImageView.class);
    ivDeleteIdCarBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Occupation and city are bound as clickable TextViews, like the ID card period, and are not
    // typed into here.
    view = Utils.findRequiredView(source, R.id.et_id_select_occupation, "field 'etIdSelectOccupation' and method 'onViewClicked'");
    target.etIdSelectOccupation = Utils.castView(view, R.id.et_id_select_occupation, "field 'etIdSelectOccupation'", TextView.class);
    etIdSelectOccupationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_id_select_city, "field 'etIdSelectCity' and method 'onViewClicked'");
    target.etIdSelectCity = Utils.castView(view, R.id.et_id_select_city, "field 'etIdSelectCity'", TextView.class);
    etIdSelectCityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The address field is a plain input with no listener, like the first four fields.
    target.etIdInputAddress = Utils.findRequiredViewAsType(source, R.id.et_id_input_address, "field 'etIdInputAddress'", EditText.class);
    // tv_sure is looked up only for its click and is not stored on the activity, so this is its
    // only reference.
    view = Utils.findRequiredView(source, R.id.tv_sure, "method 'onViewClicked'");
    tvSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CompanySubmitRealNameActivity target = this.target;
    // Stops a repeat unbind before it reaches the nulled view fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All seventeen activity view fields are nulled, so the activity must not touch them after
    // unbind.
    target.etLicenceName = null;
    target.etUnifiedCreditCode = null;
    target.etLegalPersonName = null;
    target.etIdCard = null;
    target.etIdCardPeriod = null;
    target.ivBusinessLicence = null;
    target.ivIdCarFront = null;
    target.ivIdCarBack = null;
    target.ivAddBusinessLicence = null;
    target.deleteBusinessLicence = null;
    target.ivAddIdCarFront = null;
    target.ivDeleteIdCarFront = null;
    target.ivAddIdCarBack = null;
    target.ivDeleteIdCarBack = null;
    target.etIdSelectOccupation = null;
    target.etIdSelectCity = null;
    target.etIdInputAddress = null;

    // The listeners capture the activity through target, so each is detached before its view
    // reference is dropped. Leaving one out would keep that view pointing at the activity.
    etIdCardPeriodView.setOnClickListener(null);
    etIdCardPeriodView = null;
    ivBusinessLicenceView.setOnClickListener(null);
    ivBusinessLicenceView = null;
    ivIdCarFrontView.setOnClickListener(null);
    ivIdCarFrontView = null;
    ivIdCarBackView.setOnClickListener(null);
    ivIdCarBackView = null;
    ivAddBusinessLicenceView.setOnClickListener(null);
    ivAddBusinessLicenceView = null;
    deleteBusinessLicenceView.setOnClickListener(null);
    deleteBusinessLicenceView = null;
    ivAddIdCarFrontView.setOnClickListener(null);
    ivAddIdCarFrontView = null;
    ivDeleteIdCarFrontView.setOnClickListener(null);
    ivDeleteIdCarFrontView = null;
    ivAddIdCarBackView.setOnClickListener(null);
    ivAddIdCarBackView = null;
    ivDeleteIdCarBackView.setOnClickListener(null);
    ivDeleteIdCarBackView = null;
    etIdSelectOccupationView.setOnClickListener(null);
    etIdSelectOccupationView = null;
    etIdSelectCityView.setOnClickListener(null);
    etIdSelectCityView = null;
    tvSureView.setOnClickListener(null);
    tvSureView = null;
  }
}
