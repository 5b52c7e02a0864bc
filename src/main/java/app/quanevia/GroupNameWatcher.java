/*
 * Limits the length of a group name typed into an EditText. The current text is saved before each
 * change. After the change, if the binding's groupName is longer than 6 characters, a toast shows
 * the limit message, the saved text is put back and the cursor moves to the end of groupName.
 */
package app.quanevia;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.Toast;

import com.dorvira.alyac.R;

import app.databinding.QuaneViaGroupingDetailBinding;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

public final class GroupNameWatcher implements TextWatcher {
    @NotNull
    public final QuaneViaGroupingDetailBinding group;
    @NotNull
    public final EditText editText;
    @NotNull
    public final QuaneViaGroupingDetailFragment fragment;
    @NotNull
    public String groupNameTxt;

    public GroupNameWatcher(@NotNull QuaneViaGroupingDetailBinding group, @NotNull EditText editText, @NotNull QuaneViaGroupingDetailFragment fragment) {
        this.group = group;
        this.editText = editText;
        this.fragment = fragment;
        this.groupNameTxt = "";
    }

    @NotNull
    public final String getGroupNameTxt() {
        return this.groupNameTxt;
    }

    @Override
    public void afterTextChanged(@Nullable Editable editable) {
    }

    @Override
    public void beforeTextChanged(@Nullable CharSequence s, int start, int count, int after) {
        this.groupNameTxt = String.valueOf(s);
    }

    @Override
    public void onTextChanged(@Nullable CharSequence s, int start, int before, int count) {
        // The check reads the binding's groupName, not s, so it depends on that value following
        // the edit. For example, at 7 characters the text goes back to the 6-character snapshot.
        if (this.group.groupName.length() > 6) {
            Toast.makeText(this.editText.getContext(), this.fragment.getString(R.string.push_story_group_name_max), Toast.LENGTH_SHORT).show();
            // setText notifies the watchers again, so this watcher sees the restored text as a
            // fresh change.
            this.editText.setText(this.groupNameTxt);
            this.editText.setSelection(this.group.groupName.length());
        }
    }

    public final void setGroupNameTxt(@NotNull String groupNameTxt) {
        Intrinsics.checkNotNullParameter(groupNameTxt, "<set-?>");
        this.groupNameTxt = groupNameTxt;
    }
}
