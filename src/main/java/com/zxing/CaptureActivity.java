/*
 * An empty activity that inherits all its behaviour from BaseActivity.
 */
package com.zxing;

import com.base.BaseActivity;

public class CaptureActivity extends BaseActivity {
}
