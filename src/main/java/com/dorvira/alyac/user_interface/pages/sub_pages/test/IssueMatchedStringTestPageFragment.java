/*
 * Debug page that lists every constant of seven issue enums paired with each query id
 * ZenbeToManager gives for it, sorted by PairSecondComparator. Each row shows that pair's title,
 * status, summary and button text for the card configuration chosen by three tabs. The shared
 * field contentsType is written by the tab handlers and read by every row during binding, so a tab
 * click only changes rows after notifyDataSetChanged. A refresh button rebinds all rows. An update
 * button starts UpdateService with a ZenbeToDbUpdater registered under the action the Intent
 * carries.
 */
package com.dorvira.alyac.user_interface.pages.sub_pages.test;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.navigation.BasePageFragment;
import app.zenbeto.ZenbeToManager;
import app.zenbeto.ZenbeToModel;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.model.HtmlUtils;

import com.dorvira.alyac.R;
import com.dorvira.alyac.event.Event;
import com.dorvira.alyac.update.update_local.UpdateService;
import com.google.common.collect.Lists;

import app.debug.PairSecondComparator;

import eu.davidea.flexibleadapter.FlexibleAdapter;

import java.lang.annotation.Annotation;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import eu.davidea.viewholders.FlexibleViewHolder;

import app.list.item.BaseItem;

import app.dbupdate.ZenbeToDbUpdater;

import app.resource.ResourceUtils;

import safety.issue.Issue;

import healthcheck.HealthCheckItem;
import healthcheck.PreInstaller;

import app.safety.AntiVirusDbStatus;
import app.safety.CleanupItem;

import permissions.PermissionCheckItem;

import uk.SectionDividerDecoration;

import app.cleaner.item.BaseCard;

import app.prefs.CommonPreferences;

import app.safety.status.BatteryUsingAppListNotReadyState;
import app.safety.status.ScreenCoverPermission;

public class IssueMatchedStringTestPageFragment extends BasePageFragment {
  /**
   * Read by each IssueItem in bindViewHolder to pick which text source to parse. The default
   * matches the tab that onCreateView selects.
   */
  public BaseCard.CardConfig contentsType = BaseCard.CardConfig.PrimaryPageUpperContents;
  public FlexibleAdapter adapter;
  /**
   * Cleared and refilled in onCreateView, so recreating the view does not add duplicate rows.
   */
  public final ArrayList<Pair<Issue, String>> issuePairs = new ArrayList<>();

  @BindView(R.id.recycler_view)
  RecyclerView mRecyclerView;

  @Override
  public int getTitleStringId() {
    return R.string.title_test_show_issue_string_page;
  }

  @Override
  public int getLayoutResId() {
    return R.layout.test_issue_string_layout;
  }

  /**
   * The page gives no custom label, no parameters and no reaction to events.
   */
  @Override
  public String getCustomLabel(Event event, Annotation annotation) {
    return "";
  }

  @Override
  public Bundle getParameter(Event event, Annotation annotation) {
    return null;
  }

  @Override
  public void onEvent(Event event) { }

  /**
   * Sets all three tab labels to black, so the caller can then turn only the chosen tab green. It
   * needs the root view, so it only works after onCreateView.
   */
  public final void resetTabTextColors() {
    int color = ResourceUtils.getColor(getContext(), R.color.guide_black);
    ((TextView)getRootView().findViewById(R.id.primary_main)).setTextColor(color);
    ((TextView)getRootView().findViewById(R.id.semi_finish)).setTextColor(color);
    ((TextView)getRootView().findViewById(R.id.notification)).setTextColor(color);
  }

  @Override
  public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View rootView = super.onCreateView(inflater, container, savedInstanceState);
    // Must precede every use of mRecyclerView, which stays null until ButterKnife fills it.
    ButterKnife.bind(this, rootView);

    mRecyclerView.addItemDecoration(new SectionDividerDecoration(
        ContextCompat.getDrawable(getActivity().getApplicationContext(),
            R.drawable.list_divider)));
    mRecyclerView.setHasFixedSize(true);
    mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

