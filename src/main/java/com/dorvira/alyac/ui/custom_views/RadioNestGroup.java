package com.dorvira.alyac.ui.custom_views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import hn.RadioNestCheckedChangeListener;
import app.consent.ConsentListener;
import hn.CustomMessageSheet;
import hn.GroupEventSender;

import java.util.ArrayList;

/**
 * LinearLayout을 상속받은 RadioGroup
 * 여기에 속한 RadioButton들은 상호배타적인 속성을 가진다(한 그룹에 하나만 설정가능)
 */
public class RadioNestGroup extends LinearLayout {

    public static final int DEFAULT_VALUE = 0;

    /** 설정된 라디오버튼 id 저장 */
    public int checkedId = View.NO_ID;

    /* flag to suppress onCheckedChanged callback, if it is not necessary */
    public boolean suppressCheck = false;

    /** 이 Group에 속해 있는 RadioButton들의 체크 상태 변화를 감지하는 listener */
    public final CustomMessageSheet childCheckListener;

    /** 콜백 리스너 */
    public final GroupEventSender hierarchyListener;

    /** 커스텀 체크 변경 리스너 */
    public ConsentListener customCheckedChangeListener;

    public RadioNestGroup(final Context context) {
        super(context);
        // Only this constructor forces vertical orientation; the XML constructor leaves
        // orientation to the layout attributes.
        setOrientation(LinearLayout.VERTICAL);
        childCheckListener = new CustomMessageSheet(this);
        hierarchyListener = new GroupEventSender(this);
        /** GroupEventSender에서 현재 Listener를 핸들링하도록 한다 */
        super.setOnHierarchyChangeListener(hierarchyListener);
    }

    public RadioNestGroup(final Context context, final AttributeSet attrs) {
        super(context, attrs);

        childCheckListener = new CustomMessageSheet(this);
        hierarchyListener = new GroupEventSender(this);
        super.setOnHierarchyChangeListener(hierarchyListener);
    }

    /**
     * Only updates checkedId; no button's checked state is changed here.
     */
    public static void setCheckedIdFor(RadioNestGroup radioNestGroup, final int id) {
        radioNestGroup.setCheckedId(id);
    }

    /** 라디오그룹에 추가되는 뷰에서 라디오버튼을 가져온다 */
    public static ArrayList<RadioButton> collectRadioButtons(View root) {
        // Returns the root itself if it is a RadioButton, otherwise every RadioButton at any depth
        // in depth-first child order; any other view gives an empty list.
        ArrayList<RadioButton> buttons = new ArrayList<>();

        if(root instanceof RadioButton) {
            buttons.add((RadioButton) root);
        } else if(root instanceof ViewGroup) {
            ViewGroup vp = (ViewGroup) root;
            final int childCount = vp.getChildCount();
            for(int i = 0; i < childCount; i++) {
                buttons.addAll(collectRadioButtons(vp.getChildAt(i)));
            }
        }

        return buttons;
    }

    private void setCheckedId(final int id) {
        checkedId = id;
    }

    /**
     * RadioButton의 View addition을 핸들링한다.
     * - If the radio button that was just added to this view group (and its children),
     * it will assign a value to {@link #checkedId} if the radio button is set as default
     * checked (by {@link RadioButton#setChecked(boolean)}) now or at anytime before.
     * - 라디오그룹 아래 추가된 라디오버튼(과 그 자식들)에서,
     * 라디오버튼이 설정값이 된 경우 (버튼 체크설정 되거나 버튼 체크설정으로 되어 있을 경우)에 checkedId에 값을 할당한다.
     * @param child the view which is being added to this group - 이 그룹에 추가된 자식 뷰
     * @param params the LayoutParams of the child  - 자식 레이아웃 파라미터
     */
    @Override
    public void addView(final View child, int index, final ViewGroup.LayoutParams params) {
        // Runs before super.addView, so setButtonChecked below still searches only views already
        // in the group. If several buttons in the added subtree are checked, checkedId ends with
        // the last one in traversal order.
        ArrayList<RadioButton> buttons = collectRadioButtons(child);

        if(buttons.size() > 0) {
            for(RadioButton choosenButton : buttons) {
                if(choosenButton.isChecked()) {
                    // suppressCheck is raised only while the previous selection is unchecked, and
                    // is reset before checkedId changes.
                    suppressCheck = true;
                    if(checkedId != View.NO_ID) {
                        setButtonChecked(checkedId, false);
                    }
                    suppressCheck = false;

                    setCheckedId(choosenButton.getId());
                }
            }
        }

        super.addView(child, index, params);
    }

