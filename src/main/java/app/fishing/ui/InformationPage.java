/*
 * App information page: onCreateView inflates through BasePageFragment, shows the installed
 * version name from the PackageManager, and wires the contact-us button to a
 * ContactUsClickListener, which calls back onClickContacUs to start the ShowContactUs action with
 * an OnBtnClicked event. onEvent ignores every event.
 */
package app.fishing.ui;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.dorvira.alyac.R;
import com.dorvira.alyac.event.Event;

import java.lang.annotation.Annotation;

import app.event.EventType;
import app.log.Logger2;
import app.navigation.BasePageFragment;
import intents.ActionType;

public class InformationPage extends BasePageFragment {
    public TextView versionText;

    @Override
    public String getCustomLabel(Event event, Annotation activityFinder) {
        return "";
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_page_infomation;
    }

    @Override
    public Bundle getParameter(Event event, Annotation activityFinder) {
        return null;
    }

    @Override
    public int getTitleStringId() {
        return R.string.page_title_information;
    }

    /**
     * Reads versionName for this app's own package with flags 0; if the lookup throws
     * NameNotFoundException it is logged and null is returned.
     */
    public String getVersionName() {
        try {
            return getActivity().getPackageManager().getPackageInfo(getActivity().getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            Logger2.exception(e);
        }

        return null;
    }

    public void onClickContacUs() {
        Event feedbackEvent = new Event(EventType.OnBtnClicked);
        ActionType.ShowContactUs.getItem().startAction(feedbackEvent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Without a view from the base class there is nothing to wire, so null is passed on
        // unchanged.
        if (view == null) return null;

        versionText = view.findViewById(R.id.text_view_version);

        View contactUs = view.findViewById(R.id.button_contact_us);
        contactUs.setOnClickListener(new ContactUsClickListener(this));

        // Prefixes the name with v, so a versionName of 2.4.1 is shown as v2.4.1.
        versionText.setText("v" + getVersionName());
        return view;
    }

    @Override
    public void onEvent(Event event) {
    }
}
