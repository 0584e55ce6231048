/*
 * Shows one series as a tabbed pager whose pages cannot be swiped. The series id from the intent
 * goes into a static field on SeriesListFragment before the pager adapter is built, and the title
 * fills the toolbar.
 */
package com.quabevio.Activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.cric.pro.line.R;
import com.quabevio.utility.BaseActivity;
import com.quabevio.utility.NonSwipeableViewPager;
import com.google.android.material.tabs.TabLayout;

import app.cricket.fragments.SeriesListFragment;
import app.navigation.SeriesBackListener;
import app.ui.SeriesPagerAdapter;

public class SeriesDetailActivity extends BaseActivity {

    public SeriesPagerAdapter pagerAdapter;

    public TabLayout tabLayout;
    public NonSwipeableViewPager viewPager;
    public String seriesTitle;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_series_list);

        // Static, so each launch replaces the id seen by every reader of that field.
        SeriesListFragment.seriesId = getIntent().getStringExtra("SeriesId");
        seriesTitle = getIntent().getStringExtra("SeriesTitle");


        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setNavigationIcon(getResources().getDrawable(R.drawable.ic_arrow_back));

        toolbar.setNavigationOnClickListener(new SeriesBackListener(this));

        TextView title = findViewById(R.id.title);
        // A missing "SeriesTitle" extra gives null, which leaves the title blank.
        title.setText(seriesTitle);

        this.tabLayout = findViewById(R.id.tabLayout);
        this.viewPager = findViewById(R.id.pager);

        this.pagerAdapter = new SeriesPagerAdapter(getSupportFragmentManager());
        this.viewPager.setAdapter(this.pagerAdapter);
        // setupWithViewPager builds one tab for each adapter page, using the page titles, and
        // keeps tabs and pages in step.
        this.tabLayout.setupWithViewPager(this.viewPager);
    }

}
