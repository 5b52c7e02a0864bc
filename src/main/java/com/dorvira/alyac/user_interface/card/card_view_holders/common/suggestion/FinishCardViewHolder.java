/*
 * Shows the finish card in a RecyclerView list. onBind fills the icon, title, summary, status and
 * action button from the SuggestionItem's type. On the holder's first bind it also builds a bar
 * chart with rows for antivirus, battery, file cleaning and memory. ButterKnife.bind sets up the
 * views and routes taps on the button to onButtonClicked, which hands an OnBtnClicked event to the
 * item bound last. Each chart row is a title view in the title area plus a bar view in the graph
 * area. Bar widths and colours are set in a posted runnable because they need the graph area's
 * measured width.
 */
package com.dorvira.alyac.user_interface.card.card_view_holders.common.suggestion;

import android.animation.ArgbEvaluator;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorvira.alyac.R;
import com.dorvira.alyac.IssueChecker;
import com.dorvira.alyac.event.Event;
import app.event.EventType;
import com.dorvira.alyac.ui.custom_views.ButtonTypefaceTextView;
import com.dorvira.alyac.ui.font.TypefaceTextView;

import app.menu.icons.MenuDrawableProvider;
import app.cleaner.item.DisplayItem;
import app.cleaner.item.PageRegistry;

import app.actions.SuggestionItem;
import app.actions.StatefulItem;
import app.actions.UiState;

import app.event.ParamMap;

import app.model.HtmlUtils;

import chart.ChartData;

import app.resource.ResourceUtils;

import holder.AdItemHolder;

import app.util4.MathUtils;
import app.util4.StringUtils;

/**
 * Card의 UI 처리를 담당하는 Holder
 */
public class FinishCardViewHolder extends RecyclerView.ViewHolder implements AdItemHolder {
	@BindView(R.id.image_view_inner_button_icon)
	public ImageView mIcon;

	@BindView(R.id.text_view_title)
	public TypefaceTextView mTitle;

	@BindView(R.id.text_view_summary)
	public TypefaceTextView mSummary;

	@BindView(R.id.text_view_status)
	public TypefaceTextView mStatus;

	@BindView(R.id.button_text_view)
	public ButtonTypefaceTextView mButtonTextView;

	@BindView(R.id.bar_chart_title_area)
	public LinearLayout mBarChartTitleArea;

	@BindView(R.id.bar_chart_graph_area)
	public LinearLayout mBarChartGraphArea;

	/**
	 * Set by onBind and read by onButtonClicked, so the button acts on whatever item this recycled
	 * holder shows now.
	 */
	public SuggestionItem item;

	public FinishCardViewHolder(final View itemView) {
		super(itemView);
		ButterKnife.bind(this, itemView);
	}

