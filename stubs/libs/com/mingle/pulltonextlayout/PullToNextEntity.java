// Stand-in for mingle pulltonextlayout's PullToNextEntity (outside library, not served here).
package com.mingle.pulltonextlayout;

import android.view.View;

/** One shown item: its view, the id of the container inside it, and its adapter position. */
public class PullToNextEntity {
    private final int id;
    private final int position;
    private final View view;

    PullToNextEntity(int id, int position, View view) {
        this.id = id;
        this.position = position;
        this.view = view;
    }

    public int getId() {
        return id;
    }

    public int getPosition() {
        return position;
    }

    public View getView() {
        return view;
    }
}
