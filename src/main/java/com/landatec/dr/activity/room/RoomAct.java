/*
 * Runs a doctor's online consultation room on top of the video-calling base activity. It fetches
 * the queue of consultation orders and lets the doctor select or call a patient; an accepted call
 * enters the video room, loads the order's details and sends a heartbeat every five seconds. The
 * selected row (rowData) and its loaded details (patientData) are the shared state that every
 * action button checks first. Lab-test, check and prescription lists are edited in bottom sheets
 * and kept as JSON per order: in memory once submitted, and in preferences as unsubmitted drafts.
 * A diagnosis sheet edits text, images and history through a separate editor activity whose
 * answers return by request code, and closing reports the call time and clears the selection.
 */
package com.landatec.dr.activity.room;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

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
import com.landatec.dr.activity.ImgChooseAct;
import com.landatec.dr.adapter.BaseRecyclerAdapter;
import com.landatec.dr.base.CommonCallback;
import com.landatec.dr.bean.BaseResponseHandler;
import com.landatec.dr.bean.BaseStringResponse;
import com.landatec.dr.bean.po.CheckCateBean;
import com.landatec.dr.bean.po.ChildKeyBean;
import com.landatec.dr.bean.po.DrugBean;
import com.landatec.dr.bean.po.OrderDetailBean;
import com.landatec.dr.bean.po.OrderList;
import com.landatec.dr.bean.po.RoomInfo;
import com.landatec.dr.bean.po.UserViewInfo;
import com.landatec.dr.bean.util.GsonUtil;
import com.landatec.dr.constant.URLConstant;
import com.landatec.dr.databinding.DialogBackRoomBinding;
import com.landatec.dr.databinding.DialogOrderResultTipBinding;
import com.landatec.dr.databinding.DialogRoomHzInfoBinding;
import com.landatec.dr.databinding.DialogRoomNoCfBinding;
import com.landatec.dr.databinding.DialogRoomNotCheckBinding;
import com.landatec.dr.databinding.DialogRoomNotJyBinding;
import com.landatec.dr.databinding.DialogRoomQueueBinding;
import com.landatec.dr.databinding.DialogWriteZdResultBinding;
import com.landatec.dr.image.ViewAdapter;
import com.landatec.dr.library_trtc.VideoCallingActivity;
import com.landatec.dr.okhttp.CallBackUtil;
import com.landatec.dr.okhttp.OkhttpUtil;
import com.landatec.dr.util.CommonUtils;
import com.landatec.dr.util.DateUtil;
import com.landatec.dr.util.LocalDataUtil;
import com.landatec.dr.util.PreferenceUtil;
import com.landatec.dr.util.SimpleDialogUtil;
import com.landatec.dr.util.StatusBarUtil;
import com.landatec.dr.util.StringUtil;
import com.landatec.dr.util.TextViewUtil;
import com.landatec.dr.util.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.Call;

/**
 * Members used here but not declared in this class, such as mTextTitle, mImageBack, title,
 * exitRoom and entryRoomInfo, come from VideoCallingActivity, and onUserVideoAvailable overrides
 * its hook.
 */
public class RoomAct extends VideoCallingActivity {

    /**
     * Set to this activity in onCreate, so the many lambdas and anonymous adapters can pass it as
     * a Context without qualifying RoomAct.this.
     */
    Activity context;
    /**
     * Read-only flags for the prescription (isCf), check (isJc) and lab-test (isJy) sheets.
     * loadUserInfo sets each from whether the server already holds content of type 1, 2 or 3. A
     * sheet that finds a submitted value also sets its flag, after which its adapter hides the
     * delete controls.
     */
    boolean isCf;
    boolean isJc;
    boolean isJy;
    private TextView openJYTv;
    private TextView openJCTv;
    private TextView openCFTv;
    /**
     * Repeats the heartbeat request for the called order; it is replaced on each accepted call and
     * cancelled by close.
     */
    private Timer heartbeatTimer;
    private RecyclerView smartRv;
    private RecyclerView contentRv;
    /**
     * smartLL and contentLL are the two panels slid horizontally by hiddenSmall.
     */
    private ViewGroup smartLL;
    private ViewGroup contentLL;
    private ImageView toBigIv;
    private ImageView toSmallIv;
    /**
     * Shows the elapsed call time; closeVideo reads its tag as the call seconds to report, and
     * close clears that tag.
     */
    private TextView timerTv;
    /**
     * Details of the selected or called order; null until loadUserInfo succeeds without a sheet
     * binding, and set back to null when another row is selected.
     */
    OrderDetailBean.Data patientData;
    /**
     * Non-null only between remote video becoming available and close; closeRoom uses it to decide
     * whether leaving needs a confirmation.
     */
    private Timer timer;//计时器

    /**
     * Queue row that is selected or being called; while it is non-null the queue hides every call
     * button, and closeVideo needs it to report the finish.
     */
    OrderList.Data rowData;
    /**
     * Filled by renderList from the single page of up to 100 orders that loadData requests.
     */
    private List<OrderList.Data> orderList = new ArrayList<>();
    /**
     * Queue adapter; it is null until the queue sheet is first opened and is rebuilt on each
     * opening.
     */
    private BaseRecyclerAdapter<OrderList.Data> adapter;
    /**
     * Diagnosis sheet last rendered; onActivityResult writes the editor's answers into it.
     */
    private DialogWriteZdResultBinding dialogWriteZdResultBinding;
    // orderId -> 处方、检查、检验结果
    private HashMap<String, String[]> orderResultMap = new HashMap<>();
    /**
     * Unsubmitted drafts per order id: a list of three JSON strings at index type minus one, null
     * where there is none. It is written to preferences under "saveOrderResult" on each change and
     * restored in onCreate.
     */
    private HashMap<String, List<String>> orderResultLocalMap = new HashMap<>();
    /**
     * Value views of the physical-exam rows in display order, so an editor answer with request
     * code i updates row i.
     */
    private List<TextView> itemViews = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        StatusBarUtil.immersive(this);
        StatusBarUtil.darkMode(this, true);

