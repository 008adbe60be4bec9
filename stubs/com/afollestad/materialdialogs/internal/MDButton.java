// Stand-in for material-dialogs' MDButton, on the platform Button.
package com.afollestad.materialdialogs.internal;

import android.content.Context;
import android.widget.Button;

public class MDButton extends Button {

    public MDButton(Context context) {
        super(context);
    }
}
