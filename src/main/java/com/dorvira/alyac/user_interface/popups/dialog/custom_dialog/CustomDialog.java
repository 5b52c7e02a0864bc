/*
 * Base dialog that builds a common frame from a DialogInfo: a title row with icon and close
 * button, a body inflated into a scrolling or a plain container, up to three buttons and a bottom
 * area. The order is constructor, then init, then show, because onCreate installs the contentView
 * that init inflates. Clicks on the close icon and the buttons go through onClickButton to
 * overridable hooks, with an optional dismiss afterwards. On dismiss the dialog posts two bus
 * events: a ResponseDialog to item actions, which subclasses can extend through onPrepareDismiss,
 * then an OnDismissDialog carrying the dialog itself to the dialog center.
 */
package com.dorvira.alyac.user_interface.popups.dialog.custom_dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorvira.alyac.R;
import com.dorvira.alyac.event.Event;
import com.dorvira.alyac.ui.custom_views.ButtonTypefaceTextView;
import com.dorvira.alyac.ui.custom_views.PrimaryProcessButton;
import com.dorvira.alyac.ui.font.TypefaceTextView;

import app.dialog.DialogEventType;
import app.dialog.DialogInfo;

import app.event.ParamKey;
import app.event.ParamMap;
import app.event.EventType;

import event.bus.EventTarget;
import event.bus.EventBuses;

import app.dialog3.DialogType;

/**
 * DialogInfo 에서 기본적인 Dialog에 대한 지정 값을 받아 {@link #init(DialogInfo)}에서 Dialog 를 구성하고,
 * 마지막에 {@link #bindDialogData(DialogInfo)}를 이용해서 Data Binding 을 한다.
 */
