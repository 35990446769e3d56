/*
 * Second signing step: the user enters a hospital name and picks a region. The dates and uploaded
 * certificate paths from earlier steps come in as extras. Once both fields are filled, everything
 * is forwarded unchanged to SignSubjectAct. The region's codes are kept in the area view's tag,
 * and that tag is what travels forward.
 */
package com.landatec.dr.activity.sign;

import android.content.Context;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import com.landatec.dr.R;
import com.landatec.dr.base.BaseAct;
import com.landatec.dr.databinding.ActSignAreaInfoBinding;
import com.landatec.dr.util.IntentHelp;
import com.landatec.dr.util.StringUtil;
import com.landatec.dr.util.ToastUtil;
import com.landatec.dr.widget.areaPicker.AreaParser;

import jsc.kit.wheel.base.WheelItem;
import jsc.kit.wheel.dialog.DistrictSelectDialog;

public class SignAreaInfoAct extends BaseAct {
    private ActSignAreaInfoBinding binding;

    /**
     * imgPaths are the server paths returned by SignUploadAct, in certificate order 0 to 2.
     */
    public static void startAct(Context context, String startDate, String endDate, String[] imgPaths) {
        Bundle b = new Bundle();
        b.putStringArray("imgs", imgPaths);
        b.putString("startDate", startDate);
        b.putString("endDate", endDate);
        IntentHelp.startAct(context, SignAreaInfoAct.class, b);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.act_sign_area_info);
        binding.back8.setOnClickListener(v -> finish());
        binding.areaSelectTv.setOnClickListener(view -> {
            AreaParser.getAreaInfo(view, (DistrictSelectDialog.OnClickCallBack<WheelItem, WheelItem, WheelItem>) (v, provinceItem, cityItem, districtItem) -> {
                String display = "";
                // With a district, the tag holds three comma-joined codes, such as "p,c,d", and
                // the text uses hyphens. Without one, it holds two codes and the two names are
                // joined with no separator.
                if (districtItem != null) {
                    display = provinceItem.getShowText() + "-" + cityItem.getShowText() + "-" + districtItem.getShowText();
                    binding.areaSelectTv.setTag(provinceItem.getCode() + "," + cityItem.getCode() + "," + districtItem.getCode());
                } else {
                    display = provinceItem.getShowText() + cityItem.getShowText();
                    binding.areaSelectTv.setTag(provinceItem.getCode() + "," + cityItem.getCode());
                }
                binding.areaSelectTv.setText(display);
                return false;
            });
        });
        binding.downStepTv.setOnClickListener(v -> {
            String startDate = getIntent().getStringExtra("startDate");
            String endDate = getIntent().getStringExtra("endDate");
            String[] imgPaths = getIntent().getStringArrayExtra("imgs");
            String hospital = binding.nameEt.getText().toString();
            if (StringUtil.isEmpty(hospital)){
                ToastUtil.showMsg("请输入医院名称");
                return;
            }
            // A null tag means no region was ever picked, since the picker callback always sets
            // one.
            if(binding.areaSelectTv.getTag() == null){
                ToastUtil.showMsg("请选择地区");
                return;
            }
            // The area tag string is what SignSubjectAct later sends as area_code.
            SignSubjectAct.startAct(context, startDate, endDate, binding.areaSelectTv.getTag().toString(), hospital, imgPaths);
        });
    }
}
