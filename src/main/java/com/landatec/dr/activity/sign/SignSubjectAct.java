/*
 * Final signing step: the user picks a subject, enters up to three main diseases, chooses one or
 * both remote service modes and writes a strength description. sign() checks these fields in order
 * and stops at the first problem with a message. It then builds one POST from the extras collected
 * by earlier steps plus this form. Success opens the home screen; a failed reply shows the
 * server's message. Each service mode view stores "0" or "1" in its tag, and that tag is both the
 * selection state and the value sent.
 */
package com.landatec.dr.activity.sign;

import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.landatec.dr.R;
import com.landatec.dr.activity.HomeBottomAct;
import com.landatec.dr.activity.WebAct;
import com.landatec.dr.activity.sign.util.SubjectListDialogUtil;
import com.landatec.dr.base.BaseAct;
import com.landatec.dr.bean.BaseResponseHandler;
import com.landatec.dr.bean.BaseStringResponse;
import com.landatec.dr.constant.URLConstant;
import com.landatec.dr.databinding.ActSignSubjectBinding;
import com.landatec.dr.loading.LoadingDialog;
import com.landatec.dr.okhttp.CallBackUtil;
import com.landatec.dr.okhttp.OkhttpUtil;
import com.landatec.dr.util.CommonUtils;
import com.landatec.dr.util.IntentHelp;
import com.landatec.dr.util.StringUtil;
import com.landatec.dr.util.ToastUtil;

import java.util.HashMap;
import java.util.Map;

import jsc.kit.wheel.base.WheelItem;

import okhttp3.Call;

public class SignSubjectAct extends BaseAct {
    private ActSignSubjectBinding binding;

