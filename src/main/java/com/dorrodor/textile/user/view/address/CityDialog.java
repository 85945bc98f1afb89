/*
 * Bottom-sheet picker for province, city and area, backed by three LoopView wheels. Data comes
 * from one of two loaders. loadData fetches flat id lists and a name map and builds an AreaEntity
 * tree off the UI thread, while loadDataNew receives a ready tree. Both end in initData on the UI
 * thread. initData fills the wheels, positions them at the ids given to setInitCity, links each
 * wheel to the one below it through view tags, and wires the buttons. OK turns the three wheel
 * positions back into entities and passes them to the Callback before closing.
 */
package com.dorrodor.textile.user.view.address;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import com.dorrodor.textile.user.R;
import com.dorrodor.textile.user.model.address.AreaBean;
import com.dorrodor.textile.user.model.address.AreaEntity;
import com.dorrodor.textile.user.service.AddressMiners;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.ui.loopview.LoopListener;
import com.jalrator.android.framework.ui.loopview.LoopView;
import com.jalrator.android.framework.util.ListUtil;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.TaskUtil;
import com.jalrator.android.framework.util.ToastUtil;
import com.jalrator.android.framework.util.ViewUtil;
import com.jalrator.textile.common.ui.dialog.DialogView;

import java.util.ArrayList;

public class CityDialog extends DialogView {

    /**
     * When true, initData hides the area wheel. The area argument of the callback is still taken
     * from that wheel's position.
     */
    private boolean dismissArea = false;
    private Callback callback;
    /**
     * Root of the tree: provinces hold cities and cities hold areas. It is null until a load
     * finishes, so earlier initData calls return without effect.
     */
    ArrayList<AreaEntity> dataArray;
    /**
     * Ids to preselect. An id that is null or matches nothing selects the first entry, through
     * indexOfArray.
     */
    private String initProvinceId;
    private String initCityId;
    private String initAreaId;

    public interface Callback {
        void cityCallback(AreaEntity province, AreaEntity city, AreaEntity area);
    }

    public CityDialog(Context context) {
        super(context, R.style.DialogThemeDefalut, R.layout.view_city_picker);
        setAnimation(R.style.BottomToTopAnim);
        setGravity(Gravity.BOTTOM);
    }

