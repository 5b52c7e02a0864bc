package app.beltalor;

import app.functions.a_2;

import kotlin.Unit;

public final class BackPressedInvoker implements a_2 {
    public final BeltaLorProgressFragment fragment;

    public BackPressedInvoker(BeltaLorProgressFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public Unit invoke() {
        BeltaLorProgressFragment referObject = this.fragment;
        if (referObject.getActivity() == null || referObject.getActivity().isFinishing()) {
            return null;
        }
        if (referObject.getActivity() != null) {
            referObject.getActivity().getOnBackPressedDispatcher().onBackPressed();
        }
        return null;
    }
}
