// Stand-in for the wheel-picker library jsc.kit.wheel: dialog.ColumnWheelDialog.
package jsc.kit.wheel.dialog;

import android.content.Context;
import android.view.View;

import jsc.kit.wheel.base.IWheel;

/**
 * Up to five independent columns. Call show() before the setters.
 */
public class ColumnWheelDialog<T0 extends IWheel, T1 extends IWheel, T2 extends IWheel, T3 extends IWheel, T4 extends IWheel> extends BaseWheelDialog {

    private IWheel[][] items;
    private OnClickCallBack<T0, T1, T2, T3, T4> okCallBack, cancelCallBack;

    public ColumnWheelDialog(Context context, int itemVerticalSpace, int textColor, int maskLineColor) {
        super(context, 5, itemVerticalSpace, textColor, maskLineColor);
    }

    public void setItems(T0[] items0, T1[] items1, T2[] items2, T3[] items3, T4[] items4) {
        items = new IWheel[][]{items0, items1, items2, items3, items4};
        for (int i = 0; i < items.length; i++) {
            showItems(wheels[i], items[i]);
        }
    }

    public void setSelected(int index0, int index1, int index2, int index3, int index4) {
        setSelected(index0, index1, index2, index3, index4, true);
    }

    /**
     * Hidden columns are skipped.
     */
    public void setSelected(int index0, int index1, int index2, int index3, int index4, boolean smooth) {
        int[] indexes = {index0, index1, index2, index3, index4};
        for (int i = 0; i < indexes.length; i++) {
            if (wheels[i].getVisibility() == View.VISIBLE) {
                wheels[i].setSelectedIndex(indexes[i], smooth);
            }
        }
    }

    public void setOkAndCancelCallBack(OnClickCallBack<T0, T1, T2, T3, T4> ok, OnClickCallBack<T0, T1, T2, T3, T4> cancel) {
        okCallBack = ok;
        cancelCallBack = cancel;
    }

    @Override
    boolean onOk(View v) {
        return call(okCallBack, v);
    }

    @Override
    boolean onCancel(View v) {
        return call(cancelCallBack, v);
    }

    @SuppressWarnings("unchecked")
    private boolean call(OnClickCallBack<T0, T1, T2, T3, T4> callBack, View v) {
        return callBack != null && callBack.callBack(v, (T0) selected(0, items[0]), (T1) selected(1, items[1]),
                (T2) selected(2, items[2]), (T3) selected(3, items[3]), (T4) selected(4, items[4]));
    }

    /**
     * Gets the button and the selected entry of each column (null for a hidden one); false closes
     * the dialog.
     */
    public interface OnClickCallBack<D0, D1, D2, D3, D4> {

        boolean callBack(View v, D0 item0, D1 item1, D2 item2, D3 item3, D4 item4);
    }
}
