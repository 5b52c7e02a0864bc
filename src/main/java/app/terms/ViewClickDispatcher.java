/*
 * Single click listener whose mode picks which TermsOfServiceFragment handler runs, so one class
 * serves every clickable control of the terms consent page.
 */
package app.terms;

import android.view.View;

import app.databinding.FirstTermsOfServiceBinding;

import kotlin.jvm.internal.Intrinsics;

public final class ViewClickDispatcher implements View.OnClickListener {

    /**
     * 0 toggles all-agree, 1 is next, 2 the usage outbox, 3 the information notice outbox, 4 and 5
     * the more links; any other value goes to the privacy URL handler.
     */
    public final int mode;
    public final TermsOfServiceFragment owner;
    public ViewClickDispatcher(TermsOfServiceFragment owner, int mode){
        this.mode = mode;
        this.owner = owner;
    }
    @Override
    public final void onClick(View view) {
        switch (mode){
            case 0: {
                FirstTermsOfServiceBinding binding = owner.binding;
                // The binding is re-read and checked before each use; checkNotNull throws
                // NullPointerException once the owner's binding is null.
                Intrinsics.checkNotNull(binding);
                // The all-agree box is flipped, then its new value is copied to the usage box
                // before onCheckedChanged runs.
                boolean state = !binding.checkboxAllAgree.isChecked();
                binding = owner.binding;
                Intrinsics.checkNotNull(binding);
                binding.checkboxAllAgree.setChecked(state);
                binding = owner.binding;
                Intrinsics.checkNotNull(binding);
                boolean checked = binding.checkboxAllAgree.isChecked();
                binding = owner.binding;
                Intrinsics.checkNotNull(binding);
                binding.checkboxUsage.setChecked(checked);
                owner.onCheckedChanged();
                binding = owner.binding;
                Intrinsics.checkNotNull(binding);
                // The information notice box is only updated while visible and gets the explicit
                // new state, whereas mode 3 passes null.
                if (binding.checkBoxInformationNoticeOutbox.getVisibility() == View.VISIBLE) {
                    owner.onClickInformationNoticeOutBox(Boolean.valueOf(checked));
                }
            }
                break;
            case 1: {
                owner.onNextButtonClicked();
            }
            break;
            case 2: {
                owner.onUsageOutBoxChanged();
            }
            break;
            case 3: {
                owner.onClickInformationNoticeOutBox(null);
            }
            break;
            case 4: {
                owner.onInformationNoticeMoreClicked();
            }
            break;
            case 5: {
                owner.onUsageMoreClicked();
            }
            break;
            default: {
                owner.onPrivacyUrlClicked();
            }
            break;
        }
    }
}
