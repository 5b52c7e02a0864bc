/*
 * Abstract base dialog that holds a RecyclerView for a fail list and a title text view. Its view
 * binding class fills both fields from the layout, and subclasses fill them with content.
 */
package com.dorvira.alyac.user_interface.popups.dialog.custom_dialog.anti_virus;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dorvira.alyac.R;
import com.dorvira.alyac.ui.font.TypefaceTextView;

import com.dorvira.alyac.user_interface.popups.dialog.custom_dialog.CustomDialog;

public abstract class AntiVirusFailListDialog extends CustomDialog {

    @BindView(R.id.recycler_view_fail_list)
    RecyclerView mFailItemRecyclerView;
    @BindView(R.id.text_view_title)
    TypefaceTextView mContentTitle;

    public AntiVirusFailListDialog(Context context) {
        super(context);
    }
}
