/*
 * A parcelable pair of int coordinates that is written and read in the same order, so it can
 * travel inside an Intent or a Bundle.
 */
package com.jalrator.textile.common.takephoto.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A point on the screen (where the camera screen's reveal starts).
 */
public class Point implements Parcelable {
    public int x;
    public int y;

    public Point() {
    }

    /**
     * Reads x and then y, matching the order in writeToParcel; swapping the order on either side
     * would swap the coordinates.
     */
    protected Point(Parcel in) {
        x = in.readInt();
        y = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(x);
        dest.writeInt(y);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android rebuilds a Point from a Parcel through this field.
     */
    public static final Creator<Point> CREATOR = new Creator<Point>() {
        @Override
        public Point createFromParcel(Parcel in) {
            return new Point(in);
        }

        @Override
        public Point[] newArray(int size) {
            return new Point[size];
        }
    };
}
