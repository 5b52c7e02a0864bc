/*
 * Lets the user pick a phone contact and adds its number to the exclude list. doStartAction
 * launches the system contact picker from the current activity with request code
 * REQUEST_CODE_CONTACT. The result comes back later as an OnActivityResult event to onEvent, which
 * reads the chosen contact, stores each number through ExcludeListDb, shows a toast and posts a
 * refresh to the exclude page fragment. The request code constant is the only link between the two
 * calls.
 */
package app.page;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.ContactsContract;

import com.dorvira.alyac.MainApplication;
import com.dorvira.alyac.R;
import com.dorvira.alyac.event.Event;
import com.dorvira.alyac.event.event_bus.EventTaxiHub;
import com.safedk.android.utils.Logger;

import app.actions.ItemProvider;
import app.actions.SuggestionItem;
import app.event.EventType;
import app.event.ParamKey;
import app.history.ExcludeListDb;
import app.toast.ToastUtils;
import contacts.Contact;
import contacts.ContactUtils;
import event.bus.EventBuses;
import event.bus.EventTarget;
import event.bus.PageFragmentType;
import intents.ActionType;

import java.util.ArrayList;

/**
 * 스미싱 설정 > 제외번호 > 번호 지정시 사용 됩니다.
 */
@Deprecated
public class SelvezaPhoneContactPickAction extends SuggestionItem {

    /**
     * Links the launch in doStartAction with the result checked in onEvent.
     */
    private final int REQUEST_CODE_CONTACT = 1002;

    @Override
    public final boolean isSpecialItem() {
        return true;
    }

    @Override
    public final void doStartAction(Event event) {
        if (event.type == EventType.OnBtnClicked)

        {
            // Posts RequestActivityContext to the main activity before the picker is launched. The
            // launch itself uses whatever activity MainApplication reports as current.
            EventBuses.postTo(EventType.RequestActivityContext, EventTarget.toMainActivity);
            Intent contactsIntent = new Intent(Intent.ACTION_PICK, ContactsContract.CommonDataKinds.Phone.CONTENT_URI);
            Activity activity = MainApplication.getInstance().getCurrentActivity();
            // With no current activity, the click does nothing and no result will arrive.
            if (activity != null) {
                startActivityForResultLogged(activity, contactsIntent, REQUEST_CODE_CONTACT);
            }
        }
    }

    @Override
    public void onEvent(Event event) {
        if(event.type == EventType.OnActivityResult){
            if(event.params.containsKey(ParamKey.ActivityRequestCode)
                    && event.params.containsKey(ParamKey.ActivityResultCode)
                    && event.params.containsKey(ParamKey.ActivityResultData)){
                int requestCode = event.params.getInt(ParamKey.ActivityRequestCode);
                int resultCode = event.params.getInt(ParamKey.ActivityResultCode);
                // Only a successful result for this request code proceeds; cancelled picks and
                // other requests are ignored.
                if(requestCode == REQUEST_CODE_CONTACT
                        && resultCode == Activity.RESULT_OK){
                    Uri contactUri = ((Intent) event.params.get(ParamKey.ActivityResultData)).getData();
                    ArrayList<Contact> contacts = new ArrayList<>();
                    // Fills the list from the returned contact URI. An empty list ends processing
                    // with no toast and no refresh.
                    ContactUtils.getContactList(
                            MainApplication.getInstance().getApplicationContext(), contacts, contactUri);

                    if (!contacts.isEmpty()) {
                        boolean result = true;
                        for (Contact contact : contacts) {
                            // Non-digits are stripped, so "010-1234-5678" is stored as
                            // "01012345678". Each insert overwrites result, so the toast reflects
                            // only the last contact's insert.
                            result = ExcludeListDb.addExcludeByPhoneNumber(contact.phoneNumber.replaceAll("[^0-9]+","") , MainApplication.getInstance().getApplicationContext());
                        }
                        // true shows the success message and false the already-exists message.
                        ToastUtils.showToast(MainApplication.getInstance(), result ? R.string.selveza_exclude_phone_number_success : R.string.selveza_exclude_phone_number_exist);
                        EventTaxiHub.postRefresh(PageFragmentType.SelvezaExcludePageFragment);
                    }
                }
            }
        }
    }

    @Override
    public ItemProvider getItemType() {
        return ActionType.ShowSelvezaSettingPhoneNumberContactFragment;
    }

    public static void startActivityForResultLogged(Activity activity, Intent intent, int requestCode) {
        // Logs the call, then starts the activity for result. A null intent returns after logging
        // without starting anything.
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/app/Activity;->startActivityForResult(Landroid/content/Intent;I)V");
        if (intent == null) {
            return;
        }
        activity.startActivityForResult(intent, requestCode);
    }
}
