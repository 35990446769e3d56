/*
 * Helpers for camera capture and storage. They build a capture intent that writes to a
 * FileProvider URI, filter a permission list down to those not yet granted, and list mounted,
 * writable storage volumes through reflection on StorageManager. phoneStorageRootPath and
 * sdcardStorageRootPath both call getAvaliableStorages and take the first non-removable or
 * removable volume, falling back to the external storage directory.
 */
package com.landatec.dr.base.phone;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Environment;
import android.os.storage.StorageManager;
import android.provider.MediaStore;

import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * 手机android系统相机（拍照、视频）帮助类
 **/
public class PhotoCommonTools {
    /**
     * 弹出“拍照”选项
     */
    public final static int CLICK_TAKEPHOTO = 0x01;

    /**
     * 弹出“选择照片”选项
     */
    public final static int CLICK_SELECTPHOTO = 0x02;

    /**
     * 弹出“取消”选项
     */
    public final static int CLICK_CANCEL = 0x03;

    public interface DialogClickListener {
        void onDialogClick(int flag);
    }

    private DialogClickListener listener;

    public void setDialogClickListener(DialogClickListener listener) {
        this.listener = listener;
    }

    /**
     * 拍照获取intent
     *
     * @param pathName 自定义照片保存路径
     * @param fileName 自定义照片名字
     */
    public Intent getTakePhotoIntent(Activity activity, String pathName, String fileName) {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        File file = null;
        // If either part is null or empty, the intent falls back to temp.jpg in the external
        // storage root; otherwise pathName is created if needed and the file is placed in it.
        if (pathName == null || pathName.length() == 0 || fileName == null || fileName.length() == 0) {
            file = new File(Environment.getExternalStorageDirectory(), "temp.jpg");
        } else {
            File imgFile = activity.getExternalFilesDir(null);
            String path = imgFile.getAbsolutePath();

            File filePartent = new File(pathName);
            if (!filePartent.exists()) {
                filePartent.mkdirs();
            }
            file = new File(pathName, fileName);
        }
        // The authority is the application package plus ".fileProvider", so the file must lie
        // under a path that provider exposes, or getUriForFile throws IllegalArgumentException.
        Uri photoUri = FileProvider.getUriForFile(activity, activity.getApplication().getPackageName() + ".fileProvider", file);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
        return intent;
    }

    /**
     * 检查权限是否已经授权，若没有授权则返回需要申请授权的权限
     *
     * @param permissions eg: new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,android.Manifest.permission.CAMERA}
     */
    public String[] isPermissionGranted(Activity activity, String[] permissions) {
        // Returns null both for empty input and when everything is granted, so callers must treat
        // null like an empty array; otherwise the denied permissions come back in input order.
        // Example: {CAMERA, WRITE} with only WRITE granted returns {CAMERA}.
        if (permissions == null || permissions.length == 0) {
            return null;
        }
        List<String> isDeniedPermission = new ArrayList<>();
        for (String p : permissions) {
            int per = ContextCompat.checkSelfPermission(activity, p);
            if (per != PackageManager.PERMISSION_GRANTED) {
                //如果权限没有通过则放到申请权限列表
                isDeniedPermission.add(p);
            }
        }
        if (isDeniedPermission.size() == 0) {
            return null;
        }
        return isDeniedPermission.toArray(new String[isDeniedPermission.size()]);
    }

    /**
     * 获取手机内存手机上所有可用设备的存储路径
     */
    public ArrayList<StorageInfo> getAvaliableStorages(Context mContext) {
        ArrayList<StorageInfo> storages = new ArrayList<>();
        StorageManager sm = (StorageManager) mContext.getSystemService(Context.STORAGE_SERVICE);
        try {
            // getVolumeList is hidden from the public StorageManager API, so it and the volume
            // methods are looked up by name; on a caught reflection failure, the list collected so
            // far is returned.
            Method getVolumeList = StorageManager.class.getMethod("getVolumeList");
            getVolumeList.setAccessible(true);
            Object[] vols = (Object[]) getVolumeList.invoke(sm);
            if (vols != null) {
                for (int index = 0; index < vols.length; index++) {
                    Object vol = vols[index];
                    Method method_getPath = vol.getClass().getMethod("getPath");
                    String path = (String) method_getPath.invoke(vol);
                    StorageInfo info = new StorageInfo(path);
                    File file = new File(info.path);
                    // Only existing, writable directories are considered, and they must also
                    // report MEDIA_MOUNTED.
                    if (file.exists() && file.isDirectory() && file.canWrite()) {
                        Method method_isRemovable = vol.getClass().getMethod("isRemovable");
                        try {
                            // If getVolumeState fails, state stays null, isMounted returns false,
                            // and the volume is skipped.
                            Method m = StorageManager.class.getMethod("getVolumeState", String.class);
                            info.state = (String) m.invoke(sm, info.path);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        if (info.isMounted()) {
                            boolean isRemovable = (Boolean) method_isRemovable.invoke(vol);
                            info.isRemoveable = isRemovable;
                            storages.add(info);
                        }
                    } else
                        continue;
                }
            }

        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        }
        // The returned list is never null, though it may be empty.
        storages.trimToSize();
        return storages;
    }

    /**
     * 获取手机内部存储的路径，若没有则返回默认路径
     */
    public String phoneStorageRootPath(Context context) {
        // Takes the first non-removable volume in getVolumeList order; if there is none, the
        // default external storage path is returned.
        ArrayList<StorageInfo> storageInfos = getAvaliableStorages(context);
        if (storageInfos == null || storageInfos.size() == 0) {
            return "" + Environment.getExternalStorageDirectory();
        }
        for (StorageInfo info : storageInfos) {
            if (!info.isRemoveable) {
                return info.path;
            }
        }
        return "" + Environment.getExternalStorageDirectory();
    }

    /**
     * 获取手机sdcard的路径，若没有则返回默认路径
     */
    public String sdcardStorageRootPath(Context context) {
        // Mirror of phoneStorageRootPath: the first removable volume wins, with the same fallback.
        ArrayList<StorageInfo> storageInfos = getAvaliableStorages(context);
        if (storageInfos == null || storageInfos.size() == 0) {
            return "" + Environment.getExternalStorageDirectory();
        }
        for (StorageInfo info : storageInfos) {
            if (info.isRemoveable) {
                return info.path;
            }
        }
        return "" + Environment.getExternalStorageDirectory();
    }

    /**
     * Non-static inner class, so each instance belongs to a PhotoCommonTools object; path is set
     * at construction, while state and isRemoveable are filled in by getAvaliableStorages.
     */
    public class StorageInfo {
        public String path;
        public String state;
        public boolean isRemoveable;

        public StorageInfo(String path) {
            this.path = path;
        }

        public boolean isMounted() {
            return Environment.MEDIA_MOUNTED.equals(state);
        }
    }

}
