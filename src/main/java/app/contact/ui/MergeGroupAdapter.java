/*
 * Groups are NamedItem rows whose checkbox mirrors enabled, and children are AppEntry rows showing
 * their title, found by using the group object as the key into children. The adapter reads the
 * given lists directly, so callers change groups or children and then call notifyDataSetChanged
 * for the view to follow. Row views are reused through convertView, which is why the group
 * checkbox listener is detached and attached again on every bind. Checkbox changes go through
 * CheckedChangeBinder with the row's group item.
 */
package app.contact.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import app.backup.model.NamedItem;
import app.contact.model.AppEntry;
import com.lorleria.contact.backup.withduplicate.remover.tools.zone.R;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Expandable list with one row per NamedItem group and, under it, that group's AppEntry children
 * taken from the children map.
 */
public class MergeGroupAdapter extends BaseExpandableListAdapter {

    public Context context;
    /**
     * Shared with the caller, not copied; its order defines group positions and ids.
     */
    public ArrayList<NamedItem> groups;
    /**
     * Every entry in groups needs a key here, because getChild and getChildrenCount use the lookup
     * result directly.
     */
    public HashMap<NamedItem, ArrayList<AppEntry>> children;

    public MergeGroupAdapter(Context context, ArrayList<NamedItem> groups, HashMap<NamedItem, ArrayList<AppEntry>> children) {
        this.context = context;
        this.groups = groups;
        this.children = children;

    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // Children are found by the group object, so the key must equal it under NamedItem's
        // equals. A childPosition past the list end throws IndexOutOfBoundsException.
        return this.children.get(this.groups.get(groupPosition)).get(childPosition);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Ids are plain positions, which matches hasStableIds returning false.
        return childPosition;
    }

    @Override
    public View getChildView(int groupPosition, final int childPosition, boolean isExpanded, View convertView, ViewGroup parent) {

        // The cast holds because children maps only to AppEntry lists.
        AppEntry childItem = (AppEntry) getChild(groupPosition, childPosition);

        // A reused row keeps whatever it showed before except lblListItem's text, which is
        // rewritten on every bind.
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // The row is inflated with no parent, so the inflater does not apply the root layout's
            // parameters.
            convertView = inflater.inflate(R.layout.merge_list_item, null);
        }

        TextView item = convertView.findViewById(R.id.lblListItem);
        item.setText(childItem.title);

        return convertView;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Same lookup as getChild; a group whose list holds three entries reports 3 children.
        return this.children.get(this.groups.get(groupPosition)).size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return this.groups.get(groupPosition);
    }

    @Override
    public int getGroupCount() {
        return this.groups.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {

        final NamedItem groupItem = (NamedItem) getGroup(groupPosition);

        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Inflated with no parent, like the child row.
            convertView = inflater.inflate(R.layout.merge_contact_list_row, null);
        }

        TextView nameText = convertView.findViewById(R.id.txtNameOrEmail);
        // The row label is the group's value field.
        nameText.setText(groupItem.value);

        CheckBox checkBox = convertView.findViewById(R.id.chkNumber);
        // A recycled row still holds the listener of the group it showed before; it is dropped so
        // setChecked does not write into that group.
        checkBox.setOnCheckedChangeListener(null);
        // The check state lives in groupItem.enabled, not in the reused view, so scrolling cannot
        // carry one group's check to another.
        checkBox.setChecked(groupItem.enabled);

        // The listener is attached again on every bind, so a recycled row's checkbox acts on the
        // group it now shows.
        checkBox.setOnCheckedChangeListener(new CheckedChangeBinder(this, groupItem));

        return convertView;
    }

    @Override
    public boolean hasStableIds() {
        // False tells the list not to rely on ids across data changes, since they are only
        // positions.
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Every child row can be selected, so child click handlers receive clicks.
        return true;
    }

}
