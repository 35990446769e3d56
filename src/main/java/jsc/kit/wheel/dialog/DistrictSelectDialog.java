/*
 * A dialog anchored to the bottom of the screen, with three side-by-side wheels for province, city
 * and district, plus title, cancel and OK buttons. Style values from the constructors and setters
 * are applied once, when onCreate calls initView. The text setters and setItems throw until then,
 * so callers must call show() first. setItems loads the three arrays, hides any wheel whose array
 * is null or empty, and offsets the outer wheels. When a district list was given, picking a
 * province rebuilds the city wheel from it, and picking a city rebuilds the district wheel. Each
 * button passes the callback the selected item of each shown wheel and dismisses the dialog unless
 * the callback returns true.
 */
package jsc.kit.wheel.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import jsc.kit.wheel.R;
import jsc.kit.wheel.base.IWheel;
import jsc.kit.wheel.base.WheelItem;
import jsc.kit.wheel.base.WheelItemView;
import jsc.kit.wheel.base.WheelView;
import jsc.kit.wheel.entity.DistrictSelectEntity;

public class DistrictSelectDialog<T0 extends IWheel, T1 extends IWheel, T2 extends IWheel> extends Dialog {

    /**
     * Only its emptiness is read here: a non-empty value makes OK ignore clicks while a wheel
     * scrolls. This class never displays the text.
     */
    private CharSequence clickTipsWhenIsScrolling = "Scrolling, wait a minute.";

    private OnClickCallBack<T0, T1, T2> cancelCallBack = null;//dialog 点击取消之 后回调,回调 true 后dialog 不消失
    private OnClickCallBack<T0, T1, T2> okCallBack = null;//dialog 点击确定之后 回调,回调 true 后dialog 不消失

    private TextView tvTitle, tvCancel, tvOK;
    private WheelItemView wheelItemView0;// 省
    private WheelItemView wheelItemView1;// 市
    private WheelItemView wheelItemView2;// 区

    /**
     * Set by initView. ensureIsViewInitialized checks it before the title, button and item methods
     * touch the views.
     */
    private boolean isViewInitialized = false;
    /**
     * Kept in step with the array each wheel shows, so the button handlers can map a wheel's
     * selected index back to an item.
     */
    private T0[] items0;
    private T1[] items1;
    private T2[] items2;

    /**
     * Province list whose children are cities and whose grandchildren are districts. It is null
     * unless the five-argument constructor was used.
     */
    private List<DistrictSelectEntity> mDistrictList;

    /**
     * Zero means the wheels keep their own text size.
     */
    private float textSize;
    private int itemVerticalSpace;
    private int textColor = Color.BLACK,maskLineColor;

    /**
     * Private, so callers always get the WheelDialog style.
     */
    private DistrictSelectDialog(Context context, int theme) {
        super(context, theme);
    }

    public DistrictSelectDialog(Context context) {
        this(context, R.style.WheelDialog);
    }

    /**
     * Only this constructor sets mDistrictList, which both selection listeners index into; without
     * it they leave the wheels as set. The style values are applied once in initView, so they must
     * be set before show().
     */
    public DistrictSelectDialog(Context context, int itemVerticalSpace, int textColor, int maskLineColor, List<DistrictSelectEntity> districtList) {
        this(context, R.style.WheelDialog);
        this.itemVerticalSpace = itemVerticalSpace;
        this.textColor = textColor;
        this.maskLineColor = maskLineColor;
        this.mDistrictList = districtList;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The title feature must be requested before setContentView, which follows.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        if (getWindow() != null) {
            getWindow().setGravity(Gravity.BOTTOM);
            // An empty BitmapDrawable and a transparent decor view leave only the layout's own
            // background visible.
            getWindow().setBackgroundDrawable(new BitmapDrawable());
            getWindow().getDecorView().setBackgroundColor(Color.TRANSPARENT);
        }
        setContentView(R.layout.wheel_dialog_base);
        initView();
    }

