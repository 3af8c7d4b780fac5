/*
 * Adds no behaviour of its own: both constructors pass straight to TagGroup, which supplies all
 * layout, selection and click reporting.
 */
package com.custom;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 第二组规格标签 (规格二), 与 TagGroup 行为相同
 */
public class TagGroups extends TagGroup {

    public TagGroups(Context context) {
        super(context);
    }

    public TagGroups(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
