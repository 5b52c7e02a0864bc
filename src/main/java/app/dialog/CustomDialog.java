/*
 * Base dialog that builds its whole view tree from a DialogInfo. The constructor prepares a
 * borderless, transparent window. init inflates the shared layout and puts the body into either
 * the scrolling or the fixed content container. It then fills in the title, icon, close icon, up
 * to three buttons, the event and the flags, and finally calls the subclass's bindInfo. onCreate
 * installs rootView as content, so init has to run before the first show. Clicks go through
 * onClickButton to the abstract handlers. Dismissal posts a ResponseDialog event to item actions
 * and an OnDismissDialog event to the dialog center.
 */
package app.dialog;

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

import com.dorvira.alyac.R;
import com.dorvira.alyac.event.Event;
import com.dorvira.alyac.ui.custom_views.ButtonTypefaceTextView;
import com.dorvira.alyac.ui.custom_views.PrimaryProcessButton;
import com.dorvira.alyac.ui.font.TypefaceTextView;

import app.dialog3.DialogType;
import event.bus.EventTarget;
import event.bus.EventBuses;
import app.event.EventType;
import app.event.ParamKey;
import app.event.ParamMap;

/**
 * 커스텀 가능한 타이틀, 콘텐츠 본문을 포함 시킬수 있는 다이얼로그 클래스
 * 다이얼로그에 띄우고자 하는 본문이 스크롤이 필요한 경우와 스크롤이 필요없는 경우로 구분
 * 각버튼의 visibility , 텍스트 설정 가능
 * 닫기버튼 실제닫기/고스트닫기 설정 가능.
 */
public abstract class CustomDialog extends Dialog implements DialogInterface.OnShowListener, DialogInterface.OnDismissListener, DialogInterface.OnCancelListener, View.OnClickListener {

    /**
     * Set by init from custom_dialog_layout; the view fields below are looked up inside it, so all
     * of them are null until init runs.
     */
    public View rootView;
    public ViewGroup dialogContainer;

    public ViewGroup contentContainer;
    public ViewGroup bottomContainer;
    public TypefaceTextView titleView;
    public LinearLayout titleLayout;
    public ImageView titleIcon;
    public ImageView closeButton;
    /**
     * Inflated from the info's body layout id, and left null when that id is 0.
     */
    public View bodyView;

    /* Button Area */
    public View buttonsContainer;
    public View buttonBar;
    public ButtonTypefaceTextView negativeButton;
    public ButtonTypefaceTextView neutralButton;
    public PrimaryProcessButton positiveButton;

    /**
     * dialogId, event, eventSender and autoDismiss are copied from the DialogInfo in init;
     * onDismiss reports dialogId and eventSender.
     */
    public DialogType dialogId;
    public Event event;
    public Class eventSender;
    /**
     * When true, onClickButton dismisses after every click it receives, once the matching handler
     * has run.
     */
    public boolean autoDismiss;

    /**
     * Clears the padding on whichever content container matches the flag; it only has a visible
     * effect if the flag agrees with the container init made visible.
     */
    public final void setContentPadding(boolean isScrollAble) {
        ViewGroup viewGroup;
        if (isScrollAble) {
            viewGroup = rootView.findViewById(R.id.scroll_view_custom_dialog_content);
        } else {
            viewGroup = rootView.findViewById(R.id.frame_layout_custom_dialog_content);
        }

        viewGroup.setPadding(0, 0, 0, 0);
    }


    /**
     * Called as the last step of init, after all views are found and the buttons are set, so an
     * override can change anything init configured.
     */
    public abstract void bindInfo(DialogInfo info);


