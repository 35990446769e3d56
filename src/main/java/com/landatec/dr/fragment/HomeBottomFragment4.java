/*
 * Shows the signed-in doctor's profile page. On each resume it wires click handlers that open
 * related screens, then sends four independent POST requests: user info, unread-message flag,
 * wallet totals and signing status. Each request sends the common parameters plus a token, and
 * shows a toast on network failure. Replies feed shared state: the user-info JSON is cached in
 * preferences and read back into bean by renderView, and the signing reply is kept in
 * isExistenceBean, which the signing button reads when tapped. The wallet request also runs again
 * whenever the fragment becomes visible to the user.
 */
package com.landatec.dr.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.landatec.dr.R;
import com.landatec.dr.activity.AboutUSAct;
import com.landatec.dr.activity.login.RealnameAuthAct;
import com.landatec.dr.activity.me.FallbackAct;
import com.landatec.dr.activity.me.MessageAct;
import com.landatec.dr.activity.me.MySignAct;
import com.landatec.dr.activity.me.PersonalInfoAct;
import com.landatec.dr.activity.me.UserAgreementAct;
import com.landatec.dr.activity.me.WalletAct;
import com.landatec.dr.activity.setting.SettingAct;
import com.landatec.dr.activity.sign.SignAct;
import com.landatec.dr.base.BaseFragment;
import com.landatec.dr.bean.BaseResponseHandler;
import com.landatec.dr.bean.BaseSingleAttrResponse;
import com.landatec.dr.bean.po.NoticeIsReadBean;
import com.landatec.dr.bean.po.SingleAttrBean;
import com.landatec.dr.bean.po.UserInfoBean;
import com.landatec.dr.bean.po.WalletBean;
import com.landatec.dr.bean.util.GsonUtil;
import com.landatec.dr.constant.URLConstant;
import com.landatec.dr.databinding.HomeBottomFragment4Binding;
import com.landatec.dr.image.ViewAdapter;
import com.landatec.dr.okhttp.CallBackUtil;
import com.landatec.dr.okhttp.OkhttpUtil;
import com.landatec.dr.util.CommonUtils;
import com.landatec.dr.util.IntentHelp;
import com.landatec.dr.util.PreferenceUtil;
import com.landatec.dr.util.ToastUtil;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

