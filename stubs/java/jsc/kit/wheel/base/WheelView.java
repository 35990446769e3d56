// Stand-in for the wheel-picker library jsc.kit.wheel: base.WheelView.
package jsc.kit.wheel.base;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

/**
 * One column: a list five rows high that scrolls, with the selected row shaded and kept in the
 * middle. A tap or setSelectedIndex selects a row and tells the listener.
 */
public class WheelView extends ListView {

    private static final int VISIBLE_ROWS = 5;

    private IWheel[] items = new IWheel[0];
    private int selectedIndex;
    private int itemVerticalSpace;
    private float textSize = 16;
    private int textColor = Color.BLACK;
    private OnSelectedListener onSelectedListener;
    private final ArrayAdapter<IWheel> adapter;

    public WheelView(Context context) {
        super(context);
        itemVerticalSpace = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, getResources().getDisplayMetrics());
        setVerticalScrollBarEnabled(false);
        setDivider(null);
        // Two rows of padding above and below, drawn into, let the first and last rows reach the middle
        setClipToPadding(false);
        adapter = new ArrayAdapter<IWheel>(context, 0) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                TextView row = convertView != null ? (TextView) convertView : new TextView(getContext());
                row.setGravity(Gravity.CENTER);
                row.setMaxLines(1);
                row.setTextSize(textSize);
                row.setTextColor(textColor);
                row.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, rowHeight()));
                row.setBackgroundColor(position == selectedIndex ? 0x1A000000 : Color.TRANSPARENT);
                row.setText(getItem(position).getShowText());
                return row;
            }
        };
        setAdapter(adapter);
        setOnItemClickListener((parent, view, position, id) -> setSelectedIndex(position, true));
    }

    private int rowHeight() {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, textSize, getResources().getDisplayMetrics()) + itemVerticalSpace;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int middle = rowHeight() * (VISIBLE_ROWS / 2);
        // Setting even the same padding makes a list forget a selection that waits for layout
        if (getPaddingTop() != middle) {
            setPadding(0, middle, 0, middle);
        }
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(rowHeight() * VISIBLE_ROWS, MeasureSpec.EXACTLY));
    }

    /**
     * Replaces the entries; the selection goes back to the first.
     */
    public void setItems(IWheel[] items) {
        this.items = items;
        selectedIndex = 0;
        adapter.clear();
        adapter.addAll(items);
        setSelectionFromTop(0, rowHeight() * (VISIBLE_ROWS / 2) - getListPaddingTop());
    }

    /**
     * Selects a row, brings it to the middle and tells the listener, also when it was already
     * selected. The list jumps: smooth makes no difference.
     */
    public void setSelectedIndex(int index, boolean smooth) {
        if (index < 0 || index >= items.length) {
            return;
        }
        selectedIndex = index;
        adapter.notifyDataSetChanged();
        setSelectionFromTop(index, rowHeight() * (VISIBLE_ROWS / 2) - getListPaddingTop());
        if (onSelectedListener != null) {
            onSelectedListener.onSelected(getContext(), index);
        }
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    public void setOnSelectedListener(OnSelectedListener onSelectedListener) {
        this.onSelectedListener = onSelectedListener;
    }

    public void setItemVerticalSpace(int itemVerticalSpace) {
        this.itemVerticalSpace = itemVerticalSpace;
        adapter.notifyDataSetChanged();
        requestLayout();
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
        adapter.notifyDataSetChanged();
    }

    /**
     * In sp.
     */
    public void setTextSize(float textSize) {
        this.textSize = textSize;
        adapter.notifyDataSetChanged();
        requestLayout();
    }

    /**
     * The colour of the lines between rows.
     */
    public void setMaskLineColor(int maskLineColor) {
        setDivider(new ColorDrawable(maskLineColor));
        setDividerHeight(1);
    }

    /**
     * Selection follows taps, not the scroll position, so a scroll in progress never leaves the
     * selection undecided.
     */
    public boolean isScrolling() {
        return false;
    }

    /**
     * Rows are drawn flat, so the sideways shift a curved wheel gets has nothing to move.
     */
    public void setTotalOffsetX(int totalOffsetX) {
    }

    public interface OnSelectedListener {

        void onSelected(Context context, int position);
    }
}
