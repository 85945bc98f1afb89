/*
 * Drives a hint popup for an EditText. attach adds a watcher that starts a miner from the provider
 * on every text change while the box has focus. A successful miner's hints are shown on the UI
 * thread, in a popup anchored to the box. Only one popup is kept at a time, and a newer result
 * replaces it. Picking a hint sets the text while the settingHint flag is raised, so that change
 * starts no further query.
 */
package com.jalrator.textile.common.tools;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListPopupWindow;

import com.jalrator.android.framework.data.DataMiner;
import com.jalrator.android.framework.util.ListUtil;
import com.jalrator.android.framework.util.TaskUtil;

import java.util.ArrayList;

/**
 * Offers hints under a search box: each change of the text asks the provider's miner, and the
 * hints it yields are listed under the box; picking one puts it in the box.
 */
public class SearchHintHelper {
    private SearchHintDataMinerProvider provider;
    private ListPopupWindow hintPopup;
    /**
     * True only while a picked hint is being written into the box, so the watcher skips the change
     * it causes.
     */
    private boolean settingHint;

    public interface SearchHintDataMinerProvider {
        DataMiner createSearchHintDataMiner(String input, DataMiner.DataMinerObserver observer);

        ArrayList<String> getHintsFromDataMiner(DataMiner dataMiner);
    }

    public void setProvider(SearchHintDataMinerProvider provider) {
        this.provider = provider;
    }

    public void attach(final EditText editText) {
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // A text change made while the box has no focus, or before a provider is set,
                // starts no query.
                if (provider != null && editText.hasFocus() && !settingHint) {
                    query(editText, s.toString());
                }
            }
        });
    }

    private void query(final EditText editText, String input) {
        provider.createSearchHintDataMiner(input, new DataMiner.DataMinerObserver() {
            @Override
            public void onDataSuccess(DataMiner miner) {
                final ArrayList<String> hints = provider.getHintsFromDataMiner(miner);
                // When the list holds no hints, any popup from an earlier query stays as it was.
                if (ListUtil.isNotEmpty(hints)) {
                    TaskUtil.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            showHints(editText, hints);
                        }
                    });
                }
            }

            @Override
            public boolean onDataError(DataMiner miner, DataMiner.DataMinerError error) {
                // An error shows nothing and leaves the current popup as it is.
                return true;
            }
        }).start();
    }

    private void showHints(final EditText editText, final ArrayList<String> hints) {
        // Closing the previous popup first keeps at most one hint list on screen for each helper.
        if (hintPopup != null) {
            hintPopup.dismiss();
        }
        final ListPopupWindow popup = new ListPopupWindow(editText.getContext());
        hintPopup = popup;
        popup.setAnchorView(editText);
        popup.setAdapter(new ArrayAdapter<>(editText.getContext(), android.R.layout.simple_list_item_1, hints));
        popup.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                settingHint = true;
                // setText runs afterTextChanged synchronously, while the flag is still set.
                editText.setText(hints.get(position));
                settingHint = false;
                // Moves the cursor to the end of the inserted hint.
                editText.setSelection(editText.length());
                popup.dismiss();
            }
        });
        popup.show();
    }
}
