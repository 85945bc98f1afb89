/*
 * Both pickers fetch a server list through a ZData miner, then move to the UI thread with
 * TaskUtil.runOnUiThread before building any view. pickOccupation shows the whole occupation list
 * in a SelectOccupationPopupWindow under an anchor view. pickArea walks the area tree with
 * showLevel, one AlertDialog per level, and the levels write their picks into one shared
 * three-slot array. The caller's callback is invoked only after the user picks a row, so closing
 * an area dialog without a pick reports nothing.
 */
package com.dorrodor.textile.shoppingmall.tools;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;

import com.dorrodor.textile.shoppingmall.view.SelectOccupationPopupWindow;
import com.dorrodor.textile.user.model.realnameauth.OccupationModel;
import com.dorrodor.textile.user.service.RealNameAuthenticationMiners;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.android.framework.util.TaskUtil;
import com.jalrator.textile.common.model.AreaCommonEntity;
import com.jalrator.textile.common.service.CommonUtilMiners;

import java.util.ArrayList;

/**
 * The occupation and area choices of the personal and company real-name forms. Each loads its list
 * when asked and reports the pick on the UI thread; a failed load shows the server's message.
 */
public final class RealNamePickers {

    /**
     * Called from the popup's item listener with the tapped model, on the UI thread.
     */
    public interface OccupationCallback {
        void onPicked(OccupationModel occupation);
    }

    /**
     * areas holds province, city and county; the county stays null for a two-level area. text is
     * their names joined, as the form shows them.
     */
    public interface AreaCallback {
        void onPicked(AreaCommonEntity[] areas, String text);
    }

    private RealNamePickers() {
    }

    /**
     * Drops the occupation list (getOccupationList) under the anchor.
     */
    public static void pickOccupation(final Activity activity, final View anchor, final OccupationCallback callback) {
        // The entity is read in the miner callback, and only the view work is posted to the UI
        // thread.
        ZData.create(RealNameAuthenticationMiners.class).getOccupationList(new DataMiner.DataMinerObserver() {
            @Override
            public void onDataSuccess(DataMiner miner) {
                final RealNameAuthenticationMiners.GetOccupationListEntity entity = (RealNameAuthenticationMiners.GetOccupationListEntity) miner.getData();
                TaskUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        SelectOccupationPopupWindow popupWindow = new SelectOccupationPopupWindow(activity);
                        popupWindow.setOnItemClickListener(new SelectOccupationPopupWindow.OnItemClickListener() {
                            @Override
                            public void onItemClick(View view, OccupationModel model) {
                                callback.onPicked(model);
                            }
                        });
                        // The listener is set before the data and before show, so the popup opens
                        // with its rows and its listener already in place.
                        popupWindow.setData(entity.getResponseData());
                        popupWindow.show(anchor);
                    }
                });
            }

            @Override
            public boolean onDataError(DataMiner miner, DataMiner.DataMinerError error) {
                return false;
            }
        }).start();
    }

    /**
     * Loads the Ping An area tree (getPanAreas) and asks one level after another.
     */
    public static void pickArea(final Activity activity, final AreaCallback callback) {
        ZData.create(CommonUtilMiners.class).getPanAreas(new DataMiner.DataMinerObserver() {
            @Override
            public void onDataSuccess(DataMiner miner) {
                final CommonUtilMiners.AreForPingAnEntity entity = (CommonUtilMiners.AreForPingAnEntity) miner.getData();
                TaskUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Starts at level 0 with a fresh three-slot array, and every later level
                        // writes into this same array: slot 0 is the province, 1 the city, 2 the
                        // county.
                        showLevel(activity, entity.getResponseData(), 0, new AreaCommonEntity[3], callback);
                    }
                });
            }

            @Override
            public boolean onDataError(DataMiner miner, DataMiner.DataMinerError error) {
                return false;
            }
        }).start();
    }

    /**
     * One list per level; a pick with no children ends the choice.
     */
    private static void showLevel(final Activity activity, final ArrayList<AreaCommonEntity> list, final int level,
                                  final AreaCommonEntity[] areas, final AreaCallback callback) {
        // An empty or null level shows no dialog and never calls the callback, so the choice just
        // stops there.
        if (list == null || list.isEmpty()) {
            return;
        }
        // Dialog rows run parallel to list, so row which is list.get(which); a null name shows as
        // an empty row.
        String[] names = new String[list.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = StringUtil.nullToEmpty(list.get(i).getName());
        }
        new AlertDialog.Builder(activity).setItems(names, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                AreaCommonEntity area = list.get(which);
                // Only this level's slot is written; the lower slots keep the earlier picks.
                areas[level] = area;
                // level < 2 caps the walk at three dialogs, so a county pick ends the choice even
                // if it has children. Example: a province with cities, then a city whose sub-list
                // is empty, gives areas {province, city, null}, and the text is the two names run
                // together with no separator.
                if (level < 2 && !area.getSubList().isEmpty()) {
                    showLevel(activity, area.getSubList(), level + 1, areas, callback);
                } else {
                    StringBuilder sb = new StringBuilder();
                    // Null slots are skipped, so a two-level pick joins only two names.
                    for (AreaCommonEntity a : areas) {
                        if (a != null) {
                            sb.append(a.getName());
                        }
                    }
                    callback.onPicked(areas, sb.toString());
                }
            }
        }).show();
    }
}
