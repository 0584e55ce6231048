package app.cricket;

import android.content.Context;

import androidx.recyclerview.widget.DividerItemDecoration;

/**
 * A line between the rows of a vertical list, drawn with the theme's listDivider.
 */
public class TeamDividerDecoration extends DividerItemDecoration {

    public TeamDividerDecoration(Context context) {
        super(context, VERTICAL);
    }
}