    /**
     * Builds the three wheels in equal-weight columns and applies the stored style. It then wires
     * the wheel listeners and the buttons.
     */
    private void initView() {
        isViewInitialized = true;

        LinearLayout llContainer = findViewById(R.id.wheel_id_picker_container);
        wheelItemView0 = new WheelItemView(llContainer.getContext());
        wheelItemView0.setItemVerticalSpace(itemVerticalSpace);
        wheelItemView0.setTextColor(textColor);
        wheelItemView0.setMaskLineColor(maskLineColor);
        llContainer.addView(wheelItemView0, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        wheelItemView1 = new WheelItemView(llContainer.getContext());
        wheelItemView1.setItemVerticalSpace(itemVerticalSpace);
        wheelItemView1.setTextColor(textColor);
        wheelItemView1.setMaskLineColor(maskLineColor);
        llContainer.addView(wheelItemView1, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        wheelItemView2 = new WheelItemView(llContainer.getContext());
        wheelItemView2.setItemVerticalSpace(itemVerticalSpace);
        wheelItemView2.setTextColor(textColor);
        wheelItemView2.setMaskLineColor(maskLineColor);
        llContainer.addView(wheelItemView2, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));

        // textSize defaults to 0, so the wheels keep their default size unless setTextSize was
        // called before show().
        if (textSize > 0) {
            wheelItemView0.setTextSize(textSize);
            wheelItemView1.setTextSize(textSize);
            wheelItemView2.setTextSize(textSize);
        }
        if (itemVerticalSpace > 0) {
            wheelItemView0.setItemVerticalSpace(itemVerticalSpace);
            wheelItemView1.setItemVerticalSpace(itemVerticalSpace);
            wheelItemView2.setItemVerticalSpace(itemVerticalSpace);
        }

        wheelItemView0.setOnSelectedListener(new WheelView.OnSelectedListener() {
            @Override
            public void onSelected(Context context, final int position) {
                // Without a district list (one-argument constructor) the wheels keep the items set.
                if (mDistrictList == null) {
                    return;
                }
                // Builds one item per city of the chosen province; a province with three cities
                // gives three items.
                WheelItem[] items = new WheelItem[mDistrictList.get(position).getChildren().size()];
                for(int i = 0; i < items.length; i++){
                    String id = mDistrictList.get(position).getChildren().get(i).getId();
                    String code = mDistrictList.get(position).getChildren().get(i).getCode();
                    String title = mDistrictList.get(position).getChildren().get(i).getName();
                    items[i] = new WheelItem(id, code, title);
                }
                // items1 now holds WheelItem objects, which the button callbacks receive as T1.
                items1 = (T1[])items;
                updateShowPicker(wheelItemView1, items1);
                // An empty city list hides wheel 1 and wheel 2, whose districts belonged to the
                // previous province.
                if(items.length == 0){
                    items2 = (T2[])items;
                    updateShowPicker(wheelItemView2, items2);
                    return;
                }
                // Resets the city wheel to its first entry, because the index from the previous
                // province may not exist in the new list.
                wheelItemView1.setSelectedIndex(0, true);
            }
        });

        wheelItemView1.setOnSelectedListener(new WheelView.OnSelectedListener() {
            @Override
            public void onSelected(Context context, final int position) {
                if (mDistrictList == null) {
                    return;
                }
                // Looks up the city list under the province currently selected on wheel 0.
                int position0 = wheelItemView0.getSelectedIndex();
                WheelItem[] items = new WheelItem[mDistrictList.get(position0).getChildren().get(position).getChildren().size()];
                for(int i = 0; i < items.length; i++){
                    String id = mDistrictList.get(position0).getChildren().get(position).getChildren().get(i).getId();
                    String code = mDistrictList.get(position0).getChildren().get(position).getChildren().get(i).getCode();
                    String title = mDistrictList.get(position0).getChildren().get(position).getChildren().get(i).getName();
                    items[i] = new WheelItem(id, code, title);
                }
                items2 = (T2[])items;
                updateShowPicker(wheelItemView2, items2);
                // An empty district list leaves wheel 2 hidden by updateShowPicker, so there is no
                // index to select.
                if(items.length == 0){
                    return;
                }
                wheelItemView2.setSelectedIndex(0, true);
            }
        });



        tvTitle = findViewById(R.id.wheel_id_title_bar_title);
        tvCancel = findViewById(R.id.wheel_id_title_bar_cancel);
        tvOK = findViewById(R.id.wheel_id_title_bar_ok);

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (cancelCallBack == null) {
                    dismiss();
                } else {
                    // After setItems, a wheel is visible only when its array is non-empty, so each
                    // shown wheel's index reads from the array last given to it. Hidden wheels
                    // pass null.
                    if (!cancelCallBack.callBack(v, wheelItemView0.isShown() ? items0[wheelItemView0.getSelectedIndex()] : null, wheelItemView1.isShown() ? items1[wheelItemView1.getSelectedIndex()] : null, wheelItemView2.isShown() ? items2[wheelItemView2.getSelectedIndex()] : null)) {
                        dismiss();
                    }
                }
            }
        });

        tvOK.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (okCallBack == null) {
                    dismiss();
                } else {
                    // While any visible wheel is still scrolling, the click is dropped and the
                    // dialog stays open. The callback therefore never sees a selection that is
                    // still moving.
                    if (isScrolling() && !TextUtils.isEmpty(clickTipsWhenIsScrolling)) {
                        return;
                    }
                    // Same return rule as cancel: false dismisses the dialog, and true leaves
                    // closing to the callback.
                    if (!okCallBack.callBack(v, wheelItemView0.isShown() ? items0[wheelItemView0.getSelectedIndex()] : null, wheelItemView1.isShown() ? items1[wheelItemView1.getSelectedIndex()] : null, wheelItemView2.isShown() ? items2[wheelItemView2.getSelectedIndex()] : null)) {
                        dismiss();
                    }
                }
            }
        });
    }

    @Override
    public void show() {
        super.show();
        if (getWindow() != null) {
            // Sets full screen width and content height once the window has been shown.
            getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    public void setClickTipsWhenIsScrolling(CharSequence clickTipsWhenIsScrolling) {
        this.clickTipsWhenIsScrolling = clickTipsWhenIsScrolling;
    }

    @Override
    public void setTitle(CharSequence text) {
        ensureIsViewInitialized();
        tvTitle.setText(text);
    }

    public void setTextSize(float textSize) {
        this.textSize = textSize;
    }

    public void setItemVerticalSpace(int itemVerticalSpace) {
        this.itemVerticalSpace = itemVerticalSpace;
    }

    public void setOKButton(CharSequence text) {
        ensureIsViewInitialized();
        tvOK.setText(text);
    }

    public void setCancelButton(CharSequence text) {
        ensureIsViewInitialized();
        tvCancel.setText(text);
    }

    public void setOkAndCancelCallBack(OnClickCallBack<T0, T1, T2> ok, OnClickCallBack<T0, T1, T2> cancel) {
        this.okCallBack = ok;
        this.cancelCallBack = cancel;
    }

    public void setItems(T0[] items0, T1[] items1, T2[] items2) {
        setItems(items0, items1, items2, -1);
    }

    public void setItems(T0[] items0, T1[] items1, T2[] items2, int totalOffsetX) {
        ensureIsViewInitialized();
        // A totalOffsetX of -1 means the offset is taken from the wheel_picker_total_offset_x
        // dimension.
        if (totalOffsetX == -1) {
            totalOffsetX = getContext().getResources().getDimensionPixelSize(R.dimen.wheel_picker_total_offset_x);
        }
        this.items0 = items0;
        this.items1 = items1;
        this.items2 = items2;
        updateShowPicker(wheelItemView0, items0);
        updateShowPicker(wheelItemView1, items1);
        updateShowPicker(wheelItemView2, items2);
        updateOffsetX(totalOffsetX);
    }

    /**
     * Hidden wheels are skipped, so their indexes are ignored. Call this after setItems so that
     * visibility matches the data.
     */
    public void setSelected(int index0, int index1, int index2) {
        executeSelected(wheelItemView0, index0);
        executeSelected(wheelItemView1, index1);
        executeSelected(wheelItemView2, index2);
    }

    private boolean isScrolling() {
        return isScrolling(wheelItemView0) || isScrolling(wheelItemView1) || isScrolling(wheelItemView2);
    }

    private void ensureIsViewInitialized() {
        if (!isViewInitialized) {
            throw new IllegalStateException("View wasn't initialized, call show() first.");
        }
    }

    private void updateShowPicker(WheelItemView itemView, IWheel[] items) {
        // A null or empty array hides the wheel with GONE and leaves its old items in place;
        // isShown then reports false for it.
        boolean emptyData = (items == null || items.length == 0);
        itemView.setVisibility(emptyData ? View.GONE : View.VISIBLE);
        if (!emptyData) {
            itemView.setItems(items);
        }
    }

    private void executeSelected(WheelItemView view, int index) {
        if (view.isShown()) {
            view.setSelectedIndex(index, true);
        }
    }

    /**
     * Clears the offset on each visible wheel. Only when more than two are visible does it push
     * the first by +totalOffsetX and the last by -totalOffsetX. For example, three wheels and an
     * offset of 20 give 20, 0 and -20, while two wheels both stay at 0.
     */
    private void updateOffsetX(int totalOffsetX) {
        //visible list
        List<WheelItemView> visibleViewList = new ArrayList<>();
        addVisibleView(visibleViewList, wheelItemView0);
        addVisibleView(visibleViewList, wheelItemView1);
        addVisibleView(visibleViewList, wheelItemView2);

        //set to 0
        for (int i = 0; i < visibleViewList.size(); i++) {
            visibleViewList.get(i).setTotalOffsetX(0);
        }

        //set total offsetX
        if (visibleViewList.size() > 2) {
            visibleViewList.get(0).setTotalOffsetX(totalOffsetX);
            visibleViewList.get(visibleViewList.size() - 1).setTotalOffsetX(-totalOffsetX);
        }
    }

    private void addVisibleView(List<WheelItemView> visibleViewList, WheelItemView itemView) {
        if (itemView.isShown()) {
            visibleViewList.add(itemView);
        }
    }

    /**
     * A hidden wheel never counts as scrolling.
     */
    private boolean isScrolling(WheelItemView itemView) {
        return itemView.isShown() && itemView.isScrolling();
    }

    @SuppressWarnings("all")
    public interface OnClickCallBack<D0, D1, D2> {

        /**
         * @param v            被点击的按钮
         * @param wvItemData1  完成选择后-1级数据
         * @param wvItemData2  完成选择后-2级数据
         * @param wvItemData3  完成选择后-3级数据
         * @return 若返回false,则dialog自动消失, 反之需要手动调用 {@link DistrictSelectDialog#dismiss()}关闭dilog
         */
        boolean callBack(View v, D0 wvItemData1, D1 wvItemData2, D2 wvItemData3);

    }
}
