/*
 * Base fragment that reapplies the app language to its host activity in both onCreate and
 * onCreateView, and keeps a self reference in fragment for subclasses.
 */
package com.landatec.dr.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.landatec.dr.util.CommonUtils;

/**
 * fragment的基类
 */
public class BaseFragment extends Fragment {

	protected Fragment fragment;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// onCreate runs after the fragment is attached, so getActivity() returns the host here.
		CommonUtils.switchLanguage(getActivity());
		fragment = this;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		CommonUtils.switchLanguage(getActivity());
		return super.onCreateView(inflater, container, savedInstanceState);
	}

	@Override
	public void onStart() {
		super.onStart();

	}
}
