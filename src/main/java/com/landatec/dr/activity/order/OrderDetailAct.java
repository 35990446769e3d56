/*
 * Loads one order by id over an HTTP POST and renders it: the patient header, status, schedule,
 * fee, a ten-slot result image grid and a health list parsed from a JSON string. onCreate
 * registers a Glide-backed image loader for the zoom preview, reads the id extra and calls detail.
 * A successful reply flows into detailInfo, which fills the views, picks the action panel from
 * status and step, and wires the reject, confirm, cancel and result buttons. The three action
 * methods build their requests the same way detail does: id, an optional reason, the common
 * params, then a token computed last. Returning from the result screen with RESULT_OK calls detail
 * again and rebuilds the view.
 */
package com.landatec.dr.activity.order;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.previewlibrary.GPreviewBuilder;
import com.previewlibrary.ZoomMediaLoader;
import com.previewlibrary.loader.IZoomMediaLoader;
import com.previewlibrary.loader.MySimpleTarget;
import com.landatec.dr.R;
import com.landatec.dr.base.BaseAct;
import com.landatec.dr.bean.BaseResponseHandler;
import com.landatec.dr.bean.BaseStringResponse;
import com.landatec.dr.bean.po.OrderDetailBean;
import com.landatec.dr.bean.po.UserViewInfo;
import com.landatec.dr.constant.URLConstant;
import com.landatec.dr.databinding.ActOrderDetailBinding;
import com.landatec.dr.databinding.DialogCancelJzBinding;
import com.landatec.dr.databinding.DialogRejectJzBinding;
import com.landatec.dr.image.ViewAdapter;
import com.landatec.dr.loading.LoadingDialog;
import com.landatec.dr.okhttp.CallBackUtil;
import com.landatec.dr.okhttp.OkhttpUtil;
import com.landatec.dr.util.CommonUtils;
import com.landatec.dr.util.DateUtil;
import com.landatec.dr.util.IntentHelp;
import com.landatec.dr.util.SimpleDialogUtil;
import com.landatec.dr.util.StringUtil;
import com.landatec.dr.util.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * Shows one order fetched by id and offers confirm, reject or cancel depending on status and step.
 * Each of those actions posts once and closes the screen when the server accepts it.
 */
public class OrderDetailAct extends BaseAct {

    private ActOrderDetailBinding binding;

    /**
     * Id read from the launch extra; every request in this class sends it as "id".
     */
    private String orderId;

    /**
     * Collects the value view of each health row that detailInfo inflates.
     */
    private List<TextView> itemViews = new ArrayList<>();

    /**
     * Data of the last successful detail reply, set at the start of detailInfo.
     */
    private OrderDetailBean.Data patientData;

    /**
     * Puts the id under the "id" key, which onCreate reads back with getStringExtra.
     */
    public static void startAct(Context context, String id) {
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        IntentHelp.startAct(context, OrderDetailAct.class, bundle);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.act_order_detail);

