/*
 * Lets the user enter text and, when the caller allows it, pick up to 10 images, then returns them
 * through setResult. startAct packs title, canImg, txt and localImgs into the extras that onCreate
 * reads. On confirm, uploads sends every image through uploadImg in parallel. parseImg writes each
 * result into uploadList and uploadLoadList at that image's index and counts finished items in
 * uploadStep; when the count reaches the list size, the completion listener builds the result
 * intent. curEditIndex carries across the photo picker whether a picked photo is appended (-1) or
 * replaces that slot.
 */
package com.landatec.dr.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.landatec.dr.R;
import com.landatec.dr.base.phone.BasePhotoAty;
import com.landatec.dr.bean.BaseResponseHandler;
import com.landatec.dr.bean.po.UploadBean;
import com.landatec.dr.constant.URLConstant;
import com.landatec.dr.databinding.ImgChooseBinding;
import com.landatec.dr.loading.LoadingDialog;
import com.landatec.dr.okhttp.CallBackUtil;
import com.landatec.dr.okhttp.OkhttpUtil;
import com.landatec.dr.util.CommonUtils;
import com.landatec.dr.util.IntentHelp;
import com.landatec.dr.util.ToastUtil;
import com.landatec.dr.widget.fragment.GridImgUploadFragment;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class ImgChooseAct extends BasePhotoAty {
    /**
     * A path with this prefix is treated as already on the server; it also matches https.
     */
    private static final String NET_WORK_START_PRO="http";

    /**
     * Number of finished items in the current batch; reset by uploads and compared with
     * uploadList.size() in parseImg.
     */
    private int uploadStep=0;
    private int curEditIndex;
    GridImgUploadFragment imgUploadFragment;
    private ImgChooseBinding binding;

    /**
     * Both lists start as copies of the selected paths so set(index) can overwrite them in place.
     * Result order then stays equal to selection order, whatever order the responses arrive in.
     * uploadList ends with raw server paths and uploadLoadList with full URLs.
     */
    private List<String> uploadList;
    private List<String> uploadLoadList;

    public static void startAct(String title, boolean canImg, Activity context, int requestCode, String txt, ArrayList<String>localImgs) {
        Bundle bundle=new Bundle();
        bundle.putString("title",title);
        bundle.putBoolean("canImg",canImg);
        bundle.putString("txt",txt);
        bundle.putStringArrayList("localImgs",localImgs);
        IntentHelp.startActForResult(context,ImgChooseAct.class,bundle,requestCode);

    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        binding = DataBindingUtil.setContentView(this, R.layout.img_choose);
        binding.back8.setOnClickListener(v -> finish());
        imgUploadFragment=getUploadFragment();
        // When the extra is missing it defaults to false, which hides the image area and returns
        // text only.
        final boolean canImg = getIntent().getBooleanExtra("canImg", false);
        binding.titleTv.setText(getIntent().getStringExtra("title"));
        binding.canImgLL.setVisibility(canImg?View.VISIBLE:View.GONE);
        binding.rightTv.setOnClickListener(v->{

            final List<String> imgs = imgUploadFragment.getImgs();
            // Without canImg, or with no images, only txt is put in the result; the imgs, netImgs
            // and localImgs extras are absent.
            if(canImg&&imgs.size()>0){

                uploadList=new ArrayList<>();
                uploadList.addAll(imgs);
                uploadLoadList=new ArrayList<>();
                uploadLoadList.addAll(imgs);
                uploads(list ->{
                    Intent intent=new Intent();
                    intent.putExtra("txt",binding.txtEt.getText().toString());
                    // imgs holds raw server paths, netImgs holds full URLs and localImgs holds the
                    // paths as picked, all in the same order.
                    intent.putExtra("imgs", (ArrayList<String>) list);
                    intent.putExtra("netImgs", (ArrayList<String>) uploadLoadList);
                    intent.putExtra("localImgs", (ArrayList<String>) imgs);
                    setResult(Activity.RESULT_OK,intent);
                    finish();
                },imgs);

            }else{
                Intent intent=new Intent();
                intent.putExtra("txt",binding.txtEt.getText().toString());

                setResult(Activity.RESULT_OK,intent);
                finish();
            }
        });

        imgUploadFragment.addImgListener((view, index, tag, imgPath) ->{
            // tag true means the add tile was tapped, so the picked photo is appended; otherwise
            // the photo at index is replaced.
            if(tag){
                curEditIndex=-1;
                // The add tile's index reaching 10 stops further picking.
                if(index==10){
                    ToastUtil.showMsg("最大10张");
                    return;
                }
                selectPhoto();
            }else{
                curEditIndex=index;
                selectPhoto();
            }
        });

        // Restores the images the caller got from an earlier visit, so the grid reopens with them.
        ArrayList<String> localImgs = getIntent().getStringArrayListExtra("localImgs");
        if(localImgs!=null){
            imgUploadFragment.setImages(localImgs);
        }
        binding.txtEt.setText(getIntent().getStringExtra("txt"));
    }


    private GridImgUploadFragment getUploadFragment() {
        return (GridImgUploadFragment) getSupportFragmentManager().findFragmentById(R.id.gridImgFrag);
    }

    @Override
    protected void selectImgFinish(String imgPath, int selectType) {
        super.selectImgFinish(imgPath, selectType);
        // -1 was set by the add tile; any other value is the slot to replace.
        if(curEditIndex==-1){
            imgUploadFragment.addImage(imgPath);
        }else{
            imgUploadFragment.setImg(curEditIndex,imgPath);
        }
    }

    private void uploadImg(String img,int index,UploadCompleteListener listener){
        // Example: for HOST followed by a path, the raw path is that path with HOST removed and
        // the full path is the URL unchanged. No request is made and no dialog is shown; the item
        // is counted at once.
        if(img.startsWith(NET_WORK_START_PRO)){
            UploadBean.Data data=new UploadBean.Data();
            data.setRaw_img_path(img.replace(URLConstant.HOST,""));
            data.setFull_path(img);
            parseImg(data,index,listener);

            return;
        }
        File file=new File(img);
        // The dialog is shown once per local file. It is hidden by parseImg when the last item
        // finishes, or by any failure.
        LoadingDialog.show(this,"上传中",false,null);
        //准备请求网络
        Map<String, String> params = new HashMap<>();
        // 添加公用的参数
        params.putAll(CommonUtils.getCommonParams());
        // The token is computed from params after the common parameters are added, so it covers
        // them.
        params.put("token", CommonUtils.getToken(params));
        //发起请求网络
        OkhttpUtil.okHttpUploadFile(URLConstant.upload, file, "img", "image", params, new CallBackUtil.CallBackString() {

            @Override
            public void onResponse( String response) {
                BaseResponseHandler.flexResponseSuccess(response, UploadBean.class, new BaseResponseHandler.Response<UploadBean>() {
                    @Override
                    public void success(UploadBean uploadBean) {
                        parseImg(uploadBean.getData(),index,listener);
                    }

                    @Override
                    public void error(UploadBean uploadBean) {
                        // On a server error or a network failure, uploadStep stays below the list
                        // size. The completion listener is then not called and the screen stays
                        // open.
                        LoadingDialog.gone();
                        ToastUtil.showMsg(uploadBean.getMessage());
                    }
                });

            }

            @Override
            public void onFailure(Call call, Exception e) {
                LoadingDialog.gone();
                ToastUtil.showMsg(ImgChooseAct.this, R.string.internetWrong);
            }
        });
    }

    private void parseImg(UploadBean.Data data, int index, UploadCompleteListener listener) {

        // Example: with three images the responses may arrive as 2, 0, 1. Each fills its own slot
        // and uploadStep goes 1, 2, 3, so the listener fires on the third.
        uploadList.set(index,data.getRaw_img_path());
        uploadLoadList.set(index,data.getFull_path());
        uploadStep++;
        if(uploadStep==uploadList.size()){
            LoadingDialog.gone();
            listener.call(uploadList);
        }
    }

    private void uploads(UploadCompleteListener listener,List<String> imgs){
        // Reset so that a second tap on confirm counts from zero again.
        uploadStep=0;
        for(int i=0;i<imgs.size();i++){
            uploadImg(imgs.get(i),i,listener);
        }
    }

    private interface UploadCompleteListener{
        void call(List<String> uploadImgList);
    }
}
