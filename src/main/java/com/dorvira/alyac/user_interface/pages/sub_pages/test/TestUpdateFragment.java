/*
 * Test screen that lists one row per UpdateType and shows and sets a scheduled update time. Items
 * are built in onCreate so the FlexibleAdapter created in onCreateView has data. The refresh
 * button rebuilds the items, pushes them to the adapter and reruns app initialisation. Each resume
 * starts a fresh HandlerThread and replaces the shared static updateHandler on its looper, and
 * each pause quits that thread. The time button opens a picker whose listener receives this
 * fragment, and the button label is rebuilt from the stored check-update time.
 */
package com.dorvira.alyac.user_interface.pages.sub_pages.test;

import android.app.TimePickerDialog;
import android.os.Bundle;
import android.os.HandlerThread;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorvira.alyac.MainApplication;
import com.dorvira.alyac.R;
import com.dorvira.alyac.event.Event;
import com.google.common.base.Charsets;

import app.prefs.AppSettings;
import app.prefs.CommonPreferences;

import testui.UpdateTimeSetListener;
import testui.UpdateType;

import handlers.UpdateHandler;

import java.io.File;
import java.io.IOException;
import java.lang.annotation.Annotation;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.navigation.BasePageFragment;

import uk.DividerItemDecoration;
import decoration.ItemDividerDecoration;
import uk.SectionDividerDecoration;

import app.dbupdate.DailyUpdateManager;

import androidx.core.content.ContextCompat;

import com.google.common.io.Files;
import com.google.common.io.CharSource;

import eu.davidea.flexibleadapter.FlexibleAdapter;

import app.list.item.BaseItem;

public class TestUpdateFragment extends BasePageFragment {
    @BindView(R.id.recycler_view) RecyclerView mRecyclerView;
    @BindView(R.id.button_set_update) TextView mSetUpdateButton;
    public FlexibleAdapter adapter;
    /**
     * Holds the TestInfoItem rows, one per UpdateType. Refresh replaces the list instead of
     * editing it.
     */
    public ArrayList items;


    /**
     * Replaced on every onResume and quit in onPause.
     */
    public HandlerThread updateThread;

    /**
     * Static, so every instance shares it and it outlives the fragment. Each onResume overwrites
     * it.
     */
    public static UpdateHandler updateHandler;

    @Override
    public int getLayoutResId() {
        return R.layout.test_fragment_update_layout;
    }

    @Override
    public int getTitleStringId() {
        return R.string.title_test_show_update;
    }



    /**
     * Builds a three-line text from AppSettings: a header, then the update version, then the
     * improvements.
     */
    public static String getAppUpdateTextInfo() {
        AppSettings appUpdateManager = AppSettings.INSTANCE;

        StringBuilder builder = new StringBuilder();

        builder.append("App Update Info");
        builder.append("\n");
        builder.append("Version : ").append(appUpdateManager.getProductUpdateVersion());
        builder.append("\n");
        builder.append("Improvements : ").append(appUpdateManager.getProductUpdateImprovements());


        return builder.toString();
    }



    @OnClick(R.id.button_refresh)
    public void onRefreshClick() {
        items = createItems();
        // The existing adapter receives the new list instead of being rebuilt.
        adapter.updateDataSet(items, false);
        updateSetUpdateButtonText();

        app.core2.AppInitializer.INSTANCE.initialize();
    }