    // Builds the province -> city -> area tree from the flat id lists and names
    private void changeData(AreaBean areaBean) {
        // A response missing either map only shows a failure toast, and dataArray and the wheels
        // stay as they were.
        if (areaBean == null || areaBean.area_list == null || areaBean.arae_name == null) {
            ToastUtil.show(getView().getContext(), "加载数据失败");
            return;
        }
        dataArray = new ArrayList<>();
        // Key "0" holds the province ids. Every other key is a parent id that maps to its
        // children's ids, and arae_name maps any id to a display name.
        ArrayList<String> provincesIds = areaBean.area_list.get("0");
        if (ListUtil.isEmpty(provincesIds)) return;
        for (String provinceId : provincesIds) {
            AreaEntity province = new AreaEntity();
            // index is the entity's position in its parent list, taken as the list size just
            // before the entity is added.
            province.index = dataArray.size();
            province.id = provinceId;
            province.name = areaBean.arae_name.get(provinceId);
            ArrayList<AreaEntity> citys = new ArrayList<>();
            province.setSubList(citys);
            ArrayList<String> cityIds = areaBean.area_list.get(provinceId);
            // This continue comes before dataArray.add, so a province with no city ids is left out
            // of the tree. In the same way, a city with no area ids is left out of its province.
            if (ListUtil.isEmpty(cityIds)) continue;
            for (String cityId : cityIds) {
                AreaEntity city = new AreaEntity();
                city.index = province.getSubList().size();
                city.id = cityId;
                city.name = areaBean.arae_name.get(cityId);
                ArrayList<AreaEntity> areas = new ArrayList<>();
                city.setSubList(areas);
                ArrayList<String> areaIds = areaBean.area_list.get(cityId);
                if (ListUtil.isEmpty(areaIds)) continue;
                for (String areaId : areaIds) {
                    AreaEntity area = new AreaEntity();
                    area.index = city.getSubList().size();
                    area.id = areaId;
                    area.name = areaBean.arae_name.get(areaId);
                    areas.add(area);
                }
                citys.add(city);
            }
            dataArray.add(province);
        }
        // changeData runs on a background thread when called from loadData, so the wheel setup is
        // posted to the UI thread.
        TaskUtil.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                initData(dataArray);
            }
        });
    }


    /**
     * Returns the position of the entity whose id equals _id. It returns 0 when nothing matches or
     * the list is empty, so a missing initial id falls back to the first item.
     */
    private int indexOfArray(ArrayList<AreaEntity> arr, String _id) {
        int count = ListUtil.size(arr);
        for (int i = 0; i < count; i++) {
            AreaEntity entity = arr.get(i);
            if (StringUtil.isEqual(entity.id, _id)) return i;
        }
        return 0;
    }


    private void initData(final ArrayList<AreaEntity> data) {

        // Returning on empty data lets setInitCity be called before loading: the ids are kept and
        // applied when the load later calls initData.
        if (ListUtil.isEmpty(data)) return;

        View view = getView();

        // data_view becomes visible only once there is data to show.
        ViewUtil.findView(view, R.id.data_view).setVisibility(View.VISIBLE);
        final LoopView provinceWheel = (LoopView) ViewUtil.findView(view, R.id.loop1);
        final LoopView cityWheel = (LoopView) ViewUtil.findView(view, R.id.loop2);
        final LoopView areaWheel = (LoopView) ViewUtil.findView(view, R.id.loop3);
        if (dismissArea) areaWheel.setVisibility(View.GONE);
        // Each wheel gets a copy of its list, so later setArrayList calls never share a list
        // object with the tree.
        provinceWheel.setArrayList(new ArrayList<>(data));
        int provinceIndex = indexOfArray(data, this.initProvinceId);
        provinceWheel.setInitPosition(provinceIndex);
        final AreaEntity province = data.get(provinceIndex);
        cityWheel.setTag(province);
        // An empty city or area list leaves the lower wheels unfilled; the wheel listeners and
        // the buttons below are still attached.
        if (ListUtil.isNotEmpty(province.getSubList())) {
            cityWheel.setArrayList(new ArrayList<>(province.getSubList()));
            // For example, if initCityId matches the third city, cityIndex is 2 and the area wheel
            // then lists that city's areas.
            int cityIndex = indexOfArray(province.getSubList(), this.initCityId);
            cityWheel.setInitPosition(cityIndex);
            AreaEntity city = province.getSubList().get(cityIndex);
            if (ListUtil.isNotEmpty(city.getSubList())) {
                areaWheel.setArrayList(new ArrayList<>(city.getSubList()));
                areaWheel.setInitPosition(indexOfArray(city.getSubList(), this.initAreaId));
            }
        }
        provinceWheel.setListener(new LoopListener() {
            @Override
            public void onItemSelect(int position) {
                AreaEntity selectedProvince = data.get(position);
                // cityWheel's tag is the province whose cities it shows. Reselecting that same
                // province keeps the lower wheels as they are.
                if (cityWheel.getTag() == selectedProvince) return;
                cityWheel.setTag(selectedProvince);
                cityWheel.setArrayList(new ArrayList<>(selectedProvince.getSubList()));
                if (ListUtil.isNotEmpty(selectedProvince.getSubList())) {
                    // A new province loads the area wheel with the areas of its first city, to
                    // match the city wheel's new contents.
                    AreaEntity area = selectedProvince.getSubList().get(0);
                    areaWheel.setTag(area);
                    areaWheel.setArrayList(new ArrayList<>(area.getSubList()));
                } else {
                    areaWheel.setTag(null);
                    areaWheel.setArrayList(new ArrayList<AreaEntity>());
                }
            }
        });
        cityWheel.setListener(new LoopListener() {
            @Override
            public void onItemSelect(int position) {
                // Finds the city through the province stored in cityWheel's tag rather than
                // through provinceWheel, so it always matches what the city wheel lists.
                AreaEntity selectedCity = ((AreaEntity) cityWheel.getTag()).getSubList().get(position);
                // areaWheel's tag is the city whose areas it shows. The initial fill does not set
                // it, so the first city selection always reloads the area wheel.
                if (selectedCity == areaWheel.getTag()) return;
                areaWheel.setTag(selectedCity);
                areaWheel.setArrayList(new ArrayList<>(selectedCity.getSubList()));
            }
        });

        ViewUtil.findView(view, R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel closes the dialog without calling the callback.
                dismiss();
            }
        });
        ViewUtil.findView(view, R.id.btn_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ListUtil.isEmpty(data)) return;
                try {
                    // Wheels can hold indexes past the current sublist size while refreshing. The
                    // size checks then give null for that level. For example, with 3 areas and a
                    // areaWheel index of 5, a is null.
                    AreaEntity p = ListUtil.isNotEmpty(data) ? data.get(provinceWheel.getSelectedItem()) : null;
                    AreaEntity c = p != null && ListUtil.size(p.getSubList()) > cityWheel.getSelectedItem() ? p.getSubList().get(cityWheel.getSelectedItem()) : null;
                    AreaEntity a = c != null && ListUtil.size(c.getSubList()) > areaWheel.getSelectedItem() ? c.getSubList().get(areaWheel.getSelectedItem()) : null;
                    // The city or area passed to the callback may be null. When no Callback is
                    // set, the call is skipped and the dialog still closes.
                    if (callback != null) callback.cityCallback(p, c, a);
                    dismiss();
                } catch (Exception e) {
                }
            }
        });
    }

    /**
     * Requests the area_list data and hands it to changeData on a background thread. On error
     * nothing is filled.
     */
    public void loadData() {
        ZData.create(AddressMiners.class).getCityList("area_list", new DataMiner.DataMinerObserver() {
            @Override
            public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError error) {
                return false;
            }

            @Override
            public void onDataSuccess(DataMiner dataMiner) {
                final AddressMiners.CityEntity entity = (AddressMiners.CityEntity) dataMiner.getData();
                TaskUtil.runInBackground(new Runnable() {
                    @Override
                    public void run() {
                        changeData(entity.getResponseData());
                    }
                });
            }
        }).start();
    }

    /**
     * Fetches a ready-built tree with caching turned off. An empty result leaves dataArray and the
     * wheels unchanged.
     */
    public void loadDataNew() {
        DataMiner dataMiner = ZData.create(AddressMiners.class).getNewCityList(new DataMiner.DataMinerObserver() {
            @Override
            public void onDataSuccess(DataMiner dataMiner) {
                AddressMiners.NewCityEntity cityEntity = ((AddressMiners.NewCityEntity) dataMiner.getData());
                final ArrayList<AreaEntity> model = cityEntity.getResponseData();
                TaskUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (ListUtil.isNotEmpty(model)) {
                            dataArray = model;
                            initData(dataArray);
                        }
                    }
                });
            }

            @Override
            public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError error) {
                return false;
            }
        });
        dataMiner.setUseCache(false);
        dataMiner.start();
    }

    public void setDismissArea(boolean dismissArea) {
        this.dismissArea = dismissArea;
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    /**
     * Stores the ids and re-runs initData right away, which refills and repositions the wheels if
     * data is already loaded.
     */
    public void setInitCity(String province_id, String city_id, String area_id) {
        this.initProvinceId = province_id;
        this.initCityId = city_id;
        this.initAreaId = area_id;
        initData(dataArray);
    }
}
