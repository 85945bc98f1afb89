/*
 * Matches one online-store goods item against catalogue goods. getIntent packs ten extras that
 * initDataFromIntent copies into fields. onCreate binds the views and registers a success
 * callback, then calls initData. initData picks a path by platType. Type 1 fills the header and
 * loads the match list straight from ecSkuId. Any other type first fetches the goods detail
 * through SynchOrderMiners. It then shows the header on the UI thread and either warns that the
 * item is missing or loads the list with the detail's id. A successful match posts
 * RefreshSynchOrderItemEvent and closes the screen.
 */
package com.dorrodor.textile.shoppingmall.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorrodor.textile.shoppingmall.R;
import com.dorrodor.textile.shoppingmall.events.RefreshSynchOrderItemEvent;
import com.dorrodor.textile.shoppingmall.model.synchorder.EcgoodsDetailModel;
import com.dorrodor.textile.shoppingmall.service.SynchOrderMiners;
import com.dorrodor.textile.shoppingmall.view.synchorder.SmartMatchListView;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.image.ZImageView;
import com.jalrator.android.framework.util.NumberUtil;
import com.jalrator.android.framework.util.TaskUtil;
import com.jalrator.textile.common.activity.TitleBarActivity;
import com.jalrator.textile.common.ui.dialog.ZTipDialog;

import org.greenrobot.eventbus.EventBus;

public class SmartMatchActivity extends TitleBarActivity {
  /**
   * Every key written here must equal the key read in initDataFromIntent. Note that outSkuId is
   * stored under "outStoreSku".
   */
  public static Intent getIntent(Context context, String ecskuId, String ecSpuId,
                                 String id, int platType, String goodsName,
                                 String imgUrl, String goodsSpec, String outSkuId,
                                 String goodsPrice, int dataIndex) {
    Intent intent = new Intent(context, SmartMatchActivity.class);
    intent.putExtra("ecSkuId", ecskuId);
    intent.putExtra("ecSpuId", ecSpuId);
    intent.putExtra("id", id);
    intent.putExtra("platType", platType);
    intent.putExtra("goodsName", goodsName);
    intent.putExtra("imgUrl", imgUrl);
    intent.putExtra("goodsSpec", goodsSpec);
    intent.putExtra("outStoreSku", outSkuId);
    intent.putExtra("goodsPrice", goodsPrice);
    intent.putExtra("dataIndex", dataIndex);
    return intent;
  }

  private String ecSkuId;
  private String ecSpuId;
  private String id;
  private int platType;
  private String goodsName;
  private String imgUrl;
  private String goodsSpec;
  private String outStoreSku;
  private String goodsPrice;
  private int dataIndex;

  @BindView(R.id.iv_goods_image) ZImageView ivGoodsImage;
  @BindView(R.id.tv_goods_price) TextView tvGoodsPrice;
  @BindView(R.id.tv_goods_name) TextView tvGoodsName;
  @BindView(R.id.tv_goods_spec) TextView tvGoodsSpec;
  @BindView(R.id.tv_goods_no) TextView tvGoodsNo;
  @BindView(R.id.smart_list_view) SmartMatchListView smartListView;

  @Override protected void initDataFromIntent(Intent intent) {
    ecSkuId = intent.getStringExtra("ecSkuId");
    ecSpuId = intent.getStringExtra("ecSpuId");
    id = intent.getStringExtra("id");
    // Absent int extras default to 0, so an intent without platType takes the lookup path in
    // initData rather than the type-1 path.
    platType = intent.getIntExtra("platType", 0);
    goodsName = intent.getStringExtra("goodsName");
    imgUrl = intent.getStringExtra("imgUrl");
    goodsSpec = intent.getStringExtra("goodsSpec");
    outStoreSku = intent.getStringExtra("outStoreSku");
    goodsPrice = intent.getStringExtra("goodsPrice");
    dataIndex = intent.getIntExtra("dataIndex", 0);
  }

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_smart_match);
    // Bind must run after setContentView and before any bound field is used, because it fills
    // those fields from the inflated layout.
    ButterKnife.bind(this);
    setTitle("智能匹配");
    smartListView.setCallBack(new SmartMatchListView.CallBack() {
      @Override public void onMatchSuccess() {
        // The event carries the item id and its list position (dataIndex), so a listener can
        // refresh just that row before this screen finishes.
        EventBus.getDefault().post(new RefreshSynchOrderItemEvent(id, dataIndex));
        finish();
      }
    });
    initData();
  }

  @Override protected void doRestoreInstanceState(Bundle savedInstanceState) {

  }

  @Override protected void doSaveInstanceState(Bundle outState) {

  }

  private void initData() {
    if (platType == 1) {
      initView();
      // ecSkuId is parsed straight to a long with default 0. For example, "12345" becomes 12345L,
      // and null or a non-numeric value becomes 0L.
      smartListView.setData(platType, imgUrl, NumberUtil.parseLong(ecSkuId, 0L));
      smartListView.startLoad();
    } else {
      DataMiner dataMiner = ZData.getMiner(SynchOrderMiners.class).getEcgoodsDetail(ecSkuId, ecSpuId, new DataMiner.DataMinerObserver() {
        @Override public void onDataSuccess(DataMiner dataMiner) {
          // The data callback casts the miner's result to EcgoodsDetailEntity. The model it
          // unwraps may be null when the item is not in the goods library.
          SynchOrderMiners.EcgoodsDetailEntity entity = (SynchOrderMiners.EcgoodsDetailEntity) dataMiner.getData();
          final EcgoodsDetailModel model = entity.getResponseData();
          // Views are touched only inside this Runnable, so the header, the dialog and the list
          // start all happen on the UI thread.
          TaskUtil.runOnUiThread(new Runnable() {
            @Override public void run() {
              initView();
              // When the model is null, the dialog keeps only its right button, and that button
              // finishes the activity. The list is then never loaded.
              if (model == null) {
                ZTipDialog ztDialog = ZTipDialog.create(SmartMatchActivity.this);
                ztDialog.setContent("该网店商品不存在在商品库中，请在网店管理-我的网店页面对该网店商品的店铺点击同步商品按钮进行商品同步操作，再进行商品匹配操作");
                ztDialog.hideLeftButton();
                ztDialog.setRightClickListener(new View.OnClickListener() {
                  @Override public void onClick(View v) {
                    finish();
                  }
                });
                ztDialog.show();
              } else {
                smartListView.setData(platType, imgUrl, model.getId());
                smartListView.startLoad();
              }
            }
          });
        }

        @Override public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError dataMinerError) {
          return false;
        }
      });
      dataMiner.setShowLoading(false);
      dataMiner.start();
    }
  }

  /**
   * Fills the header only from intent fields, never from the fetched model. On the lookup path it
   * therefore runs only after the response arrives.
   */
  private void initView() {
    ivGoodsImage.load(imgUrl);
    tvGoodsPrice.setText(goodsPrice);
    tvGoodsName.setText(goodsName);
    tvGoodsSpec.setText(goodsSpec);
    tvGoodsNo.setText("网店SKU编码：" + outStoreSku);
  }
}
