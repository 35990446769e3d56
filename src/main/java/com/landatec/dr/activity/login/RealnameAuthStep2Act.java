/*
 * Second real-name step: it receives the three local photo paths, uploads each one, then submits
 * the personal details with the returned server paths. The submit button starts the uploads when
 * any server path is missing. Each finished upload writes its own slot of uploadUrls and calls
 * realName, which returns at once until all three slots are filled, so whichever upload finishes
 * last triggers validation and the final post. The area picker stores the chosen region codes in
 * the area view's tag, and realName sends them as area_code.
 */
package com.landatec.dr.activity.login;

import android.content.Context;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import com.landatec.dr.R;
import com.landatec.dr.activity.HomeBottomAct;
import com.landatec.dr.base.phone.BasePhotoAty;
import com.landatec.dr.bean.BaseResponseHandler;
import com.landatec.dr.bean.BaseStringResponse;
import com.landatec.dr.bean.po.UploadBean;
import com.landatec.dr.bean.util.GsonUtil;
import com.landatec.dr.constant.URLConstant;
import com.landatec.dr.databinding.AboutRealnameAuthStep2Binding;
import com.landatec.dr.loading.LoadingDialog;
import com.landatec.dr.okhttp.CallBackUtil;
import com.landatec.dr.okhttp.OkhttpUtil;
import com.landatec.dr.util.CommonUtils;
import com.landatec.dr.util.IntentHelp;
import com.landatec.dr.util.StringUtil;
import com.landatec.dr.util.ToastUtil;
import com.landatec.dr.widget.areaPicker.AreaParser;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import jsc.kit.wheel.base.WheelItem;
import jsc.kit.wheel.dialog.DistrictSelectDialog;

import okhttp3.Call;

public class RealnameAuthStep2Act extends BasePhotoAty {

    private AboutRealnameAuthStep2Binding binding;
    /**
     * Local paths from the first step, in front, back, hand-held order; uploadUrls holds the
     * server path for the same index.
     */
    private String[]imgs;
    private String[] uploadUrls = new String[3];
    /**
     * The array travels under the "imgs" key, which onCreate reads back.
     */
    public static void startAct(Context ctx, String[] img){
        Bundle bundle = new Bundle();
        bundle.putStringArray("imgs", img);
        IntentHelp.startAct(ctx, RealnameAuthStep2Act.class, bundle);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.about_realname_auth_step2);
        binding.back8.setOnClickListener(v->{
            finish();
        });
        imgs = getIntent().getStringArrayExtra("imgs");

