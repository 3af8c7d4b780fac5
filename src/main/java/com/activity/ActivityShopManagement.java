package com.activity;

import com.base.BaseActivity;

/**
 * Declares no members; all its behaviour comes from BaseActivity.
 */
public class ActivityShopManagement extends BaseActivity {
}
