// Stand-in for the alert-dialog library's dialog (renamed d.i.a.a.f_2): its builder a_2 shows a
// plain android.app.Dialog with a coloured header (icon, title), the message and two coloured buttons.
package d.i.a.a;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class f_2 {

    public static class a_2 {
        public final Activity o;
        public String a;
        public String b;
        public String c;
        public String d_3;
        public int f;
        public h g;
        public d.i.a.a.a_2 h_3;
        public g i_3;
        public g j_3;
        public int k_3;
        public int l;
        public int m;
        public boolean n;

        public a_2(Activity activity) {
            this.o = activity;
        }

        public Dialog a() {
            final Dialog dialog = new Dialog(o);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(n);
            int pad = (int) (16 * o.getResources().getDisplayMetrics().density);

            LinearLayout root = new LinearLayout(o);
            root.setOrientation(LinearLayout.VERTICAL);
            root.setBackgroundColor(Color.WHITE);

            LinearLayout header = new LinearLayout(o);
            header.setBackgroundColor(m);
            header.setPadding(pad, pad, pad, pad);
            if (g == h.Visible && f != 0) {
                ImageView icon = new ImageView(o);
                icon.setImageResource(f);
                icon.setPadding(0, 0, pad, 0);
                header.addView(icon);
            }
            TextView title = new TextView(o);
            title.setText(a);
            title.setTextColor(Color.WHITE);
            title.setTextSize(20);
            header.addView(title);
            root.addView(header);

            TextView message = new TextView(o);
            message.setText(b);
            message.setTextColor(Color.DKGRAY);
            message.setPadding(pad, pad, pad, pad);
            root.addView(message);

            LinearLayout buttons = new LinearLayout(o);
            buttons.setPadding(pad, 0, pad, pad);
            buttons.addView(button(dialog, d_3, k_3, j_3), new LinearLayout.LayoutParams(0, -2, 1));
            buttons.addView(button(dialog, c, l, i_3), new LinearLayout.LayoutParams(0, -2, 1));
            root.addView(buttons);

            dialog.setContentView(root);
            if (h_3 == d.i.a.a.a_2.POP) {
                dialog.getWindow().setWindowAnimations(android.R.style.Animation_Dialog);
            }
            dialog.show();
            return dialog;
        }

        private Button button(final Dialog dialog, String text, int colour, final g action) {
            Button button = new Button(o);
            button.setText(text);
            button.setTextColor(Color.WHITE);
            button.setBackgroundColor(colour);
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (action != null) {
                        action.a();
                    }
                    dialog.dismiss();
                }
            });
            return button;
        }
    }
}
