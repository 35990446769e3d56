// Stand-in for the wheel-picker library jsc.kit.wheel: base.WheelItemView.
package jsc.kit.wheel.base;

import android.content.Context;

/**
 * The column the dialogs place side by side; see WheelView.
 */
public class WheelItemView extends WheelView {

    public WheelItemView(Context context) {
        super(context);
    }
}
