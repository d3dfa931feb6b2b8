/*
 * Shows seven news fragments in a ViewPager under a TabLayout whose tabs use a custom view with a
 * title and an indicator. initData builds the fragment list, initWidget adds one custom tab per
 * title, and processLogic attaches the adapter, selects tab 0 and wires the listeners. Tabs and
 * pages stay linked in both directions: choosing a tab moves the pager, and swiping a page selects
 * its tab. selectTab applies the selected style and onTabUnselected undoes it.
 */
package com.brarador.sjx.ad.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.brarador.sjx.R;
import com.brarador.sjx.ad.application.App;
import com.brarador.sjx.ad.newsfragment.CaijingFragment;
import com.brarador.sjx.ad.newsfragment.KejiFragment;
import com.brarador.sjx.ad.newsfragment.ShehuiFragment;
import com.brarador.sjx.ad.newsfragment.TiyuFragment;
import com.brarador.sjx.ad.newsfragment.ToutiaoFragment;
import com.brarador.sjx.ad.newsfragment.YuleFragment;
import com.brarador.sjx.ad.newsfragment.shishangFragment;
import com.brarador.sjx.adapter.ViewPagerAdapter;

import java.util.ArrayList;

/**
 * Seven news pages in a ViewPager with a TabLayout. Titles in mTitles and fragments in
 * mFragmentList must match in count and order, because index i of each describes the same page.
 */
public class NewsActivity extends BaseActivity {
    private TabLayout mTabLayout;
    private ViewPager mViewPager;
    /**
     * The length of this array sets how many tabs initWidget creates.
     */
    private String []mTitles = {"时尚", "娱乐", "头条",  "财经", "科技", "社会", "体育"};
    //构建集合用来容纳你的Fragment
    private final ArrayList<Fragment> mFragmentList = new ArrayList<>();

    @Override
    public int getContentId() {
        return R.layout.activity_news;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        mViewPager = findViewById(R.id.viewPager);
        mTabLayout = findViewById(R.id.tab_tl_indicator);

        CaijingFragment caijingFragment = new CaijingFragment();
        ToutiaoFragment toutiaoFragment = new ToutiaoFragment();
        KejiFragment kejiFragment = new KejiFragment();
        ShehuiFragment shehuiFragment = new ShehuiFragment();
        shishangFragment shishangFragment = new shishangFragment();
        TiyuFragment tiyuFragment = new TiyuFragment();
        YuleFragment yuleFragment = new YuleFragment();


        // This order must match mTitles: tab i shows mTitles[i] and page i shows the i-th fragment
        // here.
        mFragmentList.add(shishangFragment);
        mFragmentList.add(yuleFragment);
        mFragmentList.add(toutiaoFragment);
        mFragmentList.add(caijingFragment);
        mFragmentList.add(kejiFragment);
        mFragmentList.add(shehuiFragment);
        mFragmentList.add(tiyuFragment);


/**
 * 将七个fragment控制在内存中，避免销毁重建
 */
        mViewPager.setOffscreenPageLimit(7);
    }
    @Override
    protected void initWidget() {
        //简化的方式来实现tablayout的添加
        for (int i = 0; i < mTitles.length; i++) {
            // One tab for each title. selectTab reads tabs by index, so all of them must exist
            // before it first runs.
            TabLayout.Tab tab = mTabLayout.newTab();
            // With a null parent, the layout params on the root of tab_text_item are not applied.
            View view = LayoutInflater.from(this).inflate(R.layout.tab_text_item, null);
            TextView tvTitle = view.findViewById(R.id.text1);
            tvTitle.setText(mTitles[i]);
            tab.setCustomView(view);
            mTabLayout.addTab(tab);
        }
        super.initWidget();
    }
    @Override
    protected void processLogic() {
        super.processLogic();
//初始化adapter
        initAdapter();
        initTabListener();
//    viewpager的滑动监听
        initViewPagerListener();
    }
    private void selectTab(int position) {
        // When called from onTabSelected the tab is already selected, so select() goes to the
        // empty onTabReselected and does not recurse.
        mTabLayout.getTabAt(position).select();
        // A height of 0 hides TabLayout's own indicator; the indicator view inside each custom tab
        // is shown instead.
        mTabLayout.setSelectedTabIndicatorHeight(0);
        // false switches pages without the smooth scroll animation.
        mViewPager.setCurrentItem(mTabLayout.getSelectedTabPosition(), false);
//    设置字体的样式，以及指示器的选中状态
        TabLayout.Tab tabAt = mTabLayout.getTabAt(position);
        View customView = tabAt.getCustomView();
        TextView tvTitle = tabAt.getCustomView().findViewById(R.id.text1);
        TextView tvIndicator = customView.findViewById(R.id.indicator);
        tvTitle.setTextAppearance(App.getContext(), R.style.TabLayoutTextSize);
        tvIndicator.setVisibility(View.VISIBLE);
    }
    private void initTabListener() {
        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                mViewPager.setCurrentItem(tab.getPosition(), false);
                selectTab(tab.getPosition());
            }
            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                View customView = tab.getCustomView();
                if (customView == null) {
                    tab.setCustomView(R.layout.tab_text_item);
                }
                TextView tvTitle = tab.getCustomView().findViewById(R.id.text1);
                TextView tvIndicator = customView.findViewById(R.id.indicator);
                // Reverses selectTab's styling: default text size and a hidden indicator.
                tvTitle.setTextAppearance(App.getContext(), R.style.TabLayoutTextSizeDefault);
                tvIndicator.setVisibility(View.INVISIBLE);
            }
            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }
    private void initAdapter() {
        // The adapter takes its pages from mFragmentList, so the page count and order follow that
        // list.
        ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager());
        adapter.setFragmentList(mFragmentList);
        mViewPager.setAdapter(adapter);
        selectTab(0);
    }
    private void initViewPagerListener() {
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // A swipe to page 3 selects tab 3, which calls onTabSelected; setCurrentItem(3) is
                // then a no-op and selectTab restyles the tab.
                mTabLayout.getTabAt(position).select();
            }
            @Override
            public void onPageScrollStateChanged(int state) {
            }
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }
        });
    }
}
