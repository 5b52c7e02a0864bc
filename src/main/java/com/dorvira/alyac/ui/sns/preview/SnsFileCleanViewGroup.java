/*
 * Compound view for one category on the SNS file clean main screen. It reads empty text, title,
 * icon and layout type from XML attributes, inflates its layout, and sets up a RecyclerView with
 * SnsFileCleanAdapter and PreviewItemDecoration. The owner fills it through setAdapterItemList,
 * setAmountText and setCountText, calls refreshAdapter, and switches between the list and the
 * empty text with setState. One SnsFileCleanClickListener wrapper is shared by the list items, the
 * group button and the detail button. The list's minimum height comes from the screen width
 * divided by the items per row.
 */
package com.dorvira.alyac.ui.sns.preview;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.dorvira.alyac.R;





import com.dorvira.alyac.ui.font.TypefaceTextView;
import com.dorvira.alyac.ui.sns.core.data.SnsFileItem;
import app.resource.ResourceUtils;
import com.dorvira.alyac.view.CircleView;

import java.util.List;

/**
 * SNS 파일 정리 Main화면 ViewGroup 클래스
 */
public class SnsFileCleanViewGroup extends LinearLayout {
    /**
     * Holds the last value passed to setState. It is true while the list is shown.
     */
    boolean isActive;
    RecyclerView recyclerView;
    /**
     * This field initializer runs after the LinearLayout constructor, so getContext() is valid
     * here. The value is fixed for the view's life and feeds both the decoration and the cell
     * height.
     */
    private final int itemsPerRow = ResourceUtils.getInteger(getContext(), R.integer.sns_file_clean_view_item_count);

    // 통계 텍스트
    private TypefaceTextView amountText;
    // 모두 보기 버튼
    private LinearLayout detailButton;
    // 비어있음을 나타내는 텍스트
    private TypefaceTextView emptyTextView;
    // 파일 개수 텍스트
    private TypefaceTextView countText;
    // 그룹 전체 클릭 버튼
    private LinearLayout groupButton;
    // SnsFileCleanViewGroup 레이아웃 TYPE
    private int viewType;
    // RecyclerView Adapter
    private SnsFileCleanAdapter adapter;
    /**
     * The context passed to the constructor. The constructor later casts it to Activity to read
     * the display.
     */
    private Context context;
    // XML 속성
    private String emptyText;
    private String titleText;
    private Drawable floatingIcon;


    public SnsFileCleanViewGroup(Context context, AttributeSet attrs) {
        super(context, attrs);

        this.context = context;
        // Attributes are resolved through the theme with no default style. The finally block
        // recycles the TypedArray even if a getter throws.
        TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.SnsFileCleanViewGroup, 0, 0);
        try {
            // From XML attribute
            emptyText = a.getString(R.styleable.SnsFileCleanViewGroup_EmptyText);
            titleText = a.getString(R.styleable.SnsFileCleanViewGroup_TitleText);
            floatingIcon = a.getDrawable(R.styleable.SnsFileCleanViewGroup_FloatingIcon);
            // When the XML omits the type attribute, the default comes from the image-type integer
            // resource.
            viewType = a.getInteger(R.styleable.SnsFileCleanViewGroup_Type, ResourceUtils.getInteger(getContext(), R.integer.sns_file_clean_view_group_type_image));
        } finally {
            a.recycle();
        }

        // sns_file_clean_view_group_layout.xml Inflater
        final LayoutInflater layoutInflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The layout is inflated against this view for its layout params, without attaching it,
        // and is then added by hand. The lookups below find views inside that child.
        final View snsFileCleanGroupView = layoutInflater.inflate(R.layout.sns_file_clean_view_group_layout, this, false);
        addView(snsFileCleanGroupView);

        // 레이아웃
        ImageView icon = (ImageView) findViewById(R.id.image_view_sns_file_clean_view_group_icon);
        TypefaceTextView title = (TypefaceTextView) findViewById(R.id.text_view_sns_file_clean_view_group_title);
        amountText = (TypefaceTextView) findViewById(R.id.text_view_sns_file_clean_view_group_amount);
        detailButton = (LinearLayout) findViewById(R.id.button_sns_file_clean_view_group_detail);
        recyclerView = (RecyclerView) findViewById(R.id.recycler_view_sns_file_clean_view_list);
        emptyTextView = (TypefaceTextView) findViewById(R.id.text_view_sns_file_clean_view_group_empty);
        countText = (TypefaceTextView) findViewById(R.id.text_view_sns_file_clean_view_group_count);
        CircleView circleView = (CircleView) findViewById(R.id.circle_view_sns_file_clean_view_group);
        groupButton = (LinearLayout) findViewById(R.id.button_sns_file_clean_view_group);

