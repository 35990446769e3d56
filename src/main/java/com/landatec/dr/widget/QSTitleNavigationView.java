/*
 * A white title bar built entirely in code: a back text at the start edge and a single-line title
 * centred over the whole bar. Its setters return the view so calls can be chained.
 */
package com.landatec.dr.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Title bar: a back button at the left and a title in the centre, both built in code.
 */
public class QSTitleNavigationView extends FrameLayout {
    private final TextView backTv;
    private final TextView titleTv;

    public QSTitleNavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.WHITE);
        // 16 dp converted to pixels for the current screen density, e.g. 32 px at density 2.
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, getResources().getDisplayMetrics());
        backTv = new TextView(context);
        backTv.setText("返回");
        // setTextSize with no unit is in sp.
        backTv.setTextSize(15);
        backTv.setTextColor(Color.parseColor("#1A1A1A"));
        backTv.setGravity(Gravity.CENTER_VERTICAL);
        backTv.setPadding(pad, 0, pad, 0);
        // Spans the full bar height, so the whole height at the start edge is tappable.
        addView(backTv, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, Gravity.START));
        titleTv = new TextView(context);
        titleTv.setTextSize(17);
        titleTv.setTextColor(Color.parseColor("#1A1A1A"));
        titleTv.setSingleLine(true);
        // Centred on the bar itself, not on the space left after the back text.
        addView(titleTv, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    /**
     * Entry of the setter chain; returns this view.
     */
    public QSTitleNavigationView getInstance() {
        return this;
    }

    /**
     * The back button finishes the given activity.
     */
    public QSTitleNavigationView setAutoFinish(Activity activity) {
        // The listener keeps a reference to the activity for as long as this view lives.
        backTv.setOnClickListener(v -> activity.finish());
        return this;
    }

    public QSTitleNavigationView setTitleCenterText(String text) {
        titleTv.setText(text);
        return this;
    }
}
