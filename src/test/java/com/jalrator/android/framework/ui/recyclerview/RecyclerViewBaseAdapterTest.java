/*
 * Builds an anonymous RecyclerViewBaseAdapter of strings whose rows are plain TextViews, and
 * attaches it to a ZRecyclerView with one header view and three data rows. The view is laid out at
 * a fixed size so that view holders exist, then rows are clicked by adapter position. The listener
 * records the data and the position it is given, which shows how the adapter maps adapter
 * positions past the headers to data positions.
 */
package com.jalrator.android.framework.ui.recyclerview;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Row clicks of the list adapter, which every list screen opens its detail pages from. */
@RunWith(RobolectricTestRunner.class)
public class RecyclerViewBaseAdapterTest {

    @Test
    public void rowClickReportsTheRowDataAndItsPositionPastTheHeadersAndHeadersDoNotReport() {
        Context context = RuntimeEnvironment.getApplication();
        final List<String> clicks = new ArrayList<>();
        RecyclerViewBaseAdapter<String, SimpleViewHolder> adapter = new RecyclerViewBaseAdapter<String, SimpleViewHolder>() {
            @Override
            protected SimpleViewHolder onCreateDataViewHolder(ViewGroup parent, int viewType) {
                return new SimpleViewHolder(new TextView(parent.getContext()));
            }

            @Override
            protected void onBindDataViewHolder(SimpleViewHolder holder, String data, int position) {
                ((TextView) holder.itemView).setText(data);
            }
        }.setOnItemClickListener(new RecyclerViewBaseAdapter.OnItemClickListener<String>() {
            @Override
            public void onItemClick(View view, String data, int position) {
                clicks.add(data + "@" + position);
            }
        });
        ZRecyclerView recyclerView = new ZRecyclerView(context);
        recyclerView.setAdapter(adapter);
        adapter.addHeaderView(new TextView(context));
        adapter.dataSetAndNotify(new ArrayList<>(Arrays.asList("a", "b", "c")));
        // findViewHolderForAdapterPosition finds only holders that have been laid out, so the view
        // is measured and laid out after the data change.
        layout(recyclerView);

        // Position 0 is the header and reports nothing; position 2 is "b" at data index 1 and
        // position 3 is "c" at index 2, which gives b@1 and c@2.
        recyclerView.findViewHolderForAdapterPosition(0).itemView.performClick();
        recyclerView.findViewHolderForAdapterPosition(2).itemView.performClick();
        recyclerView.findViewHolderForAdapterPosition(3).itemView.performClick();
        assertEquals(Arrays.asList("b@1", "c@2"), clicks);

        // Without the header, adapter and data positions are the same.
        adapter.clearHeaderView();
        // The layout runs again so that holders match the adapter once the header is gone.
        layout(recyclerView);
        recyclerView.findViewHolderForAdapterPosition(0).itemView.performClick();
        // The third click is the one recorded at index 2, after b@1 and c@2, and with no header
        // "a" at adapter position 0 is data position 0.
        assertEquals("a@0", clicks.get(2));
    }

    private static void layout(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 480, 800);
    }
}
