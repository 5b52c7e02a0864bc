/*
 * Declares the data-binding base for item_privacy_image, with an image view, a file-name text view
 * and a File variable. setImageFile is left to the concrete binding, while getImageFile simply
 * returns the imageFile field. Static factories inflate or bind the layout through
 * ViewDataBinding, with the component-free overloads supplying DataBindingUtil's default
 * component, and cast the result to this type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorvira.alyac.R;

import java.io.File;

public abstract class VallaVikItemBinding extends ViewDataBinding {
    /**
     * Holds the current File variable, which getImageFile returns directly; it stays null until a
     * file is stored.
     */
    public File imageFile;

    @NonNull
    public final ImageView imageViewPrivacy;

    @NonNull
    public final TextView textViewFileName;

    public VallaVikItemBinding(DataBindingComponent component, View view,
            ImageView imageViewPrivacy, TextView textViewFileName) {
        // Passes 0 as the count of observable local fields to track.
        super(component, view, 0);
        this.imageViewPrivacy = imageViewPrivacy;
        this.textViewFileName = textViewFileName;
    }

    /**
     * The concrete binding supplies this; a null File is allowed by the annotation.
     */
    public abstract void setImageFile(@Nullable File imageFile);

    @Nullable
    public File getImageFile() {
        return imageFile;
    }

    @NonNull
    public static VallaVikItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static VallaVikItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates detached, with no parent layout params.
        return (VallaVikItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_privacy_image, null, false, component);
    }

    @NonNull
    public static VallaVikItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static VallaVikItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
        // parent and attachToParent are passed straight to the library's inflation, which does any
        // attaching.
        return (VallaVikItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_privacy_image, parent, attachToParent, component);
    }

    public static VallaVikItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static VallaVikItemBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only if the binding the library creates for item_privacy_image is a
        // subtype of this class.
        return (VallaVikItemBinding)ViewDataBinding.bind(component, view, R.layout.item_privacy_image);
    }
}
