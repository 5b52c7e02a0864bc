/*
 * Base for bottom sheets driven by a CustomBottomSheetInfo: it inflates a shared frame, places an
 * optional body inside it, binds views, and fills the label, title and buttons from the info
 * before handing off to a subclass. The lifecycle order is onCreate, which sets the theme, then
 * onCreateView, which inflates the frame into rootView, then onViewCreated, which runs init and
 * ends in the subclass's setUpContent. Button clicks go to the subclass callbacks and may dismiss
 * the sheet, and onDismiss posts both a DISMISS response and a notice to the bottom sheet center.
 * setCustomBottomSheetInfo must be called before the view is created, because init reads
 * bottomSheetInfo without a null check.
 */
package com.dorvira.alyac.user_interface.popups.bottomsheet_center;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorvira.alyac.R;
import com.dorvira.alyac.event.Event;
import com.dorvira.alyac.ui.custom_views.ButtonTypefaceTextView;
import com.dorvira.alyac.ui.custom_views.PrimaryProcessButton;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import app.bottomsheet.ButtonEventType;
import app.bottomsheet.CustomBottomSheetInfo;

import app.event.ParamKey;
import app.event.ParamMap;
import app.event.EventType;

import event.bus.EventTarget;
import event.bus.EventBuses;

import app.dialog3.BottomSheetType;

public abstract class CustomBottomSheet extends BottomSheetDialogFragment {

	public CustomBottomSheetInfo bottomSheetInfo;

	public View rootView;
	public View contentView;
	@BindView(R.id.linear_layout_custom_bottom_sheet)
	protected ViewGroup mBottomSheetLayout;
	@BindView(R.id.linear_layout_custom_bottom_sheet_content)
	protected ViewGroup mBottomSheetContentLayout;
	@BindView(R.id.text_view_custom_bottom_sheet_label)
	protected TextView mLabelTextView;
	@BindView(R.id.text_view_custom_bottom_sheet_title)
	protected TextView mTitleTextView;
	@BindView(R.id.linear_layout_show_dont_again)
	protected LinearLayout mDontShowLayout;
	@BindView(R.id.text_view_show_dont_again)
	protected TextView mDontShowTextView;
	@BindView(R.id.relative_layout_custom_bottom_sheet_title)
	protected RelativeLayout mTitleLayout;
	@BindView(R.id.bottom_sheet_close)
	protected ImageView mCloseButton;
	@BindView(R.id.button_frame)
	protected View mButtonFrame;
	@BindView(R.id.button_positive)
	protected PrimaryProcessButton mPositiveButton;
	@BindView(R.id.button_negative)
	protected ButtonTypefaceTextView mNegativeButton;

	public BottomSheetType bottomSheetId;
	public Event event;
	public Class senderClass;
	/**
	 * Copied from the info in init. When true, the positive and negative buttons also dismiss
	 * after their callback.
	 */
	public boolean autoDismiss;

	public void init() {
		bottomSheetId = bottomSheetInfo.getBottomSheetId();
		int buttonCount = 0;
		// A body id of 0 means no body: nothing is inflated, contentView stays null, and neither
		// content container has its visibility changed.
		if (bottomSheetInfo.getBodyResId() != 0) {
			contentView = View.inflate(getContext(), bottomSheetInfo.getBodyResId(), null);
			// Either getDialog or the sheet view can be null, and then the expand settings are
			// skipped. Otherwise the sheet opens expanded, and skipCollapsed makes a drag down go
			// straight to hidden.
			if (null != getDialog()) {
				View bottomSheet = getDialog().findViewById(R.id.design_bottom_sheet);
				if (bottomSheet != null) {
					BottomSheetBehavior bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet);
					bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
					bottomSheetBehavior.setSkipCollapsed(true);
					bottomSheetBehavior.setDraggable(true);
				}
			}
			ViewGroup scrollViewGroup = rootView.findViewById(R.id.scroll_view_custom_bottom_sheet_content);
			ViewGroup frameLayoutViewGroup = rootView.findViewById(R.id.frame_layout_custom_bottom_sheet_content);
			// Exactly one container is shown. For example, isContentScrollAble false hides the
			// scroll view, shows the frame layout and puts the body there.
			scrollViewGroup.setVisibility(bottomSheetInfo.isContentScrollAble() ?  View.VISIBLE : View.GONE);
			frameLayoutViewGroup.setVisibility(bottomSheetInfo.isContentScrollAble() ?  View.GONE : View.VISIBLE);
			if (bottomSheetInfo.isContentScrollAble()) {
				scrollViewGroup.addView(contentView);
			} else {
				frameLayoutViewGroup.addView(contentView);
			}
		}
		// Binding happens after the body is attached to rootView, so body views bound by a
		// subclass's generated binding can be found. ButterKnife picks the binding that matches
		// the runtime class.
		ButterKnife.bind(this, rootView);
		if (bottomSheetInfo.getLabelResId() != 0) {
			mLabelTextView.setVisibility(View.VISIBLE);
			mLabelTextView.setText(bottomSheetInfo.getLabelResId());
		}
		if (bottomSheetInfo.getTitleResId() != 0) {
			mTitleTextView.setText(bottomSheetInfo.getTitleResId());
		}
		if (bottomSheetInfo.getTitleStyleResId() != 0) {
			mTitleTextView.setTextAppearance(requireContext(), bottomSheetInfo.getTitleStyleResId());
		}
		// The title row is hidden only when both the title and icon ids are 0; a title style alone
		// does not keep it visible.
		if (bottomSheetInfo.getTitleResId() == 0 && bottomSheetInfo.getIconId() == 0) {
			mTitleLayout.setVisibility(View.GONE);
		}

