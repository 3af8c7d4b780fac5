/*
 * Offers a share dialog with an optional industry-circle item and an other-apps item. The circle
 * choice is handed back to IShare; the other builds an ACTION_SEND plain-text intent and shows it
 * in a chooser.
 */
package com.mvp.presenter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.app.AlertDialog;

import com.mvp.view.IShare;

import java.util.ArrayList;
import java.util.List;

import org.obvaren.ajmh.R;

/**
 * 分享: 选择分享到行业圈(由页面发布) 或 其他应用
 */
public class SharePresenter {

    private Context mContext;
    private IShare mShare;

    public SharePresenter(Context context, IShare share) {
        this.mContext = context;
        this.mShare = share;
    }

    /**
     * industry 为 true 时可分享到行业圈
     */
    public void initShare(String title, String text, String url, String img, boolean industry) {
        List<String> items = new ArrayList<>();
        if (industry) {
            items.add(mContext.getString(R.string.e_share_circle));
        }
        items.add(mContext.getString(R.string.e_share_other));
        new AlertDialog.Builder(mContext).setTitle(title)
                .setItems(items.toArray(new String[0]), (dialog, which) -> {
                    // With industry on, item 0 is the circle and item 1 is other apps; with it
                    // off, the only item, index 0, is other apps, so which alone cannot decide.
                    if (industry && which == 0) {
                        mShare.shareIndustryCircle();
                    } else {
                        Intent intent = new Intent(Intent.ACTION_SEND);
                        intent.setType("text/plain");
                        intent.putExtra(Intent.EXTRA_SUBJECT, title);
                        // Empty text falls back to the title, e.g. title "A" and url "u" give "A
                        // u".
                        intent.putExtra(Intent.EXTRA_TEXT, text.equals("") ? title + " " + url : text + " " + url);
                        mContext.startActivity(Intent.createChooser(intent, title));
                    }
                }).show();
    }
}
