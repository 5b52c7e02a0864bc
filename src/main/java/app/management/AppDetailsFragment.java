/*
 * Shows details for one installed app, chosen by a package name passed in the fragment arguments
 * under EXTRA_APP_INFO. The name goes to an AppDetailsItemList, which also serves as the page's
 * card adapter. onCreate reads the name, and onCreateView hides the toolbar bottom line and
 * attaches an ad placement. onSetupComplete shows the header with a close action, and onEvent
 * re-reads the arguments on a refresh. onResume leaves the page once the package no longer has
 * installed activities.
 */
package app.management;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.dorvira.alyac.R;
import com.dorvira.alyac.advertisement.placement.AdvertisementPlacementId;
import com.dorvira.alyac.advertisement.v2.view.DisplayAdLayout;
import com.dorvira.alyac.event.Event;
import com.dorvira.alyac.user_interface.pages.SubPageActivity;

import java.lang.annotation.Annotation;

import ad.mediation.MediationAdPlacement;

import app.appmanager.AppDetailsItemList;
import app.card.EventBusStop;
import app.event.EventType;
import app.navigation.BaseCardViewPageFragment;
import app.navigation.FragmentClassRef;
import app.notify.GuidePromptHelper;
import app.rating.AppEvaluationDialogHost;
import app.util4.PackageUtils;

@FragmentClassRef(AppManagementListFragment.class)
public class AppDetailsFragment extends BaseCardViewPageFragment implements AppEvaluationDialogHost {

    public final AppDetailsItemList presenter = new AppDetailsItemList();
    public String selectedPackageName;

    public static final String EXTRA_APP_INFO = "EXTRA_APP_INFO";

    @Override
    public String getCustomLabel(Event event, Annotation annotation) {
        // Gives annotated events handled here an empty custom label.
        return "";
    }

    @Override
    public Bundle getParameter(Event event, Annotation annotation) {
        // No extra parameter bundle is supplied for annotated events.
        return null;
    }

    @Override
    public final EventBusStop getCardAdapter() {
        return presenter;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_page_app_details_layout;
    }

    @Override
    public int getTitleStringId() {
        return R.string.app_info_detail_title;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle bundle = getArguments();
        // Without the extra, selectedPackageName stays unset and the presenter is not given a
        // package.
        if (bundle != null && bundle.containsKey(EXTRA_APP_INFO)) {
            selectedPackageName = bundle.getString(EXTRA_APP_INFO);
            presenter.updatePackageName(selectedPackageName);
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View rootLayout = super.onCreateView(layoutInflater, viewGroup, bundle);
        if (getActivity() instanceof SubPageActivity) {
            ((SubPageActivity) getActivity()).showToolbarBottomLine(false);
        }

        // Looked up in the view returned by super, which is inflated from getLayoutResId. That
        // layout must therefore contain display_advertisement_layout.
        DisplayAdLayout adLayout = rootLayout.findViewById(R.id.display_advertisement_layout);
        // The ad placement id here is always AppManagementDetail.
        adLayout.setObriVex(new MediationAdPlacement(AdvertisementPlacementId.AppManagementDetail));

        return rootLayout;
    }

    @Override
    public final void onSetupComplete() {
        this.headerBarLayout.setVisibility(View.VISIBLE);
        // Id 2 reaches the default branch of DialogOrBackAction, which treats this fragment as an
        // AppDetailsFragment and triggers a back press.
        this.headerBarLayout.setOnClickClose(new DialogOrBackAction(2, this));
    }

    @Override
    public void onEvent(Event event) {
        if (event.type == EventType.RefreshPageFragment) {
            Bundle bundle = getArguments();
            if (bundle != null && bundle.containsKey(EXTRA_APP_INFO)) {
                // The presenter is reloaded only when the argument names a different package than
                // the one already shown.
                if (!selectedPackageName.equals(bundle.getString(EXTRA_APP_INFO))) {
                    selectedPackageName = bundle.getString(EXTRA_APP_INFO);
                    presenter.updatePackageName(selectedPackageName);
                }
            }
        }
        // The base handling runs for every event type, after any package change has been applied.
        super.onEvent(event);
    }

    @Override
    public void onResume() {
        super.onResume();

        if (!PackageUtils.isInstalledActivities(getContext(), selectedPackageName)) {
            // Posting delays the pop until a later pass of the main thread, after onResume has
            // returned.
            getRootView().post(this::popBackStackFragment);
        }
    }

    @Override
    public void showAppEvaluationDialog() {
        GuidePromptHelper.recordAndShowAppEvaluationDialog();
    }

}
