/*
 * Displays the user profile stored as JSON under the "userInfo" preference and lets the user
 * replace the avatar. onResume parses the stored profile again each time, so the screen follows
 * whatever is stored when it comes back to the front. Picking a photo through the base class leads
 * to selectImgFinish. That method uploads the file, then posts the returned reduced path to a save
 * endpoint. On success the full path is written into the bean, the bean is stored back under
 * "userInfo" and the avatar view is reloaded.
 */
package com.landatec.dr.activity.me;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.scwang.smartrefresh.layout.util.DensityUtil;
import com.landatec.dr.R;
import com.landatec.dr.activity.setting.ChangePhoneAct;
import com.landatec.dr.base.phone.BasePhotoAty;
import com.landatec.dr.bean.BaseResponseHandler;
import com.landatec.dr.bean.BaseStringResponse;
import com.landatec.dr.bean.po.UploadBean;
import com.landatec.dr.bean.po.UserInfoBean;
import com.landatec.dr.bean.util.GsonUtil;
import com.landatec.dr.constant.URLConstant;
import com.landatec.dr.databinding.ActPersonalInfoBinding;
import com.landatec.dr.image.ViewAdapter;
import com.landatec.dr.loading.LoadingDialog;
import com.landatec.dr.okhttp.CallBackUtil;
import com.landatec.dr.okhttp.OkhttpUtil;
import com.landatec.dr.util.CommonUtils;
import com.landatec.dr.util.IntentHelp;
import com.landatec.dr.util.PreferenceUtil;
import com.landatec.dr.util.ToastUtil;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

/**
 * 个人信息
 */

public class PersonalInfoAct extends BasePhotoAty {

    private ActPersonalInfoBinding binding;
    /**
     * Copy of the stored profile from the last onResume. saveImg edits it and writes it back, so
     * after an avatar change it is the value persisted.
     */
    private UserInfoBean bean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.act_personal_info);

        binding.back8.setOnClickListener(v -> finish());

        // selectPhoto comes from BasePhotoAty, and the chosen image arrives in selectImgFinish
        // below.
        binding.photoIv.setOnClickListener(view -> selectPhoto());
        binding.phoneTv.setOnClickListener(view -> IntentHelp.startAct(context, ChangePhoneAct.class, null));
    }

    @Override
    protected void onResume() {
        super.onResume();
        bean = GsonUtil.GsonToBean(PreferenceUtil.getString("userInfo", ""), UserInfoBean.class);

        // When the stored text does not give a bean, the views are left as they were.
        if (bean != null) {
            ViewAdapter.setImageUri(binding.photoIv, bean.getData().getImg(),
                    R.mipmap.icon_my_head_default, R.mipmap.icon_my_head_default);

            binding.nameTv.setText(bean.getData().getTruename());
            // "1" is male and "2" female; an unset sex ("0" or empty) shows nothing.
            binding.sexTv.setText("1".equals(bean.getData().getSex()) ? "男" : "2".equals(bean.getData().getSex()) ? "女" : "");

            binding.birthTv.setText(bean.getData().getBirthday());
            binding.codeTv.setText(bean.getData().getId_card());
            binding.phoneTv.setText(bean.getData().getPhone());

            // Rows are cleared before being rebuilt, since onResume runs on every return to this
            // screen and would otherwise add a second copy of each organization row.
            binding.jgLL.removeAllViews();
            if (bean.getData().getOrg() != null) {
                // Each entry gets its own inflated row, labelled with its 1-based position. A list
                // of two names yields 绑定机构1 and 绑定机构2, each row set 20 dp below the one before it.
                for (int i = 0; i < bean.getData().getOrg().size(); i++) {
                    View view = LayoutInflater.from(this).inflate(R.layout.item_jg, null);
                    TextView tabTv = view.findViewById(R.id.jgTagTv);
                    TextView jgTv = view.findViewById(R.id.jg1Tv);
                    jgTv.setText(bean.getData().getOrg().get(i));
                    tabTv.setText("绑定机构" + (i + 1));
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    layoutParams.topMargin = DensityUtil.dp2px(20);
                    binding.jgLL.addView(view, layoutParams);
                }
            }

            binding.descTv.setText(bean.getData().getDescription());
        }
    }

    @Override
    protected void selectImgFinish(String imgPath, int type) {
        // The base class's handling runs first, then the chosen file's path is uploaded.
        super.selectImgFinish(imgPath, type);
        uploadImg(imgPath);
    }

    private void uploadImg(String path) {
        File file = new File(path);
        // The dialog opened here is not closed when the upload succeeds. It is closed by whichever
        // step ends the chain: a failure, an error answer, or saveImg's response.
        LoadingDialog.show(this, R.string.loadingFromInternet, false, null);
        Map<String, String> map = new HashMap<>();
        map.putAll(CommonUtils.getCommonParams());
        // The common parameters go in first and the token is put last, after getToken has been
        // handed the filled map.
        map.put("token", CommonUtils.getToken(map));

        OkhttpUtil.okHttpUploadFile(URLConstant.upload,
                file, "img", "image", map, new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
                LoadingDialog.gone();
                ToastUtil.showMsg(context, R.string.internetWrong);
            }

            @Override
            public void onResponse(String response) {
                UploadBean uploadBean = GsonUtil.GsonToBean(response, UploadBean.class);
                // An error answer carries only its message, no data.
                if (uploadBean.getData() == null) {
                    LoadingDialog.gone();
                    ToastUtil.showMsg(uploadBean.getMessage());
                    return;
                }
                // The reduced-size path is what the save request sends, while the full path is
                // kept for the local profile and the display.
                saveImg(uploadBean.getData().getLessen_img_path(), uploadBean.getData().getFull_path());
            }
        });
    }

    private void saveImg(String path, String fullPath) {
        LoadingDialog.show(context, R.string.loadingFromInternet, false, null);
        String url = URLConstant.saveImg;
        Map<String, String> map = new HashMap<>();
        map.put("img", path);

        map.putAll(CommonUtils.getCommonParams());
        map.put("token", CommonUtils.getToken(map));
        OkhttpUtil.okHttpPost(url, map, new CallBackUtil.CallBackString() {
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
                    public void success(BaseStringResponse bean) {
                        // The full path is written into the bean only after the server accepts the
                        // change. The bean is then stored back as JSON, so the next onResume also
                        // shows the new avatar.
                        PersonalInfoAct.this.bean.getData().setImg(fullPath);
                        PreferenceUtil.commitString("userInfo", GsonUtil.GsonString(PersonalInfoAct.this.bean));
                        ViewAdapter.setImageUri(binding.photoIv, PersonalInfoAct.this.bean.getData().getImg(),
                                R.mipmap.icon_my_head_default, R.mipmap.icon_my_head_default);
                    }

                    @Override
                    public void error(BaseStringResponse bean) {
                        ToastUtil.showMsg(bean.getMessage());
                    }
                });
            }
        });
    }
}
