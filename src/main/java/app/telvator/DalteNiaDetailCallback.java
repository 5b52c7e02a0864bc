/*
 * Turns DalteNiaDetailFragment events into UI updates. Case 0 fills three sections from a
 * DalteNiaDetail: location, date-time and device info. Each section switches between a value view
 * and an empty placeholder, and location and device info also set their delete buttons. Cases 1
 * and 2 show a snackbar on the binding's root. The default hands requestEdit a
 * DateTimeConfirmAction. Each view access reads fragment.binding afresh and requires it to be
 * non-null, so these callbacks must only run while the fragment's view exists, or checkNotNull
 * throws.
 */
package app.telvator;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import app.databinding.DalteNiaDetailBinding;
import app.media.DalteNiaDetail;
import app.metaedit.EditGate;
import app.snackbar.SnackbarBuilder;
import vallavik.MultiActionClickListener;

import com.dorvira.alyac.R;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Callback whose meaning depends on id: 0 renders a DalteNiaDetail, 1 shows the success snackbar
 * for an edit kind, 2 shows the failure snackbar, and any other id starts a date-time edit.
 */
public final class DalteNiaDetailCallback implements Function1 {
    /**
     * Fixed at construction. The values 0, 1 and 2 select their branches, and every other value
     * falls to the default, which expects a Long argument.
     */
    public final int id;
    /**
     * Supplies binding and deleteEnabled, and is handed on to the map click listener and to
     * DateTimeConfirmAction.
     */
    public final DalteNiaDetailFragment fragment;

    public DalteNiaDetailCallback(DalteNiaDetailFragment dalteNiaDetailFragment, int i) {
        this.id = i;
        this.fragment = dalteNiaDetailFragment;
    }

