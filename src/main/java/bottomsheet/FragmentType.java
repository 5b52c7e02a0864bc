package bottomsheet;

import androidx.fragment.app.Fragment;

import org.jetbrains.annotations.NotNull;

import antivirus.scan3.VirusScanFragment;
import appmanage.AppManagePage;
import app.beltalor.FileCleaningStartFragment;
import app.home2.HomeFragment;
import app.imagecompare6.ImageComparisonContainerPageFragment;
import app.security2.SecurityPageFragment;
import app.storage3.StorageInfoFragment;

/**
 * Ties each string key to the fragment class of the page it names, so code holding a key can find
 * the class to show.
 */
public enum FragmentType {
    /**
     * Each constant has a distinct lowercase key, and each key maps to exactly one fragment class.
     */
    HOME("home", HomeFragment.class),
    SECURITY("security", SecurityPageFragment.class),
    ANTIVIRUS("antivirus", VirusScanFragment.class),
    FILE_CLEANING("file_cleaning", FileCleaningStartFragment.class),
    STORAGE_INFO("storage_info", StorageInfoFragment.class),
    IMAGE_COMPARISON("image_comparison", ImageComparisonContainerPageFragment.class),
    APP_MANAGEMENT("app_management", AppManagePage.class);

    @NotNull
    private final String type;
    @NotNull
    private final Class<? extends Fragment> fragmentClass;

    /**
     * Both values are fixed per constant and can't change at runtime.
     */
    FragmentType(String type, Class<? extends Fragment> fragmentClass) {
        this.type = type;
        this.fragmentClass = fragmentClass;
    }

    @NotNull
    public final Class<? extends Fragment> getFragmentClass() {
        return fragmentClass;
    }

    @NotNull
    public final String getType() {
        return type;
    }
}
