package com.dorvira.alyac.ui.cleaner.file;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorvira.alyac.R;
import com.dorvira.alyac.ui.helper.TabFragment;

/**
 * Page of the file cleaner: what it cleans, and a scan started on opening (and again on
 * request) in the ClearCacheDialogFragment tagged TAG_CLEAR_CACHE.
 */
public class FileCleanerFragment extends TabFragment implements View.OnClickListener {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.file_cleaner_fragment, container, false);
        view.findViewById(R.id.file_cleaner_scan).setOnClickListener(this);
        if (savedInstanceState == null) {
            startScan();
        }
        return view;
    }

    @Override
    public void onClick(View v) {
        startScan();
    }

    private void startScan() {
        if (getFragmentManager().findFragmentByTag("TAG_CLEAR_CACHE") == null) {
            new ClearCacheDialogFragment().show(getFragmentManager(), "TAG_CLEAR_CACHE");
        }
    }
}
