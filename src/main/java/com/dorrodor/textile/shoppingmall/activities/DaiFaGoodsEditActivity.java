/*
 * Edits one goods line of the drop-ship cart and hands it back through EventBus rather than as a
 * result. Opened with no extras it adds a new line; opened with a line and its position it fills
 * the form from that line. Typing a stall name searches with DaiFaBrandListView. Only a stall
 * picked from that list, or the edited line's own stall, sets brand, and the pinpai watcher clears
 * it whenever the user types; settingBrand lets code change that text without triggering the
 * watcher. The picture is uploaded as soon as it is taken, and onSure checks the form, writes it
 * into goods and posts it.
 */
package com.dorrodor.textile.shoppingmall.activities;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dorrodor.textile.shoppingmall.R;
import com.dorrodor.textile.shoppingmall.events.DaiFaAddGoodsEvent;
import com.dorrodor.textile.shoppingmall.model.daifa.GoodsBranBean;
import com.dorrodor.textile.shoppingmall.model.daifa.ImageFileBean;
import com.dorrodor.textile.shoppingmall.model.daifa.ReqGoodsBean;
import com.dorrodor.textile.shoppingmall.service.DaiFaMiners;
import com.dorrodor.textile.shoppingmall.view.daifa.DaiFaBrandListView;
import com.dorrodor.textile.shoppingmall.view.daifa.TextAndEdit;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.LoadingDialog;
import com.jalrator.android.framework.data.UploadFile;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.image.ZImageView;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewBaseAdapter;
import com.jalrator.android.framework.util.NumberUtil;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.TaskUtil;
import com.jalrator.android.framework.util.ToastUtil;
import com.jalrator.textile.common.activity.BaseActivity;
import com.jalrator.textile.common.activity.TitleBarActivity;
import com.jalrator.textile.common.takephoto.TakePhotoActivity;
import com.jalrator.textile.common.takephoto.bean.Point;

import org.greenrobot.eventbus.EventBus;

import java.io.File;

/**
 * One goods line of the drop-ship cart: the stall (brand) it is bought from, found by name through
 * DaiFaBrandListView, the goods name, colour, spec, count, price and a picture. 确定 posts it as a
 * DaiFaAddGoodsEvent (with the line's position when editing one) and closes.
 */
public class DaiFaGoodsEditActivity extends TitleBarActivity {

    private static final String KEY_GOODS = "goods";
    private static final String KEY_POSITION = "position";
    private static final int NAME_MAX = 30;

    TextAndEdit pinpaiEdit;
    TextAndEdit goodsNameEdit;
    TextView tv_goods_name_size;
    TextAndEdit colorEdit;
    TextAndEdit specEdit;
    TextAndEdit numEdit;
    TextAndEdit priceEdit;
    ZImageView sivAdd;
    TextView addTv;
    TextView sureTv;
    ImageView ivDelPic;

    private DaiFaBrandListView brandList;
    private ReqGoodsBean goods;
    /**
     * -1 marks a new line; any other value is sent back with the event to name the line being
     * edited.
     */
    private int position = -1;
    /** The stall chosen from the search; typing another name drops it. */
    private GoodsBranBean brand;
    /**
     * True only while code sets the stall text, so that the watcher keeps brand and the search
     * list stays hidden.
     */
    private boolean settingBrand;

    public static Intent getIntent(Context context) {
        return new Intent(context, DaiFaGoodsEditActivity.class);
    }

    /** Edits the cart's line at position. */
    public static Intent getIntent(Context context, ReqGoodsBean goods, int position) {
        Intent intent = getIntent(context);
        intent.putExtra(KEY_GOODS, goods);
        intent.putExtra(KEY_POSITION, position);
        return intent;
    }

    @Override
    protected void initDataFromIntent(Intent intent) {
        goods = (ReqGoodsBean) intent.getSerializableExtra(KEY_GOODS);
        position = intent.getIntExtra(KEY_POSITION, -1);
    }

    @Override
    protected void doSaveInstanceState(Bundle outState) {
    }

