/*
 * Stand-in for the youth banner 1.x library (not served): page tap callback.
 */
package com.youth.banner.listener;

public interface OnBannerListener {
    void OnBannerClick(int position);
}
