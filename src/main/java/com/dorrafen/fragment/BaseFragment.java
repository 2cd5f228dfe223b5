/*
 * Base for the app's fragments. onCreateView calls the subclass's initViews, which must call
 * inflateLayout to set rootView before it finds views with findView. onPause walks the view tree
 * and records each EditText's text and each CheckBox's state by view id, and onResume writes them
 * back, so fields keep their values across a pause. Helper methods read colors, drawables,
 * dimensions and strings through the fragment's context, and lifecycle steps are logged under the
 * class's simple name.
 */
package com.dorrafen.fragment;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;

import com.dorrafen.log.Logger;
import com.dorrafen.superpayment.utils.ResourceHelper;

import java.util.HashMap;
import java.util.Map;

public abstract class BaseFragment extends Fragment {

	private final String tag = this.getClass().getSimpleName();
	/**
	 * Keyed by view id, so views sharing an id overwrite each other, including all views without
	 * an id.
	 */
	private Map<Integer, Object> viewStates = new HashMap<>();
	
	protected View rootView ;
	protected LayoutInflater inflater ;
	protected int layoutResId ;
	
	/**
	 * The type read back follows the widget found: text for an EditText, a boolean for a CheckBox.
	 */
	private void restoreViewStates(View view) {

		// Before the first pause nothing has been saved, so nothing is restored.
		if (viewStates != null && viewStates.size() > 0) {
			for (Integer resId : viewStates.keySet()) {
				View childView = view.findViewById(resId);
				if (childView != null) {
					if (childView instanceof EditText) {
						String content = (String) viewStates.get(resId);
						((EditText) childView).setText(content);
					} else if (childView instanceof CheckBox) {
						boolean checked = (boolean) viewStates.get(resId);
						((CheckBox) childView).setChecked(checked);
					}
				}
			}
		}

	}

	/**
	 * Recurses through nested groups; only leaf EditTexts and CheckBoxes are recorded.
	 */
	private void saveViewStates(ViewGroup view) {
		if (view != null && view.getChildCount() != 0) {
			for (int i = 0; i < view.getChildCount(); i++) {
				View childView = view.getChildAt(i);
				if (childView instanceof ViewGroup) {
					saveViewStates((ViewGroup) childView);
				} else if (childView instanceof EditText) {
					String content = ((EditText) childView).getText()
							.toString();
					viewStates.put(childView.getId(), content);
				} else if (childView instanceof CheckBox) {
					boolean checked = ((CheckBox) childView).isChecked();
					viewStates.put(childView.getId(), checked);
				}
			}
		}
	}

	
	public View findView(int resId){
		// Null before inflateLayout.
		return rootView ==null ? null : rootView.findViewById(resId);
	}
		
	
	public abstract void initViews();

	public void inflateLayout(int layoutResId) {
		this.layoutResId = layoutResId ;
		// Inflated without a parent, through ResourceHelper rather than the inflater passed to
		// onCreateView.
		rootView = ResourceHelper.inflateLayout(getContext(), layoutResId, null);
	}
	
	public int getColor(int colorResId) {
		return ResourceHelper.getColor(getContext() , colorResId);
	}
	
	public Drawable getDrawable(int resId) {
		return ResourceHelper.getDrawable(getContext() , resId);
	}
	public int getDimen(int resId) {
		return ResourceHelper.getDimension(getContext() , resId);
	}
	public String getString2(int resId) {
		return ResourceHelper.getString(getContext(), resId);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		Logger.debug(tag, "onActivityCreated: ");
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Logger.debug(tag , "onCreate: ");
		
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		Logger.debug(tag , "onCreateView: ");
		this.inflater = inflater;
		// Runs on every view creation, so views are looked up again whenever the view is rebuilt.
		initViews();
		return rootView;
	}

	@Override
	public void onDestroy() {
		Logger.debug(tag , "onDestroy: ");
		super.onDestroy();
	}

	@Override
	public void onDetach() {
		Logger.debug(tag , "onDetach: ");
		super.onDetach();
	}
	

	@Override
	public void onPause() {
		Logger.debug(tag , "onPause: ");
		if (getView() !=null &&  getView() instanceof ViewGroup) {
			saveViewStates((ViewGroup) getView());
		}
		super.onPause();
	}

	@Override
	public void onResume() {
		super.onResume();
		Logger.debug(tag , "onResume: ");
		// Restoring text fires text watchers; in BindCardInputFragment this reruns
		// scheduleBinQuery on resume.
		restoreViewStates(getView());
	}
	
	
	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		Logger.debug(tag , "onSaveInstanceState: ");
	}
	

	@Override
	public void onStop() {
		Logger.debug(tag , "onStop: ");
		super.onStop();
	}
	
	
}
