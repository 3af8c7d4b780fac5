package com.activity;

import android.os.Bundle;
import android.text.TextUtils;

import com.base.BaseActivity;
import com.view.SqPopWindow;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * 店铺电话: telephoneNum(多个以逗号分隔)在 SqPopWindow 中列出, 点击拨号
 */
public class ActivityCall extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String num = getIntent().getStringExtra("telephoneNum");
        ArrayList<String> list = new ArrayList<>();
        if (!TextUtils.isEmpty(num)) {
            list.addAll(Arrays.asList(num.split(",")));
        }
        SqPopWindow popWindow = new SqPopWindow(this, list);
        // the screen is only the popup: closing it (cancel, or a number dialled) leaves the screen
        popWindow.setOnDismissListener(this::finish);
        getWindow().getDecorView().post(popWindow::showPopupWindow);
    }
}
