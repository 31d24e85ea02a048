// Stand-in for the FancyAlertDialog library's dialog: its Builder shows a plain android.app.Dialog with a
// coloured header (icon, title), the message and two coloured buttons.
package com.shashank.sony.fancydialoglib;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class FancyAlertDialog {

    public static class Builder {
        private final Activity activity;
        private String title;
        private String message;
        private String positiveBtnText;
        private String negativeBtnText;
        private int icon;
        private Icon visibility;
        private Animation animation;
        private FancyAlertDialogListener positiveListener;
        private FancyAlertDialogListener negativeListener;
        private int negativeBtnColor;
        private int positiveBtnColor;
        private int backgroundColor;
        private boolean cancellable;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder setPositiveBtnText(String text) {
            this.positiveBtnText = text;
            return this;
        }

        public Builder setNegativeBtnText(String text) {
            this.negativeBtnText = text;
            return this;
        }

        public Builder setIcon(int icon, Icon visibility) {
            this.icon = icon;
            this.visibility = visibility;
            return this;
        }

        public Builder setAnimation(Animation animation) {
            this.animation = animation;
            return this;
        }

        public Builder OnPositiveClicked(FancyAlertDialogListener listener) {
            this.positiveListener = listener;
            return this;
        }

        public Builder OnNegativeClicked(FancyAlertDialogListener listener) {
            this.negativeListener = listener;
            return this;
        }

        public Builder setNegativeBtnBackground(int colour) {
            this.negativeBtnColor = colour;
            return this;
        }

        public Builder setPositiveBtnBackground(int colour) {
            this.positiveBtnColor = colour;
            return this;
        }

        public Builder setBackgroundColor(int colour) {
            this.backgroundColor = colour;
            return this;
        }

        public Builder isCancellable(boolean cancellable) {
            this.cancellable = cancellable;
            return this;
        }

        public Dialog build() {
            final Dialog dialog = new Dialog(activity);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(cancellable);
            int pad = (int) (16 * activity.getResources().getDisplayMetrics().density);

            LinearLayout root = new LinearLayout(activity);
            root.setOrientation(LinearLayout.VERTICAL);
            root.setBackgroundColor(Color.WHITE);

            LinearLayout header = new LinearLayout(activity);
            header.setBackgroundColor(backgroundColor);
            header.setPadding(pad, pad, pad, pad);
            if (visibility == Icon.Visible && icon != 0) {
                ImageView iconView = new ImageView(activity);
                iconView.setImageResource(icon);
                iconView.setPadding(0, 0, pad, 0);
                header.addView(iconView);
            }
            TextView titleView = new TextView(activity);
            titleView.setText(title);
            titleView.setTextColor(Color.WHITE);
            titleView.setTextSize(20);
            header.addView(titleView);
            root.addView(header);

            TextView messageView = new TextView(activity);
            messageView.setText(message);
            messageView.setTextColor(Color.DKGRAY);
            messageView.setPadding(pad, pad, pad, pad);
            root.addView(messageView);

            LinearLayout buttons = new LinearLayout(activity);
            buttons.setPadding(pad, 0, pad, pad);
            buttons.addView(button(dialog, negativeBtnText, negativeBtnColor, negativeListener), new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
            buttons.addView(button(dialog, positiveBtnText, positiveBtnColor, positiveListener), new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
            root.addView(buttons);

            dialog.setContentView(root);
            // In this stub POP only applies the platform's default dialog window animation,
            // whereas the FancyAlertDialog library gives POP its own pop-in animation.
            if (animation == Animation.POP) {
                dialog.getWindow().setWindowAnimations(android.R.style.Animation_Dialog);
            }
            dialog.show();
            return dialog;
        }

        private Button button(final Dialog dialog, String text, int colour, final FancyAlertDialogListener action) {
            Button button = new Button(activity);
            button.setText(text);
            button.setTextColor(Color.WHITE);
            button.setBackgroundColor(colour);
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (action != null) {
                        action.OnClick();
                    }
                    dialog.dismiss();
                }
            });
            return button;
        }
    }
}
