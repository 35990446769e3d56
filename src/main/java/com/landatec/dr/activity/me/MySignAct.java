/*
 * Shows the details carried in a UserInfoBean passed in the launching intent: a date range,
 * hospital, department, diseases, service types, a text field and three images. onCreate first
 * registers a Glide-backed image loader with the preview library. It then wires the link and back
 * views and fills the text views. Last, it loads the three images; tapping one opens a swipeable
 * full-screen preview of all three, starting at the image tapped.
 */
package com.landatec.dr.activity.me;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.previewlibrary.GPreviewBuilder;
import com.previewlibrary.ZoomMediaLoader;
import com.previewlibrary.loader.IZoomMediaLoader;
import com.previewlibrary.loader.MySimpleTarget;
import com.landatec.dr.R;
import com.landatec.dr.activity.WebAct;
import com.landatec.dr.base.BaseAct;
import com.landatec.dr.bean.po.UserInfoBean;
import com.landatec.dr.bean.po.UserViewInfo;
import com.landatec.dr.constant.URLConstant;
import com.landatec.dr.databinding.ActSignMeBinding;
import com.landatec.dr.image.ViewAdapter;
import com.landatec.dr.util.IntentHelp;

import java.util.ArrayList;
import java.util.List;

public class MySignAct extends BaseAct {

    private ActSignMeBinding binding;


    /**
     * Packs the bean under the key "data", the same key onCreate reads back with
     * getSerializableExtra, so the two must change together.
     */
    public static void startAct(Context context, UserInfoBean userInfoBean) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", userInfoBean);
        IntentHelp.startAct(context, MySignAct.class, bundle);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.act_sign_me);
        // The preview library fetches its images through this loader. Only static bitmaps are
        // shown, because displayGifImage does nothing, and onStop holds no work.
        ZoomMediaLoader.getInstance().init(new IZoomMediaLoader() {
            @Override
            public void displayImage(Fragment fragment, final String url, final ImageView imageView, final MySimpleTarget mySimpleTarget) {
                // Loads the URL as a bitmap scaled with fitCenter, and tells the preview's target
                // it is ready before placing the bitmap into the given view.
                Glide.with(context).asBitmap()
                        .load(url)
                        .apply(new RequestOptions().fitCenter())
                        .into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                mySimpleTarget.onResourceReady();
                                imageView.setImageBitmap(resource);
                            }
                        });
            }

            @Override
            public void displayGifImage(Fragment fragment, final String url, final ImageView imageView, final MySimpleTarget mySimpleTarget) {
                //不显示gif
            }

            @Override
            public void clearMemory(Context c) {
                Glide.get(c).clearMemory();
            }

            @Override
            public void onStop(Fragment fragment) {

            }
        });
        binding.qsxyTv.setOnClickListener(view -> WebAct.startAct(context, URLConstant.agreement + "YSQY", "签约协议", null));
        binding.back8.setOnClickListener(view -> finish());
        UserInfoBean data = (UserInfoBean) getIntent().getSerializableExtra("data");
        // The period reads as start time, the separator 至, then end time, so start A and end B
        // show as A至B.
        binding.qyDateTv.setText(data.getData().getStart_time() + "至" +
                data.getData().getEnd_time());
        binding.qsxyTv.setOnClickListener(view -> WebAct.startAct(context, URLConstant.agreement + "YSQY", "签约协议", null));
        binding.yyTv.setText(data.getData().getHospital());
        binding.xkxzTv.setText(data.getData().getDepartment());
        binding.zzbzTv.setText(data.getData().getMain_diseases());

        // Builds the service label from two flags, each counted only when it is exactly "1". With
        // both set the text is "远程会诊 远程咨询", and the replace turns the inner space into " , ". With
        // only the second set, trim drops its leading space, so no separator appears. With neither
        // set, the view is blank.
        String bgText = "";
        bgText += data.getData().getConsultation_server().equals("1") ? "远程会诊" : "";
        bgText += data.getData().getConsulting_service().equals("1") ? " 远程咨询" : "";
        bgText = bgText.trim().replace(" ", " , ");
        binding.tgfsTv.setText(bgText);

        binding.scsmTv.setText(data.getData().getGood_at());
        // The two arrays pair each image view with its URL by position, so their orders must
        // match.
        ImageView imageViews[] = {
                binding.img1Iv,
                binding.img2Iv,
                binding.img3Iv
        };
        String imgUrls[] = {
                data.getData().getDoctor_license_url(),
                data.getData().getDoctor_enable_url(),
                data.getData().getDoctor_job_url()
        };

        // datasUri is filled by the loop but read only when a tap happens, so every preview gets
        // all three entries. finalI holds the copy of i that the lambda needs, so a tap on the
        // second image opens the preview at index 1.
        List<UserViewInfo> datasUri = new ArrayList<>();
        for (int i = 0; i < imgUrls.length; i++) {
            ViewAdapter.setImageUri(imageViews[i], imgUrls[i], R.mipmap.icon_nothing, R.mipmap.icon_nothing);
            datasUri.add(new UserViewInfo(imgUrls[i]));
            int finalI = i;
            imageViews[i].setOnClickListener(view -> GPreviewBuilder.from(MySignAct.this)
                    .setData(datasUri)
                    .setCurrentIndex(finalI)
                    .setSingleFling(true)//是否在黑屏区域点击返回
                    .setDrag(true)
                    .setType(GPreviewBuilder.IndicatorType.Number)//指示器类型
                    .start());//启动
        }
    }
}
