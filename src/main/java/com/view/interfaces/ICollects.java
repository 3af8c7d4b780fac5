package com.view.interfaces;

/**
 * 收藏结果回调: type 为 1 收藏成功, 0 取消收藏成功
 */
public interface ICollects {
    void Collect(int type);
}
