package app.imagecompare6;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.dorvira.alyac.MediaStorePhotos;
import com.dorvira.alyac.R;
import com.dorvira.alyac.StartedApp;
import com.dorvira.alyac.user_interface.pages.SubPageActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.databinding.FragmentPageImageComparisonDetailBinding;
import app.databinding.ImageComparisonListBinding;
import app.databinding.ListItemImageComparisonBinding;
import app.databinding.ListItemImageComparisonDetailPageBinding;
import app.imagecompare4.ImageComparisonPreferences;
import app.imagecomparison2.ImageComparisonListFragment;
import app.imagecomparison3.ImageComparisonGroupFragment;
import app.imagecompare5.MediaStoreImage;
import app.imagecompare5.MediaStoreImageGroup;
import app.ui.imagecompare.ImageComparisonDetailFragment;

import static app.imagecompare6.ImageComparisonContainerPageFragment.ImageComparisonPage.LIST_GROUP;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Similar photos: a first opening asks for the period, whose sheet shows its five periods; "all", tapped, is stored;
 * opening the similar-photo page with no analysis yet starts one over that period; it finishes with the two
 * near-identical photos taken minutes apart, 40 days ago (before the default 30 days), in one group (the different one
 * left out) and shows the group list.
 * The group's photo page shows its photo, header, count, grid and delete button and enlarges the photo, marked as the
 * recommended one; a grid photo is ticked by touch and opens enlarged, where its box (shown with the back button) unticks
 * it; a selected photo is deleted through the confirm sheet, which shows its close and cancel buttons (the media store
 * removes the file), and leaves its group.
 * Its own sandbox (one more instrumented class than the other whole-app tests): the app starts once a sandbox.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(instrumentedPackages = "app.imagecompare6.LoadImageComparisonCoroutine")
