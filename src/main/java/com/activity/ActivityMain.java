/*
 * Hosts three fragments in one frame and switches between them with a bottom RadioGroup. Checking
 * the first tab in onCreate fires onCheckedChanged, which shows the first fragment. Each fragment
 * is created on its first selection and is afterwards only hidden and shown.
 */
package com.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.base.BaseActivity;
import com.quarevex.AjmhFragmentClass;
import com.quarevex.Fragment1;
import com.quarevex.FragmentClassifyProductAjmh;

import org.obvaren.ajmh.R;

/**
 * 主页面: 底部切换 首页 / 分类 / 团购
 */
public class ActivityMain extends BaseActivity implements RadioGroup.OnCheckedChangeListener {

    /**
     * Cache indexed 0 to 2 by tab; an entry stays null until that tab is first chosen.
     */
    private Fragment[] fragments = new Fragment[3];
    private Fragment current;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.e_main);
        ((RadioGroup) findViewById(R.id.e_bar)).setOnCheckedChangeListener(this);
        ((RadioButton) findViewById(R.id.e_tab0)).setChecked(true);
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Any checked id other than e_tab0 or e_tab1 selects index 2.
        int index = checkedId == R.id.e_tab0 ? 0 : checkedId == R.id.e_tab1 ? 1 : 2;
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (current != null) {
            transaction.hide(current);
        }
        // A fragment is added once and later only shown, so its state survives switching tabs.
        if (fragments[index] == null) {
            fragments[index] = index == 0 ? new Fragment1() : index == 1 ? new AjmhFragmentClass() : new FragmentClassifyProductAjmh();
            transaction.add(R.id.e_frame, fragments[index]);
        } else {
            transaction.show(fragments[index]);
        }
        // Remembered so the next switch can hide it.
        current = fragments[index];
        transaction.commit();
    }
}
