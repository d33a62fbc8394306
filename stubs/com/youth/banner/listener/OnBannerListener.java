// Stand-in for the youth Banner 1.4.x (not served by any registry): only what this app calls.
package com.youth.banner.listener;

public interface OnBannerListener {
    void OnBannerClick(int position);
}
