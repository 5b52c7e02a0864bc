/*
 * Finds a MessengerProgressingGroupView's child views by id, assigns them to its fields and
 * attaches click listeners to the image and video rows and their detail buttons. Each required
 * lookup throws when the id is missing, and typed lookups also throw when the view has the wrong
 * type, with the field named in the message. unbind nulls every field and removes the four
 * listeners, and can run only once.
 */
package com.dorvira.alyac.user_interface.pages.sub_pages.messenger_cleaning;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvira.alyac.R;
import com.dorvira.alyac.ui.custom_views.ButtonTypefaceTextView;
import com.dorvira.alyac.ui.custom_views.ShapedBackgroundIconView;
import com.dorvira.alyac.ui.font.TypefaceTextView;
import com.hookedonplay.decoviewlib.DecoView;

import lq.ImageDetailClickListener;
import lq.ImageItemClickListener;
import lq.VideoDetailClickListener;
import lq.VideoItemClickListener;

public class MessengerProgressingGroupView_ViewBinding implements Unbinder {
	public MessengerProgressingGroupView target;

	/**
	 * The four clickable views are also kept here so unbind can remove their listeners after the
	 * target's fields are cleared.
	 */
	public View imageContainerView;
	public View imageDetailButtonView;
	public View videoContainerView;
	public View videoDetailButtonView;

	@UiThread
	public MessengerProgressingGroupView_ViewBinding(MessengerProgressingGroupView target) {
		// The group view is its own source, so ids are looked up among its own descendants.
		this(target, target);
	}

