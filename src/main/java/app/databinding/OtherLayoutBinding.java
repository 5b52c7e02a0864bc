/*
 * Binds a FrameLayout-rooted form that holds a button, a text field, an image view and a progress
 * bar. bind looks up each child by id and builds the binding only when all four exist, and inflate
 * creates the layout and hands it to bind. A missing view is reported by its resource name through
 * a NullPointerException.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvira.alyac.R;

public final class OtherLayoutBinding implements ViewBinding {

    public final FrameLayout rootView;
    @NonNull
    public final Button btnQShingMakeImage;

    @NonNull
    public final EditText etQShingUrl;

    @NonNull
    public final ImageView ivQShingQrImage;

    @NonNull
    public final ProgressBar pbQShing;

    public OtherLayoutBinding(FrameLayout rootView, Button btnQShingMakeImage, EditText etQShingUrl, ImageView ivQShingQrImage, ProgressBar pbQShing) {
        this.rootView = rootView;
        this.btnQShingMakeImage = btnQShingMakeImage;
        this.etQShingUrl = etQShingUrl;
        this.ivQShingQrImage = ivQShingQrImage;
        this.pbQShing = pbQShing;
    }

    @NonNull
    public static OtherLayoutBinding bind(@NonNull View rootView) {
        int id;
        // id always holds the id being searched, so a null lookup leaves the block with the first
        // missing id. For example, if the button is present but the text field is absent, the
        // message names et_q_shing_url.
        missingId: {
            id = R.id.btn_q_shing_make_image;
            Button btnQShingMakeImage = ViewBindings.findChildViewById(rootView, R.id.btn_q_shing_make_image);
            if (btnQShingMakeImage != null) {
                id = R.id.et_q_shing_url;
                EditText etQShingUrl = ViewBindings.findChildViewById(rootView, R.id.et_q_shing_url);
                if (etQShingUrl != null) {
                    id = R.id.iv_q_shing_qr_image;
                    ImageView ivQShingQrImage = ViewBindings.findChildViewById(rootView, R.id.iv_q_shing_qr_image);
                    if (ivQShingQrImage != null) {
                        id = R.id.pb_q_shing;
                        ProgressBar pbQShing = ViewBindings.findChildViewById(rootView, R.id.pb_q_shing);
                        if (pbQShing != null) {
                            // The root is cast to FrameLayout only after every child is found, so
                            // a wrong root type shows up as ClassCastException, not as a missing
                            // id.
                            return new OtherLayoutBinding((FrameLayout) rootView, btnQShingMakeImage,
                                    etQShingUrl, ivQShingQrImage, pbQShing);
                        }
                    }
                }
            }
            break missingId;
        }
        // Reached only through the break. getResourceName turns the numeric id into a readable
        // name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static OtherLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static OtherLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached and added by hand, so bind receives the layout root; attachToParent
        // true requires a non-null parent.
        View root = inflater.inflate(R.layout.test_fragment_other_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }
}
