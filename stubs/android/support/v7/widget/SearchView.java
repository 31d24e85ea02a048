// Stand-in for the support library's SearchView as a menu action view: an EditText (id search_plate)
// whose typing and IME submit reach OnQueryTextListener; iconified (isIconified(), only a search icon) until expanded.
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

    private final EditText queryText;
    private OnQueryTextListener queryListener;
    private boolean iconified = true;
    private final ImageView searchButton;

    public SearchView(Context context) {
        this(context, null);
    }

    public SearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        queryText = new EditText(context);
        queryText.setId(R.id.search_plate);
        queryText.setSingleLine(true);
        queryText.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        addView(queryText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        queryText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (queryListener != null) {
                    queryListener.onQueryTextChange(s.toString());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        queryText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the listener is told. The support library's SearchView goes on to launch a
                // search when the listener returns false.
                return queryListener != null && queryListener.onQueryTextSubmit(v.getText().toString());
            }
        });
        searchButton = new ImageView(context);
        searchButton.setImageResource(android.R.drawable.ic_menu_search);
        searchButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onActionViewExpanded();
            }
        });
        addView(searchButton);
        queryText.setVisibility(GONE);
    }

    public void setSearchableInfo(SearchableInfo info) {
        // Only the hint is taken from the info here. The support library also sets up suggestions
        // and the voice button from it.
        if (info != null && info.getHintId() != 0) {
            queryText.setHint(info.getHintId());
        }
    }

    public void setOnQueryTextListener(OnQueryTextListener listener) {
        queryListener = listener;
    }

    public boolean isIconified() {
        return iconified;
    }

    @Override
    public void onActionViewExpanded() {
        iconified = false;
        searchButton.setVisibility(GONE);
        queryText.setVisibility(VISIBLE);
        queryText.requestFocus();
    }

    @Override
    public void onActionViewCollapsed() {
        queryText.setText("");
        queryText.clearFocus();
        queryText.setVisibility(GONE);
        searchButton.setVisibility(VISIBLE);
        iconified = true;
    }
}
