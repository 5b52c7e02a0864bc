/*
 * Registry that maps each listed page to its Fragment class and a category, primary page or sub
 * page. Every lookup scans values() in declaration order. By category, it returns all matches in
 * order. By class or by name, it returns the first match or throws. By legacy primary-page name,
 * it returns the first primary page whose old name occurs within the given string, or null. The
 * constant name is both the fromName key and the getOriginalName value.
 */
package ui.page;

import androidx.fragment.app.Fragment;

import appmanage.AppManagePage;
import app.battery.BatteryModeFragment;
import app.battery3.BatteryChargingModePage;
import app.battery3.BatterySavingModePage;
import app.battery3.BatterySleepModePage;
import app.battery3.BatterySystemSettingPage;
import app.dorrivan.BenefitFragment;
import app.home2.HomeFragment;
import app.management.AppManagementListFragment;
import app.telvator.DalteNiaDetailFragment;
import app.telvator.DalteNiaListFragment;
import app.settings2.AlarmPreferenceFragment;
import app.settings2.CommonPreferenceFragment;
import app.settings2.LicenseRegistryPage;
import app.storage3.AudioStorageInfoFragment;
import app.storage3.StorageContainerFragment;
import app.storage3.StorageImageDetailsPage;
import app.storage3.StorageVideoFragment;
import app.terms.EulaFragment;
import app.terms.PermissionSettingFragment;
import app.terms.TermsCollectFragment;
import app.terms.TermsOfServiceFragment;
import app.terms.WalkThroughFragment;
import app.fishing.ui.HelpPage;
import app.fishing.ui.InformationPage;
import app.ui.wifigrade.WifiListFragment;

import battery.BatteryUsingAppFragment;

import storageinfo.StorageInfoPage;

import naming.OriginalNameProvider;

import java.util.ArrayList;
import java.util.List;

public enum FragmentInventory implements OriginalNameProvider {
    /**
     * Primary pages come first, and this order is the order fromCategory returns them in and
     * fromOldPrimaryPageName tests them.
     */
    HomePageFragment(HomeFragment.class, PageCategory.PrimaryPage),
    SecurityPageFragment(app.security2.SecurityPageFragment.class, PageCategory.PrimaryPage),
    BenefitPageFragment(BenefitFragment.class, PageCategory.PrimaryPage),
    ShowStorageInfoPrimaryPage(StorageInfoPage.class, PageCategory.PrimaryPage),
    AppManagementPageFragment(AppManagePage.class, PageCategory.PrimaryPage),
    /**
     * The only entry given an explicit old name; every other entry's old name is its own constant
     * name.
     */
    WifiPageFragment(app.quanevia.action.WifiPageFragment.class, PageCategory.PrimaryPage, "wifi.b"),
    BatteryModePageFragment(BatteryModeFragment.class, PageCategory.PrimaryPage),
    TotalMenuFragment(app.menu.total.TotalMenuFragment.class, PageCategory.PrimaryPage),

    /**
     * Sub pages follow; fromOldPrimaryPageName never matches any of them.
     */
    AntivirusExcludePageFragment(antivirus.history.AntivirusExcludeFragment.class, PageCategory.SubPage),
    AntivirusScanDetailHistoryPageFragment(antivirus.history.AntivirusDetailHistoryFragment.class, PageCategory.SubPage),
    AntivirusScanHistoryPageFragment(antivirus.history.AntivirusScanHistoryFragment.class, PageCategory.SubPage),
    BatteryUsingRunningAppListPageFragment(BatteryUsingAppFragment.class, PageCategory.SubPage),
    StorageInfoPageFragment(StorageContainerFragment.class, PageCategory.SubPage),
    StorageAudioInfoDetailsPageFragment(AudioStorageInfoFragment.class, PageCategory.SubPage),
    StorageImageInfoDetailsPageFragment(StorageImageDetailsPage.class, PageCategory.SubPage),
    StorageVideoInfoDetailsPageFragment(StorageVideoFragment.class, PageCategory.SubPage),
    DalteNiaListPageFragment(DalteNiaListFragment.class, PageCategory.SubPage),
    DalteNiaDetailFragment(DalteNiaDetailFragment.class, PageCategory.SubPage),
    PrivacyManualCleanPageFragment(app.privacy.browser.PrivacyCleanFragment.class, PageCategory.SubPage),
    AppManagementDetailPageFragment(app.management.AppDetailsFragment.class, PageCategory.SubPage),
    AppManagementListPageFragment(AppManagementListFragment.class, PageCategory.SubPage),
    WifiListPageFragment(WifiListFragment.class, PageCategory.SubPage),
    BatteryChargingModePageFragment(BatteryChargingModePage.class, PageCategory.SubPage),
    BatterySavingModePageFragment(BatterySavingModePage.class, PageCategory.SubPage),
    BatterySleepModePageFragment(BatterySleepModePage.class, PageCategory.SubPage),
    BatterySystemSettingPageFragment(BatterySystemSettingPage.class, PageCategory.SubPage),
    PermissionSettingPageFragment(PermissionSettingFragment.class, PageCategory.SubPage),

