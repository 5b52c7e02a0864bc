/*
 * Lets the user pick a phone contact and add its number to the spam blacklist, in two steps. On a
 * button click, doStartAction launches the system contact picker from the current activity with
 * request code 1001. onEvent then handles the OnActivityResult carrying that code: it strips each
 * picked number to digits, adds it through BlacklistManager, shows a toast and asks the blacklist
 * page to refresh.
 */
package app.page;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.ContactsContract;

import app.actions.ItemProvider;
import app.actions.SuggestionItem;
import app.event.EventType;
import app.event.ParamKey;
import app.spam.BlacklistManager;
import app.toast.ToastUtils;
import com.dorvira.alyac.MainApplication;
import com.dorvira.alyac.R;
import com.dorvira.alyac.event.Event;
import com.dorvira.alyac.event.event_bus.EventTaxiHub;
import com.safedk.android.utils.Logger;
import contacts.Contact;
import contacts.ContactUtils;
import event.bus.EventBuses;
import event.bus.EventTarget;
import event.bus.PageFragmentType;
import intents.ActionType;

import java.util.ArrayList;

@Deprecated
public class ContactSpamBlockAction extends SuggestionItem {

    @Override
    public final boolean isSpecialItem() {
        return true;
    }

    @Override
    public final void doStartAction(Event event) {
        if (event.type == EventType.OnBtnClicked) {
            EventBuses.postTo(EventType.RequestActivityContext, EventTarget.toMainActivity);

            Intent intent = new Intent(Intent.ACTION_PICK, ContactsContract.CommonDataKinds.Phone.CONTENT_URI);
            // When no activity is current, the picker is not launched and no result event follows.
            Activity activity = MainApplication.getInstance().getCurrentActivity();
            if (activity != null) {              //NPE 방어
                // Request code 1001 must match the check in onEvent; a result with any other code
                // is ignored.
                safedk_Activity_startActivityForResult_206f42f0b65887e835d87ee52d14d221(activity, intent, 1001);
            }
        }
    }

    @Override
    public ItemProvider getItemType() {
        return ActionType.ShowSpamSettingPhoneNumberContactFragment;
    }

    @Override
    public void onEvent(Event event) {
        // All three result keys must be present; an event missing any of them is ignored even when
        // the request code matches.
        if (event.type == EventType.OnActivityResult
                && event.params.containsKey(ParamKey.ActivityRequestCode)
                && event.params.containsKey(ParamKey.ActivityResultCode)
                && event.params.containsKey(ParamKey.ActivityResultData)) {
            if (event.params.getInt(ParamKey.ActivityRequestCode) == 1001) {
                if (event.params.getInt(ParamKey.ActivityResultCode) == Activity.RESULT_OK) {
                    Uri uri = ((Intent) event.params.get(ParamKey.ActivityResultData)).getData();
                    ArrayList<Contact> list = new ArrayList<>();
                    ContactUtils.getContactList(MainApplication.getInstance().getApplicationContext(), list, uri);

                    boolean addSuccess = true;
                    for (Contact contact: list) {
                        // Removes every run of non-digit characters, so "+1 (555) 010-2000"
                        // becomes "15550102000".
                        String phoneNumber = contact.phoneNumber.replaceAll("[^0-9]+", "");

                        boolean success = BlacklistManager.addBlacklistByPhoneNumber(phoneNumber, true, true, MainApplication.getInstance().getApplicationContext());
                        // The value is overwritten on each pass, so the toast reflects only the
                        // last contact; with an empty list it stays true and the success message
                        // is shown.
                        addSuccess = success;
                    }

                    ToastUtils.showToast(MainApplication.getInstance(), addSuccess ? R.string.spam_block_phone_number_success : R.string.spam_block_phone_number_exist);

                    //목록 갱신이 필요하므로
                    EventTaxiHub.postRefresh(PageFragmentType.SpamBlacklistPageFragment);
                }
            }
        }
    }

    /**
     * Logs the call, then starts the activity for a result only when the intent is non-null.
     */
    public static void safedk_Activity_startActivityForResult_206f42f0b65887e835d87ee52d14d221(Activity activity, Intent intent, int requestCode) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/app/Activity;->startActivityForResult(Landroid/content/Intent;I)V");
        if (intent != null) {
            activity.startActivityForResult(intent, requestCode);
        }
    }
}
