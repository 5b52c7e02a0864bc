/*
 * Builds and shows AlertDialogs that use this object as their button and key listener. Dialogs
 * registered through addListenerDic are stored with a caller-chosen id and listener. Dialogs with
 * an inflated custom view also keep that view. When a button is clicked, onClick forwards the id
 * and button code to the listener, passing the view when one is stored, and then drops every
 * record for that dialog, so each registered dialog reports at most one choice. The id map lets
 * callers ask checkCollision before showing a second dialog with the same id.
 */
package com.dorvira.alyac.util;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.Pair;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.dorvira.alyac.AYApp;
import com.dorvira.alyac.R;

import java.util.HashMap;
import java.util.Map;

public class AYDialogMaker implements DialogInterface.OnClickListener, DialogInterface.OnKeyListener {
    /**
     * Maps each shown, still-unanswered registered dialog to its id and listener. onClick looks
     * dialogs up here, so unregistered dialogs get no callback.
     */
    Map<DialogInterface, Pair<Integer, AYDialogSelectListener>> listenerDic
            = new HashMap<DialogInterface, Pair<Integer, AYDialogSelectListener>>();
    /**
     * Holds the inflated content view of checkbox-style dialogs. Its presence decides whether
     * onClick calls onWithViewDialogSelected, which lets the listener read checkbox states.
     */
    Map<DialogInterface, View> viewInflated
            = new HashMap<DialogInterface, View>();
    /**
     * Used as a set of the ids currently in use; the stored value is always true.
     */
    Map<Integer, Boolean> DialogId = new HashMap<Integer, Boolean>();

    public static final int TYPE_YESNO = 0;
    public static final int TYPE_OK = TYPE_YESNO + 1;

    /**
     * onKey runs for every key event, so one search press can call onClick twice, once on key down
     * and once on key up. The second call finds no entry and does nothing. Returning false leaves
     * the event unconsumed for default handling. -2 is DialogInterface.BUTTON_NEGATIVE.
     */
    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {

        // the search key acts like the negative button
        if (keyCode == KeyEvent.KEYCODE_SEARCH) {
            onClick(dialog, -2);
        }

        return false;
    }

    /**
     * An iconId of 0 selects the default notify icon. setCancelable(false) means the back key
     * cannot close the dialog, so a choice arrives only through a button or the search key: -1 for
     * yes and -2 for no.
     */
    public void makeYesNoDialog(String Title, String Body, AYDialogSelectListener listner, Context context, int iconId,
                                int DialogId) {
        String title = Title;
        int icon = iconId;

        if (icon == 0) {
            icon = R.drawable.dialog_icon_notify;
        }

        DialogInterface now = new AlertDialog.Builder(context)
                .setMessage(Body)
                .setTitle(title)
                .setPositiveButton(context.getString(R.string.label_popup_base_yes),
                        AYDialogMaker.this)
                .setNegativeButton(context.getString(R.string.label_popup_base_no),
                        AYDialogMaker.this)
                .setOnKeyListener(this)
                .setCancelable(false)
                .setIcon(icon)
                .show();

        // Registration happens after show() because show() returns the DialogInterface used as the
        // map key.
        addListenerDic(now, DialogId, listner);
    }

    /**
     * The caller's view becomes the body, but it is not stored in viewInflated, so the listener
     * gets onDialogSelected without the view. The title is always the new-version title.
     */
    public void makeAnnounceDialog(AYDialogSelectListener listner, Context context, int iconId, int DialogId, View appendBody) {
        String title = context.getString(R.string.label_network_newer_version_released_title);
        int icon = iconId;
        if (icon == 0) {
            icon = R.drawable.dialog_icon_notify;
        }

        DialogInterface now = new AlertDialog.Builder(context)
                .setTitle(title)
                .setPositiveButton(context.getString(R.string.label_popup_base_yes),
                        AYDialogMaker.this)
                .setNegativeButton(context.getString(R.string.label_popup_base_no),
                        AYDialogMaker.this)
                .setOnKeyListener(this)
                .setCancelable(false)
                .setIcon(icon)
                .setView(appendBody)
                .show();

        addListenerDic(now, DialogId, listner);
    }

    /**
     * Clicks reach the listener only if the caller set this object as the builder's button
     * listener. Otherwise the dialog stays registered and its id stays in use.
     */
    public void makeDialog(AlertDialog.Builder builder, AYDialogSelectListener listner, int DialogId) {
        DialogInterface now = builder.show();
        addListenerDic(now, DialogId, listner);
    }

