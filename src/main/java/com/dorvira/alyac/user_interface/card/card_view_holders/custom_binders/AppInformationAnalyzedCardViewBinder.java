/*
 * Fills a card with an installed app's score graph and install date, and opens an explanatory
 * dialog when the title is tapped. initRootView must run first, because it keeps the root view and
 * binds the chart and date fields. onBind then takes the package name from the item when the item
 * carries one, and looks up the score and the install timestamp. When a lookup returns null, that
 * view is left as it was.
 */
package com.dorvira.alyac.user_interface.card.card_view_holders.custom_binders;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorvira.alyac.R;
import com.dorvira.alyac.event.Event;
import app.event.ParamKey;
import app.event.EventType;

import app.items.PackageNameItem;
import app.actions.SuggestionItem;

import app.dialog.action.BaseRequestDialog;

import appinfo.InstallDateInfo;
import app.database.InstalledAppInfo;
import appinfo.InstalledAppStore;

import app.welratia.HomeCardView;

import app.dialog3.DialogType;

import app.event.ParamMap;

import app.management.task.InstalledAppManager;

import app.actions.ActionItem;

import app.block.ui.DateFormatter;

public class AppInformationAnalyzedCardViewBinder implements HomeCardView {

    public View rootView;

    public AppInformationAnalyzedCardViewBinder() {
    }

    @BindView(R.id.chart_reliability)
    public AppInfoAnalyzedGraph mChartReliability;

    @BindView(R.id.text_view_date)
    public TextView mTextViewDate;

    @Override
    public void initRootView(View rootView) {
        this.rootView = rootView;
        ButterKnife.bind(this, rootView);
    }

    @Override
    public void onBind(SuggestionItem actionItem) {
        Context context = rootView.getContext();
        // Stays empty when the item carries no package name, and both lookups below then run with
        // an empty name.
        String packageName = "";

        if (actionItem instanceof PackageNameItem) {
            packageName = ((PackageNameItem) actionItem).getCurrentPackageName();
        }

        InstalledAppInfo installedAppInfo = InstalledAppManager.INSTANCE.getInstalledAppInfo(packageName);
        if (installedAppInfo != null) {
            // Sets the graph's score text and schedules a redraw of its bar.
            mChartReliability.setValue(installedAppInfo.userScore);
        }

        // Unlike the score, the install date comes from a separate store keyed by class and
        // package name.
        InstallDateInfo installDateInfo = (InstallDateInfo) InstalledAppStore.get(InstallDateInfo.class, packageName);
        if (installDateInfo != null) {
            mTextViewDate.setText(DateFormatter.INSTANCE.date(context, installDateInfo.timestamp));
        }
    }

    @OnClick(R.id.text_view_title)
    public void onClickTitle(View view) {
        // The request is a parameter map tagged with this class that names a title-less message
        // dialog and its text; it is sent as a button-click event.
        ParamMap builder = new ParamMap(getClass());
        builder.put(ParamKey.DialogId, DialogType.CUSTOM_NOTITLE_MESSAGE_DIALOG);
        builder.put(ParamKey.CustomDialogMessage, view.getContext().getString(R.string.app_info_analyzed_dialog_message));

        new BaseRequestDialog().startAction(new Event(EventType.OnBtnClicked, builder));
    }
}
