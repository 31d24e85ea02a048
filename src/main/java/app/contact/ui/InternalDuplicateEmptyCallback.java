package app.contact.ui;

import com.lorleria.contact.backup.withduplicate.remover.tools.zone.InternalDuplicate_Contact_Activity;

import com.shashank.sony.fancydialoglib.FancyAlertDialogListener;

/**
 * OnClick() does nothing, and the activity passed in is not kept.
 */
public class InternalDuplicateEmptyCallback implements FancyAlertDialogListener {
                public InternalDuplicateEmptyCallback(InternalDuplicate_Contact_Activity activity) {
                }


                @Override
                public void OnClick() {


                }
            }
