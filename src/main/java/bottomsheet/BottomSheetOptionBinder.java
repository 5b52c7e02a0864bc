package bottomsheet;

import android.content.Context;
import android.widget.TextView;

import com.dorvira.alyac.user_interface.popups.bottomsheet.BottomSheetModel;

import org.jetbrains.annotations.NotNull;

import app.actions.ActionItem;

/**
 * An implementation supplies a time value for a BottomSheetModel and fills an option's TextView,
 * using the sheet and the ActionItem behind the option.
 */
public interface BottomSheetOptionBinder {
    long getTime(@NotNull BottomSheetModel model);

    void setOption(@NotNull Context context, @NotNull TextView textView, @NotNull BottomSheetModel model,
            @NotNull BottomSheetDialog sheet, @NotNull ActionItem item);
}
