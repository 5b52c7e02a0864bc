package app.beltalor;

import app.functions.a_2;

import zk0.r0;

public final class BackPressedInvoker implements a_2 {
    public final BeltaLorProgressFragment fragment;

    public BackPressedInvoker(BeltaLorProgressFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public r0 invoke() {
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
