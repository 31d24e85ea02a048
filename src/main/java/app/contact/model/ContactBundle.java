package app.contact.model;

import app.backup.model.LabelValue;

import java.util.ArrayList;

public class ContactBundle
{
	public String title;
	public ArrayList<LabelValue> entriesAll = new ArrayList<LabelValue>();
	/**
	 * entriesSelected is a separate list, and nothing here keeps it a subset of entriesAll.
	 */
	public ArrayList<LabelValue> entriesSelected = new ArrayList<LabelValue>();
}
