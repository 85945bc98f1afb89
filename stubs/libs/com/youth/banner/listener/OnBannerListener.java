// Stand-in for youth5201314's Banner (outside library, not served here): a tap on a page.
package com.youth.banner.listener;

public interface OnBannerListener<T> {
    void OnBannerClick(T data, int position);
}