		if (bottomSheetInfo.getNegativeButtonTextId() != 0) {
			buttonCount++;
			setNegativeButton(bottomSheetInfo.getNegativeButtonTextId());
		}

		if (bottomSheetInfo.getPositiveButtonTextId() != 0) {
			buttonCount++;
			setPositiveButton(bottomSheetInfo.getPositiveButtonTextId());
		}

		// Example: a nonzero negative text id with a positive id of 0 gives a count of 1, so the
		// frame stays and only the negative button is made visible. When both ids are 0, the frame
		// is hidden.
		if (buttonCount == 0) {
			mButtonFrame.setVisibility(View.GONE);
		}


		event = bottomSheetInfo.getEvent();
		// The requester attached to responses is the event's sender, or null when the info has no
		// event.
		senderClass = bottomSheetInfo.getEvent() != null ? bottomSheetInfo.getEvent().getSender() : null;
		autoDismiss = bottomSheetInfo.isAutoDismiss();
		setCancelable(bottomSheetInfo.isCancelable());

		// Called last, so the subclass sees bound views, configured buttons and senderClass.
		setUpContent();
	}

	@Override
	public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		init();
	}

	public void setCustomBottomSheetInfo(CustomBottomSheetInfo bottomSheetInfo) {
		this.bottomSheetInfo = bottomSheetInfo;
	}

	public BottomSheetType getBottomSheetId() {
		return bottomSheetId;
	}

	/**
	 * The close button always dismisses. The other buttons dismiss only when autoDismiss is set.
	 */
	@OnClick({R.id.bottom_sheet_close, R.id.button_positive, R.id.button_negative})
	public void onClickButton(View v) {
		// The close case returns early, so it skips the subclass callbacks and the autoDismiss
		// check. For the other two, the callback runs first, so with autoDismiss its response is
		// posted before onDismiss posts DISMISS.
		switch (v.getId()) {
			case R.id.bottom_sheet_close:
				dismiss();
				return;

			case R.id.button_negative:
				onNegativeButtonClicked();
				break;

			case R.id.button_positive:
				onPositiveButtonClicked();
				break;
		}

		if(autoDismiss){
			dismiss();
		}
	}

	public void setLabel(CharSequence label) {
		mLabelTextView.setText(label);
	}

	public void setLabel(int labelResId) {
		mLabelTextView.setText(labelResId);
	}

	public void setTitle(CharSequence title) {
		mTitleTextView.setText(title);
	}

	public void setTitle(int titleResId) {
		mTitleTextView.setText(titleResId);
	}

	public void setNegativeButton(String text) {
		mNegativeButton.setTextEx(text);
		mNegativeButton.setVisibility(View.VISIBLE);
	}

	public void setNegativeButton(int res) {
		mNegativeButton.setTextEx(res);
		mNegativeButton.setVisibility(View.VISIBLE);
	}

	public void setPositiveButton(String text) {
		mPositiveButton.setTitle(text);
		mPositiveButton.setVisibility(View.VISIBLE);
	}

	public void setPositiveButton(int res) {
		mPositiveButton.setResTitle(res);
		mPositiveButton.setVisibility(View.VISIBLE);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setStyle(STYLE_NORMAL, R.style.bottom_sheet_dialog_theme);
	}

	@Nullable
	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		rootView = LayoutInflater.from(getContext()).inflate(R.layout.custom_bottom_sheet_layout, container, false);
		return rootView;
	}

	@Override
	public void onDismiss(@NonNull DialogInterface dialog) {
		{    // 이 다이얼로그를 만든 Requester에게 dismiss 되었음을 알림
			// Uses the same EventType and target as the subclass's positive response, marked with
			// EVENT_TYPE_DISMISS and the sheet id.
			ParamMap eventParams = new ParamMap(getClass());
			eventParams.put(ParamKey.BottomSheetId, bottomSheetId);
			eventParams.put(ParamKey.Requester, senderClass);
			eventParams.put(ParamKey.BottomSheetEventType, ButtonEventType.EVENT_TYPE_DISMISS);
			EventBuses.postTo(EventType.ResponseBottomSheet, eventParams, EventTarget.toItemActions);

			event = null;
		}{    // 다이얼로그 매니저에게 dismiss 되었음을 알림
			ParamMap eventParams = new ParamMap(getClass());
			eventParams.put(ParamKey.DismissBottomSheet, this);
			EventBuses.postTo(EventType.OnDismissBottomSheet, eventParams, EventTarget.toBottomSheetCenter);
		}
	}

	@Override
	public void onCancel(@NonNull DialogInterface dialog) {
		super.onCancel(dialog);
		// dismissAllowingStateLoss still dismisses after the fragment's state has been saved,
		// which is when a plain dismiss would throw.
		dismissAllowingStateLoss();
	}

	public void showAllowingStateLoss(FragmentManager fragmentManager, String tag) {
		try {
			// The commit runs later, so onSheetShown is called before onCreateView and init, while
			// bound views are still null. If the add throws IllegalStateException, onSheetShown is
			// not called and the caller is not told.
			FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
			fragmentTransaction.add(this, tag);
			fragmentTransaction.commitAllowingStateLoss();

			onSheetShown();
		} catch (IllegalStateException e) {

		}
	}

	public abstract void setUpContent();

	public abstract void onSheetShown();

	public abstract void onNegativeButtonClicked();

	public abstract void onPositiveButtonClicked();
}
