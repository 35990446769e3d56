/*
 * First step of doctor signing: the user picks a contract start and end date, and both go on to
 * SignUploadAct. Each date view shows a readable date as its text and keeps a machine date as its
 * tag. Only the tags travel forward.
 */
package com.landatec.dr.activity.sign;

import android.os.Bundle;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.landatec.dr.R;
import com.landatec.dr.base.BaseAct;
import com.landatec.dr.databinding.ActDoctorSignBinding;
import com.landatec.dr.util.DateUtil;
import com.landatec.dr.util.StringUtil;
import com.landatec.dr.util.ToastUtil;
import com.landatec.dr.widget.areaPicker.WheelViewUtils;

public class SignAct extends BaseAct {
    private ActDoctorSignBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.act_doctor_sign);
        binding.back8.setOnClickListener(v -> finish());
        // Both dates start at today; the tag holds the value sent onward, while the text is only
        // for display.
        binding.startDateTv.setText(DateUtil.getNowDisplay());
        binding.startDateTv.setTag(DateUtil.getNowDay());
        binding.endDateTv.setText(DateUtil.getNowDisplay());
        binding.endDateTv.setTag(DateUtil.getNowDay());
        binding.startDateTv.setOnClickListener(v -> {
            setDate((TextView) v, "开始时间");
        });
        binding.endDateTv.setOnClickListener(v -> {
            setDate((TextView) v, "结束时间");
        });
        binding.downStepTv.setOnClickListener(v -> {
            String msg = null;
            // The start check runs second, so when both tags are empty the start-date message
            // wins. With today's defaults, these checks fail only if a tag is blank.
            if(binding.endDateTv.getTag() == null || StringUtil.isEmpty(binding.endDateTv.getTag().toString()))
                msg = "请选择签约截止时间";
            if(binding.startDateTv.getTag() == null ||StringUtil.isEmpty(binding.startDateTv.getTag().toString()))
                msg = "请选择签约开始时间";
            if(StringUtil.isNotEmpty(msg)){
                ToastUtil.showMsg(msg);
                return;
            }
            SignUploadAct.startAct(context,binding.startDateTv.getTag().toString(),binding.endDateTv.getTag().toString());
        });
    }

    /**
     * Opens a date dialog titled with the hint. On OK, the chosen time is written twice, for
     * example "2024年03月05日" as text and "2024-03-05" as tag.
     */
    private void setDate(TextView target, String hint) {
        WheelViewUtils.createDateTimeDialog(context, hint, "取消", "确定", 2)
                .setOkAndCancelCallBack((v, dateTime) -> {
            String dateDisplay = DateUtil.format(dateTime, "yyyy年MM月dd日");
            String date = DateUtil.format(dateTime, "yyyy-MM-dd");
            target.setText(dateDisplay);
            target.setTag(date);
            return false;
        }, null);
    }
}
