/*
 * Configuration screen for a placed home-screen widget: the user picks a white or black theme and
 * a transparency, sees the matching preview over the device wallpaper, and on accept both are
 * stored per widget id in the "ALYacWidget" prefs. onCreate wires the views and presets
 * RESULT_CANCELED. onStart resolves the widget id and type, from the launch extra and provider
 * class or from the stored WIDGET_EACH_ID and WIDGET_EACH_SIZE, and loads saved options into the
 * controls; onResume then shows one preview. Accept commits the values, broadcasts
 * WIDGET_ALPHA_CHANGE and returns RESULT_OK with the id, and onStop resets the id and type so the
 * next onStart resolves them again.
 */
package com.dorvira.alyac.ui.widget;

import android.app.Activity;
import android.app.WallpaperManager;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.SeekBar;
import android.widget.TextView;

import com.dorvira.alyac.AYApp;
import com.dorvira.alyac.R;

public class WidgetOptionActivity extends Activity implements View.OnClickListener, SeekBar.OnSeekBarChangeListener {
    /**
     * Types 1 to 6 have no preview of their own: 1LINE shares 2X1's, SEQ_2 3X1's, SEQ_3 4X1's,
     * SEQ_4 5X1's, 2LINE 4X2's and SEQ_6 5X2's, as updatePreview and onResume map them.
     */
    public static int TYPE_1LINE = 1;
    public static int TYPE_SEQ_2 = 2;
    /**
     * onStart's provider match never assigns the SEQ types; they can arrive only through the
     * stored WIDGET_EACH_SIZE value.
     */
    public static int TYPE_SEQ_3 = 3;
    public static int TYPE_SEQ_4 = 4;
    public static int TYPE_2LINE = 5;
    public static int TYPE_SEQ_6 = 6;

    public static int TYPE_2X1 = 7;
    public static int TYPE_3X1 = 8;
    public static int TYPE_4X1 = 9;
    public static int TYPE_5X1 = 10;
    public static int TYPE_4X2 = 11;
    public static int TYPE_5X2 = 12;

    /** Sizes of the one-line widget, which share the previews of the first family. */
    public static final int SIZE_SMALL = 1;
    public static final int SIZE_MIDDLE = 2;
    public static final int SIZE_LARGE = 3;
    public static final int SIZE_XLARGE = 4;

    /**
     * The widget being configured; stays invalid until onStart resolves it from the launch extra
     * or from WIDGET_EACH_ID, and onStop resets it.
     */
    private int appWidgetId = AppWidgetManager.INVALID_APPWIDGET_ID;
    /**
     * 0 matches no type, so onResume falls back to the 2x1 preview and updatePreview keeps
     * whatever preview was showing.
     */
    private int widgetType = 0;

    private ImageView userBackground;

    private ImageView preview2x1White;
    private ImageView preview2x1Black;
    private ImageView preview3x1White;
    private ImageView preview3x1Black;
    private ImageView preview4x1White;
    private ImageView preview4x1Black;
    private ImageView preview5x1White;
    private ImageView preview5x1Black;
    private ImageView preview4x2White;
    private ImageView preview4x2Black;
    private ImageView preview5x2White;
    private ImageView preview5x2Black;
    /**
     * The one visible preview; null until the first onResume, and updatePreview dereferences it
     * without a check.
     */
    private ImageView currentPreview;

    private SeekBar transparencySeekBar;
    private RadioButton whiteThemeRadio;
    private RadioButton blackThemeRadio;
    private TextView acceptButton;

    /**
     * Drawable alpha from 0 (clear) to 255 (opaque); the seek bar shows its inverse, 255 minus
     * alpha. For theme, 0 is white and any other value black.
     */
    private int alpha = 0;
    private int theme = 0;


