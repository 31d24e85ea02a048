// Stand-in for the view-binding library's query object (renamed d.c.a_2): a(id) selects a view of
// the activity into d, a(handler, name) makes a click on it call handler.name(View) by reflection.
package d.c;

import android.app.Activity;
import android.view.View;

import java.lang.reflect.Method;

public class a_2 {
    public final Activity c;
    public View d;

    public a_2(Activity activity) {
        this.c = activity;
    }

    public a_2 a(int id) {
        d = c.findViewById(id);
        return this;
    }

    public a_2 a(final Object handler, final String method) {
        if (d != null) {
            d.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        Method target = handler.getClass().getMethod(method, View.class);
                        target.invoke(handler, v);
                    } catch (ReflectiveOperationException e) {
                        throw new RuntimeException(e);
                    }
                }
            });
        }
        return this;
    }
}
