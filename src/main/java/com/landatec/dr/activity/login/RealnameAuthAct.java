/*
 * Collects three identity photos before moving on to the second real-name step. Each image view
 * sets curSelectIndex before asking the base class to pick a photo. selectImgFinish then stores
 * the resulting path and preview in that same slot, so imgPaths and bindImgs share one index. The
 * next-step button passes the paths on only when all three slots are filled, while the skip button
 * goes home without them.
 */
package com.landatec.dr.activity.login;

import android.os.Bundle;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;

import com.landatec.dr.R;
import com.landatec.dr.activity.HomeBottomAct;
import com.landatec.dr.base.phone.BasePhotoAty;
import com.landatec.dr.databinding.ActRealnameAuthenticationBinding;
import com.landatec.dr.image.ViewAdapter;
import com.landatec.dr.util.IntentHelp;
import com.landatec.dr.util.ToastUtil;

/**
 * 实名认证
 */
public class RealnameAuthAct extends BasePhotoAty {

    /**上传第一张正面照**/
    private final static int FLAG_FORE_IMG = 0;
    /**上传第二张背面照**/
    private final static int FLAG_AUTH_IMG = 1;
    /**上传第三张手持照**/
    private final static int FLAG_BG_IMG = 2;


    private ActRealnameAuthenticationBinding binding;
    /**
     * Slot 0 is the front photo, 1 the back and 2 the hand-held one; the next step sends them in
     * this order as front_pic, back_pic and hold_pic.
     */
    private String []imgPaths = new String[3];
    private int curSelectIndex;
    private ImageView []bindImgs = new ImageView[3];
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.act_realname_authentication);
        binding.back8.setOnClickListener(v -> {
            finish();
        });

        binding.foreIv.setOnClickListener(v -> {
            curSelectIndex = FLAG_FORE_IMG;
            selectPhoto();
        });

        // bgIv fills slot 1, the back photo, and authIv below fills slot 2, the hand-held photo,
        // matching the tips in the next-step check.
        binding.bgIv.setOnClickListener(v -> {
            curSelectIndex = FLAG_AUTH_IMG;
            selectPhoto();
        });
        binding.authIv.setOnClickListener(v -> {
            curSelectIndex = FLAG_BG_IMG;
            selectPhoto();
        });

        binding.skipTv.setOnClickListener(v -> {
            IntentHelp.startAct(context, HomeBottomAct.class, null);
        });
        bindImgs[FLAG_FORE_IMG] = binding.foreIv;
        bindImgs[FLAG_AUTH_IMG] = binding.bgIv;
        bindImgs[FLAG_BG_IMG] = binding.authIv;


        binding.downStepTv.setOnClickListener(v -> {
            int noImgIndex = -1;
            // Finds the first empty slot; e.g. with front and back chosen but no hand-held photo,
            // noImgIndex is 2 and tip[2] is shown.
            for (int i = 0; i < imgPaths.length; i++) {
                if(imgPaths[i]==null){
                    noImgIndex = i;
                    break;
                }
            }

            String[] tip = {"请上传正面照","请上传反面照","请上传手持证件照"};
            if(noImgIndex!=-1){
                ToastUtil.showMsg(tip[noImgIndex]);
                return;
            }

            RealnameAuthStep2Act.startAct(context, imgPaths);
        });
    }

    @Override
    protected void selectImgFinish(String path, int rotateDegree) {
        // curSelectIndex is still the slot whose view was last tapped, so the path and the preview
        // land in the same slot.
        imgPaths[curSelectIndex] = path;

        ViewAdapter.setImageUri(bindImgs[curSelectIndex], path, -100, 0);

    }
}
