/*
 * Binds a TestCrashLogInfoFragment to its view. It fills the fragment's recycler view, info text
 * view and five button fields, and gives each of the five buttons a debounced click listener that
 * calls one generator method on the fragment. Every lookup is required, so a layout missing any of
 * these ids, or holding a button of another type, fails when the binding is built. The button
 * views are also kept here, so unbind, which may run only once, can clear the fragment fields
 * first and then detach the five listeners.
 */
package com.dorvira.alyac.user_interface.pages.sub_pages.test;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvira.alyac.R;
import com.dorvira.alyac.ui.custom_views.ButtonTypefaceTextView;
import com.dorvira.alyac.ui.font.TypefaceTextView;

/**
 * TestCrashLogInfoFragment의 바인딩 클래스입니다.
 *
 * @see Unbinder
 */
public class TestCrashLogInfoFragment_ViewBinding implements Unbinder {

    /**
     * 바인딩할 대상 프래그먼트
     */
    public TestCrashLogInfoFragment target;
    /**
     * Each of these five fields holds the same view object as the matching typed field on the
     * fragment, stored as a plain View so its listener can still be removed after the fragment's
     * fields are nulled.
     */
    public View appFdGeneratorButton;
    public View bitFdGeneratorButton;
    public View threadGeneratorButton;
    public View newFdGeneratorButton;
    public View readFdGeneratorButton;

    /**
     * TestCrashLogInfoFragment_ViewBinding의 주 생성자입니다.
     *
     * @param target 바인딩할 대상 프래그먼트
     * @param source 소스 뷰
     */
    public TestCrashLogInfoFragment_ViewBinding(final TestCrashLogInfoFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if recycler_view is absent or is not a RecyclerView, and
        // the same holds for text_view_info and TypefaceTextView on the next line.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
        target.mInfoTextView = Utils.findRequiredViewAsType(source, R.id.text_view_info, "field 'mInfoTextView'", TypefaceTextView.class);
        // One lookup serves both the field and the click method. castView then checks that the
        // view is a ButtonTypefaceTextView and throws if it is not, with the quoted text naming
        // what was being bound.
        View view = Utils.findRequiredView(source, R.id.button_file_app_score_descriptor_generator, "field 'mAppInfoLeakTextView' and method 'onAppFDGenerator'");
        target.mAppInfoLeakTextView = Utils.castView(view, R.id.button_file_app_score_descriptor_generator, "field 'mAppInfoLeakTextView'", ButtonTypefaceTextView.class);
        appFdGeneratorButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onAppFDGenerator();
            }
        });
        // The remaining four buttons repeat the same find, cast, store and listen steps, each with
        // its own id and generator method. A new button needs all four steps plus matching lines
        // in unbind.
        View view1 = Utils.findRequiredView(source, R.id.button_file_bit_descriptor_generator, "field 'mBitCloudLeakTextView' and method 'onBitFDGenerator'");
        target.mBitCloudLeakTextView = Utils.castView(view1, R.id.button_file_bit_descriptor_generator, "field 'mBitCloudLeakTextView'", ButtonTypefaceTextView.class);
        bitFdGeneratorButton = view1;
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onBitFDGenerator();
            }
        });
        View view2 = Utils.findRequiredView(source, R.id.button_thread_generator, "field 'mThreadLeakTextView' and method 'onThreadGenerator'");
        target.mThreadLeakTextView = Utils.castView(view2, R.id.button_thread_generator, "field 'mThreadLeakTextView'", ButtonTypefaceTextView.class);
        threadGeneratorButton = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onThreadGenerator();
            }
        });
        View view3 = Utils.findRequiredView(source, R.id.button_file_new_write_descriptor_generator, "field 'mNewFileLeakTextView' and method 'onNewFDGenerator'");
        target.mNewFileLeakTextView = Utils.castView(view3, R.id.button_file_new_write_descriptor_generator, "field 'mNewFileLeakTextView'", ButtonTypefaceTextView.class);
        newFdGeneratorButton = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onNewFDGenerator();
            }
        });
        View view4 = Utils.findRequiredView(source, R.id.button_file_read_descriptor_generator, "field 'mReadFileLeakTextView' and method 'onReadFDGenerator'");
        target.mReadFileLeakTextView = Utils.castView(view4, R.id.button_file_read_descriptor_generator, "field 'mReadFileLeakTextView'", ButtonTypefaceTextView.class);
        readFdGeneratorButton = view4;
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onReadFDGenerator();
            }
        });
    }

    /**
     * 바인딩 대상 프래그먼트의 바인딩을 해제합니다.
     */
    @Override
    public void unbind() {
        // The target is read into a local first because this.target is nulled next, and the local
        // is still needed to clear the fragment's fields. A second call finds null and throws.
        TestCrashLogInfoFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mRecyclerView = null;
        target.mInfoTextView = null;
        target.mAppInfoLeakTextView = null;
        target.mBitCloudLeakTextView = null;
        target.mThreadLeakTextView = null;
        target.mNewFileLeakTextView = null;
        target.mReadFileLeakTextView = null;

        // Detaching the listeners drops the fragment reference each one captured, which nulling
        // this.target alone would not do.
        appFdGeneratorButton.setOnClickListener(null);
        appFdGeneratorButton = null;
        bitFdGeneratorButton.setOnClickListener(null);
        bitFdGeneratorButton = null;
        threadGeneratorButton.setOnClickListener(null);
        threadGeneratorButton = null;
        newFdGeneratorButton.setOnClickListener(null);
        newFdGeneratorButton = null;
        readFdGeneratorButton.setOnClickListener(null);
        readFdGeneratorButton = null;
    }
}
