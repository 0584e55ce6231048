package com.quabevio;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.cric.pro.line.R;
import com.quabevio.Activity.MultiHomeActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest {

    @Rule
    public ServerRule serverRule = new ServerRule();

    public static MultiHomeActivity launch() {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName("com.cric.pro.line", MultiHomeActivity.class.getName());
        return Robolectric.buildActivity(MultiHomeActivity.class, launcher).setup().get();
    }

    public static ArrayList<String> texts(View root) {
        ArrayList<String> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    static void collect(View v, ArrayList<String> out) {
        if (v instanceof TextView) {
            out.add(((TextView) v).getText().toString());
        }
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                collect(((android.view.ViewGroup) v).getChildAt(i), out);
            }
        }
    }

    @Test
    public void liveTabShowsLiveMatchesAndSeries() {
        MultiHomeActivity activity = launch();
        ViewPager pager = activity.findViewById(R.id.viewPager);
        RecyclerView series = activity.findViewById(R.id.recyclerUpcommingMatches);
        ServerRule.waitFor("live cards and series", () -> pager.getAdapter().getCount() == 2
                && series.getAdapter() != null && series.getAdapter().getItemCount() == 2);
        System.out.println(texts(activity.getWindow().getDecorView()));
    }
}
