/*
 * Custom FrameLayout that inflates an overlay layout holding an image and a text label inside a
 * padded text container. Both constructors call Initalize, which inflates and caches the child
 * views, hides the label and sets the default padding. setText shows or hides the label depending
 * on whether the text is empty and reapplies the current padding, so a later setPaddingArea call
 * takes effect only on the next setText.
 */
package com.dorvira.alyac.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorvira.alyac.R;

public class AYOverlapView extends FrameLayout {
	
	TextView mText;
	ImageView mImg;
	LinearLayout mTextLayout;
	
	int mPaddingArea ;
	
	static final int DEFAULT_PADDING_AREA = 15;
	
	public AYOverlapView(Context context, AttributeSet attrs) {
		super(context, attrs);
		Initalize(context);
	}
	public AYOverlapView(Context context) {
		super(context);
		Initalize(context);
	}
	
	public void Initalize(Context context){
		
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) ;
		// Inflating with attachToRoot false and then calling addView adds the layout exactly once
		// as this frame's child.
		View myView = inflater.inflate(R.layout.overlapview, this, false) ;
		this.addView(myView) ;
		
		mImg = (ImageView)this.findViewById(R.id.over_image) ;
		mText = (TextView)this.findViewById(R.id.over_text) ;
		mTextLayout = (LinearLayout)this.findViewById(R.id.over_text_lay) ;
		// Runs while mPaddingArea is still 0, so the padding stays 0 until the next setText call.
		setText("");
		mPaddingArea = DEFAULT_PADDING_AREA ;
		invalidate() ;
		
	}
	
	public void setText(CharSequence Text){
		
		if(Text == null || Text.length() == 0){
			mText.setVisibility(View.INVISIBLE);
		}else{
			mText.setVisibility(View.VISIBLE);
		}
		
		mText.setTextSize(25);
		// Padding goes only on the top and right edges, e.g. an area of 15 gives (0, 15, 15, 0).
		mTextLayout.setPadding(0, mPaddingArea, mPaddingArea, 0);
		mText.setText(Text);
		invalidate() ;
		
	}
	public void setRequireDrawable(final int NinePatchResID,final int BackGroundResID){
		setNinePatch(NinePatchResID);
		setBackGround(BackGroundResID);
	}
	public void setNinePatch(int resId){
		// The nine-patch becomes the text label's background, not the frame's.
		mText.setBackgroundResource(resId) ;
	}
	public void setBackGround(int resId){
	}
	public void setPaddingArea(int area){
		mPaddingArea = area ;
	}
}