    /**
     * Checkbox가 추가된 dialog들
     */
    public void make3gNetworkDialog(AYDialogSelectListener listner, Context context, int DialogId) {
        // Inflates the shared checkbox layout, fills in its label, and stores the view, so the
        // listener's onWithViewDialogSelected receives it to read the checkbox.
        LayoutInflater factory = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View textEntryView = factory.inflate(R.layout.dialog_append_checkbox, null);

        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setMessage(context.getString(R.string.label_network_3gpopup_body))
                .setTitle(context
                        .getString(R.string.label_network_3gpopup_title))
                .setPositiveButton(
                        context.getString(R.string.label_popup_base_yes),
                        AYDialogMaker.this)
                .setNegativeButton(
                        context.getString(R.string.label_popup_base_no),
                        AYDialogMaker.this)
                .setOnKeyListener(this).setIcon(R.drawable.dialog_icon_3g).setCancelable(false);

        builder.setView(textEntryView);

        TextView text = (TextView) textEntryView.findViewById(R.id.dialog_append_textbox);
        text.setText(context
                .getString(R.string.label_network_3gpopup_checkbox));

        DialogInterface now = builder.show();
        // This must be recorded before any click arrives, since onClick chooses the callback by
        // looking here.
        viewInflated.put(now, textEntryView);
        addListenerDic(now, DialogId, listner);
    }

    /**
     * The three checkboxes start from the stored preference values. The listener receives the view
     * to read the user's new choices, with -1 for OK and -2 for cancel.
     */
    public void makeAppRankDialog(AYDialogSelectListener listner, Context context, int DialogId) {
        LayoutInflater factory = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View textEntryView = factory.inflate(R.layout.dialog_app_rank, null);

        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setTitle(context.getString(R.string.label_dialog_app_rank_title))
                .setPositiveButton(context.getString(R.string.label_popup_base_ok),
                        AYDialogMaker.this)
                .setNegativeButton(context.getString(R.string.label_popup_base_cancel),
                        AYDialogMaker.this)
                .setOnKeyListener(this).setCancelable(false);

        builder.setView(textEntryView);

        CheckBox warning = (CheckBox) textEntryView.findViewById(R.id.check_dialog_app_warning);
        CheckBox unknown = (CheckBox) textEntryView.findViewById(R.id.check_dialog_app_unknown);
        CheckBox safe = (CheckBox) textEntryView.findViewById(R.id.check_dialog_app_safe);

        // init
        warning.setChecked(AYApp.getInstance().getDBPreference().getPackInstallWarn().getValue());
        unknown.setChecked(AYApp.getInstance().getDBPreference().getPackInstallUnknown().getValue());
        safe.setChecked(AYApp.getInstance().getDBPreference().getPackInstallSafe().getValue());

        DialogInterface now = builder.show();
        viewInflated.put(now, textEntryView);
        addListenerDic(now, DialogId, listner);
    }

    /**
     * Same pattern as the 3G dialog, with the Wi-Fi texts and the notify icon.
     */
    public void makeWifiNetworkDialog(AYDialogSelectListener listner, Context context, int DialogId) {
        LayoutInflater factory = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View textEntryView = factory.inflate(R.layout.dialog_append_checkbox, null);

        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setMessage(context.getString(R.string.label_network_wifipopup_body))
                .setTitle(context.getString(R.string.label_network_wifipopup_title))
                .setPositiveButton(context.getString(R.string.label_popup_base_yes),
                        AYDialogMaker.this)
                .setNegativeButton(context.getString(R.string.label_popup_base_no),
                        AYDialogMaker.this)
                .setOnKeyListener(this)
                .setIcon(R.drawable.dialog_icon_notify)
                .setCancelable(false);

        builder.setView(textEntryView);

        TextView text = (TextView) textEntryView.findViewById(R.id.dialog_append_textbox);
        text.setText(context.getString(R.string.label_network_wifipopup_checkbox));

        DialogInterface now = builder.show();
        viewInflated.put(now, textEntryView);
        addListenerDic(now, DialogId, listner);
    }

