/*
 * Shows a block of text passed in the "data" extra, such as a version description, with a back
 * button that closes the screen.
 */
package com.landatec.dr.activity.setting;

import android.content.Context;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import com.landatec.dr.R;
import com.landatec.dr.base.BaseAct;
import com.landatec.dr.databinding.ActVersionDesciBinding;
import com.landatec.dr.util.IntentHelp;

public class VersionDescAct extends BaseAct {
    private ActVersionDesciBinding binding;

    /**
     * The only way callers pass content; onCreate reads it back under the same "data" key.
     */
    public static void startAct(Context context, String content) {
        Bundle bundle = new Bundle();
        bundle.putString("data", content);
        IntentHelp.startAct(context, VersionDescAct.class, bundle);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.act_version_desci);
        binding.back8.setOnClickListener(v -> finish());
        // A missing extra gives null here, so the text view is set to empty text.
        binding.contentTv.setText(getIntent().getStringExtra("data"));
    }
}