    @Override
    protected void doRestoreInstanceState(Bundle savedInstanceState) {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_daifa_goods_edit);
        ButterKnife.bind(this);
        // The title is chosen from the intent's line before setPicture can create goods, so a new
        // line still reads 添加商品.
        setTitle(goods == null ? "添加商品" : "编辑商品");
        brandList = findViewById(R.id.brand_list);
        brandList.setOnItemClickListener(new RecyclerViewBaseAdapter.OnItemClickListener<GoodsBranBean>() {
            @Override
            public void onItemClick(View view, GoodsBranBean item, int position) {
                setBrand(item);
            }
        });
        pinpaiEdit.getEditText().addTextChangedListener(new SimpleWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                if (settingBrand) {
                    return;
                }
                // Any typed change, even one letter added to a picked stall's name, drops the
                // choice, and the stall must be picked again.
                brand = null;
                // Blank text hides the list and starts no search; otherwise the trimmed text is
                // searched, so " abc " looks up "abc".
                boolean search = StringUtil.isNotBlank(s.toString());
                brandList.setVisibility(search ? View.VISIBLE : View.GONE);
                if (search) {
                    brandList.startLoad(s.toString().trim());
                }
            }
        });
        goodsNameEdit.getEditText().addTextChangedListener(new SimpleWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // The counter only reports the length, as in 12/30 for twelve characters; typing
                // past 30 is allowed here and refused by onSure.
                tv_goods_name_size.setText(s.length() + "/" + NAME_MAX);
            }
        });
        fill(goods);
    }

    /** An edited line fills the form; its name holds name, colour and spec joined by "/". */
    private void fill(ReqGoodsBean goods) {
        // The counter starts at 0/30 for a new line.
        tv_goods_name_size.setText("0/" + NAME_MAX);
        if (goods == null) {
            return;
        }
        // The edited line's stall is rebuilt from its saved id and name, so onSure accepts it
        // without a new search.
        GoodsBranBean bean = new GoodsBranBean();
        bean.store_id = goods.store_id;
        bean.store_name = goods.storename;
        setBrand(bean);
        // A split with limit 3 undoes onSure's joining: "Sheet/Blue/2m" gives name Sheet, colour
        // Blue and spec 2m, "Sheet/Blue/2m/x" keeps "2m/x" as the spec, and a name without "/"
        // fills only the name.
        String[] parts = StringUtil.isEmpty(goods.productname) ? new String[0] : goods.productname.split("/", 3);
        goodsNameEdit.setText(parts.length > 0 ? parts[0] : "");
        colorEdit.setText(parts.length > 1 ? parts[1] : "");
        specEdit.setText(parts.length > 2 ? parts[2] : "");
        // Count and price go back as text; a price of 12.5 shows as 12.5.
        numEdit.setText(String.valueOf(goods.productnum));
        priceEdit.setText(String.valueOf(goods.productprice));
        // With no local Uri the saved picture is loaded by its name, and an empty name shows the
        // add icon.
        setPicture(goods.goods_images, null);
    }

    private void setBrand(GoodsBranBean bean) {
        brand = bean;
        settingBrand = true;
        pinpaiEdit.setText(bean.store_name);
        settingBrand = false;
        // Picking a stall also closes the search list.
        brandList.setVisibility(View.GONE);
    }

    /** name is the uploaded file's name; local, when given, is shown instead of loading it. */
    private void setPicture(String name, Uri local) {
        boolean has = StringUtil.isNotEmpty(name);
        // goods is created on demand, so a picture taken for a new line is kept until onSure fills
        // in the rest.
        if (goods == null) {
            goods = new ReqGoodsBean();
        }
        goods.goods_images = name;
        ivDelPic.setVisibility(has ? View.VISIBLE : View.GONE);
        addTv.setText(has ? "更换图片" : "添加图片");
        // A freshly taken picture is shown from its local Uri, so it is not downloaded again right
        // after the upload.
        if (local != null) {
            sivAdd.setImageURI(local);
        } else if (has) {
            sivAdd.load(name);
        } else {
            sivAdd.loadRes(R.mipmap.btn_add_pic);
        }
    }

    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.siv_add || id == R.id.add_tv) {
            // A taken photo comes back as a Uri string in the result; an empty one uploads
            // nothing.
            TakePhotoActivity.requestCameraPermissions(new Point(), this, new BaseActivity.OnActivityResultListener() {
                @Override
                public void onActivityResult(BaseActivity activity, int requestCode, int resultCode, Intent data) {
                    String uri = TakePhotoActivity.getUriFromResult(data);
                    if (StringUtil.isNotEmpty(uri)) {
                        upload(Uri.parse(uri));
                    }
                }
            });
        } else if (id == R.id.iv_del_pic) {
            setPicture(null, null);
        } else if (id == R.id.clean_tv) {
            // The flag keeps the watcher from opening the search on the cleared text, and brand is
            // cleared explicitly because the watcher is bypassed.
            settingBrand = true;
            pinpaiEdit.setText("");
            settingBrand = false;
            brand = null;
            goodsNameEdit.setText("");
            colorEdit.setText("");
            specEdit.setText("");
            numEdit.setText("");
            priceEdit.setText("");
            // Clearing also empties goods.goods_images, so a cleared form posted later carries no
            // picture.
            setPicture(null, null);
        } else if (id == R.id.add_zero_goods) {
            // A line already paid at the stall: only its sending is charged.
            priceEdit.setText("0");
            onSure();
        } else if (id == R.id.sure_tv) {
            onSure();
        }
    }

    private void upload(final Uri uri) {
        // Only the Uri's path is used, so the photo must be a local file Uri.
        File file = new File(uri.getPath());
        // The loading dialog is dismissed on both success and error, each time on the UI thread.
        LoadingDialog.show(this, "正在上传图片...");
        // Guess: the op name is not in the code.
        DataMiner miner = ZData.create(DaiFaMiners.class).uploadGoodsImage(file.getName(), new UploadFile("image/jpeg", file),
                "upload_goods_image", new DataMiner.DataMinerObserver() {
                    @Override
                    public void onDataSuccess(final DataMiner dataMiner) {
                        TaskUtil.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                LoadingDialog.dismiss();
                                ImageFileBean image = ((DaiFaMiners.UploadEntity) dataMiner.getData()).getResponseData();
                                // The server's file name is stored for the line, while the local
                                // Uri is what gets shown.
                                setPicture(image.getName(), uri);
                            }
                        });
                    }

                    @Override
                    public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError error) {
                        TaskUtil.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                LoadingDialog.dismiss();
                            }
                        });
                        return false;
                    }
                });
        // The upload reply needs this parser, and it is set before start so that the first reply
        // already uses it.
        miner.setParser(new DaiFaMiners.UplaodImgaeParser());
        miner.start();
    }

    private void onSure() {
        // The checks go stall, name, length, count and price, stopping at the first failure with a
        // toast; nothing is posted until all of them pass.
        if (brand == null || StringUtil.isEmpty(brand.store_id)) {
            ToastUtil.show(this, "请搜索并选择档口");
            return;
        }
        String name = goodsNameEdit.getText();
        if (StringUtil.isEmpty(name)) {
            ToastUtil.show(this, "请填写商品名称");
            return;
        }
        if (name.length() > NAME_MAX) {
            ToastUtil.show(this, "商品名称最多" + NAME_MAX + "个字");
            return;
        }
        // parseInt falls back to 0, so an empty or non-numeric count is refused as missing, like a
        // negative one.
        int num = NumberUtil.parseInt(numEdit.getText(), 0);
        if (num <= 0) {
            ToastUtil.show(this, "请填写数量");
            return;
        }
        // Price is only checked for being non-empty; text that does not parse becomes 0 below.
        if (StringUtil.isEmpty(priceEdit.getText())) {
            ToastUtil.show(this, "请填写单价");
            return;
        }
        if (goods == null) {
            goods = new ReqGoodsBean();
        }
        goods.store_id = brand.store_id;
        goods.storename = brand.store_name;
        // Colour and spec are added only when one of them is set, and then both slots are written:
        // "Sheet" with colour Blue and no spec gives "Sheet/Blue/", which fill splits back into
        // the same three fields.
        StringBuilder productName = new StringBuilder(name);
        if (StringUtil.isNotEmpty(colorEdit.getText()) || StringUtil.isNotEmpty(specEdit.getText())) {
            productName.append('/').append(colorEdit.getText()).append('/').append(specEdit.getText());
        }
        goods.productname = productName.toString();
        goods.productnum = num;
        goods.productprice = NumberUtil.parseFloat(priceEdit.getText(), 0);
        // Each line saved here is marked is_custom 1.
        goods.is_custom = 1;
        // A negative position posts the one-argument event for a new line; an edit also carries
        // its position.
        EventBus.getDefault().post(position < 0 ? new DaiFaAddGoodsEvent(goods) : new DaiFaAddGoodsEvent(goods, position));
        finish();
    }

    /**
     * Before and during changes it does nothing, so each watcher above overrides only
     * afterTextChanged.
     */
    private abstract static class SimpleWatcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }
    }
}
