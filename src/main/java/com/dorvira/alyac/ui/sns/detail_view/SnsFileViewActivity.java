/*
 * Shows a set of SNS files one page at a time in a swipeable pager, starting at a given position.
 * The file list, the start position and the image or video type arrive as intent extras. A top bar
 * shows the current file's size and its "n of total" count. A check box mirrors the checked flag
 * of the item on screen. The click, page change, check and dialog listeners are each handed this
 * activity. SnsFileCleanSelectActivity starts this screen with viewRequestCode and reads
 * VIEW_FILE_LIST back from its result.
 */
package com.dorvira.alyac.ui.sns.detail_view;

import android.content.Intent;
import android.os.Bundle;
import androidx.appcompat.app.AppCompatActivity;
import android.text.Html;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import com.dorvira.alyac.common_utils.android.utils.MemoryFormatter;
import com.dorvira.alyac.R;



import com.dorvira.alyac.ui.font.TypefaceTextView;
import com.dorvira.alyac.ui.sns.select.model.SnsFileItem;
import com.dorvira.alyac.ui.sns.util.SnsFileListHelper;
import app.resource.ResourceUtils;
import com.dorvira.alyac.view.FixedViewPager;

import java.util.List;

public class SnsFileViewActivity extends AppCompatActivity {
    /**
     * 파일 보기 관련 변수
     */
    public static int viewRequestCode = 103;
    /**
     * 뷰 관련
     */
    FixedViewPager viewPager;
    /**
     * Built in onCreate from fileList and viewType; its clickListener field is pointed at this
     * activity's ClickListener.
     */
    FileViewPagerAdapter adapter;
    LinearLayout topLayout, bottomLayout;
    private TypefaceTextView amountText, countText;
    CheckBox checkBox;

    /**
     * Parsed from the VIEW_FILE_LIST extra; its indexes are the pager positions. An empty list
     * makes the get calls in onCreate throw IndexOutOfBoundsException.
     */
    List<SnsFileItem> fileList;
    /**
     * Falls back to the image group type when the VIEW_TYPE extra is missing.
     */
    private int viewType;

    /**
     * 클릭 리스너들
     */
    private View.OnClickListener clickListener = new ClickListener(this);

    /**
     * 확인 다이얼로그 표시
     */
    void showDialog() {
        // The helper shows the dialog, and DialogCallback gets this activity to act on the answer.
        SnsFileListHelper.showDialog(this, new DialogCallback(this));
    }

    /**
     * 현재 아이템의 체크 상태를 체크박스에 반영하고 상단바 갱신
     *
     * @param index 보고있는 아이템 포지션
     */
    void syncCheckState(int index) {
        // Each branch writes the item's own flag back, so only the check box changes here.
        // CompoundButton fires the CheckedChangeListener only when the box's state actually flips.
        if (fileList.get(index).isChecked()) {
            checkBox.setChecked(true);
            fileList.get(index).setChecked(true);
        } else {
            checkBox.setChecked(false);
            fileList.get(index).setChecked(false);
        }
        // Refreshed last so the size and count match the index just synced.
        updateHeader(index);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sns_file_image_view_activity);
        Intent intent = getIntent();
        viewType = intent.getIntExtra(
                "VIEW_TYPE",
                ResourceUtils.getInteger(getApplicationContext(), R.integer.sns_file_clean_view_group_type_image)
                                    );
        int viewPosition = intent.getIntExtra(
                "VIEW_POSITION",
                0
                                             );
        // The index of this list must agree with VIEW_POSITION, which the caller computes inside a
        // single group.
        fileList = SnsFileListHelper.parseFileList(intent.getStringExtra("VIEW_FILE_LIST"));

        viewPager = (FixedViewPager) findViewById(R.id.view_pager_sns_file_view);
        adapter = new FileViewPagerAdapter(getApplicationContext(), fileList, viewType);
        viewPager.setAdapter(adapter);
        viewPager.setCurrentItem(viewPosition);

        amountText = (TypefaceTextView) findViewById(R.id.text_view_sns_file_view_amount);
        countText = (TypefaceTextView) findViewById(R.id.text_view_sns_file_view_count);
        checkBox = (CheckBox) findViewById(R.id.check_box_sns_file_view);
        topLayout = (LinearLayout) findViewById(R.id.linear_layout_sns_file_view_top);
        bottomLayout = (LinearLayout) findViewById(R.id.linear_layout_sns_file_view_bottom);

        // The delete and back views are wired only when the inflated layout contains them.
        if (findViewById(R.id.image_view_sns_file_view_delete) != null) {
            findViewById(R.id.image_view_sns_file_view_delete).setOnClickListener(new DeleteClickListener(this));
        }
        if (findViewById(R.id.image_view_sns_file_view_back) != null) {
            findViewById(R.id.image_view_sns_file_view_back).setOnClickListener(new BackClickListener(this));
        }
        // Clicks on the pager pages go to the same ClickListener held by this activity.
        adapter.clickListener = clickListener;
        viewPager.addOnPageChangeListener(new PageChangeListener(this));
        checkBox.setOnCheckedChangeListener(new CheckedChangeListener(this));

        // The CheckedChangeListener is already attached at this point, so this initial setChecked
        // reaches it whenever the item's flag differs from the box's layout state.
        checkBox.setChecked(fileList.get(viewPager.getCurrentItem()).isChecked());
        viewPager.setCurrentItem(viewPosition);
        updateHeader(viewPosition);

    }

    /**
     * 1. 상단바 파일 정보 텍스트 update
     *
     * @param index 보고있는 아이템 포지션
     */
    final void updateHeader(int index) {
        // File.length() gives the byte count of the page on screen, and MemoryFormatter turns it
        // into display text.
        amountText.setText(
                MemoryFormatter.formatSize(fileList.get(index).getFile().length())
                          );
        // For example, index 4 in a list of 10 fills the resource format with 5 and 10. The result
        // is passed through Html.fromHtml so any markup in the string resource is rendered.
        final String format = String.format(getResources().getString(R.string.sns_file_view_count),
                index + 1, //뷰페이저라 0베이스라서 +1
                fileList.size()
                                           );
        countText.setText(
                Html.fromHtml(format)
                         );
    }
}
