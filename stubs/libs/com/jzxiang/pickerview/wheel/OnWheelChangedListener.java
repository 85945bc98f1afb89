// Stand-in for jzxiang pickerview's OnWheelChangedListener (outside library, not served here).
package com.jzxiang.pickerview.wheel;

public interface OnWheelChangedListener {
    void onChanged(WheelView wheel, int oldValue, int newValue);
}