	@Override
	public void onBind(final SuggestionItem item) {
		this.item = item;

		Context context = mIcon.getContext();
		// The icon and the card text both come from the item type, not the item itself. A type
		// with no drawable hides the icon instead of leaving an empty slot.
		Drawable drawable = new MenuDrawableProvider().get(context, item.getItemType());
		if (drawable != null) {
			mIcon.setVisibility(View.VISIBLE);
			mIcon.setImageDrawable(drawable);
		} else {
			mIcon.setVisibility(View.GONE);
		}

		DisplayItem cardInfo = new PageRegistry().get(context, item.getItemType());

		mTitle.setText(cardInfo.getTitleText(context));

		// The chart is built only when the graph area is empty, that is on this holder's first
		// bind. Later binds of a recycled holder keep the rows and issue flags from that first
		// build instead of adding a second set.
		if (mBarChartGraphArea.getChildCount() == 0) {
			boolean hasSecurityIssue = IssueChecker.hasSecurityIssue();
			addBarChartTitle(R.string.page_tab_title_antivirus, hasSecurityIssue);
			// The last argument tells addBarChartGraph where the row sits: 1 for the top row, 3
			// for the bottom row and 2 for rows between. This decides which bar margin is dropped.
			addBarChartGraph(ChartData.ChartType.AntiVirus, hasSecurityIssue, 1);

			boolean hasBatteryIssue = IssueChecker.hasBatteryIssue();
			addBarChartTitle(R.string.page_tab_title_battery, hasBatteryIssue);
			addBarChartGraph(ChartData.ChartType.BatteryOptimize, hasBatteryIssue, 2);

			boolean hasStorageIssue = IssueChecker.hasStorageIssue();
			addBarChartTitle(R.string.page_tab_title_file_cleaning, hasStorageIssue);
			addBarChartGraph(ChartData.ChartType.FileCleaning, hasStorageIssue, 2);

			boolean hasMemoryIssue = IssueChecker.hasMemoryIssue();
			addBarChartTitle(R.string.page_tab_title_memory, hasMemoryIssue);
			addBarChartGraph(ChartData.ChartType.MemoryCleaning, hasMemoryIssue, 3);

			// A footer view closes the graph column. It is added after the four bars, so it stays
			// last in the graph area.
			FrameLayout bottomView = (FrameLayout)
					LayoutInflater.from(itemView.getContext()).inflate(R.layout.list_item_finish_card_bar_chart_graph_bottom, null);

			mBarChartGraphArea.addView(bottomView);

			// Both areas gained their children in one pass, so a new layout is requested for the
			// titles and for the whole card.
			mBarChartTitleArea.requestLayout();
			itemView.requestLayout();
		}

		CharSequence summary = cardInfo.getSummary(context);
		// Summary, status and button text follow one rule: null or empty hides the view. Otherwise
		// text that StringUtils.isHtml accepts is shown parsed through HtmlUtils.fromHtml, and
		// anything else is shown as given.
		if (summary != null && summary.length() > 0) {
			mSummary.setText(StringUtils.isHtml(summary.toString()) ? HtmlUtils.fromHtml(summary.toString()) : summary);

			mSummary.setVisibility(View.VISIBLE);
		} else {
			mSummary.setVisibility(View.GONE);
		}

		CharSequence status = cardInfo.getStatusText(context);
		if (status != null && status.length() > 0) {
			mStatus.setText(StringUtils.isHtml(status.toString()) ? HtmlUtils.fromHtml(status.toString()) : status);

			mStatus.setVisibility(View.VISIBLE);
		} else {
			mStatus.setVisibility(View.GONE);
		}

		CharSequence buttonText = cardInfo.getButtonText(context);
		if (buttonText != null && buttonText.length() > 0) {
			mButtonTextView.setText(StringUtils.isHtml(buttonText.toString()) ? HtmlUtils.fromHtml(buttonText.toString()) : buttonText);

			mButtonTextView.setVisibility(View.VISIBLE);
		} else {
			mButtonTextView.setVisibility(View.GONE);
		}

		// Only stateful items can disable the button. For other items it is enabled.
		if (this.item instanceof StatefulItem) {
			StatefulItem statefulCardItem = (StatefulItem) this.item;
			// The button is enabled unless the item's UI state set holds Disabled.
			boolean enable = !statefulCardItem.getUiState().contains(UiState.Disabled);
			mButtonTextView.setEnabled(enable);
		} else {
			mButtonTextView.setEnabled(true);
		}
	}

	@OnClick(R.id.button_text_view)
	public void onButtonClicked() {
		// The item view's class goes into the ParamMap as the event's expected subscriber; with no
		// item view it is null.
		Class<?> expectedSubscriber = this.itemView == null ? null : this.itemView.getClass();
		ParamMap eventParams = new ParamMap(expectedSubscriber);
		Event event = new Event(EventType.OnBtnClicked, eventParams);
		item.startAction(event);
	}