    // The source enums are collected in this order, but the sort below decides the final row
    // order.
    ArrayList<Issue> issues = new ArrayList<>();
    Collections.addAll(issues, AntiVirusDbStatus.values());
    Collections.addAll(issues, CleanupItem.values());
    Collections.addAll(issues, PreInstaller.values());
    Collections.addAll(issues, HealthCheckItem.values());
    Collections.addAll(issues, PermissionCheckItem.values());
    Collections.addAll(issues, ScreenCoverPermission.values());
    Collections.addAll(issues, BatteryUsingAppListNotReadyState.values());

    // Pair every issue with each of its query ids
    issuePairs.clear();
    for (Issue issue : issues) {
      // An issue with no query ids gives no row. One with ids a and b gives two pairs, (issue, a)
      // and (issue, b).
      List<String> queryIdList = ZenbeToManager.INSTANCE.getAllQueryIds(issue);
      if (queryIdList.isEmpty()) {
        continue;
      }

      for (String queryId : queryIdList) {
        issuePairs.add(new Pair<>(issue, queryId));
      }
    }
    // Row order comes only from PairSecondComparator.
    Collections.sort(issuePairs, new PairSecondComparator());

    // Lists.transform yields a lazy view of issuePairs that maps each pair through
    // IssueItemFunction. That is why the sort has to happen first.
    adapter = new FlexibleAdapter(Lists.transform(issuePairs, new IssueItemFunction(IssueMatchedStringTestPageFragment.this)), this);
    mRecyclerView.setAdapter(adapter);

    // Runs after the adapter is set, since onPrimaryMain calls adapter.notifyDataSetChanged. It
    // also highlights the first tab as the initial selection.
    onPrimaryMain(((TextView)getRootView().findViewById(R.id.primary_main)));

