/*
 * Base for bottom-sheet dialogs whose layout, texts, buttons and dismissal rules come from a
 * CustomBottomSheetInfo. Callers set the info with setCustomBottomSheetInfo before the sheet is
 * shown. onCreateView inflates the shared shell layout, and onViewCreated runs init, which binds
 * the shell views, fills them from the info and then calls the subclass hook onInitialized. Clicks
 * go through onClickButton to onPositiveClicked or onNegativeClicked. onDismiss posts two events
 * on EventBuses: a dismiss response with the sheet id and requester class, then a notice carrying
 * the sheet itself.
 */
package app.bottomsheet;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.dorvira.alyac.event.Event;
import com.dorvira.alyac.ui.custom_views.ButtonTypefaceTextView;
import com.dorvira.alyac.ui.custom_views.PrimaryProcessButton;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.igaworks.ssp.R;

import app.dialog3.BottomSheetType;
import app.event.EventType;
import app.event.ParamKey;
import app.event.ParamMap;
import event.bus.EventBuses;
import event.bus.EventTarget;

public abstract class CustomBottomSheet extends BottomSheetDialogFragment implements View.OnClickListener {
    public View contentView;
    /**
     * Must be set before the view is created; init dismisses the sheet when it is still null.
     */
    public CustomBottomSheetInfo info;
    public BottomSheetType bottomSheetId;
    public Event event;
    /**
     * Sender of the info's event, or null when the info has no event; reported as the requester in
     * the dismiss response.
     */
    public Class requesterClass;
    public ViewGroup rootLayout;
    public ViewGroup contentLayout;
    public TextView labelView;
    public TextView titleView;
    public LinearLayout dontAgainLayout;
    public TextView dontAgainView;
    public RelativeLayout titleLayout;
    public ImageView closeButton;
    public View buttonFrame;
    public PrimaryProcessButton positiveButton;
    public ButtonTypefaceTextView negativeButton;

    /**
     * Inflated from the info's body layout; stays null when the body resource id is 0.
     */
    public View bodyView;
    /**
     * When true, any click routed through onClickButton dismisses the sheet after the subclass
     * handler has run.
     */
    public boolean autoDismiss;

    public CustomBottomSheet() {

    }

    public abstract void onPositiveClicked();

    public abstract void onNegativeClicked();

    /**
     * Close button clicks match neither id, so with autoDismiss true they only dismiss, and with
     * it false they do nothing here.
     */
    public void onClickButton(View view) {
        final int id = view.getId();

        if (id == com.dorvira.alyac.R.id.button_positive) {
            onPositiveClicked();
        } else if (id == com.dorvira.alyac.R.id.button_negative) {
            onNegativeClicked();
        }

        if (autoDismiss) {
            dismiss();
        }
    }

    public abstract void onInitialized();

    public abstract void onShown();


    /**
     * Runs from onViewCreated, so contentView is already inflated; the view fields and the setters
     * below stay null or unusable until this has run.
     */
    public void init() {
        if (info == null) {
            dismissAllowingStateLoss();
            return;
        }
        bottomSheetId = info.getBottomSheetId();

        if (info.getBodyResId() != 0) {
            // Inflated without a parent so it can be added to whichever container the scroll flag
            // picks.
            bodyView = View.inflate(getContext(), info.getBodyResId(), null);

            if (getDialog() != null) {
                View bottomSheetView = getDialog().findViewById(R.id.design_bottom_sheet);
                if (bottomSheetView != null) {
                    // Opens the sheet fully expanded and skips the collapsed state, so dragging it
                    // down hides it instead of stopping half way.
                    BottomSheetBehavior behavior = BottomSheetBehavior.from(bottomSheetView);
                    behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                    behavior.setSkipCollapsed(true);
                    behavior.setDraggable(true);
                }
            }
            ViewGroup scrollContentContainer = contentView.findViewById(com.dorvira.alyac.R.id.scroll_view_custom_bottom_sheet_content);
            ViewGroup frameContainer = contentView.findViewById(com.dorvira.alyac.R.id.frame_layout_custom_bottom_sheet_content);
            // Exactly one of the two containers is visible and the body goes into that one; true
            // selects the scroll view.
            scrollContentContainer.setVisibility(info.isContentScrollAble() ? View.VISIBLE : View.GONE);
            frameContainer.setVisibility(info.isContentScrollAble() ? View.GONE : View.VISIBLE);

            if (info.isContentScrollAble()) {
                scrollContentContainer.addView(bodyView);
            } else {
                frameContainer.addView(bodyView);
            }
        }

        rootLayout = contentView.findViewById(com.dorvira.alyac.R.id.linear_layout_custom_bottom_sheet);
        contentLayout = contentView.findViewById(com.dorvira.alyac.R.id.linear_layout_custom_bottom_sheet_content);
        labelView = contentView.findViewById(com.dorvira.alyac.R.id.text_view_custom_bottom_sheet_label);
        titleView = contentView.findViewById(com.dorvira.alyac.R.id.text_view_custom_bottom_sheet_title);
        dontAgainLayout = contentView.findViewById(com.dorvira.alyac.R.id.linear_layout_show_dont_again);
        dontAgainView = contentView.findViewById(com.dorvira.alyac.R.id.text_view_show_dont_again);

        titleLayout = contentView.findViewById(com.dorvira.alyac.R.id.relative_layout_custom_bottom_sheet_title);
        closeButton = contentView.findViewById(com.dorvira.alyac.R.id.bottom_sheet_close);
        buttonFrame = contentView.findViewById(com.dorvira.alyac.R.id.button_frame);
        positiveButton = contentView.findViewById(com.dorvira.alyac.R.id.button_positive);
        negativeButton = contentView.findViewById(com.dorvira.alyac.R.id.button_negative);

        positiveButton.setOnClickListener(this);
        negativeButton.setOnClickListener(this);
        closeButton.setOnClickListener(this);

        // The label is shown only when a label resource is given; otherwise it keeps its
        // visibility from the layout.
        if (info.getLabelResId() != 0) {
            labelView.setVisibility(View.VISIBLE);
            labelView.setText(info.getLabelResId());
        }

        if (info.getTitleResId() != 0) {
            titleView.setText(info.getTitleResId());
        }
        if (info.getTitleStyleResId() != 0) {
            titleView.setTextAppearance(requireContext(), info.getTitleStyleResId());
        }

        // The title row is hidden only when neither a title nor an icon id is set; a title style
        // on its own does not keep it.
        if (info.getTitleResId() == 0 && info.getIconId() == 0) {
            titleLayout.setVisibility(View.GONE);
        }

        // 표시되는 버튼 수
        int positiveCount = 0;

        if (info.getNegativeButtonTextId() != 0) {
            setNegativeButton(info.getNegativeButtonTextId());
            positiveCount++;
        }

        if (info.getPositiveButtonTextId() != 0) {
            setPositiveButton(info.getPositiveButtonTextId());
            positiveCount++;
        }


        // positiveCount holds how many of the two buttons got text: a negative text alone gives 1
        // and keeps the frame, while no texts give 0 and hide the whole button frame.
        if (positiveCount == 0) {
            buttonFrame.setVisibility(View.GONE);
        }

        event = info.getEvent();
        requesterClass = info.getEvent() == null ? null : info.getEvent().getSender();
        autoDismiss = info.isAutoDismiss();
        setCancelable(info.isCancelable());
        // Called last so the subclass sees every bound view and the flags from the info, and can
        // change any of them.
        onInitialized();
    }

