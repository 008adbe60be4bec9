// Stand-in for material-dialogs' MaterialDialog, on the platform Dialog.
package com.afollestad.materialdialogs;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.afollestad.materialdialogs.internal.MDButton;

public class MaterialDialog extends Dialog implements View.OnClickListener, AdapterView.OnItemClickListener {
    private final Builder builder;
    private final MDButton positiveButton;
    private final MDButton negativeButton;
    private EditText input;

    MaterialDialog(Builder builder) {
        super(builder.context);
        this.builder = builder;
        LinearLayout layout = new LinearLayout(getContext());
        layout.setOrientation(LinearLayout.VERTICAL);
        setTitle(builder.title);
        if (builder.content != null) {
            TextView content = new TextView(getContext());
            content.setText(builder.content);
            layout.addView(content);
        }
        if (builder.items != null) {
            ListView list = new ListView(getContext());
            list.setAdapter(new ArrayAdapter<CharSequence>(getContext(), android.R.layout.simple_list_item_1, builder.items));
            list.setOnItemClickListener(this);
            layout.addView(list);
        }
        if (builder.customView != null) layout.addView(builder.customView);
        if (builder.inputCallback != null) {
            input = new EditText(getContext());
            input.setInputType(builder.inputType);
            input.setHint(builder.hint);
            input.setText(builder.prefill);
            layout.addView(input);
        }
        // Both buttons are always built and stacked under the body, and a button with no text is
        // hidden; the library also has a neutral button, which this stub lacks.
        positiveButton = button(layout, builder.positiveText);
        negativeButton = button(layout, builder.negativeText);
        setContentView(layout);
    }

    private MDButton button(LinearLayout layout, CharSequence text) {
        MDButton button = new MDButton(getContext());
        button.setText(text);
        button.setVisibility(text == null ? View.GONE : View.VISIBLE);
        button.setOnClickListener(this);
        layout.addView(button);
        return button;
    }

    public MDButton getActionButton(DialogAction which) {
        return which == DialogAction.POSITIVE ? positiveButton : negativeButton;
    }

    public EditText getInputEditText() {
        return input;
    }

    @Override
    public void onClick(View v) {
        if (v == positiveButton) {
            if (builder.inputCallback != null) builder.inputCallback.onInput(this, input.getText());
            if (builder.positiveCallback != null) builder.positiveCallback.onClick(this, DialogAction.POSITIVE);
        }
        dismiss();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        dismiss();
        builder.itemsCallback.onSelection(this, view, position, builder.items[position]);
    }

    public interface SingleButtonCallback {
        void onClick(MaterialDialog dialog, DialogAction which);
    }

    public interface InputCallback {
        void onInput(MaterialDialog dialog, CharSequence input);
    }

    public interface ListCallback {
        void onSelection(MaterialDialog dialog, View view, int which, CharSequence text);
    }

    public static class Builder {
        final Context context;
        CharSequence title, content, hint, prefill, positiveText, negativeText;
        CharSequence[] items;
        ListCallback itemsCallback;
        InputCallback inputCallback;
        int inputType;
        SingleButtonCallback positiveCallback;
        View customView;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder title(CharSequence title) {
            this.title = title;
            return this;
        }

        public Builder content(CharSequence content) {
            this.content = content;
            return this;
        }

        /** Items from an array resource. */
        public Builder items(int itemsRes) {
            items = context.getResources().getTextArray(itemsRes);
            return this;
        }

        public Builder itemsCallback(ListCallback callback) {
            itemsCallback = callback;
            return this;
        }

        public Builder inputType(int inputType) {
            this.inputType = inputType;
            return this;
        }

        /** Input field, answered by the positive button. */
        public Builder input(CharSequence hint, CharSequence prefill, InputCallback callback) {
            this.hint = hint;
            this.prefill = prefill;
            inputCallback = callback;
            if (positiveText == null) positiveText = context.getText(android.R.string.ok);
            return this;
        }

        /** A view of its own; this stand-in never wraps it in a scroll view. */
        public Builder customView(View view, boolean wrapInScrollView) {
            customView = view;
            return this;
        }

        public Builder positiveText(int textRes) {
            positiveText = context.getText(textRes);
            return this;
        }

        public Builder negativeText(int textRes) {
            negativeText = context.getText(textRes);
            return this;
        }

        public Builder onPositive(SingleButtonCallback callback) {
            positiveCallback = callback;
            return this;
        }

        public MaterialDialog build() {
            return new MaterialDialog(this);
        }

        /** Builds and shows. */
        public MaterialDialog show() {
            MaterialDialog dialog = build();
            dialog.show();
            return dialog;
        }
    }
}
