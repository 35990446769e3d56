/*
 * Base activity that lets a subclass get a photo from the camera or the gallery as a compressed
 * JPEG path. selectPhoto shows a bottom dialog, and each button checks runtime permissions on
 * Android 6.0+. It then either launches the capture or pick intent, or requests the missing
 * permissions, and onRequestPermissionsResult resumes the same action once all are granted.
 * onActivityResult resolves the image path, rotates and recompresses the image into the cache
 * directory, then calls selectImgFinish, which subclasses override.
 */
package com.landatec.dr.base.phone;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.Window;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;

import com.landatec.dr.R;
import com.landatec.dr.base.BaseAct;
import com.landatec.dr.util.BitmapUtil;
import com.landatec.dr.util.FileUriUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 拍照、选择照片基础帮助类
 * 可以直接继承，并实现selectImgFinish方法
 **/
public class BasePhotoAty extends BaseAct {

    /**
     * 动态申请拍照权限
     */
    private final int perPhotoCode = 10;
    /**
     * 动态申请sdcard读写权限
     */
    private final int perSdcardCode = 11;
    /**
     * 拍照
     */
    private final int FLAG_TAKE_PHOTO = 15;
    /**
     * 图库选择照片
     */
    private final int FLAG_SELECT_PHOTO = 16;

    /**
     * Created lazily in selectPhoto; executeTakePhoto relies on it on 6.0+, which holds because
     * both of its call paths start from selectPhoto.
     */
    private PhotoCommonTools photoCommonTools;
    private Dialog photoDialog;
    /**
     * Holds the last result: first the source path, then overwritten with the compressed copy.
     */
    private String imgPath;


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled or failed results return here, so super.onActivityResult is not called for
        // them.
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case FLAG_TAKE_PHOTO:
                //拍照
                File tempFile = new File(Environment.getExternalStorageDirectory() + "/take.jpg");
                // The image is read from the same take.jpg that executeTakePhoto told the camera
                // to write to, so the two paths must stay in step.
                imgPath = tempFile.getAbsolutePath();
                imgPath = this.compress(new File(imgPath)).getAbsolutePath();
                selectImgFinish(imgPath, FLAG_TAKE_PHOTO);
                break;
            case FLAG_SELECT_PHOTO:
                //图库选择照片
                String dataUri = data.getData().toString();
                try {
                    // The gallery URI is turned into a file path; any failure here or in compress
                    // is printed, and selectImgFinish is not called.
                    imgPath = FileUriUtils.getByUri(context, Uri.parse(dataUri));
                    imgPath = this.compress(new File(imgPath)).getAbsolutePath();
                    selectImgFinish(imgPath, FLAG_SELECT_PHOTO);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 压缩图片
     */
    private File compress(final File file) {
        // A millisecond timestamp in the name keeps each compressed copy in the cache separate.
        File tempFile = new File(getCacheDir(), "img" + "_" + System.currentTimeMillis() + ".jpg");
        try {
            // The decoded bitmap is rotated by the degree BitmapUtil reads from the source file
            // before it is saved.
            Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
            //旋转角度
            int degrees = BitmapUtil.readPictureDegree(file.getAbsolutePath());
            //旋转照片
            bitmap = BitmapUtil.rotaingImageView(degrees, bitmap);
            //以质量30压缩保存
            FileOutputStream out = new FileOutputStream(tempFile);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 30, out);
            out.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // The target file is returned even when an IOException was caught above.
        return tempFile;
    }

    /**
     * 根据图片获取路径之后的回调
     */
    protected void selectImgFinish(String filePath, int requestCode) {
    }

    /**
     * 打开手机相册或相机
     */
    protected void selectPhoto() {
        if (photoCommonTools == null) {
            photoCommonTools = new PhotoCommonTools();
        }
        // A new dialog is built on every call and replaces photoDialog; the execute methods cancel
        // whichever one is current.
        photoDialog = new Dialog(context, R.style.Translucent_NoTitle);
        photoDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        photoDialog.setContentView(R.layout.head_image_dialog_layout);

        TextView takePhotoBtn = photoDialog.findViewById(R.id.camera_button);
        takePhotoBtn.setOnClickListener(view -> {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // The camera path needs camera plus storage read/write; only the missing
                // permissions are requested, under perPhotoCode.
                String[] deniedPermissionArr = photoCommonTools.isPermissionGranted(context, new String[]{android.Manifest.permission.CAMERA, android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.READ_EXTERNAL_STORAGE});
                if (deniedPermissionArr == null || deniedPermissionArr.length == 0) {
                    executeTakePhoto();
                } else {
                    //权限动态申请
                    ActivityCompat.requestPermissions(context, deniedPermissionArr, perPhotoCode);
                }
            } else {
                executeTakePhoto();
            }
        });

        TextView photoAlbumBtn = photoDialog.findViewById(R.id.Album_button);
        photoAlbumBtn.setOnClickListener(view -> {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // The gallery path only needs write storage, requested under perSdcardCode.
                String[] deniedPermissionArr = photoCommonTools.isPermissionGranted(context, new String[]{android.Manifest.permission.WRITE_EXTERNAL_STORAGE});
                if (deniedPermissionArr == null || deniedPermissionArr.length == 0) {
                    executeGetPhoto();
                } else {
                    //权限动态申请
                    ActivityCompat.requestPermissions(context, deniedPermissionArr, perSdcardCode);
                }
            } else {
                executeGetPhoto();
            }

        });

        TextView cancel = photoDialog.findViewById(R.id.exit_button);
        cancel.setOnClickListener(view -> photoDialog.cancel());

        Window window = photoDialog.getWindow();
        // Shown at the bottom of the screen and closed by a touch outside it.
        window.setGravity(Gravity.BOTTOM);
        photoDialog.setCanceledOnTouchOutside(true);
        photoDialog.show();
    }

    /**
     * 执行拍照代码
     */
    private void executeTakePhoto() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Intent intent = photoCommonTools.getTakePhotoIntent(context, "" + Environment.getExternalStorageDirectory(), "take.jpg");
            startActivityForResult(intent, FLAG_TAKE_PHOTO);
            photoDialog.cancel();
        } else {
            //获取拍照图片
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(Environment.getExternalStorageDirectory(), "take.jpg")));
            startActivityForResult(intent, FLAG_TAKE_PHOTO);
            photoDialog.cancel();
        }

    }

    /**
     * 执行获取相册代码
     */
    private void executeGetPhoto() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT, null);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        startActivityForResult(intent, FLAG_SELECT_PHOTO);
        photoDialog.cancel();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] innerPermissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, innerPermissions, grantResults);
        // Every result must be granted; an empty grantResults array leaves the flag true.
        boolean isPermissionGranted = true;
        for (int grantResult : grantResults) {
            if (grantResult != PackageManager.PERMISSION_GRANTED) {
                isPermissionGranted = false;
                break;
            }
        }
        // Each request code maps back to the action that triggered it, so the user's choice
        // resumes after the system prompt.
        if (requestCode == perPhotoCode) {
            //用户同意权限
            if (isPermissionGranted) {
                executeTakePhoto();
            } else {
                //不同意
                Toast.makeText(context, getString(R.string.photo_reminder), Toast.LENGTH_LONG).show();
            }
        } else if (requestCode == perSdcardCode) {
            if (isPermissionGranted) {
                executeGetPhoto();
            } else {
                //不同意
                Toast.makeText(context, getString(R.string.store_reminder), Toast.LENGTH_LONG).show();
            }
        }
    }

}
