package app.contact.model;

import app.backup.model.LabelValue;

import java.util.ArrayList;

public class ContactBundle
{
	public String title;
	public ArrayList<LabelValue> allData = new ArrayList<LabelValue>();
	/**
	 * phonesAndEmails is a separate list, and nothing here keeps it a subset of allData.
	 */
	public ArrayList<LabelValue> phonesAndEmails = new ArrayList<LabelValue>();
}
