/*
 * Holds typed references to the root CardView and six child views of the item_photo_meta_image
 * layout, so callers reach them without repeated lookups. Both inflate overloads create the view
 * tree and hand it to bind. bind resolves each child by id in a fixed order and builds the binding
 * only when all six are found; otherwise it throws. The fields are final and set once in the
 * constructor, so a binding stays tied to the views it was built from.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvira.alyac.R;
import com.dorvira.alyac.ui.custom_views.CheckableImageView;
import com.dorvira.alyac.ui.custom_views.SquareImageView;

public final class DalteNiaImageBinding implements ViewBinding {
    public final CardView rootView;

    @NonNull
    public final ImageView badgeDeviceInfo;

    @NonNull
    public final ImageView badgeLocation;

    @NonNull
    public final CheckableImageView imageViewCheckBox;

    @NonNull
    public final SquareImageView imageViewThumbnail;

    @NonNull
    public final LinearLayout layoutMetaBadges;

    @NonNull
    public final TextView textViewNoEditBadge;

    public DalteNiaImageBinding(CardView rootView, ImageView badgeDeviceInfo,
            ImageView badgeLocation, CheckableImageView imageViewCheckBox,
            SquareImageView imageViewThumbnail, LinearLayout layoutMetaBadges,
            TextView textViewNoEditBadge) {
        this.rootView = rootView;
        this.badgeDeviceInfo = badgeDeviceInfo;
        this.badgeLocation = badgeLocation;
        this.imageViewCheckBox = imageViewCheckBox;
        this.imageViewThumbnail = imageViewThumbnail;
        this.layoutMetaBadges = layoutMetaBadges;
        this.textViewNoEditBadge = textViewNoEditBadge;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static DalteNiaImageBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no layout params from a container and is never attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DalteNiaImageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false even when attachToParent is true: the parent is only used to build
        // the root's layout params, and the explicit addView below does the attaching.
        View root = inflater.inflate(R.layout.item_photo_meta_image, parent, false);
        if (attachToParent) {
            // A null parent with attachToParent true reaches this call on null and throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DalteNiaImageBinding bind(@NonNull View rootView) {
        // A missing child breaks out with its id for the error message.
        int id;
        // Lookups run in this order, and a break skips every later one. For example, if
        // badge_device_info is found but badge_location is not, the error names badge_location and
        // image_view_check_box is never searched.
        missingId: {
            id = R.id.badge_device_info;
            ImageView badgeDeviceInfo = (ImageView)ViewBindings.findChildViewById(rootView, id);
            if (badgeDeviceInfo == null) {
                break missingId;
            }

            id = R.id.badge_location;
            ImageView badgeLocation = (ImageView)ViewBindings.findChildViewById(rootView, id);
            if (badgeLocation == null) {
                break missingId;
            }

            id = R.id.image_view_check_box;
            CheckableImageView imageViewCheckBox = (CheckableImageView)ViewBindings.findChildViewById(rootView, id);
            if (imageViewCheckBox == null) {
                break missingId;
            }

            id = R.id.image_view_thumbnail;
            SquareImageView imageViewThumbnail = (SquareImageView)ViewBindings.findChildViewById(rootView, id);
            if (imageViewThumbnail == null) {
                break missingId;
            }

            id = R.id.layout_meta_badges;
            LinearLayout layoutMetaBadges = (LinearLayout)ViewBindings.findChildViewById(rootView, id);
            if (layoutMetaBadges == null) {
                break missingId;
            }

            id = R.id.text_view_no_edit_badge;
            TextView textViewNoEditBadge = (TextView)ViewBindings.findChildViewById(rootView, id);
            if (textViewNoEditBadge == null) {
                break missingId;
            }

            // Reached only when all six lookups succeed. The cast throws ClassCastException if the
            // root is not a CardView.
            return new DalteNiaImageBinding((CardView) rootView, badgeDeviceInfo, badgeLocation,
                    imageViewCheckBox, imageViewThumbnail, layoutMetaBadges, textViewNoEditBadge);
        }
        // getResourceName turns the integer id into its package:type/entry name, so the message
        // shows a readable id rather than a number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
