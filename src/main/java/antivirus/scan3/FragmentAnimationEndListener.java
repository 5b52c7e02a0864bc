/*
 * Calls the fragment's onSolve when an animation ends, but only while the fragment is still added
 * to its activity.
 */
package antivirus.scan3;

import android.animation.Animator;

import android.animation.AnimatorListenerAdapter;

public final class FragmentAnimationEndListener extends AnimatorListenerAdapter {
	public final VirusScanFragment fragment;


	public FragmentAnimationEndListener(VirusScanFragment fragment) {
		this.fragment = fragment;
	}


	@Override
	public void onAnimationEnd(Animator animation) {
		if (!fragment.isAdded()) return;
		fragment.onSolve();
	}
}
