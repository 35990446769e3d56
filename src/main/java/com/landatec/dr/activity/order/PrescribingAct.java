/*
 * Shows a patient's photo, name, sex and age, taken from an order bean that startActForResult
 * passes in serialized form, with a back button that closes the screen.
 */
package com.landatec.dr.activity.order;

import android.app.Activity;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import com.landatec.dr.R;
import com.landatec.dr.base.BaseAct;
import com.landatec.dr.bean.po.OrderDetailBean;
import com.landatec.dr.databinding.ActPrescribingBinding;
import com.landatec.dr.image.ViewAdapter;
import com.landatec.dr.util.IntentHelp;
import com.landatec.dr.util.StringUtil;

public class PrescribingAct extends BaseAct {

    private ActPrescribingBinding binding;

    /**
     * Stores the bean under "data", the key onCreate casts back without a null check, so the
     * screen expects to be opened this way.
     */
    public static void startActForResult(Activity activity, OrderDetailBean ob) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", ob);
        IntentHelp.startActForResult(activity, PrescribingAct.class, bundle);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.act_prescribing);

        binding.back8.setOnClickListener((view) -> finish());
        binding.addDrugFL.setOnClickListener((view) -> {
        });

        OrderDetailBean ob = (OrderDetailBean) getIntent().getSerializableExtra("data");
        // The photo comes from getImages, and the age is shown exactly as sent, with no unit
        // added.
        ViewAdapter.setImageUri(binding.imgCv, ob.getData().getImages(), R.mipmap.icon_logo, R.mipmap.icon_logo);
        binding.nameTv.setText(ob.getData().getPatient_name());
        String[] genders = new String[]{"男", "女"};
        if (StringUtil.isNotEmpty(ob.getData().getSex())) {
            // sex is 1-based: "1" male, "2" female
            binding.sexTv.setText(genders[Integer.parseInt(ob.getData().getSex()) - 1]);
        }
        binding.ageTv.setText(ob.getData().getAge());
    }
}