        binding.areaSelectTv.setOnClickListener(v->{
            AreaParser.getAreaInfo(v, (DistrictSelectDialog.OnClickCallBack<WheelItem, WheelItem, WheelItem>) (v1, itemFst, itemSec, itemTir) -> {
                String adds = "";
                // With a third level picked the tag holds three codes, otherwise two,
                // comma-joined; e.g. codes a, b and c become "a,b,c".
                if(itemTir!=null){
                    adds = itemFst.getShowText() + itemSec.getShowText() + itemTir.getShowText();
                    binding.areaSelectTv.setTag(itemFst.getCode()+","+itemSec.getCode()+","+itemTir.getCode());
                }else {
                    adds = itemFst.getShowText() + itemSec.getShowText();
                    binding.areaSelectTv.setTag(itemFst.getCode()+","+itemSec.getCode());
                }
                binding.areaSelectTv.setText(adds);
                return false;
            });
        });
        binding.submitTv.setOnClickListener(v->{
            boolean hasNoUploadImg = false;
            // If any slot is empty, every image is uploaded again, including ones whose server
            // path is already stored.
            for (int i = 0; i < uploadUrls.length; i++) {
                if(uploadUrls[i] == null)hasNoUploadImg = true;
            }
            if(hasNoUploadImg){
                uploadImgs();
            }else {
                realName();
            }
        });

    }

    private void uploadImgs() {
        // Starts all uploads at once; they may finish in any order, since each one writes only its
        // own index.
        for (int i = 0; i < imgs.length; i++) {
            uploadImg(i);
        }
    }

    // 上传图片
    private void uploadImg(final int index) {
        File file = new File(imgs[index]);
        // Each upload shows the loading dialog; it is hidden on a failure, on a reply with no
        // data, or in realName once all paths are in.
        LoadingDialog.show(this, R.string.loadingFromInternet, false, null);
        Map<String, String> params = new HashMap<>();
        params.putAll(CommonUtils.getCommonParams());
        params.put("token", CommonUtils.getToken(params));

        OkhttpUtil.okHttpUploadFile(URLConstant.upload,
                file, "img", "image", params, new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
                LoadingDialog.gone();
                ToastUtil.showMsg(context, R.string.internetWrong);
            }

            @Override
            public void onResponse(String response) {
                UploadBean uploadBean = GsonUtil.GsonToBean(response, UploadBean.class);
                // A reply without data counts as failed: the dialog closes, the server's message
                // is shown and the slot stays empty, so the next submit tries again.
                if (uploadBean.getData() == null) {
                    LoadingDialog.gone();
                    ToastUtil.showMsg(uploadBean.getMessage());
                    return;
                }
                uploadUrls[index]=(uploadBean.getData().getRaw_img_path());
                // Tried after every upload; only the call that sees all three paths gets past the
                // check at the top of realName.
                realName();
            }
        });

    }

    // 实名认证
    private void realName() {
        // Returns silently while any server path is missing, leaving the loading dialog up for the
        // uploads still in flight.
        for (int i = 0; i < uploadUrls.length; i++) {
            if(uploadUrls[i] == null){
                return;
            }
        }

        // Hidden before validation so a failed check shows its message without a dialog over it;
        // the dialog is shown again before the request.
        LoadingDialog.gone();


        // Every failing check overwrites ts, so only the last failing one in this order is shown;
        // e.g. an empty name and an empty address show the name prompt.
        String ts = null;
        if(StringUtil.isEmpty(binding.personJJEt.getText().toString())){
            ts = ("请输入个人简介");
        } if(StringUtil.isEmpty(binding.addressTv.getText().toString())){
            ts = ("请输入详细地址");
        }
        if(binding.areaSelectTv.getTag()==null ||StringUtil.isEmpty(binding.areaSelectTv.getTag().toString())){
            ts = ("请选择所在地区");
        }
        String authCode = binding.authCodeEt.getText().toString();
        if(StringUtil.isEmpty(authCode)){
            ts = ("请输入证件号码");
        }
        if(!StringUtil.isIDNumber(authCode)){
            ts = ("请输入正确的身份证号码");
        }
        if(StringUtil.isEmpty(binding.nameEt.getText().toString())){
            ts = ("请填写真实姓名");
        }

        if(StringUtil.isNotEmpty(ts)){
            ToastUtil.showMsg(ts);
            return;
        }

        LoadingDialog.show(this, R.string.loadingFromInternet, false, null);
        Map<String, String> params = new HashMap<>();
        params.put("truename", binding.nameEt.getText().toString());
        params.put("idcard", binding.authCodeEt.getText().toString());
        params.put("front_pic", uploadUrls[0]);
        params.put("back_pic", uploadUrls[1]);
        params.put("hold_pic", uploadUrls[2]);
        // Sends the comma-joined codes stored by the area picker.
        params.put("area_code", binding.areaSelectTv.getTag().toString());
        params.put("address", binding.addressTv.getText().toString());
        params.put("description", binding.personJJEt.getText().toString());
        params.putAll(CommonUtils.getCommonParams());
        // Derived after all other entries are in the map, so it stays the last put.
        params.put("token", CommonUtils.getToken(params));
        OkhttpUtil.okHttpPost(URLConstant.realName,
                params, new CallBackUtil.CallBackString() {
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
                    public void success(BaseStringResponse data) {
                        IntentHelp.startAct(context, HomeBottomAct.class, null);

                    }

                    @Override
                    public void error(BaseStringResponse data) {
                        ToastUtil.showMsg(data.getMessage());
                    }
                });

            }
        });


    }
}
