/*
 * Combines a title with a SearchKeyWordLayout and keeps an in-memory keyword list in step with one
 * settings string, in which the keywords are joined by newlines. setHistoryKey loads that string
 * and shows it; addKeyword moves or inserts the keyword at the front, trims the list, writes it
 * back and redraws.
 */
package com.jalrator.textile.common.ui.search;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.textile.common.R;
import com.jalrator.textile.common.setting.SettingManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Search history: the last keywords searched (newest first, at most 10), kept in the settings
 * under the history key.
 */
public class SearchKeyView extends LinearLayout {
    private static final int MAX = 10;
    private final SearchKeyWordLayout keyWordLayout;
    private String historyKey;
    private final List<String> keywords = new ArrayList<>();

    public SearchKeyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        TextView title = new TextView(context);
        title.setText(R.string.common_search_history);
        title.setTextColor(getResources().getColor(R.color.common_text_gray));
        addView(title);
        keyWordLayout = new SearchKeyWordLayout(context, null);
        addView(keyWordLayout);
    }

    public void setOnKeyWordClickListener(SearchKeyWordLayout.OnKeyWordClickListener listener) {
        keyWordLayout.setOnKeyWordClickListener(listener);
    }

    /**
     * Chooses the settings key of this history and shows what is stored there.
     */
    public void setHistoryKey(String key) {
        historyKey = key;
        keywords.clear();
        String stored = SettingManager.getString(key);
        if (StringUtil.isNotEmpty(stored)) {
            // A stored "布\n纱" becomes the list ["布", "纱"].
            keywords.addAll(Arrays.asList(stored.split("\n")));
        }
        keyWordLayout.setKeyWords(keywords);
    }

    public void addKeyword(String keyword) {
        if (StringUtil.isBlank(keyword)) {
            return;
        }
        // Removing first keeps each keyword only once: adding "纱" to ["布", "纱"] gives ["纱", "布"].
        keywords.remove(keyword);
        keywords.add(0, keyword);
        while (keywords.size() > MAX) {
            // Drops from the tail, which holds the oldest, so an 11th keyword pushes out the 10th.
            keywords.remove(MAX);
        }
        // Without a history key the list changes only on screen and is not stored.
        if (historyKey != null) {
            SettingManager.putString(historyKey, String.join("\n", keywords));
        }
        keyWordLayout.setKeyWords(keywords);
    }
}