public class HomeBottomFragment4 extends BaseFragment {
    /**
     * Set in onCreateView; every request callback below writes into its views.
     */
    private HomeBottomFragment4Binding binding;
    //个人信息
    private UserInfoBean bean;
    //签约状态
    private SingleAttrBean isExistenceBean;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment returns the root view and the container
        // attaches it.
        binding = DataBindingUtil.inflate(inflater, R.layout.home_bottom_fragment4,
                container, false);
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Listeners are assigned here rather than in onCreateView, so they are set again on each
        // resume, each replacing the previous one on the same view.
        binding.setIv.setOnClickListener(view -> IntentHelp.startAct(getContext(), SettingAct.class, null));
        binding.walletTv.setOnClickListener(view -> IntentHelp.startAct(getContext(), WalletAct.class, null));
        binding.signTv.setOnClickListener(view -> {
            // Taps do nothing until the signing-status request has succeeded once, because
            // isExistenceBean starts out null.
            if (isExistenceBean != null) {
                String status = isExistenceBean.getIs_existence();
                // Status "3" and "0" both open the signing form, and "2" opens MySignAct with the
                // cached user info, which is still null if that request has not finished; values
                // outside "0" to "3" do nothing.
                if (status.equals("3") || status.equals("0")) {
                    IntentHelp.startAct(getContext(), SignAct.class, null);
                } else if (status.equals("2")) {
                    MySignAct.startAct(getContext(), bean);
                } else if (status.equals("1")) {// 已提交(审核中)
                    ToastUtil.showMsg("您的签约正在审核中");
                }
            }
        });
        binding.messageTv.setOnClickListener(view -> IntentHelp.startAct(getContext(), MessageAct.class, null));
        binding.photoIv.setOnClickListener(view -> IntentHelp.startAct(getContext(), PersonalInfoAct.class, null));
        binding.xieyiTv.setOnClickListener(view -> IntentHelp.startAct(getContext(), UserAgreementAct.class, null));
        binding.backTv.setOnClickListener(view -> IntentHelp.startAct(getContext(), FallbackAct.class, null));
        binding.aboutTv.setOnClickListener(view -> IntentHelp.startAct(getContext(), AboutUSAct.class, null));
        //这里加载数据
        loadUserInfo();
        //检查是否有新消息
        isMsg();
        //钱包信息
        walletInfo();
        //签约状态
        isExistence();

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            // Refreshes only the wallet figures when the fragment is shown, on top of the full
            // reload in onResume.
            walletInfo();
        }
    }

    private void loadUserInfo() {
        String method = "/doctor/v1.0/doctor/webinfo";
        Map<String, String> params = new HashMap<>();
        params.putAll(CommonUtils.getCommonParams());
        // The token is computed from the map while it holds only the common parameters, so "token"
        // is added afterwards and is not part of its own input.
        String token = CommonUtils.getToken(params);
        params.put("token", token);
        OkhttpUtil.okHttpPost(URLConstant.userInfo, params, new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
                ToastUtil.showMsg(getActivity(), R.string.internetWrong);
            }

            @Override
            public void onResponse(String response) {
                // The raw reply is stored before it is parsed, so the cache is overwritten even
                // when the handler reports an error; renderView parses this stored copy.
                PreferenceUtil.commitString("userInfo", response);
                BaseResponseHandler.flexResponseSuccess(response, UserInfoBean.class, new BaseResponseHandler.Response<UserInfoBean>() {
                    @Override
                    public void success(UserInfoBean response) {
                        //渲染view
                        renderView();
                    }

                    @Override
                    public void error(UserInfoBean response) {
                        ToastUtil.showMsg(response.getMessage());
                    }
                });
            }
        });
    }

    private void renderView() {
        // Parses the cached JSON rather than the callback argument; the result also becomes the
        // bean that the signing button passes on.
        bean = GsonUtil.GsonToBean(PreferenceUtil.getString("userInfo", ""), UserInfoBean.class);
        if (bean != null) {
            ViewAdapter.setImageUri(binding.photoIv, bean.getData().getImg(), R.mipmap.icon_my_head_default, R.mipmap.icon_my_head_default);
            binding.nameTv.setText(bean.getData().getTruename());
            String phone = bean.getData().getPhone();
            String newPhone;
            // Masks the middle digits. For "12345678901", substring(0, 3) gives "123" and
            // substring(7) gives "8901", so the result is "123 **** 8901". A longer string keeps
            // everything from index 7 on, and a shorter one leaves the phone view unchanged.
            if (phone.length() >= 11) {
                String ph1 = phone.substring(0, 3);
                String ph2 = phone.substring(7);
                newPhone = ph1 + " **** " + ph2;
                binding.phone.setText(newPhone);
            }
            // The auth flag is used directly as an index into the two labels, so "0" selects the
            // first and "1" the second.
            int status = Integer.parseInt(bean.getData().getIs_auth());
            String[] content = {"未认证", "已认证"};
            binding.authTv.setText(content[status]);
            //认证状态
            if (status == 0) {
                // Only an unverified user gets a row that opens real-name authentication.
                // Otherwise the listener is cleared, so one set on an earlier render stops working
                // after verification.
                binding.authRl.setOnClickListener(view -> IntentHelp.startAct(getContext(), RealnameAuthAct.class, null));
            } else
                binding.authRl.setOnClickListener(null);
        }
    }


    private void isExistence() {//签约状态

        String url = URLConstant.isExistence;
        Map<String, String> partParams = new HashMap<>();
        partParams.putAll(CommonUtils.getCommonParams());
        String token = CommonUtils.getToken(partParams);
        partParams.put("token", token);
        OkhttpUtil.okHttpPost(url, partParams, new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
                ToastUtil.showMsg(getContext(), R.string.internetWrong);
            }

            @Override
            public void onResponse(String response) {
                BaseResponseHandler.singleAttrRespSuccess(response, new BaseResponseHandler.Response<BaseSingleAttrResponse>() {
                    @Override
                    public void success(BaseSingleAttrResponse response) {
                        // Kept for the signing button's click handler; nothing is shown on screen
                        // here.
                        isExistenceBean = response.getData();
                    }

                    @Override
                    public void error(BaseSingleAttrResponse response) {
                        ToastUtil.showMsg(response.getMessage());
                    }
                });
            }
        });
    }

    private void walletInfo() {
        String url = URLConstant.getWalletInfo;
        Map<String, String> partParams = new HashMap<>();
        partParams.putAll(CommonUtils.getCommonParams());
        String token = CommonUtils.getToken(partParams);
        partParams.put("token", token);
        OkhttpUtil.okHttpPost(url, partParams, new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
                ToastUtil.showMsg(getContext(), R.string.internetWrong);
            }

            @Override
            public void onResponse(String response) {
                BaseResponseHandler.flexResponseSuccess(response, WalletBean.class, new BaseResponseHandler.Response<WalletBean>() {
                    @Override
                    public void success(WalletBean response) {
                        // The three wallet figures are shown exactly as the server sends them,
                        // with no formatting.
                        binding.yeTv.setText(response.getData().getBalance());
                        binding.hzTotalTv.setText(response.getData().getPlan_total());
                        binding.totalTv.setText(response.getData().getCash_money());
                    }

                    @Override
                    public void error(WalletBean response) {
                        ToastUtil.showMsg(response.getMessage());
                    }
                });
            }
        });
    }


    //是否有新消息
    private void isMsg() {
        String url = URLConstant.noticeIsRead;
        Map<String, String> partParams = new HashMap<>();
        partParams.putAll(CommonUtils.getCommonParams());
        String token = CommonUtils.getToken(partParams);
        partParams.put("token", token);
        OkhttpUtil.okHttpPost(url, partParams, new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
                ToastUtil.showMsg(getContext(), R.string.internetWrong);
            }

            @Override
            public void onResponse(String response) {
                BaseResponseHandler.flexResponseSuccess(response, NoticeIsReadBean.class, new BaseResponseHandler.Response<NoticeIsReadBean>() {
                    @Override
                    public void success(NoticeIsReadBean response) {
                        // Only an is_read value of exactly "1" shows the new-message dot; any
                        // other value hides it.
                        boolean b = response.getData().getIs_read().equals("1");
                        binding.newMsgIv.setVisibility(b ? View.VISIBLE : View.GONE);
                    }

                    @Override
                    public void error(NoticeIsReadBean response) {
                        ToastUtil.showMsg(response.getMessage());
                    }
                });
            }
        });
    }
}
