/*
 * Shows web content in a WebView under a title bar, fed by the url, title and html extras that
 * startAct packs. initData configures the WebView, then loads html when it is non-empty and url
 * otherwise; when both are empty, nothing is loaded. The progress bar is driven only in the url
 * case.
 */
package com.landatec.dr.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.landatec.dr.R;
import com.landatec.dr.base.BaseAct;
import com.landatec.dr.util.IntentHelp;
import com.landatec.dr.util.StringUtil;
import com.landatec.dr.widget.QSTitleNavigationView;

/**
 * 描述：加载 h5 的页面
 */
 
 public class WebAct extends BaseAct {

	private QSTitleNavigationView qsTitleNavi;
	private WebView webview;
	private ProgressBar progressBar;

	private String url, html, title;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.web);
		qsTitleNavi = findViewById(R.id.qsTitleNavi);
		progressBar = findViewById(R.id.progressBar);
		webview = findViewById(R.id.web_view);
		url = getIntent().getStringExtra("url");
		html = getIntent().getStringExtra("html");
		title = getIntent().getStringExtra("title");

		initData();

	}




	/**启动该界面的方法
	 * @param mContext 上下文对象
	 * @param url 链接地址
	 * @param title 界面标题
	 * @param html 内容
	 */
	public static void startAct(Context mContext, String url, String title, String html){
		Bundle bundle = new Bundle();
		bundle.putString("url", url);
		bundle.putString("title", title);
		bundle.putString("html", html);
    	IntentHelp.startAct(mContext,WebAct.class, bundle);
	}


	/**
	 * 初始化资料的方法
	 */

	@SuppressLint ("SetJavaScriptEnabled")
	public void initData() {
		// A missing title becomes "" so the title bar never receives null.
		title = StringUtil.isEmpty(title) ? "" : title;
		qsTitleNavi.getInstance().setAutoFinish(WebAct.this).setTitleCenterText(title);

		WebSettings s = webview.getSettings();
		s.setJavaScriptEnabled(true);//和js交互
		s.setJavaScriptCanOpenWindowsAutomatically(true);//支持通过js打开新的窗口
		// Together with overview mode below, a wide viewport makes a page scale to the screen
		// width.
		s.setUseWideViewPort(true);
		s.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);//调整到适合webview的大小，无布局效果
		s.setDisplayZoomControls(false);//不显示缩放按钮

		s.setAllowFileAccess(true); //设置可以访问文件
		s.setBuiltInZoomControls(true); //设置支持缩放

		s.setSupportZoom(false);
		s.setLoadWithOverviewMode(true);

		s.setDomStorageEnabled(true);//设置支持本地存储

		// html takes precedence over url whenever both are given.
		if (StringUtil.isNotEmpty(html)){
			setContent(html);
		}else if (StringUtil.isNotEmpty(url)){
			// A plain WebViewClient keeps links loading inside this WebView instead of handing
			// them to a browser.
			webview.setWebViewClient(new WebViewClient());
			webview.setWebChromeClient(new WebChromeClient(){

				@Override
				public void onProgressChanged(WebView view, int progress) {
					// Once loading reaches 100 the bar is filled and hidden; it is not shown again
					// for later pages.
					if (progress >= 100) {
						progressBar.setProgress(100);
						progressBar.setVisibility(View.GONE);
					} else {
						progressBar.setProgress(progress);
					}
				}
			});
			webview.loadUrl(url);

		}



	}



	/**
	 * Wraps the fragment in a full page that declares utf-8 both in a meta tag and in the load
	 * call, so non-ASCII text renders correctly. The base URL is null, so the fragment has no
	 * origin to resolve relative links against.
	 */
	private void setContent(String html) {
		try {
			StringBuffer htmlData = new StringBuffer();
			htmlData.append("<html><head><meta http-equiv='content-type' content='text/html; charset=utf-8'>");
			htmlData.append("<meta charset='utf-8'  content='1'>");
			htmlData.append("</head><body style='color: black'><p></p>");
			htmlData.append(html);
			htmlData.append("</body></html>");

			WebSettings settings =  webview.getSettings();
			settings.setDefaultTextEncodingName("utf-8");

			webview.loadDataWithBaseURL(null, htmlData.toString(), "text/html",
					"utf-8", null);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}


}