public class SimilarPhotoAnalysisTest extends StartedApp {
    @Test
    public void openingThePageAnalysesThePhotosIntoGroups() throws Exception {
        ShadowEnvironment.addExternalDir("emulated/0");
        File camera = new File(Environment.getExternalStorageDirectory(), "DCIM/Camera");
        MediaStorePhotos.PHOTOS.add(photo(new File(camera, "beach1.png"), 100));
        MediaStorePhotos.PHOTOS.add(photo(new File(camera, "beach2.png"), 104));
        MediaStorePhotos.PHOTOS.add(photo(new File(camera, "stripes.png"), -1));
        MediaStorePhotos.AGE_SECONDS = 40 * 86400;
        Robolectric.setupContentProvider(MediaStorePhotos.class, MediaStore.AUTHORITY);
        open("ShowImageComparisonContainerPage");  // a first opening asks for the period
        Dialog periodSheet = ShadowDialog.getLatestDialog();
        ViewGroup periods = periodSheet.findViewById(R.id.radio_group);
        TextView all = (TextView) ((ViewGroup) periods.getChildAt(periods.getChildCount() - 1)).getChildAt(0);  // the last one
        assertEquals(periodSheet.getContext().getString(R.string.image_comparison_period_all), all.getText().toString());
        tap(all);
        assertEquals("ALL", ImageComparisonPreferences.INSTANCE.getImageComparisonPeriod());
        periodSheet.dismiss();

        SubPageActivity screen = openPage("ShowImageComparisonContainerPage");
        ImageComparisonContainerPageFragment page = (ImageComparisonContainerPageFragment) screen.getSupportFragmentManager().getFragments().get(0);
        ImageCleanViewModel model = page.viewModel;
        for (int i = 0; i < 600 && model.getShowPageEvent().getValue().peekContent() != LIST_GROUP; i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        }

        assertEquals(LIST_GROUP, model.getShowPageEvent().getValue().peekContent());
        assertEquals(1, model.getSimilarImages().getValue().size());
        List<String> names = new ArrayList<>();
        for (MediaStoreImage image : ((MediaStoreImageGroup) model.getSimilarImages().getValue().get(0)).getMediaStoreImages()) {
            names.add(image.getDisplayName());
        }
        names.sort(null);  // the group is in order of file size
        assertEquals(List.of("beach1.png", "beach2.png"), names);
        ShadowLooper.idleMainLooper();
        RecyclerView list = ((ImageComparisonGroupFragment) page.getChildFragmentManager().getFragments().get(0)).binding.recyclerView;
        assertEquals(1, list.getChildCount());  // the page shows the group

        MediaStoreImageGroup group = (MediaStoreImageGroup) model.getSimilarImages().getValue().get(0);
        String first = group.getMediaStoreImages().get(0).getDisplayName();  // the large photo
        list.getChildAt(0).performClick();  // the group's photo page
        run(1000);
        ImageComparisonListBinding photos = ((ImageComparisonListFragment) page.getChildFragmentManager().getFragments().get(0)).binding;
        for (View shown : new View[] {photos.imageViewAiImage, photos.layoutCustomHeaderBar, photos.textViewSelectionCount, photos.recyclerViewComparisonDetail, photos.layoutBottomView}) {
            assertTrue(shown.getHeight() > 0);  // on a 320x470 page
        }
        photos.imageViewAiImage.performClick();  // enlarged
        run(500);
        assertTrue(((ImageComparisonDetailFragment) page.getChildFragmentManager().getFragments().get(0)).binding.imageViewAiRecommendIcon.getHeight() > 0);  // marked as the recommended one
        screen.getOnBackPressedDispatcher().onBackPressed();
        run(500);
        photos = ((ImageComparisonListFragment) page.getChildFragmentManager().getFragments().get(0)).binding;
        ListItemImageComparisonBinding cell = DataBindingUtil.getBinding(photos.recyclerViewComparisonDetail.getChildAt(0));  // the grid's photo
        tap(cell.imageViewCheckBox);
        assertTrue(model.getCurrentGroup().getValue().get(1).isChecked());  // the grid's photo is the group's second
        tap(cell.imageViewComparison);  // enlarged
        run(500);
        FragmentPageImageComparisonDetailBinding enlarged = ((ImageComparisonDetailFragment) page.getChildFragmentManager().getFragments().get(0)).binding;
        ListItemImageComparisonDetailPageBinding shownPhoto = DataBindingUtil.getBinding(((RecyclerView) enlarged.viewPagerDetail.getChildAt(0)).getLayoutManager().findViewByPosition(1));
        assertTrue(enlarged.imageViewBackBtn.getHeight() > 0);
        assertTrue(shownPhoto.imageViewCheckBox.getHeight() > 0);
        tap(shownPhoto.imageViewCheckBox);  // unticked there
        assertFalse(model.getCurrentGroup().getValue().get(1).isChecked());
        tap(enlarged.imageViewBackBtn);  // back to the group's page
        run(500);
        photos = ((ImageComparisonListFragment) page.getChildFragmentManager().getFragments().get(0)).binding;
        photos.imageViewCheckBox.performClick();  // select the large photo
        photos.layoutBottomView.performClick();  // delete
        ShadowLooper.idleMainLooper();
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet.findViewById(R.id.bottom_sheet_close).getHeight() > 0);
        assertEquals(screen.getString(R.string.label_cancel), ((TextView) sheet.findViewById(R.id.button_negative)).getText().toString());
        sheet.findViewById(R.id.button_positive).performClick();  // confirm in the sheet
        runUntil(() -> !new File(camera, first).exists());
        assertFalse(new File(camera, first).exists());
        assertEquals(1, group.getMediaStoreImages().size());  // the group no longer holds it
        assertFalse(first.equals(group.getMediaStoreImages().get(0).getDisplayName()));
    }

    /** A photo: a white disc at x = spot on blue, or, for a spot below 0, white stripes on green. */
    private static File photo(File file, int spot) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(320, 240, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(spot < 0 ? Color.rgb(20, 120, 30) : Color.BLUE);
        Paint white = new Paint();
        white.setColor(Color.WHITE);
        if (spot < 0) {
            for (int x = 0; x < 320; x += 80) canvas.drawRect(x, 0, x + 40, 240, white);
        } else {
            canvas.drawCircle(spot, 120, 60, white);
        }
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }
}