    public final ArrayList createItems() {
        // UpdateType.values() returns the constants in declaration order, so the rows keep that
        // order; the list capacity equals the constant count.
        ArrayList<TestInfoItem> items = new ArrayList<>(UpdateType.values().length);
        for (UpdateType type : UpdateType.values()) {
            items.add(new TestInfoItem(this, type));
        }

        return items;
    }





    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Built here, before onCreateView, so the adapter constructor receives a filled list.
        items = createItems();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, root);

        // Set divider
        mRecyclerView.addItemDecoration(new ItemDividerDecoration(ContextCompat.getDrawable(getActivity().getApplicationContext(), R.drawable.list_divider)));
        // All three decorations draw the same list_divider drawable, loaded through the
        // application context.
        mRecyclerView.addItemDecoration(new DividerItemDecoration(ContextCompat.getDrawable(getActivity().getApplicationContext(), R.drawable.list_divider)));
        mRecyclerView.addItemDecoration(new SectionDividerDecoration(ContextCompat.getDrawable(getActivity().getApplicationContext(), R.drawable.list_divider)));

        // Tells RecyclerView that changes to the items do not resize the list view itself.
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        adapter = new FlexibleAdapter(items);
        mRecyclerView.setAdapter(adapter);

        updateSetUpdateButtonText();
        return root;
    }



    @Override
    public void onResume() {
        super.onResume();

        // A new thread starts on each resume because onPause quits the previous one, and a
        // finished thread cannot be started again.
        updateThread = new HandlerThread("mythread");
        updateThread.start();

        // getLooper blocks until the new thread has prepared its looper.
        updateHandler = new UpdateHandler(updateThread.getLooper());
    }

    @Override
    public void onPause() {
        super.onPause();

        // quit discards pending messages. updateHandler keeps pointing at this looper until the
        // next onResume replaces it.
        updateThread.quit();
    }


    @Override
    public void onEvent(Event event) {

    }

    @Override
    public String getCustomLabel(final Event event, final Annotation annotation) {
        return "";
    }

    @Override
    public Bundle getParameter(final Event event, final Annotation annotation) {
        return null;
    }



    @OnClick(R.id.button_set_update)
    public void onSetUpdateClick() {
        Calendar currentTime = Calendar.getInstance();
        // Presets the picker one minute ahead. Calendar.add rolls over hours and days, so 23:59
        // becomes 00:00.
        currentTime.add(Calendar.MINUTE, 1);
        // The final false argument selects the 12-hour picker layout.
        TimePickerDialog dialog = new TimePickerDialog(getContext(),
                new UpdateTimeSetListener(this),
                currentTime.get(Calendar.HOUR_OF_DAY),
                currentTime.get(Calendar.MINUTE),
                false);
        dialog.show();
    }








    public final void updateSetUpdateButtonText() {
        // Calls dailyUpdate first, then reads the stored check time for the label.
        DailyUpdateManager.INSTANCE.dailyUpdate();

        // updateTime
        long desiredTimeMs = CommonPreferences.INSTANCE.getP_checkUpdateTime();
        // Counts whole hours of the stored millisecond value, without reducing them modulo 24.
        long desiredHour = TimeUnit.MILLISECONDS.toHours(desiredTimeMs);
        // Minutes come from the remainder within the hour. For example, 52,200,000 ms gives 14
        // hours with 1,800,000 ms left over, which is 30 minutes.
        long desiredMinute = java.util.concurrent.TimeUnit.MILLISECONDS.toMinutes(desiredTimeMs % TimeUnit.HOURS.toMillis(1));

        // %2d pads single digits with a leading space, so 9 is shown as " 9".
        mSetUpdateButton.setText("예약 시간 : " + String.format("%2d시 %2d분", desiredHour, desiredMinute));
    }


    /**
     * One row per UpdateType, titled with the type's name.
     */
    public static class TestInfoItem extends BaseItem<TestUpdateFragment$TestInfoItem$ViewHolder> {
        public final TestUpdateFragment fragment;
        public final UpdateType type;

        public TestInfoItem(TestUpdateFragment fragment, UpdateType type) {
            // The UpdateType name is the value passed to the BaseItem constructor.
            super(type.name());
            this.fragment = fragment;
            this.type = type;
        }

        @Override
        public int getLayoutRes() {
            return R.layout.test_update_item;
        }

        @Override
        public TestUpdateFragment$TestInfoItem$ViewHolder createViewHolder(View view, FlexibleAdapter adapter) {
            return new TestUpdateFragment$TestInfoItem$ViewHolder(this, view, adapter);
        }

        @Override
        public void bindViewHolder(FlexibleAdapter adapter, TestUpdateFragment$TestInfoItem$ViewHolder holder, int position, List payloads) {
            // Only the title is set; the summary and update views are left untouched.
            holder.title.setText(type.name());
        }
    }


    public static String readVersionFile() throws IOException {
        // The path is the app's files directory followed by /AYData/ver.aly.
        File field = new File(MainApplication.getInstance().getFilesDir()+"/AYData/ver.aly");
        if (!field.exists()) {
            // A missing file yields an empty string instead of an exception, but read errors still
            // throw IOException.
            return "";
        }

        CharSource e = Files.asCharSource(field, Charsets.UTF_8);
        if (e != null) {
        } else {
            return "";
        }

        // Reads the whole file, decoded as UTF-8.
        return e.read();
    }
}