    public BottomSheetType getBottomSheetId() {
        return bottomSheetId;
    }

    @Override
    public void onCancel(@NonNull DialogInterface dialog) {
        super.onCancel(dialog);
        // Cancelling, for example by back press or an outside touch, also dismisses without a
        // state-loss check.
        dismissAllowingStateLoss();
    }

    @Override
    public void onClick(View v) {
        onClickButton(v);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style has to be set in onCreate, before the dialog is created, for the theme to
        // apply.
        setStyle(STYLE_NORMAL, com.dorvira.alyac.R.style.bottom_sheet_dialog_theme);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Every subclass shares this one shell layout; the content of each sheet is added later by
        // init.
        contentView = LayoutInflater.from(getContext()).inflate(com.dorvira.alyac.R.layout.custom_bottom_sheet_layout, container, false);
        return contentView;
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        // The response carries DISMISS as its event type along with the sheet id and requester,
        // addressed to the item-action target.
        ParamMap params = new ParamMap(getClass());
        params.put(ParamKey.BottomSheetId, bottomSheetId);
        params.put(ParamKey.Requester, requesterClass);
        params.put(ParamKey.BottomSheetEventType, ButtonEventType.EVENT_TYPE_DISMISS);

        EventBuses.postTo(EventType.ResponseBottomSheet, params, EventTarget.toItemActions);
        // The event is dropped once the response is sent; the second post then hands the sheet
        // instance itself to the bottom-sheet centre.
        event = null;

        ParamMap params2 = new ParamMap(getClass());
        params2.put(ParamKey.DismissBottomSheet, this);
        EventBuses.postTo(EventType.OnDismissBottomSheet, params2, EventTarget.toBottomSheetCenter);
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        init();
    }

    public void setCustomBottomSheetInfo(CustomBottomSheetInfo info) {
        this.info = info;
    }


    /**
     * The label and title setters write straight to the bound views, so they work only after init.
     */
    public void setLabel(CharSequence text) {
        labelView.setText(text);
    }

    public void setLabel(@StringRes int stringId) {
        labelView.setText(stringId);
    }

    public void setTitle(CharSequence text) {
        titleView.setText(text);
    }

    public void setTitle(@StringRes int stringId) {
        titleView.setText(stringId);
    }

    /**
     * Button setters also make the button visible, which is how init reveals only the buttons that
     * have text.
     */
    public void setNegativeButton(String text) {
        negativeButton.setTextEx(text);
        negativeButton.setVisibility(View.VISIBLE);
    }

    public void setNegativeButton(@StringRes int stringId) {
        negativeButton.setTextEx(stringId);
        negativeButton.setVisibility(View.VISIBLE);
    }

    public void setPositiveButton(String text) {
        positiveButton.setTitle(text);
        positiveButton.setVisibility(View.VISIBLE);
    }

    public void setPositiveButton(@StringRes int stringId) {
        positiveButton.setResTitle(stringId);
        positiveButton.setVisibility(View.VISIBLE);
    }

    /**
     * Activity 상태가 저장된 뒤에도 예외 없이 시트를 띄우도록 commitAllowingStateLoss로 추가한다.
     *
     * @param manager sheet가 부착될 manager
     * @param tag sheet tag
     */
    public void showAllowingStateLoss(FragmentManager manager, String tag) {
        try {
            FragmentTransaction ft = manager.beginTransaction();
            ft.add(this, tag);
            ft.commitAllowingStateLoss();
            // onShown runs right after commit, which only schedules the transaction, so the view
            // may not exist yet; an IllegalStateException silently skips both the show and
            // onShown.
            onShown();
        } catch (IllegalStateException ignored) {
        }
    }
}
