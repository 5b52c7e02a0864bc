/*
 * Base for home cards that show a list of radio options. Subclasses fill items in initList.
 * initRootView then inflates one row per option into the card's RadioNestGroup, giving each row
 * the option's layout id and its radio button the option's radio id and label. onBind only checks
 * that its argument is non-null. mRadioGroup and mContext are set by initRootView, so
 * getMRadioGroup throws until initRootView has run.
 */
package app.ui.cards;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RadioButton;

import androidx.annotation.IdRes;

import com.dorvira.alyac.R;
import com.dorvira.alyac.ui.custom_views.RadioNestGroup;

import java.util.ArrayList;

import app.actions.SuggestionItem;
import app.welratia.HomeCardView;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

abstract public class RadioPreferenceCard implements HomeCardView {

    public View mItemView;

    public RadioNestGroup mRadioGroup;
    /**
     * Filled by initList. The order of the options here is the order in which their rows are added
     * to the group.
     */
    public final ArrayList<RadioOption> items;

    public Context mContext;

    public RadioPreferenceCard() {
        items = new ArrayList<>();
    }

    @NotNull
    public final RadioNestGroup getMRadioGroup() {
        RadioNestGroup mRadioGroup = this.mRadioGroup;
        if (mRadioGroup != null) {
            return mRadioGroup;
        }
        // Throws UninitializedPropertyAccessException when initRootView has not yet set the group,
        // so the return after it is never reached.
        Intrinsics.throwUninitializedPropertyAccessException("mRadioGroup");
        return null;
    }

    @Override
    public void onBind(@NotNull SuggestionItem item) {
        Intrinsics.checkNotNullParameter(item, "item");
    }

    @Override
    public void initRootView(@NotNull View rootView) {
        Intrinsics.checkNotNullParameter(rootView, "rootView");

        mItemView = rootView;
        // mContext holds the application context rather than the view's own context, and the rows
        // below are inflated with it.
        Context mContext = mItemView.getContext().getApplicationContext();
        Intrinsics.checkNotNullParameter(mContext, "<set-?>");
        this.mContext = mContext;

        setMRadioGroup((RadioNestGroup) mItemView.findViewById(R.id.radio_group));

        // Must run after the group is found and before the loop, because the loop reads the items
        // that initList adds.
        initList();

        for (RadioOption item : items) {
            View view = LayoutInflater.from(mContext).inflate(
                    R.layout.card_preference_radio_button_item_layout, getMRadioGroup(), false);
            // The radio button is looked up by R.id.radio_button for both calls below. Its id is
            // replaced last, and after that R.id.radio_button no longer finds it within this row.
            view.setId(item.getLayoutId());
            ((RadioButton) view.findViewById(R.id.radio_button)).setText(item.getText());
            ((RadioButton) view.findViewById(R.id.radio_button)).setId(item.getRadioId());

            getMRadioGroup().addView(view);
            // Set again on each pass, always with kind 0. With an empty option list no listener is
            // set at all.
            getMRadioGroup().setCustomCheckedChangeListener(new FactoryDispatcher(0));
        }
    }

    public abstract void initList();

    /**
     * One radio option: the id given to its row, the id given to its radio button, and its label
     * text.
     */
    public static final class RadioOption {

        public final int layoutId;
        public final int radioId;

        @NotNull
        public final String text;

        public RadioOption(@IdRes int layoutId, @IdRes int radioId, @NotNull String text) {
            Intrinsics.checkNotNullParameter(text, "text");

            this.layoutId = layoutId;
            this.radioId = radioId;
            this.text = text;
        }

        public final int getLayoutId() {
            return layoutId;
        }

        public final int getRadioId() {
            return radioId;
        }

        @NotNull
        public final String getText() {
            return text;
        }
    }

    public final void setMRadioGroup(@NotNull RadioNestGroup radioNestGroup) {
        // Rejects a null group before storing it.
        Intrinsics.checkNotNullParameter(radioNestGroup, "<set-?>");
        mRadioGroup = radioNestGroup;
    }
}
