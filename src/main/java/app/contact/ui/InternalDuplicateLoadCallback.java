package app.contact.ui;

import com.lorleria.contact.backup.withduplicate.remover.tools.zone.InternalDuplicate_Contact_Activity;

/**
 * a() starts the activity's DeleteContactsTask.
 */
public class InternalDuplicateLoadCallback implements d.i.a.a.g {
                public final InternalDuplicate_Contact_Activity activity;

                public InternalDuplicateLoadCallback(InternalDuplicate_Contact_Activity activity) {
                    this.activity = activity;
                }


                @Override
                public void a() {

                    // A new DeleteContactsTask is built on every call because an AsyncTask instance can
                    // execute only once.
                    activity.new DeleteContactsTask().execute();

                }
            }
