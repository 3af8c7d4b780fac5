package com.mvp.view;

/**
 * 分享回调: 分享到行业圈
 */
public interface IShare {
    void shareIndustryCircle();
}
