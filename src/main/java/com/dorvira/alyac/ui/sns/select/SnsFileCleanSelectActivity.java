/*
 * Shows the SNS files from VIEW_FILE_LIST as selectable, grouped grids under two tabs, date and
 * chat room. Each TabHolder owns its group map, selected items, adapter and recycler view.
 * LoadFilesTask is given this activity and the file array and fills the tabs. addItem copies files
 * into a tab's map, and buildSections turns each map key into a SnsFileGroup. File and group
 * selection events arrive through EventBus on the main thread, update the current tab's selection
 * and refresh the delete button. Opening a file starts SnsFileViewActivity for one group, and its
 * result replaces that group and reloads all tabs.
 */
package com.dorvira.alyac.ui.sns.select;

import android.content.Intent;
import android.os.Bundle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.dorvira.alyac.common_utils.android.utils.MemoryFormatter;
import com.dorvira.alyac.R;



import com.dorvira.alyac.ui.sns.detail_view.SnsFileViewActivity;
import com.dorvira.alyac.ui.sns.event.FileSelectedEvent;
import com.dorvira.alyac.ui.sns.event.GroupSelectedEvent;
import com.dorvira.alyac.ui.sns.event.OpenViewerEvent;
import com.dorvira.alyac.ui.sns.event.SnsEvent;
import com.dorvira.alyac.ui.sns.select.model.SnsFileGroup;
import com.dorvira.alyac.ui.sns.select.model.SnsFileItem;
import com.dorvira.alyac.ui.sns.util.SnsFileListHelper;
import app.toast.ToastUtils;
import app.resource.ResourceUtils;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class SnsFileCleanSelectActivity extends AppCompatActivity {
    /**
     * Column count of each grid, read in onCreate and used by createLayoutManager.
     */
    int spanCount;
    private Button deleteButton;
    TabHolder chatRoomTab;
    TabHolder dateTab;
    TabHolder currentTab;
    LinearLayout tabLayout;
    /**
     * While true, loadFiles does not start a new LoadFilesTask.
     */
    boolean busy;
    private int viewType;
    /**
     * Section id (group key) of the group sent to the viewer; the viewer's result replaces the
     * entry under this key.
     */
    private int pendingPosition;
    /**
     * 탭 버튼 클릭 리스너
     */
    private View.OnClickListener clickListener = new SelectClickListener(this);

    /**
     * 그룹 생성
     *
     * @param type       타입
     * @param chunkFiles 파일 리스트
     *
     * @return 그룹 객체
     */
    private SnsFileGroup buildSection(Integer type, List<SnsFileItem> chunkFiles) {
        // Each item gets the key as its section id and a link back to the new group. updateState
        // runs after every item is added so the group state reflects all of them.
        SnsFileGroup section = new SnsFileGroup(type);
        final ItemIconProvider iconProvider = ItemIconProvider.forType(type);
        section.setIcon(
                iconProvider.getIcon(getApplicationContext())
                       );
        for (SnsFileItem item : chunkFiles) {
            item.setSectionId(type);
            item.setGroup(section);
            section.addItem(
                    item
                           );
        }
        section.updateState();
        return section;
    }

    /**
     * 탭 전환
     *
     * @param tab 선택된 탭
     */
    void selectTab(TabHolder tab) {
        // The old tab is deselected before currentTab moves, so exactly the new tab ends up
        // marked.
        TabHolder.setTabSelected(currentTab, false);
        currentTab = tab;
        TabHolder.setTabSelected(currentTab, true);
        // A grid layout manager is created only the first time a tab is shown; layoutInitialized
        // stops it from being replaced later.
        if (!currentTab.layoutInitialized) {
            TabHolder holder = currentTab;
            GridLayoutManager manager = createLayoutManager(currentTab.adapter);
            holder.recyclerView.setLayoutManager(manager);
            holder.layoutInitialized = true;
        }
        // The selection belongs to each tab, so the button's label and enabled state must be
        // recomputed after a switch.
        updateDeleteButton();
    }

    /**
     * 파일 복사본을 그룹 맵에 추가
     *
     * @param groups 그룹 맵
     * @param key    그룹 키
     * @param source 원본 파일
     */
    void addItem(Map<Integer, List<SnsFileItem>> groups, Integer key, SnsFileItem source) {
        // The list for a key is created the first time that key is seen.
        List<SnsFileItem> list = groups.get(key);
        if (list == null) {
            list = new LinkedList<SnsFileItem>();
            groups.put(key, list);
        }
        // The tab gets a copy, so its check flags are separate from the source item.
        SnsFileItem item = new SnsFileItem(source);
        // A checked flag survives only when filling the current tab's own map (an identity
        // comparison). For example, a checked file loaded while dateTab is current stays checked
        // and is added to dateTab's selection, but it becomes unchecked in chatRoomTab.
        if (item.isChecked() && currentTab.groupMap == groups) {
            currentTab.selectedItems.add(item);
            list.add(item);
        } else {
            item.setChecked(false);
            list.add(item);
        }
    }

    /**
     * 1. 지울려는 파일 총 용량 업데이트
     * 2. 파일 다 지우는거 처리
     */
    final void updateDeleteButton() {
        // An empty group map means every file is gone, so a toast is shown and the activity is
        // closed.
        if (currentTab.groupMap.size() <= 0) {
            ToastUtils.showToast(getApplicationContext(), ResourceUtils.getString(getApplicationContext(), R.string.sns_file_all_delete), Toast.LENGTH_SHORT);
            //액티비티 종료
            finish();
        }
        // With nothing selected, the button is disabled and shows only the plain label. Otherwise
        // the selected files' lengths are summed; for example, 1,048,576 + 524,288 = 1,572,864
        // bytes is formatted and placed before the label.
        if (currentTab.selectedItems.isEmpty()) {
            deleteButton.setEnabled(false);
            deleteButton.setText(ResourceUtils.getString(getApplicationContext(), R.string.label_new_pack_menu_delete));
        } else {
            deleteButton.setEnabled(true);
            long size = 0;
            for (SnsFileItem item : currentTab.selectedItems) {
                size += item.getFile().length();
            }
            deleteButton.setText(MemoryFormatter.formatSize(size) + " " + ResourceUtils.getString(getApplicationContext(), R.string.label_new_pack_menu_delete));
        }
    }

    /**
     * 레이아웃 매니저 만들기
     * 그룹 레이아웃을 위해 span 설정
     *
     * @param adapter 어댑터
     *
     * @return 매니저
     */
    protected final GridLayoutManager createLayoutManager(eu.davidea.flexibleadapter.FlexibleAdapter<eu.davidea.flexibleadapter.items.IFlexible> adapter) {
        // Span sizes per position come from LayoutSpanListener, which is given this tab's adapter.
        final GridLayoutManager manager = new eu.davidea.flexibleadapter.common.SmoothScrollGridLayoutManager(this, spanCount);
        manager.setSpanSizeLookup(
                new LayoutSpanListener(this, adapter)
                 );
        return manager;
    }

    /**
     * 섹션 리스트 만들기
     *
     * @param groups 그룹
     *
     * @return 그룹 리스트
     */
    public final List<eu.davidea.flexibleadapter.items.IFlexible> buildSections(Map<Integer, List<SnsFileItem>> groups) {
        // One section per key, in the order the passed map iterates its keys.
        List<eu.davidea.flexibleadapter.items.IFlexible> sections = new ArrayList<eu.davidea.flexibleadapter.items.IFlexible>();
        for (Integer key : groups.keySet()) {
            sections.add(
                    buildSection(key, groups.get(key))
                        );
        }
        return sections;
    }

    /**
     * 파일 목록 만들기
     */
    public final void loadFiles(SnsFileItem[] list, boolean mode) {
        //우선 기존 파라미터 있으면 삭제하자.
        TabHolder.clearItems(dateTab);
        TabHolder.clearItems(chatRoomTab);
        //또 쓰레드 만든다
        if (!busy) {
            // Both tabs are cleared above even when busy skips starting the task.
            new LoadFilesTask(this, mode).execute(list);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Only RESULT_OK from the viewer is handled. Without data, the group under pendingPosition
        // is removed rather than replaced.
        if (requestCode == SnsFileViewActivity.viewRequestCode) {
            if (resultCode == RESULT_OK) {
                //기존 내용 제거
                currentTab.groupMap.remove(pendingPosition);
                if (data != null) {
                    //신규 내용 추가
                    List<SnsFileItem> temp = SnsFileListHelper.parseFileList(data.getStringExtra("VIEW_FILE_LIST"));
                    currentTab.groupMap.put(pendingPosition, temp);
                }
                pendingPosition = -1;
                // flattenEntries is evaluated before loadFiles runs its clearItems calls, so the
                // array already holds every remaining item.
                loadFiles(flattenEntries(currentTab.groupMap), true);
            }
        }
    }

    /**
     * 초기화
     *
     * @param savedInstanceState 인스턴스 스테이트
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration lets onEventMainThread receive SnsEvents; onDestroy undoes it.
        de.greenrobot.event.EventBus.getDefault().register(this);
        setContentView(R.layout.sns_file_clean_select_activity);
        spanCount = ResourceUtils.getInteger(getApplicationContext(), R.integer.sns_file_clean_view_item_count);
        LinearLayout back = (LinearLayout) findViewById(R.id.tab_btn_main);
        back.setOnClickListener(clickListener);
        deleteButton = (Button) findViewById(R.id.button_sns_file_clean_select_delete);
        tabLayout = (LinearLayout) findViewById(R.id.linear_layout_sns_file_clean_select_tab);

        // Each holder is given the ids of its recycler view, tab label and tab underline.
        chatRoomTab = new TabHolder(
                this,
                R.id.recycler_view_sns_file_clean_select_view_list_chat_room,
                R.id.text_view_tab_sns_file_clean_select_chat_room,
                R.id.view_tab_line_sns_file_clean_select_chat_room
        );
        dateTab = new TabHolder(
                this,
                R.id.recycler_view_sns_file_clean_select_view_list_date,
                R.id.text_view_tab_sns_file_clean_select_date,
                R.id.view_tab_line_sns_file_clean_select_date
        );

        // currentTab must be set before loadFiles, since addItem and updateDeleteButton read it.
        currentTab = dateTab;
        final RelativeLayout dateTabLayout = (RelativeLayout) findViewById(R.id.linear_layout_sns_file_clean_select_date);
        final RelativeLayout chatRoomTabLayout = (RelativeLayout) findViewById(R.id.linear_layout_sns_file_clean_select_chat_room);
        dateTabLayout.setOnClickListener(clickListener);
        chatRoomTabLayout.setOnClickListener(clickListener);

        deleteButton.setOnClickListener(new DeleteClickListener(this));

        Intent intent = getIntent();
        viewType = intent.getIntExtra(
                "VIEW_TYPE",
                ResourceUtils.getInteger(getApplicationContext(), R.integer.sns_file_clean_view_group_type_image)
                                     );
        if (viewType == ResourceUtils.getInteger(getApplicationContext(), R.integer.sns_file_clean_view_group_type_image))
            viewType = ResourceUtils.getInteger(getApplicationContext(), R.integer.sns_file_clean_view_group_type_image);
        else if (viewType == ResourceUtils.getInteger(getApplicationContext(), R.integer.sns_file_clean_view_group_type_video))
            viewType = ResourceUtils.getInteger(getApplicationContext(), R.integer.sns_file_clean_view_group_type_video);

        final String param = intent.getStringExtra("VIEW_FILE_LIST");
        /*
        이미지일떄
         */
        if (viewType == ResourceUtils.getInteger(getApplicationContext(), R.integer.sns_file_clean_view_group_type_image)) {
            TextView mainText = (TextView) findViewById(R.id.text_view_tab_title_sns_file_clean_select);
            mainText.setText(ResourceUtils.getString(getApplicationContext(), R.string.sns_file_view_image));
        }
        /*
        아닐때.
         */
        else {
            TextView mainText = (TextView) findViewById(R.id.text_view_tab_title_sns_file_clean_select);
            mainText.setText(ResourceUtils.getString(getApplicationContext(), R.string.sns_file_view_video));
        }
        final List<SnsFileItem> files = SnsFileListHelper.parseFileList(param);
        // LoadFilesTask takes an array, so the parsed list is converted first.
        SnsFileItem[] abstractItemList = files.toArray(new SnsFileItem[files.size()]);
        loadFiles(abstractItemList,true);
    }

    /**
     * 종료할 때. 이벤트 등록 해제
     */
    @Override
    public void onDestroy() {
        de.greenrobot.event.EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Event to Main Thread
     *
     * @param event
     */
    public void onEventMainThread(SnsEvent event) {
        // The group state is recomputed and its header redrawn, then the item is added to or
        // removed from the current tab's selection to match its flag.
        if (event instanceof FileSelectedEvent) {
            final SnsFileItem item = (SnsFileItem) event.getData();
            item.getGroup().updateState();
            currentTab.adapter.notifyItemChanged(
                    item.getGroup().getHeaderPosition()
                                )
            ;
            if (item.isChecked()) {
                currentTab.selectedItems.add(item);
            } else {
                currentTab.selectedItems.remove(item);
            }
            updateDeleteButton();
        } else if (event instanceof GroupSelectedEvent) {
            final SnsFileGroup group = (SnsFileGroup) event.getData();
            // Reapplies the group's current state through setState.
            group.setState(group.getState());
            // Assumes the group's items sit at consecutive adapter positions after the first
            // item's index. For example, items at 6 to 9 notify the range from 6 with a count of
            // 4.
            int startIndex = group.getItems().get(0).getIndex();
            int itemCount = group.getItems().size();
            currentTab.adapter.notifyItemRangeChanged(
                    startIndex,
                    itemCount
                                );
            currentTab.adapter.notifyItemChanged(
                    group.getHeaderPosition()
                                );
            // State 2 adds all of the group's items to the selection and state 0 removes them; any
            // other state leaves the selection unchanged.
            if (group.getState() == 2) {
                currentTab.selectedItems.addAll(group.getItems());
            } else if (group.getState() == 0) {
                currentTab.selectedItems.removeAll(group.getItems());
            }
            updateDeleteButton();
        } else if (event instanceof OpenViewerEvent) {
            final SnsFileItem item = (SnsFileItem) event.getData();
            Intent intent = new Intent(getApplicationContext(), SnsFileViewActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            intent.putExtra("VIEW_TYPE", viewType);
            // This is the item's position inside its group. For example, a header at 5 and an item
            // at 8 give 8 - 5 - 1 = 2, which indexes the serialized group list below.
            intent.putExtra(
                    "VIEW_POSITION",
                    (item.getIndex() - item.getGroup().getHeaderPosition() - 1)
                           );
            intent.putExtra("VIEW_FILE_LIST", SnsFileListHelper.serialize(item.getGroup().getItems()));
            // Recorded so onActivityResult can replace exactly this group.
            pendingPosition = item.getSectionId();
            startActivityForResult(intent, SnsFileViewActivity.viewRequestCode);
        }
    }

    /**
     * Concatenates every group's list in key iteration order; an empty map gives an empty array.
     */
    static SnsFileItem[] flattenEntries(Map<Integer, List<SnsFileItem>> groups) {
        final List<SnsFileItem> fileList = new LinkedList<SnsFileItem>();
        for (Integer key : groups.keySet()) {
            fileList.addAll(
                    groups.get(key)
                           );
        }
        return fileList.toArray(
                new SnsFileItem[fileList.size()]
                               );
    }
}
