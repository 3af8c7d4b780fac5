/*
 * Declares no members; all its behaviour comes from BaseActivity.
 */
package com.activity;

import com.base.BaseActivity;

public class ActivityAsToBuyDetail extends BaseActivity {
}
