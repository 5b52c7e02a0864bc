/*
 * Opens a numeric input dialog for one threshold of an issue. The field is pre-filled with the
 * value captured when the listener was created. Confirming hands the field, the owner and the
 * IntSetter callback to DialogChoiceListener in mode 1. Cancelling just closes the dialog.
 */
package app.debug;

import android.content.Context;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

import safety.issue.Issue;

/**
 * 임계값 편집기를 여는 클릭 리스너.
 *
 * <p>현재 값을 숫자 전용 EditText로 보여 주고,
 * "적용" 버튼은 {@link DialogChoiceListener} 가 처리한다.
 * 다이얼로그 타이틀에는 이슈 이름과 임계 유형을 함께 표시한다.</p>
 */
public final class ThresholdInputClickListener implements View.OnClickListener {

    public final PromotedNotificationFragment owner;
    public final Context context;
    public final Issue item;
    public final String label;
    /**
     * The value is fixed at construction, so later clicks show this number even if the threshold
     * has since changed.
     */
    public final int currentValue;
    public final IntSetter callback;

    public ThresholdInputClickListener(
        @NonNull PromotedNotificationFragment owner,
        @NonNull Context context,
        @NonNull Issue item,
        @NonNull String label,
        int currentValue,
        @NonNull IntSetter callback
    ) {
        this.owner = owner;
        this.context = context;
        this.item = item;
        this.label = label;
        this.currentValue = currentValue;
        this.callback = callback;
    }

    @Override
    public void onClick(View v) {
        // A fresh EditText is built on each click, so no text carries over between openings.
        EditText input = new EditText(this.context);
        // TYPE_CLASS_NUMBER without the signed or decimal flags limits typing to digits.
        input.setInputType(InputType.TYPE_CLASS_NUMBER);
        input.setText(String.valueOf(this.currentValue));
        // The cursor is placed after the pre-filled value so typing appends to it.
        input.setSelection(input.getText().length());

        // 20 dp is converted to pixels for the current screen density and used as the padding on
        // all four sides.
        int pad = PromotedNotificationFragment.dpToPx(this.context, 20);
        input.setPadding(pad, pad, pad, pad);

        new AlertDialog.Builder(this.context)
            .setTitle(PromotedNotificationFragment.issueName(this.item) + " - 임계 " + this.label)
            .setView(input)
            .setPositiveButton("적용",
                new DialogChoiceListener(1, this.owner, input, this.context, this.callback))
            .setNegativeButton("취소", null)
            .show();
    }
}