    /**
     * Same pattern again, with the new-version texts.
     */
    public void makeNewPackageDialog(AYDialogSelectListener listner, Context context, int DialogId) {
        LayoutInflater factory = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View textEntryView = factory.inflate(R.layout.dialog_append_checkbox, null);

        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setMessage(context
                        .getString(R.string.label_network_newer_version_released_body))
                .setTitle(context
                        .getString(R.string.label_network_newer_version_released_title))
                .setPositiveButton(context
                                .getString(R.string.label_popup_base_yes), AYDialogMaker.this)
                .setNegativeButton(
                        context.getString(R.string.label_popup_base_no),
                        AYDialogMaker.this).setOnKeyListener(this)
                .setIcon(R.drawable.dialog_icon_notify).setCancelable(false);

        builder.setView(textEntryView);

        TextView text = (TextView) textEntryView.findViewById(R.id.dialog_append_textbox);
        text.setText(context.getString(R.string.label_network_newer_version_released_checkbox));

        DialogInterface now = builder.show();
        viewInflated.put(now, textEntryView);
        addListenerDic(now, DialogId, listner);
    }

    /**
     * True while a dialog registered with this id is still unanswered.
     */
    public boolean checkCollision(int DialogId) {
        if (this.DialogId.containsKey(DialogId)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Registering an id already in use overwrites nothing in listenerDic, since entries are keyed
     * by dialog. However, when either dialog is answered the shared id is removed. So with dialogs
     * A and B both using id 5, answering A makes checkCollision(5) false while B is still open.
     */
    public void addListenerDic(DialogInterface now, Integer DialogId, AYDialogSelectListener listner) {
        listenerDic.put(now, new Pair<Integer, AYDialogSelectListener>(DialogId, listner));
        this.DialogId.put(DialogId, true);
    }

    /**
     * The OK button is routed to this object, but the dialog is not registered, so onClick finds
     * no entry and no listener is told. The button's default handling still closes the dialog.
     */
    public void makeAlertDialog(Context context, String Body) {
        String Title = context.getString(R.string.label_reserve_scan_progressed_label);
        int iconId = R.drawable.dialog_icon_notify;

        new AlertDialog.Builder(context)
                .setMessage(Body)
                .setTitle(Title)
                .setNeutralButton(context.getString(R.string.label_popup_base_ok),
                        AYDialogMaker.this)
                .setOnKeyListener(this)
                .setCancelable(false)
                .setIcon(iconId)
                .show();
    }

    public void makeAlertDialog(Context context, String Body, String title) {
        int iconId = R.drawable.dialog_icon_notify;

        new AlertDialog.Builder(context)
                .setMessage(Body)
                .setTitle(title)
                .setNeutralButton(context.getString(R.string.label_popup_base_ok),
                        AYDialogMaker.this)
                .setOnKeyListener(this)
                .setCancelable(false)
                .setIcon(iconId)
                .show();
    }

    /**
     * Like the unregistered alert, but with a caller-supplied view as its body and the new-version
     * title.
     */
    public void makeUpdateNotiyAlert(Context context, View body) {
        int iconId = R.drawable.dialog_icon_notify;

        new AlertDialog.Builder(context)
                .setTitle(context.getString(R.string.label_network_newer_version_released_title))
                .setNeutralButton(context.getString(R.string.label_popup_base_ok),
                        AYDialogMaker.this)
                .setOnKeyListener(this)
                .setCancelable(false)
                .setIcon(iconId)
                .setView(body)
                .show();
    }


    /**
     * Registered variant: the listener receives the id with -3 (BUTTON_NEUTRAL) when OK is
     * pressed.
     */
    public void makeAlertDialog(Context context, String Body, Integer DialogId, AYDialogSelectListener listner) {
        String Title = context.getString(R.string.label_reserve_scan_progressed_label);
        int iconId = R.drawable.dialog_icon_notify;

        DialogInterface now = new AlertDialog.Builder(context)
                .setMessage(Body)
                .setTitle(Title)
                .setNeutralButton(context.getString(R.string.label_popup_base_ok),
                        AYDialogMaker.this)
                .setOnKeyListener(this)
                .setCancelable(false)
                .setIcon(iconId)
                .show();

        addListenerDic(now, DialogId, listner);
    }

    /**
     * which is the button code from the dialog: -1 positive, -2 negative, -3 neutral, or -2 passed
     * from onKey.
     */
    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (listenerDic.containsKey(dialog)) {
            if (viewInflated.containsKey(dialog)) {
                listenerDic.get(dialog).second.
                        onWithViewDialogSelected(listenerDic.get(dialog).first, which, viewInflated.get(dialog));
                viewInflated.remove(dialog);
            } else {
                listenerDic.get(dialog).second.
                        onDialogSelected(listenerDic.get(dialog).first, which);
            }
            // The id is read from listenerDic before that entry is removed on the next line;
            // reversing the two lines would throw NullPointerException.
            DialogId.remove(listenerDic.get(dialog).first);
            listenerDic.remove(dialog);
        }
    }
}
