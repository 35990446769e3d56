/*
 * Lets the user review an order passed in as an OrderDetailBean, edit its complaint, histories and
 * exam rows through ImgChooseAct, and post the consultation result. Editors are started for a
 * result by request code: 111, 222 and 333 for the three Open screens, 123, 456 and 789 for
 * complaint, present and past history, and codes below 50 for the exam row at that index.
 * onActivityResult writes each reply into the views and into detailBean, which
 * saveConsultationResult reads. When an Open screen returns OK, detail() refetches the order and
 * swaps detailBean but keeps the locally edited lists.
 */
package com.landatec.dr.activity.order;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.previewlibrary.GPreviewBuilder;
import com.landatec.dr.R;
import com.landatec.dr.activity.ImgChooseAct;
import com.landatec.dr.base.BaseAct;
import com.landatec.dr.bean.BaseResponseHandler;
import com.landatec.dr.bean.BaseStringResponse;
import com.landatec.dr.bean.po.OrderDetailBean;
import com.landatec.dr.bean.po.UserViewInfo;
import com.landatec.dr.bean.util.GsonUtil;
import com.landatec.dr.constant.URLConstant;
import com.landatec.dr.databinding.ActHzEditBinding;
import com.landatec.dr.image.ViewAdapter;
import com.landatec.dr.loading.LoadingDialog;
import com.landatec.dr.okhttp.CallBackUtil;
import com.landatec.dr.okhttp.OkhttpUtil;
import com.landatec.dr.util.CommonUtils;
import com.landatec.dr.util.IntentHelp;
import com.landatec.dr.util.StringUtil;
import com.landatec.dr.util.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class HzResultAct extends BaseAct {
    private ActHzEditBinding binding;

    /**
     * Set from the intent in onCreate and replaced by detail(); every listener and
     * saveConsultationResult read it through getData().
     */
    private OrderDetailBean detailBean;

    /**
     * Stores the bean under "data", the key onCreate reads back; this screen sets RESULT_OK only
     * after a successful save.
     */
    public static void startActForResult(Activity activity, OrderDetailBean bean) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", bean);
        IntentHelp.startActForResult(activity, HzResultAct.class, bundle);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.act_hz_edit);
        // No null check follows: the screen must be started with a bean under "data", as
        // startActForResult does, or the getData() calls below throw.
        detailBean = (OrderDetailBean) getIntent().getSerializableExtra("data");

        binding.back8.setOnClickListener(v -> finish());

        // Type "1" relabels the screen for a consultation and hides the advice field; if
        // renderView later fills that hidden field from remarknote, the save still sends it as
        // remark.
        if (detailBean.getData().getType().equals("1")) {
            binding.titleTv.setText("编写咨询结果");
            binding.zsTv.setText("咨询问题");
            binding.zdjgTv.setText("咨询结果");

            binding.procAdviceTv.setVisibility(View.GONE);
            binding.procAdviceEt.setVisibility(View.GONE);
        }

        // Codes 111, 222 and 333 are matched in onActivityResult, which shows that entry's marker
        // icon and refetches the order.
        binding.openProc1FL.setOnClickListener(v -> {
            OpenCFAct.startActForResult(context, detailBean, 111);
        });
        binding.openProc2FL.setOnClickListener(v -> {
            OpenJCAct.startActForResult(context, detailBean, 222);
        });
        binding.openProc3FL.setOnClickListener(v -> {
            OpenJYAct.startActForResult(context, detailBean, 333);
        });

        binding.saveResultTv.setOnClickListener(v -> {
            saveConsultationResult();
        });

        // A marker starts visible only when the order's others list already holds non-empty
        // content of type "1", "2" or "3".
        if (StringUtil.isNotEmpty(getJsonForType("1"))) {
            binding.openProc1Iv.setVisibility(View.VISIBLE);
        }
        if (StringUtil.isNotEmpty(getJsonForType("2"))) {
            binding.openProc2Iv.setVisibility(View.VISIBLE);
        }
        if (StringUtil.isNotEmpty(getJsonForType("3"))) {
            binding.openProc3Iv.setVisibility(View.VISIBLE);
        }

        // Runs before the rest of the screen is filled; detail() calls it again after each
        // refetch.
        renderView();

        ViewAdapter.setImageUri(binding.imgCv, detailBean.getData().getPatient_img(), R.mipmap.icon_logo, R.mipmap.icon_logo);
        binding.nameTv.setText(detailBean.getData().getPatient_name());

        // Sex codes are 1-based: "1" picks sexStr[0] and "2" picks sexStr[1]; an empty code leaves
        // the view as laid out.
        String[] sexStr = {"男", "女"};
        if (StringUtil.isNotEmpty(detailBean.getData().getSex())) {
            binding.sexTv.setText(sexStr[Integer.parseInt(detailBean.getData().getSex())-1]);
        }
        binding.ageTv.setText(detailBean.getData().getAge()+"岁");

        binding.descTv.setText(detailBean.getData().getRelate());
        binding.bsTv.setText(detailBean.getData().getIllness());
        binding.jwsTv.setText(detailBean.getData().getFormerly_illness());

        // The health field holds the exam rows as a JSON array; the parsed list is stored on the
        // bean, so edits in onActivityResult and the save request share these same Health objects.
        List<OrderDetailBean.Health> healthList = new Gson().fromJson(detailBean.getData().getHealth(), new TypeToken<List<OrderDetailBean.Health>>(){}.getType());
        detailBean.getData().setHealthList(healthList);
        // The container is cleared before rebuilding but itemViews is not, so row indices match
        // itemViews positions only while this block runs once per screen.
        binding.tgjcLLContainer.removeAllViews();
        if (healthList != null) {
            for (OrderDetailBean.Health health : healthList) {
                @SuppressLint("InflateParams")
                View child = LayoutInflater.from(context).inflate(R.layout.item_tgjc, null);
                TextView tag1Tv = child.findViewById(R.id.tag1Tv);
                TextView val1Tv = child.findViewById(R.id.val1Tv);

                // 请求码即该项在 itemViews 中的下标
                int index = itemViews.size();
                // With three rows the codes are 0, 1 and 2. The captured health is the same object
                // onActivityResult updates, so reopening a row shows its last returned text. The
                // codes stay apart from 111 to 789 only while there are fewer than 50 rows.
                child.setOnClickListener(v -> {
                    ImgChooseAct.startAct("编写体格检查", false, HzResultAct.this, index, health.getVal(), null);
                });

                // itemViews and healthList grow in step, so one index reaches both the row's text
                // view and its Health entry.
                itemViews.add(val1Tv);

                tag1Tv.setText(health.getTitle());
                val1Tv.setText(health.getVal());
                binding.tgjcLLContainer.addView(child);
            }
        }

        // For type "1" the exam and history blocks are hidden and no complaint or history editors
        // are wired, so codes 123, 456 and 789 never come back; the exam row listeners remain but
        // sit inside the hidden block. Any other type shows and wires them all.
        if (detailBean.getData().getType().equals("1")) {
            binding.tgjcLL.setVisibility(View.GONE);

            binding.xbsLL.setVisibility(View.GONE);
            binding.jwsLL.setVisibility(View.GONE);

            // 主诉
            binding.descTv.setCompoundDrawablesWithIntrinsicBounds(0,0,0,0);
        } else {
            binding.tgjcLL.setVisibility(View.VISIBLE);

            binding.xbsLL.setVisibility(View.VISIBLE);
            binding.jwsLL.setVisibility(View.VISIBLE);

            // The editor opens on the images shown (full server paths, the last edit's included),
            // each once; the local list is replaced only by what the editor returns.
            binding.descTv.setOnClickListener(v -> {
                ImgChooseAct.startAct("编写主诉和图片", true, HzResultAct.this, 123, binding.descTv.getText().toString(), (ArrayList<String>) detailBean.getData().getShow_images());
            });

            // Both open text-only editors seeded with the current text, so a second edit starts
            // from the last reply.
            binding.bsTv.setOnClickListener(v -> {
                ImgChooseAct.startAct("编写现病史", false, HzResultAct.this, 456, binding.bsTv.getText().toString(), null);
            });
            binding.jwsTv.setOnClickListener(v -> {
                ImgChooseAct.startAct("编写既往史", false, HzResultAct.this, 789, binding.jwsTv.getText().toString(), null);
            });
        }

        // An empty list hides all four rows.
        setResultImgs(detailBean.getData().getShow_images());
    }

    /**
     * Fills up to ten fixed slots in rows of three, showing a row only once the list reaches it: 4
     * images show row0 and row1, while 10 show all four. The list must hold at most ten paths.
     */
    private void setResultImgs(List<String> skinImages) {
        ImageView[] imageViewArray = {
                binding.include.img1Iv,
                binding.include.img2Iv,
                binding.include.img3Iv,
                binding.include.img4Iv,
                binding.include.img5Iv,
                binding.include.img6Iv,
                binding.include.img7Iv,
                binding.include.img8Iv,
                binding.include.img9Iv,
                binding.include.img10Iv
        };

        int size = skinImages.size();
        binding.include.row0.setVisibility(size > 0 ? View.VISIBLE : View.GONE);
        binding.include.row1.setVisibility(size > 3 ? View.VISIBLE : View.GONE);
        binding.include.row2.setVisibility(size > 6 ? View.VISIBLE : View.GONE);
        binding.include.row3.setVisibility(size > 9 ? View.VISIBLE : View.GONE);

        // One list is shared by every click listener of this call and is complete once the loop
        // ends, so a tap previews all images, starting at the index of the one tapped.
        List<UserViewInfo> imageInfoList = new ArrayList<>();

        for (int i = 0; i < skinImages.size(); i++) {
            ViewAdapter.setImageUri(imageViewArray[i], skinImages.get(i), R.mipmap.icon_nothing, R.mipmap.icon_nothing);

            imageInfoList.add(new UserViewInfo(skinImages.get(i)));

            int index = i;
            imageViewArray[i].setOnClickListener(v -> GPreviewBuilder.from(context)
                    .setData(imageInfoList)
                    .setCurrentIndex(index)
                    .setSingleFling(true)
                    .setDrag(true)
                    .setType(GPreviewBuilder.IndicatorType.Number)
                    .start());
        }
        // Slots past the list are emptied, so an image the editor removed stays neither shown nor
        // clickable.
        for (int i = size; i < imageViewArray.length; i++) {
            imageViewArray[i].setImageDrawable(null);
            imageViewArray[i].setOnClickListener(null);
        }
    }

    /**
     * Returns the content of the first others entry with a matching type, or null when none
     * matches; callers only test the result for emptiness.
     */
    private String getJsonForType(String type) {
        for (OrderDetailBean.Others others : detailBean.getData().getOthers()) {
            if (type.equals(others.getType())) {
                return others.getContent();
            }
        }
        return null;
    }

    private void saveConsultationResult() {
        // Only the diagnosis is required. The remark is sent only when non-empty, while the other
        // fields go out even if blank.
        if (StringUtil.isEmpty(binding.zdResultEt.getText().toString())) {
            ToastUtil.showMsg("请输入诊断结果");
            return;
        }

        String url = URLConstant.saveConsultationResult;
        Map<String,String> params = new HashMap<>();
        params.put("consultationResult", binding.zdResultEt.getText().toString());
        if (StringUtil.isNotEmpty(binding.procAdviceEt.getText().toString())) {
            params.put("remark", binding.procAdviceEt.getText().toString());
        }
        params.put("orderid", detailBean.getData().getId());

        params.put("desc", binding.descTv.getText().toString());
        // images carries the local list from the complaint editor's last reply, not the
        // show_images paths on screen.
        params.put("images", StringUtil.join(",", detailBean.getData().getLocalImgs()));
        params.put("medical", binding.bsTv.getText().toString());
        params.put("medicalHistory", binding.jwsTv.getText().toString());
        // Sends the exam rows serialised back to JSON, including any edits from onActivityResult.
        params.put("health", GsonUtil.GsonString(detailBean.getData().getHealthList()));

        // getToken receives the map as filled so far, so it must come after every other put.
        params.putAll(CommonUtils.getCommonParams());
        params.put("token", CommonUtils.getToken(params));

        //开始请求网络
        OkhttpUtil.okHttpPost(url, params, new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
                ToastUtil.showMsg(context, R.string.internetWrong);
            }

            @Override
            public void onResponse(String response) {
                BaseResponseHandler.strRespSuccess(response, new BaseResponseHandler.Response<BaseStringResponse>() {
                    @Override
                    public void success(BaseStringResponse bean) {
                        ToastUtil.showMsg(bean.getMessage());

                        // Tells the caller that used startActForResult that the result was saved.
                        setResult(RESULT_OK);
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

    /**
     * Text views of the exam rows in inflation order; a row's position is also its ImgChooseAct
     * request code.
     */
    private List<TextView> itemViews = new ArrayList<>();

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A cancelled editor or Open screen changes nothing.
        if (resultCode == RESULT_OK) {
            if (requestCode == 111 || requestCode == 222 || requestCode == 333) {
                if (requestCode == 111) {
                    binding.openProc1Iv.setVisibility(View.VISIBLE);
                } else if (requestCode == 222) {
                    binding.openProc2Iv.setVisibility(View.VISIBLE);
                } else if (requestCode == 333) {
                    binding.openProc3Iv.setVisibility(View.VISIBLE);
                }

                detail();
            }

            if (requestCode == 123 || requestCode == 456 || requestCode == 789 || requestCode < 50) {
                // The editor's reply carries the text under "txt" and, for the complaint, the
                // local and server image lists under "imgs" and "netImgs".
                String txt = data.getStringExtra("txt");
                List<String> localImgs = (List<String>) data.getSerializableExtra("imgs");
                List<String> netImgs = (List<String>) data.getSerializableExtra("netImgs");
                if (requestCode == 123) {
                    binding.descTv.setText(txt);
                    // Images change only when the reply carries "imgs", and then "netImgs" must be
                    // present too, since setResultImgs reads its size; otherwise show_images and
                    // the local list stay as they were.
                    if (localImgs != null) {
                        detailBean.getData().setShow_images(netImgs);
                        detailBean.getData().setLocalImgs(localImgs);
                        setResultImgs(netImgs);
                    }
                } else if (requestCode == 456) {
                    binding.bsTv.setText(txt);
                } else if (requestCode == 789) {
                    binding.jwsTv.setText(txt);
                } else if (requestCode < 50) {
                    // For example, code 2 updates the third row's text view and the third Health
                    // entry, which the next save sends.
                    itemViews.get(requestCode).setText(txt);
                    detailBean.getData().getHealthList().get(requestCode).setVal(txt);
                }
            }
        }
    }

    /**
     * Refetches the order by id after an Open screen returns OK. renderView then overwrites the
     * result and advice fields with any non-empty notes from the server, replacing what the user
     * typed there.
     */
    private void detail() {
        String url = URLConstant.planDetail;
        Map<String,String> params = new HashMap<>();
        params.put("id", detailBean.getData().getId());

        params.putAll(CommonUtils.getCommonParams());
        params.put("token", CommonUtils.getToken(params));

        //开始请求网络
        OkhttpUtil.okHttpPost(url, params, new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
                ToastUtil.showMsg(context, R.string.internetWrong);
            }

            @Override
            public void onResponse(String response) {
                // Runs on every reply, but not on a network failure.
                LoadingDialog.gone();

                BaseResponseHandler.flexResponseSuccess(response, OrderDetailBean.class, new BaseResponseHandler.Response<OrderDetailBean>() {
                    @Override
                    public void success(OrderDetailBean bean) {
                        // Replaces the whole order bean, so later saves read the id from the new
                        // one. The exam rows and the complaint's images shown stay, and so do their
                        // lists.
                        bean.getData().setHealthList(detailBean.getData().getHealthList());
                        bean.getData().setShow_images(detailBean.getData().getShow_images());
                        bean.getData().setLocalImgs(detailBean.getData().getLocalImgs());
                        detailBean = bean;
                        renderView();
                    }

                    @Override
                    public void error(OrderDetailBean bean) {
                        ToastUtil.showMsg(bean.getMessage());
                    }
                });
            }
        });
    }

    /**
     * Empty notes leave the fields untouched rather than clearing them.
     */
    private void renderView() {
        // 咨询诊断结果
        if (StringUtil.isNotEmpty(detailBean.getData().getResultnote())) {
            binding.zdResultEt.setText(detailBean.getData().getResultnote());
        }
        // 后续处理建议
        if (StringUtil.isNotEmpty(detailBean.getData().getRemarknote())) {
            binding.procAdviceEt.setText(detailBean.getData().getRemarknote());
        }

    }
}
