/*
 * Contract behind AppSelectionAdapter: the implementer owns the checked apps and the all-checked
 * flag, and receives each add, remove, exclude and select-all request.
 */
package lorvovia;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public interface AppSelectionListener {
   
    @NotNull
    List<ValreLixAppItem> getCheckedList();
    
    boolean isAllChecked();
    
    void onAddCheckedList(@NotNull ValreLixAppItem item);
    
    void onClickExclude(@NotNull ValreLixAppItem item);
    
    void onClickSelectAll(boolean isChecked);

    void onRemoveCheckedList(@NotNull ValreLixAppItem item);
}
