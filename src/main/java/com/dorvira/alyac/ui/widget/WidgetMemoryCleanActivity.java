/*
 * Full-screen memory clean opened from the widget. onCreate hands off to the process-clean
 * activity when the process list is restricted and permission is missing. Otherwise it reads the
 * cached task count and memory use, treats a clean as due only if a whole minute has passed since
 * the last recorded clean and taskCount is above 0, and rotates the stored recommended-menu index
 * through 0, 1, 2. It then either shows the completed card at once or starts the kill-task service
 * and the doing animations. The layouts, counts and the two static helpers are package-private,
 * and the helpers take the activity as an argument.
 */
package com.dorvira.alyac.ui.widget;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.view.Window;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dorvira.alyac.AYApp;
import com.dorvira.alyac.AYOptimizationService;
import com.dorvira.alyac.R;
import com.dorvira.alyac.engine.cleaner.process.ProcessStateChecker;
import com.dorvira.alyac.ui.notification.shortcuts.ShortcutHolder;
import com.dorvira.alyac.util.AppUtils;
import app.resource.ResourceUtils;
import com.dorvira.alyac.view.CircleView;
import com.dorvira.alyac.view.WidgetImageButton;

import com.nineoldandroids.animation.ArgbEvaluator;
import com.nineoldandroids.animation.ValueAnimator;

import java.util.Date;

public class WidgetMemoryCleanActivity extends Activity {
    /**
     * Set in onCreate; showCompleteView and startCleanDoingAnimation read completeLayout, so they
     * need onCreate to have run first.
     */
    RelativeLayout doingLayout;
    RelativeLayout completeLayout;
    /**
     * Read from the "ALYacWidget" prefs; a missing value reads as 0, and a taskCount of 0 means no
     * clean is run.
     */
    int taskCount;
    long usingMemory;
    /**
     * Index 0, 1 or 2 choosing which recommend button showCompleteView reveals; it holds the value
     * stored before this launch, while the next one is saved in onCreate.
     */
    private int recommendMenu;
    private boolean shouldClean;
    /**
     * One minute; onCreate divides the time since the last clean by it, so a clean is due once a
     * whole minute has passed.
     */
    private final int cleanIntervalMillis = 60000;
    private final int doingStepDelay = 500;
    private final int completeDelay = 2000;

    /**
     * One listener instance, attached to whichever recommend button is shown.
     */
    private View.OnClickListener clickListener = new RecommendMenuClickListener(this);

    /**
     * Empty, so the Back key does nothing on this screen.
     */
    @Override
    public void onBackPressed() {
    }

    /**
     * Precondition: recommendMenu is 0, 1 or 2, as onCreate's rotation keeps it; any other value
     * leaves imageButton null and setVisibility throws. Besides revealing that button, it fades in
     * the card and detail text, wires the finish button and clears the pending-clean state.
     */
    final void showCompleteView() {
        WidgetImageButton imageButton = null;

        switch (recommendMenu) {
            case 0:
                imageButton = (WidgetImageButton) completeLayout.findViewById(R.id.image_button_widget_memory_clean_complete_memory_clean_storage);
                // A null size falls back to the plain clean-storage label; otherwise the size is
                // formatted into the secured-memory string.
                String useClean = AYApp.getInstance().getSettings().getSecuredStorageSize().value;

                if(useClean == null) {
                    imageButton.setText(ResourceUtils.getString(getApplicationContext(), R.string.widget_memory_clean_complete_menu_clean_storage));
                } else {
                    imageButton.setText(String.format(getResources().getString(R.string.widget_memory_clean_complete_memory_secure), useClean));
                }
                break;
            case 1:
                imageButton = (WidgetImageButton) completeLayout.findViewById(R.id.image_button_widget_memory_clean_complete_app_manager);
                break;
            case 2:
                imageButton = (WidgetImageButton) completeLayout.findViewById(R.id.image_button_widget_memory_clean_complete_virus_check);
                break;
        }

        imageButton.setVisibility(View.VISIBLE);
        imageButton.setOnClickListener(clickListener);

        RelativeLayout relativeLayout = (RelativeLayout) completeLayout.findViewById(R.id.relative_layout_widget_memory_clean_complete);
        relativeLayout.setVisibility(View.VISIBLE);
        Animation relativeLayoutAnim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.widget_animation_relative_layout_memory_clean_complete);
        relativeLayout.startAnimation(relativeLayoutAnim);
        relativeLayout.bringToFront();

