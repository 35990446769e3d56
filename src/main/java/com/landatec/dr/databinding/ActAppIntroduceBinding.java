/*
 * Exposes a WebView and a TextView of one layout as final public fields, which the protected
 * constructor sets once for ActAppIntroduceBindingImpl. No page loading or WebView settings are
 * configured here.
 */
package com.landatec.dr.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActAppIntroduceBinding extends ViewDataBinding {
  @NonNull
  public final TextView loginTv;
  @NonNull
  public final WebView webView;

  protected ActAppIntroduceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView loginTv, WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loginTv = loginTv;
    this.webView = webView;
  }
}
