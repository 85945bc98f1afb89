/*
 * A complaint form view that inflates its own layout and handles clicks on its type field and
 * submit button itself. The first tap on the type field loads the type map from the server and
 * caches it in complaintTypes; each tap then opens a ComplaintTypeDialog built from that cache.
 * The dialog reports the picked name, which is mapped back to its key in complaintTypeKey.
 * Submitting requires a type key and non-empty trimmed text. It then sends both, with the member
 * id when a user is logged in, and success clears the text but keeps the chosen type.
 */
package com.dorrodor.textile.shoppingmall.view;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.collection.ArrayMap;

import com.dorrodor.textile.shoppingmall.R;
import com.dorrodor.textile.shoppingmall.model.ComplaintTypeViewModel;
import com.dorrodor.textile.shoppingmall.service.ComplaintMiners;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.util.TaskUtil;
import com.jalrator.android.framework.util.ToastUtil;
import com.jalrator.textile.common.model.User;
import com.jalrator.textile.common.user.LoginManager;

import java.util.ArrayList;

/**
 * Complaint form of ComplaintCenterActivity: a type picked from the complaint-type sheet, the
 * complaint text, and a submit button.
 */
public class ComplaintCommitView extends LinearLayout implements View.OnClickListener {
    private TextView tvComplaintType;
    private EditText etContent;
    /** Type key to type name, as the server sends them. */
    private ArrayMap<String, String> complaintTypes;
    /**
     * Null until a type is picked, and commit will not send while it is null.
     */
    private String complaintTypeKey;

    public ComplaintCommitView(Context context) {
        this(context, null);
    }

    public ComplaintCommitView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        // Inflating with this as the root attaches the layout's children directly, so the
        // findViewById calls below find them.
        View.inflate(context, R.layout.view_complaint_commit, this);
        tvComplaintType = (TextView) findViewById(R.id.tv_complaint_type);
        etContent = (EditText) findViewById(R.id.et_content);
        tvComplaintType.setOnClickListener(this);
        findViewById(R.id.tv_commit).setOnClickListener(this);
    }

    /**
     * The form starts no other screen, so every result is ignored.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_complaint_type) {
            showComplaintTypes();
        } else if (v.getId() == R.id.tv_commit) {
            commit();
        }
    }

    private void showComplaintTypes() {
        // After one successful load the cached map is reused and no second request is made.
        if (complaintTypes != null) {
            showTypeDialog();
            return;
        }
        ZData.create(ComplaintMiners.class).getComplaintType(new DataMiner.DataMinerObserver() {
            @Override
            public void onDataSuccess(DataMiner dataMiner) {
                // If the response data is null the cache stays null, showTypeDialog opens nothing,
                // and the next tap asks the server again.
                complaintTypes = ((ComplaintMiners.ComplaintTypeEntity) dataMiner.getData()).getResponseData();
                TaskUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        showTypeDialog();
                    }
                });
            }

            @Override
            public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError error) {
                return false;
            }
        }).start();
    }

    private void showTypeDialog() {
        if (complaintTypes == null) {
            return;
        }
        // Builds one view model per map entry, in map order. The entry whose key equals
        // complaintTypeKey is marked checked, so reopening the sheet shows the current choice.
        ArrayList<ComplaintTypeViewModel> list = new ArrayList<>();
        for (int i = 0; i < complaintTypes.size(); i++) {
            ComplaintTypeViewModel model = new ComplaintTypeViewModel();
            model.setComplaintContent(complaintTypes.valueAt(i));
            model.setCheck(complaintTypes.keyAt(i).equals(complaintTypeKey));
            list.add(model);
        }
        ComplaintTypeDialog dialog = new ComplaintTypeDialog(getContext());
        dialog.bind(list);
        dialog.setCallBack(new ComplaintTypeDialog.IComplaintTypeCallBack() {
            @Override
            public void onComplaintTypeCallBack(ComplaintTypeViewModel complaintTypeModel) {
                // The dialog reports only a name, so the key is found by matching values; if two
                // types share a name, the last one in map order wins.
                for (int i = 0; i < complaintTypes.size(); i++) {
                    if (complaintTypes.valueAt(i).equals(complaintTypeModel.getComplaintContent())) {
                        complaintTypeKey = complaintTypes.keyAt(i);
                    }
                }
                tvComplaintType.setText(complaintTypeModel.getComplaintContent());
            }
        });
        dialog.show();
    }

    private void commit() {
        // Trimmed, so text of only spaces counts as empty.
        String content = etContent.getText().toString().trim();
        // The type is checked before the text, so when both are missing only the type prompt
        // appears.
        if (complaintTypeKey == null) {
            ToastUtil.show(getContext(), "请选择投诉类型");
            return;
        }
        if (TextUtils.isEmpty(content)) {
            ToastUtil.show(getContext(), "请填写投诉内容");
            return;
        }
        ArrayMap<String, String> map = new ArrayMap<>();
        // Every complaint carries the fixed feedback_type value 4.
        map.put("feedback_type", "4");
        map.put("complaint_type", complaintTypeKey);
        map.put("content", content);
        // member_id is added only when a user is logged in; otherwise the request is sent without
        // it.
        User u = LoginManager.getUser();
        if (u != null)
            map.put("member_id", u.getMember_id());
        ZData.create(ComplaintMiners.class).doComplaint(map, new DataMiner.DataMinerObserver() {
            @Override
            public void onDataSuccess(DataMiner dataMiner) {
                // Only the text is cleared; the chosen type stays for the next complaint.
                TaskUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtil.show(getContext(), "提交成功");
                        etContent.setText("");
                    }
                });
            }

            @Override
            public boolean onDataError(DataMiner dataMiner, DataMiner.DataMinerError error) {
                return false;
            }
        }).start();
    }
}
