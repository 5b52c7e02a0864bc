package com.dorvira.alyac.user_interface.pages.sub_pages.test;

import android.app.AlertDialog;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dorvira.alyac.event.Event;
import com.google.common.collect.Lists;

import java.util.Arrays;
import java.util.List;

import app.debug.LevelNameMapper;
import app.dialog.action.BaseRequestDialog;
import app.dialog3.DialogType;
import app.event.EventType;
import app.event.ParamKey;
import app.event.ParamMap;
import safety.issue.CachedIssueEvaluator;
import safety.issue.IssueStatus;

/**
 * Row click of IssueTestPageFragment. In manual mode it lets the tester pick the issue's status by
 * hand; otherwise it shows the issue's evaluator in a message dialog.
 */
public final class IssueItemClickListener implements View.OnClickListener {
    public final IssueTestPageFragment.IssueItem issueItem;

    public IssueItemClickListener(IssueTestPageFragment.IssueItem issueItem) {
        this.issueItem = issueItem;
    }

    @Override
    public void onClick(View view) {
        if (CachedIssueEvaluator.isManualMode()) {
            IssueStatus[] statusArray = IssueStatus.values();
            AlertDialog.Builder builder = new AlertDialog.Builder(view.getContext());
            List nameList = Lists.transform(Arrays.asList(statusArray), new LevelNameMapper());
            CharSequence[] items = (CharSequence[]) nameList.toArray(new CharSequence[nameList.size()]);
            builder.setSingleChoiceItems(items, 0, (dialog, which) -> {
                ((CachedIssueEvaluator) issueItem.getIssue().getEvaluator()).setManualStatus(statusArray[which]);
                // The row sits in the page's list, so its adapter redraws every row with the new status.
                if (view.getParent() instanceof RecyclerView) {
                    ((RecyclerView) view.getParent()).getAdapter().notifyDataSetChanged();
                }
            });
            builder.show();
            return;
        }
        ParamMap paramMap = new ParamMap();
        paramMap.put(ParamKey.DialogId, DialogType.CUSTOM_NOTITLE_MESSAGE_DIALOG);
        paramMap.put(ParamKey.CustomDialogMessage, issueItem.getIssue().getEvaluator().toString());
        new BaseRequestDialog().startAction(new Event(EventType.OnBtnClicked, paramMap));
    }
}
