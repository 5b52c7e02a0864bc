package bottomsheet;

import androidx.fragment.app.Fragment;

import org.jetbrains.annotations.NotNull;

import antivirus.AntivirusFragment;
import appmanagement.AppManagementFragment;
import cleaning.FileCleaningFragment;
import app.home2.HomeFragment;
import imagecomparison.ImageComparisonFragment;
import security.SecurityFragment;
import storage.StorageInfoFragment;

/**
 * Each constant pairs a lowercase string key with the Fragment class for that section. getType
 * returns the key and getFragmentClass returns the class.
 */
public enum FragmentType {
    HOME("home", HomeFragment.class),
    SECURITY("security", SecurityFragment.class),
    ANTIVIRUS("antivirus", AntivirusFragment.class),
    FILE_CLEANING("file_cleaning", FileCleaningFragment.class),
    STORAGE_INFO("storage_info", StorageInfoFragment.class),
    IMAGE_COMPARISON("image_comparison", ImageComparisonFragment.class),
    APP_MANAGEMENT("app_management", AppManagementFragment.class);

    @NotNull
    private final String type;
    @NotNull
    private final Class<? extends Fragment> fragmentClass;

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
