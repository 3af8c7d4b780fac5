/*
 * Coupon management screen with three tabs, ids "1", "2" and "3" in that order, each holding a
 * FragmentCouponManage. The shared preference "coupon_manage_flag" carries the edit mode
 * ("true"/"false") to the fragments. The edit button toggles it and then calls refresh on the
 * current page's fragment. Creating the screen, changing page, a RefreshCouponEvent and destroying
 * the screen all reset it to "false". The screen registers on EventBus in onCreate and unregisters
 * in onDestroy.
 */
package com.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import com.base.BaseActivity;
import com.common.LSharePreference;
import com.quarevex.FragmentCouponManage;
import com.friendcicle.RefreshCouponEvent;

import io.rong.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

import org.obvaren.ajmh.R;
import org.obvaren.ajmh.databinding.ActivityCouponManageBinding;

/**
 * 优惠券管理
 */

public class ActivityCouponManage extends BaseActivity
{
    private ActivityCouponManageBinding binding=null;
    /**
     * Indexed by pager position. initFragment fills it, and TabAdapter.instantiateItem overwrites
     * entries with the fragments the pager actually shows.
     */
    private List<FragmentCouponManage>fragmentList=new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        binding= DataBindingUtil.setContentView(context, R.layout.activity_coupon_manage);
        LSharePreference.getInstance(context).setString("coupon_manage_flag","false");
        initToolBar(binding.toolbar,getString(R.string.title_coupon));

        EventBus.getDefault().register(this);
        initClick();
        initFragment();
    }


    private void initClick() {
        // The button text doubles as the mode: showing "complete" means edit mode is on. A tap
        // switches the text and the flag, then refreshes only the visible page.
        binding.edit.setOnClickListener(v -> {
            if (binding.edit.getText().toString().equals(getString(R.string.complete)))
            {
                binding.edit.setText(getString(R.string.manage));
                LSharePreference.getInstance(context).setString("coupon_manage_flag","false");
                fragmentList.get(binding.viewpager.getCurrentItem()).refresh();
            }else {
                binding.edit.setText(getString(R.string.complete));
                LSharePreference.getInstance(context).setString("coupon_manage_flag","true");
                fragmentList.get(binding.viewpager.getCurrentItem()).refresh();
            }
        });
    }

    private void initFragment()
    {
        fragmentList=new ArrayList<>();
        List<String> fragmentTitle = new ArrayList<>();
        List<String> id=new ArrayList<>();
        fragmentTitle.add(getString(R.string.tips_coupon_notstart));
        id.add("1");
        fragmentTitle.add(getString(R.string.tips_coupon_underway));
        id.add("2");
        fragmentTitle.add(getString(R.string.tips_coupon_expired));
        id.add("3");
        // Each fragment gets its tab title and id as arguments; titles and ids are paired by
        // index.
        for (int i=0;i<fragmentTitle.size();i++) {
            Bundle bundle = new Bundle();
            bundle.putString("title", fragmentTitle.get(i));
            bundle.putString("id",id.get(i));
            FragmentCouponManage fragment = new FragmentCouponManage();
            fragment.setArguments(bundle);
            fragmentList.add(fragment);
        }

        TabAdapter tabAdapter =new TabAdapter(getSupportFragmentManager(),fragmentList,fragmentTitle);
        binding.viewpager.setAdapter(tabAdapter);
        binding.tabs.setupWithViewPager(binding.viewpager);
        binding.viewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener()
        {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int i) {
                LSharePreference.getInstance(context).setString("coupon_manage_flag","false");
                if (i==2)
                {
                    binding.edit.setVisibility(View.GONE);
                }else {
                    binding.edit.setText(getString(R.string.manage));
                    binding.edit.setVisibility(View.VISIBLE);
                }

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * EventBus calls onEventMainThread methods on the main thread. It leaves edit mode and
     * refreshes the current page.
     */
    public void onEventMainThread(RefreshCouponEvent event) {
        binding.edit.setText(getString(R.string.manage));
        LSharePreference.getInstance(context).setString("coupon_manage_flag","false");
        fragmentList.get(binding.viewpager.getCurrentItem()).refresh();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        LSharePreference.getInstance(context).setString("coupon_manage_flag","false");
    }

    /**
     * Serves the shared fragment list; its count and titles come from mList, whose three entries
     * line up with the fragments by index.
     */
    class TabAdapter extends FragmentStatePagerAdapter
    {
        private List<FragmentCouponManage>fragmentList;
        private List<String> mList;

        public TabAdapter(FragmentManager fm, List<FragmentCouponManage>fragmentList, List<String> mList)
        {
            super(fm);
            this.fragmentList = fragmentList;
            this.mList=mList;
        }

        @Override
        public Fragment getItem(int position)
        {
            return fragmentList.get(position);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position)
        {
            // After the screen is recreated the pager shows the fragments it restored, not those
            // built in initFragment; the list keeps the ones shown, so refresh reaches them.
            Object fragment = super.instantiateItem(container, position);
            fragmentList.set(position, (FragmentCouponManage) fragment);
            return fragment;
        }

        @Override
        public int getCount()
        {
            return mList.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mList.get(position);
        }

    }
}
