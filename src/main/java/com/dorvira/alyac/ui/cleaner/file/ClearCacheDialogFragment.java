package com.dorvira.alyac.ui.cleaner.file;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.text.format.Formatter;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorvira.alyac.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Scan and clean of the file cleaner: looks through the shared storage for junk (temporary and
 * log files, thumbnail caches, downloaded installers), then deletes what it found on request.
 */
public class ClearCacheDialogFragment extends DialogFragment {
    private final List<File> junk = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private volatile boolean cancelled;
    private volatile boolean scanFinished;
    private long junkSize;
    private TextView status;
    private Button cleanButton;

    public final boolean isScanFinished() {
        return scanFinished;
    }

    /** Stops a running scan; what it found so far is left alone. */
    public final void cancelScan() {
        cancelled = true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRetainInstance(true);
        new Thread(new Runnable() {
            @Override
            public void run() {
                scan(Environment.getExternalStorageDirectory(), 0);
                scanFinished = true;
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        showResult();
                    }
                });
            }
        }).start();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity());
        dialog.setTitle(R.string.file_cleaner_title);
        LinearLayout content = new LinearLayout(getActivity());
        content.setOrientation(LinearLayout.VERTICAL);
        status = new TextView(getActivity());
        status.setText(R.string.file_cleaner_scanning);
        content.addView(status);
        cleanButton = new Button(getActivity());
        cleanButton.setText(R.string.file_cleaner_clean);
        cleanButton.setVisibility(View.GONE);
        cleanButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clean();
            }
        });
        content.addView(cleanButton);
        dialog.setContentView(content);
        if (scanFinished) {
            showResult();
        }
        return dialog;
    }

    private void scan(File dir, int depth) {
        File[] files = dir == null ? null : dir.listFiles();
        if (files == null || depth > 8) {
            return;
        }
        for (File file : files) {
            if (cancelled) {
                return;
            }
            String name = file.getName().toLowerCase();
            if (file.isDirectory()) {
                if (name.equals(".thumbnails")) {
                    addAll(file);
                } else if (!name.equals("android")) {
                    scan(file, depth + 1);
                }
            } else if (name.endsWith(".tmp") || name.endsWith(".temp") || name.endsWith(".log")
                    || (name.endsWith(".apk") && dir.getName().equalsIgnoreCase(Environment.DIRECTORY_DOWNLOADS))) {
                add(file);
            }
        }
    }

    private void addAll(File dir) {
        File[] files = dir.listFiles();
        if (files != null) {
            for (File file : files) {
                if (file.isFile()) {
                    add(file);
                }
            }
        }
    }

    private synchronized void add(File file) {
        junk.add(file);
        junkSize += file.length();
    }

    private void showResult() {
        if (status == null || !isAdded()) {
            return;
        }
        status.setText(getString(R.string.file_cleaner_found, junk.size(), Formatter.formatFileSize(getActivity(), junkSize)));
        cleanButton.setVisibility(junk.isEmpty() ? View.GONE : View.VISIBLE);
    }

    private synchronized void clean() {
        long freed = 0;
        for (File file : junk) {
            long length = file.length();
            if (file.delete()) {
                freed += length;
            }
        }
        junk.clear();
        junkSize = 0;
        cleanButton.setVisibility(View.GONE);
        status.setText(getString(R.string.file_cleaner_cleaned, Formatter.formatFileSize(getActivity(), freed)));
    }
}