    public final void setButtonChecked(final int buttonId, final boolean isChecked) {
        // Searches this view and its descendants; an id that is missing or does not belong to a
        // RadioButton is ignored.
        final View checkedView = findViewById(buttonId);
        if(checkedView != null && checkedView instanceof RadioButton) {
            ((RadioButton) checkedView).setChecked(isChecked);
        }
    }

    /**
     * View의 id를 check한다.
     * 체크가 되어 있는 id가 있으면 체크해제 되고, 파라미터로 넘어온 id가 체크된다.
     * @param id the unique ID of the RadioButton to select in this group which you want to select - check 할 RadioButton id
     */
    public void check(final int id) {
        // Checking the current id again does nothing. NO_ID always passes through, so check(NO_ID)
        // clears the selection.
        if(id != View.NO_ID && (id == checkedId)) {
            return;
        }

        // The previous button is unchecked before the new one is checked, so at most one button
        // stays checked through this path.
        if(checkedId != View.NO_ID) {
            setButtonChecked(checkedId, false);
        }
        if(id != View.NO_ID) {
            setButtonChecked(id, true);
        }

        setCheckedId(id);
    }

    /**
     * radio group에 속한 여러개의 View 중에 , {@link #checkedId} 와 id가 같은 RadioButton의 체크를 제거한다.
     */
    public void clearCheck() {
        // -1 equals View.NO_ID, so this unchecks the current button and leaves checkedId as NO_ID.
        check(-1);
    }

    /**
     * Returns the identifier of the selected radio button in this group.
     * @return the unique id of the selected radio button in this group
     */
    public int getCheckedRadioButtonId() {
        return checkedId;
    }

    @Override
    public final boolean checkLayoutParams(final ViewGroup.LayoutParams p) {
        return p instanceof LinearLayout.LayoutParams;
    }

    @Override
    public final LinearLayout.LayoutParams generateDefaultLayoutParams() {
        // Children added without params get WRAP_CONTENT for both width and height.
        return new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public LinearLayout.LayoutParams generateLayoutParams(final AttributeSet attrs) {
        return new LinearLayout.LayoutParams(getContext(), attrs);
    }

    @Override
    public void onInitializeAccessibilityEvent(final AccessibilityEvent event) {
        super.onInitializeAccessibilityEvent(event);
        // Accessibility services see this class name rather than LinearLayout.
        event.setClassName(RadioNestGroup.class.getName());
    }

    @Override
    public void onInitializeAccessibilityNodeInfo(final AccessibilityNodeInfo info) {
        super.onInitializeAccessibilityNodeInfo(info);
        info.setClassName(RadioNestGroup.class.getName());
    }

    /** 현재 아무 동작도 하지 않는다. */
    public void setOnCheckedChangeListener(final RadioNestCheckedChangeListener listener) {
    }

    /**
     * 자식 뷰 추가/제거 알림은 {@link #hierarchyListener}를 거쳐 전달된다.
     */
    @Override
    public void setOnHierarchyChangeListener(final ViewGroup.OnHierarchyChangeListener listener) {
        // The listener is kept inside hierarchyListener instead of replacing it, so the wrapper
        // registered in the constructors stays installed.
        hierarchyListener.listener = listener;
    }

    public void setCustomCheckedChangeListener(final ConsentListener customCheckedChangeListener) {
        this.customCheckedChangeListener = customCheckedChangeListener;
    }

}
