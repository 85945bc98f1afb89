/*
 * Shows the logged-in member's complaint history as a pull-to-refresh list. Each row shows the
 * complaint text and time, plus a status label: green when the complaint has a feedback log with
 * an id, grey otherwise. The refresh miner always asks for page 1 with size 10, and
 * getDataFromMiner unwraps its response into the rows the base class shows. Loading more is
 * switched off in the constructor and has no miner. Tapping a row that has a reply opens a tip
 * dialog with the reply text and time; tapping any other row does nothing.
 */
package com.dorrodor.textile.shoppingmall.view;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.collection.ArrayMap;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrodor.textile.shoppingmall.R;
import com.dorrodor.textile.shoppingmall.model.ComplaintModel;
import com.dorrodor.textile.shoppingmall.service.ComplaintMiners;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.ui.data.PTRListDataView;
import com.jalrator.android.framework.ui.recyclerview.ListDivider;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewBaseAdapter;
import com.jalrator.android.framework.ui.recyclerview.SimpleViewHolder;
import com.jalrator.android.framework.util.CharSequenceUtil;
import com.jalrator.android.framework.util.DensityUtil;
import com.jalrator.textile.common.model.User;
import com.jalrator.textile.common.tools.ColorUtil;
import com.jalrator.textile.common.ui.dialog.ZTipDialog;
import com.jalrator.textile.common.user.LoginManager;

import java.util.ArrayList;

public class ComplaintHistoryView extends PTRListDataView<ComplaintModel.Complaint> {

    @Override
    protected RecyclerViewBaseAdapter createAdapter() {

        // The adapter comes from the value of setOnItemClickListener, so that call must return the
        // adapter it was called on.
        return new RecyclerViewBaseAdapter<ComplaintModel.Complaint, SimpleViewHolder>() {
            @Override
            protected SimpleViewHolder onCreateDataViewHolder(ViewGroup parent, int viewType) {
                // With a null parent, layout params on the item layout's root are not applied to
                // the row.
                View view = View.inflate(parent.getContext(), R.layout.item_complaint_history_list, null);
                SimpleViewHolder simpleViewHolder = new SimpleViewHolder(view);
                return simpleViewHolder;
            }

            @Override
            protected void onBindDataViewHolder(SimpleViewHolder viewHolder, ComplaintModel.Complaint data, int position) {
                View itemView = viewHolder.itemView;
                TextView tvContent = (TextView)itemView.findViewById(R.id.tv_content);
                TextView tvTime = (TextView)itemView.findViewById(R.id.tv_time);
                TextView tvStatus = (TextView)itemView.findViewById(R.id.tv_status);
                tvContent.setText(data.getContent());
                tvTime.setText(data.getFtime());

                ComplaintModel.Complaint.Log log = data.getLog();
                // A reply exists only when there is a log and its feedback log id is non-null. The
                // click handler below uses the same test, so the status label and the dialog stay
                // in step.
                if(log!=null && log.getFeedback_log_id()!=null ){
                    tvStatus.setTextColor(ColorUtil.parseColorOrDefault("#2DC475"));
                    tvStatus.setText("已回复");
                }else{
                    tvStatus.setTextColor(ColorUtil.parseColorOrDefault("#999999"));
                    tvStatus.setText("未回复");
                }
            }
        }.setOnItemClickListener(new RecyclerViewBaseAdapter.OnItemClickListener<ComplaintModel.Complaint>() {
            @Override
            public void onItemClick(View outView, ComplaintModel.Complaint complaint, int position) {
                ComplaintModel.Complaint.Log log = complaint.getLog();
                // Rows without a reply ignore taps, so no dialog opens for them.
                if(log!=null && log.getFeedback_log_id()!=null ){
                    SpannableStringBuilder content = new SpannableStringBuilder();
                    // Each line pairs a dark label with the reply value in grey, built as one
                    // spannable so a single TextView holds both colours.
                    content.append(CharSequenceUtil.coloredText("内容：",ColorUtil.parseColorOrDefault("#141414")))
                            .append(CharSequenceUtil.coloredText(log.getLog_content(),ColorUtil.parseColorOrDefault("#666666")));

                    SpannableStringBuilder timeContent = new SpannableStringBuilder();
                    timeContent.append(CharSequenceUtil.coloredText("时间：",ColorUtil.parseColorOrDefault("#141414")))
                            .append(CharSequenceUtil.coloredText(log.getAdd_time(),ColorUtil.parseColorOrDefault("#666666")));

                    // The dialog body is inflated with no parent and handed to the dialog as its
                    // content view.
                    View rootView = LayoutInflater.from(getContext()).inflate(R.layout.layout_content_complaint_dialog,null);
                    TextView tv_content = (TextView) rootView.findViewById(R.id.tv_content);
                    TextView tv_time = (TextView) rootView.findViewById(R.id.tv_time);
                    tv_content.setText(content);
                    tv_time.setText(timeContent);

                    ZTipDialog zTipDialog = ZTipDialog.create(getContext());
                    zTipDialog.setTitle("客服回复");
                    zTipDialog.setRightText("关闭");
                    zTipDialog.setContentView(rootView);
                    // Hiding the left button leaves the right-hand button, whose text was just
                    // set, as the only way to close the dialog.
                    zTipDialog.hideLeftButton();
                    zTipDialog.show();
                }
            }
        });
    }

    @Override
    protected DataMiner createRefreshDataMiner(DataMiner.DataMinerObserver dataMinerObserver) {

        // The query fields are fixed. Because page is always 1 and size is 10, every refresh
        // reloads the same first page of up to ten complaints.
        ArrayMap<String, Object> formData = new ArrayMap<>();
        formData.put("page", 1);
        formData.put("size", 10);
        formData.put("list_type",3);
        formData.put("status",0);
        formData.put("feedback_type",4);

        // With no logged-in user, member_id is left out and the request is still sent.
        User u = LoginManager.getUser();
        if (u != null)
            formData.put("member_id", u.getMember_id());

        DataMiner dm = ZData.create(ComplaintMiners.class).getComplaintList(formData, dataMinerObserver);
        // The miner's own loading indicator is turned off for this list.
        dm.setShowLoading(false);

        return dm;

    }

    @Override
    protected DataMiner createLoadMoreDataMiner(DataMiner.DataMinerObserver dataMinerObserver) {
        // No miner is returned because the constructor disables loading more.
        return null;
    }

    @Override
    protected ArrayList<ComplaintModel.Complaint> getDataFromMiner(DataMiner dataMiner) {
        // Assumes the refresh miner built by getComplaintList returns a ComplaintListEntity. A
        // null response body would throw here.
        ComplaintMiners.ComplaintListEntity entity = (ComplaintMiners.ComplaintListEntity) dataMiner.getData();
        ComplaintModel complaintModel = entity.getResponseData();
        return complaintModel.getData();
    }

    public ComplaintHistoryView(Context context) {
        this(context, null);
    }

    public ComplaintHistoryView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The divider is 10dp tall and fully transparent, so it only adds vertical spacing between
        // rows.
        RecyclerView.ItemDecoration itemDecoration =
                new ListDivider(getContext(), LinearLayoutManager.VERTICAL, DensityUtil.dip2px(getContext(), 10), ColorUtil.parseColorOrDefault("#00000000"));
        asList(itemDecoration);
        setCanLoadMore(false);
    }
}