	/**
	 * Adds one bar row to the graph area and sizes it later. The bar starts INVISIBLE, and only
	 * the posted runnable colours it, sets its length and shows it. The runnable runs after
	 * layout, so the area's measured width is known by then.
	 */
	public final void addBarChartGraph(final ChartData.ChartType chartType, final boolean hasIssue, int viewPosition) {
		FrameLayout barChartGraphView = (FrameLayout)
				LayoutInflater.from(itemView.getContext()).inflate(R.layout.list_item_finish_card_bar_chart_graph, null);

		final View bar = barChartGraphView.findViewById(R.id.view_bar);
		bar.setVisibility(View.INVISIBLE);

		// The top row loses its top margin and the bottom row its bottom margin, so the bars sit
		// flush with the area edges; any other position keeps both margins.
		if (viewPosition == 1) {
			FrameLayout.MarginLayoutParams layoutParams = (FrameLayout.MarginLayoutParams) bar.getLayoutParams();
			layoutParams.topMargin = 0;
		} else if (viewPosition == 3) {
			FrameLayout.MarginLayoutParams layoutParams = (FrameLayout.MarginLayoutParams) bar.getLayoutParams();
			layoutParams.bottomMargin = 0;
		}

		mBarChartGraphArea.addView(barChartGraphView);

		mBarChartGraphArea.post(new Runnable() {
			@Override
			public void run() {
				// Scales the chart value by 20 (100 / 5) and subtracts a random 0 to 10, so equal
				// values draw slightly different bars. For example, calcValue 4 gives 80; minus 3
				// gives 77, and after the int cast the ratio is 0.77.
				float value = ((float) chartType.calcValue() * (float) 100)/ (float) 5;
				value = value - MathUtils.getRandInt(0, 10);
				float maxHitNum = (float) 100;
				float ratio = ((int) value) / maxHitNum;

				Context context = bar.getContext();

				// A bar with an issue gets a left-to-right gradient. It runs from the begin colour
				// to the colour ArgbEvaluator finds at ratio between begin and end, so a longer
				// bar ends nearer the end colour. A bar without an issue is plain green.
				if (hasIssue) {
					GradientDrawable gradientDrawable = new GradientDrawable(
							GradientDrawable.Orientation.LEFT_RIGHT, new int[]{
							ResourceUtils.getColor(context, R.color.finish_card_bar_chart_background_begin),
							(Integer) new ArgbEvaluator().evaluate(
									ratio,
									ResourceUtils.getColor(context, R.color.finish_card_bar_chart_background_begin),
									ResourceUtils.getColor(context, R.color.finish_card_bar_chart_background_end))});
					bar.setBackground(gradientDrawable);
				} else {
					bar.setBackgroundColor(ResourceUtils.getColor(context, R.color.guide_bright_green));
				}

				FrameLayout.MarginLayoutParams layoutParams = (FrameLayout.MarginLayoutParams) bar.getLayoutParams();
				// The bar's length is set through its right margin, which is the part of the area
				// width the ratio leaves uncovered. With width 1000 and ratio 0.77 the margin is
				// 230, leaving a bar 770 wide.
				layoutParams.rightMargin = (int) (mBarChartGraphArea.getMeasuredWidth() - mBarChartGraphArea.getMeasuredWidth() * ratio);

				bar.requestLayout();
				bar.setVisibility(View.VISIBLE);
			}
		});
	}

	/**
	 * Adds one title row with the given label, plus an alert icon when hasIssue is true or a check
	 * icon otherwise. Call it alongside addBarChartGraph so titles and bars stay in the same
	 * order.
	 */
	public final void addBarChartTitle(int titleRes, boolean hasIssue) {
		LinearLayout barChartTitleView = (LinearLayout)
				LayoutInflater.from(itemView.getContext()).inflate(R.layout.list_item_finish_card_bar_chart_title, null);

		TextView textView = (TextView) barChartTitleView.findViewById(R.id.text_view_bar_chart_title);
		textView.setText(titleRes);

		ImageView imageView = (ImageView) barChartTitleView.findViewById(R.id.image_view_icon);
		imageView.setImageResource(hasIssue ? R.drawable.img_done_alert_s : R.drawable.img_done_check_s);

		mBarChartTitleArea.addView(barChartTitleView);
	}
}
