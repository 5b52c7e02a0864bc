package com.dorvira.alyac.ui.license;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Asks which Google account a purchase or licence belongs to: a message over the list of the
 * device's Google accounts. Choosing one tells the listener and closes the dialog.
 */
public class LicenseCheckDialog extends Dialog {

    public interface SelectListener {
        void onSelected(String account);
    }

    public LicenseCheckDialog(Context context, int titleId, int messageId, final SelectListener listener) {
        super(context);
        setTitle(titleId);
        final List<String> accounts = new ArrayList<>();
        try {
            for (Account account : AccountManager.get(context).getAccountsByType("com.google")) {
                accounts.add(account.name);
            }
        } catch (SecurityException e) {
            // Without the accounts permission the list stays empty.
        }
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        TextView message = new TextView(context);
        message.setText(messageId);
        content.addView(message);
        ListView list = new ListView(context);
        list.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, accounts));
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                dismiss();
                listener.onSelected(accounts.get(position));
            }
        });
        content.addView(list);
        setContentView(content);
    }
}
