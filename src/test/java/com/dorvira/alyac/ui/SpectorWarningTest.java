package com.dorvira.alyac.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;

import com.dorvira.alyac.AYApp;
import com.dorvira.alyac.AYSpectorService;
import com.dorvira.alyac.R;
import com.dorvira.alyac.StartedApp;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The real-time inspection's warning about a risky app: its ticked box turns the inspection off. */
@Config(instrumentedPackages = "com.dorvira.alyac.ui.SpectorWarningTest.ownSandbox")  // a config of its own (no such class)
public class SpectorWarningTest extends StartedApp {
    @Test
    public void tickedBoxTurnsTheInspectionOff() {
        Activity warning = Robolectric.buildActivity(AYSpectorWarningActivity.class,
                new Intent().putExtra(AYSpectorWarningActivity.KEY_PACKNAME, "com.example.risky")).setup().get();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        tap(dialog.findViewById(R.id.dialog_append_checkbox));
        tap(dialog.getButton(DialogInterface.BUTTON_NEGATIVE));

        assertTrue(warning.isFinishing());
        assertFalse(AYApp.getInstance().getSettings().getSpectorSetting().value);
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().stream()
                .anyMatch(sent -> AYSpectorService.ACTION_FINISH.equals(sent.getAction())));  // the running inspection told to stop
    }
}