    @Override
    public final Object invoke(Object p0) {
        DalteNiaDetailFragment fragment = this.fragment;
        switch (id) {
            case 0: {
                DalteNiaDetail detail = (DalteNiaDetail) p0;
                // A null detail throws here, before any view is touched.
                Intrinsics.checkNotNull(detail);
                // When the location is known, its text is shown, the placeholder is hidden, and
                // the delete button is enabled only if the fragment's deleteEnabled flag allows
                // it.
                if (detail.getLocation() != null) {
                    ViewBinding binding = fragment.binding;
                    Intrinsics.checkNotNull(binding);
                    ((DalteNiaDetailBinding) binding).textViewLocationValue.setText(detail.getLocation());
                    ViewBinding binding1 = fragment.binding;
                    Intrinsics.checkNotNull(binding1);
                    ((DalteNiaDetailBinding) binding1).textViewLocationValue.setVisibility(View.VISIBLE);
                    ViewBinding binding2 = fragment.binding;
                    Intrinsics.checkNotNull(binding2);
                    ((DalteNiaDetailBinding) binding2).textViewLocationEmpty.setVisibility(View.GONE);
                    ViewBinding binding3 = fragment.binding;
                    Intrinsics.checkNotNull(binding3);
                    ((DalteNiaDetailBinding) binding3).btnDeleteLocation.setEnabled(fragment.deleteEnabled);
                    Double latitude = detail.getLatitude();
                    Double longitude = detail.getLongitude();
                    // The map button needs both coordinates. A location text with either
                    // coordinate null still shows the text but hides the button.
                    if (latitude != null && longitude != null) {
                        ViewBinding binding4 = fragment.binding;
                        Intrinsics.checkNotNull(binding4);
                        ((DalteNiaDetailBinding) binding4).buttonOpenMap.setVisibility(View.VISIBLE);
                        ViewBinding binding5 = fragment.binding;
                        // The listener is built with selector 5 and captures the fragment, both
                        // coordinates and this detail, so each render sets a fresh listener.
                        Intrinsics.checkNotNull(binding5);
                        ((DalteNiaDetailBinding) binding5).buttonOpenMap.setOnClickListener(
                                new MultiActionClickListener(5, fragment, latitude, longitude, detail));
                    } else {
                        ViewBinding binding4 = fragment.binding;
                        Intrinsics.checkNotNull(binding4);
                        ((DalteNiaDetailBinding) binding4).buttonOpenMap.setVisibility(View.GONE);
                        // Clearing the listener drops the one captured by an earlier render that
                        // had coordinates.
                        ViewBinding binding5 = fragment.binding;
                        Intrinsics.checkNotNull(binding5);
                        ((DalteNiaDetailBinding) binding5).buttonOpenMap.setOnClickListener(null);
                    }
                } else {
                    // With no location, the delete button is disabled whatever deleteEnabled says,
                    // since there is nothing to delete, and the map button is hidden.
                    ViewBinding binding = fragment.binding;
                    Intrinsics.checkNotNull(binding);
                    ((DalteNiaDetailBinding) binding).textViewLocationValue.setVisibility(View.GONE);
                    ViewBinding binding1 = fragment.binding;
                    Intrinsics.checkNotNull(binding1);
                    ((DalteNiaDetailBinding) binding1).textViewLocationEmpty.setVisibility(View.VISIBLE);
                    ViewBinding binding2 = fragment.binding;
                    Intrinsics.checkNotNull(binding2);
                    ((DalteNiaDetailBinding) binding2).btnDeleteLocation.setEnabled(false);
                    ViewBinding binding3 = fragment.binding;
                    Intrinsics.checkNotNull(binding3);
                    ((DalteNiaDetailBinding) binding3).buttonOpenMap.setVisibility(View.GONE);
                }
                String dateTime = detail.getDateTime();
                if (dateTime != null) {
                    ViewBinding binding = fragment.binding;
                    Intrinsics.checkNotNull(binding);
                    TextView textViewDateTimeValue = ((DalteNiaDetailBinding) binding).textViewDateTimeValue;
                    // Parse the EXIF date and show it localized; keep the raw value if parsing fails
                    String formatted;
                    try {
                        // Locale.ROOT keeps the pattern's digits and separators readable under any
                        // device locale. Only the output uses the default locale, as a medium date
                        // with a short time. Because parsing starts at the beginning of the text,
                        // a valid prefix can be accepted while trailing characters are ignored.
                        Date date = new SimpleDateFormat("yyyy:MM:dd HH:mm:ss", Locale.ROOT).parse(dateTime);
                        // A null parse result also falls back to the raw text.
                        formatted = date == null ? dateTime
                                : DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.SHORT, Locale.getDefault()).format(date);
                    } catch (Throwable e) {
                        // Catching Throwable means any parse or format failure, not only a
                        // ParseException, leaves the stored text shown as is.
                        formatted = dateTime;
                    }
                    textViewDateTimeValue.setText(formatted);
                    ViewBinding binding1 = fragment.binding;
                    Intrinsics.checkNotNull(binding1);
                    ((DalteNiaDetailBinding) binding1).textViewDateTimeValue.setVisibility(View.VISIBLE);
                    ViewBinding binding2 = fragment.binding;
                    Intrinsics.checkNotNull(binding2);
                    ((DalteNiaDetailBinding) binding2).textViewDateTimeEmpty.setVisibility(View.GONE);
                } else {
                    // With no date-time, only the placeholder shows; this section has no delete
                    // button to update.
                    ViewBinding binding = fragment.binding;
                    Intrinsics.checkNotNull(binding);
                    ((DalteNiaDetailBinding) binding).textViewDateTimeValue.setVisibility(View.GONE);
                    ViewBinding binding1 = fragment.binding;
                    Intrinsics.checkNotNull(binding1);
                    ((DalteNiaDetailBinding) binding1).textViewDateTimeEmpty.setVisibility(View.VISIBLE);
                }
                // Device info follows the location pattern without a map button. Its delete button
                // follows deleteEnabled when a value exists and is disabled otherwise.
                if (detail.getDeviceInfo() != null) {
                    ViewBinding binding = fragment.binding;
                    Intrinsics.checkNotNull(binding);
                    ((DalteNiaDetailBinding) binding).textViewDeviceInfoValue.setText(detail.getDeviceInfo());
                    ViewBinding binding1 = fragment.binding;
                    Intrinsics.checkNotNull(binding1);
                    ((DalteNiaDetailBinding) binding1).textViewDeviceInfoValue.setVisibility(View.VISIBLE);
                    ViewBinding binding2 = fragment.binding;
                    Intrinsics.checkNotNull(binding2);
                    ((DalteNiaDetailBinding) binding2).textViewDeviceInfoEmpty.setVisibility(View.GONE);
                    ViewBinding binding3 = fragment.binding;
                    Intrinsics.checkNotNull(binding3);
                    ((DalteNiaDetailBinding) binding3).btnDeleteDeviceInfo.setEnabled(fragment.deleteEnabled);
                } else {
                    ViewBinding binding = fragment.binding;
                    Intrinsics.checkNotNull(binding);
                    ((DalteNiaDetailBinding) binding).textViewDeviceInfoValue.setVisibility(View.GONE);
                    ViewBinding binding1 = fragment.binding;
                    Intrinsics.checkNotNull(binding1);
                    ((DalteNiaDetailBinding) binding1).textViewDeviceInfoEmpty.setVisibility(View.VISIBLE);
                    ViewBinding binding2 = fragment.binding;
                    Intrinsics.checkNotNull(binding2);
                    ((DalteNiaDetailBinding) binding2).btnDeleteDeviceInfo.setEnabled(false);
                }
                return Unit.INSTANCE;
            }
            case 1: {
                // The argument must be a non-null EditKind, and each kind picks its own success
                // text.
                DetailViewModel.EditKind editKind = (DetailViewModel.EditKind) p0;
                Intrinsics.checkNotNullParameter(editKind, "editType");
                int textRes;
                switch (editKind) {
                    case LOCATION:
                        textRes = R.string.photo_meta_edit_success_location;
                        break;
                    case DATETIME:
                        textRes = R.string.photo_meta_edit_success_datetime;
                        break;
                    case DEVICE:
                        textRes = R.string.photo_meta_edit_success_device;
                        break;
                    // This branch is reached only by an EditKind constant with no case above, so
                    // adding a kind without a string here throws at runtime.
                    default:
                        throw new NoWhenBranchMatchedException();
                }
                ViewBinding binding = fragment.binding;
                Intrinsics.checkNotNull(binding);
                LinearLayout root = ((DalteNiaDetailBinding) binding).getRoot();
                // The snackbar is anchored on the detail binding's root LinearLayout and shows a
                // check icon with the chosen text.
                SnackbarBuilder builder = new SnackbarBuilder(root);
                builder.setImageRes(R.drawable.check_checked_circle_transparent_24);
                builder.setTextRes(textRes);
                builder.build().show();
                return Unit.INSTANCE;
            }
            case 2: {
                // A failure carries its edit kind, but every failure shows the same message.
                Intrinsics.checkNotNullParameter((DetailViewModel.EditKind) p0, "it");
                // Builds the same snackbar as case 1; only the text differs.
                ViewBinding binding = fragment.binding;
                Intrinsics.checkNotNull(binding);
                LinearLayout root = ((DalteNiaDetailBinding) binding).getRoot();
                SnackbarBuilder builder = new SnackbarBuilder(root);
                builder.setImageRes(R.drawable.check_checked_circle_transparent_24);
                builder.setTextRes(R.string.photo_meta_edit_failure);
                builder.build().show();
                return Unit.INSTANCE;
            }
            default: {
                // The argument is unboxed from Long, so a null or non-Long value throws before any
                // edit is requested. The value travels with the fragment inside
                // DateTimeConfirmAction to the static requestEdit, tagged with the date-time
                // feature.
                long value = (Long) p0;
                EditGate.Feature feature = EditGate.Feature.DATETIME;
                DateTimeConfirmAction action = new DateTimeConfirmAction(fragment, value);
                DalteNiaDetailFragment.requestEdit(feature, action);
                return Unit.INSTANCE;
            }
        }
    }
}
