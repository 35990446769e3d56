/*
 * Hosts the four-tab home screen: a pager that cannot be swiped shows four fragments, and four
 * bottom buttons switch between them. onCreate must build the fragments before the pager, because
 * InitViewPager hands fragmentArrayList and fragmentManager to the adapter, and setSelect needs
 * mViewPager to exist. curIndex is shared between setSelect calls, so each switch can restore the
 * previous tab's look before marking the new one. An EventBus subscription, registered in onCreate
 * and dropped in onDestroy, closes the screen when a response carries code -200. onResume clears
 * the push badge count, and the back key sends the app to the background instead of closing it.
 */
package com.landatec.dr.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.landatec.dr.R;
import com.landatec.dr.adapter.HomeBottomFragmentPagerAdapter;
import com.landatec.dr.base.BaseAct;
import com.landatec.dr.bean.BaseResponse;
import com.landatec.dr.databinding.HomeBottomBinding;
import com.landatec.dr.fragment.HomeBottomFragment1;
import com.landatec.dr.fragment.HomeBottomFragment2;
import com.landatec.dr.fragment.HomeBottomFragment3;
import com.landatec.dr.fragment.HomeBottomFragment4;
import com.landatec.dr.jg.AppShortCutUtil;
import com.landatec.dr.jg.PushMessageReceiver;
import com.landatec.dr.jg.PushUtil;
import com.landatec.dr.util.IntentHelp;
import com.landatec.dr.widget.NoSlidingViewPager;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeBottomAct extends BaseAct{
    private HomeBottomBinding binding;
    public NoSlidingViewPager mViewPager;//页卡内容
    public Context context;
    /**
     * Index 0 to 3 of the tab now shown; setSelect reads it as the tab to unmark before it
     * overwrites it.
     */
    private int curIndex = 0;//当前的 index
    private ArrayList<Fragment> fragmentArrayList;//ViewPager页面数据源
    private FragmentManager fragmentManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding= DataBindingUtil.setContentView(this, R.layout.home_bottom);
        context=this;
        // The click listeners only capture indexes, so they can be set before the pager exists.
        InitTextView();
        InitFragment();
        InitViewPager();
        // Runtime permission requests exist only from API 23 (M); below that, permissions are
        // granted at install time.
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.M){
            this.initPermission();
        }

        // setSelect dereferences mViewPager, so it must run after InitViewPager.
        setSelect(this.curIndex);

        // Registered last so events only arrive once the views and pager are ready; paired with
        // unregister in onDestroy.
        EventBus.getDefault().register(this);
    }

    /**
     * Delivered on the main thread because it starts an activity. Only code "-200" is acted on: it
     * drops the push binding, opens AppIntroduce and closes home. Other codes are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveSynStatusEvent(BaseResponse response) {
        if (null == response) {
            return;
        }
        switch (response.getCode()) {
            case "-200":
                // Every request in flight answers -200 once the session is gone: the first one
                // ends it, the others find home already finishing.
                if (!isFinishing()) {
                    PushUtil.clearBind(context);
                    IntentHelp.startAct(context,AppIntroduce.class,null);
                    finish();
                }
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // count is a static counter on the push receiver. Zeroing it and passing 0 to the shortcut
        // clears the launcher badge each time home comes to the front; nothing is done when it is
        // already 0.
        if (PushMessageReceiver.count != 0) {
            PushMessageReceiver.count = 0;
            AppShortCutUtil.setCount(PushMessageReceiver.count, this);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Without this, EventBus would keep a reference to the destroyed activity and keep
        // delivering events to it.
        EventBus.getDefault().unregister(this);
    }

    /*区分点击按钮，以及页面跳转*/
    private void InitTextView() {
        ViewGroup[] llBottoms=new ViewGroup[]{binding.llBottom1,
                binding.llBottom2,
                binding.llBottom3,
                binding.llBottom4};
        for (int i=0;i<llBottoms.length;i++){
            // Copied into a final local so each lambda keeps its own index from 0 to 3.
            final  int index=i;
            llBottoms[i].setOnClickListener(
                    v -> setSelect(index)
            );
        }

    }

    /*区分点击按钮，并更新导航栏数据*/
    private void setSelect(int i) {
        // The four arrays are parallel by tab index, so i must be 0 to 3. Example: on tab 0,
        // tapping tab 2 shows textView1 and sets the unselected icon for index 0, hides textView3
        // and sets the selected icon for index 2, then stores 2 and moves the pager. A selected
        // tab shows only its icon.
        TextView[] tvBottoms=new TextView[]{binding.textView1,
                binding.textView2,
                binding.textView3,
                binding.textView4};
        ImageView[] ivBottoms=new ImageView[]{binding.ivBottom1,
                binding.ivBottom2,
                binding.ivBottom3,
                binding.ivBottom4};
        //取消上一个选中
        tvBottoms[curIndex].setVisibility(View.VISIBLE);
        ivBottoms[curIndex].setImageResource(new int[]{R.mipmap.icon_b_home_d,
                R.mipmap.icon_b_appointment_d,
                R.mipmap.icon_b_date_d,
                R.mipmap.icon_b_my_d}[curIndex]);
        //选中当前
        tvBottoms[i].setVisibility(View.GONE);
        ivBottoms[i].setImageResource(new int[]{R.mipmap.icon_b_before_s,
                R.mipmap.icon_b_appointment_s,
                R.mipmap.icon_b_date_s,
                R.mipmap.icon_b_my_s}[i]);
        this.curIndex=i;
        mViewPager.setCurrentItem(curIndex);
    }
    //==========================ViewPager==========================
    /*初始化ViewPager*/
    private void InitViewPager() {

        mViewPager=findViewById(R.id.vPager);
        mViewPager.setAdapter(new HomeBottomFragmentPagerAdapter(fragmentManager, fragmentArrayList));
        // A limit of 4 covers all three neighbours of any tab, so all four fragments stay alive
        // and switching tabs does not rebuild them.
        mViewPager.setOffscreenPageLimit(4);
        mViewPager.setCurrentItem(curIndex);//初始化显示第一个页面

    }
    /*初始化adapter需要的数据*/
    private void InitFragment() {
        fragmentArrayList=new ArrayList<>();
        fragmentArrayList.add(new HomeBottomFragment1());
        fragmentArrayList.add(new HomeBottomFragment2());
        fragmentArrayList.add(new HomeBottomFragment3());
        fragmentArrayList.add(new HomeBottomFragment4());
        fragmentManager = getSupportFragmentManager();
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // 按下键盘上返回按钮
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Sends the task to the background and opens the launcher; returning true consumes the
            // key, so the default back handling never finishes this screen.
            moveTaskToBack(true);
            Intent intent = new Intent(Intent.ACTION_MAIN);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addCategory(Intent.CATEGORY_HOME);
            startActivity(intent);
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }

    }

    //==========================动态权限==========================
    String[] permissions = new String[]{
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_WIFI_STATE,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.CALL_PHONE,
            Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.RECORD_AUDIO,};

    /**
     * Filled by initPermission with the entries of permissions that are not yet granted; only its
     * size is used to decide whether to ask.
     */
    List<String> mPermissionList = new ArrayList<>();
    private final int mRequestCode = 100;

    public void initPermission(){


        // Cleared first so that repeated calls do not pile up stale entries.
        mPermissionList.clear();//清空没有通过的权限
        //逐个判断是否还有未通过的权限
        for (int i = 0; i <permissions.length ; i++) {
            if (ContextCompat.checkSelfPermission(this,permissions[i])!=PackageManager.PERMISSION_GRANTED){
                mPermissionList.add(permissions[i]);
            }
        }
        if (mPermissionList.size() > 0) {//申请权限
            // When any permission is missing, the full permissions array is requested under code
            // 100, which onRequestPermissionsResult matches.
            ActivityCompat.requestPermissions(this, permissions, mRequestCode);
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if (mRequestCode == requestCode) {
            for (int i = 0; i < grantResults.length; i++) {
                if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {

                }
            }
        }
    }

}