    public static void startAct(Context context, String startDate, String endDate, String area, String hospital, String[] imgPaths) {
        Bundle b = new Bundle();
        b.putString("startDate", startDate);
        b.putString("endDate", endDate);
        b.putString("area", area);
        b.putString("hospital", hospital);
        b.putStringArray("imgs", imgPaths);
        IntentHelp.startAct(context, SignSubjectAct.class, b);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.act_sign_subject);
        binding.back8.setOnClickListener(v -> finish());
        binding.subjectRl.setOnClickListener(view -> {
            // The picker returns up to two levels. The second-level item is used when present,
            // otherwise the first. Its id goes into the tag and is later sent as department_id.
            SubjectListDialogUtil.loadSubject(binding.subjectRl, (v, provinceItem, cityItem, districtItem) -> {
                WheelItem t1 = (WheelItem) provinceItem;
                WheelItem t2 = (WheelItem) cityItem;
                if (t2 != null) {
                    binding.subjectSelectTv.setTag(t2.getId());
                    binding.subjectSelectTv.setText(t2.getLabel());
                } else {
                    binding.subjectSelectTv.setTag(t1.getId());
                    binding.subjectSelectTv.setText(t1.getLabel());
                }
                return false;
            });
        });
        // normalResIds is indexed by the tag value: "0" selects icon_choose_no and "1" selects
        // icon_choose_yes.
        TextView[] radios = {binding.remoteZXTv, binding.remoteHZTv};
        int[] normalResIds = {R.mipmap.icon_choose_no, R.mipmap.icon_choose_yes};
        for (int i = 0; i < radios.length; i++) {
            radios[i].setOnClickListener(view -> {
                TextView main = (TextView) view;
                // The tag must already hold "0" or "1" before the first click, because it is cast
                // to String and compared here and parsed below.
                if (((String) main.getTag()).equals("0")) {
                    main.setTag("1");
                } else {
                    main.setTag("0");
                }
                main.setCompoundDrawablesWithIntrinsicBounds(normalResIds[Integer.parseInt(main.getTag().toString())], 0, 0, 0);
            });
        }
        binding.xieyiTv.setOnClickListener(view -> {
            WebAct.startAct(context, URLConstant.agreement + "YSQY", "签约协议", null);
        });
        binding.submitTv.setOnClickListener(view -> {
            sign();
        });
    }

    private void sign() {
        if (binding.subjectSelectTv.getTag() == null) {
            ToastUtil.showMsg("请选择学科");
            return;
        }
        // The three fields are concatenated, so this rejects only when all of them are empty. A
        // single filled field passes.
        if (StringUtil.isEmpty(binding.main1Et.getText().toString() + binding.main2Et.getText().toString() + binding.main3Tv.getText().toString())) {
            ToastUtil.showMsg("请输入主治病种");
            return;
        }
        TextView[] main = {binding.remoteZXTv, binding.remoteHZTv};
        boolean remote = false;
        // At least one mode tag must be "1"; for example, consultation "0" with remote consult "1"
        // passes.
        for (TextView textView : main) {
            if (textView.getTag() != null && textView.getTag().equals("1"))
                remote = true;
        }
        if (!remote) {
            ToastUtil.showMsg("请选择向平台提供服务方式");
            return;
        }
        if (StringUtil.isEmpty(binding.descTv.getText().toString())) {
            ToastUtil.showMsg("请输入擅长说明");
            return;
        }

        // The loading dialog is hidden in both the failure and response callbacks.
        LoadingDialog.show(context, R.string.loadingFromInternet, false, null);
        String URL = URLConstant.saveDotor;
        Map<String, String> mMap = new HashMap<>();
        mMap.put("start_time", getIntent().getStringExtra("startDate"));
        mMap.put("end_time", getIntent().getStringExtra("endDate"));
        String[] imgPaths = getIntent().getStringArrayExtra("imgs");
        // Indexes 0 to 2 follow the certificate order of SignUploadAct, so the extra must hold
        // three entries.
        mMap.put("doctor_enable", imgPaths[0]);
        mMap.put("doctor_license", imgPaths[1]);
        mMap.put("doctor_job", imgPaths[2]);
        mMap.put("area_code", getIntent().getStringExtra("area"));
        mMap.put("hospital", getIntent().getStringExtra("hospital"));
        mMap.put("department_id", binding.subjectSelectTv.getTag().toString());
        // Filled fields are joined with commas. For example, "A", empty, "C" gives "A,C".
        String mainDis = binding.main1Et.getText().toString();
        if (StringUtil.isNotEmpty(binding.main2Et.getText().toString())) {
            mainDis += "," + binding.main2Et.getText().toString();
        }
        if (StringUtil.isNotEmpty(binding.main3Tv.getText().toString())) {
            mainDis += "," + binding.main3Tv.getText().toString();
        }
        mMap.put("main_diseases", mainDis);
        // These tags are the same "0"/"1" values used for the radio icons.
        mMap.put("consulting_service", binding.remoteZXTv.getTag().toString());
        mMap.put("consultation_server", binding.remoteHZTv.getTag().toString());
        mMap.put("good_at", binding.descTv.getText().toString());
        // Common parameters are added after the form fields, and the token is computed from the
        // finished map. A field put in after this line would not be seen by getToken.
        mMap.putAll(CommonUtils.getCommonParams());
        mMap.put("token", CommonUtils.getToken(mMap));
        OkhttpUtil.okHttpPost(URL, mMap, new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
                LoadingDialog.gone();
                ToastUtil.showMsg(context, R.string.internetWrong);
            }

            @Override
            public void onResponse(String response) {
                LoadingDialog.gone();
                BaseResponseHandler.strRespSuccess(response, new BaseResponseHandler.Response<BaseStringResponse>() {
                    @Override
                    public void success(BaseStringResponse baseStringResponse) {
                        IntentHelp.startAct(context,HomeBottomAct.class,null,true);
                    }

                    @Override
                    public void error(BaseStringResponse baseStringResponse) {
                        ToastUtil.showMsg(baseStringResponse.getMessage());
                    }
                });
            }
        });
    }
}
