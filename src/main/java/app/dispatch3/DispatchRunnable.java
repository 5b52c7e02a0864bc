/*
 * Stores a target, an integer kind and two arguments, and on run switches on kind to carry out the
 * matching task. Kind 17 fills an app-management view holder's permission count and permission
 * list text views from a context and a set of permissions. Any throwable raised during the task is
 * rethrown as is, checked ones included.
 */
package app.dispatch3;

import android.content.Context;
import android.widget.TextView;

import java.util.Set;

import app.welratia.AppManagementViewHolder;
import appinfo.PermissionGrantedCountFormatter;

public final class DispatchRunnable
    implements Runnable
{

    public DispatchRunnable(Object target, int kind, Object firstArg, Object secondArg)
    {
        this.kind = kind;
        this.target = target;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
    }

    /**
     * The arguments arrive in the opposite order from the other constructor: secondArg comes
     * before firstArg and kind comes last.
     */
    public DispatchRunnable(Object target, Runnable secondArg, Runnable firstArg, int kind)
    {
        this.kind = kind;
        this.target = target;
        this.secondArg = secondArg;
        this.firstArg = firstArg;
    }

    @Override
    public final void run()
    {
        try
        {
            Object second = secondArg;
            Object first = firstArg;
            Object receiver = target;
            // Only kind 17 is handled; any other kind throws IllegalArgumentException, which the
            // catch below rethrows unchanged.
            switch(kind)
            {
            case 17:
                AppManagementViewHolder holder = (AppManagementViewHolder)receiver;
                TextView countView = holder.enabledPermissionCountView;
                Set permissions = (Set)second;
                Integer count = permissions.size();
                PermissionGrantedCountFormatter countFormatter = holder.permissionCountFormatter;
                Context context = (Context)first;
                countView.setText(countFormatter.get(context, count));
                // Middle dots in the formatted list become commas and the result is wrapped in
                // parentheses, so "a·b" shows as "(a,b)".
                holder.enabledPermissionsView.setText("(" + holder.permissionListFormatter.get(context, permissions).replace("\u00b7", ",") + ")");
                break;

            default:
                throw new IllegalArgumentException("No task of kind " + kind);
            }
        }
        catch(Throwable thrown)
        {
            // sneakyThrow always throws, so this outer throw is never reached; it only lets run
            // end without a return.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable, checked ones included, without wrapping it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown)
        throws T
    {
        // T is erased, so this cast is not checked at runtime and the throwable leaves with its
        // own type.
        throw (T)thrown;
    }

    public final int kind;
    public final Object target;
    public final Object firstArg;
    public final Object secondArg;
}
