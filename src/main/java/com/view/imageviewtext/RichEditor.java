/*
 * A WebView that loads an empty editable body and applies font size, colour and padding as inline
 * body styles through javascript: URLs. Until onPageFinished, style snippets are queued in
 * mPending and then run together once.
 */
package com.view.imageviewtext;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * 基于 WebView 的富文本编辑区: 页面是一个可编辑的 body, 字号、字色、内边距写成 body 的样式。
 * 页面加载完之前设置的样式在加载完成后补上。
 */
public class RichEditor extends WebView {

    /**
     * Queued JS statements; null only while the WebView superclass constructor is running.
     */
    private StringBuilder mPending;
    /**
     * Stays true after the first load.
     */
    private boolean mReady;

    public RichEditor(Context context) {
        this(context, null);
    }

    public RichEditor(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPending = new StringBuilder();
        getSettings().setJavaScriptEnabled(true);
        setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                mReady = true;
                if (mPending.length() > 0) {
                    loadUrl("javascript:" + mPending);
                    // Cleared so the snippets are not replayed.
                    mPending.setLength(0);
                }
            }
        });
        loadDataWithBaseURL(null, "<html><body contenteditable=\"true\" style=\"margin:0\"></body></html>",
                "text/html", "utf-8", null);
    }

    public void setEditorFontSize(int px) {
        style("fontSize", px + "px");
    }

    public void setEditorFontColor(int color) {
        // Alpha is masked off, e.g. 0xFFFF0000 gives "#FF0000".
        style("color", String.format("#%06X", 0xFFFFFF & color));
    }

    @Override
    public void setPadding(int left, int top, int right, int bottom) {
        super.setPadding(left, top, right, bottom);
        // View 的构造过程中也会调用这里, 那时还没有页面
        if (mPending != null) {
            // CSS order is top, right, bottom, left, e.g. setPadding(4, 8, 4, 8) gives "8px 4px
            // 8px 4px".
            style("padding", top + "px " + right + "px " + bottom + "px " + left + "px");
        }
    }

    private void style(String name, String value) {
        // The value is placed inside single quotes as given.
        String js = "document.body.style." + name + "='" + value + "';";
        if (mReady) {
            loadUrl("javascript:" + js);
        } else {
            mPending.append(js);
        }
    }
}
