/*
 * A horizontal bar with two toggles that open the class and area filter dialogs and pass the
 * picked key out through OnCallBack. The filter options come from one StoreMiners fetch, and
 * setData turns the response into two lists, each headed by a fixed entry with key -1 that starts
 * checked. Before a fetch has succeeded, a click starts a fetch and opens the dialog once it
 * lands; after that, a click shows the dialog straight away. startLoad fetches without opening
 * anything. The success flag and the two lists are shared between the fetch callbacks and the
 * click handler, and each dialog is built once and reused.
 */
package com.dorrodor.textile.shoppingmall.view.storenew.list;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorrodor.textile.shoppingmall.R;
import com.dorrodor.textile.shoppingmall.R2;
import com.dorrodor.textile.shoppingmall.model.storenew.StoreFilterModelNew;
import com.dorrodor.textile.shoppingmall.model.storenew.StoreFilterViewBean;
import com.dorrodor.textile.shoppingmall.service.StoreMiners;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.util.ListUtil;
import com.jalrator.android.framework.util.TaskUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class StoreFilterBarNew extends LinearLayout {
    @BindView(R2.id.ct_class)
    CheckedTextView ctClass;
    @BindView(R2.id.ct_area)
    CheckedTextView ctArea;

    /**
     * Refilled in place by setData and emptied on a failed fetch; these are the list objects
     * handed to the dialogs.
     */
    private ArrayList<StoreFilterViewBean> mAreaBeanList = new ArrayList<>();
    private ArrayList<StoreFilterViewBean> mClassBeanList = new ArrayList<>();
    /**
     * True only after a successful fetch. It is reset on error so that the next click fetches
     * again.
     */
    private boolean onDataSuccess = false;
    /**
     * Built on first show and reused, so its callback is attached only once.
     */
    private StoreFilterDialog mAreaFilterDialog;
    private StoreFilterDialog mClassFilterDialog;
    private OnCallBack mOnCallBack;

    public StoreFilterBarNew(Context context) {
        this(context, null);
    }

    public StoreFilterBarNew(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StoreFilterBarNew(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(LinearLayout.HORIZONTAL);
        LayoutInflater.from(getContext()).inflate(R.layout.store_filter_bar_new, this);
        ButterKnife.bind(this);
    }

    /**
     * showDialog picks what follows the fetch: 1 opens the class dialog, 2 the area dialog, and
     * any other value (startLoad passes -1) only stores the data.
     */
    private void getData(final int showDialog){
        DataMiner dataMiner = ZData.create(StoreMiners.class).getStoreFiltersNew(new DataMiner.DataMinerObserver() {
            @Override
            public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError error) {
                // On failure the lists are emptied and the flag cleared so the next click retries.
                // The toggle that started the fetch is unchecked because no dialog will open to
                // clear it.
                mAreaBeanList.clear();mClassBeanList.clear();
                onDataSuccess = false;
                TaskUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (showDialog == 1){
                            ctClass.setChecked(false);
                        }else if (showDialog == 2){
                            ctArea.setChecked(false);
                        }
                    }
                });
                return false;
            }

            @Override
            public void onDataSuccess(DataMiner dataMiner) {
                onDataSuccess = true;
                // The cast assumes the miner's data is a FilterEntityNew.
                final StoreFilterModelNew model = ((StoreMiners.FilterEntityNew) dataMiner.getData()).getResponseData();
                TaskUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The lists must be filled before the dialog is shown, since show hands
                        // them to the dialog.
                        setData(model);
                        if (showDialog == 1){
                            showClassDialog();
                        }else if (showDialog == 2){
                            showAreaDialog();
                        }
                    }
                });
            }
        });
        // No loading indicator is shown for this request.
        dataMiner.setShowLoading(false);
        dataMiner.start();
    }

    private void showAreaDialog(){
        // onDismiss unchecks the area toggle. onItemSelect forwards the bean's key and skips the
        // call when no listener is set or the bean is null.
        if (mAreaFilterDialog == null){
            mAreaFilterDialog = StoreFilterDialog.BuildDialog(getContext())
                    .setCallBack(new StoreFilterDialog.ICallBack() {
                        @Override
                        public void onDismiss() {
                            ctArea.setChecked(false);
                        }

                        @Override
                        public void onItemSelect(int type, StoreFilterViewBean bean) {
                            if (mOnCallBack != null && bean != null){
                                mOnCallBack.onAreaSelect(bean.getKey());
                            }
                        }
                    });
        }
        // The data is set again on every show, so the dialog always gets the current list and the
        // area title.
        mAreaFilterDialog.setData(StoreFilterDialog.STORE_AREA, mAreaBeanList).show();
    }

    private void showClassDialog(){
        if (mClassFilterDialog == null){
            mClassFilterDialog = StoreFilterDialog.BuildDialog(getContext())
                    .setCallBack(new StoreFilterDialog.ICallBack() {
                        @Override
                        public void onDismiss() {
                            ctClass.setChecked(false);
                        }

                        @Override
                        public void onItemSelect(int type, StoreFilterViewBean bean) {
                            if (mOnCallBack != null && bean != null){
                                mOnCallBack.onClassSelect(bean.getKey());
                            }
                        }
                    });
        }
        mClassFilterDialog.setData(StoreFilterDialog.STORE_CLASS, mClassBeanList).show();
    }

    @OnClick({R2.id.ct_class, R2.id.ct_area})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.ct_class) {
            // The toggle stays checked while the data loads. The dialog's onDismiss, or a failed
            // load, clears it.
            ctClass.setChecked(true);
            // Until a fetch succeeds, each click starts its own fetch.
            if (onDataSuccess){
                showClassDialog();
            }else {
                getData(1);
            }
        } else if (id == R.id.ct_area) {
            ctArea.setChecked(true);
            if (onDataSuccess){
                showAreaDialog();
            }else {
                getData(2);
            }
        }
    }

    /**
     * A null model leaves both lists empty, without even their head entries. Area entries follow
     * the HashMap's iteration order, which is not sorted: a map of {3, 7} gives three entries, the
     * -1 head and then keys 3 and 7 in map order. Class entries keep the list's order, and null
     * items are skipped.
     */
    public void setData(StoreFilterModelNew storeFilterModelNew){
        mAreaBeanList.clear();
        mClassBeanList.clear();
        if (storeFilterModelNew != null){
            HashMap<Long, String> appMap = storeFilterModelNew.getStore_application();
            List<StoreFilterModelNew.StoreClassBean> classList = storeFilterModelNew.getStore_class();

            StoreFilterViewBean areaBean = new StoreFilterViewBean();
            // Key -1 marks the head entry, and it is the key the callbacks receive when the user
            // picks that entry.
            areaBean.setKey(-1L);areaBean.setCheck(true);areaBean.setValue("全部");
            mAreaBeanList.add(areaBean);
            if (appMap != null){
                for(Long key: appMap.keySet()){
                    String value = appMap.get(key);
                    StoreFilterViewBean areaItemBean = new StoreFilterViewBean();
                    areaItemBean.setKey(key);areaItemBean.setValue(value);
                    mAreaBeanList.add(areaItemBean);
                }
            }

            StoreFilterViewBean classBean = new StoreFilterViewBean();
            classBean.setKey(-1L);classBean.setCheck(true);classBean.setValue("全部");
            mClassBeanList.add(classBean);
            if (ListUtil.isNotEmpty(classList)){
                for (StoreFilterModelNew.StoreClassBean storeClassBean: classList) {
                    if (storeClassBean != null){
                        StoreFilterViewBean classItemBean = new StoreFilterViewBean();
                        classItemBean.setKey(storeClassBean.getSc_id());
                        classItemBean.setValue(storeClassBean.getSc_name());
                        mClassBeanList.add(classItemBean);
                    }
                }
            }

        }
    }

    /**
     * Each key is an area map key or a class sc_id, or -1 for a list's head entry.
     */
    public interface OnCallBack{
        void onAreaSelect(long key);
        void onClassSelect(long key);
    }

    public void setOnCallBack(OnCallBack callBack){
        this.mOnCallBack = callBack;
    }

    /**
     * -1 matches neither dialog branch in getData, so this only fetches and stores the options.
     */
    public void startLoad(){
        getData(-1);
    }
}