        TextView textView = (TextView) completeLayout.findViewById(R.id.text_view_detail_widget_memory_clean_complete);
        textView.setVisibility(View.VISIBLE);
        Animation textViewAnim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.widget_animation_text_view_memory_clean_complete);
        textView.startAnimation(textViewAnim);

        Animation animation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.widget_animation_image_button_memory_clean_complete);
        imageButton.startAnimation(animation);

        // Attached after startAnimation; a view animation only begins on the view's next draw, so
        // the listener still gets its callbacks.
        animation.setAnimationListener(new RecommendMenuAnimationListener(this));

        // Looked up on the whole activity rather than inside completeLayout.
        ImageView btn = (ImageView) findViewById(R.id.image_view_finish_widget_memory_clean_complete);
        btn.setVisibility(View.VISIBLE);
        btn.setOnClickListener(new FinishButtonClickListener(this));

        // Runs last, after the card is shown: clears the widget-clean-pending setting and drops
        // the app's shortcut holder.
        AYApp.getInstance().getSettings().getWidgetCleanPending().setValue(false);
        AYApp.getInstance().setShortcutHolder((ShortcutHolder) null);
    }

    /**
     * Static and given the activity explicitly; the listener built with that activity receives
     * this animation's callbacks.
     */
    static void startCleanDoingAnimation(WidgetMemoryCleanActivity activity) {
        Animation animation = AnimationUtils.loadAnimation(activity.getApplicationContext(),
                R.anim.widget_animation_memory_clean_doing);
        animation.setAnimationListener(new CleanDoingAnimationListener(activity));
        activity.completeLayout.startAnimation(animation);
    }

    static void startCleanProgressThread(WidgetMemoryCleanActivity activity) {
        // A new thread on each call, so the runnable runs off the main thread.
        new Thread(new CleanProgressRunnable(activity)).start();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView; requesting a window feature after content is set
        // throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        setContentView(R.layout.widget_memory_clean_activity);

        doingLayout = (RelativeLayout)findViewById(R.id.widget_memory_clean_doing_layout);
        completeLayout = (RelativeLayout)findViewById(R.id.widget_memory_clean_complete_layout);

        // Where the process list is restricted and permission is missing, the process-clean
        // activity is started instead, and onCreate returns right after finish().
        if (AppUtils.isProcessListRestricted()) {
            ProcessStateChecker process = new ProcessStateChecker(getApplicationContext());
            if (!process.hasPermission()) {
                Intent intent = new Intent(getApplicationContext(), AYApp.getInstance().getClassProvider().getProcessCleanActivity());
                // CLEAR_TOP with SINGLE_TOP reuses a process-clean activity already at the top of
                // its task instead of stacking a new one; the action and the from_widget extra
                // mark the widget as the caller.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                        | Intent.FLAG_ACTIVITY_SINGLE_TOP
                        | Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setAction("ACTION_PROCESS_CLEAN_BY_WIDGET");
                intent.putExtra("from_widget", true);

                startActivity(intent);
                finish();
                return;
            }
        }

        SharedPreferences prefs = getApplicationContext().getSharedPreferences("ALYacWidget", Context.MODE_PRIVATE);
        taskCount = prefs.getInt("INFO_TASK_COUNT", 0);
        usingMemory = prefs.getLong("INFO_USING_MEMORY", 0);

        SharedPreferences pref = getApplicationContext().getSharedPreferences("ALYacWidgetRecommendMenu", Context.MODE_PRIVATE);
        recommendMenu = pref.getInt("WIDGET_MEMORY_CLEAN_RECOMMEND_MENU", 0);
        // Defaults to 0 when no clean was recorded, which makes the interval huge, so the first
        // launch cleans whenever taskCount is above 0.
        long previousCleanTime = pref.getLong("WIDGET_MEMORY_CLEAN_TIME", 0);

        Date currentTime = new Date();
        long intervalTime = currentTime.getTime() - previousCleanTime;
        // Integer division counts whole minutes: 90,000 ms gives 1, so a clean is due; 59,999 ms
        // gives 0; a clock set back makes it negative and also skips the clean.
        intervalTime /= cleanIntervalMillis;
        if (intervalTime >= 1 && taskCount > 0) {
            shouldClean = true;
        } else {
            shouldClean = false;
        }

        // The recommended menu cycles through 0, 1, 2
        int nextMenu = recommendMenu + 1;
        // Rotates on every launch, cleaning or not; e.g. a stored 2 shows menu 2 now and saves 0
        // for the next launch.
        if(nextMenu > 2) {
            nextMenu = 0;
        }

        SharedPreferences.Editor editor = pref.edit();
        editor.putInt("WIDGET_MEMORY_CLEAN_RECOMMEND_MENU", nextMenu);
        // The time is saved only when a clean runs, so repeated taps within a minute of the last
        // real clean keep showing the complete view.
        if(shouldClean) {
            editor.putLong("WIDGET_MEMORY_CLEAN_TIME", new Date().getTime());
        }
        // commit writes synchronously, so the values are stored before the screen starts
        // animating.
        editor.commit();

        // Any intent action forces the already-optimized view even when a clean is due; the menu
        // rotation above has still happened.
        if(getIntent().getAction() != null || !shouldClean) {
            completeLayout.setVisibility(View.VISIBLE);
            doingLayout.setVisibility(View.GONE);

            TextView titleTextView = (TextView) completeLayout.findViewById(R.id.text_view_widget_memory_clean_complete);
            titleTextView.setText(ResourceUtils.getString(getApplicationContext(), R.string.widget_optimized));

            TextView detailTextView = (TextView) completeLayout.findViewById(R.id.text_view_detail_widget_memory_clean_complete);
            detailTextView.setText(Html.fromHtml(ResourceUtils.getString(getApplicationContext(), R.string.widget_memory_clean_already_complete_detail)));

            showCompleteView();
        } else {
            // Asks the optimization service, addressed by class and package, to kill tasks with
            // EXTRA_IS_SILENCE set to true.
            Intent killTaskIntent = new Intent(getApplicationContext(), AYOptimizationService.class);
            killTaskIntent.setPackage(getApplicationContext().getPackageName());
            killTaskIntent.setAction("com.dorvira.alyac.ui.premium.AYCompositeWidget.ACTION_TASK_KILL");
            killTaskIntent.putExtra("EXTRA_IS_SILENCE", true);
            getApplicationContext().startService(killTaskIntent);

            TextView statusView = (TextView) doingLayout.findViewById(R.id.text_view_widget_memory_clean_doing);
            // With a restricted process list the status text is hidden rather than handed to a
            // background thread.
            if(AppUtils.isProcessListRestricted()) {
                statusView.setVisibility(View.GONE);
            } else {
                Thread statusThread = new Thread(new TextUpdateTask(this, statusView));
                statusThread.start();
            }

            CircleView circleView = (CircleView) doingLayout.findViewById(R.id.circle_view_widget_memory_clean_doing);

            AccelerateInterpolator accelerateInterpolator = new AccelerateInterpolator();

            ValueAnimator cAnim = ValueAnimator.ofObject(new ArgbEvaluator(), Integer.valueOf(ResourceUtils.getColor(getApplicationContext(), R.color.bg_widget_circle_start)),
                    Integer.valueOf(ResourceUtils.getColor(getApplicationContext(), R.color.bg_widget_circle_end)));
            cAnim.setInterpolator(accelerateInterpolator);
            // end() runs before the update listener is added, so that listener sees only the
            // updates from start(), which move from the start colour to the end colour at an
            // accelerating pace.
            cAnim.end();
            cAnim.addUpdateListener(new CircleColorUpdateListener(this, circleView));
            cAnim.start();

            ImageView imageView = (ImageView) doingLayout.findViewById(R.id.image_view_line_widget_memory_clean_doing);
            Animation rotateAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.widget_animation_memory_line_rotate);
            imageView.startAnimation(rotateAnimation);

            // Attached right after the rotation starts; it still receives callbacks because the
            // animation begins on the next draw.
            rotateAnimation.setAnimationListener(new LineRotateAnimationListener(this));
        }
    }
}
