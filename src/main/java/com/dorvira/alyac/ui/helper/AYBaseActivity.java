/*
 * Base activity that records every live instance in a shared static list, so finishAll can close
 * them together. It also keeps two tagged headless fragments, one under ModelFragment and one
 * under ContentFragment. The fragment fields are caches: each getter falls back to a lookup by
 * tag, which finds fragments the FragmentManager restored after recreation.
 */
package com.dorvira.alyac.ui.helper;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import java.util.ArrayList;

public class AYBaseActivity extends FragmentActivity { 
	
	/**
	 * Shared by all subclasses; each instance stays listed from onCreate to onDestroy.
	 */
	static private ArrayList<AYBaseActivity> activities = new ArrayList<AYBaseActivity>();

	public static void finishAll() {
		for (AYBaseActivity activity : activities) {
			// Activities already finishing are skipped, so finish is not called on them again.
			if (activity != null && !activity.isFinishing()) {
				activity.finish();
			}
		}
	}
	/**
	 * Null removes any fragment tagged ModelFragment. A class adds a new instance when none is
	 * tagged, swaps it in when the tagged one has another class, and leaves a same-class fragment
	 * alone. Instantiation needs a public no-argument constructor; on failure the error is printed
	 * and nothing is committed.
	 */
	public final void setFragment(Class<?> fragmentClass) {
		FragmentManager mgr = getSupportFragmentManager();
		FragmentTransaction ft = mgr.beginTransaction();
		if (fragmentClass == null) {
			modelFragment = mgr.findFragmentByTag("ModelFragment");
			if (modelFragment != null) {
				ft.remove(modelFragment);
				ft.commit();
				modelFragment = null;
			}
		} else {
			modelFragment = mgr.findFragmentByTag("ModelFragment");
			if (modelFragment == null) {
				try {
					modelFragment = (Fragment)fragmentClass.newInstance();
					ft.add(modelFragment, "ModelFragment");
					ft.commit();
				} catch (Exception e) {
					e.printStackTrace();
				}
			} else if (!modelFragment.getClass().equals(fragmentClass)) {
				try {
					ft.remove(modelFragment);
					modelFragment = (Fragment)fragmentClass.newInstance();
					ft.add(modelFragment, "ModelFragment");
					ft.commit();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
	}
	/**
	 * Keeps at most one headless content fragment under the tag ContentFragment, made from the
	 * given class unless one was restored after recreation. It steers what the screen shows.
	 */
	public final void setContentFragment(Class<? extends AYBaseFragment> fragmentClass) {
		FragmentManager mgr = getSupportFragmentManager();
		contentFragment = (AYBaseFragment) mgr.findFragmentByTag("ContentFragment");
		if (contentFragment == null) {
			try {
				contentFragment = fragmentClass.newInstance();
			} catch (Exception e) {
				// Unlike setFragment, a class that cannot be instantiated is reported to the
				// caller.
				throw new IllegalArgumentException(e);
			}
			// Now, so that the screen can hand it work right after this call.
			mgr.beginTransaction().add(contentFragment, "ContentFragment").commitNow();
		}
	}
	AYBaseFragment contentFragment;
	public final AYBaseFragment getContentFragment() {
		if (contentFragment == null) {
			contentFragment = (AYBaseFragment) getSupportFragmentManager().findFragmentByTag("ContentFragment");
		}
		return contentFragment;
	}
	Fragment modelFragment;
	public final Fragment getModelFragment() {
		if (modelFragment == null) {
			modelFragment = getSupportFragmentManager().findFragmentByTag("ModelFragment");
		}
		return modelFragment;
	}
	@Override
	protected void onCreate(Bundle savedInstance) {
		super.onCreate(savedInstance);
		activities.add(this);
	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
		activities.remove(this);
	}
}
