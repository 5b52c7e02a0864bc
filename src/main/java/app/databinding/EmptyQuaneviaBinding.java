/*
 * Gives typed access to the three child views of the layout_empty_quanevia layout and to its root.
 * inflate loads the layout and always passes its root to bind. bind looks up the children by id
 * and throws a NullPointerException naming the first one not found. The root needs no lookup
 * because it is the view bind receives.
 */
package app.databinding;

import androidx.viewbinding.ViewBindings;

import com.dorvira.alyac.R;

/**
 * Holds the image, title and contents views of the empty push story layout. The root doubles as
 * layoutEmptyQuanevia.
 */
public final class EmptyQuaneviaBinding implements androidx.viewbinding.ViewBinding {
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @androidx.annotation.NonNull
    public final android.widget.TextView emptyContents;
    @androidx.annotation.NonNull
    public final android.widget.ImageView emptyImg;
    @androidx.annotation.NonNull
    public final android.widget.TextView emptyTitle;
    @androidx.annotation.NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout layoutEmptyQuanevia;

    /**
     * Stores the views without checks, so a caller going around bind must pass non-null views
     * itself.
     */
    public EmptyQuaneviaBinding(
        androidx.constraintlayout.widget.ConstraintLayout rootLayout,
        android.widget.TextView emptyContents,
        android.widget.ImageView emptyImg,
        android.widget.TextView emptyTitle,
        androidx.constraintlayout.widget.ConstraintLayout layoutEmptyQuanevia) {
        this.rootLayout = rootLayout;
        this.emptyContents = emptyContents;
        this.emptyImg = emptyImg;
        this.emptyTitle = emptyTitle;
        this.layoutEmptyQuanevia = layoutEmptyQuanevia;
    }

    @androidx.annotation.NonNull
    @Override
    public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
        return rootLayout;
    }

    @androidx.annotation.NonNull
    public static EmptyQuaneviaBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater layoutInflater) {
        // With no parent, the root gets no layout params from a parent and is returned unattached.
        return inflate(layoutInflater, null, false);
    }

    @androidx.annotation.NonNull
    public static EmptyQuaneviaBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater layoutInflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
        // parent is given only so layout params can be built for the root. Attach stays false so
        // bind receives the layout's root, and the addView below attaches it when asked, which
        // requires a non-null parent.
        android.view.View root = layoutInflater.inflate(R.layout.layout_empty_quanevia, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static EmptyQuaneviaBinding bind(@androidx.annotation.NonNull android.view.View rootView) {
        // id holds the view being looked up, so a missing one can be reported by name.
        int id;
        // Searches in the order contents, image, title; the first absent view ends the block with
        // id naming it.
        missingId: {
            id = R.id.empty_contents;
            android.widget.TextView emptyContents = ViewBindings.findChildViewById(rootView, id);
            if (emptyContents == null) {
                break missingId;
            }

            id = R.id.empty_img;
            android.widget.ImageView emptyImg = ViewBindings.findChildViewById(rootView, id);
            if (emptyImg == null) {
                break missingId;
            }

            id = R.id.empty_title;
            android.widget.TextView emptyTitle = ViewBindings.findChildViewById(rootView, id);
            if (emptyTitle == null) {
                break missingId;
            }

            // The cast throws ClassCastException, rather than the missing-view exception, when the
            // root is not a ConstraintLayout.
            androidx.constraintlayout.widget.ConstraintLayout layoutEmptyQuanevia = (androidx.constraintlayout.widget.ConstraintLayout) rootView;

            return new EmptyQuaneviaBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, emptyContents, emptyImg, emptyTitle, layoutEmptyQuanevia);
        }
        // Reached only through a break, so id is the first view that was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