public abstract class CustomDialog extends Dialog implements
        DialogInterface.OnShowListener,
        DialogInterface.OnDismissListener,
        DialogInterface.OnCancelListener {

    /**
     * Set from DialogInfo in init and sent back in the dismiss response.
     */
    public DialogType dialogId;
    public View contentView;

    @BindView(R.id.linear_layout_custom_dialog)
    protected ViewGroup mDialogLayout;

    @BindView(R.id.linear_layout_custom_dialog_content)
    protected ViewGroup mDialogContentLayout;

    @BindView(R.id.linear_layout_custom_dialog_bottom)
    protected ViewGroup mDialogBottomLayout;

    @BindView(R.id.text_view_custom_dialog_title)
    protected TypefaceTextView mTitleTextView;

    @BindView(R.id.linear_layout_custom_dialog_title)
    protected LinearLayout mTitleLayout;

    @BindView(R.id.image_view_custom_dialog_title_icon)
    protected ImageView mTitleImageView;

    @BindView(R.id.image_view_close)
    protected ImageView mCloseImageVIew;

    @BindView(R.id.buttons_boarder_container)
    protected View mBoarderButtonFrame;

    /**
     * Stays null when the DialogInfo has no body layout id.
     */
    public View bodyView;

    public View buttonFrame;
    public ButtonTypefaceTextView negativeButton;
    public ButtonTypefaceTextView neutralButton;
    public PrimaryProcessButton positiveButton;

    /**
     * Event that opened the dialog; cleared in onDismiss after the response is posted.
     */
    public Event event;

    /**
     * Sender of the event, or null when there is no event; sent as the requester on dismiss.
     */
    public Class requesterClass;

    /**
     * When true, each click handled by onClickButton ends with dismiss.
     */
    public boolean autoDismiss;

    /**
     * Picks which container setContentPadding pads; init copies it from DialogInfo.
     */
    private boolean contentScrollAble;

    /**
     * View last added by setBottomContent, kept so the next call can remove it.
     */
    private View bottomContent;

    public CustomDialog(Context context) {
        super(context);
        setOnShowListener(this);
        setOnDismissListener(this);
        setOnCancelListener(this);

        if (getWindow() != null) {
            // Window features must be requested before any content is set, so this sits in the
            // constructor rather than onCreate.
            getWindow().requestFeature(Window.FEATURE_NO_TITLE);
            getWindow().setFlags(
                    WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN
            );

            getWindow().setGravity(Gravity.CENTER);
            // A transparent window background leaves only the inflated layout visible.
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    /**
     * 레이아웃을 만들고 ButterKnife 를 초기화한 뒤, 마지막에 {@link #bindDialogData(DialogInfo)}를 호출한다.
     */
    public void init(DialogInfo dialogEvent) {
        // Must run before show, since onCreate hands contentView to setContentView.
        dialogId = dialogEvent.getDialogId();
        contentScrollAble = dialogEvent.isContentScrollAble();

        contentView = View.inflate(getContext(), R.layout.custom_dialog_layout, null);

        // A body layout id of 0 means no body; both content containers are then left as the layout
        // defines them.
        if (dialogEvent.getBodyResId() != 0) {
            // Scrollable_view 나 general_view 추가.
            bodyView = View.inflate(getContext(), dialogEvent.getBodyResId(), null);

            ViewGroup scrollViewContainer = (ViewGroup) contentView.findViewById(R.id.scroll_view_custom_dialog_content);
            ViewGroup generalViewContainer = (ViewGroup) contentView.findViewById(R.id.frame_layout_custom_dialog_content);

            // Only one container is shown: scrollable true shows the scroll container and hides
            // the plain one, false the reverse.
            scrollViewContainer.setVisibility(dialogEvent.isContentScrollAble() ? View.VISIBLE : View.GONE);
            generalViewContainer.setVisibility(dialogEvent.isContentScrollAble() ? View.GONE : View.VISIBLE);

            if (dialogEvent.isContentScrollAble()) {
                scrollViewContainer.addView(bodyView);
            } else {
                generalViewContainer.addView(bodyView);
            }
        }

        // body 에 대한 View 가 만들어 졌으니, ButterKnife 초기화.
        // 각 bodyView 에 대한 필요한 View 를 잡아낸다.
        ButterKnife.bind(this, contentView);

        // No title is set when the id is 0, so the text from the layout remains.
        if (dialogEvent.getTitleResId() != 0) {
            mTitleTextView.setTextEx(dialogEvent.getTitleResId());
        }

        if (dialogEvent.getIconId() != 0) {
            mTitleImageView.setImageResource(dialogEvent.getIconId());
            mTitleImageView.setVisibility(View.VISIBLE);
        } else {
            mTitleImageView.setImageResource(R.drawable.btn_dialog_x);
            mTitleImageView.setVisibility(View.GONE);
        }

        if (!dialogEvent.isClosable()) {
            mCloseImageVIew.setVisibility(View.GONE);
        }

        // The title row is hidden only when all three are absent: no title, no icon and not
        // closable; for example, a title of 0 with an icon still keeps the row.
        if (dialogEvent.getTitleResId() == 0 &&
                dialogEvent.getIconId() == 0 &&
                !dialogEvent.isClosable()) {
            mTitleLayout.setVisibility(View.GONE);
        }

        mBoarderButtonFrame.setVisibility(View.VISIBLE);
        buttonFrame = mBoarderButtonFrame;
        // The button views are found inside the button frame by id, not through ButterKnife.
        negativeButton = (ButtonTypefaceTextView) buttonFrame.findViewById(R.id.button_negative_button);
        neutralButton = (ButtonTypefaceTextView) buttonFrame.findViewById(R.id.button_neutral_button);
        positiveButton = (PrimaryProcessButton) buttonFrame.findViewById(R.id.button_positive_button);

        // Counts the buttons that get text; buttons whose text id is 0 keep the visibility from
        // the layout. With only a positive text, the count is 1 and the frame stays visible; with
        // none, it is 0 and the whole frame is hidden.
        int buttonCount = 0;
        if (dialogEvent.getNegativeButtonTextId() != 0) {
            setNegativeButton(dialogEvent.getNegativeButtonTextId());
            buttonCount++;
        }

        if (dialogEvent.getNeutralButtonTextId() != 0) {
            setNeutralButton(dialogEvent.getNeutralButtonTextId());
            buttonCount++;
        }

        if (dialogEvent.getPositiveButtonTextId() != 0) {
            setPositiveButton(dialogEvent.getPositiveButtonTextId());
            buttonCount++;
        }

        if (buttonCount == 0) {
            buttonFrame.setVisibility(View.GONE);
        }

        event = dialogEvent.getEvent();
        requesterClass = (dialogEvent.getEvent() != null) ? dialogEvent.getEvent().getSender() : null;

        autoDismiss = dialogEvent.isAutoDismiss();

        setCancelable(dialogEvent.isCancelable()); // 뒤로가기 눌려서 Cancel 될 수 있나 없나
        setCloseVisibility(dialogEvent.isClosable());
        // Called last so a subclass sees every bound view and can override what init has set.
        bindDialogData(dialogEvent);
    }

    /**
     * Body 에 보여지는 데이터에 대한 binding 작업을 해준다.
     * {@link #init(DialogInfo)} 마지막에 호출된다.
     *
     * @param dialogEvent 상위 dialog event 주입
     */
    public void bindDialogData(DialogInfo dialogEvent) {
    }

    /**
     * Dispatches by view id to one hook, then dismisses if autoDismiss is set; an id outside the
     * four cases runs no hook.
     */
    @OnClick({R.id.image_view_close,
            R.id.button_negative_button,
            R.id.button_neutral_button,
            R.id.button_positive_button,
    })
    public void onClickButton(View view) {
        switch (view.getId()) {
            case R.id.image_view_close:
                onClickClose();
                break;
            case R.id.button_negative_button:
                onClickNegativeButton();
                break;
            case R.id.button_neutral_button:
                onClickNeutralButton();
                break;
            case R.id.button_positive_button:
                onClickPositiveButton();
                break;
        }

        if (autoDismiss) {
            dismiss();
        }
    }

    public void onClickNegativeButton() {
    }

    public void onClickNeutralButton() {
    }

    public void onClickPositiveButton() {
    }

    /**
     * cancel runs the cancel listener and then dismisses, which reaches onDismiss.
     */
    public void onClickClose() {
        cancel();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // contentView is null unless init has run first.
        setContentView(contentView);
    }

    @Override
    public void onShow(DialogInterface dialog) {

    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // The response carries the dialog id, the requester class and the dismiss event type.
        ParamMap params = new ParamMap(getClass());
        params.put(ParamKey.DialogId, dialogId);
        params.put(ParamKey.Requester, requesterClass);
        params.put(ParamKey.DialogEventType, DialogEventType.EVENT_TYPE_DISMISS);

        // Subclasses add their own entries here, before the response is posted.
        onPrepareDismiss(params);
        EventBuses.postTo(EventType.ResponseDialog, params, EventTarget.toItemActions);

        event = null;

        // 해당 다이얼로그가 사라졌음 알려서, center 에서 관리되도록 한다.
        params = new ParamMap(getClass());
        params.put(ParamKey.DismissDialog, this);

        EventBuses.postTo(EventType.OnDismissDialog, params, EventTarget.toDialogCenter);
    }

    @Override
    public void onCancel(DialogInterface dialog) {

    }

    /**
     * Empty hook called from onDismiss with the response map before it is posted.
     */
    public void onPrepareDismiss(ParamMap params) {
    }

    /**
     * Hiding uses GONE, so the close icon gives up its space in the title row.
     */
    public void setCloseVisibility(boolean visible) {
        if (visible) {
            mCloseImageVIew.setVisibility(View.VISIBLE);
        } else {
            mCloseImageVIew.setVisibility(View.GONE);
        }
    }

    public void setDialogCancelable(boolean flag) {
        setCancelable(flag);
    }

    public void setNegativeButton(int textresId) {
        negativeButton.setTextEx(textresId);
        negativeButton.setVisibility(View.VISIBLE);
    }

    public void setNeutralButton(int textresId) {
        neutralButton.setTextEx(textresId);
        neutralButton.setVisibility(View.VISIBLE);
    }

    public void setOutsideTouchCancelable(boolean flag) {
        setCanceledOnTouchOutside(flag);
    }

    /**
     * The positive button takes its text through setResTitle rather than setTextEx.
     */
    public void setPositiveButton(int textresId) {
        positiveButton.setResTitle(textresId);
        positiveButton.setVisibility(View.VISIBLE);
    }

    @Override
    public void setTitle(CharSequence title) {
        mTitleTextView.setTextEx(title);
    }

    public void setTitleStyle(int style) {
        // Keeps the current typeface and changes only its style.
        mTitleTextView.setTypeface(mTitleTextView.getTypeface(), style);
    }

    @Override
    public void setTitle(int titleResId) {
        mTitleTextView.setTextEx(titleResId);
    }

    public void setNegativeButton(CharSequence text) {
        negativeButton.setTextEx(text);
        negativeButton.setVisibility(View.VISIBLE);
    }

    public void setNeutralButton(CharSequence text) {
        neutralButton.setTextEx(text);
        neutralButton.setVisibility(View.VISIBLE);
    }


    public void setPositiveButton(CharSequence text) {
        positiveButton.setTitle(text.toString());
        positiveButton.setVisibility(View.VISIBLE);
    }

    /**
     * 다이얼로그 구별자
     *
     * @return <code>DialogType</code> object
     */
    public DialogType getDialogId() {
        return dialogId;
    }

    /**
     * The caller names the container here, independent of contentScrollAble; all four paddings are
     * set to 0.
     */
    public final void resetContentPadding(boolean scrollable) {
        View container = contentView.findViewById(scrollable ?
                R.id.scroll_view_custom_dialog_content : R.id.frame_layout_custom_dialog_content);
        container.setPadding(0, 0, 0, 0);

    }

    /**
     * Sets the margins, in pixels, around the content area of the dialog.
     */
    public final void setContentLayout(int left, int top, int right, int bottom) {
        // Casts the content layout's params to margin params, so its parent must supply them;
        // setting them back applies the new margins.
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) mDialogContentLayout.getLayoutParams();
        params.setMargins(left, top, right, bottom);
        mDialogContentLayout.setLayoutParams(params);
    }

    /**
     * Whether the body sits in the scrolling container; {@link #setContentPadding} pads that one.
     */
    public boolean isContentScrollAble() {
        return contentScrollAble;
    }

    /**
     * Changes only which container setContentPadding targets; the body stays where init placed it.
     */
    public void setContentScrollAble(boolean scrollAble) {
        contentScrollAble = scrollAble;
    }

    /**
     * Sets the padding, in pixels, of the container that holds the body.
     */
    public final void setContentPadding(int left, int top, int right, int bottom) {
        // Uses contentScrollAble, so a call after setContentScrollAble(false) pads the plain
        // container even if the body sits in the scrolling one.
        View container = contentView.findViewById(contentScrollAble ?
                R.id.scroll_view_custom_dialog_content : R.id.frame_layout_custom_dialog_content);
        container.setPadding(left, top, right, bottom);
    }

    public View getBottomContent() {
        return bottomContent;
    }

    /**
     * Puts a view at the bottom of the dialog, below the buttons, in place of the one set before;
     * null removes it. Needs init first, since the bottom layout is bound there.
     */
    public void setBottomContent(View view) {
        // The previous bottom view is removed first, so at most one view added here is in the
        // bottom layout at a time.
        if (bottomContent != null) {
            mDialogBottomLayout.removeView(bottomContent);
        }
        bottomContent = view;
        if (view != null) {
            mDialogBottomLayout.addView(view);
        }
    }
}