	@UiThread
	public MessengerProgressingGroupView_ViewBinding(final MessengerProgressingGroupView target, View source) {
		this.target = target;

		View view;
		target.mAppIcon = Utils.findRequiredViewAsType(source, R.id.image_view_icon, "field 'mAppIcon'", ImageView.class);
		target.mAppLabel = Utils.findRequiredViewAsType(source, R.id.text_view_app_label, "field 'mAppLabel'", TypefaceTextView.class);
		target.mTotalSizeInfo = Utils.findRequiredViewAsType(source, R.id.text_view_size_info, "field 'mTotalSizeInfo'", TypefaceTextView.class);
		target.mTotalCountInfo = Utils.findRequiredViewAsType(source, R.id.text_view_count_info, "field 'mTotalCountInfo'", TypefaceTextView.class);
		target.mInfoVerticalBar = Utils.findRequiredViewAsType(source, R.id.text_view_vertical_bar_info, "field 'mInfoVerticalBar'", TextView.class);
		target.mSizeInfo = Utils.findRequiredViewAsType(source, R.id.text_view_size, "field 'mSizeInfo'", TypefaceTextView.class);
		target.mCountInfo = Utils.findRequiredViewAsType(source, R.id.text_view_count, "field 'mCountInfo'", TypefaceTextView.class);
		target.mDecoView = Utils.findRequiredViewAsType(source, R.id.arc_char_view, "field 'mDecoView'", DecoView.class);
		// The description names both the field and the click method, and appears in the exception
		// message if the view is missing.
		view = Utils.findRequiredView(source, R.id.linear_layout_image, "field 'mImageContainer' and method 'onClickImageItem'");
		target.mImageContainer = view;
		imageContainerView = view;
		// Each listener is constructed with the target view and set on the container itself.
		view.setOnClickListener(new ImageItemClickListener(target));
		target.mImageIcon = Utils.findRequiredViewAsType(source, R.id.image_view_image_icon, "field 'mImageIcon'", ShapedBackgroundIconView.class);
		target.mImageSizeInfo = Utils.findRequiredViewAsType(source, R.id.text_view_image_size_info, "field 'mImageSizeInfo'", TypefaceTextView.class);
		target.mImageCountInfo = Utils.findRequiredViewAsType(source, R.id.text_view_image_count_info, "field 'mImageCountInfo'", TypefaceTextView.class);
		target.mImageVerticalBar = Utils.findRequiredViewAsType(source, R.id.text_view_vertical_bar_image, "field 'mImageVerticalBar'", TextView.class);
		view = Utils.findRequiredView(source, R.id.button_show_image_detail, "field 'mShowDetailImageButton' and method 'onClickImageItem'");
		// castView checks that the found view is a ButtonTypefaceTextView, so one view serves as
		// both the typed field and the click source.
		target.mShowDetailImageButton = Utils.castView(view, R.id.button_show_image_detail, "field 'mShowDetailImageButton'", ButtonTypefaceTextView.class);
		imageDetailButtonView = view;
		view.setOnClickListener(new ImageDetailClickListener(target));
		view = Utils.findRequiredView(source, R.id.linear_layout_video, "field 'mVideoContainer' and method 'onClickVideoItem'");
		target.mVideoContainer = view;
		videoContainerView = view;
		view.setOnClickListener(new VideoItemClickListener(target));
		target.mVideoIcon = Utils.findRequiredViewAsType(source, R.id.image_view_video_icon, "field 'mVideoIcon'", ShapedBackgroundIconView.class);
		target.mVideoSizeInfo = Utils.findRequiredViewAsType(source, R.id.text_view_video_size_info, "field 'mVideoSizeInfo'", TypefaceTextView.class);
		target.mVideoCountInfo = Utils.findRequiredViewAsType(source, R.id.text_view_video_count_info, "field 'mVideoCountInfo'", TypefaceTextView.class);
		target.mVideoVerticalBar = Utils.findRequiredViewAsType(source, R.id.text_view_vertical_bar_video, "field 'mVideoVerticalBar'", TextView.class);
		view = Utils.findRequiredView(source, R.id.button_show_video_detail, "field 'mShowDetailVideoButton' and method 'onClickVideoItem'");
		target.mShowDetailVideoButton = Utils.castView(view, R.id.button_show_video_detail, "field 'mShowDetailVideoButton'", ButtonTypefaceTextView.class);
		videoDetailButtonView = view;
		view.setOnClickListener(new VideoDetailClickListener(target));
		// The empty view and detail info area are bound as plain View with no type check.
		target.mEmptyView = Utils.findRequiredView(source, R.id.linear_layout_empty_view, "field 'mEmptyView'");
		target.mDetailInfoView = Utils.findRequiredView(source, R.id.relative_layout_detail_info, "field 'mDetailInfoView'");
		target.mEmptyContentTextView = Utils.findRequiredViewAsType(source, R.id.text_view_empty_view_content, "field 'mEmptyContentTextView'", TypefaceTextView.class);
		target.mEmptySubContentTextView = Utils.findRequiredViewAsType(source, R.id.text_view_empty_view_sub_content, "field 'mEmptySubContentTextView'", TypefaceTextView.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		MessengerProgressingGroupView target = this.target;
		// Clearing target before the fields makes a repeated unbind fail here instead of running
		// twice.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.mAppIcon = null;
		target.mAppLabel = null;
		target.mTotalSizeInfo = null;
		target.mTotalCountInfo = null;
		target.mInfoVerticalBar = null;
		target.mSizeInfo = null;
		target.mCountInfo = null;
		target.mDecoView = null;
		target.mImageContainer = null;
		target.mImageIcon = null;
		target.mImageSizeInfo = null;
		target.mImageCountInfo = null;
		target.mImageVerticalBar = null;
		target.mShowDetailImageButton = null;
		target.mVideoContainer = null;
		target.mVideoIcon = null;
		target.mVideoSizeInfo = null;
		target.mVideoCountInfo = null;
		target.mVideoVerticalBar = null;
		target.mShowDetailVideoButton = null;
		target.mEmptyView = null;
		target.mDetailInfoView = null;
		target.mEmptyContentTextView = null;
		target.mEmptySubContentTextView = null;

		// Listeners are removed through the views kept in this object, since the target's fields
		// were already set to null above.
		imageContainerView.setOnClickListener(null);
		imageContainerView = null;
		imageDetailButtonView.setOnClickListener(null);
		imageDetailButtonView = null;
		videoContainerView.setOnClickListener(null);
		videoContainerView = null;
		videoDetailButtonView.setOnClickListener(null);
		videoDetailButtonView = null;
	}
}
