// Stand-in for the support library's SearchView as a menu action view: an EditText (id search_plate)
// whose typing and IME submit reach OnQueryTextListener; iconified (d(), only a search icon) until expanded.
package android.support.v7.widget;

import android.app.SearchableInfo;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.CollapsibleActionView;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorleria.contact.backup.withduplicate.remover.tools.zone.R;

public class SearchView extends LinearLayout implements CollapsibleActionView {

    public interface OnQueryTextListener {
        boolean onQueryTextSubmit(String query);

        boolean onQueryTextChange(String newText);
    }

    public final EditText a;
    public OnQueryTextListener b;
    public boolean c = true;
    public final ImageView e;

    public SearchView(Context context) {
        this(context, null);
    }

    public SearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        a = new EditText(context);
        a.setId(R.id.search_plate);
        a.setSingleLine(true);
        a.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        addView(a, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        a.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (b != null) {
                    b.onQueryTextChange(s.toString());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        a.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                return b != null && b.onQueryTextSubmit(v.getText().toString());
            }
        });
        e = new ImageView(context);
        e.setImageResource(android.R.drawable.ic_menu_search);
        e.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onActionViewExpanded();
            }
        });
        addView(e);
        a.setVisibility(GONE);
    }

    public void setSearchableInfo(SearchableInfo info) {
        if (info != null && info.getHintId() != 0) {
            a.setHint(info.getHintId());
        }
    }

    public void setOnQueryTextListener(OnQueryTextListener listener) {
        b = listener;
    }

    public boolean d() {
        return c;
    }

    @Override
    public void onActionViewExpanded() {
        c = false;
        e.setVisibility(GONE);
        a.setVisibility(VISIBLE);
        a.requestFocus();
    }

    @Override
    public void onActionViewCollapsed() {
        a.setText("");
        a.clearFocus();
        a.setVisibility(GONE);
        e.setVisibility(VISIBLE);
        c = true;
    }
}
