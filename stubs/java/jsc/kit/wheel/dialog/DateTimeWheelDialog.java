// Stand-in for the wheel-picker library jsc.kit.wheel: dialog.DateTimeWheelDialog.
package jsc.kit.wheel.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import java.util.Calendar;
import java.util.Date;

import jsc.kit.wheel.base.WheelItem;

/**
 * Columns year, month, day, hour, minute; the day column follows the chosen month. Call show(),
 * then setDateArea, before the other setters.
 */
public class DateTimeWheelDialog extends BaseWheelDialog {

    private Date startDate, endDate;
    private int startYear;
    private OnClickCallBack okCallBack, cancelCallBack;

    public DateTimeWheelDialog(Context context, int itemVerticalSpace, int textColor, int maskLineColor) {
        super(context, 5, itemVerticalSpace, textColor, maskLineColor);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        wheels[0].setOnSelectedListener((context, position) -> refreshDays());
        wheels[1].setOnSelectedListener((context, position) -> refreshDays());
    }

    /**
     * Shows the columns up to this one: 0 year ... 2 day ... 4 minute.
     */
    public void configShowUI(int config) {
        for (int i = 0; i < wheels.length; i++) {
            wheels[i].setVisibility(i <= config ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * The years run from the start's to the end's; a date chosen outside the range is moved to its
     * nearer end. The flag makes no difference here.
     */
    public void setDateArea(Date startDate, Date endDate, boolean moveToStart) {
        this.startDate = startDate;
        this.endDate = endDate;
        Calendar c = Calendar.getInstance();
        c.setTime(startDate);
        startYear = c.get(Calendar.YEAR);
        c.setTime(endDate);
        wheels[0].setItems(labels(startYear, c.get(Calendar.YEAR), "年"));
        wheels[1].setItems(labels(1, 12, "月"));
        wheels[3].setItems(labels(0, 23, "时"));
        wheels[4].setItems(labels(0, 59, "分"));
        refreshDays();
    }

    public void updateSelectedDate(Date date) {
        Calendar c = Calendar.getInstance();
        c.setTime(clamp(date));
        wheels[0].setSelectedIndex(c.get(Calendar.YEAR) - startYear, false);
        wheels[1].setSelectedIndex(c.get(Calendar.MONTH), false);
        wheels[2].setSelectedIndex(c.get(Calendar.DAY_OF_MONTH) - 1, false);
        wheels[3].setSelectedIndex(c.get(Calendar.HOUR_OF_DAY), false);
        wheels[4].setSelectedIndex(c.get(Calendar.MINUTE), false);
    }

    public void setOkAndCancelCallBack(OnClickCallBack ok, OnClickCallBack cancel) {
        okCallBack = ok;
        cancelCallBack = cancel;
    }

    @Override
    boolean onOk(View v) {
        return okCallBack != null && okCallBack.callBack(v, selectedDate());
    }

    @Override
    boolean onCancel(View v) {
        return cancelCallBack != null && cancelCallBack.callBack(v, selectedDate());
    }

    private Date selectedDate() {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(startYear + wheels[0].getSelectedIndex(), wheels[1].getSelectedIndex(), wheels[2].getSelectedIndex() + 1,
                wheels[3].getSelectedIndex(), wheels[4].getSelectedIndex());
        return clamp(c.getTime());
    }

    private Date clamp(Date date) {
        return date.before(startDate) ? startDate : date.after(endDate) ? endDate : date;
    }

    /**
     * Gives the day column as many days as the chosen month has, keeping the chosen day where it
     * still exists.
     */
    private void refreshDays() {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(startYear + wheels[0].getSelectedIndex(), wheels[1].getSelectedIndex(), 1);
        int days = c.getActualMaximum(Calendar.DAY_OF_MONTH);
        if (wheels[2].getAdapter().getCount() != days) {
            int day = wheels[2].getSelectedIndex();
            wheels[2].setItems(labels(1, days, "日"));
            wheels[2].setSelectedIndex(Math.min(day, days - 1), false);
        }
    }

    private static WheelItem[] labels(int from, int to, String unit) {
        WheelItem[] items = new WheelItem[to - from + 1];
        for (int i = 0; i < items.length; i++) {
            items[i] = new WheelItem((from + i) + unit);
        }
        return items;
    }

    /**
     * Gets the button and the chosen date; false closes the dialog.
     */
    public interface OnClickCallBack {

        boolean callBack(View v, Date selectedDate);
    }
}