    WalkThroughPageFragments(WalkThroughFragment.class, PageCategory.SubPage),
    /**
     * These constant names count from 0 while their classes count from 1.
     */
    WalkThrowSubPage0(walkthrough.WalkThroughPage1.class, PageCategory.SubPage),
    WalkThrowSubPage1(walkthrough.WalkThroughPage2.class, PageCategory.SubPage),
    WalkThrowSubPage2(walkthrough.WalkThroughPage3.class, PageCategory.SubPage),
    WalkThrowSubPage3(walkthrough.WalkThroughPage4.class, PageCategory.SubPage),
    WalkThrowSubPage4(walkthrough.WalkThroughPage5.class, PageCategory.SubPage),
    WalkThrowSubPage5(walkthrough.WalkThroughPage6.class, PageCategory.SubPage),

    TermsOfServicePageFragment(TermsOfServiceFragment.class, PageCategory.SubPage),
    TermsOfServiceCollectDetailPageFragment(TermsCollectFragment.class, PageCategory.SubPage),
    TermsOfServiceUsageDetailPageFragment(EulaFragment.class, PageCategory.SubPage),
    CommonPreferencePageFragment(CommonPreferenceFragment.class, PageCategory.SubPage),
    AlarmPreferencePageFragment(AlarmPreferenceFragment.class, PageCategory.SubPage),

    OngoingShortcutSettingPageFragment(app.shortcut.TabSettingFragment.class, PageCategory.SubPage),
    PremiumRegistryFragment(LicenseRegistryPage.class, PageCategory.SubPage),
    InformationPageFragment(InformationPage.class, PageCategory.SubPage),
    OpenSourceInfoPageFragment(app.settings2.OpenSourceLicenseFragment.class, PageCategory.SubPage),
    HelpPageFragment(HelpPage.class, PageCategory.SubPage);

    private final Class<? extends Fragment> mClass;
    private final PageCategory mCategory;
    /**
     * Defaults to name() and is read only by fromOldPrimaryPageName.
     */
    private final String mOldName;

    FragmentInventory(Class<? extends Fragment> clazz, PageCategory pageCategory) {
        mClass = clazz;
        mCategory = pageCategory;
        mOldName = name();
    }

    FragmentInventory(Class<? extends Fragment> clazz, PageCategory pageCategory, String oldName) {
        mClass = clazz;
        mCategory = pageCategory;
        mOldName = oldName;
    }


    public static List<FragmentInventory> fromCategory(PageCategory pageCategory) {
        final List<FragmentInventory> itemList = new ArrayList<>();
        // Returns a new list on each call, in declaration order, and an empty list if no constant
        // has the category.
        for (FragmentInventory pageInfo : FragmentInventory.values()) {
            if (pageInfo.mCategory.equals(pageCategory)) {
                itemList.add(pageInfo);
            }
        }
        return itemList;
    }

    public static FragmentInventory fromClass(final Class clazz) {
        for (FragmentInventory pageInfo : FragmentInventory.values()) {
            // Matches by Class.equals, so a subclass of a registered fragment is not found. An
            // unregistered class throws, and a null argument fails with NullPointerException while
            // the message is built.
            if (pageInfo.mClass.equals(clazz)) {
                return pageInfo;
            }
        }
        throw new RuntimeException(clazz.getCanonicalName() + " is not registered FragmentNameInventory");
    }

    public static Class<? extends Fragment> fromName(final String name) {
        for (FragmentInventory pageInfo : FragmentInventory.values()) {
            // Exact, case-sensitive match on the constant name. For example, "HelpPageFragment"
            // returns HelpPage.class, while an unknown name throws.
            if (pageInfo.name().equals(name)) {
                return pageInfo.mClass;
            }
        }

        throw new RuntimeException(name + " is not registered FragmentNameInventory");
    }

    public static Class<? extends Fragment> fromOldPrimaryPageName(final String name) {
        for (FragmentInventory pageInfo : FragmentInventory.values()) {
            // Substring match: the string only needs to contain the old name, so any string
            // containing "HomePageFragment" maps to HomeFragment.class. The first match wins, so a
            // string holding two primary-page names resolves to the earlier-declared page. A null
            // name throws NullPointerException.
            if (pageInfo.mCategory.equals(PageCategory.PrimaryPage) && name.contains(pageInfo.mOldName)) {
                return pageInfo.mClass;
            }
        }

        return null;
    }

    public final Class getClazz() {
        return mClass;
    }

    @Override
    public String getOriginalName() {
        // Reports the constant name, not mOldName, so the explicit old name of the Wi-Fi entry is
        // not exposed here.
        return name();
    }

    public enum PageCategory {PrimaryPage, SubPage}
}