        // set UI
        emptyTextView.setText(emptyText);
        title.setText(titleText);
        circleView.setColor(ResourceUtils.getColor(this.context, R.color.bg_sns_file_clean_circle_icon));
        icon.setImageDrawable(floatingIcon);

        // 초기 세팅
        adapter = new SnsFileCleanAdapter(getContext(), viewType);
        // Own scrolling, nested scrolling and focus in touch mode are turned off for the list. The
        // scroll listener is still added and receives this view group.
        recyclerView.setHasFixedSize(true);
        recyclerView.setFocusableInTouchMode(false);
        recyclerView.setScrollContainer(false);
        recyclerView.setAdapter(adapter);
        recyclerView.setHorizontalScrollBarEnabled(false);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.addOnScrollListener(new SnsItemScrollListener(this));
        // The right-margin dimension is the spacing that PreviewItemDecoration splits across
        // itemsPerRow columns.
        recyclerView.addItemDecoration(new PreviewItemDecoration(itemsPerRow, ResourceUtils.getDimensionPixelSize(getContext(), R.dimen.sns_file_clean_recycler_item_layout_margin_right)));

        // get px size
        Display display = ((Activity) this.context).getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);

        // set scroll item size
        recyclerView.setMinimumHeight(size.x / itemsPerRow);
        // set text height
        emptyTextView.setHeight(size.x / itemsPerRow);
    }

    // Adapter 데이터 갱신
    public final void refreshAdapter() {
        // notifyDataSetChanged makes the RecyclerView rebind every item. Call it after
        // setAdapterItemList so the new list is drawn.
        adapter.notifyDataSetChanged();
    }

    // 현재 Adapter에 저장되어 있는 아이템 반환
    public List<SnsFileItem> getAdapterItemList() {
        return adapter.getItemList();
    }

    // 현재 Adapter 아이템 개수
    public int getItemCount() {
        return adapter.getItemCount();
    }

    // 아이템들이 보여지는 스타일
    public int getType() {
        return viewType;
    }

    // Adapter 아이템 목록 세팅
    public void setAdapterItemList(List<SnsFileItem> newItemList) {
        adapter.setItemList(newItemList);
    }

    // 통계 텍스트 세팅
    public void setAmountText(String am) {
        amountText.setText(am);
    }

    // 파일 개수 텍스트 세팅
    public void setCountText(String count) {
        countText.setText(count);
    }

    @TargetApi(11)
    @Override
    public void setEnabled(boolean enabled) {
        // Only the detail button's look changes here. When disabled, image children go to alpha
        // 0.4, other children to 0.3, and the button itself to 0.25. Because alpha multiplies down
        // the tree, an icon is drawn at 0.4 × 0.25 = 0.1. Enabling restores 1.0 on all of them.
        super.setEnabled(enabled);
        int i;
        if(enabled) {
            for (i = 0; i < detailButton.getChildCount(); i++) {
                detailButton.getChildAt(i).setAlpha(1.0f);
            }
            detailButton.setAlpha(1.0f);
        } else {
            for (i = 0; i < detailButton.getChildCount(); i++) {
                if(detailButton.getChildAt(i) instanceof ImageView) {
                    detailButton.getChildAt(i).setAlpha(0.4f);
                } else {
                    detailButton.getChildAt(i).setAlpha(0.3f);
                }
            }
            detailButton.setAlpha(0.25f);
        }
    }

    // OnClick 이벤트 래핑 {@link SnsFileCleanClickListener}
    public void setOnClickView(View.OnClickListener listener) {
        // Each call builds a new wrapper, and it replaces the earlier listener on all three
        // targets.
        SnsFileCleanClickListener fileCleanClicker = new SnsFileCleanClickListener(this, listener);
        adapter.setOnItemClickListener(fileCleanClicker);
        groupButton.setOnClickListener(fileCleanClicker);
        detailButton.setOnClickListener(fileCleanClicker);
    }

    // 보여지는 상태를 세팅 (데이터가 없으면 비어있음 TextView 보여주는 등)
    public void setState(boolean state) {
        this.isActive = state;
        // setState changes clickability and the enabled flags of the buttons only. It does not
        // call this group's setEnabled, so the alpha dimming there is a separate step.
        detailButton.setClickable(state);
        detailButton.setEnabled(state);
        groupButton.setEnabled(state);
        if(state) {
            recyclerView.setVisibility(View.VISIBLE);
            emptyTextView.setVisibility(View.GONE);
        } else {
            recyclerView.setVisibility(View.GONE);
            emptyTextView.setVisibility(View.VISIBLE);
            // The inactive state shows "-" as the amount. Turning the state back on does not
            // restore the amount, so the caller must set it again with setAmountText.
            amountText.setText("-");
        }
    }
}
