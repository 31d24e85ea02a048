package app.contact.model;

import app.backup.model.LabelValue;

import java.util.ArrayList;

public class ContactBundle
{
	public String name;
	public ArrayList<LabelValue> items = new ArrayList<LabelValue>();
	/**
	 * selectedItems is a separate list, and nothing here keeps it a subset of items.
	 */
	public ArrayList<LabelValue> selectedItems = new ArrayList<LabelValue>();
}
