// Stand-in for material-dialogs' MaterialDialog, on the platform Dialog. Its builder and two callbacks keep their
// obfuscated names: a_2 the builder, d the input callback, e the list callback.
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
    private final a_2 builder;
    private final MDButton positiveButton;
    private final MDButton negativeButton;
    private EditText input;

    MaterialDialog(a_2 builder) {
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

    /** The button of that action. */
    public MDButton a(DialogAction which) {
        return which == DialogAction.POSITIVE ? positiveButton : negativeButton;
    }

    /** The input field. */
    public EditText f() {
        return input;
    }

    @Override
    public void onClick(View v) {
        if (v == positiveButton) {
            if (builder.inputCallback != null) builder.inputCallback.a(this, input.getText());
            if (builder.positiveCallback != null) builder.positiveCallback.onClick(this, DialogAction.POSITIVE);
        }
        dismiss();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        dismiss();
        builder.itemsCallback.a(this, view, position, builder.items[position]);
    }

    public interface SingleButtonCallback {
        void onClick(MaterialDialog dialog, DialogAction which);
    }

    /** Input callback. */
    public interface d {
        void a(MaterialDialog dialog, CharSequence input);
    }

    /** List callback. */
    public interface e {
        void a(MaterialDialog dialog, View view, int which, CharSequence text);
    }

    /** Builder. */
    public static class a_2 {
        final Context context;
        CharSequence title, content, hint, prefill, positiveText, negativeText;
        CharSequence[] items;
        e itemsCallback;
        d inputCallback;
        int inputType;
        SingleButtonCallback positiveCallback;
        View customView;

        public a_2(Context context) {
            this.context = context;
        }

        /** Title. */
        public a_2 a(CharSequence title) {
            this.title = title;
            return this;
        }

        /** Content. */
        public a_2 b(CharSequence content) {
            this.content = content;
            return this;
        }

        /** Items from an array resource. */
        public a_2 c(int itemsRes) {
            items = context.getResources().getTextArray(itemsRes);
            return this;
        }

        /** Item callback. */
        public a_2 a(e callback) {
            itemsCallback = callback;
            return this;
        }

        /** Input type. */
        public a_2 g(int inputType) {
            this.inputType = inputType;
            return this;
        }

        /** Input field, answered by the positive button. */
        public a_2 a(CharSequence hint, CharSequence prefill, d callback) {
            this.hint = hint;
            this.prefill = prefill;
            inputCallback = callback;
            if (positiveText == null) positiveText = context.getText(android.R.string.ok);
            return this;
        }

        /** A view of its own. */
        public a_2 a(View view) {
            customView = view;
            return this;
        }

        /** Positive text. */
        public a_2 d(int textRes) {
            positiveText = context.getText(textRes);
            return this;
        }

        /** Negative text. */
        public a_2 f(int textRes) {
            negativeText = context.getText(textRes);
            return this;
        }

        /** Positive callback. */
        public a_2 a(SingleButtonCallback callback) {
            positiveCallback = callback;
            return this;
        }

        /** Builds. */
        public MaterialDialog b() {
            return new MaterialDialog(this);
        }

        /** Builds and shows. */
        public MaterialDialog c() {
            MaterialDialog dialog = b();
            dialog.show();
            return dialog;
        }
    }
}
