/*
 * Shows a tabbed pager of comment lists, one FragmentCommentManage per title in the e_comment_tabs
 * string array. The pager adapter creates each fragment on demand and passes its position as an id
 * argument. TabLayout takes its tab labels from getPageTitle.
 */
package com.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.ViewGroup;

import com.base.BaseActivity;
import com.quarevex.FragmentCommentManage;

import org.obvaren.ajmh.R;

/**
 * 评价管理: 每页一个 FragmentCommentManage(参数 id 为商品类型)
 */
public class ActivityCommentManage extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.e_tabs);
        initToolBar((Toolbar) findViewById(R.id.toolbar), getString(R.string.e_comment_manage));
        final String[] titles = getResources().getStringArray(R.array.e_comment_tabs);
        ViewPager pager = (ViewPager) findViewById(R.id.e_pager);
        pager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                Bundle bundle = new Bundle();
                // Ids are 1-based: the first tab gets "1" and the third gets "3".
                bundle.putString("id", String.valueOf(position + 1));
                FragmentCommentManage fragment = new FragmentCommentManage();
                fragment.setArguments(bundle);
                return fragment;
            }

            @Override
            public int getCount() {
                // The page count follows the string array, so adding a title adds a page with the
                // next id.
                return titles.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                // Tab labels come from the same array, so labels and ids stay in the same order.
                return titles[position];
            }

            @Override
            public void setPrimaryItem(ViewGroup container, int position, Object object) {
                // 页面可见时才加载, 需已附加到页面; 未附加则在附加后重新布局时再设置
                if (((Fragment) object).isAdded()) {
                    super.setPrimaryItem(container, position, object);
                } else {
                    container.post(container::requestLayout);
                }
            }
        });
        ((TabLayout) findViewById(R.id.e_tabs)).setupWithViewPager(pager);
    }
}