    return rootView;
  }

  @OnClick(R.id.refresh_button)
  public void onRefresh() {
    // Rebinding re-queries ZenbeToManager for every row, so strings changed since the last
    // bind appear.
    adapter.notifyDataSetChanged();
  }

  @OnClick(R.id.update_button)
  public void onUpdate() {
    // The updater is registered under the same string the Intent uses as its action. The
    // registration is made before the service is started.
    UpdateService.addUpdateServiceMap("ACTION_UPDATE_ISSUE_STRING_DB",
        new ZenbeToDbUpdater(getContext()));
    Intent intent = new Intent(getContext(), UpdateService.class);
    intent.setAction("ACTION_UPDATE_ISSUE_STRING_DB");
    // The mobile-data flag is read from preferences on each click, so a changed setting applies to
    // the next update.
    intent.putExtra("EXTRA_USE_MOBILE_DATA", CommonPreferences.INSTANCE.getUse3g());
    getContext().startService(intent);
  }

  @OnClick(R.id.primary_main)
  public void onPrimaryMain(TextView button) {
    // Each tab handler follows the same three steps. It sets contentsType, recolours the tabs,
    // then rebinds every row so that getText reads the new configuration.
    contentsType = BaseCard.CardConfig.PrimaryPageUpperContents;
    resetTabTextColors();
    button.setTextColor(ResourceUtils.getColor(getContext(), R.color.guide_green));
    adapter.notifyDataSetChanged();
  }

  @OnClick(R.id.semi_finish)
  public void onSemiFinish(TextView button) {
    contentsType = BaseCard.CardConfig.ProgressPageSemiFinishCardContents;
    resetTabTextColors();
    button.setTextColor(ResourceUtils.getColor(getContext(), R.color.guide_green));
    adapter.notifyDataSetChanged();
  }

  @OnClick(R.id.notification)
  public void onNotification(TextView button) {
    contentsType = BaseCard.CardConfig.NotificationContents;
    resetTabTextColors();
    button.setTextColor(ResourceUtils.getColor(getContext(), R.color.guide_green));
    adapter.notifyDataSetChanged();
  }

  /**
   * Non-static, so every row reads the fragment's current contentsType and context when it binds,
   * not values fixed at construction.
   */
  public class IssueItem extends BaseItem {
    private final Issue issue;
    private final String queryId;

    /**
     * The cast to Enum holds for every kind added in onCreateView, since each one comes from an
     * enum's values(). Any other Issue would throw ClassCastException. The base item gets the
     * enum name, not the query id, so all rows of one issue share that name.
     */
    public IssueItem(Pair<Issue,String> pair) {
      super(((Enum) pair.first).name());
      this.issue = pair.first;
      this.queryId  = pair.second;
    }

    @Override public ViewHolder createViewHolder(View view, FlexibleAdapter adapter) {
      return new ViewHolder(view, adapter);
    }

    public Issue getIssue() {
      return this.issue;
    }

    @Override public int getLayoutRes() {
      return R.layout.test_issue_string_item;
    }

    /**
     * The queryId parameter shadows the field. When ZenbeToManager has no raw text for this part,
     * an empty string goes on. Text that HtmlUtils detects as HTML is returned as formatted text,
     * and anything else is returned as is.
     */
    private CharSequence getText(Context context, String queryId, BaseCard.CardConfig contentsType, ZenbeToModel.ZenbeToCategory part) {
      CharSequence result = null;
      String rawText = contentsType.getParsingSourceFrom(ZenbeToManager.INSTANCE.queryZenbeTo(queryId, part));
      String text = "";
      if (rawText != null) {
        text = ZenbeToManager.INSTANCE.parseString(context, issue, rawText);
      }

      if (HtmlUtils.isHtml(text)) {
        result = HtmlUtils.fromHtml(text);
      } else {
        result = text;
      }
      return result;
    }

    /**
     * Must be called after setText, because it checks the text as displayed. The non-red branch
     * matters because holders are recycled: it restores the default colour that a previous row may
     * have turned red. Each marked field shows its own toast, so a row with two marked fields
     * shows two.
     */
    private void validate(TextView textView) {
      if (!textView.getText().toString().contains("ㅋ")) {
        textView.setTextColor(ResourceUtils.getColor(IssueMatchedStringTestPageFragment.this.getContext(), R.color.default_card_summary_text));
      } else {
        textView.setTextColor(ResourceUtils.getColor(IssueMatchedStringTestPageFragment.this.getContext(), R.color.guide_red));
        Toast.makeText(IssueMatchedStringTestPageFragment.this.getContext(), "문구 오류가 있을 지도 모름. 확인필요.", Toast.LENGTH_LONG).show();
      }
    }

    // The base item is raw, so dispatch to the typed overload below
    @Override public void bindViewHolder(FlexibleAdapter adapter, RecyclerView.ViewHolder holder, int position, List payloads) {
      bindViewHolder(adapter, (ViewHolder) holder, position, payloads);
    }

    public void bindViewHolder(FlexibleAdapter adapter, ViewHolder holder, int position, List payloads) {
      // The label joins query id and enum name. Query id q1 with constant FOO shows "q1 - FOO".
      holder.name.setText(queryId + " - " + ((Enum) issue).name());
      // All four parts follow one pattern. Each text is fetched for this row's query id under the
      // current contentsType, then validated.
      holder.title.setText(getText(IssueMatchedStringTestPageFragment.this.getContext(), queryId, contentsType, ZenbeToModel.ZenbeToCategory.Title));
      validate(holder.title);
      holder.status.setText(getText(IssueMatchedStringTestPageFragment.this.getContext(), queryId, contentsType, ZenbeToModel.ZenbeToCategory.Status));
      validate(holder.status);
      holder.summary.setText(getText(IssueMatchedStringTestPageFragment.this.getContext(), queryId, contentsType, ZenbeToModel.ZenbeToCategory.Summary));
      validate(holder.summary);
      holder.button.setText(getText(IssueMatchedStringTestPageFragment.this.getContext(), queryId, contentsType, ZenbeToModel.ZenbeToCategory.Button));
      validate(holder.button);
    }

    /**
     * The fields are package-private so the ViewHolder binding class can assign them.
     * ButterKnife.bind in the constructor fills them, and it fails if any id is missing from the
     * row layout.
     */
    public class ViewHolder extends FlexibleViewHolder {
      @BindView(R.id.name) TextView name;
      @BindView(R.id.title) TextView title;
      @BindView(R.id.status) TextView status;
      @BindView(R.id.summary) TextView summary;
      @BindView(R.id.button) TextView button;

      public ViewHolder(View view, FlexibleAdapter itemAdapter) {
        super(view, itemAdapter);

        ButterKnife.bind(this, view);
      }
    }
  }
}
