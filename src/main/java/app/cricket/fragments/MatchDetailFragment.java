/*
 * Inflates one text view and fills it once, at creation, from the fragment's arguments.
 */
package app.cricket.fragments;

import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.cric.pro.line.R;

/**
 * One stats section: shows the "webViewData" argument, whose text may be HTML.
 */
public class MatchDetailFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_match_detail, container, false);
        TextView detailView = v.findViewById(R.id.matchDetail);
        // The value is read with getSerializable and cast, so it must have been stored as a
        // String. With no arguments or no value, the view keeps its layout text.
        String data = getArguments() != null ? (String) getArguments().getSerializable("webViewData") : null;
        if (data != null) {
            // Legacy mode separates HTML blocks with blank lines, and this two-argument fromHtml
            // needs API 24 or later.
            detailView.setText(Html.fromHtml(data, Html.FROM_HTML_MODE_LEGACY));
        }
        return v;
    }
}
