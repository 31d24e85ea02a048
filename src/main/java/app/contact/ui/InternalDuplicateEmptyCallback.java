package app.contact.ui;

import com.lorleria.contact.backup.withduplicate.remover.tools.zone.InternalDuplicate_Contact_Activity;

/**
 * a() does nothing, and the activity passed in is not kept.
 */
public class InternalDuplicateEmptyCallback implements d.i.a.a.g {
                public InternalDuplicateEmptyCallback(InternalDuplicate_Contact_Activity activity) {
                }


                @Override
                public void a() {


                }
            }
