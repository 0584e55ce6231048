/*
 * Lists series in a RecyclerView, each row showing the series name and its start and end dates
 * shortened by formatDate. onCreateViewHolder inflates one layout for every row, SeriesViewHolder
 * finds its two text views, and onBindViewHolder fills them from the SeriesInfo at that position.
 */
package app.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cric.pro.line.R;

import app.match.SeriesInfo;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;

public class SeriesAdapter extends RecyclerView.Adapter {

    public ArrayList<SeriesInfo> items;

    public SeriesAdapter(Context context, ArrayList<SeriesInfo> items)
    {
        this.items = items;
    }
    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        try
        {
            SeriesViewHolder seriesViewHolder=(SeriesViewHolder)holder;

            SeriesInfo info = items.get(position);

            // Concatenation turns a null name into the text null.
            seriesViewHolder.seriesNameView.setText(""+info.getSeriesName());
            // A date that fails to parse yields null, so that side of the line reads as the text
            // null next to the other date.
            seriesViewHolder.fromToView.setText(formatDate(info.getStartDate())+" - "+formatDate(info.getEndDate()));


        }
        catch (Exception e) {

        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SeriesViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.home_series_adapter, parent, false));

    }

    public static class SeriesViewHolder extends RecyclerView.ViewHolder {


        public TextView seriesNameView, fromToView;

        public SeriesViewHolder(View view) {
            super(view);
            seriesNameView =view.findViewById(R.id.txtSeriesName);

          fromToView =view.findViewById(R.id.txtFromTo);
        }


    }


    // Converts a "dd-MM-yyy" date to "dd MMM"; returns null when it cannot be parsed.
    public String formatDate(String date)
    {

        // New formatters are made on each call because SimpleDateFormat is not thread-safe and so
        // is not shared. Parsing is lenient by default, so an out-of-range day rolls over instead
        // of failing.
        SimpleDateFormat originalFormat = new SimpleDateFormat("dd-MM-yyy");
        // Output keeps the two-digit day and the default locale's short month name, dropping the
        // year.
        SimpleDateFormat targetFormat = new SimpleDateFormat("dd MMM");
        try {
            return targetFormat.format(originalFormat.parse(date));

        } catch (ParseException e) {
            e.printStackTrace();
        }
        return null;
    }
}
