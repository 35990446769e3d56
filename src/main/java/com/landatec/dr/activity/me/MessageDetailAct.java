/*
 * Shows one notice passed in as a serialized row under the key data, then posts that row's id,
 * with the shared parameters and a token, to the notice-info endpoint. The title, content and date
 * come only from the passed row, not from the reply.
 */
package com.landatec.dr.activity.me;

import android.content.Context;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import com.landatec.dr.R;
import com.landatec.dr.base.BaseAct;
import com.landatec.dr.bean.po.MessageBean;
import com.landatec.dr.constant.URLConstant;
import com.landatec.dr.databinding.ActMessageDetailBinding;
import com.landatec.dr.okhttp.OkhttpUtil;
import com.landatec.dr.util.CommonUtils;
import com.landatec.dr.util.IntentHelp;

import java.util.HashMap;
import java.util.Map;

public class MessageDetailAct extends BaseAct {

    private ActMessageDetailBinding binding;

    /**
     * The row is put into the bundle with putSerializable, so its type has to stay Serializable;
     * onCreate reads it back under the same key.
     */
    public static void startAct(Context context, MessageBean.Rows rows) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", rows);
        IntentHelp.startAct(context, MessageDetailAct.class, bundle);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.act_message_detail);
        MessageBean.Rows rows = (MessageBean.Rows) getIntent().getSerializableExtra("data");

        binding.back8.setOnClickListener(v -> finish());

        binding.titleTv.setText(rows.getTitle());
        binding.contentTv.setText(rows.getContent());
        binding.dateTv.setText(rows.getCreatetime());

        // 通知服务端该消息已读,不处理返回
        String url = URLConstant.noticeInfo;
        Map<String, String> params = new HashMap<>();
        params.put("id", rows.getId());
        params.putAll(CommonUtils.getCommonParams());
        // Computed after the id and the shared parameters are in the map.
        params.put("token", CommonUtils.getToken(params));
        OkhttpUtil.okHttpPost(url, params, null);
    }
}
