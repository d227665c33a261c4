// Stand-in for Banner 1.4.x's OnBannerListener (com.youth.banner:banner), which can't be had here (not on Maven Central).
package com.youth.banner.listener;

public interface OnBannerListener {
    void OnBannerClick(int position);
}