        // Only starts the queue request; the list is filled later by its callback.
        loadData();
        initIncludeView();
        // Restores the drafts saved by setorderResultLocalMapCache; if parsing yields null, the
        // empty map stays.
        String stringMapCache = PreferenceUtil.getString("saveOrderResult", null);
        if (stringMapCache != null) {
            orderResultLocalMap = GsonUtil.GsonToBean(stringMapCache, HashMap.class);
            if (orderResultLocalMap == null) {
                orderResultLocalMap = new HashMap<>();
            }
        }

    }

    /**
     * Three cases. With no selected order it finishes the activity whatever isFinish says. With an
     * order but no running call timer it closes at once. During a call it first asks in a
     * confirmation dialog that ignores outside touches, and only the confirm button closes.
     */
    private void closeRoom(boolean isFinish) {
        if (rowData == null) {
            finish();
            return;
        } else if (timer == null) {
            close(isFinish);
            return;
        }
        SimpleDialogUtil.showConsumeDialog(context, R.layout.dialog_back_room, obj -> {
            DialogBackRoomBinding binding = (DialogBackRoomBinding) obj;
            Dialog dialog = (Dialog) binding.getRoot().getTag();
            dialog.setCanceledOnTouchOutside(false);
            binding.tvCancel.setOnClickListener(view1 -> dialog.dismiss());
            binding.tvConfirm.setOnClickListener(view12 -> {
                dialog.dismiss();
                close(isFinish);
            });
        });
    }

    private void close(boolean isFinish) {
        // The call timer is stopped and its text cleared before the finish request, so the shown
        // time stops counting.
        if (timer != null) {
            timer.cancel();//取消定时器
            timer = null;
            timerTv.setText("");
        }
        // Replaces the "calling <name>" title that loadUserInfo set.
        mTextTitle.setText("在线诊室");
        // closeVideo must run before rowData is cleared below, because it reads rowData for the
        // order id; without it, it would only show a toast and send no finish request.
        closeVideo();
        // The seconds sent belong to this order alone: the next one starts without a call time.
        timerTv.setTag(null);
        // The timer is cancelled but kept; Timer.cancel may be called again, so the cancel at the
        // start of heartbeat() does no harm.
        if (heartbeatTimer != null) {
            heartbeatTimer.cancel();
        }
        // Clearing the selection lets the queue offer call buttons again on its next bind.
        rowData = null;
        if (isFinish) {
            finish();
        }
    }


    // 赋值，记录药品信息
    final void setorderResultMapCache(String orderId, String val, String type) {
        // Maps type "1", "2" or "3" to index 0, 1 or 2. For example, a submitted lab test (type
        // "3") lands in vals[2], and that slot makes the lab sheet read-only from then on. A
        // non-numeric type throws NumberFormatException, and a number outside 1 to 3 throws
        // ArrayIndexOutOfBoundsException.
        String[] vals = orderResultMap.get(orderId);
        if (vals == null) {
            vals = new String[3];
        }
        vals[Integer.parseInt(type)-1] = val;
        orderResultMap.put(orderId, vals);
    }
    // 记录本地数据到  不用点提交按钮的哦
    private void localSave(List data, int type, String orderId){
        // An empty list saves nothing, so an earlier non-empty draft for the order stays as
        // stored.
        if (data.size() == 0) {
            return;
        }
        // The int type is turned into the same "1" to "3" string form that the submit path uses.
        setorderResultLocalMapCache(orderId, GsonUtil.GsonString(data), ""+type);
    }
    private void setorderResultLocalMapCache(String orderId, String val, String type) {
        List<String> vals = orderResultLocalMap.get(orderId);
        if (vals == null) {
            vals = new ArrayList<>(3);
        }
        // Pads the list to three slots so set() works for any type. For example, a first draft of
        // type 2 gives [null, json, null].
        while (vals.size() < 3) {
            vals.add(null);
        }
        vals.set(Integer.parseInt(type)-1, val);
        orderResultLocalMap.put(orderId, vals);
        // The whole map is serialized again and committed on every draft save.
        PreferenceUtil.commitString("saveOrderResult",GsonUtil.GsonString(orderResultLocalMap));
    }
    /**
     * 初始化界面控件
     */
    private void initIncludeView() {
        // Gives the image-preview library a loader that uses Glide. Images load as fit-centered
        // bitmaps, and the preview target is told before the bitmap is set. GIF display and onStop
        // do nothing, and clearMemory clears Glide's memory cache.
        ZoomMediaLoader.getInstance().init(new IZoomMediaLoader() {
            @Override
            public void displayImage(@NonNull Fragment fragment, @NonNull String url, @NonNull ImageView imageView, @NonNull MySimpleTarget mySimpleTarget) {
                // Loads are tied to the activity context rather than to the preview fragment
                // passed in.
                Glide.with(context).asBitmap().load(url)
                        .apply(new RequestOptions().fitCenter())
                        .into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                mySimpleTarget.onResourceReady();
                                imageView.setImageBitmap(resource);

                            }

                            @Override
                            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                                super.onLoadFailed(errorDrawable);
                            }
                        });
            }

            @Override
            public void displayGifImage(@NonNull Fragment fragment, @NonNull String url, @NonNull ImageView imageView, @NonNull MySimpleTarget simpleTarget) {

            }

            @Override
            public void onStop(@NonNull Fragment fragment) {

            }

            @Override
            public void clearMemory(@NonNull Context c) {
                Glide.get(c).clearMemory();
            }
        });
        smartRv = findViewById(R.id.smartRv);
        contentRv = findViewById(R.id.contentRv);
        smartLL = findViewById(R.id.smartLL);
        contentLL = findViewById(R.id.contentLL);
        toBigIv = findViewById(R.id.toBigIv);
        toSmallIv = findViewById(R.id.toSmallIv);
        timerTv = findViewById(R.id.timerTv);

        // The title-bar back arrow behaves like the hardware back key: it closes and then
        // finishes.
        mImageBack.setOnClickListener(view -> {
            closeRoom(true);
        });

        // Fills drugCountList, the daily-count options for the prescription sheet, asynchronously.
        getChildKey();
        mTextTitle.setText("在线诊室");
        // Ends the current consultation but stays in the room; with no order selected, closeRoom
        // still finishes the activity.
        findViewById(R.id.closeIv).setOnClickListener(view -> {
            closeRoom(false);
        });

        // 开具检验
        openJYTv = findViewById(R.id.openJYTv);
        // Lab-test sheet (type "3", draft and result index 2). It needs loaded patient details
        // because the header, the saved values and the order id all come from patientData.
        openJYTv.setOnClickListener(view -> {
            if (patientData == null) {
                ToastUtil.showMsg("请先选择患者，再开检验");
                return;
            }
            SimpleDialogUtil.showGravityBottomDialog(context, R.layout.dialog_room_not_jy, obj -> {
                DialogRoomNotJyBinding binding = (DialogRoomNotJyBinding) obj;
                Dialog dialog = (Dialog) binding.getRoot().getTag();
                binding.nameTv.setText(patientData.getPatient_name());
                // Sex "1" is shown as male and any other value as female.
                binding.sexTv.setText(patientData.getSex().equals("1") ? "男" : "女");
                binding.ageTv.setText(patientData.getAge() + "岁");
                // 获取已经写过的检验数据
                String[] vals = orderResultMap.get(patientData.getOrderId());
                // This one list backs the adapter, the cancel-time draft and the submit, so every
                // add or delete in the sheet is what gets drafted or sent.
                List data = new ArrayList();
                // Cancelling by back key or outside touch keeps the list as the draft; dismiss()
                // after a successful submit does not fire a cancel listener, so no draft is
                // written then.
                dialog.setOnCancelListener((v)->{
                    localSave(data, 2+1, patientData.getOrderId());
                });
                // Read-only when the server already has lab-test content or this session submitted
                // one. A submitted value in vals[2] takes precedence over the content from the
                // order details. Setting isJy here also makes bind() hide the delete and unit
                // views.
                if (isJy || (vals != null && vals[2] != null)) {
                    isJy = true;
                    String jsonForType = vals != null && vals[2] != null ? vals[2] : getJsonForType(3+"");
                    data.addAll(new Gson().fromJson(jsonForType, new TypeToken<List<CheckCateBean.Child>>() {
                    }.getType()));
                    // Hiding the input, add button and submit leaves only the list, so a read-only
                    // sheet cannot be sent again.
                    binding.drugNameEt.setVisibility(View.GONE);
                    binding.addDrugFL.setVisibility(View.GONE);
                    binding.submitTv.setVisibility(View.GONE);
                } else {
                    // In editing mode the sheet resumes from the unsubmitted draft at index 2, if
                    // there is one.
                    List<String> localorderResults = orderResultLocalMap.get(patientData.getOrderId());
                    if (localorderResults != null && localorderResults.get(2) != null) {
                        String json = localorderResults.get(2);
                        data.addAll(new Gson().fromJson(json,
                                new TypeToken<List<CheckCateBean.Child>>() {}.getType()));
                    }
                }

                BaseRecyclerAdapter adapter = new BaseRecyclerAdapter<CheckCateBean.Child>(this.context, R.layout.item_jy_project, (ArrayList) data) {

                    @Override
                    public void bind(BaseRecyclerViewHolder holder, CheckCateBean.Child bean, int position) {
                        holder.setText(R.id.tv1, bean.getClassify_name());
                        holder.setText(R.id.tv2, bean.getTitle());
                        if (isJy) {
                            holder.setVisibility(R.id.del, View.GONE);
                            holder.setVisibility(R.id.unitTv, View.GONE);
                        } else {
                            // Removes the bean from the shared list and redraws the whole list.
                            holder.setClickListener(R.id.del, view -> {
                                data.remove(bean);
                                this.notifyDataSetChanged();
                            });
                        }
                    }
                };
                binding.recyclerViewCF.setLayoutManager(new LinearLayoutManager(context));
                binding.recyclerViewCF.setAdapter(adapter);
                // Only an item picked from the suggestions is stored in the input's tag; typed
                // text without a pick is refused with a toast.
                binding.addDrugFL.setOnClickListener((view1 -> {
                    // 获取到选中的项目  如果没有选中直接过滤
                    Object tag = binding.drugNameEt.getTag();
                    if (tag == null) {
                        ToastUtil.showMsg("请输入项目名称");
                        return;
                    }
                    // Nothing checks for duplicates, so picking the same item twice adds it twice.
                    data.add((CheckCateBean.Child) tag);
                    adapter.notifyDataSetChanged();
                    binding.drugNameEt.setText("");
                    binding.drugNameEt.setTag(null);
                }));
                // 改变搜索输入框 对下面list_view进行匹配
                binding.drugNameEt.addTextChangedListener(new TextWatcher() {

                    // 在改变字符前
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    // 字符改变时清空选中项
                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        // 改动输入框的时候必须清空
                        binding.drugNameEt.setTag(null);
                    }

                    // 改动完成后
                    @Override
                    public void afterTextChanged(Editable s) {
                        // Empty text, including the clearing after an add, leaves the suggestion
                        // list as it was.
                        if (StringUtil.isEmpty(s.toString())) {
                            return;
                        }
                        // 获取匹配的检验项目
                        List<CheckCateBean.Child> inspect = LocalDataUtil.getInspect(s.toString());
                        // A new adapter is built on every text change from the matches for the
                        // whole current text.
                        ArrayAdapter<CheckCateBean.Child> drugAdapter = new ArrayAdapter<>(context,
                                android.R.layout.simple_list_item_1, inspect);
                        binding.spn.setAdapter(drugAdapter);
                        binding.spn.setOnItemClickListener((adapterView, view, i, l) -> {
                            // setText fires onTextChanged, which clears the tag, and
                            // afterTextChanged, which shows the list again; so the tag must be set
                            // after setText and the list hidden last, as here.
                            binding.drugNameEt.setText(drugAdapter.getItem(i).getTitle());
                            binding.drugNameEt.setTag(drugAdapter.getItem(i));
                            binding.unitTv.setText(drugAdapter.getItem(i).getUnits());
                            binding.spn.setVisibility(View.GONE);
                        });
                        binding.spn.setVisibility(View.VISIBLE);
                    }
                });
                // 提交检验项目
                binding.submitTv.setOnClickListener(view1 -> {
                    // Copies the display fields into the submission fields and stamps each item
                    // with the current time in "yyyy-MM-dd HH:mm:ss" before serializing.
                    for (CheckCateBean.Child item : (List<CheckCateBean.Child>) data) {
                        item.setCategory(item.getCategory_name());
                        item.setClassify(item.getClassify_name());
                        item.setProject_code(item.getNumber());
                        item.setProject_name(item.getTitle());
                        item.setCreateTime(DateUtil.nowForFormat("yyyy-MM-dd HH:mm:ss"));
                    }
                    // Type "3" is sent, and the sheet itself is passed along so that a success
                    // closes it together with the confirmation.
                    saveOrderResult(GsonUtil.GsonString(data), 2 + 1 + "", dialog);
                });
            });
        });

        // 开检查
        openJCTv = findViewById(R.id.openJCTv);
        // Check sheet: the same flow as the lab-test sheet, but with type "2", index 1, matches
        // from getCheckProject and the check row layout.
        openJCTv.setOnClickListener(view -> {
            if (patientData == null) {
                ToastUtil.showMsg("请先选择患者，再开检查");
                return;
            }
            SimpleDialogUtil.showGravityBottomDialog(context, R.layout.dialog_room_not_check, obj -> {
                DialogRoomNotCheckBinding binding = (DialogRoomNotCheckBinding) obj;
                Dialog dialog = (Dialog) binding.getRoot().getTag();
                binding.nameTv.setText(patientData.getPatient_name());
                binding.sexTv.setText(patientData.getSex().equals("1") ? "男" : "女");
                binding.ageTv.setText(patientData.getAge() + "岁");
                // 获取已经写过的检查数据
                String[] vals = orderResultMap.get(patientData.getOrderId());
                List data = new ArrayList();
                dialog.setOnCancelListener((v)->{
                    localSave(data, 1+1, patientData.getOrderId());
                });
                // Read-only when the server holds check content or a check was submitted this
                // session; a submitted value in vals[1] takes precedence over the order details.
                if (isJc || (vals != null && vals[1] != null)) {
                    isJc = true;
                    String jsonForType = vals != null && vals[1] != null ? vals[1] : getJsonForType(2+"");
                    data.addAll(new Gson().fromJson(jsonForType, new TypeToken<List<CheckCateBean.Child>>() {
                    }.getType()));
                    binding.drugNameEt.setVisibility(View.GONE);
                    binding.addDrugFL.setVisibility(View.GONE);
                    binding.submitTv.setVisibility(View.GONE);
                } else {
                    // In editing mode the sheet resumes from the unsubmitted draft at index 1.
                    List<String> localorderResults = orderResultLocalMap.get(patientData.getOrderId());
                    if (localorderResults != null && localorderResults.get(1) != null) {
                        String json = localorderResults.get(1);
                        data.addAll(new Gson().fromJson(json,
                                new TypeToken<List<CheckCateBean.Child>>() {}.getType()));
                    }
                }
                BaseRecyclerAdapter adapter = new BaseRecyclerAdapter<CheckCateBean.Child>(this.context, R.layout.item_jc_project, (ArrayList) data) {

                    @Override
                    public void bind(BaseRecyclerViewHolder holder, CheckCateBean.Child bean, int position) {
                        holder.setText(R.id.tv1, bean.getClassify_name());
                        holder.setText(R.id.tv2, bean.getTitle());
                        // Reads isJc at bind time, so the delete and unit views are hidden once
                        // this sheet has set the flag.
                        if (isJc) {
                            holder.setVisibility(R.id.del, View.GONE);
                            holder.setVisibility(R.id.unitTv, View.GONE);
                        } else {
                            holder.setClickListener(R.id.del, view -> {
                                data.remove(bean);
                                this.notifyDataSetChanged();
                            });
                        }
                    }
                };
                binding.recyclerViewCF.setLayoutManager(new LinearLayoutManager(context));
                binding.recyclerViewCF.setAdapter(adapter);
                // Same pick-then-add rule as the lab-test sheet: without a picked suggestion in
                // the tag, nothing is added.
                binding.addDrugFL.setOnClickListener((view1 -> {
                    // 获取到选中的项目  如果没有选中直接过滤
                    Object tag = binding.drugNameEt.getTag();
                    if (tag == null) {
                        ToastUtil.showMsg("请输入项目名称");
                        return;
                    }
                    data.add((CheckCateBean.Child) tag);
                    adapter.notifyDataSetChanged();
                    binding.drugNameEt.setText("");
                    binding.drugNameEt.setTag(null);
                }));
                // 改变搜索输入框 对下面list_view进行匹配
                binding.drugNameEt.addTextChangedListener(new TextWatcher() {

                    // 在改变字符前
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    // 字符改变时清空选中项
                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        // 改动输入框的时候必须清空
                        binding.drugNameEt.setTag(null);
                    }

                    // 改动完成后
                    @Override
                    public void afterTextChanged(Editable s) {
                        if (StringUtil.isEmpty(s.toString())) {
                            return;
                        }
                        // 获取匹配的检查项目
                        List<CheckCateBean.Child> inspect = LocalDataUtil.getCheckProject(s.toString());
                        ArrayAdapter<CheckCateBean.Child> drugAdapter = new ArrayAdapter<>(context,
                                android.R.layout.simple_list_item_1, inspect);
                        binding.spn.setAdapter(drugAdapter);
                        binding.spn.setOnItemClickListener((adapterView, view, i, l) -> {
                            // The tag is set after setText because setText clears it through the
                            // watcher.
                            binding.drugNameEt.setText(drugAdapter.getItem(i).getTitle());
                            binding.drugNameEt.setTag(drugAdapter.getItem(i));
                            binding.unitTv.setText(drugAdapter.getItem(i).getUnits());
                            binding.spn.setVisibility(View.GONE);
                        });
                        binding.spn.setVisibility(View.VISIBLE);
                    }
                });
                //  提交开检查
                binding.submitTv.setOnClickListener(view1 -> {
                    for (CheckCateBean.Child item : (List<CheckCateBean.Child>) data) {
                        item.setCategory(item.getCategory_name());
                        item.setClassify(item.getClassify_name());
                        item.setProject_code(item.getNumber());
                        item.setProject_name(item.getTitle());
                        item.setCreateTime(DateUtil.nowForFormat("yyyy-MM-dd HH:mm:ss"));
                    }
                    // Type "2" marks a check submission.
                    saveOrderResult(GsonUtil.GsonString(data), 1 + 1 + "", dialog);
                });
            });
        });

        // 开具处方
        openCFTv = findViewById(R.id.openCFTv);
        // Prescription sheet (type "1", index 0). Rows are drugs with dose fields, and adding one
        // needs a daily count, a total and a per-dose amount.
        openCFTv.setOnClickListener(view -> {
            if (patientData == null) {
                ToastUtil.showMsg("请先选择患者，再开处方");
                return;
            }
            SimpleDialogUtil.showGravityBottomDialog(context, R.layout.dialog_room_no_cf, obj -> {
                DialogRoomNoCfBinding binding = (DialogRoomNoCfBinding) obj;
                Dialog dialog = (Dialog) binding.getRoot().getTag();
                binding.nameTv.setText(patientData.getPatient_name());
                binding.sexTv.setText(patientData.getSex().equals("1") ? "男" : "女");
                binding.ageTv.setText(patientData.getAge() + "岁");
                // 获取已经写过的处方数据
                String[] vals = orderResultMap.get(patientData.getOrderId());
                List data = new ArrayList();
                dialog.setOnCancelListener((v)->{
                    localSave(data, 0+1, patientData.getOrderId());
                });
                // Read-only when the server holds prescription content or one was submitted; a
                // submitted vals[0] takes precedence.
                if (isCf || (vals != null && vals[0] != null)) {
                    String jsonForType = vals != null && vals[0] != null ? vals[0] : getJsonForType(1+"");
                    isCf = true;
                    data.addAll(new Gson().fromJson(jsonForType, new TypeToken<List<DrugBean.Data>>() {
                    }.getType()));
                    binding.drugNameEt.setVisibility(View.GONE);
                    binding.addRl.setVisibility(View.GONE);
                    binding.submitTv.setVisibility(View.GONE);
                } else {
                    // 拿到从本地编辑缓存
                    List<String> localorderResults = orderResultLocalMap.get(patientData.getOrderId());
                    if (localorderResults != null && localorderResults.get(0) != null) {
                        String json = localorderResults.get(0);
                        data.addAll(new Gson().fromJson(json,
                                new TypeToken<List<DrugBean.Data>>() {}.getType()));
                    }
                }
                BaseRecyclerAdapter adapter = new BaseRecyclerAdapter<DrugBean.Data>(this.context, R.layout.item_drug_has, (ArrayList) data) {

                    @Override
                    public void bind(BaseRecyclerViewHolder holder, DrugBean.Data bean, int position) {
                        holder.setText(R.id.tv1, bean.getTitle());
                        // Builds the dose line from the stored strings. For example, day_num "3",
                        // every_num "2", units "片" and total_num "20" give "每日 3 次 每次 2片, 共 20片".
                        holder.setText(R.id.count, "每日 " + bean.getDay_num() +" 次 " + "每次 " + bean.getEvery_num() + bean.getUnits() + ", 共 " + bean.getTotal_num() + bean.getUnits());
                        if (isCf) {
                            holder.setVisibility(R.id.del, View.GONE);
                            holder.setVisibility(R.id.editGuide, View.GONE);
                        } else {
                            holder.setClickListener(R.id.del, view -> {
                                data.remove(bean);
                                this.notifyDataSetChanged();
                            });
                        }
                    }
                };
                binding.recyclerViewCF.setLayoutManager(new LinearLayoutManager(context));
                binding.recyclerViewCF.setAdapter(adapter);
                // The spinner uses whatever options getChildKey has added to drugCountList so far;
                // the first option is preselected.
                binding.countSpn.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, drugCountList));
                binding.countSpn.setSelection(0);
                binding.addDrugFL.setOnClickListener((view1 -> {
                    // 获取到选中的药品  如果没有选中直接过滤
                    Object tag = binding.drugNameEt.getTag();
                    if (tag == null) {
                        ToastUtil.showMsg("请输入药品名称");
                        return;
                    }
                    // Checks run in order: picked drug, daily count, total, per-dose amount. The
                    // remark may be empty, and no amount is parsed as a number.
                    String countSpnStr = (String) binding.countSpn.getSelectedItem();
                    if (StringUtil.isEmpty(countSpnStr)) {
                        ToastUtil.showMsg("请选择每日次数");
                        return;
                    }
                    String totalCountStr = String.valueOf(binding.totalCountEt.getText());
                    String oneCountStr = String.valueOf(binding.oneCountEt.getText());
                    String remarkStr = String.valueOf(binding.remarkEt.getText());
                    if (StringUtil.isEmpty(totalCountStr)) {
                        ToastUtil.showMsg("请输入总数量");
                        return;
                    }
                    if (StringUtil.isEmpty(oneCountStr)) {
                        ToastUtil.showMsg("请输入每次用量");
                        return;
                    }

                    // The picked suggestion object itself receives the entered amounts and is
                    // added to the list.
                    DrugBean.Data dd = (DrugBean.Data) tag;
                    dd.setTotal_num(totalCountStr);
                    dd.setEvery_num(oneCountStr);
                    dd.setDay_num(countSpnStr);
                    dd.setRemark(remarkStr);

                    data.add(dd);
                    adapter.notifyDataSetChanged();
                    // Clearing the name also clears the tag through the watcher; the tag is still
                    // set to null directly.
                    binding.drugNameEt.setText("");
                    binding.drugNameEt.setTag(null);
                    binding.totalCountEt.setText("");
                    binding.oneCountEt.setText("");
                    binding.remarkEt.setText("");
                }));
                // 改变药品搜索输入框 对下面list_view进行匹配
                binding.drugNameEt.addTextChangedListener(new TextWatcher() {

                    // 在改变字符前
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    // 字符改变时清空选中项
                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        // 改动输入框的时候必须清空
                        binding.drugNameEt.setTag(null);
                    }

                    // 改动完成后
                    @Override
                    public void afterTextChanged(Editable s) {
                        if (StringUtil.isEmpty(s.toString())) {
                            return;
                        }
                        // 搜索匹配的药品
                        List<DrugBean.Data> drug = LocalDataUtil.getData(s.toString());
                        // Drug matches come from LocalDataUtil.getData for the whole current text.
                        ArrayAdapter<DrugBean.Data> drugAdapter = new ArrayAdapter<>(context,
                                android.R.layout.simple_list_item_1, drug);
                        binding.spn.setAdapter(drugAdapter);
                        binding.spn.setOnItemClickListener((adapterView, view, i, l) -> {
                            binding.drugNameEt.setText(drugAdapter.getItem(i).getTitle());
                            binding.drugNameEt.setTag(drugAdapter.getItem(i));
                            // The guide text shows the picked drug's description.
                            binding.guideTv.setText(drugAdapter.getItem(i).getDesc());
                            binding.spn.setVisibility(View.GONE);
                        });
                        binding.spn.setVisibility(View.VISIBLE);
                    }
                });
                // 提交处方信息
                binding.submitTv.setOnClickListener(view1 -> {
                    // Each drug's number is copied into its code field before the list is
                    // serialized.
                    for (DrugBean.Data item : (List<DrugBean.Data>)data) {
                        item.setCode(item.getNumber());
                    }

                    // Type "1" marks a prescription submission.
                    saveOrderResult(GsonUtil.GsonString(data), 0 + 1 + "", dialog);
                });
            });
        });

        // 填写诊断结果
        findViewById(R.id.writeResultTv).setOnClickListener(view -> {
            if (patientData == null) {
                ToastUtil.showMsg("请先选择患者，再写结果");
                return;
            }
            // Diagnosis sheet. It can be dismissed by touching outside, and its submit is checked
            // in saveConsultationResult.
            SimpleDialogUtil.showGravityBottomDialog(context, R.layout.dialog_write_zd_result, (obj) -> {
                DialogWriteZdResultBinding binding = (DialogWriteZdResultBinding) obj;
                Dialog dialog = (Dialog) binding.getRoot().getTag();
                dialog.setCanceledOnTouchOutside(true);
                binding.submitFl.setOnClickListener(view1 -> {
                    saveConsultationResult(binding);
                });
                // If the details were cleared after the check above, they are requested again for
                // the selected row, and the sheet is filled only when the callback finds
                // patientData set.
                if(patientData==null){
                    if(rowData!=null){
                        // 如果存在 并且患者信息不存在的情况下，就请求这个接口
                        loadUserInfo(rowData.getOrderid(), null, (data)->{
                            if(patientData!=null){
                                // 展示结果框
                                renderDialogWriteZdResult(binding);
                            }
                        });
                    }
                }else{
                    renderDialogWriteZdResult(binding);
                }
            });
        });

        // 查看排队列表
        findViewById(R.id.queueIv).setOnClickListener(view -> {
            // Queue sheet. A fresh adapter over orderList is built on each opening and kept in the
            // field so that renderList can refresh it.
            SimpleDialogUtil.showBottomDialog(this, R.layout.dialog_room_queue, (obj) -> {
                DialogRoomQueueBinding binding = (DialogRoomQueueBinding) obj;
                Dialog dialog = (Dialog) binding.getRoot().getTag();
                dialog.setCanceledOnTouchOutside(true);
                binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
                adapter = new BaseRecyclerAdapter<OrderList.Data>(this, R.layout.item_room_queue, (ArrayList<OrderList.Data>) orderList) {
                    @Override
                    public void bind(BaseRecyclerViewHolder holder, OrderList.Data bean, int position) {
                        // Order type "1" is labelled remote consultation, and any other type
                        // remote diagnosis.
                        holder.setText(R.id.typeTv, bean.getType().equals("1") ? "远程咨询" : "远程诊断");
                        holder.setText(R.id.numTv, bean.getOrderno());
                        holder.setText(R.id.nameTv, bean.getPatient_name());
                        holder.setImageUrl(R.id.headerIV, bean.getIcon_url(), R.mipmap.icon_nothing);
                        // Calling is blocked while the order is already in a call or any patient
                        // is selected or called (rowData), so only one consultation is active at a
                        // time.
                        if (bean.isCalling() || rowData != null) {
                            holder.findViewById(R.id.callTv).setVisibility(View.GONE);
                            holder.findViewById(R.id.entryTv).setVisibility(View.GONE);
                        } else {
                            // A recycled row view may come from a hidden row.
                            holder.findViewById(R.id.callTv).setVisibility(View.VISIBLE);
                            holder.findViewById(R.id.entryTv).setVisibility(View.VISIBLE);
                            // rowData is set before the call request, so rebinding hides every
                            // call button; call() clears it again on failure or rejection.
                            holder.setClickListener(R.id.callTv, view -> {
                                rowData = bean;
                                call(rowData.getOrderid());
                            });
                        }
                        // Selecting without calling clears the old details first, so the action
                        // buttons refuse until the new details arrive; then the sheet closes.
                        holder.setClickListener(R.id.selectLL, view -> {
                            ToastUtil.showMsg("正在加载患者信息");
                            patientData = null;
                            rowData = bean;
                            loadUserInfo(bean.getOrderid(), null, null);
                            dialog.dismiss();
                        });
                        // Tapping the name opens an info sheet that loadUserInfo fills through its
                        // binding branch, which leaves the current selection untouched.
                        holder.setClickListener(R.id.nameTv, view -> SimpleDialogUtil.showGravityBottomDialog(context, R.layout.dialog_room_hz_info, (hzObj) -> {
                            DialogRoomHzInfoBinding hzBinding = (DialogRoomHzInfoBinding) hzObj;
                            Dialog hzDialog = (Dialog) hzBinding.getRoot().getTag();
                            hzDialog.setCanceledOnTouchOutside(true);
                            hzBinding.closeIv.setOnClickListener(v -> hzDialog.dismiss());
                            loadUserInfo(bean.getOrderid(), hzBinding, null);
                        }));
                        TextView typeTv = (TextView) holder.findViewById(R.id.typeTv);
                        // The icon depends on type and call state: type "2" uses the diagnosis
                        // icons, and every other type uses the consultation icons.
                        if (bean.getType().equals("2")) {
                            if (bean.isCalling()) {
                                typeTv.setCompoundDrawablesWithIntrinsicBounds(
                                        R.mipmap.order_calling, 0, 0, 0);
                            } else {
                                typeTv.setCompoundDrawablesWithIntrinsicBounds(
                                        R.mipmap.order_zd, 0, 0, 0);
                            }
                        } else {
                            if (bean.isCalling()) {
                                typeTv.setCompoundDrawablesWithIntrinsicBounds(
                                        R.mipmap.consultation_calling, 0, 0, 0);
                            } else {
                                typeTv.setCompoundDrawablesWithIntrinsicBounds(
                                        R.mipmap.order_cf, 0, 0, 0);
                            }
                        }
                    }
                };
                binding.recyclerView.setAdapter(adapter);
            });
        });

        // The two arrow buttons slide the panels between their two positions through hiddenSmall.
        toBigIv.setOnClickListener(view -> {
            Log.d("test", "initIncludeView: ");
            hiddenSmall(true);
        });
        toSmallIv.setOnClickListener(view -> {
            Log.d("test", "initIncludeView: ");
            hiddenSmall(false);
        });
    }

    /**
     * Returns the content of the first entry in patientData's others list whose type equals the
     * argument, or null if none does. It needs patientData to be set with a non-null others list,
     * which loadUserInfo ensures.
     */
    private String getJsonForType(String type) {
        for (OrderDetailBean.Others item : patientData.getOthers()) {
            if (type.equals(item.getType())) {
                return item.getContent();
            }
        }
        return null;
    }

    /**
     * Fills up to ten image slots laid out as rows of three, with a tenth slot alone in the last
     * row.
     */
    private void setResultImgs(DialogWriteZdResultBinding binding, List<String> localImgs) {
        ImageView[] imgLists = new ImageView[]{binding.include.img1Iv, binding.include.img2Iv, binding.include.img3Iv, binding.include.img4Iv, binding.include.img5Iv,
                binding.include.img6Iv, binding.include.img7Iv, binding.include.img8Iv, binding.include.img9Iv, binding.include.img10Iv};
        // Each row is shown only if an image reaches it. For example, 7 images show rows 0, 1 and
        // 2 and hide row 3, and the later loop empties slots 7 to 9.
        int size = localImgs.size();
        binding.include.row0.setVisibility(size > 0 ? View.VISIBLE : View.GONE);
        binding.include.row1.setVisibility(size > 3 ? View.VISIBLE : View.GONE);
        binding.include.row2.setVisibility(size > 6 ? View.VISIBLE : View.GONE);
        binding.include.row3.setVisibility(size > 9 ? View.VISIBLE : View.GONE);
        List<UserViewInfo> viewInfos = new ArrayList<>();
        // Each slot opens the preview on the full image list at that slot's position.
        for (int i = 0; i < localImgs.size(); i++) {
            ViewAdapter.setImageUri(imgLists[i], localImgs.get(i), R.mipmap.icon_nothing, R.mipmap.icon_nothing);
            viewInfos.add(new UserViewInfo(localImgs.get(i)));
            // The loop index is copied into an effectively final local so the click lambda can
            // capture it.
            int index = i;
            imgLists[i].setOnClickListener(view -> {
                // 预览图像
                GPreviewBuilder.from(context)
                        .setData(viewInfos)
                        .setCurrentIndex(index)
                        .setSingleFling(true)
                        .setDrag(true)
                        .setType(GPreviewBuilder.IndicatorType.Number)
                        .start();
            });
        }
        // The editor may return fewer images than shown: the slots past the list are emptied.
        for (int i = size; i < imgLists.length; i++) {
            // The click listener is removed too, so an emptied slot opens no preview.
            imgLists[i].setImageDrawable(null);
            imgLists[i].setOnClickListener(null);
        }
    }

    /**
     * Remembers the binding for editor answers and fills the sheet from patientData. Type "1"
     * hides the exam, organisation, doctor and history rows and the advice fields and renames the
     * labels. Other types show them and open the editor for the description (code 123), present
     * illness (456) and past history (789).
     */
    private void renderDialogWriteZdResult(DialogWriteZdResultBinding binding) {
        dialogWriteZdResultBinding = binding;
        binding.nameTv.setText(patientData.getPatient_name());
        binding.sexTv.setText(patientData.getSex().equals("1") ? "男" : "女");
        binding.ageTv.setText(patientData.getAge() + "岁");
        binding.typeTv.setText(patientData.getType().equals("1") ? "远程咨询" : "远程诊断");
        binding.selectOrgTv.setText(patientData.getOrg_title());
        binding.orgDoctorTv.setText(patientData.getHandle_doctor_name());
        binding.descTv.setText(patientData.getRelate());
        setResultImgs(binding, patientData.getShow_images());
        binding.bsTv.setText(patientData.getIllness());
        binding.jwsTv.setText(patientData.getFormerly_illness());
        if (patientData.getType().equals("1")) {
            binding.tgjcLL.setVisibility(View.GONE);
            binding.orgDoctorLL.setVisibility(View.GONE);
            binding.selectOrgLL.setVisibility(View.GONE);
            binding.xbsLL.setVisibility(View.GONE);
            binding.jwsLL.setVisibility(View.GONE);
            binding.zdlxTv.setText("预约类型");
            binding.zsTv.setText("咨询问题");
            binding.zdjgTv.setText("咨询结果");
            binding.procAdviceTv.setVisibility(View.GONE);
            binding.procAdviceEt.setVisibility(View.GONE);
            // In consultation mode the description loses its side drawables and gets no click
            // listener.
            binding.descTv.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        } else {
            binding.orgDoctorLL.setVisibility(View.VISIBLE);
            binding.selectOrgLL.setVisibility(View.VISIBLE);
            binding.tgjcLL.setVisibility(View.VISIBLE);
            binding.xbsLL.setVisibility(View.VISIBLE);
            binding.jwsLL.setVisibility(View.VISIBLE);
            binding.descTv.setOnClickListener((view)->{
                // The editor receives the current text and images; onActivityResult routes its
                // answer by request code 123.
                ImgChooseAct.startAct("编写主诉和图片",true,this, 123, binding.descTv.getText().toString(), (ArrayList<String>) patientData.getShow_images());
            });

            binding.bsTv.setOnClickListener((view)->{
                ImgChooseAct.startAct("编写现病史",false,this, 456, binding.bsTv.getText().toString(), null);
            });

            binding.jwsTv.setOnClickListener(view->{
                ImgChooseAct.startAct("编写既往史",false,this, 789, binding.jwsTv.getText().toString(), null);
            });

        }
        // 解析体格检查
        List<OrderDetailBean.Health> healthList = new Gson().fromJson(patientData.getHealth(), new TypeToken<List<OrderDetailBean.Health>>() {}.getType());
        // The list is parsed again from getHealth() on every render and stored on patientData, so
        // the edits and the submit work on one list. A re-render replaces values that were changed
        // in the editor but not submitted.
        patientData.setHealthList(healthList);
        // The container and itemViews are cleared together, so a view's position in itemViews
        // matches its row.
        binding.tgjcLLContainer.removeAllViews();
        itemViews.clear();
        if (healthList != null) {
            int count = 0;
            for (OrderDetailBean.Health health : healthList) {
                View item = LayoutInflater.from(context).inflate(R.layout.item_tgjc, null);
                TextView tag1Tv = item.findViewById(R.id.tag1Tv);
                TextView val1Tv = item.findViewById(R.id.val1Tv);
                // The row's position is the editor's request code, so onActivityResult's last
                // branch writes back to this row.
                int temp = count;
                item.setOnClickListener(view->{
                    ImgChooseAct.startAct("编写体格检查",false,this, temp, health.getVal(), null);
                });
                itemViews.add(val1Tv);
                tag1Tv.setText(health.getTitle());
                val1Tv.setText(health.getVal());
                binding.tgjcLLContainer.addView(item);
                count++;
            }
        }
        // Only non-empty saved texts overwrite the result and advice fields.
        if (StringUtil.isNotEmpty(patientData.getResultnote())) {
            binding.zdResultEt.setText(patientData.getResultnote());
        }
        if (StringUtil.isNotEmpty(patientData.getRemarknote())) {
            binding.procAdviceEt.setText(patientData.getRemarknote());
        }
    }


    // 获取CheckCateBean中的最底下的子Child
    private List<CheckCateBean.Child> getLeafChild(List<CheckCateBean.Child> list, List<CheckCateBean.Child> res, CheckCateBean.Child parent) {
        // Walks the tree depth-first, setting each node's parent to the one passed in and
        // collecting nodes without children into res in tree order. For example, with roots A(B,
        // C(D)), res becomes [B, D], D's parent is C and C's parent is A.
        if (list == null) {
            return res;
        }
        for (CheckCateBean.Child item : list) {
            item.setParent(parent);
            if (item.getChild() == null || item.getChild().size() == 0) {
                res.add(item);
            } else {
                res = getLeafChild(item.getChild(), res, item);
            }
        }
        return res;
    }

    // 获取根节点
    private CheckCateBean.Child getRoot(CheckCateBean.Child child) {
        // Follows parent links set by getLeafChild up to a node whose parent is null.
        if (child.getParent() == null) {
            return child;
        }
        return getRoot(child.getParent());
    }

    // 保存处方医嘱
    private void saveOrderResult(String data, String type, Dialog sourceDialog) {
        // Asks for confirmation first. On confirm it posts the JSON list, its type and the order
        // id as plan_id. Only a success response closes both dialogs and records the value in
        // orderResultMap; a failure or error leaves both open for another try.
        SimpleDialogUtil.showConsumeDialog(context, R.layout.dialog_order_result_tip, (obj) -> {
            DialogOrderResultTipBinding binding = (DialogOrderResultTipBinding) obj;
            Dialog dialog = (Dialog) binding.getRoot().getTag();
            dialog.setCanceledOnTouchOutside(false);
            binding.tvCancel.setOnClickListener((v) -> dialog.dismiss());
            binding.tvConfirm.setOnClickListener((v) -> {
                String consultantSaveOrderResult = URLConstant.consultantSaveOrderResult;
                Map<String, String> params = new HashMap<>();
                params.put("data", data);
                params.put("type", type);
                params.put("plan_id", patientData.getOrderId());
                params.putAll(CommonUtils.getCommonParams());
                // getToken is given the full parameter map, so the token is always added last,
                // after the common parameters.
                params.put("token", CommonUtils.getToken(params));
                OkhttpUtil.okHttpPost(consultantSaveOrderResult, params, new CallBackUtil.CallBackString() {
                    @Override
                    public void onFailure(Call call, Exception e) {
                        ToastUtil.showMsg(RoomAct.this, R.string.internetWrong);
                    }

                    @Override
                    public void onResponse(String response) {
                        BaseResponseHandler.strRespSuccess(response, new BaseResponseHandler.Response<BaseStringResponse>() {
                            @Override
                            public void success(BaseStringResponse obj) {
                                sourceDialog.dismiss();
                                dialog.dismiss();
                                ToastUtil.showMsg("提交成功");
                                setorderResultMapCache(patientData.getOrderId(), data, type);
                            }

                            @Override
                            public void error(BaseStringResponse obj) {
                                ToastUtil.showMsg(obj.getMessage());
                            }
                        });
                    }
                });
            });
        });
    }

    private void closeVideo() {
        if (rowData == null) {
            ToastUtil.showMsg("请选择患者");
            return;
        }
        String consultantFinish = URLConstant.consultantFinish;
        Map<String, String> params = new HashMap<>();
        if (timerTv.getTag() == null) {
            timerTv.setTag("0");
        }
        params.put("time", timerTv.getTag().toString());//通话总时间
        // The order is the selected or called row's, so the room can be closed before its
        // patient details have loaded.
        params.put("orderid", rowData.getOrderid());
        params.putAll(CommonUtils.getCommonParams());
        params.put("token", CommonUtils.getToken(params));
        // The room is exited on any response body, without checking it for success; a network
        // failure only shows a toast and stays in the room.
        OkhttpUtil.okHttpPost(consultantFinish, params, new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
                ToastUtil.showMsg(RoomAct.this, R.string.internetWrong);
            }

            @Override
            public void onResponse(String json) {
                // 退出房间
                exitRoom();
            }
        });
    }

    /**
     * Titles for the prescription's daily-count spinner, appended on each getChildKey success.
     */
    private List<String> drugCountList = new ArrayList<>();

    private void getChildKey() {
        String commonGetChildByKey = URLConstant.commonGetChildByKey;
        Map<String, String> params = new HashMap<>();
        params.putAll(CommonUtils.getCommonParams());
        params.put("token", CommonUtils.getToken(params));
        OkhttpUtil.okHttpPost(commonGetChildByKey, params, new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
                ToastUtil.showMsg(RoomAct.this, R.string.internetWrong);
            }

            @Override
            public void onResponse(String json) {
                BaseResponseHandler.flexResponseSuccess(json, ChildKeyBean.class, new BaseResponseHandler.Response<ChildKeyBean>() {
                    @Override
                    public void success(ChildKeyBean obj) {
                        // Keeps only each option's title, in the order the server returned them.
                        for (ChildKeyBean.Data item : obj.getData()) {
                            drugCountList.add(item.getTitle());
                        }
                    }

                    @Override
                    public void error(ChildKeyBean obj) {
                        ToastUtil.showMsg(obj.getMessage());
                    }
                });
            }
        });
    }

    /**
     * 按下 回退键 关闭
     *
     * @param keyCode
     * @param event
     * @return
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed and routed to closeRoom, so a call in progress asks for
        // confirmation first.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            closeRoom(true);
            return true;
        }
        // 如果不是 按下返回退出键  直接返回兼容模式
        return super.onKeyDown(keyCode, event);
    }

    // 保存诊断结果
    private void saveConsultationResult(DialogWriteZdResultBinding binding) {
        // The diagnosis result is always required, while the advice is required only for types
        // other than "1".
        if (StringUtil.isEmpty(binding.zdResultEt.getText().toString())) {
            ToastUtil.showMsg("请输入诊断结果");
            return;
        }
        if (!patientData.getType().equals("1")) {
            if (StringUtil.isEmpty(binding.procAdviceEt.getText().toString())) {
                ToastUtil.showMsg("请输入诊断建议");
                return;
            }
        }
        String saveConsultationResult = URLConstant.saveConsultationResult;
        Map<String, String> params = new HashMap<>();
        params.put("consultationResult", binding.zdResultEt.getText().toString());
        params.put("remark", binding.procAdviceEt.getText().toString());
        params.put("orderid", patientData.getOrderId());
        params.put("desc", binding.descTv.getText().toString());
        // Sends the local image paths that the editor returned, joined with commas.
        params.put("images", StringUtil.join(",",patientData.getLocalImgs()));
        params.put("medical", binding.bsTv.getText().toString());
        params.put("medicalHistory", binding.jwsTv.getText().toString());
        // Physical-exam values go as JSON only when renderDialogWriteZdResult has parsed a list.
        if(patientData.getHealthList()!=null){
            params.put("health", GsonUtil.GsonString(patientData.getHealthList()));
        }
        params.putAll(CommonUtils.getCommonParams());
        params.put("token", CommonUtils.getToken(params));
        OkhttpUtil.okHttpPost(saveConsultationResult, params, new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
                ToastUtil.showMsg(RoomAct.this, R.string.internetWrong);
            }

            @Override
            public void onResponse(String json) {
                BaseResponseHandler.strRespSuccess(json, new BaseResponseHandler.Response<BaseStringResponse>() {
                    @Override
                    public void success(BaseStringResponse obj) {
                        ((Dialog) binding.getRoot().getTag()).dismiss();
                        ToastUtil.showMsg("提交成功");
                        if (patientData != null) {
                            // The sent texts are kept on patientData, so reopening the sheet fills
                            // the fields with them.
                            patientData.setResultnote(binding.zdResultEt.getText().toString());
                            patientData.setRemarknote(binding.procAdviceEt.getText().toString());
                        }
                    }

                    @Override
                    public void error(BaseStringResponse obj) {
                        ToastUtil.showMsg(obj.getMessage());
                    }
                });
            }
        });
    }

    // 呼叫患者
    final void call(String orderId) {
        // Asks the server to call the patient of the given order; rowData was set by the queue
        // before this request.
        String consultantCall = URLConstant.consultantCall;
        Map<String, String> params = new HashMap<>();
        params.put("orderid", orderId);
        params.putAll(CommonUtils.getCommonParams());
        params.put("token", CommonUtils.getToken(params));
        OkhttpUtil.okHttpPost(consultantCall, params, new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
                // Clearing the selection on a network failure lets the queue offer calling again.
                rowData = null;
                ToastUtil.showMsg(RoomAct.this, R.string.internetWrong);
            }

            @Override
            public void onResponse(String json) {
                // Entering the room, loading patient details and starting the heartbeat all follow
                // the server's acceptance of the call. A rejected or failed call does none of them
                // and leaves no order called; so does a call closed before its answer.
                BaseResponseHandler.strRespSuccess(json, new BaseResponseHandler.Response<BaseStringResponse>() {
                    @Override
                    public void success(BaseStringResponse obj) {
                        if (rowData == null) {
                            return;
                        }
                        entryRoom(orderId);
                        loadUserInfo(rowData.getOrderid(), null, null);
                        heartbeat(orderId);
                    }

                    @Override
                    public void error(BaseStringResponse obj) {
                        rowData = null;
                        ToastUtil.showMsg(obj.getMessage());
                    }
                });
            }
        });
    }

    /**
     * 发送心跳包
     */
    private void heartbeat(String orderId) {
        // A second accepted call replaces the running heartbeat instead of adding another.
        if (heartbeatTimer != null) {
            heartbeatTimer.cancel();
        }
        heartbeatTimer = new Timer();
        // Runs on the Timer's own thread: first at once, then every 5000 ms, until close cancels
        // it.
        heartbeatTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                String consultantHeartbeat = URLConstant.consultantHeartbeat;
                Map<String, String> params = new HashMap<>();
                params.put("orderid", orderId);
                params.putAll(CommonUtils.getCommonParams());
                params.put("token", CommonUtils.getToken(params));
                // The null callback means heartbeat answers are not read.
                OkhttpUtil.okHttpPost(consultantHeartbeat, params, null);
            }
        }, 0, 1000 * 5);   //设定指定的时间time,此处为5000毫秒
    }

    // 获取咨询详情
    final void loadUserInfo(String orderid, DialogRoomHzInfoBinding binding, CommonCallback callback) {
        // Fetches an order's details in one of two modes. With a null binding it replaces the
        // selected patient's details, flags and title. With a sheet binding it only fills that
        // sheet and passes the data to the callback, which is invoked only in that branch.
        String planDetail = URLConstant.planDetail;
        Map<String, String> params = new HashMap<>();
        params.put("id", orderid);
        params.putAll(CommonUtils.getCommonParams());
        params.put("token", CommonUtils.getToken(params));
        OkhttpUtil.okHttpPost(planDetail, params, new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
                ToastUtil.showMsg(RoomAct.this, R.string.internetWrong);
            }

            @Override
            public void onResponse(String json) {
                BaseResponseHandler.flexResponseSuccess(json, OrderDetailBean.class, new BaseResponseHandler.Response<OrderDetailBean>() {
                    @Override
                    public void success(OrderDetailBean obj) {
                        // Only a call or a selection (null binding) changes the selected patient,
                        // its read-only flags and buttons; a sheet just shows the order.
                        if (binding == null) {
                            patientData = obj.getData();
                            // An empty list stands in for missing others, so getJsonForType can
                            // loop without a null check.
                            if (patientData.getOthers() == null) {
                                patientData.setOthers(new ArrayList<>());
                            }
                            patientData.setOrderId(orderid);
                            if (patientData.getOthers() != null) {
                                // A flag is true when the server holds non-empty content of its
                                // type, which opens that sheet read-only.
                                isCf = StringUtil.isNotEmpty(getJsonForType("1"));
                                isJc = StringUtil.isNotEmpty(getJsonForType("2"));
                                isJy = StringUtil.isNotEmpty(getJsonForType("3"));
                            }
                            if (obj.getData().getType().equals("1")) {
                                hiddenBtn(true);
                            } else {
                                hiddenBtn(false);
                            }

                            // The name is kept in the inherited title, which onUserVideoAvailable
                            // restores; meanwhile the title reads "calling <name>", even after a
                            // selection without a call.
                            title = obj.getData().getPatient_name();
                            mTextTitle.setText("呼叫" + title + "中");
                        } else {
                            if (callback != null) {
                                callback.call(obj.getData());
                            }
                            if (obj.getData().getType().equals("1")) {
                                binding.jgDoctorLL.setVisibility(View.GONE);
                                binding.szjgLL.setVisibility(View.GONE);
                                binding.tgjcLL.setVisibility(View.GONE);
                                binding.xbsLL.setVisibility(View.GONE);
                                binding.jwsLL.setVisibility(View.GONE);
                                binding.zdlxTv.setText("预约类型");
                                binding.zsTv.setText("咨询问题");
                            } else {
                                binding.tgjcLL.setVisibility(View.VISIBLE);
                                binding.jgDoctorLL.setVisibility(View.VISIBLE);
                                binding.szjgLL.setVisibility(View.VISIBLE);
                                binding.xbsLL.setVisibility(View.VISIBLE);
                                binding.jwsLL.setVisibility(View.VISIBLE);
                            }
                            // The info sheet's exam rows are read-only: their value drawables are
                            // removed and they get no click listener.
                            List<OrderDetailBean.Health> healthList = new Gson().fromJson(obj.getData().getHealth(), new TypeToken<List<OrderDetailBean.Health>>() {}.getType());
                            binding.tgjcLLContainer.removeAllViews();
                            if (healthList != null) {
                                for (OrderDetailBean.Health health : healthList) {
                                    View item = LayoutInflater.from(context).inflate(R.layout.item_tgjc, null);
                                    TextView tag1Tv = item.findViewById(R.id.tag1Tv);
                                    TextView val1Tv = item.findViewById(R.id.val1Tv);
                                    val1Tv.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                                    tag1Tv.setText(health.getTitle());
                                    val1Tv.setText(health.getVal());
                                    binding.tgjcLLContainer.addView(item);
                                }
                            }
                            binding.nameTv.setText(obj.getData().getPatient_name());
                            binding.sexTv.setText(obj.getData().getSex().equals("1") ? "男" : "女");
                            binding.ageTv.setText(obj.getData().getAge() + "岁");
                            binding.typeTv.setText(obj.getData().getType().equals("1") ? "远程咨询" : "远程诊断");
                            binding.selectOrgTv.setText(obj.getData().getOrg_title());
                            binding.orgDoctorTv.setText(obj.getData().getHandle_doctor_name());
                            binding.descTv.setText(obj.getData().getRelate());
                            List<String> showImages = obj.getData().getShow_images();
                            ImageView[] imgLists = new ImageView[]{binding.include.img1Iv, binding.include.img2Iv, binding.include.img3Iv, binding.include.img4Iv, binding.include.img5Iv,
                                    binding.include.img6Iv, binding.include.img7Iv, binding.include.img8Iv, binding.include.img9Iv, binding.include.img10Iv};
                            // Rows here are only made visible, never hidden. For example, 4 images
                            // show rows 0 and 1 and fill the first four slots.
                            int size = showImages.size();
                            if (size > 0) {
                                binding.include.row0.setVisibility(View.VISIBLE);
                            }
                            if (size > 3) {
                                binding.include.row1.setVisibility(View.VISIBLE);
                            }
                            if (size > 6) {
                                binding.include.row2.setVisibility(View.VISIBLE);
                            }
                            if (size > 9) {
                                binding.include.row3.setVisibility(View.VISIBLE);
                            }
                            List<UserViewInfo> viewInfos = new ArrayList<>();
                            for (int i = 0; i < showImages.size(); i++) {
                                ViewAdapter.setImageUri(imgLists[i], showImages.get(i), R.mipmap.icon_nothing, R.mipmap.icon_nothing);
                                viewInfos.add(new UserViewInfo(showImages.get(i)));
                                int index = i;
                                imgLists[i].setOnClickListener(view -> {
                                    // 预览图像
                                    GPreviewBuilder.from(context)
                                            .setData(viewInfos)
                                            .setCurrentIndex(index)
                                            .setSingleFling(true)
                                            .setDrag(true)
                                            .setType(GPreviewBuilder.IndicatorType.Number)
                                            .start();
                                });
                            }
                            binding.bsTv.setText(obj.getData().getIllness());
                            binding.jwsTv.setText(obj.getData().getFormerly_illness());
                        }
                    }

                    @Override
                    public void error(OrderDetailBean obj) {
                        ToastUtil.showMsg(obj.getMessage());
                    }
                });
            }
        });
    }

    private void hiddenBtn(boolean hidde) {
    }

    /**
     * 平移小窗区域和内容区域
     *
     * @param isShow
     */
    private void hiddenSmall(boolean isShow) {
        // Both animations run together for 500 ms. True moves the content panel to translationX 0
        // and the small panel to -110; false moves the small panel to 0 and the content panel to
        // -180.
        if (isShow) {
            ObjectAnimator anim1 = ObjectAnimator.ofFloat(contentLL, "translationX", 0)
                    .setDuration(500);
            ObjectAnimator anim = ObjectAnimator.ofFloat(smartLL, "translationX", -110)
                    .setDuration(500);
            anim.start();
            anim1.start();
        } else {
            ObjectAnimator anim = ObjectAnimator.ofFloat(smartLL, "translationX", 0)
                    .setDuration(500);
            ObjectAnimator anim1 = ObjectAnimator.ofFloat(contentLL, "translationX", -180)
                    .setDuration(500);
            anim.start();
            anim1.start();
        }
    }

    /**
     * 获取数据
     */
    private void loadData() {
        // Requests only the first page with a limit of 100; only onCreate calls it, so the queue
        // is not refreshed later here.
        String consultantOrderlist = URLConstant.consultantOrderlist;
        Map<String, String> params = new HashMap<>();
        params.put("page", "1");
        params.put("limit", "100");
        params.putAll(CommonUtils.getCommonParams());
        params.put("token", CommonUtils.getToken(params));
        OkhttpUtil.okHttpPost(consultantOrderlist, params, new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
                ToastUtil.showMsg(RoomAct.this, R.string.internetWrong);
            }

            @Override
            public void onResponse(String json) {
                BaseResponseHandler.flexResponseSuccess(json, OrderList.class, new BaseResponseHandler.Response<OrderList>() {
                    @Override
                    public void success(OrderList obj) {
                        renderList(obj);
                    }

                    @Override
                    public void error(OrderList obj) {
                        ToastUtil.showMsg(obj.getMessage());
                    }
                });
            }
        });
    }

    /**
     * 进入房间
     */
    private void entryRoom(String orderId) {
        // Called only after the server accepts a call. It fetches the room credentials and enters
        // with the user id "dc_" plus the doctor id; for example, doctor id 42 gives "dc_42".
        String roomInfo = URLConstant.roomInfo;
        Map<String, String> params = new HashMap<>();
        params.put("orderid", orderId);
        params.putAll(CommonUtils.getCommonParams());
        params.put("token", CommonUtils.getToken(params));
        OkhttpUtil.okHttpPost(roomInfo, params, new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
                ToastUtil.showMsg(RoomAct.this, R.string.internetWrong);
            }

            @Override
            public void onResponse(String json) {
                BaseResponseHandler.flexResponseSuccess(json, RoomInfo.class, new BaseResponseHandler.Response<RoomInfo>() {
                    @Override
                    public void success(RoomInfo obj) {
                        entryRoomInfo("dc_" + obj.getData().getDoctorid(), obj.getData().getRoomid(),
                                obj.getData().getUsersig(),obj.getData().getSdkAppid());
                    }

                    @Override
                    public void error(RoomInfo obj) {
                        ToastUtil.showMsg(obj.getMessage());
                    }
                });
            }
        });
    }

    /**
     * 渲染数据
     *
     * @param orderList
     */
    private void renderList(OrderList orderList) {
        // Appends without removing duplicates, so the list holds what every response has added.
        this.orderList.addAll(orderList.getData());
        // 排队列表弹窗打开后才会创建适配器
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onUserVideoAvailable(String userId, boolean isVideoAvailable) {
        super.onUserVideoAvailable(userId, isVideoAvailable);
        // Remote video arriving starts the call clock; video going away is treated as a hang-up
        // and resets the room without finishing it.
        if (isVideoAvailable) {

            mTextTitle.setText(title);
            // Marking the row as calling changes its icon and hides its call buttons the next time
            // the queue binds.
            rowData.setCalling(true);
            // The returned timer is what makes closeRoom ask for confirmation from now on.
            timer = TextViewUtil.startTimer(timerTv);//开始计时
            // 通知服务端开始混流转码
            String startMCUMixTranscode = URLConstant.startMCUMixTranscode;
            Map<String, String> params = new HashMap<>();
            // patientData must already be set here, since the order id is taken from it; the
            // transcode answer is not read.
            params.put("orderid", patientData.getOrderId());
            params.putAll(CommonUtils.getCommonParams());
            params.put("token", CommonUtils.getToken(params));
            OkhttpUtil.okHttpPost(startMCUMixTranscode, params, null);
        } else {
            ToastUtil.showMsg("对方已挂断");
            close(false);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK answer is used; a cancelled editor leaves the sheet unchanged.
        if(resultCode == Activity.RESULT_OK){
            String txt = data.getStringExtra("txt");
            List<String> localImgs = (List<String>)data.getSerializableExtra("imgs");
            List<String> netImgs = (List<String>)data.getSerializableExtra("netImgs");
            if(requestCode == 123){
                dialogWriteZdResultBinding.descTv.setText(txt);
                // The images change only when the editor returned a local list. The network URLs
                // are shown and kept as show_images, and the local paths are kept for submission.
                if(localImgs!=null){
                    patientData.setShow_images(netImgs);
                    patientData.setLocalImgs(localImgs);
                    setResultImgs(dialogWriteZdResultBinding, netImgs);
                }
            }else if( requestCode == 456){
                dialogWriteZdResultBinding.bsTv.setText(txt);
            }else if( requestCode == 789){
                dialogWriteZdResultBinding.jwsTv.setText(txt);
            }else{
                // Any other code is an exam row position. For example, code 2 sets the third row's
                // text and health item 2's value.
                itemViews.get(requestCode).setText(txt);
                patientData.getHealthList().get(requestCode).setVal(txt);
            }
        }
    }
}
