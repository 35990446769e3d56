/*
 * A calendar strip view, built on FrameLayout rather than a fragment, that shows up to seven
 * OrderTime.Data entries in fixed slots. For each entry it fills the weekday and day-of-month
 * labels, shows a dot when is_plan is "1", and makes only those days tappable. Tapping a day
 * highlights it through selected and passes its list index to the CommonCallback given to
 * setClickListener.
 */
package com.landatec.dr.fragment.calendar;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.landatec.dr.R;
import com.landatec.dr.base.CommonCallback;
import com.landatec.dr.bean.po.OrderTime;
import com.landatec.dr.databinding.IncludeHomeCaledaPageItemBinding;
import com.landatec.dr.util.DateUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class PageFragment extends FrameLayout {
    /**
     * Entry i is shown in slot i; renderView reads this list and click handlers look indexes up in
     * it.
     */
    public List<OrderTime.Data> dateList = new ArrayList<>();
    private IncludeHomeCaledaPageItemBinding binding;
    private CommonCallback callback;

    public PageFragment(Context context) {
        super(context);
        initV();
    }

    private void initV() {
        // Inflated with no parent and then added by hand, so this FrameLayout is the layout's
        // container.
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()),
                R.layout.include_home_caleda_page_item, null, false);
        addView(binding.getRoot());
    }

    public void setDateList(List<OrderTime.Data> data) {
        // Copies the caller's entries, replacing any earlier ones, and redraws. Slots beyond the
        // new list's length keep whatever they showed before.
        dateList.clear();
        dateList.addAll(data);
        renderView();
    }

    public void setClickListener(CommonCallback callBack) {
        this.callback = callBack;
    }

    private void renderView() {
        TextView[][] arr = {
                {binding.week1Tv, binding.day1Tv},
                {binding.week2Tv, binding.day2Tv},
                {binding.week3Tv, binding.day3Tv},
                {binding.week4Tv, binding.day4Tv},
                {binding.week5Tv, binding.day5Tv},
                {binding.week6Tv, binding.day6Tv},
                {binding.week7Tv, binding.day7Tv},
        };

        View[] dotArr = {
                binding.dot1Tv,
                binding.dot2Tv,
                binding.dot3Tv,
                binding.dot4Tv,
                binding.dot5Tv,
                binding.dot6Tv,
                binding.dot7Tv
        };
        ViewGroup[] orderDotArr = {
                binding.ll1,
                binding.ll2,
                binding.ll3,
                binding.ll4,
                binding.ll5,
                binding.ll6,
                binding.ll7
        };


        List<TextView> tvClickAbleList = new ArrayList<>();
        // Indexes the seven-element slot arrays with i, so the list is expected to hold at most
        // seven entries.
        for (int i = 0; i < dateList.size(); i++) {
            orderDotArr[i].setVisibility(VISIBLE);
            OrderTime.Data data = dateList.get(i);
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(data.getDate());
            arr[i][0].setText(DateUtil.getWeek(data.getDate()));//周几
            arr[i][1].setText(calendar.get(Calendar.DAY_OF_MONTH) + "");//哪一天
            // The entry is stored as the day view's tag so its position can be found again when
            // the click listeners are attached.
            arr[i][1].setTag(data);
            // The dot and clickability both depend on is_plan being exactly "1".
            dotArr[i].setVisibility(data.getIs_plan().equals("1") ? View.VISIBLE : View.GONE);
            if (data.getIs_plan().equals("1")) {//可点击
                tvClickAbleList.add(arr[i][1]);
            }
        }

        for (int i = 0; i < tvClickAbleList.size(); i++) {
            // Recovers the slot position from the tag with indexOf; each lambda captures its own
            // value. For example, if only slots 2 and 5 have plans, the two listeners report 2 and
            // 5.
            int finalI = dateList.indexOf(tvClickAbleList.get(i).getTag());
            tvClickAbleList.get(i).setOnClickListener(v -> {
                selected(finalI);
                // Calls the callback without a check, so setClickListener must be called before
                // any day can be tapped.
                callback.call(finalI);
            });
        }
        Log.d("pageFragment", "renderView: ");
    }


    public void selected(int indexNeed) {
        TextView[] dayTvs = {
                binding.day1Tv,
                binding.day2Tv,
                binding.day3Tv,
                binding.day4Tv,
                binding.day5Tv,
                binding.day6Tv,
                binding.day7Tv,
        };
        // Resets all seven days to white with no background before highlighting one, so only one
        // day appears selected; indexNeed must be 0 to 6.
        for (int i = 0; i < dayTvs.length; i++) {
            dayTvs[i].setTextColor(getResources().getColor(R.color.white));
            dayTvs[i].setBackground(null);
        }
        dayTvs[indexNeed].setTextColor(getResources().getColor(R.color.cr_229f8e));
        dayTvs[indexNeed].setBackground(getResources().getDrawable(R.drawable.shape_fff_circle));
    }
}
