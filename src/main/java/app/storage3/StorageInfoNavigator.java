/*
 * Maps storage categories to detail screens hosted in one container. ContainerType ties each
 * screen to the fragment class built for it. Companion.moveScreen reads a category's file type and
 * returns a ScreenRequest for image, video, audio or document. Every such request asks for a
 * back-stack entry. Any other type yields null, after first starting that category's suggestion
 * action if it has one. Fragment switching is inherited from FragmentNavigator; this class only
 * supplies the container view id.
 */
package app.storage3;

import androidx.fragment.app.Fragment;

import com.dorvira.alyac.event.Event;
import com.igaworks.ssp.R;

import app.actions.SuggestionItem;
import app.event.EventType;
import app.filecleaner.FileInfo;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import app.navigation.FragmentNavigator;
import app.storage4.StorageCategory;

import kotlin.reflect.KClass;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class StorageInfoNavigator extends FragmentNavigator {
    @NotNull
    public static final Companion Companion = new Companion(null);

    /**
     * Each constant carries the fragment class for its screen; moveScreen never returns INFO_PAGE.
     */
    public enum ContainerType {
        INFO_PAGE(Reflection.getOrCreateKotlinClass(StorageInfoFragment.class)),
        DETAIL_PAGE_IMAGE(Reflection.getOrCreateKotlinClass(StorageImageDetailsPage.class)),
        DETAIL_PAGE_AUDIO(Reflection.getOrCreateKotlinClass(AudioStorageInfoFragment.class)),
        DETAIL_PAGE_DOCUMENT(Reflection.getOrCreateKotlinClass(DocumentStorageInfoFragment.class)),
        DETAIL_PAGE_VIDEO(Reflection.getOrCreateKotlinClass(StorageVideoFragment.class));

        @NotNull
        private final KClass<? extends Fragment> fragmentClass;

        ContainerType(KClass<? extends Fragment> kClass) {
            this.fragmentClass = kClass;
        }

        @NotNull
        public final KClass<? extends Fragment> getFragmentClass() {
            return this.fragmentClass;
        }
    }

    @Override
    public int containerId() {
        // The id is read from the R class imported above, not from the app's own R.
        return R.id.container;
    }

    public static final class Companion {
        /**
         * Kotlin's synthetic constructor marker is ignored; the static field passes null.
         */
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
        }

        @Nullable
        public final ScreenRequest moveScreen(@NotNull StorageCategory storageCategory) {
            // Example: a category whose type is Video gives DETAIL_PAGE_VIDEO with addToBackStack
            // true.
            Intrinsics.checkNotNullParameter(storageCategory, "storage");
            FileInfo.FileType type = storageCategory.getType();
            if (type == FileInfo.FileType.Image) {
                return new ScreenRequest(ContainerType.DETAIL_PAGE_IMAGE, true);
            }
            if (type == FileInfo.FileType.Video) {
                return new ScreenRequest(ContainerType.DETAIL_PAGE_VIDEO, true);
            }
            if (type == FileInfo.FileType.Audio) {
                return new ScreenRequest(ContainerType.DETAIL_PAGE_AUDIO, true);
            }
            if (type == FileInfo.FileType.Document) {
                return new ScreenRequest(ContainerType.DETAIL_PAGE_DOCUMENT, true);
            }
            // Other categories have no detail page and run their own action instead.
            SuggestionItem itemAction = storageCategory.getItemAction();
            // Both remaining paths return null, so callers must treat null as no screen change.
            if (itemAction != null) {
                itemAction.startAction(new Event(EventType.OnBtnClicked));
                return null;
            }
            return null;
        }
    }

    /**
     * Immutable pair of the destination container and whether the switch is added to the back
     * stack.
     */
    public static final class ScreenRequest {
        public final ContainerType container;
        public final boolean addToBackStack;

        public ScreenRequest(@NotNull ContainerType container, boolean z) {
            Intrinsics.checkNotNullParameter(container, "container");
            this.container = container;
            this.addToBackStack = z;
        }

        public final boolean getAddToBackStack() {
            return this.addToBackStack;
        }

        @NotNull
        public final ContainerType getContainer() {
            return this.container;
        }
    }
}
