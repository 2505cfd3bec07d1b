package com.obsalix.hrinterviewcrack;

import android.content.Context;

/**
 * Draws the theme's list divider between the question rows.
 */
public class DividerItemDecoration extends androidx.recyclerview.widget.DividerItemDecoration {

    public DividerItemDecoration(Context context, int orientation) {
        super(context, orientation);
    }
}