        // Registers a loader on the preview library's shared instance; the zoom screen opened from
        // the result images calls back into it to draw each picture.
        ZoomMediaLoader.getInstance().init(new IZoomMediaLoader() {
            @Override
            public void displayImage(Fragment fragment, String path, final ImageView imageView, final MySimpleTarget simpleTarget) {
                // Loads the path as a bitmap scaled with fitCenter. On success the preview's
                // target is told the image is ready before the bitmap goes into the view; a failed
                // load only runs the default handling, so the target is not notified.
                Glide.with(context).asBitmap().load(path).apply(new RequestOptions().fitCenter()).into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        super.onLoadFailed(errorDrawable);
                    }

                    @Override
                    public void onResourceReady(@NonNull final Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        simpleTarget.onResourceReady();
                        imageView.setImageBitmap(resource);
                    }
                });
            }

            // GIF paths draw nothing here, and onStop has no request to cancel.
            @Override
            public void displayGifImage(Fragment fragment, String path, ImageView imageView, final MySimpleTarget simpleTarget) {
            }

            @Override
            public void onStop(Fragment fragment) {
            }

            // Drops Glide's in-memory cache for the given context when the preview library asks.
            @Override
            public void clearMemory(Context c) {
                Glide.get(c).clearMemory();
            }

        });

        binding.back8.setOnClickListener((view) -> finish());

        // The id must be read before detail runs, because detail sends it.
        orderId = getIntent().getStringExtra("id");
        detail();
    }

    /**
     * Posts the order id to the plan detail endpoint; getToken is called after every other entry
     * is in the map, so it receives the full parameter set. A success reply goes to detailInfo, a
     * server error shows its message and a network failure shows the generic internet error; no
     * loading dialog is shown for this request.
     */
    private void detail() {
        String url = URLConstant.planDetail;
        Map<String, String> params = new HashMap();
        params.put("id", orderId);
        params.putAll(CommonUtils.getCommonParams());
        params.put("token", CommonUtils.getToken(params));
        OkhttpUtil.okHttpPost(url, params, new CallBackUtil.CallBackString() {

            @Override
            public void onFailure(Call call, Exception e) {
                ToastUtil.showMsg(context, R.string.internetWrong);
            }

            @Override
            public void onResponse(String response) {
                BaseResponseHandler.flexResponseSuccess(response, OrderDetailBean.class, new BaseResponseHandler.Response<OrderDetailBean>() {
                    @Override
                    public void success(OrderDetailBean ob) {
                        detailInfo(ob);
                    }

                    @Override
                    public void error(OrderDetailBean ob) {
                        ToastUtil.showMsg(ob.getMessage());
                    }
                });
            }
        });
    }

    /**
     * Fills the ten fixed image slots from the URLs in order and shows only the rows in use: three
     * slots per row, with the tenth alone in row3. For example, five URLs show row0 and row1, fill
     * slots 0 to 4 and clear slots 5 to 9; an empty list hides every row. The list must hold at
     * most ten URLs, since slot i is read from the array for each entry.
     */
    private void setResultImgs(List<String> data) {
        ImageView[] resultImgs = new ImageView[]{binding.include.img1Iv, binding.include.img2Iv, binding.include.img3Iv, binding.include.img4Iv, binding.include.img5Iv,
                binding.include.img6Iv, binding.include.img7Iv, binding.include.img8Iv, binding.include.img9Iv, binding.include.img10Iv};

        final int length = data.size();
        binding.include.row0.setVisibility(length > 0 ? View.VISIBLE : View.GONE);
        binding.include.row1.setVisibility(length > 3 ? View.VISIBLE : View.GONE);
        binding.include.row2.setVisibility(length > 6 ? View.VISIBLE : View.GONE);
        binding.include.row3.setVisibility(length > 9 ? View.VISIBLE : View.GONE);
        // Every click handler captures this one list, which is complete by the time a tap can
        // happen, and opens the preview at its own index.
        List<UserViewInfo> userViewInfos = new ArrayList<>();
        for (int i = 0; i < data.size(); i++) {
            ViewAdapter.setImageUri(resultImgs[i], data.get(i), R.mipmap.icon_nothing, R.mipmap.icon_nothing);
            userViewInfos.add(new UserViewInfo(data.get(i)));
            // i is copied to a final local because the lambda can only capture effectively final
            // variables.
            final int n = i;
            resultImgs[i].setOnClickListener((view) -> {
                GPreviewBuilder.from(context).setData(userViewInfos).setCurrentIndex(n).setSingleFling(true).setDrag(true).setType(GPreviewBuilder.IndicatorType.Number).start();
            });
        }
        // A reload with fewer images empties the slots past the list.
        for (int i = length; i < resultImgs.length; i++) {
            resultImgs[i].setImageDrawable(null);
            resultImgs[i].setOnClickListener(null);
        }
    }

    /**
     * Maps the reply onto the views. Code fields arrive as strings and go through
     * Integer.parseInt, so status, type and any non-empty sex or step must be digits. Status
     * indexes its labels from 0, while sex and type are 1-based and are shifted down by one. Each
     * call replaces the click listeners and the health rows, so a reload after the result screen
     * leaves one set of each.
     */
    private void detailInfo(OrderDetailBean ob) {
        patientData = ob.getData();
        setResultImgs(patientData.getShow_images());

        ViewAdapter.setImageUri(binding.imgCv, ob.getData().getPatient_img(), R.mipmap.img_default, R.mipmap.icon_logo);
        binding.nameTv.setText(ob.getData().getPatient_name());
        String[] genders = new String[]{"男", "女"};
        if (StringUtil.isNotEmpty(ob.getData().getSex())) {
            binding.sexTv.setText(genders[Integer.parseInt(ob.getData().getSex()) - 1]);
        }
        binding.ageTv.setText(ob.getData().getAge() + "岁");
        // Valid status range is 0 to 5. For example, "1" selects the second label and, with a step
        // of 2 or more, shows the confirm and reject panel below.
        final int status = Integer.parseInt(ob.getData().getStatus());
        String[] statusStrings = new String[]{"待支付", "待确认", "待面诊", "已取消", "已超时", "已完成"};
        binding.statusTv.setText(statusStrings[status]);
        String date = DateUtil.chinaTime(ob.getData().getDate());
        binding.dateTv.setText(date + ob.getData().getStart_time() + "-" + ob.getData().getEnd_time());
        binding.moneyTv.setText(ob.getData().getDoctor_amout() + "元");
        String[] types = new String[]{"远程咨询", "远程诊断"};
        // Type "1" gives index 0, the consultation case, which hides the five sections used only
        // for diagnosis; type "2" gives index 1 and shows the physical exam section.
        final int type = Integer.parseInt(ob.getData().getType()) - 1;
        binding.typeTv.setText(types[type]);
        if (type == 0) {
            binding.jgLL.setVisibility(View.GONE);
            binding.szjgLL.setVisibility(View.GONE);
            binding.tgjcLL.setVisibility(View.GONE);
            binding.xbsLL.setVisibility(View.GONE);
            binding.jwsLL.setVisibility(View.GONE);
        } else {
            binding.tgjcLL.setVisibility(View.VISIBLE);
        }
        binding.jgTv.setText(ob.getData().getDoctor_hospital());
        binding.jgDoctorTv.setText(ob.getData().getHandle_doctor_name());
        binding.descTv.setText(ob.getData().getRelate());
        binding.bsTv.setText(ob.getData().getIllness());
        binding.jwsTv.setText(ob.getData().getFormerly_illness());

        // Health arrives as a JSON string holding a list of title and value objects; Gson returns
        // null for a null or empty string, hence the null check.
        Gson gson = new Gson();
        List<OrderDetailBean.Health> healthList
                = gson.fromJson(ob.getData().getHealth(), new TypeToken<List<OrderDetailBean.Health>>() {
        }.getType());
        // Clearing first keeps a reload from adding a second copy of the rows.
        binding.tgjcLLContainer.removeAllViews();
        if (healthList != null) {
            for (OrderDetailBean.Health health : healthList) {
                View inflate = LayoutInflater.from(context).inflate(R.layout.item_tgjc, null);
                TextView tag1Tv = inflate.findViewById(R.id.tag1Tv);
                TextView val1Tv = inflate.findViewById(R.id.val1Tv);
                // Removes any compound drawables that the item layout puts on the value view.
                val1Tv.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                itemViews.add(val1Tv);
                tag1Tv.setText(health.getTitle());
                val1Tv.setText(health.getVal());
                binding.tgjcLLContainer.addView(inflate);
            }
        }

        // A missing or empty step counts as 0, which keeps both action panels hidden.
        final String stepStr = ob.getData().getStep();
        int step = 0;
        if (StringUtil.isNotEmpty(stepStr)) {
            step = Integer.parseInt(stepStr);
        }

        // Status 1 with step 2 or more shows confirm and reject, status 2 with step 2 or more
        // shows cancel, and status 5 shows the result button. This code only makes panels visible
        // and never hides them.
        if (status == 1) {
            if (step >= 2) {
                binding.waitConfirmLL.setVisibility(View.VISIBLE);
            }
        } else if (status == 2) {
            if (step >= 2) {
                binding.cancelOrderLL.setVisibility(View.VISIBLE);
            }
        } else if (status == 5) {
            binding.jzResultTv.setVisibility(View.VISIBLE);
        }

        // Reject opens a bottom sheet; the cast to Dialog relies on showBottomDialog storing its
        // Dialog as the root view's tag. An empty reason keeps the sheet open and shows a prompt;
        // any non-empty text, spaces included, dismisses it and posts denyOrder.
        binding.rejectTv.setOnClickListener((view) -> {
            SimpleDialogUtil.showBottomDialog(context, R.layout.dialog_reject_jz, dialogBinding -> {
                DialogRejectJzBinding dialogRejectJzBinding = (DialogRejectJzBinding) dialogBinding;

                Dialog dialog = (Dialog) dialogRejectJzBinding.getRoot().getTag();
                dialogRejectJzBinding.cancelTv.setOnClickListener((view1) -> dialog.dismiss());
                dialogRejectJzBinding.confirmTv.setOnClickListener((view2) -> {
                    String rejectReasonStr = dialogRejectJzBinding.rejectReasonEt.getText().toString();
                    if (rejectReasonStr.length() == 0) {
                        ToastUtil.showMsg("请输入拒绝的原因");
                        return;
                    }
                    dialog.dismiss();
                    denyOrder(rejectReasonStr);
                });
            });
        });
        binding.confirmTv.setOnClickListener((view) -> {
            confirmOrder();
        });
        // Cancel follows the same sheet flow as reject, with its own layout and prompt, and posts
        // cancelOrder.
        binding.cancelOrderTv.setOnClickListener((view) -> {
            SimpleDialogUtil.showBottomDialog(context, R.layout.dialog_cancel_jz, dialogBinding -> {
                DialogCancelJzBinding dialogCancelJzBinding = (DialogCancelJzBinding) dialogBinding;

                Dialog dialog = (Dialog) dialogCancelJzBinding.getRoot().getTag();
                dialogCancelJzBinding.cancelTv.setOnClickListener((view1) -> dialog.dismiss());
                dialogCancelJzBinding.confirmTv.setOnClickListener((view2) -> {
                    String rejectReasonStr = dialogCancelJzBinding.rejectReasonEt.getText().toString();
                    if (rejectReasonStr.length() == 0) {
                        ToastUtil.showMsg("请输入取消的原因");
                        return;
                    }
                    dialog.dismiss();
                    cancelOrder(rejectReasonStr);
                });
            });
        });

        // Hands the whole reply to the result screen; onActivityResult reloads this order when
        // that screen returns RESULT_OK.
        binding.jzResultTv.setOnClickListener((view) -> {
            HzResultAct.startActForResult(context, ob);
        });

        // Consultation orders (type "1", the same case as index 0 above) get consultation wording
        // on three labels; other types keep the layout's text.
        if (ob.getData().getType().equals("1")) {
            binding.zdlxTv.setText("咨询类型");
            binding.zsTv.setText("咨询问题");
            binding.jzResultTv.setText("编写咨询结果");
        }
    }

    //确认就诊
    private void confirmOrder() {
        // The loading dialog is hidden in both the failure and the response path, so neither
        // outcome leaves it on screen.
        LoadingDialog.show(context, R.string.loadingFromInternet, false, null);
        String url = URLConstant.planConfirm;
        Map<String, String> params = new HashMap();
        params.put("id", orderId);
        params.putAll(CommonUtils.getCommonParams());
        params.put("token", CommonUtils.getToken(params));
        OkhttpUtil.okHttpPost(url, params, new CallBackUtil.CallBackString() {

            @Override
            public void onFailure(Call call, Exception e) {
                LoadingDialog.gone();
                ToastUtil.showMsg(context, R.string.internetWrong);
            }

            @Override
            public void onResponse(String response) {
                LoadingDialog.gone();

                // Only a success answer closes the screen; an error keeps it open with the
                // server's message.
                BaseResponseHandler.strRespSuccess(response, new BaseResponseHandler.Response<BaseStringResponse>() {
                    @Override
                    public void success(BaseStringResponse bean) {
                        ToastUtil.showMsg("确认就诊成功");
                        finish();
                    }

                    @Override
                    public void error(BaseStringResponse bean) {
                        ToastUtil.showMsg(bean.getMessage());
                    }
                });
            }
        });
    }

    //取消
    private void cancelOrder(String rejectReason) {
        // Builds the same request as confirmOrder plus the typed reason. On success the screen
        // closes without a toast; on an error it stays open and shows the server's message.
        LoadingDialog.show(context, R.string.loadingFromInternet, false, null);
        String url = URLConstant.planCancel;
        Map<String, String> params = new HashMap();
        params.put("id", orderId);
        params.put("reason", rejectReason);
        params.putAll(CommonUtils.getCommonParams());
        params.put("token", CommonUtils.getToken(params));
        OkhttpUtil.okHttpPost(url, params, new CallBackUtil.CallBackString() {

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
                        finish();
                    }

                    @Override
                    public void error(BaseStringResponse bean) {
                        ToastUtil.showMsg(bean.getMessage());
                    }
                });
            }
        });
    }

    //拒绝
    private void denyOrder(String rejectReason) {
        LoadingDialog.show(context, R.string.loadingFromInternet, false, null);
        // Works exactly like cancelOrder except for the endpoint; the reject sheet is what calls
        // it.
        String url = URLConstant.denyOrder;
        Map<String, String> params = new HashMap();
        params.put("id", orderId);
        params.put("reason", rejectReason);
        params.putAll(CommonUtils.getCommonParams());
        params.put("token", CommonUtils.getToken(params));
        OkhttpUtil.okHttpPost(url, params, new CallBackUtil.CallBackString() {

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
                        finish();
                    }

                    @Override
                    public void error(BaseStringResponse bean) {
                        ToastUtil.showMsg(bean.getMessage());
                    }
                });
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any request code with RESULT_OK reloads the order, so the status and panels show the
        // server's state after the result screen.
        if (resultCode == Activity.RESULT_OK) {
            detail();
        }
    }
}
