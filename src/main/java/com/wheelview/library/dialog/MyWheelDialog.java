/*
 * A dialog with three linked NumberPickers for province, city and county, filled from region.json
 * in assets. The province list is read once in the constructor. City and county lists are looked
 * up again from the current picker values each time, so changing the province refills both lower
 * wheels at index 0, and changing the city refills the county wheel. A level with no data shows
 * one blank entry and yields an empty id and name. OK dismisses, then passes the Address; cancel
 * calls the listener first, then dismisses.
 */
package com.wheelview.library.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.wheelview.library.dialog.callback.OnWheelClickListener;
import com.wheelview.library.dialog.entity.Address;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import org.obvaren.ajmh.R;

/**
 * 省/市/区县 三列滚轮选择框, 数据来自 assets/region.json
 * ([{id, name, city: [{id, name, county: [{id, name}]}]}])。
 * 换省时市、区县回到第一项; 确定把选中的三级交给 onOkClick 并关闭, 取消交给 onCancelClick。
 */
public class MyWheelDialog extends Dialog {

    private static final String REGION = "region.json";

    private final OnWheelClickListener mListener;
    private final JSONArray mProvinces;
    private final NumberPicker mProvince, mCity, mCounty;

    public MyWheelDialog(Context context, OnWheelClickListener listener) {
        super(context);
        this.mListener = listener;
        // Loaded before the wheels so the first fill has data; a missing file gives an empty
        // array.
        this.mProvinces = load(context);
        // Must come before setContentView, as Dialog requires.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        LinearLayout bar = new LinearLayout(context);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        Button cancel = new Button(context);
        cancel.setText(R.string.cancle);
        TextView title = new TextView(context);
        title.setText(R.string.custom_region_title);
        title.setGravity(Gravity.CENTER);
        Button ok = new Button(context);
        ok.setText(R.string.confirm);
        bar.addView(cancel);
        // Weight 1 with width 0 lets the title take the space between the two buttons.
        bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(ok);
        root.addView(bar);

        LinearLayout wheels = new LinearLayout(context);
        mProvince = wheel(context, wheels);
        mCity = wheel(context, wheels);
        mCounty = wheel(context, wheels);
        root.addView(wheels);
        setContentView(root);

        // Fill the provinces first, because cities() and counties() read their value.
        fill(mProvince, mProvinces);
        fillCity();
        mProvince.setOnValueChangedListener((picker, oldVal, newVal) -> fillCity());
        mCity.setOnValueChangedListener((picker, oldVal, newVal) -> fill(mCounty, counties()));
        ok.setOnClickListener(v -> {
            dismiss();
            if (mListener != null) {
                // The address is read after dismiss, from the pickers' current values.
                mListener.onOkClick(getAddress());
            }
        });
        cancel.setOnClickListener(v -> {
            if (mListener != null) {
                mListener.onCancelClick();
            }
            dismiss();
        });
    }

    /**
     * 当前三列选中的地区; 某一级没有数据时该级名称和编号为空串
     */
    private Address getAddress() {
        JSONObject p = pick(mProvinces, mProvince);
        JSONObject c = pick(cities(), mCity);
        JSONObject d = pick(counties(), mCounty);
        // Address's country fields carry the county.
        return new Address(p.getString("id"), p.getString("name"), c.getString("id"), c.getString("name"),
                d.getString("id"), d.getString("name"));
    }

    private JSONArray cities() {
        return children(pick(mProvinces, mProvince), "city");
    }

    private JSONArray counties() {
        return children(pick(cities(), mCity), "county");
    }

    private void fillCity() {
        fill(mCity, cities());
        fill(mCounty, counties());
    }

    private static JSONArray children(JSONObject parent, String key) {
        JSONArray list = parent.getJSONArray(key);
        // Covers both a level without the key and the blank object from pick, so callers always
        // get an array.
        return list == null ? new JSONArray() : list;
    }

    private static JSONObject pick(JSONArray list, NumberPicker picker) {
        int i = picker.getValue();
        // An index past the list happens only for the blank entry of an empty list (value 0, size
        // 0); then id and name are "".
        if (i < list.size()) {
            return list.getJSONObject(i);
        }
        JSONObject empty = new JSONObject();
        empty.put("id", "");
        empty.put("name", "");
        return empty;
    }

    private static NumberPicker wheel(Context context, LinearLayout parent) {
        NumberPicker picker = new NumberPicker(context);
        // Keeps the picker's inner edit field from taking focus.
        picker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        picker.setWrapSelectorWheel(false);
        parent.addView(picker, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        return picker;
    }

    private static void fill(NumberPicker picker, JSONArray list) {
        // At least one slot: an empty list shows a single "" entry, since the range needs max ≥
        // min.
        String[] names = new String[Math.max(list.size(), 1)];
        names[0] = "";
        for (int i = 0; i < list.size(); i++) {
            names[i] = list.getJSONObject(i).getString("name");
        }
        // Clears the old names first, because setting a new max while a shorter old array is shown
        // could index past it.
        picker.setDisplayedValues(null);
        picker.setMinValue(0);
        picker.setMaxValue(names.length - 1);
        picker.setDisplayedValues(names);
        // Every refill starts at the first entry.
        picker.setValue(0);
    }

    private static JSONArray load(Context context) {
        try (InputStream stream = context.getAssets().open(REGION)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            // Reads until read returns -1.
            for (int n; (n = stream.read(buf)) > 0; ) {
                out.write(buf, 0, n);
            }
            return JSON.parseArray(new String(out.toByteArray(), StandardCharsets.UTF_8));
        } catch (IOException e) {
            // A read error gives an empty list, so every wheel shows one blank entry.
            return new JSONArray();
        }
    }
}
