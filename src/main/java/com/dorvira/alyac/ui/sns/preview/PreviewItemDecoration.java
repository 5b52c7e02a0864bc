/*
 * Item decoration that spaces a grid of spanCount columns. It splits the spacing by column so the
 * gaps between cells are equal, and it gives every row after the first a top gap of spacing.
 */
package com.dorvira.alyac.ui.sns.preview;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * SNS 미리보기 레이아웃 크기
 */
public class PreviewItemDecoration extends RecyclerView.ItemDecoration {
	private int spanCount;
	private int spacing;
	private boolean reverseLayout;

	public PreviewItemDecoration(int spanCount, int spacing) {
		this.spanCount = spanCount;
		this.spacing = spacing;
		reverseLayout = false;
	}

	@Override
	public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
		int position = parent.getChildAdapterPosition(view); // item position
		int column = position % spanCount; // item column

		if (reverseLayout) {
			outRect.left = spacing - column * spacing / spanCount;
			outRect.right = (column + 1) * spacing / spanCount;
			if (position < spanCount) {
				outRect.top = spacing;
			}
			outRect.bottom = spacing;
		} else {
			// With spanCount 3 and spacing 30, the left insets are 0, 10, 20 and the right insets
			// are 20, 10, 0. Every inner gap is 30 and the outer edges stay 0.
			outRect.left = column * spacing / spanCount;
			outRect.right = spacing - (column + 1) * spacing / spanCount;
			if (position >= spanCount) {
				outRect.top = spacing;
			}
		}
	}
}
