/*
 * Keeps two on/off choices, title and message, as the selected state of two child views found in a
 * container. Clicks toggle them through ScopeOptionClickListener, which then fires
 * selectionChanged. The getters read the state straight from the views, so no separate field can
 * drift from what is shown.
 */
package app.briberel;

import android.view.View;

import com.dorvira.alyac.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ScopeOptionPicker {

    @Nullable
    public final Function0<Unit> selectionChanged;

    @NotNull
    public final View titleView;
    @NotNull
    public final View messageView;

    public ScopeOptionPicker(@NotNull View container, @Nullable Function0<Unit> function0) {
        Intrinsics.checkNotNullParameter(container, "container");
        this.selectionChanged = function0;
        // Both views must exist in the container; a missing id makes checkNotNullExpressionValue
        // throw during construction.
        View findViewById = container.findViewById(R.id.scope_option_title);
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(...)");
        this.titleView = findViewById;
        View findViewById2 = container.findViewById(R.id.scope_option_message);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "findViewById(...)");
        this.messageView = findViewById2;
        findViewById.setOnClickListener(new ScopeOptionClickListener(this, 0));
        findViewById2.setOnClickListener(new ScopeOptionClickListener(this, 1));
    }

    public ScopeOptionPicker(View view, Function0 function0, int i, DefaultConstructorMarker defaultConstructorMarker) {
        // Bit 2 of the mask means the callback was left out, so it becomes null and clicks only
        // toggle state.
        this(view, (i & 2) != 0 ? null : function0);
    }

    public final boolean getCheckMessage() {
        return this.messageView.isSelected();
    }

    public final boolean getCheckTitle() {
        return this.titleView.isSelected();
    }

    /**
     * The default is both choices on; set changes the views directly and does not call
     * selectionChanged.
     */
    public final void resetToDefault() {
        set(true, true);
    }

    public final void set(boolean checkedTitle, boolean checkedMessage) {
        this.titleView.setSelected(checkedTitle);
        this.messageView.setSelected(checkedMessage);
    }
}
