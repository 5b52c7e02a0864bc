/*
 * Shows a list of detection categories, one row each, with an icon, title, count, risk label and
 * an optional expandable guide. The adapter owns the item list but shares one caller-supplied
 * SparseBooleanArray of expanded positions, and one toggle callback, with every holder it creates.
 * A plain bind runs bindFull, which sets every view of the row. A bind whose payloads include
 * PAYLOAD_EXPAND_TOGGLE runs bindExpandStateOnly instead, which only animates the guide and
 * updates the arrow and divider. submit replaces the items and forgets all expansion, because that
 * state is keyed by position.
 */
package app.guide;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewPropertyAnimator;
import android.view.animation.DecelerateInterpolator;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.callbacks2.ActionRunnable;
import app.detection2.ListItemDetectedCategoryInfo;
import app.databinding.DetectedCategoryInfoBinding;
import app.briberel.ClickDispatcher;
import vallavik.DetectionSummarizer;
import vallavik.RiskLevel;

import com.dorvira.alyac.R;

import java.util.ArrayList;
import java.util.List;

import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class DetectionCategoryAdapter extends RecyclerView.Adapter<DetectionCategoryAdapter.CategoryViewHolder> {

    /**
     * Holds one row's binding plus references to the adapter's shared expansion map and toggle
     * callback; it reads the expansion state by adapter position.
     */
    public static final class CategoryViewHolder extends RecyclerView.ViewHolder {

        public static final int VIEW_TYPE_DEFAULT = 0;
        @NotNull public final DetectedCategoryInfoBinding binding;
        @NotNull public final SparseBooleanArray expandedStates;
        @NotNull public final kotlin.jvm.functions.Function1 toggleListener;

        public CategoryViewHolder(
                @NotNull DetectedCategoryInfoBinding binding, @NotNull SparseBooleanArray expanded, @NotNull kotlin.jvm.functions.Function1 onToggleExpand
        ) {
            super(binding.getRoot());
            this.binding = binding;
            this.expandedStates = expanded;
            this.toggleListener = onToggleExpand;
        }

        /**
         * Partial rebind for an expand toggle: texts and icons are left alone, and only the guide
         * fade, the arrow and the divider change. The special-key row returns at once because
         * bindFull gives it no guide or arrow to update.
         */
        public final void bindExpandStateOnly(@NotNull ListItemDetectedCategoryInfo item, int position, boolean isNotLast) {
            // The keyword row has no expandable guide
            if (Intrinsics.areEqual(item.getDetectionKey(), "\ud0a4\uc6cc\ub4dc")) {
                return;
            }

            DetectedCategoryInfoBinding binding = this.binding;
            Context context = binding.getRoot().getContext();
            // A position never written to the map reads as collapsed.
            boolean isExpanded = this.expandedStates.get(position, false);
            // Stops a fade still running from an earlier toggle, so two animations do not fight
            // over the same alpha.
            binding.layoutGuide.animate().cancel();
            if (isExpanded) {
                // Setting alpha 0 before making the guide visible lets it fade in from transparent
                // over 200 ms instead of flashing at full opacity.
                binding.layoutGuide.setAlpha(0.0f);
                binding.layoutGuide.setVisibility(View.VISIBLE);
                binding.layoutGuide.animate().alpha(1.0f).setDuration(200L).setInterpolator(new DecelerateInterpolator()).start();
            } else {
                // On collapse the guide keeps its current visibility while it fades to 0 over 200
                // ms; the end action attached below runs when that fade finishes.
                ViewPropertyAnimator fadeOut = binding.layoutGuide.animate().alpha(0.0f).setDuration(200L).setInterpolator(new DecelerateInterpolator());
                fadeOut.withEndAction(new ActionRunnable(this, 12)).start();
            }

            binding.imageViewArrow.setBackgroundResource(isExpanded ? R.drawable.ico_arrow_top_small_16 : R.drawable.ico_arrow_bottom_small_16);
            binding.imageViewArrow.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(context, R.color.gray300)));
            // The divider shows only on a collapsed row that is not last. With 3 items, position 2
            // gives isNotLast false, so the divider is GONE; position 0 collapsed gives VISIBLE;
            // any expanded row hides it.
            binding.viewDivider.setVisibility(!isNotLast || isExpanded ? View.GONE : View.VISIBLE);
        }

        /**
         * Looks up the key's RiskLevel and shows exactly one of the three level labels, hiding the
         * other two so a reused row keeps no old label. Any value other than DANGER, NORMAL or LOW
         * throws NoWhenBranchMatchedException.
         */
        public final void bindRiskLevel(String detectionKey) {
            RiskLevel riskLevel = DetectionSummarizer.INSTANCE.riskLevelOf(detectionKey);
            DetectedCategoryInfoBinding binding = this.binding;

            switch (riskLevel) {
                case DANGER:
                    binding.textViewLevelDanger.setVisibility(View.VISIBLE);
                    binding.textViewLevelNormal.setVisibility(View.GONE);
                    binding.textViewLevelLow.setVisibility(View.GONE);
                    break;
                case NORMAL:
                    binding.textViewLevelDanger.setVisibility(View.GONE);
                    binding.textViewLevelNormal.setVisibility(View.VISIBLE);
                    binding.textViewLevelLow.setVisibility(View.GONE);
                    break;
                case LOW:
                    binding.textViewLevelDanger.setVisibility(View.GONE);
                    binding.textViewLevelNormal.setVisibility(View.GONE);
                    binding.textViewLevelLow.setVisibility(View.VISIBLE);
                    break;
                default:
                    throw new NoWhenBranchMatchedException();
            }
        }

        /**
         * Sets every view the row uses, because holders are reused across positions and each
         * branch must reset what another branch may have changed. There are three cases: the
         * special-key row, a category with no guide, and a category with a guide.
         */
        public final void bindFull(@NotNull ListItemDetectedCategoryInfo item, int position, boolean isNotLast) {
            DetectedCategoryInfoBinding binding = this.binding;
            // Clears any fade left by bindExpandStateOnly and restores full opacity before the
            // guide's visibility is set below.
            binding.layoutGuide.animate().cancel();
            binding.layoutGuide.setAlpha(1.0f);
            Context context = binding.getRoot().getContext();

            if (Intrinsics.areEqual(item.getDetectionKey(), "\ud0a4\uc6cc\ub4dc")) {
                Context context2 = binding.getRoot().getContext();

                binding.imageViewIcon.setImageResource(item.getIconRes());
                binding.textViewTitle.setText(R.string.privacy_image_detection_item_keyword_title);
                // For this row the count goes through a format string resource, while the other
                // rows show the bare number.
                binding.textViewCount.setText(context2.getString(R.string.privacy_image_detect_count, item.getCount()));
                binding.textViewDetectSuffix.setVisibility(View.GONE);
                bindRiskLevel(item.getDetectionKey());
                binding.layoutGuide.setVisibility(View.GONE);
                // The arrow keeps its space, so this row lines up with the
                // others.
                binding.imageViewArrow.setVisibility(View.INVISIBLE);
                // Removes all click handling so this row cannot be toggled.
                binding.imageViewArrow.setOnClickListener(null);
                binding.layoutMain.setOnClickListener(null);
                binding.layoutMain.setClickable(false);
                binding.viewDivider.setVisibility(isNotLast ? View.VISIBLE : View.GONE);
                return;
            }

            // Undoes the hiding done by the special-key branch, in case this holder last showed
            // that row.
            binding.textViewDetectSuffix.setVisibility(View.VISIBLE);
            binding.imageViewArrow.setVisibility(View.VISIBLE);
            binding.imageViewIcon.setImageResource(item.getIconRes());
            binding.textViewTitle.setText(item.getTitle());
            binding.textViewCount.setText(String.valueOf(item.getCount()));
            bindRiskLevel(item.getDetectionKey());

            // A null GuideRow means the key has no guide text, so the row stays collapsed and
            // cannot be clicked.
            GuideRow guideRow = DetectionGuides.INSTANCE.guideForDetectionKey(item.getDetectionKey());
            boolean isExpanded = this.expandedStates.get(position, false);
            if (guideRow == null) {
                binding.layoutGuide.setVisibility(View.GONE);
                // The arrow stays visible in its collapsed form, even though the row cannot be
                // clicked.
                binding.imageViewArrow.setBackgroundResource(R.drawable.ico_arrow_bottom_small_16);
                binding.imageViewArrow.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(context, R.color.gray300)));
                binding.layoutMain.setOnClickListener(null);
                binding.layoutMain.setClickable(false);
                binding.viewDivider.setVisibility(isNotLast ? View.VISIBLE : View.GONE);
                return;
            }

            binding.textViewGuide.setText(guideRow.getMain());
            binding.textViewSubGuideTitle1.setText(guideRow.getSub1Title());
            binding.textViewSubGuide1.setText(guideRow.getSub1());
            binding.textViewSubGuideTitle2.setText(guideRow.getSub2Title());
            binding.textViewSubGuide2.setText(guideRow.getSub2());
            // 8 is the value of View.GONE.
            binding.layoutGuide.setVisibility(isExpanded ? View.VISIBLE : 8);
            binding.imageViewArrow.setBackgroundResource(isExpanded ? R.drawable.ico_arrow_top_small_16 : R.drawable.ico_arrow_bottom_small_16);
            binding.imageViewArrow.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(context, R.color.gray300)));
            // Only rows with a guide get a click handler. The setOnClickListener(null) calls in
            // the other branches clear a handler left over from an earlier bind.
            binding.layoutMain.setClickable(true);
            binding.layoutMain.setOnClickListener(new ClickDispatcher(this, 15));
            binding.viewDivider.setVisibility((!isNotLast || isExpanded) ? View.GONE : View.VISIBLE);
        }

        @NotNull
        public final DetectedCategoryInfoBinding getBinding() {
            return this.binding;
        }
    }

    /**
     * Backing list for the rows; within this class only submit changes it.
     */
    public final ArrayList<ListItemDetectedCategoryInfo> items;
    /**
     * Caller-owned map of expanded positions, shared by reference with every holder; submit clears
     * it.
     */
    public final SparseBooleanArray expandedStates;
    public final kotlin.jvm.functions.Function1 toggleListener;

    public static final class Companion {

        public Companion(DefaultConstructorMarker marker) {
        }
    }

    /**
     * Payload token: a change notified with this value gets the animated partial rebind instead of
     * bindFull.
     */
    @NotNull
    public static final String PAYLOAD_EXPAND_TOGGLE = "privacy_detail_category_expand_toggle";
    @NotNull
    public static final Companion Companion = new Companion(null);

    /**
     * Both arguments must be non-null. The list starts empty, so getItemCount returns 0 until
     * submit is called.
     */
    public DetectionCategoryAdapter(@NotNull SparseBooleanArray expanded, @NotNull kotlin.jvm.functions.Function1 onToggleExpand) {
        super();
        Intrinsics.checkNotNullParameter(expanded, "expanded");
        Intrinsics.checkNotNullParameter(onToggleExpand, "onToggleExpand");
        this.expandedStates = expanded;
        this.toggleListener = onToggleExpand;
        this.items = new ArrayList();
    }

    @NotNull
    public CategoryViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // attachToRoot is false because the RecyclerView attaches the row view itself.
        DetectedCategoryInfoBinding binding = DetectedCategoryInfoBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
        return new CategoryViewHolder(binding, this.expandedStates, this.toggleListener);
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    /**
     * A recycled view may be partway through a fade. Cancelling it and restoring alpha 1 keeps the
     * next row that reuses the view from starting half-transparent.
     */
    public void onViewRecycled(@NotNull CategoryViewHolder holder) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        holder.getBinding().layoutGuide.animate().cancel();
        holder.getBinding().layoutGuide.setAlpha(1.0f);
        super.onViewRecycled(holder);
    }

    public void onBindViewHolder(@NotNull CategoryViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        ListItemDetectedCategoryInfo item = this.items.get(position);
        // getLastIndex is size minus 1, so only the final position gets false and loses its
        // divider.
        boolean isNotLast = position < CollectionsKt.getLastIndex(this.items);
        holder.bindFull(item, position, isNotLast);
    }

    public void onBindViewHolder(@NotNull CategoryViewHolder holder, int position, @NotNull List<Object> payloads) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(payloads, "payloads");
        // Any other payload, or an empty payload list, falls through to a full bind.
        if (!payloads.isEmpty() && payloads.contains(PAYLOAD_EXPAND_TOGGLE)) {
            ListItemDetectedCategoryInfo item = this.items.get(position);
            boolean isNotLast = position < CollectionsKt.getLastIndex(this.items);
            holder.bindExpandStateOnly(item, position, isNotLast);
            return;
        }

        onBindViewHolder(holder, position);
    }

    /**
     * Copies the elements into items, so later changes to the caller's list do not show. Expansion
     * is cleared because it is keyed by position and would otherwise open rows of the new data.
     * notifyDataSetChanged then rebinds every row.
     */
    public final void submit(@NotNull List<ListItemDetectedCategoryInfo> list) {
        Intrinsics.checkNotNullParameter(list, "list");
        this.items.clear();
        this.items.addAll(list);
        this.expandedStates.clear();
        notifyDataSetChanged();
    }
}
