/*
 * Feeds an expandable list from two shared structures: groupKeys sets the order and titles of the
 * groups, and entriesByGroup maps each key to the AppEntry rows shown under it. Group and child
 * lookups both go through groupKeys.get(groupPosition) and then the map, so every key in groupKeys
 * needs a list in the map. Group rows show the key text, and child rows show each entry's detail.
 */
package app.contact.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import app.contact.model.AppEntry;

import com.lorleria.contact.backup.withduplicate.remover.tools.zone.R;

import java.util.ArrayList;
import java.util.HashMap;

public class ContactGroupAdapter extends BaseExpandableListAdapter {
   public Context context;
   public ArrayList<String> groupKeys;
   public HashMap<String, ArrayList<AppEntry>> entriesByGroup;

   public ContactGroupAdapter(Context context, ArrayList<String> groupKeys, HashMap<String, ArrayList<AppEntry>> entriesByGroup) {
      this.context = context;
      this.groupKeys = groupKeys;
      this.entriesByGroup = entriesByGroup;
   }

   public Object getChild(int groupPosition, int childPosition) {
      Object header = this.groupKeys.get(groupPosition);
      // A key with no list in the map makes HashMap.get return null, so the following
      // get(childPosition) throws a NullPointerException.
      return this.entriesByGroup.get(header).get(childPosition);
   }

   /**
    * Ids are only positions, which matches hasStableIds returning false: after the lists change,
    * the same id can stand for a different item.
    */
   public long getChildId(int groupPosition, int childPosition) {
      return childPosition;
   }

   public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
      // The cast holds because every value in entriesByGroup is a list of AppEntry.
      AppEntry entry = (AppEntry)this.getChild(groupPosition, childPosition);
      View view = convertView;
      if(view == null) {
         // Views are inflated only when none is recycled.
         view = ((LayoutInflater)this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.list_item1, null);
      }

      ((TextView)view.findViewById(R.id.lblListItem)).setText(entry.detail);
      return view;
   }

   public int getChildrenCount(int groupPosition) {
      Object header = this.groupKeys.get(groupPosition);
      // Uses the same key lookup as getChild. For example, with groupKeys ["A","B"] and "B" mapped
      // to two entries, getChildrenCount(1) returns 2.
      return this.entriesByGroup.get(header).size();
   }

   public Object getGroup(int groupPosition) {
      return this.groupKeys.get(groupPosition);
   }

   public int getGroupCount() {
      return this.groupKeys.size();
   }

   public long getGroupId(int groupPosition) {
      return groupPosition;
   }

   public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
      String headerTitle = (String)this.getGroup(groupPosition);
      View view = convertView;
      if(view == null) {
         // Group rows are recycled the same way as child rows, and list_group is inflated only
         // when convertView is null.
         view = ((LayoutInflater)this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.list_group, null);
      }

      ((TextView)view.findViewById(R.id.lblListHeader)).setText(headerTitle);
      return view;
   }

   public boolean hasStableIds() {
      return false;
   }

   public boolean isChildSelectable(int groupPosition, int childPosition) {
      return true;
   }
}
