/*
 * Callbacks the product detail presenter uses to show the loaded JSON, errors and toasts, to
 * finish the page and to open other pages.
 */
package com.mvp.view;

import android.os.Bundle;

/**
 * 商品详情页面回调
 */
public interface ProductDetailView {
    void getRefreshView(String response);

    void error(String text);

    void gotofinish();

    void gotoshops();

    void call();

    void goActivity(Class<?> cls);

    void goActivity(Class<?> cls, Bundle bundle);

    void ToastMsg(String msg);
}
