/*
 * Second signing step: the user picks three certificate photos, uploads them and goes on to
 * SignAreaInfoAct. curSelectIndex records which slot was tapped before selectPhoto.
 * selectImgFinish uses it to store the chosen local path and show the image. On "next", all three
 * files are uploaded in parallel, and each reply fills its slot of uploadImgs. Only when all three
 * server paths are present does the flow continue, passing the dates received from SignAct.
 */
package com.landatec.dr.activity.sign;

import android.content.Context;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;

import com.landatec.dr.R;
import com.landatec.dr.base.phone.BasePhotoAty;
import com.landatec.dr.bean.po.UploadBean;
import com.landatec.dr.bean.util.GsonUtil;
import com.landatec.dr.constant.URLConstant;
import com.landatec.dr.databinding.ActSignUploadBinding;
import com.landatec.dr.image.ViewAdapter;
import com.landatec.dr.loading.LoadingDialog;
import com.landatec.dr.okhttp.CallBackUtil;
import com.landatec.dr.okhttp.OkhttpUtil;
import com.landatec.dr.util.CommonUtils;
import com.landatec.dr.util.IntentHelp;
import com.landatec.dr.util.ToastUtil;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

public class SignUploadAct extends BasePhotoAty {
    private ActSignUploadBinding binding;
    /**
     * Local file paths chosen by the user; slot 0 is qualification, 1 is practice and 2 is title
     * certificate, matching the msg array below.
     */
    private String[] imgPaths = new String[3];
    private ImageView[] bindImgs = new ImageView[3];
    /**
     * Server paths returned by the uploads, in the same slot order; this array is what gets passed
     * forward.
     */
    private String[] uploadImgs = new String[3];
    /**
     * Written by each image click just before selectPhoto, then read in selectImgFinish.
     */
    private int curSelectIndex;

    public static void startAct(Context context, String startDate, String endDate) {
        Bundle b = new Bundle();
        b.putString("startDate", startDate);
        b.putString("endDate", endDate);
        IntentHelp.startAct(context, SignUploadAct.class, b);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.act_sign_upload);
        binding.back8.setOnClickListener(v -> finish());
        binding.foreIv.setOnClickListener(view -> {
            curSelectIndex = 0;
            selectPhoto();
        });
        binding.bgIv.setOnClickListener(view -> {
            curSelectIndex = 1;
            selectPhoto();
        });
        binding.authIv.setOnClickListener(view -> {
            curSelectIndex = 2;
            selectPhoto();
        });
        bindImgs[0] = binding.foreIv;
        bindImgs[1] = binding.bgIv;
        bindImgs[2] = binding.authIv;
        binding.downStepTv.setOnClickListener(view -> {
            // index of the first certificate not yet chosen, -1 if all are present
            int noImgIndex = -1;
            for (int i = 0; i < imgPaths.length; i++) {
                if (imgPaths[i] == null) {
                    noImgIndex = i;
                    break;
                }
            }
            String msg[] = {"请上传医生资格证", "请上传医生执业证", "请上传医生职称证"};
            if (noImgIndex != -1) {
                ToastUtil.showMsg(msg[noImgIndex]);
                return;
            } else {
                // A fresh array makes a second tap re-upload all three files rather than reuse
                // results from an earlier attempt.
                uploadImgs = new String[3];
                for (int i = 0; i < imgPaths.length; i++) {
                    uploadImg(imgPaths[i], i);
                }
            }
        });
    }

    private void uploadImg(String path, int index) {
        File file = new File(path);
        // Each of the three parallel uploads shows the dialog, and the first reply to arrive hides
        // it.
        LoadingDialog.show(this, R.string.loadingFromInternet, false, null);
        String URL = URLConstant.upload;
        Map<String, String> mMap = new HashMap<>();
        mMap.putAll(CommonUtils.getCommonParams());
        mMap.put("token", CommonUtils.getToken(mMap));
        OkhttpUtil.okHttpUploadFile(URL, file, "img", "image", mMap, new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
                LoadingDialog.gone();
                ToastUtil.showMsg(context, R.string.internetWrong);
            }

            @Override
            public void onResponse(String response) {
                LoadingDialog.gone();
                UploadBean bean = GsonUtil.GsonToBean(response, UploadBean.class);
                // A reply with no data counts as failure. Its slot stays null, so navigation never
                // happens until the user taps "next" again.
                if (bean.getData() == null) {
                    ToastUtil.showMsg(bean.getMessage());
                    return;
                }
                uploadImgs[index] = bean.getData().getLessen_img_path();
                boolean finish = true;
                // Replies may arrive in any order, so every slot is checked after each one. Only
                // the reply that fills the last null slot starts the next screen.
                for (int i = 0; i < uploadImgs.length; i++) {
                    if (uploadImgs[i] == null)
                        finish = false;
                }
                if (finish) {
                    String startDate = getIntent().getStringExtra("startDate");
                    String endDate = getIntent().getStringExtra("endDate");
                    SignAreaInfoAct.startAct(context, startDate,endDate,uploadImgs);
                }
            }
        });
    }

    @Override
    protected void selectImgFinish(String path, int position) {
        imgPaths[curSelectIndex] = path;
        ViewAdapter.setImageUri(bindImgs[curSelectIndex], path, -100, -100);
    }
}
