// Stand-in for the wheel-picker library jsc.kit.wheel: dialog.DistrictSelectDialogAsync.
package jsc.kit.wheel.dialog;

import android.content.Context;
import android.os.Bundle;

import java.util.List;

import jsc.kit.wheel.base.IWheel;
import jsc.kit.wheel.base.WheelItemView;

/**
 * Province, city and county columns; each lower list is asked for when the one above changes and
 * may arrive later through its Calldata. Call show() before the setters.
 */
public abstract class DistrictSelectDialogAsync<T1 extends IWheel, T2 extends IWheel, T3 extends IWheel> extends BaseWheelDialog {

    private List<T1> provinces;
    private List<T2> cities;
    private int cityIndex, countyIndex;

    public DistrictSelectDialogAsync(Context context, int itemVerticalSpace, int textColor, int maskLineColor) {
        super(context, 3, itemVerticalSpace, textColor, maskLineColor);
    }

    public abstract List<T1> getProvinceList();

    public abstract void getCityList(T1 province, Calldata<T2> calldata);

    public abstract void getCountyList(T2 city, Calldata<T3> calldata);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        wheels[0].setOnSelectedListener((context, position) -> getCityList(provinces.get(position), data -> {
            cities = data;
            fill(wheels[1], data, cityIndex);
            cityIndex = 0;
        }));
        wheels[1].setOnSelectedListener((context, position) -> getCountyList(cities.get(position), data -> {
            fill(wheels[2], data, countyIndex);
            countyIndex = 0;
        }));
    }

    /**
     * Loads the provinces.
     */
    public void baseInit() {
        provinces = getProvinceList();
        showItems(wheels[0], provinces.toArray(new IWheel[0]));
    }

    /**
     * The city and county indexes apply when their lists arrive.
     */
    public void setSelected(int index0, int index1, int index2) {
        cityIndex = index1;
        countyIndex = index2;
        wheels[0].setSelectedIndex(index0, true);
    }

    private static void fill(WheelItemView wheel, List<? extends IWheel> data, int index) {
        showItems(wheel, data.toArray(new IWheel[0]));
        wheel.setSelectedIndex(Math.min(index, data.size() - 1), true);
    }

    public interface Calldata<T> {

        void call(List<T> data);
    }
}
