package app.contact.ui;

import com.lorleria.contact.backup.withduplicate.remover.tools.zone.InternalDuplicate_Contact_Activity;

import com.shashank.sony.fancydialoglib.FancyAlertDialogListener;

/**
 * OnClick() does nothing, and the activity passed in is not kept.
 */
public class InternalDuplicateIdleCallback implements FancyAlertDialogListener {
                public InternalDuplicateIdleCallback(InternalDuplicate_Contact_Activity activity) {
                }


                @Override
                public void OnClick() {


                }
            }