    /**
     * Hides the current preview, picks the one for theme and widgetType, shows it and reapplies
     * alpha; a widgetType outside every pair leaves currentPreview unchanged, so the old preview
     * simply reappears.
     */
    private void updatePreview() {
        currentPreview.setVisibility(View.INVISIBLE);
        if(theme == 0) {
            if(widgetType == TYPE_2X1 || widgetType == TYPE_1LINE) {
                currentPreview = preview2x1White;
            } else if (widgetType == TYPE_3X1 || widgetType == TYPE_SEQ_2) {
                currentPreview = preview3x1White;
            } else if (widgetType == TYPE_4X1 || widgetType == TYPE_SEQ_3) {
                currentPreview = preview4x1White;
            } else if (widgetType == TYPE_5X1 || widgetType == TYPE_SEQ_4) {
                currentPreview = preview5x1White;
            } else if (widgetType == TYPE_4X2 || widgetType == TYPE_2LINE) {
                currentPreview = preview4x2White;
            } else if (widgetType == TYPE_5X2 || widgetType == TYPE_SEQ_6) {
                currentPreview = preview5x2White;
            }
        } else {
            if(widgetType == TYPE_2X1 || widgetType == TYPE_1LINE) {
                currentPreview = preview2x1Black;
            } else if (widgetType == TYPE_3X1 || widgetType == TYPE_SEQ_2) {
                currentPreview = preview3x1Black;
            } else if (widgetType == TYPE_4X1 || widgetType == TYPE_SEQ_3) {
                currentPreview = preview4x1Black;
            } else if (widgetType == TYPE_5X1 || widgetType == TYPE_SEQ_4) {
                currentPreview = preview5x1Black;
            } else if (widgetType == TYPE_4X2 || widgetType == TYPE_2LINE) {
                currentPreview = preview4x2Black;
            } else if (widgetType == TYPE_5X2 || widgetType == TYPE_SEQ_6) {
                currentPreview = preview5x2Black;
            }
        }
        currentPreview.setVisibility(View.VISIBLE);

        applyAlpha();
    }

    /**
     * Sets the alpha on the preview's background drawable, not on the ImageView itself; a null
     * preview is skipped.
     */
    private void applyAlpha() {
        if(currentPreview != null) {
            Drawable drawable = currentPreview.getBackground();
            drawable.setAlpha(alpha);
        }
    }

    @Override
    public void onClick(View v) {
        // Built on every click but returned only by the accept branch.
        Intent resultValue = new Intent();
        resultValue.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId);

