// Stand-in for the image previewer com.previewlibrary: GPreviewActivity.
package com.previewlibrary;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.previewlibrary.loader.IZoomMediaLoader;

import java.util.ArrayList;
import java.util.Locale;

/**
 * Shows the image at the chosen index on black, through the loader the app registered with
 * ZoomMediaLoader, with an "n/total" label; a spinner turns until the loader reports the image.
 */
public class GPreviewActivity extends FragmentActivity {

    static final String EXTRA_URLS = "urls";
    static final String EXTRA_INDEX = "index";
    static final String EXTRA_SINGLE_FLING = "singleFling";

    private Fragment fragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ArrayList<String> urls = getIntent().getStringArrayListExtra(EXTRA_URLS);
        int index = getIntent().getIntExtra(EXTRA_INDEX, 0);

        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(Color.BLACK);
        ImageView imageView = new ImageView(this);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        root.addView(imageView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        ProgressBar progress = new ProgressBar(this);
        root.addView(progress, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        TextView indexTv = new TextView(this);
        indexTv.setTextColor(Color.WHITE);
        indexTv.setTextSize(16);
        indexTv.setPadding(0, (int) (40 * getResources().getDisplayMetrics().density), 0, 0);
        indexTv.setText(String.format(Locale.ROOT, "%d/%d", index + 1, urls.size()));
        root.addView(indexTv, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL));
        if (getIntent().getBooleanExtra(EXTRA_SINGLE_FLING, false)) {
            root.setOnClickListener(v -> finish());
        }
        setContentView(root);

        // The loader's calls take a fragment to tie the load to: a view-less one of this screen.
        fragment = new Fragment();
        getSupportFragmentManager().beginTransaction().add(fragment, "preview").commitNow();
        IZoomMediaLoader loader = ZoomMediaLoader.getInstance().getLoader();
        // Only the image at index is shown, with no paging to the others, unlike the library's
        // previewer, whose pager lets the user swipe through the whole list.
        String url = urls.get(index);
        if (loader == null) {
            return;
        }
        if (url != null && url.toLowerCase(Locale.ROOT).endsWith(".gif")) {
            loader.displayGifImage(fragment, url, imageView, () -> progress.setVisibility(View.GONE));
        } else {
            loader.displayImage(fragment, url, imageView, () -> progress.setVisibility(View.GONE));
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        IZoomMediaLoader loader = ZoomMediaLoader.getInstance().getLoader();
        if (loader != null) {
            loader.onStop(fragment);
        }
    }
}
