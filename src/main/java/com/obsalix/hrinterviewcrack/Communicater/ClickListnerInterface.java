/*
 * Callback contract reporting a tap or long press on a positioned view.
 */
package com.obsalix.hrinterviewcrack.Communicater;

import android.view.View;

public interface ClickListnerInterface {
    public void onClick(View view, int position);
    public void onLongClick(View view, int position);
}