        int id = v.getId();
        // The theme radios only change the preview; nothing is saved until accept.
        if(id == R.id.radio_white_theme) {
            theme = 0;
            updatePreview();
        } else if(id == R.id.radio_black_theme) {
            theme = 1;
            updatePreview();
        } else if(id == R.id.widget_option_accept) {
            // Read again from the seek bar at accept; e.g. progress 55 stores alpha 200.
            alpha = 255 - transparencySeekBar.getProgress();

            Context context = getApplicationContext();
            SharedPreferences prefs = context.getSharedPreferences("ALYacWidget", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = prefs.edit();
            // Keys carry the widget id, so each placed widget keeps its own values, e.g.
            // WidgetAlpha_42.
            editor.putInt("WidgetAlpha_" + appWidgetId, alpha);
            editor.putInt("WidgetTheme_" + appWidgetId, theme);
            editor.commit();

            // Sent after commit has written the values, so a receiver of this action that reads
            // the prefs sees the new ones.
            Intent intent = new Intent("WIDGET_ALPHA_CHANGE");
            intent.putExtra("WIDGET_ALPHA_CHANGE", 0);
            sendBroadcast(intent);

            // RESULT_OK with the widget id confirms the configuration to the host.
            setResult(RESULT_OK, resultValue);
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set first so that leaving without accepting reports cancellation; for a widget
        // configuration activity the host then does not add the new widget.
        setResult(RESULT_CANCELED);
        setContentView(R.layout.widget_option_layout);

        userBackground = (ImageView) findViewById(R.id.WidgetOptionUserBackground);

        preview2x1White = (ImageView) findViewById(R.id.Widget2x1WhitePreview);
        preview2x1Black = (ImageView) findViewById(R.id.Widget2x1BlackPreview);
        preview3x1White = (ImageView) findViewById(R.id.Widget3x1WhitePreview);
        preview3x1Black = (ImageView) findViewById(R.id.Widget3x1BlackPreview);
        preview4x1White = (ImageView) findViewById(R.id.Widget4x1WhitePreview);
        preview4x1Black = (ImageView) findViewById(R.id.Widget4x1BlackPreview);
        preview5x1White = (ImageView) findViewById(R.id.Widget5x1WhitePreview);
        preview5x1Black = (ImageView) findViewById(R.id.Widget5x1BlackPreview);
        preview4x2White = (ImageView) findViewById(R.id.Widget4x2WhitePreview);
        preview4x2Black = (ImageView) findViewById(R.id.Widget4x2BlackPreview);
        preview5x2White = (ImageView) findViewById(R.id.Widget5x2WhitePreview);
        preview5x2Black = (ImageView) findViewById(R.id.Widget5x2BlackPreview);

        transparencySeekBar = (SeekBar)findViewById(R.id.WidgetOptionTransparentSeekBar);
        whiteThemeRadio = (RadioButton) findViewById(R.id.radio_white_theme);
        blackThemeRadio = (RadioButton) findViewById(R.id.radio_black_theme);
        acceptButton = (TextView) findViewById(R.id.widget_option_accept);

        transparencySeekBar.setOnSeekBarChangeListener(this);
        whiteThemeRadio.setOnClickListener(this);
        blackThemeRadio.setOnClickListener(this);
        acceptButton.setOnClickListener(this);

        // Range 0 to 255 matches the drawable alpha range one to one.
        transparencySeekBar.setMax(255);

        // The host passes the widget id here when it launches configuration; without it
        // appWidgetId stays invalid and onStart uses the stored id.
        Bundle extras = getIntent().getExtras();
        if(extras != null) {
            appWidgetId = extras.getInt(AppWidgetManager.EXTRA_APPWIDGET_ID, AppWidgetManager.INVALID_APPWIDGET_ID);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        alpha = 255 - progress;
        if(fromUser) {
            updatePreview();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Shows the device wallpaper behind the previews.
        Drawable drawable = WallpaperManager.getInstance(this).getDrawable();
        userBackground.setImageDrawable(drawable);

        // All twelve are hidden first so that exactly one preview is visible afterwards.
        preview2x1White.setVisibility(View.INVISIBLE);
        preview2x1Black.setVisibility(View.INVISIBLE);
        preview3x1White.setVisibility(View.INVISIBLE);
        preview3x1Black.setVisibility(View.INVISIBLE);
        preview4x1White.setVisibility(View.INVISIBLE);
        preview4x1Black.setVisibility(View.INVISIBLE);
        preview5x1White.setVisibility(View.INVISIBLE);
        preview5x1Black.setVisibility(View.INVISIBLE);
        preview4x2White.setVisibility(View.INVISIBLE);
        preview4x2Black.setVisibility(View.INVISIBLE);
        preview5x2White.setVisibility(View.INVISIBLE);
        preview5x2Black.setVisibility(View.INVISIBLE);

        // Runs after onStart, so widgetType and theme are already resolved here; the mapping
        // repeats updatePreview's.
        if(widgetType == TYPE_2X1 || widgetType == TYPE_1LINE) {
            if (theme == 0) {
                currentPreview = preview2x1White;
            } else {
                currentPreview = preview2x1Black;
            }
        } else if (widgetType == TYPE_3X1 || widgetType == TYPE_SEQ_2) {
            if (theme == 0) {
                currentPreview = preview3x1White;
            } else {
                currentPreview = preview3x1Black;
            }
        } else if (widgetType == TYPE_4X1 || widgetType == TYPE_SEQ_3) {
            if (theme == 0) {
                currentPreview = preview4x1White;
            } else {
                currentPreview = preview4x1Black;
            }
        } else if (widgetType == TYPE_5X1 || widgetType == TYPE_SEQ_4) {
            if (theme == 0) {
                currentPreview = preview5x1White;
            } else {
                currentPreview = preview5x1Black;
            }
        } else if (widgetType == TYPE_4X2 || widgetType == TYPE_2LINE) {
            if (theme == 0) {
                currentPreview = preview4x2White;
            } else {
                currentPreview = preview4x2Black;
            }
        } else if (widgetType == TYPE_5X2 || widgetType == TYPE_SEQ_6) {
            if (theme == 0) {
                currentPreview = preview5x2White;
            } else {
                currentPreview = preview5x2Black;
            }
        } else {
            // Unknown types fall back to the 2x1 preview
            if (theme == 0) {
                currentPreview = preview2x1White;
            } else {
                currentPreview = preview2x1Black;
            }
        }

        currentPreview.setVisibility(View.VISIBLE);

        applyAlpha();
    }

    @Override
    protected void onStart() {
        super.onStart();

        // Before initial setup, the main screen is launched instead and this returns RESULT_OK
        // with the id at once, so the host still adds the widget; the change broadcast is sent
        // here too.
        if(!AYApp.getInstance().getSettings().getInitialSetupDone().value.booleanValue()) {
            Intent main = AYApp.getInstance().getLaunchIntent();
            startActivity(main);

            Intent intent = new Intent("WIDGET_ALPHA_CHANGE");
            intent.putExtra("WIDGET_ALPHA_CHANGE", 0);
            sendBroadcast(intent);

            Intent result = new Intent();
            result.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId);

            setResult(RESULT_OK, result);

            finish();
        } else {
            Context context = getApplicationContext();
            SharedPreferences prefs = context.getSharedPreferences("ALYacWidget", Context.MODE_PRIVATE);

            // Without a launch id, the id and type come from WIDGET_EACH_ID and WIDGET_EACH_SIZE,
            // and missing keys read as 0; the stored size must use the TYPE values above.
            if (appWidgetId == AppWidgetManager.INVALID_APPWIDGET_ID) {
                appWidgetId = prefs.getInt("WIDGET_EACH_ID", 0);
                widgetType = prefs.getInt("WIDGET_EACH_SIZE", 0);
            } else {
                ComponentName provider;
                try {
                    // getAppWidgetInfo returns null for an id the host does not know, and the
                    // .provider access then throws the NullPointerException caught below.
                    provider = AppWidgetManager.getInstance(this).getAppWidgetInfo(appWidgetId).provider;
                    String className = provider.getClassName();
                    // Matched by class name, ignoring case; an unmatched provider calls finish(),
                    // which only schedules closing, so the rest of onStart still runs.
                    if (Widget2x1Type.class.getName().equalsIgnoreCase(className)) {
                        widgetType = TYPE_2X1;
                    } else if (Widget3x1Type.class.getName().equalsIgnoreCase(className)) {
                        widgetType = TYPE_3X1;
                    } else if (Widget4x1Type.class.getName().equalsIgnoreCase(className)) {
                        widgetType = TYPE_4X1;
                    } else if (Widget5x1Type.class.getName().equalsIgnoreCase(className)) {
                        widgetType = TYPE_5X1;
                    } else if (Widget1LineType.class.getName().equalsIgnoreCase(className)) {
                        widgetType = TYPE_1LINE;
                    } else if (Widget4x2Type.class.getName().equalsIgnoreCase(className)) {
                        widgetType = TYPE_4X2;
                    } else if (Widget5x2Type.class.getName().equalsIgnoreCase(className)) {
                        widgetType = TYPE_5X2;
                    } else if (Widget2LineType.class.getName().equalsIgnoreCase(className)) {
                        widgetType = TYPE_2LINE;
                    } else {
                        finish();
                    }
                } catch (NullPointerException e) {
                    // On an unknown id the activity returns RESULT_OK with the id and closes; the
                    // prefs are still read below.
                    e.printStackTrace();

                    Intent resultValue = new Intent();
                    resultValue.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId);
                    setResult(RESULT_OK, resultValue);
                    finish();
                }
            }

            // Defaults for a widget with no saved options: alpha 255 (opaque) and theme 0 (white).
            alpha = prefs.getInt("WidgetAlpha_" + appWidgetId, 255);
            theme = prefs.getInt("WidgetTheme_" + appWidgetId, 0);

            if (theme == 0) {
                whiteThemeRadio.setChecked(true);
            } else {
                blackThemeRadio.setChecked(true);
            }

            // Inverse mapping; e.g. a saved alpha of 200 puts the bar at 55.
            transparencySeekBar.setProgress(255 - alpha);
        }
    }

    /**
     * Required by SeekBar.OnSeekBarChangeListener; all alpha handling happens in
     * onProgressChanged.
     */
    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    protected void onStop() {
        super.onStop();
        // Reset on stop, so after returning onStart resolves the widget again: from the launch
        // extras, or else from WIDGET_EACH_ID/WIDGET_EACH_SIZE, which a later tap on a widget's
        // option may have changed.
        appWidgetId = getIntent().getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, AppWidgetManager.INVALID_APPWIDGET_ID);
        widgetType = 0;
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }
}
