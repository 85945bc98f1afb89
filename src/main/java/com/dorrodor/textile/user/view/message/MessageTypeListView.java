/*
 * Shows the message categories as a pull-to-refresh list that loads in a single request and has no
 * paging. The constructor turns off load-more, so only the refresh miner from MessageMiners
 * supplies rows. The anonymous adapter inflates one item layout per row and fills in the icon, the
 * title and an unread-count badge. A tap on a row passes the row's href to Router.
 */
package com.dorrodor.textile.user.view.message;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorrodor.textile.user.R;
import com.dorrodor.textile.user.model.message.MessageType;
import com.dorrodor.textile.user.service.MessageMiners;
import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.image.ZImageView;
import com.jalrator.android.framework.ui.data.PTRListDataView;
import com.jalrator.android.framework.ui.recyclerview.RecyclerViewBaseAdapter;
import com.jalrator.android.framework.ui.recyclerview.SimpleViewHolder;
import com.jalrator.android.framework.util.NumberUtil;
import com.jalrator.android.framework.util.ViewUtil;
import com.jalrator.textile.common.router.Router;

/**
 * 消息列表内容
 */
public class MessageTypeListView extends PTRListDataView<MessageType> {
    public MessageTypeListView(Context context) {
        this(context, null);
    }

    public MessageTypeListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Load-more is off, so createLoadMoreDataMiner is never needed and its null result is
        // never started.
        setCanLoadMore(false);
        // Sets list mode, passing the common_bg_dark colour from resources to the base view.
        asList(getContext().getResources().getColor(R.color.common_bg_dark));
    }

    @Override
    protected RecyclerViewBaseAdapter<MessageType, ?> createAdapter() {
        return new RecyclerViewBaseAdapter<MessageType, SimpleViewHolder>() {
            @Override
            protected SimpleViewHolder onCreateDataViewHolder(ViewGroup parent, int viewType) {
                // The item is inflated with no parent, so the item root's layout_* attributes are
                // not resolved against the RecyclerView.
                View view = View.inflate(parent.getContext(), R.layout.item_message_type, null);
                SimpleViewHolder holder = new SimpleViewHolder(view);
                return holder;
            }

            @Override
            protected void onBindDataViewHolder(SimpleViewHolder baseViewHolder, MessageType data, int position) {
                ZImageView ivIcon = ViewUtil.findView(baseViewHolder.itemView, R.id.iv_icon);
                TextView tvTitle = ViewUtil.findView(baseViewHolder.itemView, R.id.tv_title);
                TextView tvMsgNum = ViewUtil.findView(baseViewHolder.itemView, R.id.tv_msg_num);
                ivIcon.load(data.getNews_icon());
                tvTitle.setText(data.getNews_title());
                // The count string is parsed with a fallback of 0, so the badge shows only for a
                // positive number. "3" shows it, while "0", a negative value or an unparsable
                // string such as "abc" hides it. INVISIBLE keeps the badge's space, so titles stay
                // aligned from row to row.
                tvMsgNum.setVisibility(NumberUtil.parseInt(data.getNums(), 0) <= 0 ? View.INVISIBLE : View.VISIBLE);
                // The raw string is set even while the badge is hidden, so a later value only
                // needs a visibility change.
                tvMsgNum.setText(data.getNums());
            }
        }.setOnItemClickListener(new RecyclerViewBaseAdapter.OnItemClickListener<MessageType>() {
            @Override
            public void onItemClick(View v, MessageType item, int pos) {
                // Navigation depends only on the item's href, and Router resolves it against the
                // current context.
                Router.open(getContext(), item.getHref());
            }
        });
    }

    @Override
    protected DataMiner createRefreshDataMiner(DataMiner.DataMinerObserver dataMinerObserver) {
        // Each pull-down or initial load creates a new miner, and its result fills the whole list.
        return ZData.create(MessageMiners.class).getMessageTypeList(dataMinerObserver);
    }

    @Override
    protected DataMiner createLoadMoreDataMiner(DataMiner.DataMinerObserver dataMinerObserver) {
        // No second page exists, so there is nothing to load.
        return null;
    }
}
