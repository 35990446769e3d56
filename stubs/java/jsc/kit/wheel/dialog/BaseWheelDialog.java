// Stand-in for the wheel-picker library jsc.kit.wheel: the bottom dialog its picker dialogs share.
package jsc.kit.wheel.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import jsc.kit.wheel.R;
import jsc.kit.wheel.base.IWheel;
import jsc.kit.wheel.base.WheelItemView;

/**
 * A bottom dialog: title bar with cancel and OK, and a row of wheel columns, made on show().
 * OK and cancel close the dialog unless onOk / onCancel answer true.
 */
abstract class BaseWheelDialog extends Dialog {

    private final int columns;
    private int itemVerticalSpace;
    private final int textColor, maskLineColor;
    private TextView tvTitle, tvCancel, tvOK;
    WheelItemView[] wheels;

    BaseWheelDialog(Context context, int columns, int itemVerticalSpace, int textColor, int maskLineColor) {
        super(context, R.style.WheelDialog);
        this.columns = columns;
        this.itemVerticalSpace = itemVerticalSpace;
        this.textColor = textColor;
        this.maskLineColor = maskLineColor;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setContentView(R.layout.wheel_dialog_base);
        LinearLayout container = findViewById(R.id.wheel_id_picker_container);
        wheels = new WheelItemView[columns];
        for (int i = 0; i < columns; i++) {
            wheels[i] = new WheelItemView(container.getContext());
            wheels[i].setItemVerticalSpace(itemVerticalSpace);
            wheels[i].setTextColor(textColor);
            wheels[i].setMaskLineColor(maskLineColor);
            container.addView(wheels[i], new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
        tvTitle = findViewById(R.id.wheel_id_title_bar_title);
        tvCancel = findViewById(R.id.wheel_id_title_bar_cancel);
        tvOK = findViewById(R.id.wheel_id_title_bar_ok);
        tvCancel.setOnClickListener(v -> {
            if (!onCancel(v)) {
                dismiss();
            }
        });
        tvOK.setOnClickListener(v -> {
            if (!onOk(v)) {
                dismiss();
            }
        });
    }

    @Override
    public void show() {
        super.show();
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void setTitle(CharSequence text) {
        tvTitle.setText(text);
    }

    public void setCancelButton(CharSequence text) {
        tvCancel.setText(text);
    }

    public void setOKButton(CharSequence text) {
        tvOK.setText(text);
    }

    public void setItemVerticalSpace(int itemVerticalSpace) {
        this.itemVerticalSpace = itemVerticalSpace;
        for (int i = 0; wheels != null && i < wheels.length; i++) {
            wheels[i].setItemVerticalSpace(itemVerticalSpace);
        }
    }

    /**
     * true keeps the dialog open.
     */
    boolean onOk(View v) {
        return false;
    }

    boolean onCancel(View v) {
        return false;
    }

    /**
     * A null or empty array hides the column.
     */
    static void showItems(WheelItemView wheel, IWheel[] items) {
        boolean empty = items == null || items.length == 0;
        wheel.setVisibility(empty ? View.GONE : View.VISIBLE);
        if (!empty) {
            wheel.setItems(items);
        }
    }

    /**
     * The selected entry of a column, null for a hidden one.
     */
    IWheel selected(int column, IWheel[] items) {
        WheelItemView wheel = wheels[column];
        return wheel.getVisibility() == View.VISIBLE ? items[wheel.getSelectedIndex()] : null;
    }
}
