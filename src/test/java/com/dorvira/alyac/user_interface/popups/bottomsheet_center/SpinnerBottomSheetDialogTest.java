package com.dorvira.alyac.user_interface.popups.bottomsheet_center;

import android.app.Application;

import androidx.fragment.app.FragmentActivity;

import com.dorvira.alyac.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.Arrays;

import app.bottomsheet.SpinnerBottomSheet;

import static org.junit.Assert.assertEquals;

/**
 * Spinner sheets recreated by the system (a rotation) show the title and items they were given.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SpinnerBottomSheetDialogTest {
    @Test
    public void sheetKeepsItsTitleAndItemsOverARotation() {
        ActivityController<FragmentActivity> host = Robolectric.buildActivity(FragmentActivity.class).setup();
        SpinnerBottomSheetDialog sheet = new SpinnerBottomSheetDialog();
        sheet.setTitle(R.string.preference_storage);
        sheet.setItems(Arrays.asList("A", "B"));
        sheet.show(host.get().getSupportFragmentManager(), "spinner");
        ShadowLooper.idleMainLooper();

        host.recreate();
        SpinnerBottomSheetDialog shown = (SpinnerBottomSheetDialog) host.get().getSupportFragmentManager().findFragmentByTag("spinner");
        assertEquals(host.get().getString(R.string.preference_storage), shown.mTvTitle.getText().toString());
        assertEquals(2, shown.mLvContent.getAdapter().getCount());
    }

    @Test
    public void twinSheetKeepsItsTitleAndItemsOverARotation() {
        ActivityController<FragmentActivity> host = Robolectric.buildActivity(FragmentActivity.class).setup();
        SpinnerBottomSheet sheet = new SpinnerBottomSheet();
        sheet.setTitle(R.string.preference_storage);
        sheet.setItems(Arrays.asList("A", "B"));
        sheet.show(host.get().getSupportFragmentManager(), "spinner");
        ShadowLooper.idleMainLooper();

        host.recreate();
        SpinnerBottomSheet shown = (SpinnerBottomSheet) host.get().getSupportFragmentManager().findFragmentByTag("spinner");
        assertEquals(host.get().getString(R.string.preference_storage), shown.mTvTitle.getText().toString());
        assertEquals(2, shown.mLvContent.getAdapter().getCount());
    }
}
