// Small working replacement for the youth Banner library's click listener.
package com.youth.banner.listener;

public interface OnBannerClickListener {
    /** position counts from 1: the first image is 1. */
    void OnBannerClick(int position);
}