    public CustomDialog(Context context) {
        super(context);
        setOnShowListener(this);
        setOnDismissListener(this);
        setOnCancelListener(this);

        // Window features must be requested before content is set; doing it here, ahead of
        // setContentView in onCreate, meets that rule.
        if (getWindow() != null) {
            getWindow().requestFeature(Window.FEATURE_NO_TITLE);
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
            getWindow().setGravity(Gravity.CENTER);
            // The transparent window background leaves only the inflated layout's own background
            // visible.
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    /**
     * Hook that runs in onDismiss before the ResponseDialog post, letting subclasses add entries
     * to the outgoing params; it does nothing by default.
     */
    public void onPrepareEvent(ParamMap params) {

    }

    public abstract void onClickNegativeButton();

    public abstract void onClickPositiveButton();

    public abstract void onNeutralClicked();

    /**
     * cancel() notifies the cancel listener and then dismisses, so the dismiss response from
     * onDismiss still follows.
     */
    public void onCloseClicked() {
        this.cancel();
    }

    public DialogType getDialogId() {
        return dialogId;
    }

    public void init(DialogInfo info) {
        dialogId = info.getDialogId();

        rootView = View.inflate(getContext(), R.layout.custom_dialog_layout, null);

        // A body id of 0 means no body: bodyView stays null and neither content container's
        // visibility is changed.
        if (info.getBodyResId() != 0) {
            bodyView = View.inflate(getContext(), info.getBodyResId(), null);
            ViewGroup scrollViewGroup = rootView.findViewById(R.id.scroll_view_custom_dialog_content);
            ViewGroup frameViewGroup = rootView.findViewById(R.id.frame_layout_custom_dialog_content);

            // Exactly one container is shown: a scrollable body goes into the scroll view,
            // otherwise it goes into the frame layout.
            scrollViewGroup.setVisibility(info.isContentScrollAble() ? View.VISIBLE : View.GONE);
            frameViewGroup.setVisibility(info.isContentScrollAble() ? View.GONE : View.VISIBLE);

            if(info.isContentScrollAble()) {
                scrollViewGroup.addView(bodyView);
            }else {
                frameViewGroup.addView(bodyView);
            }

        }

        dialogContainer = rootView.findViewById(R.id.linear_layout_custom_dialog);
        contentContainer = rootView.findViewById(R.id.linear_layout_custom_dialog_content);
        bottomContainer = rootView.findViewById(R.id.linear_layout_custom_dialog_bottom);
        titleView = rootView.findViewById(R.id.text_view_custom_dialog_title);
        titleLayout = rootView.findViewById(R.id.linear_layout_custom_dialog_title);
        titleIcon = rootView.findViewById(R.id.image_view_custom_dialog_title_icon);
        closeButton = rootView.findViewById(R.id.image_view_close);
        buttonsContainer = rootView.findViewById(R.id.buttons_boarder_container);
        // The close icon reports to the same onClick as the buttons and is handled by the
        // image_view_close case.
        closeButton.setOnClickListener(this);

        // A title id of 0 leaves the title text from the layout unchanged.
        if (info.getTitleResId() != 0) {
            titleView.setTextEx(info.getTitleResId());
        }

        if (info.getIconId() != 0) {
            titleIcon.setImageResource(info.getIconId());
            titleIcon.setVisibility(View.VISIBLE);
        } else {
            // Without an icon id, a placeholder image is set but the icon stays hidden.
            titleIcon.setImageResource(R.drawable.btn_dialog_x);
            titleIcon.setVisibility(View.GONE);
        }

        // 고스트로 처리할때 설정
        if (!info.isClosable()) {
            closeButton.setVisibility(View.GONE);
        }

        // The title row disappears only when it would be empty: no title, no icon and no close
        // icon. A closable dialog without a title or icon keeps the row just for the close icon.
        if ((info.getTitleResId() == 0) && (info.getIconId() == 0) && (!info.isClosable())) {
            titleLayout.setVisibility(View.GONE);
        }

        {  // 버튼 Area
            // Each button with a non-zero text id is made visible and counted; buttons whose id is
            // 0 keep the visibility they have in the layout.
            int buttonCount = 0;
            buttonsContainer.setVisibility(View.VISIBLE);
            // buttonBar refers to the same view as buttonsContainer.
            buttonBar = buttonsContainer;
            negativeButton = buttonBar.findViewById(R.id.button_negative_button);
            neutralButton = buttonBar.findViewById(R.id.button_neutral_button);
            positiveButton = buttonBar.findViewById(R.id.button_positive_button);

            negativeButton.setOnClickListener(this);
            neutralButton.setOnClickListener(this);
            positiveButton.setOnClickListener(this);

            if (info.getNegativeButtonTextId() != 0) {
                setNegativeButton(info.getNegativeButtonTextId());
                buttonCount++;
            }

            if (info.getNeutralButtonTextId() != 0) {
                setNeutralButton(info.getNeutralButtonTextId());
                buttonCount++;
            }

            if (info.getPositiveButtonTextId() != 0) {
                setPositiveButton(info.getPositiveButtonTextId());
                buttonCount++;
            }

            // With no button configured, the whole bar is hidden. For example, setting only a
            // positive id gives buttonCount 1, and the bar stays visible.
            if (buttonCount == 0) {
                buttonBar.setVisibility(View.GONE);
            }
        }

        event = info.getEvent();
        // eventSender is null when the info carries no event, and onDismiss then posts a null
        // Requester.
        eventSender = (info.getEvent() != null) ? info.getEvent().getSender() : null;
        autoDismiss = info.isAutoDismiss();

        setCancelable(info.isCancelable());
        // Repeats the closable check above, and also makes the icon visible when closable is true.
        setCloseVisibility(info.isClosable());


        bindInfo(info);
    }


    /**
     * Left empty: a cancel still ends in dismissal, so the response goes out from onDismiss.
     */
    @Override
    public void onCancel(DialogInterface dialog) {

    }


    @Override
    public void onClick(View v) {
        onClickButton(v);
    }

    /**
     * The handler for the clicked view runs first; dismissal, when autoDismiss is set, comes after
     * it.
     */
    public void onClickButton(View view) {
        switch (view.getId()) {
            case R.id.button_negative_button:
                onClickNegativeButton();
                break;
            case R.id.button_positive_button:
                onClickPositiveButton();
                break;
            case R.id.button_neutral_button:
                onNeutralClicked();
                break;
            case R.id.image_view_close:
                onCloseClicked();
                break;
        }

        if (autoDismiss) {
            dismiss();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // rootView comes from init; onCreate runs on the first show, so init must be called before
        // that.
        setContentView(rootView);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // The params name this dialog's class as sender and carry dialogId, the original requester
        // and the DISMISS type.
        ParamMap params = new ParamMap(this.getClass());
        params.put(ParamKey.DialogId, dialogId);
        params.put(ParamKey.Requester, eventSender);
        params.put(ParamKey.DialogEventType, DialogEventType.EVENT_TYPE_DISMISS);
        onPrepareEvent(params);
        // Item actions are told first, before event is cleared and before the dialog center hears
        // of the dismissal.
        EventBuses.postTo(EventType.ResponseDialog, params, EventTarget.toItemActions);
        event = null;

        ParamMap dismissParam = new ParamMap(this.getClass());
        // The dialog center receives the dialog object itself under DismissDialog.
        dismissParam.put(ParamKey.DismissDialog, this);
        EventBuses.postTo(EventType.OnDismissDialog, dismissParam, EventTarget.toDialogCenter);
    }

    @Override
    public void onShow(DialogInterface dialog) {

    }

    /**
     * Uses GONE, not INVISIBLE, so a hidden close icon takes no space in the title row.
     */
    public void setCloseVisibility(boolean visibility) {
        if (visibility) {
            closeButton.setVisibility(View.VISIBLE);
        } else {
            closeButton.setVisibility(View.GONE);
        }
    }

    public void setDialogCancelable(boolean cancelable) {
        this.setCancelable(cancelable);
    }

    @Override
    public void setTitle(CharSequence title) {
        titleView.setTextEx(title);
    }

    @Override
    public void setTitle(int titleId) {
        titleView.setTextEx(titleId);
    }

    public void setNegativeButton(int titleId) {
        negativeButton.setTextEx(titleId);
        negativeButton.setVisibility(View.VISIBLE);
    }

    public void setNegativeButton(CharSequence title) {
        negativeButton.setTextEx(title);
        negativeButton.setVisibility(View.VISIBLE);
    }

    public void setNeutralButton(int titleId) {
        neutralButton.setTextEx(titleId);
        neutralButton.setVisibility(View.VISIBLE);
    }

    public void setNeutralButton(CharSequence title) {
        neutralButton.setTextEx(title);
        neutralButton.setVisibility(View.VISIBLE);
    }

    public void setOutsideTouchCancelable(boolean cancelable) {
        this.setCanceledOnTouchOutside(cancelable);
    }

    /**
     * The positive button is a PrimaryProcessButton and uses its own setResTitle and setTitle
     * instead of setTextEx.
     */
    public void setPositiveButton(int titleId) {
        positiveButton.setResTitle(titleId);
        positiveButton.setVisibility(View.VISIBLE);
    }

    /**
     * A null title throws NullPointerException at toString.
     */
    public void setPositiveButton(CharSequence title) {
        positiveButton.setTitle(title.toString());
        positiveButton.setVisibility(View.VISIBLE);
    }
}
